/*
 * Models one building as a nested tree: the building carries summary counts, then units, each with
 * floors, each with houses, each listing its residents. The totals at each level are stored
 * values, and nothing here checks them against the list sizes below them.
 */
package com.renvivan.starlightservice.entity;

import java.util.List;

/**
 * @function: 楼栋单元户型人口实体类
 */
public class BuildingEntity {

    public String code;
    public String name;
    public int unitCount;
    public int roomCount;
    public int roomerCount;
    /**
     * Spelled as it stands; any mapping by field name must use this exact spelling.
     */
    public int improtentCount;
    public int camera;
    public int minorCount;
    /**
     * Top of the tree; each unit carries its own floor list.
     */
    public List<UnitInfoBean> unitInfo;

    public static class UnitInfoBean {

        public String unitName;
        public int unitcamera;
        public List<FloorBean> floor;

        public static class FloorBean {

            /**
             * Numeric floor number; it defaults to 0 when no value is set.
             */
            public int floorNo;
            public int houseCount;
            public int roomerCount;
            public List<HouseBean> house;

            public static class HouseBean {

                public String houseName;
                /**
                 * Residents of this house; each has an id, a name and a house number.
                 */
                public List<RoomerInfoBean> roomerInfo;

                public static class RoomerInfoBean {

                    public String roomerId;
                    public String name;
                    public String houseNo;
                }
            }
        }
    }
}

/*
 * Models a person detail reply: a code, one basic-info record, and lists for family groups, cars
 * and places lived. Each family group names an address and lists the residents there, each with an
 * owner flag.
 */
package com.renvivan.starlightservice.entity;

import java.util.List;

public class PeopleEntity {

    public String code;
    /**
     * Single record with identity and address fields; null when the reply has none.
     */
    public BasicInfoBean basicInfo;
    /**
     * One entry per address; each lists the people living there.
     */
    public List<FamilyInfoBean> familyInfo;
    public List<CarInfoBean> carInfo;
    public List<LiveInfoBean> liveInfo;

    /**
     * Sets only code and leaves every other part null, so a reader must check each part before
     * use.
     */
    public PeopleEntity(String code) {

        this.code = code;
    }

    public static class BasicInfoBean {

        public String name;
        public String roomerId;
        public String image;
        public String sex;
        public String idCard;
        public String birthday;
        public String baseName;
        public String politicalLandscape;
        public String maritalStatus;
        public String educationLevel;
        public String nation;
        public String liveAddress;
        public String registeredResidence;
    }

    /**
     * Groups residents under the address they share.
     */
    public static class FamilyInfoBean {

        public String addressName;
        /**
         * Residents at this address; isOwner is a string flag, not a boolean.
         */
        public List<RoomerBean> roomer;

        public static class RoomerBean {

            public String roomerId;
            public String name;
            public String isOwner;
        }
    }

    /**
     * Car summary linked to the person; carId identifies the car record.
     */
    public static class CarInfoBean {

        public String carId;
        public String carNumber;
        public String carColor;
        public String carType;
        public String carBrand;
        public String cardType;
        public String validTime;
        public String isImpotent;
    }

    /**
     * One residence record: house number, how long and how the person lives there, phone and owner
     * flag.
     */
    public static class LiveInfoBean {

        public String houseNo;
        public String residenceLength;
        public String phone;
        public String isOwner;
        public String livingMode;
        public String focus;
    }
}

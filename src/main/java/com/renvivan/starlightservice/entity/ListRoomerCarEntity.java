/*
 * Models a reply whose data holds two lists: resident access records and car pass records.
 */
package com.renvivan.starlightservice.entity;

import java.util.List;

public class ListRoomerCarEntity {

    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {
        /**
         * Resident access records; each links a capture image and time to a resident id, name and
         * address.
         */
        public List<RoomerBean> roomer;
        /**
         * Car pass records; each gives plate, direction, time and channel plus the card and owner
         * fields.
         */
        public List<CarBean> car;

        /**
         * Access record with both a capture image (snapPic) and a stored photo, as separate
         * strings.
         */
        public static class RoomerBean {

            public String roomerName;
            public String accessType;
            public String getWay;
            public String receiveTime;
            public String livingMode;
            public String snapPic;
            public String deviceAddressName;
            public String roomerId;
            public String roomerAddressName;
            public String residenceLength;
            public String photo;
        }

        /**
         * Car pass record; unlike the pass rows in ListPersonCarAndDeviceEntity it also has
         * carType.
         */
        public static class CarBean {

            public String validDate;
            public String name;
            public String phone;
            public String ly;
            public String cardType;
            public String carType;
            public String passPicPath;
            public String passPlate;
            public String passTime;
            public String specialCarType;
            public String passChannelName;
            public String passAction;
            public String specialTypeNames;
        }
    }
}

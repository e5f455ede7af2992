/*
 * Models a reply whose data combines three parts: a paged device list, the important-person
 * records and the important-car records. The device part uses its own totals with an aaData row
 * list, while the two record parts are plain lists. Person rows match the fields of the other
 * roomer record classes plus type, name, source and typeName; car rows match the car-pass fields.
 */
package com.renvivan.starlightservice.entity;

import java.util.List;

public class ListPersonCarAndDeviceEntity {

    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {
        /**
         * Paged device list; only this part carries totals.
         */
        public DeviceBean device;

        public static class DeviceBean {

            /**
             * Two int totals for the device page; both default to 0 when no value is set.
             */
            public int iTotalRecords;
            public int iTotalDisplayRecords;
            /**
             * Device rows; each row carries its address and port as separate strings, group and
             * type names, status and playUrl.
             */
            public List<AaDataBean> aaData;

            public static class AaDataBean {

                public String status;
                public String deviceName;
                public String loginName;
                public String remarks;
                public String loginPassword;
                public String channelNo;
                public String fkDeviceType;
                public String deviceId;
                public String accessType;
                public String playUrl;
                public String publishStatus;
                public String location;
                public String channelIp;
                public String channelPort;
                public String fkBase;
                public String diviceCode;
                public String fkGroup;
                public String typeName;
                public String groupName;
            }
        }

        /**
         * Important-person records in the order given; null when the reply omits them.
         */
        public List<ImportantPersonBean> importantPerson;
        /**
         * Important-car records in the order given; null when the reply omits them.
         */
        public List<ImportantCarBean> importantCar;

        /**
         * Each record pairs a capture (snapPic, receiveTime, deviceAddressName) with the
         * resident's own details and a type with its display name.
         */
        public static class ImportantPersonBean {

            public String roomerName;
            public String accessType;
            public String getWay;
            public String receiveTime;
            public String livingMode;
            public String snapPic;
            public String type;
            public String name;
            public String photo;
            public String source;
            public String deviceAddressName;
            public String roomerId;
            public String roomerAddressName;
            public String residenceLength;
            public String typeName;
        }

        /**
         * Each record is one car pass: plate, time, direction and channel, plus the card and owner
         * fields.
         */
        public static class ImportantCarBean {

            public String validDate;
            public String name;
            public String phone;
            public String ly;
            public String cardType;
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

/*
 * Models a car detail reply: a result code plus the linked resident's identity and contact fields
 * and the car's own record. No message field sits beside code.
 */
package com.renvivan.starlightservice.entity;

/**
 * @function: 车辆详情实体类
 */
public class CarEntity {

    public String code;
    public RoomerInfoBean roomerInfo;
    public CarInfoBean carInfo;

    public static class RoomerInfoBean {

        public String roomerId;
        public String name;
        public String houseNo;
        public String sex;
        public String phone;
        public String idCard;
    }

    public static class CarInfoBean {

        public String carNumber;
        public String carType;
        public String carBrand;
        public String carColor;
        public String isImportent;
        public String cardType;
        public String validDate;
        public String passPicPath;
        /**
         * The two int counts default to 0 when no value is set.
         */
        public int currentCount;
        public int historicalCount;
    }
}

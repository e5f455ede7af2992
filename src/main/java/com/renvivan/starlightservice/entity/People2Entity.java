/*
 * Models a reply whose data is one resident's full record: login fields, identity, family and
 * education status, address link and origin fields split into province, city and county.
 */
package com.renvivan.starlightservice.entity;

public class People2Entity {

    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {

        /**
         * All fields are strings, dates and flags included, so no format or range is checked here.
         */
        public String roomerId;
        public String password;
        public String userName;
        public String fkBase;
        public String profession;
        public String name;
        public String sex;
        public String phone;
        public String image;
        public String nation;
        public String idCardNo;
        public String birthday;
        public String maritalStatus;
        public String politicalLandscape;
        public String educationLevel;
        public String registeredResidence;
        public String residenceLength;
        public String livingMode;
        public String isOwner;
        /**
         * addressId is kept beside addressName, and nothing here checks that the two agree.
         */
        public String addressId;
        public String addressName;
        public String organization;
        public String remarks;
        /**
         * Spelled as they stand; any mapping by field name must use this exact spelling.
         */
        public String hjProvinve;
        public String hjCity;
        public String hjCountry;
        public String jgProvinve;
        public String jgCity;
        public String jgCountry;
        public String temporaryReason;
        public String nationality;
    }
}

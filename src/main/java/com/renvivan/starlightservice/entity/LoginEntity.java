/*
 * Models a login reply: code and message, a ResultMap holding the JSESSIONID, and the user's
 * profile in data.
 */
package com.renvivan.starlightservice.entity;

public class LoginEntity {

    public String code;
    public String message;
    /**
     * Capitalised field name; a mapping by field name must match it exactly.
     */
    public ResultMapBean ResultMap;
    public DataBean data;

    public static class ResultMapBean {

        /**
         * Session identifier string returned with the login result.
         */
        public String JSESSIONID;

    }

    public static class DataBean {

        /**
         * User profile fields, all strings, including dates and status flags, so no format is
         * checked here.
         */
        public String userId;
        public String baseName;
        public String realName;
        public String userName;
        public String userCode;
        public String sex;
        public String headPicture;
        public String idcardNo;
        public String url;
        public String phoneNumber;
        public String address;
        public String status;
        public String workLevel;
        public String securityLevel;
        public String remarks;
        public String fkBase;
        public String delFlag;
        public String userPassword;
        public String quiteDate;
        public String entryDate;
        public String job;
        public String birthDate;
        public String education;
        public String politics;
        public String healthCertificate;
    }
}

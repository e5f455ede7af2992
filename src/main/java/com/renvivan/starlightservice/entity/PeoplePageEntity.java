/*
 * Models one page of resident access records, with two int totals and sEcho beside the aaData
 * rows.
 */
package com.renvivan.starlightservice.entity;

import java.util.List;

/**
 * @function: 曾进人员历史记录实体类
 */
public class PeoplePageEntity {
    public int iTotalDisplayRecords;
    public String sEcho;
    public int iTotalRecords;

    /**
     * Each row links a capture (snapPic, receiveTime, deviceAddressName) to a resident id, name
     * and address.
     */
    public List<AaDataBean> aaData;

    public static class AaDataBean {
        public String accessType;
        public String deviceAddressName;
        public String getWay;
        public String livingMode;
        public String photo;
        public String receiveTime;
        public String residenceLength;
        public String roomerAddressName;
        public String roomerId;
        public String roomerName;
        public String snapPic;
    }
}

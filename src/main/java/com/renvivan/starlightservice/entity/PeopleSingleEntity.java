/*
 * Models a reply with code, message and a list of one resident's access records.
 */
package com.renvivan.starlightservice.entity;

import java.util.List;

public class PeopleSingleEntity {

    public String code;
    public String message;
    public List<DataBean> data;

    /**
     * Like the other access rows, but with no roomerId, since the list belongs to one resident.
     */
    public static class DataBean {

        public String roomerName;
        public String accessType;
        public String getWay;
        public String receiveTime;
        public String livingMode;
        public String snapPic;
        public String deviceAddressName;
        public String roomerAddressName;
        public String residenceLength;
        public String photo;
    }
}

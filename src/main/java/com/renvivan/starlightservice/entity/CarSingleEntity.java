/*
 * Models a reply with code, message and a list of car passes, each giving plate, direction, time,
 * channel name and image path.
 */
package com.renvivan.starlightservice.entity;

import java.util.List;

public class CarSingleEntity {

    public String code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String passPlate;
        public String passAction;
        public String passTime;
        public String passChannelName;
        public String passPicPath;
    }
}

/*
 * Models a reply of three int totals for cars, residents and devices plus four string lists of
 * inbound and outbound counts.
 */
package com.renvivan.starlightservice.entity;

import java.util.List;

public class RoomerCarDeviceEntity{

    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public int carCount;
        public int roomerCount;
        public int deviceCount;
        /**
         * Per-hour counts, kept as strings; nothing here fixes the list length.
         */
        public List<String> inRoomerTjByHour;
        public List<String> outRoomerTjByHour;
        public List<String> inCarTjByHour;
        public List<String> outCarTjByHour;
    }
}

/*
 * Models reply data made of four string lists for inbound and outbound counts, split into
 * seven-day and month spans.
 */
package com.renvivan.starlightservice.entity;

import java.util.List;

/**
 * @function: 车辆历史数据
 */
public class CarIOEntity {

    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public List<String> sevenDayIn;
        public List<String> sevenDayOut;
        public List<String> monthIn;
        public List<String> monthOut;
    }
}

/*
 * Models a reply carrying three int totals: residents, cars and resident addresses.
 */
package com.renvivan.starlightservice.entity;

/**
 * @function: 防控页data数量统计实体类
 */
public class CountEntity {

    public String code;
    public String message;
    public DataBean data;


    public static class DataBean {

        public int roomerSumCount;
        public int carSumCount;
        public int roomerAddressCount;
    }
}

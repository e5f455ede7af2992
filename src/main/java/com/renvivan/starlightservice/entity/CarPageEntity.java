/*
 * Models one page of car passage rows, with sEcho and two int totals beside the aaData rows.
 */
package com.renvivan.starlightservice.entity;

import java.util.List;

public class CarPageEntity {
    /**
     * Returned with the page; kept as a string.
     */
    public String sEcho;
    public int iTotalRecords;
    public int iTotalDisplayRecords;
    /**
     * Rows for this page; each gives plate, pass time and direction, channel name, image path and
     * linked person fields.
     */
    public List<AaDataBean> aaData;

    public static class AaDataBean {
        public String passPlate;
        public String carType;
        public String passTime;
        public String ly;
        public String name;
        public String phone;
        public String validDate;
        public String specialTypeNames;//特殊标记
        public String passAction;//进出
        public String specialCarType;
        public String passPicPath;//图片路径
        public String passChannelName;//位置
        public String cardType;
    }
}

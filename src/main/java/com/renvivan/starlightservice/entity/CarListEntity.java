package com.renvivan.starlightservice.entity;

import java.util.List;

/**
 * Paged list in the legacy DataTables server-side shape. aaData is one page, while iTotalRecords
 * and iTotalDisplayRecords are totals, so aaData can hold fewer rows.
 */
public class CarListEntity {
    public String sEcho;
    public int iTotalRecords;
    public int iTotalDisplayRecords;
    public List<AaDataBean> aaData;

    public static class AaDataBean {
        /**
         * Every field is a String, amounts and dates included, so no format is checked here.
         */
        public String zjhm;
        public String name;//持卡人
        public String remarks;//关联住户
        public String address;//地址
        public String carNumber;//车牌号
        public String carType;//车辆类型
        public String carBrand;//车辆品牌
        public String validTime;//到期日期
        public String totalTimes;//总次数
        public String remainTimes;//余额
        public String carColor;//车身颜色
        public String cklx;//卡片类型
        public String isImpotent;//是否重点车辆
        public String cardType;//卡类
        public String regDate;//登记日期
        public String carId;//车辆id
        public String roomerId;//住户id
        public String monney;//可用余额
        public String carNumberTypeCode;//车牌颜色
        public String cardNo;//卡编号
        public String org;//发卡机构
        public String parkNo;//停车场编号
        public String parkNumber;//停车场名称
        public String status;//状态
        public String validDate;//有效期
        public String validStatus;//有效状态
        public String fkBase;//楼栋id
    }
}

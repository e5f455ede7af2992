/*
 * Models a search reply that returns matching cars, residents and addresses as three lists inside
 * ResultMap, next to code, message and a data string.
 */
package com.renvivan.starlightservice.entity;

import java.util.List;

public class QueryEntity {

    public String code;
    /**
     * A plain string here, unlike the object-typed data fields of other replies.
     */
    public String data;
    public String message;
    /**
     * Capitalised field name; a mapping by field name must match it exactly.
     */
    public ResultMapBean ResultMap;

    public static class ResultMapBean {
        /**
         * Matched cars; each row has the same fields as a car list row, all strings.
         */
        public List<CarListBean> carList;
        /**
         * Matched residents, each with identity, phone, a car number and a full address string.
         */
        public List<RoomerListBean> roomerList;
        /**
         * Matched addresses, each with its id, its name and its full name.
         */
        public List<AddressListBean> addressList;

        public static class CarListBean {

            public String carNumber;
            public String carType;
            public String regDate;
            public String name;
            public String validDate;
            public String totalTimes;
            public String remainTimes;
            public String carColor;
            public String cklx;
            public String isImpotent;
            public String cardType;
            public String roomerId;
            public String carId;
            public String carBrand;
            public String status;
            public String org;
            public String fkBase;
            public String validTime;
            public String monney;
            public String parkNumber;
            public String cardNo;
            public String carNumberTypeCode;
            public String parkNo;
            public String address;
            public String remarks;
            public String zjhm;

        }

        public static class RoomerListBean {

            public String roomerId;
            public String idCardNo;
            public String name;
            public String phone;
            public String carNumber;
            /**
             * Spelled as it stands; any mapping by field name must use this exact spelling.
             */
            public String completeAddreass;
        }

        public static class AddressListBean {

            public String addressId;
            public String addressName;
            public String completeAddressName;

        }
    }

}

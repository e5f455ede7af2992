/*
 * Models one page of resident-address links, with sEcho and two int totals beside the aaData rows.
 */
package com.renvivan.starlightservice.entity;

import java.util.List;

public class RoomerAddressListEntity {

    public String sEcho;
    public int iTotalRecords;
    public int iTotalDisplayRecords;

    public List<AaDataBean> aaData;

    /**
     * One link between a resident and an address: owner flag, living mode, start and end times and
     * reason, all as strings.
     */
    public static class AaDataBean {
        public String isOwner;
        public String endTime;
        public String addressId;
        public String temporaryReason;
        public String roomerId;
        public String livingMode;
        public String id;
        public String idCardNo;
        public String residenceLength;
        public String name;
        public String fkBase;
        public String addressName;
        public String startTime;
    }
}

/*
 * Models one page of resident rows, with sEcho and two int totals beside the aaData rows.
 */
package com.renvivan.starlightservice.entity;

import java.util.List;

public class PeopleListEntity {
    public String sEcho;
    public int iTotalRecords;
    public int iTotalDisplayRecords;
    /**
     * Rows for this page; each has identity, contact and status fields plus addressId and fkBase
     * links.
     */
    public List<AaDataBean> aaData;

    public static class AaDataBean {
        public String remarks;
        public String name;
        public String phone;
        public String addressId;
        public String nation;
        public String roomerId;
        public String maritalStatus;
        public String educationLevel;
        public String registeredResidence;
        public String sex;
        public String idCardNo;
        public String fkBase;
        public String politicalLandscape;
        public String isOwner;
    }
}

package com.renvivan.starlightservice.entity;

import java.util.ArrayList;
import java.util.List;

public class CameraEntity {

    public String code;
    public String message;
    public List<DataBean> data;
    private transient boolean allAdded;

    /**
     * 在列表开头加入一个汇总所有摄像头的"全部"分组
     */
    public List<DataBean> getData(){
        // Inserts at index 0 a new group holding every camera of the existing groups, and changes
        // data itself. Groups of 3 and 2 cameras become three groups, the first with 5. data and
        // each listCamera must be non-null. A repeat call gives the same list back.
        if (allAdded) return data;
        allAdded = true;
        DataBean all = new DataBean();
        all.groupName = "全部";
        all.listCamera = new ArrayList<>();
        for (DataBean datum: data) {
            all.listCamera.addAll(datum.listCamera);
        }
        data.add(0,all);
        return data;
    }

    public static class DataBean {


        public String groupName;
        public String fkDeviceType;
        public List<ListCameraBean> listCamera;

        public static class ListCameraBean {
            public String channelIp;
            public String deviceId;
            public String STATUS;
            public String diviceCode;
            public String publishStatus;
            public String location;
            public String remarks;
            public String playUrl;
            public Object sort;
            public String deviceName;
        }
    }
}

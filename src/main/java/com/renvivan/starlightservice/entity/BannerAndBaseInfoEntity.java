/*
 * Models a reply whose data pairs one base record (name, image, introduction text and link) with a
 * list of banner entries.
 */
package com.renvivan.starlightservice.entity;

import java.util.List;

public class BannerAndBaseInfoEntity {

    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {

        /**
         * Single base record; null if the reply has none.
         */
        public BaseBean base;
        /**
         * Banner entries in the order given; each one is a BannerListBean.
         */
        public List<BannerListBean> bannerList;

        public static class BaseBean {

            public String name;
            public String image;
            public String introduceUrl;
            public String introduce;
        }

        /**
         * Its field names are upper case, unlike the rest of this class, so a name-based mapping
         * must match that case exactly. The int fields read 0 when no value is set.
         */
        public static class BannerListBean {

            public String img;
            public String CONTENT;
            public String NAME;
            public String KEYWORDS;
            public String CREATE_TIME;
            public String END_TIME;
            public String DIGEST;
            public String SUB_TITLE;
            public int VISIT_COUNT;
            public String UUID;
            public String TITLE;
            public int STATUS;
            public String START_TIME;
            public String AUTHOR;
            public String SOURCES;
            public String THUMBNAIL;
            public String TYPE;
            public int GOOD;
            public int NUM;
            public String FK_BASE001;
            public String URL;
            public String DISCUSS;
        }
    }
}

/*
 * Holds a list of rows, each linking an area's code and name to its parent area's code.
 */
package com.renvivan.starlightservice.bean;

import java.util.List;

public class CityBean {

    public List<RowBean> row;

    public static class RowBean {

        public String area_code;
        public String area_name;
        public String parent_code;
    }
}

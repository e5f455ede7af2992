/*
 * Models a reply of code, message and a four-level tree of named nodes. Every level has the same
 * fields: addressCode, tree_name, level, tree_id, tree_parent_id and has_child. Each level but the
 * innermost holds its children in list, so a walk goes DataBean to ListBeanXX to ListBeanX to
 * ListBean. A child's tree_parent_id and its parent's tree_id are separate fields, and nothing
 * here checks that they agree.
 */
package com.renvivan.starlightservice.entity;

import java.util.List;

public class AddressEntity {

    public String code;
    public String message;
    public List<DataBean> data;


    /**
     * Top level of the tree; its children sit in list as ListBeanXX nodes.
     */
    public static class DataBean {

        public int addressCode;
        public String tree_name;

        /**
         * Sets only tree_name. The int fields start at 0 and the rest at null until filled in.
         */
        public DataBean(String tree_name) {
            this.tree_name = tree_name;
        }

        public int level;
        public String tree_id;
        public String tree_parent_id;
        /**
         * Stored as an int rather than a boolean, so any value is accepted. Nothing here ties it
         * to whether list is empty.
         */
        public int has_child;
        public List<ListBeanXX> list;

        /**
         * Second level, holding ListBeanX children.
         */
        public static class ListBeanXX {

            public int addressCode;
            public String tree_name;

            public ListBeanXX(String tree_name) {
                this.tree_name = tree_name;
            }

            public int level;
            public String tree_id;
            public String tree_parent_id;
            public int has_child;
            public List<ListBeanX> list;

            /**
             * Third level, holding ListBean children.
             */
            public static class ListBeanX {

                public int addressCode;
                public String tree_name;

                public ListBeanX(String tree_name) {
                    this.tree_name = tree_name;
                }

                public int level;
                public String tree_id;
                public String tree_parent_id;
                public int has_child;
                public List<ListBean> list;

                /**
                 * Innermost level, which has no list of its own.
                 */
                public static class ListBean {

                    public int addressCode;
                    public String tree_name;

                    public ListBean(String tree_name) {
                        this.tree_name = tree_name;
                    }

                    public int level;
                    public String tree_id;
                    public String tree_parent_id;
                    public int has_child;
                }
            }
        }
    }
}

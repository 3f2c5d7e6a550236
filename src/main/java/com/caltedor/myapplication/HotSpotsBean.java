/*
 * Holds one page of hot-spots results: status and msg at the top, then DataBeanX with pageSize and
 * the list of DataBean entries that HotSpotsAdapter takes as its rows.
 */
package com.caltedor.myapplication;

import java.util.List;

/**
 * 周边热点 mainHotSpots 的返回 (一页)
 */
public class HotSpotsBean {
    /**
     * An int, so a missing status reads as 0, the same as an explicit 0.
     */
    private int status;
    private String msg;
    /**
     * Null until set; code reading getData().getData() has to check both levels for null.
     */
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * 0 when the field was never set.
         */
        private int pageSize;
        /**
         * The getter hands out this list itself, not a copy, so changes made through it change the
         * bean's contents.
         */
        private List<DataBean> data;

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * A plain int; 0 is also what an unset id reads as.
             */
            private int id;
            private String name;
            private String thumb_img;
            private String address;
            /**
             * Text, not a number, so sorting by distance needs parsing first.
             */
            private String distance;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getThumb_img() {
                return thumb_img;
            }

            public void setThumb_img(String thumb_img) {
                this.thumb_img = thumb_img;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }
        }
    }
}

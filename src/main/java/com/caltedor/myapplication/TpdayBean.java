/*
 * Holds one page of the recommendation response: status and msg, then DataBeanX with pageSize and
 * a list of entries that give building_id, name, image and describe.
 */
package com.caltedor.myapplication;

import java.util.List;

/**
 * 今日推荐的返回: four buildings a page
 */
public class TpdayBean {
    private int status;
    private String msg;
    /**
     * Null until set; the entries are reached through getData().getData(), checking each level for
     * null.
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
         * The getter returns this same list, so edits made through it change the bean.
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
             * Named building_id, unlike the id of HotSpotsBean and BuildingsBean, so code moving
             * data between these beans has to map the field by hand.
             */
            private int building_id;
            private String name;
            /**
             * The picture field is image here, where the other building beans use thumb_img.
             */
            private String image;
            private String describe;

            public int getBuilding_id() {
                return building_id;
            }

            public void setBuilding_id(int building_id) {
                this.building_id = building_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }
        }
    }
}

/*
 * Maps the detail of one post: its own fields, its unit, a building summary and a list of users
 * who reached it. Only DataBean and its nested types implement Serializable, so DataBean, not the
 * outer wrapper, is the object that can travel by Java serialization, for example in a Bundle. The
 * unit field reuses a type from DemandDetailsBean instead of declaring one here.
 */
package com.caltedor.myapplication.huanxinchat.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A find-square post as its owner sees it (NeedDetail): the post, its building and who contacted it.
 */
public class NeedDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String type;
        /**
         * An int rather than a boolean, so the flag arrives as a number.
         */
        private int show_del_btn;
        private int need_type;
        private int view_count;
        private String content;
        private String district_landmark;
        private List<String> images;
        /**
         * Serializing DataBean also writes this field, so UnitBean must implement Serializable
         * too, or writeObject fails with NotSerializableException.
         */
        private DemandDetailsBean.DataBean.UnitBean unit;
        private BuildingInfoBean building_info;
        /**
         * Each entry carries one user's chat id, name, avatar, company and time; the list stays
         * null when nothing fills it.
         */
        private List<ClientUserBean> client_user;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public int getShow_del_btn() {
            return show_del_btn;
        }

        public int getNeed_type() {
            return need_type;
        }

        public int getView_count() {
            return view_count;
        }

        public String getContent() {
            return content;
        }

        public String getDistrict_landmark() {
            return district_landmark;
        }

        public List<String> getImages() {
            return images;
        }

        public DemandDetailsBean.DataBean.UnitBean getUnit() {
            return unit;
        }

        public BuildingInfoBean getBuilding_info() {
            return building_info;
        }

        public List<ClientUserBean> getClient_user() {
            return client_user;
        }

        public static class BuildingInfoBean implements Serializable {
            private String name;
            private String thumb_img;
            private String station_landmark;
            /**
             * Kept as a String, not a number, so any arithmetic on the distance needs parsing
             * first.
             */
            private String station_distance;
            private String rentUnit;
            private String areaUnit;

            public String getName() {
                return name;
            }

            public String getThumb_img() {
                return thumb_img;
            }

            public String getStation_landmark() {
                return station_landmark;
            }

            public String getStation_distance() {
                return station_distance;
            }

            public String getRentUnit() {
                return rentUnit;
            }

            public String getAreaUnit() {
                return areaUnit;
            }
        }

        public static class ClientUserBean implements Serializable {
            /**
             * Numeric here, while HuanXinBean holds hx_id as a String, so matching one against the
             * other needs a conversion such as String.valueOf.
             */
            private int hx_id;
            private int user_type;
            private String true_name;
            private String head_img;
            private String company_name;
            /**
             * Kept as the text received.
             */
            private String created_at;

            public int getHx_id() {
                return hx_id;
            }

            public int getUser_type() {
                return user_type;
            }

            public String getTrue_name() {
                return true_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}

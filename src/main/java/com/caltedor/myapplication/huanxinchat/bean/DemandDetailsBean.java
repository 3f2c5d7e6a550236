/*
 * Response bean for one post's details: the post fields, an area and price unit, the poster and
 * the building. Every nested class implements Serializable, so the whole data object can be
 * written through Java serialization. The outer wrapper cannot.
 */
package com.caltedor.myapplication.huanxinchat.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A find-square post as another user sees it (NeedDetail): the post, its building and its poster.
 */
public class DemandDetailsBean {
    /**
     * Null until filled. Callers reach everything through getData().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Java serialization needs each non-transient field value to be serializable, which is why
     * UnitBean, UserBean and BuildingInfoBean implement Serializable too.
     */
    public static class DataBean implements Serializable {
        private int building_id;
        private int user_id;
        private int user_type;
        private int need_type;
        private String content;
        private String district_landmark;
        /**
         * A list of image strings. Null when the response leaves it out, and empty when it sends
         * none.
         */
        private List<String> images;
        private UnitBean unit;
        private UserBean user;
        private BuildingInfoBean building_info;

        public int getBuilding_id() {
            return building_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getUser_type() {
            return user_type;
        }

        public int getNeed_type() {
            return need_type;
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

        public UnitBean getUnit() {
            return unit;
        }

        public UserBean getUser() {
            return user;
        }

        public BuildingInfoBean getBuilding_info() {
            return building_info;
        }

        public static class UnitBean implements Serializable {
            /**
             * An int flag stored next to the need_area and need_price strings. The two values stay
             * text and are not parsed here.
             */
            private int area_show;
            private String need_area;
            private String need_price;

            public int getArea_show() {
                return area_show;
            }

            public String getNeed_area() {
                return need_area;
            }

            public String getNeed_price() {
                return need_price;
            }
        }

        public static class UserBean implements Serializable {
            /**
             * hx_id is an int while the other user fields are strings. Callers that need a string
             * id convert it themselves.
             */
            private int hx_id;
            private String true_name;
            private String head_img;
            private String phone;
            /**
             * phone and encryptPhone are separate fields, both kept exactly as received.
             */
            private String encryptPhone;

            public int getHx_id() {
                return hx_id;
            }

            public String getTrue_name() {
                return true_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getPhone() {
                return phone;
            }

            public String getEncryptPhone() {
                return encryptPhone;
            }
        }

        public static class BuildingInfoBean implements Serializable {
            private int id;
            private String name;
            private String station_distance;
            private String station_landmark;
            /**
             * x and y are strings, so any numeric use needs parsing first, and a null or empty
             * value stays possible.
             */
            private String x;
            private String y;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getStation_distance() {
                return station_distance;
            }

            public String getStation_landmark() {
                return station_landmark;
            }

            public String getX() {
                return x;
            }

            public String getY() {
                return y;
            }
        }
    }
}

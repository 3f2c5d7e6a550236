/*
 * Describes one address book response in two parts: districts, each with its landmarks for
 * filtering, and buildings, each with its contact entries. The filter ids are strings, matching
 * Searchbean, while building_id is an int. Only the building rows have a select flag with a
 * setter, so a screen marks chosen buildings in place and reads everything else as parsed.
 */
package com.caltedor.myapplication.ui.addresList;

import java.util.List;

/**
 * 开发商通讯录：区域商圈和楼盘联系人
 */
public class MyAddressBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A count sent beside the two lists; this class does not tie it to the size of either
         * list.
         */
        private int total;
        private List<DistrictsBean> districts;
        private List<BuildingsBean> buildings;

        public int getTotal() {
            return total;
        }

        public List<DistrictsBean> getDistricts() {
            return districts;
        }

        public List<BuildingsBean> getBuildings() {
            return buildings;
        }

        public static class DistrictsBean {
            /**
             * This is a string, the same type as Searchbean's district_id, so it can be stored
             * there without conversion.
             */
            private String id;
            private String district_name;
            private List<LandmarksBean> landmarks;

            public String getId() {
                return id;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public List<LandmarksBean> getLandmarks() {
                return landmarks;
            }

            public static class LandmarksBean {
                /**
                 * This is also a string, matching Searchbean's landmark_id.
                 */
                private String id;
                private String landmark_name;

                public String getId() {
                    return id;
                }

                public String getLandmark_name() {
                    return landmark_name;
                }
            }
        }

        public static class BuildingsBean {
            /**
             * Each building has two ids: this int building_id and the text building_uuid below.
             */
            private int building_id;
            private String building_name;
            private String building_uuid;
            private String address;
            private String district_name;
            private String landmark_name;
            private String share_phone;
            /**
             * It is false after parsing unless the response sets it. setSelect affects only this
             * building, so whether one or many can be selected is the caller's rule.
             */
            private boolean select;
            private List<AddrbookInfoBean> addrbook_info;

            public int getBuilding_id() {
                return building_id;
            }

            public String getBuilding_name() {
                return building_name;
            }

            public String getBuilding_uuid() {
                return building_uuid;
            }

            public String getAddress() {
                return address;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public String getLandmark_name() {
                return landmark_name;
            }

            public String getShare_phone() {
                return share_phone;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<AddrbookInfoBean> getAddrbook_info() {
                return addrbook_info;
            }

            public static class AddrbookInfoBean {
                private String name;
                private String phone;
                /**
                 * user_id is a string here, whereas LiveUserListKBean holds user_id as an int, so
                 * the two must be compared as text, not as numbers.
                 */
                private String user_id;

                public String getName() {
                    return name;
                }

                public String getPhone() {
                    return phone;
                }

                public String getUser_id() {
                    return user_id;
                }
            }
        }
    }
}

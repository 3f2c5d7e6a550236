/*
 * Holds a status, a message and a DataBeanX with two int counters and a list of entries. Each
 * entry has text, a user, image strings, timestamps and a list of ExtendBean groups of unit/value
 * pairs. Entries are reached as getData().getData(), and each link may be null.
 * setCurrent_refresh_count is the only setter, so current_refresh_count is the one value callers
 * can overwrite after the object is filled.
 */
package com.caltedor.myapplication.ui.me.workmessage.bean;

import java.util.List;

public class FindKBean {
    private DataBeanX data;
    private String msg;
    private int status;

    public DataBeanX getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBeanX {
        /**
         * An int that is read-only here; an absent value reads as 0.
         */
        private int current_max_id;
        private int current_refresh_count;
        private List<DataBean> data;

        public int getCurrent_max_id() {
            return current_max_id;
        }

        public int getCurrent_refresh_count() {
            return current_refresh_count;
        }

        /**
         * Stores the count as given, with no bounds check and no increment;
         * setCurrent_refresh_count(3) makes the getter return 3 whatever it held before.
         */
        public void setCurrent_refresh_count(int current_refresh_count) {
            this.current_refresh_count = current_refresh_count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String building_name;
            private String content;
            /**
             * created_at and extend_at are strings, so nothing here parses them, and comparing
             * them directly is a string comparison.
             */
            private String created_at;
            private List<ExtendBean> extend;
            private String extend_at;
            /**
             * Kept apart from the extend list and not derived from it, so the two can differ, for
             * example extend_count 3 beside an extend list of two groups.
             */
            private int extend_count;
            private int id;
            private List<String> images;
            /**
             * A String here, unlike the int type fields in other beans, so comparisons need
             * equals().
             */
            private String type;
            private UserBean user;
            /**
             * Stored apart from user, whose UserBean has no id field of its own.
             */
            private int user_id;
            private int view_count;

            public String getBuilding_name() {
                return building_name;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public List<ExtendBean> getExtend() {
                return extend;
            }

            public String getExtend_at() {
                return extend_at;
            }

            public int getExtend_count() {
                return extend_count;
            }

            public int getId() {
                return id;
            }

            public List<String> getImages() {
                return images;
            }

            public String getType() {
                return type;
            }

            public UserBean getUser() {
                return user;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getView_count() {
                return view_count;
            }

            /**
             * Named group holding a list of unit/value string pairs. Its ValueBean is a different
             * type from Find_details_Bean's ValueBean.
             */
            public static class ExtendBean {
                private String name;
                private List<ValueBean> value;

                public String getName() {
                    return name;
                }

                public List<ValueBean> getValue() {
                    return value;
                }

                public static class ValueBean {
                    private String unit;
                    private String value;

                    public String getUnit() {
                        return unit;
                    }

                    public String getValue() {
                        return value;
                    }
                }
            }

            /**
             * Has no id or hx_id, unlike Find_details_Bean.UserBean, which adds hx_id and phone.
             */
            public static class UserBean {
                private String company_name;
                private String head_img;
                private String name;
                private String role_name;

                public String getCompany_name() {
                    return company_name;
                }

                public String getHead_img() {
                    return head_img;
                }

                public String getName() {
                    return name;
                }

                public String getRole_name() {
                    return role_name;
                }
            }
        }
    }
}

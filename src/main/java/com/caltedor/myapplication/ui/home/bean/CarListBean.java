/*
 * Read-only model of a result with two lists: data entries, each tying a building, a user and that
 * building's rent units together, and card entries, each wrapping one user. Values reach the
 * private fields from outside the class, since only flag, rent and check have setters; everything
 * else is exposed through getters that return the stored objects. All nested types implement
 * Serializable, so an instance can be written with Java serialization only while every field type
 * stays Serializable.
 */
package com.caltedor.myapplication.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class CarListBean implements Serializable {
    /**
     * Both lists are null until assigned, and the getters add no default, so callers must check
     * before iterating.
     */
    private List<DataBean> data;
    private List<CardBean> card;

    public List<DataBean> getData() {
        return data;
    }

    public List<CardBean> getCard() {
        return card;
    }

    /**
     * Wraps a user; its UserBean is a separate type from DataBean.UserBean even though the fields
     * match, so one cannot be assigned to the other without copying each field.
     */
    public static class CardBean implements Serializable {
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public static class UserBean implements Serializable {
            private String real_name;
            private String title;
            private String company;
            private String phone;
            private String head_img;
            private String massage;

            public String getReal_name() {
                return real_name;
            }

            public String getTitle() {
                return title;
            }

            public String getCompany() {
                return company;
            }

            public String getPhone() {
                return phone;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getMassage() {
                return massage;
            }
        }
    }

    /**
     * One entry of the data list: ids of the entry and its building, a bargain price, a building
     * summary, a user and the list of rent units. building_id is stored beside building, and
     * nothing here checks that the two ids agree.
     */
    public static class DataBean implements Serializable {
        private int id;
        private int building_id;
        /**
         * Plain int, so a missing value reads as 0 rather than null and cannot be told apart from
         * an actual zero price.
         */
        private int bargain_price;
        /**
         * One of the mutable fields in this file; setFlag changes only this object, so the change
         * reaches other holders only if they share this same instance.
         */
        private boolean flag;
        private BuildingBean building;
        private UserBean user;
        private List<RentsBean> rents;

        public int getId() {
            return id;
        }

        public int getBuilding_id() {
            return building_id;
        }

        public int getBargain_price() {
            return bargain_price;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public BuildingBean getBuilding() {
            return building;
        }

        public UserBean getUser() {
            return user;
        }

        public List<RentsBean> getRents() {
            return rents;
        }

        /**
         * Building summary with text fields such as address and district; building_image_type is
         * an int with no meaning defined in this class.
         */
        public static class BuildingBean implements Serializable {
            private int id;
            private String name;
            private String address;
            private String thumb_img;
            private int building_image_type;
            private String district_name;
            private String landmark_name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getThumb_img() {
                return thumb_img;
            }

            public int getBuilding_image_type() {
                return building_image_type;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public String getLandmark_name() {
                return landmark_name;
            }
        }

        /**
         * Same fields as CardBean.UserBean but a distinct type.
         */
        public static class UserBean implements Serializable {
            private String real_name;
            private String title;
            private String company;
            private String phone;
            private String head_img;
            private String massage;

            public String getReal_name() {
                return real_name;
            }

            public String getTitle() {
                return title;
            }

            public String getCompany() {
                return company;
            }

            public String getPhone() {
                return phone;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getMassage() {
                return massage;
            }
        }

        /**
         * One rent unit of the building. Floor, area and rent values are all Strings, so
         * arithmetic needs parsing first, and a null or non-numeric value must be handled by the
         * caller.
         */
        public static class RentsBean implements Serializable {
            private int id;
            private int type;
            private int project_id;
            private int image_type;
            private String sync;
            private String vr_id;
            /**
             * Singular and plural pairs (floor/floors, floor_num/floor_nums, area/areas,
             * rent/rents) are separate fields; setRent changes only rent and leaves rents
             * untouched.
             */
            private String floor;
            private String floors;
            private String floor_num;
            private String floor_nums;
            private String number;
            private String area;
            private String areas;
            private String rent;
            private String rents;
            private String money;
            private String dec_status;
            private String oriented;
            /**
             * Starts false for a new instance and is changed only through setCheck; Java
             * serialization keeps its current value when the object is written.
             */
            private boolean check;
            /**
             * Nested lists come back as stored and may be null; ImageBean and UsersBean must stay
             * Serializable for this bean to serialize.
             */
            private List<ImageBean> image;
            private List<UsersBean> users;
            private String time_appointment;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public int getProject_id() {
                return project_id;
            }

            public int getImage_type() {
                return image_type;
            }

            public String getSync() {
                return sync;
            }

            public String getVr_id() {
                return vr_id;
            }

            public String getFloor() {
                return floor;
            }

            public String getFloors() {
                return floors;
            }

            public String getFloor_num() {
                return floor_num;
            }

            public String getFloor_nums() {
                return floor_nums;
            }

            public String getNumber() {
                return number;
            }

            public String getArea() {
                return area;
            }

            public String getAreas() {
                return areas;
            }

            public String getRent() {
                return rent;
            }

            /**
             * Replaces rent in place; a caller reaching this unit through the parent's rent list
             * sees the new value, since the list holds this same object.
             */
            public void setRent(String rent) {
                this.rent = rent;
            }

            public String getRents() {
                return rents;
            }

            public String getMoney() {
                return money;
            }

            public String getDec_status() {
                return dec_status;
            }

            public String getOriented() {
                return oriented;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public List<ImageBean> getImage() {
                return image;
            }

            public List<UsersBean> getUsers() {
                return users;
            }

            public String getTime_appointment() {
                return time_appointment;
            }

            /**
             * Image record of a unit that links back through building_id and rent_id; these ids
             * are stored as given and are not checked against the enclosing unit or building.
             */
            public static class ImageBean implements Serializable {
                private int id;
                private int building_id;
                private int rent_id;
                private int image_type;
                private String image;
                private String scene_name;
                private String view_uuid;

                public int getId() {
                    return id;
                }

                public int getBuilding_id() {
                    return building_id;
                }

                public int getRent_id() {
                    return rent_id;
                }

                public int getImage_type() {
                    return image_type;
                }

                public String getImage() {
                    return image;
                }

                public String getScene_name() {
                    return scene_name;
                }

                public String getView_uuid() {
                    return view_uuid;
                }
            }

            /**
             * Person attached to a unit; encryptPhone is a separate String from phone, and nothing
             * in this class derives one from the other.
             */
            public static class UsersBean implements Serializable {
                private int user_id;
                private int building_id;
                private int company_id;
                private String hx_id;
                private String real_name;
                private String nickname;
                private String title;
                private String phone;
                private String encryptPhone;
                private String head_img;

                public int getUser_id() {
                    return user_id;
                }

                public int getBuilding_id() {
                    return building_id;
                }

                public int getCompany_id() {
                    return company_id;
                }

                public String getHx_id() {
                    return hx_id;
                }

                public String getReal_name() {
                    return real_name;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getTitle() {
                    return title;
                }

                public String getPhone() {
                    return phone;
                }

                public String getEncryptPhone() {
                    return encryptPhone;
                }

                public String getHead_img() {
                    return head_img;
                }
            }
        }
    }
}

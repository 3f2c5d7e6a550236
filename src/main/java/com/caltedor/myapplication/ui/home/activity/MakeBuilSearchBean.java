/*
 * Models a building search response. DataBean holds a total, one list of buildings, the cart
 * entries and a cart_rent_count. Each building carries display fields, an optional plan, its
 * contact users and its rents, and each rent in turn holds images and its own users. Every class
 * is Serializable, so a building, a rent or the whole result can be put in a Bundle or Intent.
 * None declares serialVersionUID, so Java derives one from the class shape, and adding or removing
 * a field makes previously serialized copies fail to load.
 */
package com.caltedor.myapplication.ui.home.activity;

import java.io.Serializable;
import java.util.List;

public class MakeBuilSearchBean implements Serializable {
    /**
     * data is null when the response has no data key. Every list below is likewise null, not
     * empty, when its key is missing.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * total is parsed on its own, and nothing here keeps it equal to buildings.size().
         */
        private int total;
        private List<BuildingsBean> buildings;
        /**
         * Each cart entry holds only a building_id, so linking it to a listed building means
         * matching that value against BuildingsBean.id.
         */
        private List<CartsBean> carts;
        /**
         * cart_rent_count is sent as its own int and is not counted from carts.
         */
        private int cart_rent_count;

        public int getTotal() {
            return total;
        }

        public List<BuildingsBean> getBuildings() {
            return buildings;
        }

        public List<CartsBean> getCarts() {
            return carts;
        }

        public int getCart_rent_count() {
            return cart_rent_count;
        }

        public static class CartsBean implements Serializable {
            private int building_id;

            public int getBuilding_id() {
                return building_id;
            }
        }

        /**
         * One building in the results. Text fields such as name, type, map, district and landmark
         * have setters, while the price-like values are read-only strings.
         */
        public static class BuildingsBean implements Serializable {
            private int id;
            private String name;
            private String type;
            /**
             * map is a String kept as sent, and no parsing of it happens here.
             */
            private String map;
            private String thumb_img;
            private String district_name;
            private String landmark_name;
            /**
             * station_distance, commission_month, fraction, rentMonth, rentUnit and areaUnit are
             * all strings. Any arithmetic or comparison on them needs parsing first, and the unit
             * text is whatever the server sent.
             */
            private String station_distance;
            private String commission_month;
            private String fraction;
            private String activities;
            private String rentMonth;
            private String rentUnit;
            private String areaUnit;
            /**
             * bargain_price is an int here and also on each rent; these are two separate values.
             */
            private int bargain_price;
            /**
             * cart_status is an int with a setter, so it can be changed locally after parsing
             * without another request.
             */
            private int cart_status;
            /**
             * isShow is an int, not a boolean, with the getter getIsShow and a setter.
             */
            private int isShow;
            /**
             * open has no setter and reads false unless the JSON sets it.
             */
            private boolean open;
            /**
             * buildingPlan is a single object, not a list, and it is null when absent.
             */
            private BuildingPlanBean buildingPlan;
            /**
             * user holds UserInfoBean items, while each rent's users holds UsersBean items. The
             * two classes share most fields but are distinct types, and only UserInfoBean has
             * username and setters, so an entry cannot be moved from one list to the other as it
             * is.
             */
            private List<UserInfoBean> user;
            private List<RentsBeanX> rents;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getMap() {
                return map;
            }

            public void setMap(String map) {
                this.map = map;
            }

            public String getThumb_img() {
                return thumb_img;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public void setDistrict_name(String district_name) {
                this.district_name = district_name;
            }

            public String getLandmark_name() {
                return landmark_name;
            }

            public void setLandmark_name(String landmark_name) {
                this.landmark_name = landmark_name;
            }

            public String getStation_distance() {
                return station_distance;
            }

            public String getCommission_month() {
                return commission_month;
            }

            public String getFraction() {
                return fraction;
            }

            public String getActivities() {
                return activities;
            }

            public String getRentMonth() {
                return rentMonth;
            }

            public String getRentUnit() {
                return rentUnit;
            }

            public String getAreaUnit() {
                return areaUnit;
            }

            public int getBargain_price() {
                return bargain_price;
            }

            public int getCart_status() {
                return cart_status;
            }

            public void setCart_status(int cart_status) {
                this.cart_status = cart_status;
            }

            public int getIsShow() {
                return isShow;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public boolean isOpen() {
                return open;
            }

            public BuildingPlanBean getBuildingPlan() {
                return buildingPlan;
            }

            public List<UserInfoBean> getUser() {
                return user;
            }

            public List<RentsBeanX> getRents() {
                return rents;
            }

            public static class BuildingPlanBean implements Serializable {
                private int id;
                /**
                 * The plan is carried as one string in stringPlans, next to its id.
                 */
                private String stringPlans;

                public int getId() {
                    return id;
                }

                public String getStringPlans() {
                    return stringPlans;
                }
            }

            /**
             * A contact person of the building. Unlike the rent-level UsersBean, every field
             * except username can be replaced through a setter.
             */
            public static class UserInfoBean implements Serializable {
                private int user_id;
                private int building_id;
                private int company_id;
                private String hx_id;
                private String real_name;
                private String username;
                private String nickname;
                private String title;
                /**
                 * phone and encryptPhone are two independent strings, and nothing here derives one
                 * from the other.
                 */
                private String phone;
                private String encryptPhone;
                private String head_img;

                public int getUser_id() {
                    return user_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }

                public int getBuilding_id() {
                    return building_id;
                }

                public void setBuilding_id(int building_id) {
                    this.building_id = building_id;
                }

                public int getCompany_id() {
                    return company_id;
                }

                public void setCompany_id(int company_id) {
                    this.company_id = company_id;
                }

                public String getHx_id() {
                    return hx_id;
                }

                public void setHx_id(String hx_id) {
                    this.hx_id = hx_id;
                }

                public String getReal_name() {
                    return real_name;
                }

                public void setReal_name(String real_name) {
                    this.real_name = real_name;
                }

                public String getUsername() {
                    return username;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getEncryptPhone() {
                    return encryptPhone;
                }

                public void setEncryptPhone(String encryptPhone) {
                    this.encryptPhone = encryptPhone;
                }

                public String getHead_img() {
                    return head_img;
                }

                public void setHead_img(String head_img) {
                    this.head_img = head_img;
                }
            }

            /**
             * One rent entry of a building. Several fields come in singular and plural pairs:
             * floor and floors, floor_num and floor_nums, area and areas, rent and rents. Each is
             * its own JSON key holding its own string, and this class keeps no link between the
             * two fields of a pair.
             */
            public static class RentsBeanX implements Serializable {
                private int id;
                private int type;
                /**
                 * user_id is a String here but an int in UserInfoBean and UsersBean, so comparing
                 * them needs a conversion.
                 */
                private String user_id;
                private String project_name;
                private String floor;
                private String floors;
                private String floor_num;
                private String floor_nums;
                private String area;
                private String areas;
                private String rent;
                private String rents;
                /**
                 * dec_status, oriented, time_appointment, admissible, amount and number are all
                 * strings kept as sent.
                 */
                private String dec_status;
                private String oriented;
                private String time_appointment;
                private String admissible;
                private String amount;
                private String number;
                /**
                 * rentUpdate, bargain_price and my_private are ints without setters.
                 */
                private int rentUpdate;
                private int bargain_price;
                private int my_private;
                /**
                 * bool, choice and localSelect are the rent's mutable flags. Each reads false
                 * unless the JSON sets it, and each can be flipped through its setter.
                 */
                private boolean bool;
                private boolean choice;
                private boolean localSelect;
                /**
                 * image wraps each picture in an ImageBean holding one string, so an address is
                 * read as getImage().get(i).getImage().
                 */
                private List<ImageBean> image;
                /**
                 * users lists UsersBean items, which have no setters and no username field.
                 */
                private List<UsersBean> users;

                public int getId() {
                    return id;
                }

                public int getType() {
                    return type;
                }

                public String getUser_id() {
                    return user_id;
                }

                public String getProject_name() {
                    return project_name;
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

                public String getArea() {
                    return area;
                }

                public String getAreas() {
                    return areas;
                }

                public String getRent() {
                    return rent;
                }

                public String getRents() {
                    return rents;
                }

                public String getDec_status() {
                    return dec_status;
                }

                public String getOriented() {
                    return oriented;
                }

                public String getTime_appointment() {
                    return time_appointment;
                }

                public String getAdmissible() {
                    return admissible;
                }

                public String getAmount() {
                    return amount;
                }

                public String getNumber() {
                    return number;
                }

                public int getRentUpdate() {
                    return rentUpdate;
                }

                public int getBargain_price() {
                    return bargain_price;
                }

                public int getMy_private() {
                    return my_private;
                }

                public boolean isBool() {
                    return bool;
                }

                public void setBool(boolean bool) {
                    this.bool = bool;
                }

                public boolean isChoice() {
                    return choice;
                }

                public void setChoice(boolean choice) {
                    this.choice = choice;
                }

                public boolean isLocalSelect() {
                    return localSelect;
                }

                public void setLocalSelect(boolean localSelect) {
                    this.localSelect = localSelect;
                }

                public List<ImageBean> getImage() {
                    return image;
                }

                public List<UsersBean> getUsers() {
                    return users;
                }

                public static class ImageBean implements Serializable {
                    private String image;

                    public String getImage() {
                        return image;
                    }
                }

                /**
                 * A read-only contact on a rent. Its fields match UserInfoBean except that
                 * username is missing.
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
}

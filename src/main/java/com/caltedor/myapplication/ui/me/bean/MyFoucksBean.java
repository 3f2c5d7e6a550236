/*
 * Nested response holder for a list of followed buildings. data holds data, a list of FollowsBean;
 * each building carries a list of RentsBean units, and each unit carries a list of ImageBean
 * pictures. Users of a building reuse MakeBuilSearchBean's UserInfoBean type, so changing that
 * class changes what is parsed here. Callers walk
 * getData().getData().get(i).getRents().get(j).getImage(), and any level may be null when its key
 * is missing. isshou is the only field with a setter, so it is the one value that can change after
 * parsing.
 */
package com.caltedor.myapplication.ui.me.bean;

import com.caltedor.myapplication.ui.home.activity.MakeBuilSearchBean;
import java.util.List;

public class MyFoucksBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<FollowsBean> data;

        public List<FollowsBean> getData() {
            return data;
        }

        /**
         * One followed building, identified by the ints id and company_id; each reads 0 when
         * absent.
         */
        public static class FollowsBean {
            private String areaUnit;
            private String district_name;
            private int isshou;
            private String landmark_name;
            private String name;
            private String rentMonth;
            private String rentUnit;
            /**
             * Here rents is a list of units, while RentsBean has its own rents string: the same
             * key name with different shapes at different levels.
             */
            private List<RentsBean> rents;
            private String station_distance;
            private String station_name;
            private String thumb_img;
            /**
             * Declared with another screen's nested user type.
             */
            private List<MakeBuilSearchBean.DataBean.BuildingsBean.UserInfoBean> users;
            private int company_id;
            private int id;

            public String getAreaUnit() {
                return areaUnit;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public int getIsshou() {
                return isshou;
            }

            /**
             * Lets code overwrite the parsed flag in place. Later getIsshou calls, and anything
             * rendering this bean, see the new value without reparsing.
             */
            public void setIsshou(int isshou) {
                this.isshou = isshou;
            }

            public String getLandmark_name() {
                return landmark_name;
            }

            public String getName() {
                return name;
            }

            public String getRentMonth() {
                return rentMonth;
            }

            public String getRentUnit() {
                return rentUnit;
            }

            /**
             * Returns the stored list itself, not a copy, so callers that sort or remove from it
             * change this building's units.
             */
            public List<RentsBean> getRents() {
                return rents;
            }

            public String getStation_distance() {
                return station_distance;
            }

            public String getStation_name() {
                return station_name;
            }

            public String getThumb_img() {
                return thumb_img;
            }

            public List<MakeBuilSearchBean.DataBean.BuildingsBean.UserInfoBean> getUsers() {
                return users;
            }

            public int getCompany_id() {
                return company_id;
            }

            public int getId() {
                return id;
            }

            /**
             * One rentable unit. Several keys come in near-identical pairs: area/areas,
             * floor/floors, floor_num/floor_nums and rent/rents. Each is a separate string field,
             * so the two members of a pair must not be merged or renamed into each other.
             */
            public static class RentsBean {
                private String area;
                private String areas;
                private String dec_status;
                private String floor;
                private String floor_num;
                private String floor_nums;
                private String floors;
                private List<ImageBean> image;
                /**
                 * image_type appears both here and on each ImageBean and is read independently;
                 * nothing in this code ties the two together.
                 */
                private int image_type;
                private String my_private;
                private String oriented;
                private String project_name;
                private String rent;
                private String rents;
                private int status;
                private int type;
                private int user_id;
                private int id;
                /**
                 * time_appointment is a string, unlike the int time fields of the top-level
                 * DataBean.
                 */
                private String time_appointment;

                public String getArea() {
                    return area;
                }

                public String getAreas() {
                    return areas;
                }

                public String getDec_status() {
                    return dec_status;
                }

                public String getFloor() {
                    return floor;
                }

                public String getFloor_num() {
                    return floor_num;
                }

                public String getFloor_nums() {
                    return floor_nums;
                }

                public String getFloors() {
                    return floors;
                }

                public List<ImageBean> getImage() {
                    return image;
                }

                public int getImage_type() {
                    return image_type;
                }

                public String getMy_private() {
                    return my_private;
                }

                public String getOriented() {
                    return oriented;
                }

                public String getProject_name() {
                    return project_name;
                }

                public String getRent() {
                    return rent;
                }

                public String getRents() {
                    return rents;
                }

                public int getStatus() {
                    return status;
                }

                public int getType() {
                    return type;
                }

                public int getUser_id() {
                    return user_id;
                }

                public int getId() {
                    return id;
                }

                public String getTime_appointment() {
                    return time_appointment;
                }

                /**
                 * One picture of a unit, linked back by the ints building_id and rent_id, and
                 * carrying scene_name and view_uuid strings.
                 */
                public static class ImageBean {
                    private int building_id;
                    private int id;
                    private String image;
                    private int image_type;
                    private int rent_id;
                    private String scene_name;
                    private String view_uuid;

                    public int getBuilding_id() {
                        return building_id;
                    }

                    public int getId() {
                        return id;
                    }

                    public String getImage() {
                        return image;
                    }

                    public int getImage_type() {
                        return image_type;
                    }

                    public int getRent_id() {
                        return rent_id;
                    }

                    public String getScene_name() {
                        return scene_name;
                    }

                    public String getView_uuid() {
                        return view_uuid;
                    }
                }
            }
        }
    }
}

/*
 * Models a building detail response as a Serializable tree. The top level holds status and msg;
 * data holds the building, its statistics sections, a plan, a share phone and follow and record
 * ids. Each StatisticsBean section carries its own DataBean entries, and these can hold commission
 * rules, phone contacts and rent listings, with images under each listing. Serializable lets parts
 * of the tree pass whole through an Intent, as the commission list does for PolicyActivity.
 * Getters return fields, not copies, and only follow_status, rent status and the fields of both
 * image classes have setters.
 */
package com.caltedor.myapplication.ui.home.bean;

import com.caltedor.myapplication.ui.home.activity.MakeBuilSearchBean;
import com.caltedor.myapplication.ui.home.rentbean.RentdetailsBean;
import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so Java computes one from each
 * class's shape; adding or renaming a field changes it and makes previously serialized copies
 * unreadable.
 */
public class BuildingDetailsBean implements Serializable {
    /**
     * Defaults to 0 when unset; nothing in this class interprets status or msg.
     */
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

    /**
     * This DataBean is unrelated to the DataBean nested in StatisticsBean, so imports and
     * references must name the enclosing class to pick the right one.
     */
    public static class DataBean implements Serializable {
        private BuildingBean building;
        private List<StatisticsBean> statistics;
        /**
         * Serializing this object serializes building_plans too, so that class must also implement
         * Serializable, or writing fails with NotSerializableException. The same holds for video
         * in BuildingBean.
         */
        private MakeBuilSearchBean.DataBean.BuildingsBean.BuildingPlanBean building_plans;
        private String share_phone;
        /**
         * The one field in this class with a setter, so a caller can change it locally without
         * reloading; later getFollow_status calls return the stored value.
         */
        private int follow_status;
        private int building_record_id;
        private int clueTrackId;

        public BuildingBean getBuilding() {
            return building;
        }

        public List<StatisticsBean> getStatistics() {
            return statistics;
        }

        public MakeBuilSearchBean.DataBean.BuildingsBean.BuildingPlanBean getBuilding_plans() {
            return building_plans;
        }

        public String getShare_phone() {
            return share_phone;
        }

        public int getFollow_status() {
            return follow_status;
        }

        public void setFollow_status(int follow_status) {
            this.follow_status = follow_status;
        }

        public int getBuilding_record_id() {
            return building_record_id;
        }

        public int getClueTrackId() {
            return clueTrackId;
        }

        public static class BuildingBean implements Serializable {
            private int id;
            private String name;
            private String district;
            private String landmark;
            private String map;
            /**
             * Held as a String, not a number.
             */
            private String station_distance;
            private String activities;
            private String view_uuid;
            private String group_url;
            /**
             * company_id is an int here and in StatisticsBean, CompanyBean and
             * StatisticsBean.DataBean, but a String in PhoneBean, so matching against contacts
             * needs a conversion.
             */
            private int company_id;
            private int building_image_type;
            private int groupStatus;
            /**
             * image and cover_group_image both use BuildingBean.ImageBean, which is a different
             * type from RentBean.ImageBean despite the same simple name; the rent version also
             * carries ids, scene_name and view_uuid.
             */
            private List<ImageBean> image;
            private List<ImageBean> cover_group_image;
            private List<RentdetailsBean.DataBeanX.HeadBean.InforVideoBean> video;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDistrict() {
                return district;
            }

            public String getLandmark() {
                return landmark;
            }

            public String getMap() {
                return map;
            }

            public String getStation_distance() {
                return station_distance;
            }

            public String getActivities() {
                return activities;
            }

            public String getView_uuid() {
                return view_uuid;
            }

            public String getGroup_url() {
                return group_url;
            }

            public int getCompany_id() {
                return company_id;
            }

            public int getBuilding_image_type() {
                return building_image_type;
            }

            public int getGroupStatus() {
                return groupStatus;
            }

            public List<ImageBean> getImage() {
                return image;
            }

            public List<ImageBean> getCover_group_image() {
                return cover_group_image;
            }

            public List<RentdetailsBean.DataBeanX.HeadBean.InforVideoBean> getVideo() {
                return video;
            }

            /**
             * Both fields have setters, so a caller can rewrite an image string or its image_type
             * in place, and every holder of the same list sees the change.
             */
            public static class ImageBean implements Serializable {
                private String image;
                private int image_type;

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public int getImage_type() {
                    return image_type;
                }

                public void setImage_type(int image_type) {
                    this.image_type = image_type;
                }
            }
        }
    }

    /**
     * Declared at the outer level, not inside DataBean, though it is reached through
     * DataBean.statistics. Inside this class, the name DataBean means the nested
     * StatisticsBean.DataBean, which shadows the outer one.
     */
    public static class StatisticsBean implements Serializable {
        private String name;
        private String type;
        private String brand_name;
        private String brand_logo;
        private String introduction;
        private String desc;
        private String logo;
        private int brand_ids;
        private int company_id;
        /**
         * An int, not a boolean, so callers test it against a number; when unset it reads 0.
         */
        private int isShow;
        private TaskBean task;
        private List<TypeNameBean> typeName;
        private List<DataBean> data;
        private List<CompanyBean> company;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getBrand_logo() {
            return brand_logo;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getDesc() {
            return desc;
        }

        public String getLogo() {
            return logo;
        }

        public int getBrand_ids() {
            return brand_ids;
        }

        public int getCompany_id() {
            return company_id;
        }

        public int getIsShow() {
            return isShow;
        }

        public TaskBean getTask() {
            return task;
        }

        public List<TypeNameBean> getTypeName() {
            return typeName;
        }

        public List<DataBean> getData() {
            return data;
        }

        public List<CompanyBean> getCompany() {
            return company;
        }

        public static class CompanyBean implements Serializable {
            private int company_id;
            private String username;

            public int getCompany_id() {
                return company_id;
            }

            public String getUsername() {
                return username;
            }
        }

        public static class TypeNameBean implements Serializable {
            private int ty;
            private String na;

            public int getTy() {
                return ty;
            }

            public String getNa() {
                return na;
            }
        }

        /**
         * isSelected is likewise an int flag that defaults to 0, and worth is kept as a String
         * rather than a number.
         */
        public static class TaskBean implements Serializable {
            private int task_id;
            private int type;
            private int isSelected;
            private String building_name;
            private String worth;

            public int getTask_id() {
                return task_id;
            }

            public int getType() {
                return type;
            }

            public int getIsSelected() {
                return isSelected;
            }

            public String getBuilding_name() {
                return building_name;
            }

            public String getWorth() {
                return worth;
            }
        }

        /**
         * One entry of a section. Nothing here requires any field to be filled, so any reference
         * getter can return null. count and type, declared after the lists, are fields of this
         * same class, as are getCount and getType further down.
         */
        public static class DataBean implements Serializable {
            /**
             * type1 (int) and type (String, declared below) are separate fields, and neither is
             * derived from the other.
             */
            private int type1;
            private int company_id;
            /**
             * An int here but a String in RentBean, so comparing a contact with a rent's owner
             * needs a conversion.
             */
            private int user_id;
            private int building_id;
            private String name;
            private String title;
            private String url;
            private String cover;
            private String thumb_img;
            private String district_name;
            private String landmark_name;
            private String introduction;
            private String head_img;
            private String hx_id;
            private String phone;
            private String username;
            private String value;
            private String settled;
            private String industry;
            private String people_num;
            private List<CommissionsBean> commission;
            private List<PhoneBean> phoneData;
            private List<RentBean> rent;
        private int count;
        private String type;

            public int getType1() {
                return type1;
            }

            public int getCompany_id() {
                return company_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getBuilding_id() {
                return building_id;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getCover() {
                return cover;
            }

            public String getThumb_img() {
                return thumb_img;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public String getLandmark_name() {
                return landmark_name;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getHx_id() {
                return hx_id;
            }

            public String getPhone() {
                return phone;
            }

            public String getUsername() {
                return username;
            }

            public String getValue() {
                return value;
            }

            public String getSettled() {
                return settled;
            }

            public String getIndustry() {
                return industry;
            }

            public String getPeople_num() {
                return people_num;
            }

            public List<CommissionsBean> getCommission() {
                return commission;
            }

            public List<PhoneBean> getPhoneData() {
                return phoneData;
            }

            public List<RentBean> getRent() {
                return rent;
            }

            /**
             * PolicyActivity reads lists of this type from its "policy" extra, so this class must
             * stay Serializable for that hand-off to work.
             */
            public static class CommissionsBean implements Serializable {
                private int type;
                private String name;
                private String value;

                public int getType() {
                    return type;
                }

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }
            }

            /**
             * phone and encryptPhone are kept side by side as separate strings. company_id is a
             * String here, unlike the int company_id elsewhere in this file.
             */
            public static class PhoneBean implements Serializable {
                private String phone;
                private String encryptPhone;
                private String username;
                private String head_img;
                private String company_id;
                private String hx_id;
                private String encryptPhone_Im_From;

                public String getPhone() {
                    return phone;
                }

                public String getEncryptPhone() {
                    return encryptPhone;
                }

                public String getUsername() {
                    return username;
                }

                public String getHead_img() {
                    return head_img;
                }

                public String getCompany_id() {
                    return company_id;
                }

                public String getHx_id() {
                    return hx_id;
                }

                public String getEncryptPhone_Im_From() {
                    return encryptPhone_Im_From;
                }
            }

        /**
         * getCount and getType belong to StatisticsBean.DataBean, not to StatisticsBean, which has
         * its own separate type field and getter.
         */
        public int getCount() {
            return count;
        }

        public String getType() {
            return type;
        }
        }

        /**
         * Sibling of DataBean inside StatisticsBean; DataBean.rent holds entries of this type.
         * Paired fields such as floor and floors, floor_num and floor_nums, area and areas, and
         * rent and rents are independent strings, and each getter returns only its own field.
         */
        public static class RentBean implements Serializable {
            private int id;
            private int type;
            private int project_id;
            private int image_type;
            private int imageCount;
            private int rentUpdate;
            private int status;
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
            private String dec_status;
            private String oriented;
            /**
             * A raw String; nothing here parses it as a time.
             */
            private String time_appointment;
            private List<ImageBean> image;
            private int my_private;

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

            public int getImageCount() {
                return imageCount;
            }

            public int getRentUpdate() {
                return rentUpdate;
            }

            public int getStatus() {
                return status;
            }

            /**
             * The one RentBean field with a setter, so a caller can update a listing's status in
             * place; any later serialization writes the new value.
             */
            public void setStatus(int status) {
                this.status = status;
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

            public List<ImageBean> getImage() {
                return image;
            }

            public int getMy_private() {
                return my_private;
            }

            /**
             * Every field here has both a getter and a setter, so a caller can build or edit rent
             * images directly; the int ids default to 0 when unset.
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

                public void setId(int id) {
                    this.id = id;
                }

                public int getBuilding_id() {
                    return building_id;
                }

                public void setBuilding_id(int building_id) {
                    this.building_id = building_id;
                }

                public int getRent_id() {
                    return rent_id;
                }

                public void setRent_id(int rent_id) {
                    this.rent_id = rent_id;
                }

                public int getImage_type() {
                    return image_type;
                }

                public void setImage_type(int image_type) {
                    this.image_type = image_type;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getScene_name() {
                    return scene_name;
                }

                public void setScene_name(String scene_name) {
                    this.scene_name = scene_name;
                }

                public String getView_uuid() {
                    return view_uuid;
                }

                public void setView_uuid(String view_uuid) {
                    this.view_uuid = view_uuid;
                }
            }
        }
    }
}

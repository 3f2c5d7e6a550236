/*
 * Serializable, read-mostly tree for one rent's details, in which DataBeanX holds a HeadBean, a
 * list of InfoBean sections and two int ids. HeadBean groups the building's name, address, map and
 * group link with lists of images, videos, figures and name/value pairs. Each InfoBean carries
 * share texts and a list of DataBean entries. Only RentImageBean can be changed after filling,
 * through setImage and setImage_type; everything else has getters only.
 */
package com.caltedor.myapplication.ui.home.rentbean;

import java.io.Serializable;
import java.util.List;

public class RentdetailsBean implements Serializable {
    /**
     * Null until filled. With no setter it can only be placed from inside the class or by
     * reflection, like every field in this file apart from the two RentImageBean fields that have
     * setters.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {
        private HeadBean head;
        private List<InfoBean> info;
        /**
         * recordId and clueTrackId are ints, so they start at 0 and an absent value reads as 0.
         */
        private int recordId;
        private int clueTrackId;

        public HeadBean getHead() {
            return head;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public int getRecordId() {
            return recordId;
        }

        public int getClueTrackId() {
            return clueTrackId;
        }

        /**
         * Declared as a non-static inner class, so each HeadBean holds a hidden reference to a
         * DataBeanX and can only be created with one. Serializing a HeadBean therefore writes that
         * enclosing DataBeanX too, so the enclosing class must stay Serializable. The four classes
         * nested inside HeadBean relate to their HeadBean in the same way.
         */
        public class HeadBean implements Serializable {
            private int building_id;
            private String name;
            private String address;
            private String metro_distance;
            private String map;
            private String group_url;
            /**
             * This groupStatus is separate from InfoBean.groupStatus, and neither is derived from
             * the other.
             */
            private int groupStatus;
            /**
             * The same RentImageBean type serves as the single cover image here and as the element
             * type of rentImage below. They are held in separate fields, with nothing linking the
             * cover to any list element.
             */
            private RentImageBean cover_group_image;
            private List<RentImageBean> rentImage;
            private List<InforVideoBean> video;
            private List<InformationBean> information;
            private List<RentInformationBean> rentInformation;

            public int getBuilding_id() {
                return building_id;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getMetro_distance() {
                return metro_distance;
            }

            public String getMap() {
                return map;
            }

            public String getGroup_url() {
                return group_url;
            }

            public int getGroupStatus() {
                return groupStatus;
            }

            public RentImageBean getCover_group_image() {
                return cover_group_image;
            }

            public List<RentImageBean> getRentImage() {
                return rentImage;
            }

            public List<InforVideoBean> getVideo() {
                return video;
            }

            public List<InformationBean> getInformation() {
                return information;
            }

            public List<RentInformationBean> getRentInformation() {
                return rentInformation;
            }

            /**
             * The only type in this file with setters: setImage and setImage_type let callers
             * overwrite the image string and its int type after the tree is filled. rent_id,
             * building_id, view_uuid and url stay read-only.
             */
            public class RentImageBean implements Serializable {
                private int rent_id;
                private int building_id;
                private String image;
                private int image_type;
                private String view_uuid;
                private String url;

                public int getRent_id() {
                    return rent_id;
                }

                public int getBuilding_id() {
                    return building_id;
                }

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

                public String getView_uuid() {
                    return view_uuid;
                }

                public String getUrl() {
                    return url;
                }
            }

            public class InforVideoBean implements Serializable {
                private String url;
                private String cover_video_image;

                public String getUrl() {
                    return url;
                }

                public String getCover_video_image() {
                    return cover_video_image;
                }
            }

            /**
             * Six strings in val/unit pairs for Area, RentDay and RentMonth. The values are text,
             * so any arithmetic needs parsing, and nothing checks that a val comes with its unit.
             */
            public class InformationBean implements Serializable {
                private String valArea;
                private String unitArea;
                private String valRentDay;
                private String unitRentDay;
                private String valRentMonth;
                private String unitRentMonth;

                public String getValArea() {
                    return valArea;
                }

                public String getUnitArea() {
                    return unitArea;
                }

                public String getValRentDay() {
                    return valRentDay;
                }

                public String getUnitRentDay() {
                    return unitRentDay;
                }

                public String getValRentMonth() {
                    return valRentMonth;
                }

                public String getUnitRentMonth() {
                    return unitRentMonth;
                }
            }

            /**
             * A plain, read-only name/value pair of strings.
             */
            public class RentInformationBean implements Serializable {
                private String name;
                private String value;

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }
            }
        }

        /**
         * Static, unlike HeadBean, so it needs no enclosing DataBeanX instance and serializes on
         * its own.
         */
        public static class InfoBean implements Serializable {
            private int type;
            private int groupStatus;
            private String name;
            private String share_title;
            private String share_content;
            private String share_phone;
            private String view_uuid;
            /**
             * Its element type is InfoBean.DataBean, a class distinct from the DataBeanX that
             * holds the InfoBean list.
             */
            private List<DataBean> data;
            private String address;

            public int getType() {
                return type;
            }

            public int getGroupStatus() {
                return groupStatus;
            }

            public String getName() {
                return name;
            }

            public String getShare_title() {
                return share_title;
            }

            public String getShare_content() {
                return share_content;
            }

            public String getShare_phone() {
                return share_phone;
            }

            public String getView_uuid() {
                return view_uuid;
            }

            public List<DataBean> getData() {
                return data;
            }

            public String getAddress() {
                return address;
            }

            /**
             * Read-only entry with three int fields that start at 0 until set and ten strings.
             * phone and encryptPhone are separate fields, and nothing here derives one from the
             * other.
             */
            public static class DataBean implements Serializable {
                private int type;
                private int user_id;
                private int company_id;
                private String name;
                private String value;
                private String image;
                private String hx_id;
                private String phone;
                private String encryptPhone;
                private String real_name;
                private String username;
                private String title;
                private String head_img;

                public int getType() {
                    return type;
                }

                public int getUser_id() {
                    return user_id;
                }

                public int getCompany_id() {
                    return company_id;
                }

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }

                public String getImage() {
                    return image;
                }

                public String getHx_id() {
                    return hx_id;
                }

                public String getPhone() {
                    return phone;
                }

                public String getEncryptPhone() {
                    return encryptPhone;
                }

                public String getReal_name() {
                    return real_name;
                }

                public String getUsername() {
                    return username;
                }

                public String getTitle() {
                    return title;
                }

                public String getHead_img() {
                    return head_img;
                }
            }
        }
    }
}

/*
 * Holds a list under data of projects. Each project has an id, name, thumb_img, a commission
 * string and a rent list, and each rent entry describes one unit with many text fields and its own
 * image list. Every class exposes getters only, so values come only from deserialization, and any
 * list getter returns null when its list was never set.
 */
package com.caltedor.myapplication.ui.me.kongjian.bean;

import java.util.List;

public class RvRentBeanNew {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * commission is a String here, not a nested object.
         */
        private String commission;
        private int id;
        private String name;
        private List<RentBean> rent;
        private String thumb_img;

        public String getCommission() {
            return commission;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<RentBean> getRent() {
            return rent;
        }

        public String getThumb_img() {
            return thumb_img;
        }

        /**
         * Most measures (amount, area, floor, rent and their plural forms areas, floors,
         * floor_nums, rents) are Strings, so sorting or arithmetic on them needs parsing first.
         * id, image_type, is_show, project_id, type and imageCount are ints that default to 0.
         */
        public static class RentBean {
            private String admissible;
            private String amount;
            private String area;
            private String areas;
            private String dec_status;
            private String division;
            private String floor;
            private String floor_num;
            private String floor_nums;
            private String floors;
            private int id;
            private List<ImageBean> image;
            /**
             * imageCount is a separate int from the image list, and nothing here keeps it equal to
             * image.size(). Read the list when the actual images matter.
             */
            private int imageCount;
            private int image_type;
            private int is_show;
            private String number;
            private String oriented;
            /**
             * project_id and project_name are stored on each rent entry alongside the outer
             * DataBean's id and name, and nothing here checks that the two agree.
             */
            private int project_id;
            private String rent;
            private String rents;
            private String time_appointment;
            private int type;
            private String project_name;

            public String getAdmissible() {
                return admissible;
            }

            public String getAmount() {
                return amount;
            }

            public String getArea() {
                return area;
            }

            public String getAreas() {
                return areas;
            }

            public String getDec_status() {
                return dec_status;
            }

            public String getDivision() {
                return division;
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

            public int getId() {
                return id;
            }

            public List<ImageBean> getImage() {
                return image;
            }

            public int getImageCount() {
                return imageCount;
            }

            public int getImage_type() {
                return image_type;
            }

            public int getIs_show() {
                return is_show;
            }

            public String getNumber() {
                return number;
            }

            public String getOriented() {
                return oriented;
            }

            public int getProject_id() {
                return project_id;
            }

            public String getRent() {
                return rent;
            }

            public String getRents() {
                return rents;
            }

            public String getTime_appointment() {
                return time_appointment;
            }

            public int getType() {
                return type;
            }

            public String getProject_name() {
                return project_name;
            }

            /**
             * Each image carries a building_id, an image_type, a scene_name and a view_uuid
             * besides its image string. image_type also exists on RentBean, and the two are
             * separate values with no link between them.
             */
            public static class ImageBean {
                private int building_id;
                private int id;
                private String image;
                private int image_type;
                private String scene_name;
                /**
                 * view_uuid is kept as an opaque String, and no method here parses or checks it.
                 */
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

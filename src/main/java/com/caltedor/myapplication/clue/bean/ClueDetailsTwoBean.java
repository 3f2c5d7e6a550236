/*
 * Read-only model of a visitor's browsing record: the visitor in user, the landmarks named in the
 * demand, and the buildings and rent listings viewed, with view counts, durations and ranks. It
 * also holds demand figures per rent type. Every list is null when its key is missing, and every
 * int reads 0.
 */
package com.caltedor.myapplication.clue.bean;

import java.util.List;

/**
 * 线索沟通记录：浏览过的楼盘和房源 (TwoDetails)
 */
public class ClueDetailsTwoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String created_time;
        /**
         * Landmark names as plain strings rather than objects.
         */
        private List<String> demand_position_landmark;
        private UserBean user;
        private List<BuildingsBean> buildings;
        private List<RentsBean> rents;
        private List<RentTypeBean> rent_type;

        public String getCreated_time() {
            return created_time;
        }

        public List<String> getDemand_position_landmark() {
            return demand_position_landmark;
        }

        public UserBean getUser() {
            return user;
        }

        public List<BuildingsBean> getBuildings() {
            return buildings;
        }

        public List<RentsBean> getRents() {
            return rents;
        }

        public List<RentTypeBean> getRent_type() {
            return rent_type;
        }

        public static class UserBean {
            private String show_name;
            private String type_name;
            private String company_name;
            private String head_img;

            public String getShow_name() {
                return show_name;
            }

            public String getType_name() {
                return type_name;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getHead_img() {
                return head_img;
            }
        }

        /**
         * A viewed building; rank is passed through as an int, and list order is the response's
         * order.
         */
        public static class BuildingsBean {
            private String name;
            private String thumb_img;
            /**
             * view_count is an int while view_duration_text is ready-made text, so durations
             * cannot be summed from this type.
             */
            private int view_count;
            private String view_duration_text;
            private int rank;

            public String getName() {
                return name;
            }

            public String getThumb_img() {
                return thumb_img;
            }

            public int getView_count() {
                return view_count;
            }

            public String getView_duration_text() {
                return view_duration_text;
            }

            public int getRank() {
                return rank;
            }
        }

        /**
         * A viewed rent listing; areaUnit2, rentUnit2, floor_text and dec_status are display
         * strings that nothing here computes.
         */
        public static class RentsBean {
            private String project_name;
            private int view_count;
            private String view_duration_text;
            private int rank;
            /**
             * Each picture is wrapped in an object with a single image key;
             * getImages().get(0).getImage() throws on a null or empty list, so check the list
             * first.
             */
            private List<ImagesBean> images;
            private String areaUnit2;
            private String floor_text;
            private String rentUnit2;
            private String dec_status;

            public String getProject_name() {
                return project_name;
            }

            public int getView_count() {
                return view_count;
            }

            public String getView_duration_text() {
                return view_duration_text;
            }

            public int getRank() {
                return rank;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public String getAreaUnit2() {
                return areaUnit2;
            }

            public String getFloor_text() {
                return floor_text;
            }

            public String getRentUnit2() {
                return rentUnit2;
            }

            public String getDec_status() {
                return dec_status;
            }

            public static class ImagesBean {
                private String image;

                public String getImage() {
                    return image;
                }
            }
        }

        /**
         * One rent type with its own demand object; demand may be null, so getDemand().getBudget()
         * needs a check.
         */
        public static class RentTypeBean {
            private String name;
            private DemandBean demand;

            public String getName() {
                return name;
            }

            public DemandBean getDemand() {
                return demand;
            }

            /**
             * Only area and budget, with the same key names as in ClueDetailBean's demand records
             * and likewise as strings.
             */
            public static class DemandBean {
                private String demand_area;
                private String budget;

                public String getDemand_area() {
                    return demand_area;
                }

                public String getBudget() {
                    return budget;
                }
            }
        }
    }
}

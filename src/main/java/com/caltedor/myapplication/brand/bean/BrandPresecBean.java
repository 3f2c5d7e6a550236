/*
 * Read-only model of a brand list: data.brand holds each brand with its logo, introduction and the
 * buildings grouped under it. Fields are filled reflectively, so renaming one breaks its mapping
 * to the JSON key.
 */
package com.caltedor.myapplication.brand.bean;

import java.util.List;

public class BrandPresecBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BrandBean> brand;

        public List<BrandBean> getBrand() {
            return brand;
        }

        /**
         * One brand; company_id links it to a company, and buildings is its nested list, which may
         * be null or empty.
         */
        public static class BrandBean {
            private int id;
            private int company_id;
            private String brand_name;
            private String introduction;
            private List<BuildingsBean> buildings;
            private String brand_logo;

            public int getId() {
                return id;
            }

            public int getCompany_id() {
                return company_id;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public String getIntroduction() {
                return introduction;
            }

            public List<BuildingsBean> getBuildings() {
                return buildings;
            }

            public String getBrand_logo() {
                return brand_logo;
            }

            /**
             * A building summary; brand_id repeats the owning brand's id, and district_name and
             * landmark_name are display strings for its location.
             */
            public static class BuildingsBean {
                /**
                 * The key here is building_id, not id as in BrandDetilsBean.
                 */
                private int building_id;
                private int brand_id;
                private String name;
                private String thumb_img;
                private String district_name;
                private String landmark_name;

                public int getBuilding_id() {
                    return building_id;
                }

                public int getBrand_id() {
                    return brand_id;
                }

                public String getName() {
                    return name;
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
            }
        }
    }
}

/*
 * Maps a list of buildings, each with an id, a name, a thumbnail and district and landmark names,
 * read as getData().getBuildings(). isshow is the only field with a setter, so a screen can keep a
 * per-row flag on the parsed objects.
 */
package com.caltedor.myapplication.live.bean;

import java.util.List;

/**
 * Buildings a viewing room may be created for (BatSearch), searched by keyword or paged.
 */
public class BatSearchBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BuildingsBean> buildings;

        public List<BuildingsBean> getBuildings() {
            return buildings;
        }

        public static class BuildingsBean {
            private int id;
            private String name;
            private String thumb_img;
            private String district_name;
            private String landmark_name;
            /**
             * Defaults to false, so every row starts unflagged until setIsshow is called.
             */
            private boolean isshow;

            public int getId() {
                return id;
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

            public boolean getIsshow() {
                return isshow;
            }

            public void setIsshow(boolean isshow) {
                this.isshow = isshow;
            }
        }
    }
}

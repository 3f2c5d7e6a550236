/*
 * Maps a two-level list in which each district has a name and its landmarks, and each landmark has
 * an id, a name and a check mark. status and msg sit beside data at the top level. The check mark
 * is the only field with a setter, so a picker can tick landmarks directly on the parsed objects.
 */
package com.caltedor.myapplication.huanxinchat.bean;

import java.util.List;

/**
 * Districts and their landmarks (Twomap) for the two-column region picker.
 */
public class TwomenwBean {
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

    public static class DataBean {
        private List<DistrictsBean> districts;

        public List<DistrictsBean> getDistricts() {
            return districts;
        }

        public static class DistrictsBean {
            private String district_name;
            private List<LandmarksBean> landmarks;

            public String getDistrict_name() {
                return district_name;
            }

            public List<LandmarksBean> getLandmarks() {
                return landmarks;
            }

            public static class LandmarksBean {
                private int id;
                private String landmark_name;
                /**
                 * Defaults to false until setChenck is called, so a freshly filled list starts
                 * with nothing ticked.
                 */
                private boolean chenck;

                public int getId() {
                    return id;
                }

                public String getLandmark_name() {
                    return landmark_name;
                }

                public boolean getChenck() {
                    return chenck;
                }

                public void setChenck(boolean chenck) {
                    this.chenck = chenck;
                }
            }
        }
    }
}

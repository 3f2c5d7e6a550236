/*
 * Holds data with two lists. group items each wrap an inner group with an imgPath, and image items
 * each hold one image string.
 */
package com.caltedor.myapplication.ui.me.kongjian.bean;

import java.util.List;

public class ImagAndVrKBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GroupBeanX> group;
        private List<ImageBean> image;

        public List<GroupBeanX> getGroup() {
            return group;
        }

        public List<ImageBean> getImage() {
            return image;
        }

        /**
         * Each item nests a GroupBean under a field also named group, so a path string is reached
         * as data.group[i].group.imgPath. The inner group is null when it was not set.
         */
        public static class GroupBeanX {
            private GroupBean group;
            private int id;
            /**
             * sync is the only field with a setter, so it can be toggled on a parsed item. It is a
             * boolean that defaults to false.
             */
            private boolean sync;

            public GroupBean getGroup() {
                return group;
            }

            public int getId() {
                return id;
            }

            public boolean isSync() {
                return sync;
            }

            public void setSync(boolean sync) {
                this.sync = sync;
            }

            public static class GroupBean {
                private String imgPath;

                public String getImgPath() {
                    return imgPath;
                }
            }
        }

        public static class ImageBean {
            private String image;

            public String getImage() {
                return image;
            }
        }
    }
}

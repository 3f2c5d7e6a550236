/*
 * Read-only holder for a data object that wraps a list of buildings; each building has an id,
 * name, address, thumbnail path and a show flag that can be changed. No member here sets the other
 * fields, so an unfilled getter returns null or 0.
 */
package com.caltedor.myapplication.ui.login;

import java.io.Serializable;
import java.util.List;

public class BuildingLoginBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BuildingsBean> buildings;

        public List<BuildingsBean> getBuildings() {
            return buildings;
        }

        /**
         * Only this inner level implements Serializable, so a single building can be serialized on
         * its own, apart from its wrappers.
         */
        public static class BuildingsBean implements Serializable {
            private int id;
            private String name;
            private String address;
            private String thumb_img;
            private boolean isshow;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getThumb_img() {
                return thumb_img;
            }

            public boolean isIsshow() {
                return isshow;
            }

            /**
             * This is the one setter in the file, so isshow is the only field that callers can
             * change once the bean is filled.
             */
            public void setIsshow(boolean isshow) {
                this.isshow = isshow;
            }
        }
    }
}

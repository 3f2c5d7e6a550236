/*
 * Holds a nested reply shape: data, then a list of image entries that each carry one image string.
 * The getters only read, so on a freshly built instance every level returns null.
 */
package com.caltedor.myapplication.ui.home.space.bean;

import java.util.List;

public class ImagAndVrBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ImageBean> image;

        public List<ImageBean> getImage() {
            return image;
        }

        public static class ImageBean {
            private String image;

            public String getImage() {
                return image;
            }
        }
    }
}

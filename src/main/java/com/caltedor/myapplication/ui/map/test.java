/*
 * Holds a list of ImagesBean entries, each with three string fields. Accessors store and return
 * the references exactly as given, with no copying or checks. images stays null until setImages is
 * called.
 */
package com.caltedor.myapplication.ui.map;

import java.util.List;

public class test {

    private List<ImagesBean> images;

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    /**
     * Static nested, so entries can be created without an enclosing test instance.
     */
    public static class ImagesBean {
        private String imageStr;
        private String image_name;
        private String p_town;

        public String getImageStr() {
            return imageStr;
        }

        public void setImageStr(String imageStr) {
            this.imageStr = imageStr;
        }

        public String getImage_name() {
            return image_name;
        }

        public void setImage_name(String image_name) {
            this.image_name = image_name;
        }

        public String getP_town() {
            return p_town;
        }

        public void setP_town(String p_town) {
            this.p_town = p_town;
        }
    }
}

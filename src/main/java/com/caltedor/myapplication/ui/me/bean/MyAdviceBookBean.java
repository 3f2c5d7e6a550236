/*
 * Holder for a list of entries, each carrying a count, text fields, image strings, a status, an id
 * and a list of users reduced to a single head-image string each. The nested DataBean hides the
 * top-level one within this file.
 */
package com.caltedor.myapplication.ui.me.bean;

import java.util.List;

public class MyAdviceBookBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private String created_at;
        /**
         * isSelect is an int with no setter here, so it only reflects the parsed value and reads 0
         * when absent.
         */
        private int isSelect;
        private String message;
        private String share_content;
        private String share_title;
        private int status;
        private String thumb_img;
        private List<UserBean> user;
        private int id;
        /**
         * imageOne and imageThree are separate strings; there is no field between them.
         */
        private String imageOne;
        private String imageThree;

        public int getCount() {
            return count;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getIsSelect() {
            return isSelect;
        }

        public String getMessage() {
            return message;
        }

        public String getShare_content() {
            return share_content;
        }

        public String getShare_title() {
            return share_title;
        }

        public int getStatus() {
            return status;
        }

        public String getThumb_img() {
            return thumb_img;
        }

        public List<UserBean> getUser() {
            return user;
        }

        public int getId() {
            return id;
        }

        public String getImageOne() {
            return imageOne;
        }

        public String getImageThree() {
            return imageThree;
        }

        /**
         * Only headimgurl is mapped from each user object.
         */
        public static class UserBean {
            private String headimgurl;

            public String getHeadimgurl() {
                return headimgurl;
            }
        }
    }
}

/*
 * Maps one page of posts: data holds a DataBeanX whose post list gives each post its text, view
 * count, image URLs and author, read as getData().getPost(). Every field is private and has only a
 * getter, so nothing here changes a value once it is filled.
 */
package com.caltedor.myapplication.huanxinchat.bean;

import java.util.List;

/**
 * One page of my own find-square posts (MyList with mine=2).
 */
public class MyReleasedBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Stays null when nothing fills it, so check it before iterating.
         */
        private List<PostBean> post;

        public List<PostBean> getPost() {
            return post;
        }

        public static class PostBean {
            private int id;
            /**
             * Kept as text, unlike the numeric user_type next to it.
             */
            private String type;
            private int user_type;
            private int view_count;
            private String content;
            /**
             * Kept as the string received; nothing here parses it into a date.
             */
            private String created_at;
            private List<String> images;
            /**
             * Author summary with only the avatar and the name, not a full profile.
             */
            private UserBean user;

            public int getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public int getUser_type() {
                return user_type;
            }

            public int getView_count() {
                return view_count;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public List<String> getImages() {
                return images;
            }

            public UserBean getUser() {
                return user;
            }

            public static class UserBean {
                private String head_img;
                private String true_name;

                public String getHead_img() {
                    return head_img;
                }

                public String getTrue_name() {
                    return true_name;
                }
            }
        }
    }
}

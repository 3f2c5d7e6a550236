/*
 * Response wrapper with an int status, a message and a payload of posts, each post carrying its
 * own building summary, unit details, images and author. Unlike the Serializable beans beside it,
 * none of these types implements Serializable, so Java serialization of a FindBean or any nested
 * part throws NotSerializableException. Fields are reached through getters only, except follow,
 * which setFollow can change on a post.
 */
package com.caltedor.myapplication.ui.home.bean;

import java.util.List;

public class FindBean {
    /**
     * status and msg come back as stored; nothing here interprets a status value, so callers
     * decide which codes count as success.
     */
    private int status;
    private String msg;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * Payload of a page of posts: maxId and postsUpdate are plain ints that read 0 when unset, and
     * post is the list itself, which may be null.
     */
    public static class DataBeanX {
        private int maxId;
        private int postsUpdate;
        private List<PostBean> post;

        public int getMaxId() {
            return maxId;
        }

        public int getPostsUpdate() {
            return postsUpdate;
        }

        public List<PostBean> getPost() {
            return post;
        }

        /**
         * One post. user_type, count, view_count and follow are ints that default to 0; created_at
         * is kept as a String, so any date comparison needs parsing by the caller.
         */
        public static class PostBean {
            private int id;
            private int building_id;
            private int user_type;
            private int count;
            private int view_count;
            /**
             * The only mutable field in the file; setFollow writes it on this instance, and a
             * caller holding the same post from the post list sees the change.
             */
            private int follow;
            private String style;
            private String type;
            private String content;
            private String created_at;
            /**
             * Plain Strings, unlike the image list of PostBean.DataBean, which wraps each value in
             * an ImageBean.
             */
            private List<String> images;
            private BuildingsBean buildings;
            private DataBean data;
            private UserBean user;

            public int getId() {
                return id;
            }

            public int getBuilding_id() {
                return building_id;
            }

            public int getUser_type() {
                return user_type;
            }

            public int getCount() {
                return count;
            }

            public int getView_count() {
                return view_count;
            }

            public int getFollow() {
                return follow;
            }

            public void setFollow(int follow) {
                this.follow = follow;
            }

            public String getStyle() {
                return style;
            }

            public String getType() {
                return type;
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

            public BuildingsBean getBuildings() {
                return buildings;
            }

            public DataBean getData() {
                return data;
            }

            public UserBean getUser() {
                return user;
            }

            /**
             * Building summary attached to a post; it has no id field, so building_id on the post
             * is the only building id available.
             */
            public static class BuildingsBean {
                private int company_id;
                private String name;
                private String thumb_img;
                private String district_name;
                private String landmark_name;

                public int getCompany_id() {
                    return company_id;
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

            /**
             * Unit details of a post: commission, floor, area and rent figures are Strings, so
             * numeric use needs parsing, and null or malformed text must be handled by the caller.
             */
            public static class DataBean {
                private int status;
                private int type;
                private String commission;
                private String commission_month;
                private String updated_at;
                private String floor;
                private String floors;
                private String floor_num;
                private String floor_nums;
                private String area;
                private String areas;
                private String rent;
                private String rents;
                private String dec_status;
                private List<ImageBean> image;

                public int getStatus() {
                    return status;
                }

                public int getType() {
                    return type;
                }

                public String getCommission() {
                    return commission;
                }

                public String getCommission_month() {
                    return commission_month;
                }

                public String getUpdated_at() {
                    return updated_at;
                }

                public String getFloor() {
                    return floor;
                }

                public String getFloors() {
                    return floors;
                }

                public String getFloor_num() {
                    return floor_num;
                }

                public String getFloor_nums() {
                    return floor_nums;
                }

                public String getArea() {
                    return area;
                }

                public String getAreas() {
                    return areas;
                }

                public String getRent() {
                    return rent;
                }

                public String getRents() {
                    return rents;
                }

                public String getDec_status() {
                    return dec_status;
                }

                public List<ImageBean> getImage() {
                    return image;
                }

                /**
                 * Wraps a single String, so reading an image from the list takes getImage twice:
                 * once for the list and once per element.
                 */
                public static class ImageBean {
                    private String image;

                    public String getImage() {
                        return image;
                    }
                }
            }

            /**
             * Author of a post with true_name and head_img; this is a different type from the user
             * beans in the other files.
             */
            public static class UserBean {
                private String true_name;
                private String head_img;

                public String getTrue_name() {
                    return true_name;
                }

                public String getHead_img() {
                    return head_img;
                }
            }
        }
    }
}

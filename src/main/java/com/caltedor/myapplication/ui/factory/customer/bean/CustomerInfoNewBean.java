/*
 * Models the newer client detail response. DataBean carries the client's own fields and three
 * lists: contacts, look_building visits and client_tracks follow-up notes. Each visit nests its
 * own list of LookRentBean units. All classes are Serializable, so any part of the tree can go
 * into a Bundle or Intent. A non-serializable member anywhere inside would make writing it fail
 * with NotSerializableException.
 */
package com.caltedor.myapplication.ui.factory.customer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 客户信息 (customerInfo)：联系人、带看记录、跟进记录
 */
public class CustomerInfoNewBean implements Serializable {
    /**
     * data stays null when the response has no data key. The same holds for each list field whose
     * key is missing, so callers must check for null before iterating.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String client_name;
        /**
         * client_type and status are ints, while max_area and max_price are strings taken as sent.
         */
        private int client_type;
        private String max_area;
        private String max_price;
        private String client_remarks;
        private int status;
        private List<ContactsBean> contacts;
        private List<LookBuildingBean> look_building;
        private List<ClientTracksBean> client_tracks;

        public int getId() {
            return id;
        }

        public String getClient_name() {
            return client_name;
        }

        public int getClient_type() {
            return client_type;
        }

        public String getMax_area() {
            return max_area;
        }

        public String getMax_price() {
            return max_price;
        }

        public String getClient_remarks() {
            return client_remarks;
        }

        public int getStatus() {
            return status;
        }

        public List<ContactsBean> getContacts() {
            return contacts;
        }

        public List<LookBuildingBean> getLook_building() {
            return look_building;
        }

        public List<ClientTracksBean> getClient_tracks() {
            return client_tracks;
        }

        public static class ContactsBean implements Serializable {
            private int id;
            /**
             * Each contact carries client_id in addition to its own id.
             */
            private int client_id;
            private String client_name;
            /**
             * client_phones is a list, so one contact can hold several numbers, or none.
             */
            private List<String> client_phones;
            private String client_remarks;
            private String client_avatar;
            private String hx_id;

            public int getId() {
                return id;
            }

            public int getClient_id() {
                return client_id;
            }

            public String getClient_name() {
                return client_name;
            }

            public List<String> getClient_phones() {
                return client_phones;
            }

            public String getClient_remarks() {
                return client_remarks;
            }

            public String getClient_avatar() {
                return client_avatar;
            }

            public String getHx_id() {
                return hx_id;
            }
        }

        public static class LookBuildingBean implements Serializable {
            private int id;
            private String look_building_name;
            private String channel_name;
            private String created_at;
            /**
             * int_content is declared as a String.
             */
            private String int_content;
            /**
             * look_rent lists units for this visit, each holding area, floor_num, floor and rent
             * as strings.
             */
            private List<LookRentBean> look_rent;

            public int getId() {
                return id;
            }

            public String getLook_building_name() {
                return look_building_name;
            }

            public String getChannel_name() {
                return channel_name;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getInt_content() {
                return int_content;
            }

            public List<LookRentBean> getLook_rent() {
                return look_rent;
            }

            public static class LookRentBean implements Serializable {
                private String area;
                private String floor_num;
                private String floor;
                private String rent;

                public String getArea() {
                    return area;
                }

                public String getFloor_num() {
                    return floor_num;
                }

                public String getFloor() {
                    return floor;
                }

                public String getRent() {
                    return rent;
                }
            }
        }

        /**
         * A follow-up record holds only its text content and its date string.
         */
        public static class ClientTracksBean implements Serializable {
            private String content;
            private String follow_date;

            public String getContent() {
                return content;
            }

            public String getFollow_date() {
                return follow_date;
            }
        }
    }
}

/*
 * Read-only holder for a customer detail response: data has a basic block with the customer's own
 * fields and a model list of sections, each with a header. Each section row carries fields for
 * several kinds of row, from a plain key and value to lists of rent lines, signing pairs and image
 * strings, plus a template_type int. Nothing has a setter, so every value arrives through
 * reflective filling.
 */
package com.caltedor.myapplication.ui.me.business.bean;

import java.util.List;

public class CustomerDetailsBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * basic and model are independent of each other, and either one stays null when its key is
     * absent.
     */
    public static class DataBeanX {
        private BasicBean basic;
        private List<ModelBean> model;

        public BasicBean getBasic() {
            return basic;
        }

        public List<ModelBean> getModel() {
            return model;
        }

        public static class ModelBean {
            private List<DataBean> data;
            private String header;

            public List<DataBean> getData() {
                return data;
            }

            public String getHeader() {
                return header;
            }

            /**
             * One row; any of its lists may be absent and then stays null, and template_type stays
             * 0 in that case, so a reader must check before use.
             */
            public static class DataBean {
                private String action;
                private String created_time;
                private String describe;
                /**
                 * Here image is a list of plain strings, unlike BasicDataBean, where images are
                 * wrapped in ImageBean.
                 */
                private List<String> image;
                private String key;
                private List<Rents1Bean> rents1;
                private List<Rents2Bean> rents2;
                private String show_name;
                private List<SigningBean> signing;
                private int template_type;
                private String value;

                public String getAction() {
                    return action;
                }

                public String getCreated_time() {
                    return created_time;
                }

                public String getDescribe() {
                    return describe;
                }

                public List<String> getImage() {
                    return image;
                }

                public String getKey() {
                    return key;
                }

                public List<Rents1Bean> getRents1() {
                    return rents1;
                }

                public List<Rents2Bean> getRents2() {
                    return rents2;
                }

                public String getShow_name() {
                    return show_name;
                }

                public List<SigningBean> getSigning() {
                    return signing;
                }

                public int getTemplate_type() {
                    return template_type;
                }

                public String getValue() {
                    return value;
                }

                /**
                 * A pair of strings, read as left and right.
                 */
                public static class Rents1Bean {
                    private String left;
                    private String right;

                    public String getLeft() {
                        return left;
                    }

                    public String getRight() {
                        return right;
                    }
                }

                /**
                 * Five String fields for each entry; floor and floor_number are distinct keys.
                 */
                public static class Rents2Bean {
                    private String area;
                    private String floor;
                    private String floor_number;
                    private String rent;
                    private String room_number;

                    public String getArea() {
                        return area;
                    }

                    public String getFloor() {
                        return floor;
                    }

                    public String getFloor_number() {
                        return floor_number;
                    }

                    public String getRent() {
                        return rent;
                    }

                    public String getRoom_number() {
                        return room_number;
                    }
                }

                /**
                 * A String key and value pair, unlike the int keys of the option beans.
                 */
                public static class SigningBean {
                    private String key;
                    private String value;

                    public String getKey() {
                        return key;
                    }

                    public String getValue() {
                        return value;
                    }
                }
            }
        }

        /**
         * Carries the same customer_name, customer_type, agent_name and agent_phone that
         * EditArchivesActivity reads through DetatilsBean, plus stage, building and contact data.
         */
        public static class BasicBean {
            /**
             * customer_type, building_id and stage are ints and stay 0 when absent; stage_text and
             * building_name are separate String fields.
             */
            private int customer_type;
            private List<Customers_contactsBean> customers_contacts;
            private String agent_name;
            private String agent_phone;
            private String stage_text;
            private String customer_name;
            private String building_name;
            private int building_id;
            private int stage;

            public int getCustomer_type() {
                return customer_type;
            }

            public List<Customers_contactsBean> getCustomers_contacts() {
                return customers_contacts;
            }

            public String getAgent_name() {
                return agent_name;
            }

            public String getAgent_phone() {
                return agent_phone;
            }

            public String getStage_text() {
                return stage_text;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getBuilding_name() {
                return building_name;
            }

            public int getBuilding_id() {
                return building_id;
            }

            public int getStage() {
                return stage;
            }

            /**
             * Contact entry with only a name and a phone; CreateBean has these two fields plus a
             * title, along with setters.
             */
            public static class Customers_contactsBean {
                private String contacts_name;
                private String contacts_phone;

                public String getContacts_name() {
                    return contacts_name;
                }

                public String getContacts_phone() {
                    return contacts_phone;
                }
            }
        }
    }
}

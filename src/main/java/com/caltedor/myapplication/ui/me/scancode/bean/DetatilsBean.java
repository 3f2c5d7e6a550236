/*
 * Holds a nested tree of read-only values: a top-level holder wraps one DataBeanX, which carries a
 * BasicBean of single values, a company_id and a list of ModelBean sections. Each section has a
 * header, an int type, key/value DataBean rows and a ServiceBean that splits entries into an agent
 * list and a developer list. All fields are private. The only assignments in these classes are the
 * two setOn_off methods, so every other value has to be put in by code outside them, such as
 * reflection. Until then, object and list fields read as null and int fields as 0, so a chain like
 * getData().getModel().get(0).getService().getDeveloper() needs a null check at each link.
 */
package com.caltedor.myapplication.ui.me.scancode.bean;

import java.util.List;

/**
 * Its only content is data, so getData() returns null until something outside the class fills the
 * private field.
 */
public class DetatilsBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Payload of the holder. Not to be confused with ModelBean.DataBean, which is a plain
     * key/value pair.
     */
    public static class DataBeanX {
        private BasicBean basic;
        /**
         * Entries keep whatever order the list was filled in; nothing here sorts, filters or
         * deduplicates them.
         */
        private List<ModelBean> model;
        /**
         * An int, so an absent value reads as 0 and cannot be told apart from a real 0.
         */
        private int company_id;

        public BasicBean getBasic() {
            return basic;
        }

        public List<ModelBean> getModel() {
            return model;
        }

        public int getCompany_id() {
            return company_id;
        }

        /**
         * One section of the detail. Nothing here enforces which of data, header, type or service
         * a section fills, so callers should expect any object or list among them to be null.
         */
        public static class ModelBean {
            private List<DataBean> data;
            private String header;
            /**
             * Plain int with no range check; any value, including 0 for an unset field, is passed
             * through unchanged.
             */
            private int type;
            private ServiceBean service;

            public List<DataBean> getData() {
                return data;
            }

            public String getHeader() {
                return header;
            }

            public int getType() {
                return type;
            }

            public ServiceBean getService() {
                return service;
            }

            /**
             * Same shape as DevBean.SigningBean and IntBean.SigningBean, but the three are
             * separate types, so an instance of one cannot be passed where another is expected.
             */
            public static class DataBean {
                private String key;
                private String value;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }
            }

            /**
             * The agent and developer element types have identical fields but are unrelated
             * classes, so a method written for one cannot accept the other.
             */
            public static class ServiceBean {
                /**
                 * Inside ServiceBean the simple name IntBean resolves to ServiceBean.IntBean
                 * below, which shadows ModelBean.IntBean, so agent entries carry the full set of
                 * fields.
                 */
                private List<IntBean> agent;
                private List<DevBean> developer;

                public List<IntBean> getAgent() {
                    return agent;
                }

                public List<DevBean> getDeveloper() {
                    return developer;
                }

                /**
                 * One developer entry. Inside DevBean the names Rents1Bean, Rents2Bean and
                 * SigningBean refer to its own nested types, not to the same-named types inside
                 * IntBean.
                 */
                public static class DevBean {
                    private String action;
                    private String created_time;
                    private String describe;
                    private List<String> image;
                    /**
                     * The only DevBean field with a setter, so it is the one value callers can
                     * change after the object is filled; the change affects this object alone.
                     */
                    private int on_off;
                    /**
                     * rents1 rows hold a left/right string pair; rents2 rows hold floor, room and
                     * rent details, all as strings.
                     */
                    private List<Rents1Bean> rents1;
                    private List<Rents2Bean> rents2;
                    private String show_name;
                    private List<SigningBean> signing;
                    private String synchronization;
                    private int template_type;
                    private int id;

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

                    public int getOn_off() {
                        return on_off;
                    }

                    /**
                     * Stores the value as given with no range check; for example, setOn_off(5)
                     * makes getOn_off() return 5.
                     */
                    public void setOn_off(int on_off) {
                        this.on_off = on_off;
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

                    public String getSynchronization() {
                        return synchronization;
                    }

                    public int getTemplate_type() {
                        return template_type;
                    }

                    public int getId() {
                        return id;
                    }

                    /**
                     * left and right are plain strings; nothing here pairs, orders or validates
                     * them.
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
                     * Every field is a String, including area and rent, so sorting or summing them
                     * needs parsing by the caller, and a non-numeric value fails there, not here.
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
                     * Key/value strings with no uniqueness rule; duplicate keys in the signing
                     * list are kept as given.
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

                /**
                 * Agent entry, field for field the same as DevBean, with its own copies of the
                 * three nested types. A field added to one of the two must be repeated in the
                 * other to keep agent and developer entries alike.
                 */
                public static class IntBean {
                    private String action;
                    private String created_time;
                    private String describe;
                    private List<String> image;
                    private int on_off;
                    private List<Rents1Bean> rents1;
                    private List<Rents2Bean> rents2;
                    private String show_name;
                    private List<SigningBean> signing;
                    private String synchronization;
                    private int template_type;
                    private int id;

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

                    public int getOn_off() {
                        return on_off;
                    }

                    /**
                     * Behaves like DevBean.setOn_off but on this object only; the two kinds of
                     * entry share no state.
                     */
                    public void setOn_off(int on_off) {
                        this.on_off = on_off;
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

                    public String getSynchronization() {
                        return synchronization;
                    }

                    public int getTemplate_type() {
                        return template_type;
                    }

                    public int getId() {
                        return id;
                    }

                    /**
                     * Separate type from DevBean.Rents1Bean despite the same fields.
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
                     * Separate type from DevBean.Rents2Bean; every value is again a string that
                     * callers must parse for numeric use.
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
                     * Separate type from DevBean.SigningBean and ModelBean.DataBean, though all
                     * hold a key and a value.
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
             * Has no fields or methods, so an instance carries no data.
             */
            public static class IntBean {
            }
        }

        /**
         * Phone numbers are held as strings, so leading zeros or plus signs are kept.
         * customer_type, stage and building_id are ints that read 0 when absent.
         */
        public static class BasicBean {
            private int customer_type;
            private String receptionist;
            private String receptionist_phone;
            private String agent_name;
            private String agent_phone;
            private int stage;
            private String building_name;
            /**
             * Timestamp kept as a string; no parsing or format check happens here.
             */
            private String created_at;
            private String customer_name;
            private int building_id;

            public int getCustomer_type() {
                return customer_type;
            }

            public String getReceptionist() {
                return receptionist;
            }

            public String getReceptionist_phone() {
                return receptionist_phone;
            }

            public String getAgent_name() {
                return agent_name;
            }

            public String getAgent_phone() {
                return agent_phone;
            }

            public int getStage() {
                return stage;
            }

            public String getBuilding_name() {
                return building_name;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public int getBuilding_id() {
                return building_id;
            }
        }
    }
}

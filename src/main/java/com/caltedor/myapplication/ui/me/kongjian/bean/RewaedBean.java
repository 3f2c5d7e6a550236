/*
 * Holds a list under data. Each entry has an id, name, thumb_img, a commissionWriting string and a
 * commission block. That block holds five parts (commission, deal, personal_reward, red_envelopes
 * and supplementary_rewards), each with the same type, unit and value fields but declared as its
 * own class. No class here has setters.
 */
package com.caltedor.myapplication.ui.me.kongjian.bean;

import java.util.List;

public class RewaedBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The innermost commission part is reached as data[i].commission.commission. The outer
         * holder is CommissionBeanX and the inner one CommissionBean, so both levels have distinct
         * type names.
         */
        private CommissionBeanX commission;
        private String commissionWriting;
        private int id;
        private String name;
        private String thumb_img;

        public CommissionBeanX getCommission() {
            return commission;
        }

        public String getCommissionWriting() {
            return commissionWriting;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumb_img() {
            return thumb_img;
        }

        /**
         * Each of the five parts is null when nothing set it, so check a getter's result before
         * reading type, unit or value.
         */
        public static class CommissionBeanX {
            private CommissionBean commission;
            private DealBean deal;
            private PersonalRewardBean personal_reward;
            private RedEnvelopesBean red_envelopes;
            private SupplementaryRewardsBean supplementary_rewards;

            public CommissionBean getCommission() {
                return commission;
            }

            public DealBean getDeal() {
                return deal;
            }

            public PersonalRewardBean getPersonal_reward() {
                return personal_reward;
            }

            public RedEnvelopesBean getRed_envelopes() {
                return red_envelopes;
            }

            public SupplementaryRewardsBean getSupplementary_rewards() {
                return supplementary_rewards;
            }

            /**
             * value is a String paired with a separate unit String, so any arithmetic has to parse
             * it first. type is an int that is 0 when unset.
             */
            public static class CommissionBean {
                private int type;
                private String unit;
                private String value;

                public int getType() {
                    return type;
                }

                public String getUnit() {
                    return unit;
                }

                public String getValue() {
                    return value;
                }
            }

            /**
             * Same fields as CommissionBean, but a separate type. Code that treats the five parts
             * alike has to handle each class on its own or copy the fields out.
             */
            public static class DealBean {
                private int type;
                private String unit;
                private String value;

                public int getType() {
                    return type;
                }

                public String getUnit() {
                    return unit;
                }

                public String getValue() {
                    return value;
                }
            }

            /**
             * Same type, unit and value shape as the other four parts. It is bound to the
             * personal_reward key through its field name in CommissionBeanX.
             */
            public static class PersonalRewardBean {
                private int type;
                private String unit;
                private String value;

                public int getType() {
                    return type;
                }

                public String getUnit() {
                    return unit;
                }

                public String getValue() {
                    return value;
                }
            }

            /**
             * Same shape again. Its field name in CommissionBeanX is red_envelopes.
             */
            public static class RedEnvelopesBean {
                private int type;
                private String unit;
                private String value;

                public int getType() {
                    return type;
                }

                public String getUnit() {
                    return unit;
                }

                public String getValue() {
                    return value;
                }
            }

            /**
             * Last of the five parts, read through getSupplementary_rewards. Like the others, its
             * value and unit are Strings and its type defaults to 0.
             */
            public static class SupplementaryRewardsBean {
                private int type;
                private String unit;
                private String value;

                public int getType() {
                    return type;
                }

                public String getUnit() {
                    return unit;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}

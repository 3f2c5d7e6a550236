/*
 * Models a client together with the channel that brought them and the client's approval trail.
 * DataBean holds the client and channel fields plus client_trials. Each ClientTrialsBean is one
 * trial with its date, type, user, attached file strings and a list of TrailList steps. Java
 * serialization needs every object reachable from the root to be serializable, so every class here
 * implements Serializable and the whole tree can be written into a Bundle or Intent.
 */
package com.caltedor.myapplication.ui.factory.customer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 客户信息和报备审批记录
 */
public class CustomerInfoBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String client_name;
        private String channel_name;
        private String channel_company_name;
        private String channel_phone;
        private List<ClientTrialsBean> client_trials;

        public int getId() {
            return id;
        }

        public String getClient_name() {
            return client_name;
        }

        public String getChannel_name() {
            return channel_name;
        }

        public String getChannel_company_name() {
            return channel_company_name;
        }

        public String getChannel_phone() {
            return channel_phone;
        }

        public List<ClientTrialsBean> getClient_trials() {
            return client_trials;
        }

        public static class ClientTrialsBean implements Serializable {
            private String trial_date;
            private String trial_type_name;
            private String trial_user_name;
            /**
             * files is a plain list of strings, kept as sent.
             */
            private List<String> files;
            private List<TrailList> trial_lists;

            public String getTrial_date() {
                return trial_date;
            }

            public String getTrial_type_name() {
                return trial_type_name;
            }

            public String getTrial_user_name() {
                return trial_user_name;
            }

            public List<String> getFiles() {
                return files;
            }

            public List<TrailList> getTrial_lists() {
                return trial_lists;
            }
        }

        /**
         * TrailList is nested in DataBean beside ClientTrialsBean, not inside it, so its qualified
         * name is CustomerInfoBean.DataBean.TrailList.
         */
        public static class TrailList implements Serializable {
            private String trial_name;
            private String trial_status;
            private String trial_date;

            public String getTrial_name() {
                return trial_name;
            }

            public String getTrial_status() {
                return trial_status;
            }

            public String getTrial_date() {
                return trial_date;
            }
        }
    }
}

/*
 * Models the developer-side client list. data wraps a list of ClientsBean rows, each a client with
 * the name, company and phone of its channel.
 */
package com.caltedor.myapplication.ui.factory.customer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 开发商客户管理列表：客户和带看渠道
 */
public class CustomerManagerBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ClientsBean> clients;

        public List<ClientsBean> getClients() {
            return clients;
        }

        /**
         * Only ClientsBean is Serializable, so a single row can travel in an Intent while the
         * outer wrapper and DataBean cannot.
         */
        public static class ClientsBean implements Serializable {
            private int id;
            private String client_name;
            private String channel_name;
            private String channel_company_name;
            private String channel_phone;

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

            @Override
            public String toString() {
                // Prints only the id, client name and channel name; the company and phone are left
                // out.
                return "ClientsBean{id=" + id + ", client_name='" + client_name + "', channel_name='" + channel_name + "'}";
            }
        }
    }
}

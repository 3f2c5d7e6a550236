/*
 * Holds the parsed client list response. data wraps a list of ClientsBean rows, which
 * CustomerListFragment fills through Gson's fromJson and passes to its list adapter.
 */
package com.caltedor.myapplication.ui.factory.customer.bean;

import java.util.List;

/**
 * 客户列表 (clientList)
 */
public class ClientListBean {
    /**
     * Field names match the snake_case JSON keys. A key missing from the response leaves its field
     * at null or 0, so getData and getClients may return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ClientsBean> clients;

        public List<ClientsBean> getClients() {
            return clients;
        }

        public static class ClientsBean {
            private int id;
            private String client_name;
            /**
             * Area and price arrive as text and are not parsed into numbers here.
             */
            private String max_area;
            private String max_price;
            private int take_num;
            private int status;
            private String created_at;
            private String updated_at;
            /**
             * select is the only field with a setter, so it is the one value callers can change
             * after parsing.
             */
            private int select;

            public int getId() {
                return id;
            }

            public String getClient_name() {
                return client_name;
            }

            public String getMax_area() {
                return max_area;
            }

            public String getMax_price() {
                return max_price;
            }

            public int getTake_num() {
                return take_num;
            }

            public int getStatus() {
                return status;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public int getSelect() {
                return select;
            }

            public void setSelect(int select) {
                this.select = select;
            }
        }
    }
}

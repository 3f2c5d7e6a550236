/*
 * Holds a response made of an int status, a message and a list of DataBean records. Each record
 * keeps ids, names, timestamps and phone numbers as raw values, with no parsing or checks. The
 * getters hand back the stored references, so a caller that changes a returned list changes the
 * bean.
 */
package com.caltedor.myapplication.ui.factory.customer.bean;

import java.util.List;

public class TakeBean {

    /**
     * Stored as a raw int; this class gives no meaning to any particular value.
     */
    private int status;
    private String msg;
    /**
     * Stays null until setData is called, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A single record in the data list; all of its fields are plain values with getters and
     * setters.
     */
    public static class DataBean {

        private int id;
        /**
         * The dev_* and int_* id pairs are kept separate and are never compared or combined here.
         */
        private int dev_id;
        private int dev_company_id;
        private int int_id;
        private int dev_client_id;
        private int int_client_id;
        /**
         * Both timestamps stay as unparsed strings; converting them to dates is left to the
         * caller.
         */
        private String created_at;
        private String updated_at;
        private String reception_name;
        private String look_building_name;
        private String client_name;
        /**
         * An int rather than a boolean; this class defines no meaning for its values.
         */
        private int is_relation;
        private String hx_id;
        /**
         * A list, so one record can carry several phone numbers; it is null if it was never set.
         */
        private List<String> reception_phone;

        public int getId() {
            return id;
        }

        public List<String> getReception_phone() {
            return reception_phone;
        }

        public void setReception_phone(List<String> reception_phone) {
            this.reception_phone = reception_phone;
        }

        public String getHx_id() {
            return hx_id;
        }

        public void setHx_id(String hx_id) {
            this.hx_id = hx_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDev_id() {
            return dev_id;
        }

        public void setDev_id(int dev_id) {
            this.dev_id = dev_id;
        }

        public int getDev_company_id() {
            return dev_company_id;
        }

        public void setDev_company_id(int dev_company_id) {
            this.dev_company_id = dev_company_id;
        }

        public int getInt_id() {
            return int_id;
        }

        public void setInt_id(int int_id) {
            this.int_id = int_id;
        }

        public int getDev_client_id() {
            return dev_client_id;
        }

        public void setDev_client_id(int dev_client_id) {
            this.dev_client_id = dev_client_id;
        }

        public int getInt_client_id() {
            return int_client_id;
        }

        public void setInt_client_id(int int_client_id) {
            this.int_client_id = int_client_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public String getReception_name() {
            return reception_name;
        }

        public void setReception_name(String reception_name) {
            this.reception_name = reception_name;
        }

        public String getLook_building_name() {
            return look_building_name;
        }

        public void setLook_building_name(String look_building_name) {
            this.look_building_name = look_building_name;
        }

        public String getClient_name() {
            return client_name;
        }

        public void setClient_name(String client_name) {
            this.client_name = client_name;
        }

        public int getIs_relation() {
            return is_relation;
        }

        public void setIs_relation(int is_relation) {
            this.is_relation = is_relation;
        }
    }
}

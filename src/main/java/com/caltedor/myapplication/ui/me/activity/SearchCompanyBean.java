/*
 * Read-only model of a company search reply: a status and data.companies, where each entry has an
 * id and a name. MyComPanyAdapter shows these entries.
 */
package com.caltedor.myapplication.ui.me.activity;

import java.util.List;

public class SearchCompanyBean {
    private DataBean data;
    /**
     * A missing status reads as 0, never 200.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        /**
         * null when the key is absent; an empty array gives an empty list.
         */
        private List<CompaniesBean> companies;

        public List<CompaniesBean> getCompanies() {
            return companies;
        }

        public static class CompaniesBean {
            private int company_id;
            private String company_name;

            public int getCompany_id() {
                return company_id;
            }

            public String getCompany_name() {
                return company_name;
            }
        }
    }
}

/*
 * Holder for a status code and a list of tasks. Each task has a district, a landmark, a project
 * name, a remaining-time string, a status, an int task_id and a worth string.
 */
package com.caltedor.myapplication.ui.me.bean;

import java.util.List;

public class TaskListBean {
    private List<DataBean> data;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String district;
        private String landmark;
        private String project_name;
        /**
         * residueTime and worth are strings, so any countdown or sum needs parsing by the caller.
         */
        private String residueTime;
        private int status;
        private int task_id;
        private String worth;

        public String getDistrict() {
            return district;
        }

        public String getLandmark() {
            return landmark;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getResidueTime() {
            return residueTime;
        }

        public int getStatus() {
            return status;
        }

        public int getTask_id() {
            return task_id;
        }

        public String getWorth() {
            return worth;
        }
    }
}

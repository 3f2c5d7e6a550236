/*
 * Holds a single data object with a user part, which carries a real name, and a list of team
 * entries, each with an id, status, sync flag and username. There are no setters in any class
 * here, so values can only be filled by something that writes fields directly, such as a
 * reflection-based JSON parser.
 */
package com.caltedor.myapplication.ui.me.groupmanager.ktbean;

import java.util.List;

public class RightSettingBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * user and team are null when nothing set them, so check them before use.
     */
    public static class DataBean {
        private UserBean user;
        private List<TeamBean> team;

        public UserBean getUser() {
            return user;
        }

        public List<TeamBean> getTeam() {
            return team;
        }

        public static class UserBean {
            private String real_name;

            public String getReal_name() {
                return real_name;
            }
        }

        /**
         * int fields start at 0, so a status or sync of 0 looks the same as a missing value.
         */
        public static class TeamBean {
            private int id;
            private int status;
            private int sync;
            private String username;

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public int getSync() {
                return sync;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}

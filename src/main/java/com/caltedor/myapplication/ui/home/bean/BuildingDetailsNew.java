/*
 * Holds a building id and a statistics list under a single data object; every nested type
 * implements Serializable, so the whole object graph can pass through Java serialization.
 */
package com.caltedor.myapplication.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class BuildingDetailsNew implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private BuildingBean building;
        /**
         * Returned as stored, so callers get the same list object; it is null until something
         * assigns it.
         */
        private List<StatisticsBean> statistics;

        public BuildingBean getBuilding() {
            return building;
        }

        public List<StatisticsBean> getStatistics() {
            return statistics;
        }

        public static class BuildingBean implements Serializable {
            private int id;

            public int getId() {
                return id;
            }
        }

        public static class StatisticsBean implements Serializable {

            public static class DatasBean implements Serializable {

                public static class RentBean implements Serializable {

                    public static class ImageBean implements Serializable {
                    }
                }
            }
        }
    }
}

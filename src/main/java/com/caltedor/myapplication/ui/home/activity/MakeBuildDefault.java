/*
 * Models a tree of search options: under data sit a position block of districts with their
 * landmarks, train lines with their stations, and distance choices, plus plain string lists and
 * payment pairs of an int key and a String value. Getters return their fields themselves, not
 * copies, so editing a returned list edits this object. Fields stay null, 0 or false until set.
 * The only setters are the checked flags on landmarks and stations, which are the one state a
 * caller can change after the tree is filled.
 */
package com.caltedor.myapplication.ui.home.activity;

import java.util.List;

public class MakeBuildDefault {
    /**
     * Root of the tree and null until set, so a chain such as
     * getData().getPosition().getDistricts() needs every level present.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Groups the three location dimensions; each of its lists can be null on its own,
         * independent of the others.
         */
        private PositionBean position;
        private List<String> buildingType;
        private List<String> areaSearch;
        private List<String> apartmentAreaSearch;
        private List<String> officeRentSearch;
        private List<String> rentSearch;
        private List<String> sellRentSearch;
        private List<String> stationRentSearch;
        private List<String> projectType;
        private List<String> rentSort;
        /**
         * Unlike the bare string lists above, each payment entry pairs an int key with a String
         * value.
         */
        private List<PaymentBean> payment;

        public PositionBean getPosition() {
            return position;
        }

        public List<String> getBuildingType() {
            return buildingType;
        }

        public List<String> getAreaSearch() {
            return areaSearch;
        }

        public List<String> getApartmentAreaSearch() {
            return apartmentAreaSearch;
        }

        public List<String> getOfficeRentSearch() {
            return officeRentSearch;
        }

        public List<String> getRentSearch() {
            return rentSearch;
        }

        public List<String> getSellRentSearch() {
            return sellRentSearch;
        }

        public List<String> getStationRentSearch() {
            return stationRentSearch;
        }

        public List<String> getProjectType() {
            return projectType;
        }

        public List<String> getRentSort() {
            return rentSort;
        }

        public List<PaymentBean> getPayment() {
            return payment;
        }

        public static class PositionBean {
            private List<DistrictsBean> districts;
            private List<TrainLinesBean> trainLines;
            private List<DistanceBean> distance;

            public List<DistrictsBean> getDistricts() {
                return districts;
            }

            public List<TrainLinesBean> getTrainLines() {
                return trainLines;
            }

            public List<DistanceBean> getDistance() {
                return distance;
            }

            public static class DistrictsBean {
                /**
                 * This id is a String while a landmark's district_id is an int, so linking a
                 * landmark to its district needs a conversion such as Integer.parseInt(id).
                 */
                private String id;
                private String district_name;
                private List<LandmarksBean> landmarks;

                public String getId() {
                    return id;
                }

                public String getDistrict_name() {
                    return district_name;
                }

                public List<LandmarksBean> getLandmarks() {
                    return landmarks;
                }

                /**
                 * checked is the only field here with a setter; it starts false, so a freshly
                 * filled tree has every landmark unchecked until a caller sets it.
                 */
                public static class LandmarksBean {
                    private String id;
                    private int district_id;
                    private String landmark_name;
                    private boolean checked;

                    public String getId() {
                        return id;
                    }

                    public int getDistrict_id() {
                        return district_id;
                    }

                    public String getLandmark_name() {
                        return landmark_name;
                    }

                    public void setChecked(boolean checked) {
                        this.checked = checked;
                    }

                    public boolean isChecked() {
                        return checked;
                    }
                }
            }

            public static class TrainLinesBean {
                /**
                 * A line's id is a String while each station's train_id is an int, so matching
                 * stations to their line needs a conversion.
                 */
                private String id;
                private String line_name;
                private List<TrainStationBean> train_station;

                public String getId() {
                    return id;
                }

                public String getLine_name() {
                    return line_name;
                }

                public List<TrainStationBean> getTrain_station() {
                    return train_station;
                }

                /**
                 * Works like LandmarksBean: only checked can change and it defaults to false, but
                 * here both id and train_id are ints.
                 */
                public static class TrainStationBean {
                    private int id;
                    private int train_id;
                    private String station_name;
                    private boolean checked;

                    public int getId() {
                        return id;
                    }

                    public int getTrain_id() {
                        return train_id;
                    }

                    public String getStation_name() {
                        return station_name;
                    }

                    public void setChecked(boolean checked) {
                        this.checked = checked;
                    }

                    public boolean isChecked() {
                        return checked;
                    }
                }
            }

            public static class DistanceBean {
                /**
                 * Held as a String, so any numeric comparison or sorting must parse it first.
                 */
                private String distance;

                public String getDistance() {
                    return distance;
                }
            }
        }

        public static class PaymentBean {
            /**
             * key defaults to 0 when unset, so a key of 0 cannot be told apart from a missing one.
             */
            private int key;
            private String value;

            public int getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}

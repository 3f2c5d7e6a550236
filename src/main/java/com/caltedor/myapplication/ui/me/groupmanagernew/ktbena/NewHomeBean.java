/*
 * Holds a list of buildings under data, each with an int id, a name and a select flag.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew.ktbena;

import java.util.List;

public class NewHomeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BuildingsBean> buildings;

        public List<BuildingsBean> getBuildings() {
            return buildings;
        }

        public static class BuildingsBean {
            private int id;
            private String name;
            /**
             * select is the only field with a setter, so it can be flipped on a parsed building
             * without rebuilding the list. It starts false unless the input supplies it.
             */
            private boolean select;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}

/*
 * Declares only empty nested types, with no fields or methods in any of them.
 */
package com.caltedor.myapplication.ui.me.kongjian.bean;

public class NewHomeKBean {

    public static class DataBean {

        public static class BuildingsBean {
        }
    }
}

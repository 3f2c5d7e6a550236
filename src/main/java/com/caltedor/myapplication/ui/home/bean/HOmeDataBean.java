/*
 * The outer types hold no fields and only enclose DynamicBean, which exposes a content String and
 * a head_img String through getters.
 */
package com.caltedor.myapplication.ui.home.bean;

public class HOmeDataBean {

    public static class DataBean {

        public static class DynamicBean {
            private String content;
            private String head_img;

            public String getContent() {
                return content;
            }

            public String getHead_img() {
                return head_img;
            }
        }
    }
}

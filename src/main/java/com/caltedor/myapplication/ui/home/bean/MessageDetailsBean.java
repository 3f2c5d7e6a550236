/*
 * Read-only tree of message records. The top-level list holds DataBean entries, each with an int
 * type, a creation-time string and one nested MessageBean carrying url, message, pic, title and
 * type strings. No setters exist, so the private fields can only be filled from inside these
 * classes or by reflection.
 */
package com.caltedor.myapplication.ui.home.bean;

import java.util.List;

public class MessageDetailsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        private String created_at;
        private MessageBean message;

        public int getType() {
            return type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public MessageBean getMessage() {
            return message;
        }

        public static class MessageBean {
            /**
             * Unlike DataBean.type, which is an int, this type is a String, and the two are
             * separate fields.
             */
            private String type;
            private String url;
            private String message;
            private String pic;
            private String title;
            private String type_value;

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getMessage() {
                return message;
            }

            public String getPic() {
                return pic;
            }

            public String getTitle() {
                return title;
            }

            public String getType_value() {
                return type_value;
            }
        }
    }
}

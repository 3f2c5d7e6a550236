/*
 * Reads quiz questions with their four answers, the right answer and counters from a response
 * whose data is a list rather than an object. Only select has a setter, so it is the one field the
 * app changes after parsing; every other field stays as parsed.
 */
package com.caltedor.myapplication.livek.bean;

import java.util.List;

/**
 * The live's quiz questions (selectQuesList); select is the row chosen on screen.
 */
public class SelectQuesListKBean {
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String question;
        private String answer1;
        private String answer2;
        private String answer3;
        private String answer4;
        /**
         * This is numeric here. Which of answer1 to answer4 it points to, and whether counting
         * starts at 0 or 1, is not fixed by this class.
         */
        private int right_answer;
        private int answer_num;
        private int times;
        private String worth;
        /**
         * It is kept as text, so any check against it compares strings, not numbers.
         */
        private String hasChose;
        /**
         * It is false after parsing unless the response sets it. setSelect changes only this row,
         * so keeping a single selection across the list is up to the caller.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public String getAnswer1() {
            return answer1;
        }

        public String getAnswer2() {
            return answer2;
        }

        public String getAnswer3() {
            return answer3;
        }

        public String getAnswer4() {
            return answer4;
        }

        public int getRight_answer() {
            return right_answer;
        }

        public int getAnswer_num() {
            return answer_num;
        }

        public int getTimes() {
            return times;
        }

        public String getWorth() {
            return worth;
        }

        public String getHasChose() {
            return hasChose;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}

/*
 * Write-only holder for one question: it has setters and no getters, so its values leave the
 * object only through serialization, which reads the private fields directly.
 */
package com.caltedor.myapplication.livek.bean;

/**
 * One quiz question with four answers, sent as JSON to setQues / upQues.
 */
public class QuesKBean {
    private String question;
    private String answer1;
    private String answer2;
    private String answer3;
    private String answer4;
    /**
     * This is a string here, while the question list read back from the server carries
     * right_answer as an int.
     */
    private String right_answer;

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setAnswer1(String answer1) {
        this.answer1 = answer1;
    }

    public void setAnswer2(String answer2) {
        this.answer2 = answer2;
    }

    public void setAnswer3(String answer3) {
        this.answer3 = answer3;
    }

    public void setAnswer4(String answer4) {
        this.answer4 = answer4;
    }

    public void setRight_answer(String right_answer) {
        this.right_answer = right_answer;
    }
}

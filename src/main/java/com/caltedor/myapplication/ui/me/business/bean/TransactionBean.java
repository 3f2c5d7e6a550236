/*
 * A mutable holder of ten String fields, each with a paired getter and setter and no validation.
 * Dates and money amounts stay as unparsed text, and any field reads as null until its setter has
 * run.
 */
package com.caltedor.myapplication.ui.me.business.bean;

/**
 * 交易信息实体类
 */
public class TransactionBean {
    /**
     * 合同签订日期
     */
    private String contract_date;
    /**
     * 合同期限开始
     */

    private String contract_period_start;
    /**
     * 合同期限结束
     */
    private String contract_period_end;
    /**
     * 定金
     */
    private String deposit;
    /**
     * 付款方式
     */
    private String payment_method;
    /**
     * 首期约定付款日期
     */
    private String first_payment_date;
    /**
     * 首期约定付款金额（元）
     */
    private String first_payment_money;
    /**
     * 首期约定免租
     */
    private String free_period;
    /**
     * 日租金
     */
    private String daily_rent;
    /**
     * 年租金
     */
    private String annual_rent;


    /**
     * No default is assigned, so this returns null until setContract_date is called.
     */
    public String getContract_date() {
        return contract_date;
    }

    public void setContract_date(String contract_date) {
        this.contract_date = contract_date;
    }

    /**
     * The start and end are set separately and never compared here, so an end earlier than the
     * start is accepted as is.
     */
    public String getContract_period_start() {
        return contract_period_start;
    }

    public void setContract_period_start(String contract_period_start) {
        this.contract_period_start = contract_period_start;
    }

    public String getContract_period_end() {
        return contract_period_end;
    }

    public void setContract_period_end(String contract_period_end) {
        this.contract_period_end = contract_period_end;
    }

    public String getDeposit() {
        return deposit;
    }

    /**
     * The deposit is stored as text; a caller that needs a number must parse it and handle null or
     * non-numeric input.
     */
    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public String getFirst_payment_date() {
        return first_payment_date;
    }

    public void setFirst_payment_date(String first_payment_date) {
        this.first_payment_date = first_payment_date;
    }

    /**
     * The amount is kept as a String, so any sum or comparison is the caller's job after parsing.
     */
    public String getFirst_payment_money() {
        return first_payment_money;
    }

    public void setFirst_payment_money(String first_payment_money) {
        this.first_payment_money = first_payment_money;
    }

    public String getFree_period() {
        return free_period;
    }

    public void setFree_period(String free_period) {
        this.free_period = free_period;
    }

    /**
     * Daily and annual rent are stored independently; nothing in this class keeps one consistent
     * with the other.
     */
    public String getDaily_rent() {
        return daily_rent;
    }

    public void setDaily_rent(String daily_rent) {
        this.daily_rent = daily_rent;
    }

    public String getAnnual_rent() {
        return annual_rent;
    }

    public void setAnnual_rent(String annual_rent) {
        this.annual_rent = annual_rent;
    }
}

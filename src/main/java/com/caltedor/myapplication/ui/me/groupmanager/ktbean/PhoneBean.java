/*
 * Holds one phone entry: the phone string and an isdelet flag, which start as null and false.
 */
package com.caltedor.myapplication.ui.me.groupmanager.ktbean;

public class PhoneBean {
    private boolean isdelet;
    private String phone;


    public boolean isIsdelet() {
        return isdelet;
    }

    public void setIsdelet(boolean isdelet) {
        this.isdelet = isdelet;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

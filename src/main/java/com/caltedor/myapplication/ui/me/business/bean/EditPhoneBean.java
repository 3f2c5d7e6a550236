/*
 * Mutable holder for one contact's name, phone and title plus an add flag; each field is read and
 * written only through its plain getter and setter, and nothing here checks or converts the
 * values.
 */
package com.caltedor.myapplication.ui.me.business.bean;

public class EditPhoneBean {
    private String contacts_name;
    private String contacts_phone;
    private String contacts_title;
    /**
     * Starts false until setAdd(true) is called, while the three strings start null.
     */
    private boolean add;

    public String getContacts_name() {
        return contacts_name;
    }

    public void setContacts_name(String contacts_name) {
        this.contacts_name = contacts_name;
    }

    public String getContacts_phone() {
        return contacts_phone;
    }

    public void setContacts_phone(String contacts_phone) {
        this.contacts_phone = contacts_phone;
    }

    public String getContacts_title() {
        return contacts_title;
    }

    public void setContacts_title(String contacts_title) {
        this.contacts_title = contacts_title;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}

/*
 * Mutable record of a prompt type, name, phone and add flag, read and written only through plain
 * accessors.
 */
package com.caltedor.myapplication.ui.me.business.bean;

public class VisitBean {
    /**
     * promptType is a raw int with no range check, and it reads 0 until set.
     */
    private int promptType;
    private String name;
    private boolean add;
    private String phone;

    public int getPromptType() {
        return promptType;
    }

    public void setPromptType(int promptType) {
        this.promptType = promptType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

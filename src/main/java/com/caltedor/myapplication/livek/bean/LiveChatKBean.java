/*
 * Carries one chat message as a Parcelable, so lists of messages can be put into a Bundle or
 * Intent and rebuilt on the other side. It holds the sender name, content, avatar, uid, red-packet
 * fields, phone and recipient. writeToParcel writes the eight strings in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.caltedor.myapplication.livek.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveChatKBean implements Parcelable {

    /**
     * name : Aa
     * content : aa
     * vatar:头像
     * uid:用户uid
     * moneyType:是否抽红包
     * moneyId:,红包id
     * phone:手机号
     *
     */

    private String name;
    private String content;
    private String vatar;
    private String uid;
    private String moneyType;
    private String moneyId;
    private String phone;
    /**
     * toWho has no entry in the field notes above; it is parceled like the others, as the last
     * string.
     */
    private String toWho;

    public LiveChatKBean() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; moving or adding a field on
     * one side only shifts every later value into the wrong field.
     */
    protected LiveChatKBean(Parcel in) {
        name = in.readString();
        content = in.readString();
        vatar = in.readString();
        uid = in.readString();
        moneyType = in.readString();
        moneyId = in.readString();
        phone = in.readString();
        toWho = in.readString();
    }

    /**
     * Android looks this field up by name to rebuild instances, for example when the chat history
     * fragment calls getParcelableArrayList. newArray only allocates an empty array of the
     * requested size.
     */
    public static final Creator<LiveChatKBean> CREATOR = new Creator<LiveChatKBean>() {
        @Override
        public LiveChatKBean createFromParcel(Parcel in) {
            return new LiveChatKBean(in);
        }

        @Override
        public LiveChatKBean[] newArray(int size) {
            return new LiveChatKBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVatar() {
        return vatar;
    }

    public void setVatar(String vatar) {
        this.vatar = vatar;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public String getMoneyId() {
        return moneyId;
    }

    public void setMoneyId(String moneyId) {
        this.moneyId = moneyId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToWho() {
        return toWho;
    }

    public void setToWho(String toWho) {
        this.toWho = toWho;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(content);
        dest.writeString(vatar);
        dest.writeString(uid);
        dest.writeString(moneyType);
        dest.writeString(moneyId);
        dest.writeString(phone);
        dest.writeString(toWho);
    }
}

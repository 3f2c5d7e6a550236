/*
 * Holds one chat message: the sender's name, uid, avatar and phone, the message content, whether
 * the sender is the host, and for a reward its type, id and recipient. It can be passed through a
 * Parcel. writeToParcel writes the boolean as a byte followed by eight strings, and the Parcel
 * constructor reads them back in that same order. The two lists must change together, or every
 * field after the first mismatch receives another field's value.
 */
package com.caltedor.myapplication.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plain getters and setters over nine fields. Nothing is validated, so any string field may be
 * null.
 */
public class LiveChatBean implements Parcelable {
    private boolean isLiveUser;//是否是主播
    private String name;//发消息人的名字
    private String content;//消息的内容
    private String vatar;//头像
    private String uid;//id
    private String moneyType;//如果打赏是打赏的类型，礼物还是红包
    private String moneyId;//如果打赏是打赏的id，礼物还是红包
    private String phone;//电话
    private String toWho;//打赏给谁
    /**
     * Protected, so outside code gets instances through CREATOR or the public no-argument
     * constructor.
     */
    protected LiveChatBean(Parcel in) {
        // Any non-zero byte reads back as true. writeToParcel only ever writes 0 or 1.
        isLiveUser = in.readByte() != 0;
        name = in.readString();
        content = in.readString();
        vatar = in.readString();
        uid = in.readString();
        moneyType = in.readString();
        moneyId = in.readString();
        phone = in.readString();
        toWho = in.readString();
    }

    public boolean isLiveUser() {
        return isLiveUser;
    }

    public void setLiveUser(boolean liveUser) {
        isLiveUser = liveUser;
    }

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

    /**
     * Leaves every string null and isLiveUser false. Parcel.writeString accepts null, so an empty
     * bean can still be parceled.
     */
    public LiveChatBean() {
    }

    /**
     * The Parcelable contract requires a public static final field named CREATOR. The framework
     * finds it by that name when it rebuilds a LiveChatBean from a Parcel.
     */
    public static final Creator<LiveChatBean> CREATOR = new Creator<LiveChatBean>() {
        @Override
        public LiveChatBean createFromParcel(Parcel in) {
            return new LiveChatBean(in);
        }

        @Override
        public LiveChatBean[] newArray(int size) {
            return new LiveChatBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds only a byte and strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first as 1 for true and 0 for false, matching the first read in the Parcel
        // constructor.
        dest.writeByte((byte) (isLiveUser ? 1 : 0));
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

package com.caltedor.myapplication.livek.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class LiveRealChatKBean {
    @Id(autoincrement = true)
    private Long _id;
    private String roomId;//房间号
    private String name;//姓名
    private String content;//内容
    private String vatar;//头像
    private String uid;//用户uid
    private String moneyType;//是否抽红包
    private String moneyId;//,红包id
    private String phone;//手机号
    private String toWho;//私聊消息是发给谁的
    private String fromType;//1是普通用户卡哇，2是公屏用户卡哇
    @Generated(hash = 1151070450)
    public LiveRealChatKBean(Long _id, String roomId, String name, String content,
            String vatar, String uid, String moneyType, String moneyId,
            String phone, String toWho, String fromType) {
        this._id = _id;
        this.roomId = roomId;
        this.name = name;
        this.content = content;
        this.vatar = vatar;
        this.uid = uid;
        this.moneyType = moneyType;
        this.moneyId = moneyId;
        this.phone = phone;
        this.toWho = toWho;
        this.fromType = fromType;
    }
    @Generated(hash = 1780016453)
    public LiveRealChatKBean() {
    }
    public Long get_id() {
        return this._id;
    }
    public void set_id(Long _id) {
        this._id = _id;
    }
    public String getRoomId() {
        return this.roomId;
    }
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getContent() {
        return this.content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getVatar() {
        return this.vatar;
    }
    public void setVatar(String vatar) {
        this.vatar = vatar;
    }
    public String getUid() {
        return this.uid;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
    public String getMoneyType() {
        return this.moneyType;
    }
    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }
    public String getMoneyId() {
        return this.moneyId;
    }
    public void setMoneyId(String moneyId) {
        this.moneyId = moneyId;
    }
    public String getPhone() {
        return this.phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getToWho() {
        return this.toWho;
    }
    public void setToWho(String toWho) {
        this.toWho = toWho;
    }
    public String getFromType() {
        return this.fromType;
    }
    public void setFromType(String fromType) {
        this.fromType = fromType;
    }
}

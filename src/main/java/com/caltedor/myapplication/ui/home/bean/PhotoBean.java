/*
 * Bundles lists of rent, image and user records, drawn from several other bean types, into one
 * Serializable object, along with a building name, type, reward and position. Each list field is
 * typed to one specific source bean, so the holder can carry data from whichever source fills it.
 * Fields that are never set stay null or 0.
 */
package com.caltedor.myapplication.ui.home.bean;

import com.caltedor.myapplication.ui.home.activity.MakeBuilSearchBean;
import com.caltedor.myapplication.ui.me.bean.MyFoucksBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-null list and its elements. Each element type stored here
 * must therefore also be Serializable, or writing fails with NotSerializableException.
 */
public class PhotoBean implements Serializable {

/**
 * image, image1 and image2 hold image records of three different bean types. The suffix only tells
 * the types apart.
 */
private List<BuildingDetailsBean.StatisticsBean.RentBean.ImageBean> image;
/**
 * user and users are separate lists of different types: UserInfoBean of a building, and UsersBean
 * nested under a rent.
 */
private List<MakeBuilSearchBean.DataBean.BuildingsBean.UserInfoBean> user;
/**
 * rent0, rent1, rent3, rent4 and rent5 likewise each hold a different rent record type. A caller
 * must read the field that matches the type it stored.
 */
private List<CarListBean.DataBean.RentsBean> rent3;

    private String buildingName;
    /**
     * type, reward and position are plain ints that default to 0 until set. Nothing here checks
     * their ranges.
     */
    private int type;
    private int reward;
    private List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rent0;
    private List<BuildingDetailsBean.StatisticsBean.RentBean> rent1;
    private int position;
    private List<MyFoucksBean.DataBean.FollowsBean.RentsBean> rent4;
    private List<MyFoucksBean.DataBean.FollowsBean.RentsBean.ImageBean> image1;
    private List<BuildingDetailsNew.DataBean.StatisticsBean.DatasBean.RentBean.ImageBean> image2;
    private List<BuildingDetailsNew.DataBean.StatisticsBean.DatasBean.RentBean> rent5;
    private List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX.UsersBean> users;

/**
 * Getters return the stored list reference itself, so changes made through a returned list are
 * seen by this holder too.
 */
public List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX.UsersBean> getUsers() {
        return users;
        }

public void setUsers(List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX.UsersBean> users) {
        this.users = users;
        }

public List<BuildingDetailsNew.DataBean.StatisticsBean.DatasBean.RentBean> getRent5() {
        return rent5;
        }

public void setRent5(List<BuildingDetailsNew.DataBean.StatisticsBean.DatasBean.RentBean> rent5) {
        this.rent5 = rent5;
        }

public List<BuildingDetailsNew.DataBean.StatisticsBean.DatasBean.RentBean.ImageBean> getImage2() {
        return image2;
        }

public void setImage2(List<BuildingDetailsNew.DataBean.StatisticsBean.DatasBean.RentBean.ImageBean> image2) {
        this.image2 = image2;
        }

public List<MyFoucksBean.DataBean.FollowsBean.RentsBean.ImageBean> getImage1() {
        return image1;
        }

public void setImage1(List<MyFoucksBean.DataBean.FollowsBean.RentsBean.ImageBean> image1) {
        this.image1 = image1;
        }

public List<MyFoucksBean.DataBean.FollowsBean.RentsBean> getRent4() {
        return rent4;
        }

public void setRent4(List<MyFoucksBean.DataBean.FollowsBean.RentsBean> rent4) {
        this.rent4 = rent4;
        }

public int getPosition() {
        return position;
        }

public void setPosition(int position) {
        this.position = position;
        }

public List<BuildingDetailsBean.StatisticsBean.RentBean> getRent1() {
        return rent1;
        }

public void setRent1(List<BuildingDetailsBean.StatisticsBean.RentBean> rent1) {
        this.rent1 = rent1;
        }

public List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> getRent0() {
        return rent0;
        }

public void setRent0(List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rent0) {
        this.rent0 = rent0;
        }

public List<BuildingDetailsBean.StatisticsBean.RentBean.ImageBean> getImage() {
        return image;
        }

public void setImage(List<BuildingDetailsBean.StatisticsBean.RentBean.ImageBean> image) {
        this.image = image;
        }

public List<MakeBuilSearchBean.DataBean.BuildingsBean.UserInfoBean> getUser() {
        return user;
        }

public void setUser(List<MakeBuilSearchBean.DataBean.BuildingsBean.UserInfoBean> user) {
        this.user = user;
        }

public int getReward() {
        return reward;
        }

public void setReward(int reward) {
        this.reward = reward;
        }

public List<CarListBean.DataBean.RentsBean> getRent3() {
        return rent3;
        }

public void setRent3(List<CarListBean.DataBean.RentsBean> rent3) {
        this.rent3 = rent3;
        }

public String getBuildingName() {
        return buildingName;
        }

public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
        }

public int getType() {
        return type;
        }

public void setType(int type) {
        this.type = type;
        }
}

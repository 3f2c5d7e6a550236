/*
 * Turns a building id and its rental listings into a one-element JSON array, shaped as MyPostBean,
 * for posting.
 */
package com.caltedor.myapplication.ui.me.kongjian.utils;

import com.caltedor.myapplication.ui.home.bean.MyPostBean;
import com.caltedor.myapplication.ui.me.kongjian.bean.ShareBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ShareSaleControlAppletActivityHelpter {

    /**
     * 把楼盘id和房源id列表转成json
     */
    public static String getBuildingRentsGson(ArrayList<ShareBean.DataBean.RentsBean> rentsBeansList, int buildingId) {

        List<MyPostBean> list = new ArrayList<>();
        MyPostBean myPostBean = new MyPostBean();
        List<MyPostBean.RentsBean> rentsBeans = new ArrayList<>();
        // A null list still yields an object with an empty rents list rather than omitting rents.
        if(rentsBeansList !=null){
            for (int i = 0; i <rentsBeansList.size() ; i++) {
                MyPostBean.RentsBean rentsBean  = new MyPostBean.RentsBean();
                // Ids become strings by concatenation: building 12 with rents 3 and 7 gives "12"
                // and a rents list of "3" and "7".
                rentsBean.setRent_id(rentsBeansList.get(i).getId()+"");
                rentsBeans.add(rentsBean);
            }
        }
        myPostBean.setBuilding_id(buildingId+"");
        myPostBean.setRents(rentsBeans);
        list.add(myPostBean);
        return new Gson().toJson(list);
    }

}

/*
 * Helps a preview screen report ids and turn selected buildings with their rent entries into the
 * JSON array shown below. putDataToNet only logs its arguments and then calls the listener with
 * true on the caller's thread, so the listener must not be null.
 */
package com.caltedor.myapplication.ui.home.activity;

import com.caltedor.myapplication.ui.home.AdviceIdsJson;
import com.caltedor.myapplication.ui.home.bean.MyPostBean;
import com.caltedor.myapplication.utils.MyLog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AdviceBookPreViewHelper {


    public static void putDataToNet(String comIds, int projectId, OnPutDataListenner onPutDataListenner) {
        MyLog.e("获取封面的参数 楼宇id" + comIds + "userid" + projectId);

        onPutDataListenner.onSuceess(true);
    }

    public interface OnPutDataListenner {
        void onSuceess(boolean isSuceess);
    }


    //封装成[{"building_id":"10","rents":[{"rent_id":"101"},{"rent_id":"102"}]},{"building_id":"11","rents":[{"rent_id":"111"},{"rent_id":"112"}]}]
    public static String getBuildingRentsGson(List<AdviceIdsJson> recyclerData) {
        // One output object per input entry, in input order; an empty input gives "[]".
        List<MyPostBean> list = new ArrayList<>();
        for (int i = 0; i < recyclerData.size(); i++) {
            MyPostBean myPostBean = new MyPostBean();
            List<MyPostBean.RentsBean> list1 = new ArrayList<>();
            List<AdviceIdsJson.RentBean> rentsIds = recyclerData.get(i).getRentsIds();

            // A null rent list still yields that building with an empty "rents" array rather than
            // dropping it.
            if (rentsIds != null) {
                for (int j = 0; j < rentsIds.size(); j++) {
                    MyPostBean.RentsBean rentsBean = new MyPostBean.RentsBean();
                    // Concatenating with "" turns each id into a string, so the JSON values come
                    // out quoted as in the example above.
                    rentsBean.setRent_id(rentsIds.get(j).getRent_id() + "");
                    list1.add(rentsBean);
                }
            }

            myPostBean.setBuilding_id(recyclerData.get(i).getBuilding_id() + "");
            myPostBean.setRents(list1);
            list.add(myPostBean);
        }

        return new Gson().toJson(list);
    }


}

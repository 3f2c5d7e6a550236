/*
 * Static helpers for the cart screen's building list. clearAll and addCart post to the server with
 * OkGo and report through listener callbacks; clearAll also resets the select-all control and
 * every rent's selection flags once the reply passes isSuccess. selectAll, selectAll2 and
 * isChoiceTransferToLocal change only local state, setting or copying each rent's choice and
 * localSelect flags. anyBuildingIsOpen and calculateCartCount1 only read the lists.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.bean.CarListBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MakeActivityHelper {
    /**
     * Result callback for clearAll; onErro receives the raw response body.
     */
    public interface OnClearedListenner {
        /**
         * 清空成功
         */
        void onSuccess();

        /**
         * 清空失败
         */
        void onErro(String message);
    }

    /**
     * Result callback for addCart, with the same success and error split.
     */
    public interface OnAddCarListenner {
        //添加成功
        void onSuccess();
        //失败
        void onErro(String message);
    }

    public static void clearAll(RelativeLayout rl_make_selectall,
                                ImageView iv_slectall,
                                TextView tv_addedproject,
                                List<MakeBuilSearchBean.DataBean.BuildingsBean> data,
                                int user_id, OnClearedListenner listenner) {

        MyLog.e("清空购物车"+user_id);
        // Success depends on MyMethodUtils.isSuccess applied to the body, not on the HTTP callback
        // alone; a transport failure goes to onError instead.
        OkGo.<String>post(Urls.clearAllCar)
                .params("user_id", user_id)
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 if (MyMethodUtils.isSuccess(response.body())) {
                                     MyLog.e("清空购物车成功");
                                     // The listener runs before the view and the list are reset,
                                     // so it sees data in its pre-clear state.
                                     listenner.onSuccess();
                                     // Tag false marks the select-all control as not selected;
                                     // selectAll2 later reads this tag as a Boolean.
                                     rl_make_selectall.setTag(false);
                                     iv_slectall.setImageResource(R.drawable.quanxuan);
                                     tv_addedproject.setText("全选");
                                     // Every building's cart_status becomes 0 and every rent loses
                                     // both localSelect and choice; null or empty rent lists are
                                     // skipped.
                                     for (int i = 0; i < data.size(); i++) {
                                         data.get(i).setCart_status(0);
                                         List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> ss = data.get(i).getRents();
                                         if (ss != null && ss.size() > 0) {
                                             for (int k = 0; k < ss.size(); k++) {
                                                 ss.get(k).setLocalSelect(false);//全部不选
                                                 ss.get(k).setChoice(false);
                                             }
                                         }

                                     }
                                 } else {
                                     MyLog.e("清空购物车失败");
                                     listenner.onErro(response.body());
                                 }
                             }

                             @Override
                             public void onError(Response<String> response) {
                                 super.onError(response);
                                 // A network failure both shows a toast and reports through
                                 // onErro.
                                 ToastUtils.showShort("清空推荐方案 失败");
                                 listenner.onErro(response.body());
                             }
                         }
                );
    }

    /**
     * Applies the select-all state locally with no server call: tag true, clear icon and text,
     * cart_status 1 on every building, and both flags true on every rent.
     */
    public static  void selectAll(RelativeLayout rl_make_selectall,
                                  ImageView iv_slectall,
                                  TextView tv_addedproject,
                                  List<MakeBuilSearchBean.DataBean.BuildingsBean> data) {
        rl_make_selectall.setTag(true);
        iv_slectall.setImageResource(R.drawable.clear);
        tv_addedproject.setText("清空");
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setCart_status(1);
            List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> ss = data.get(i).getRents();
            if (ss != null && ss.size() > 0) {
                for (int k = 0; k < ss.size(); k++) {
                    ss.get(k).setLocalSelect(true);//全部选中
                    ss.get(k).setChoice(true);
                }
            }

        }
    }


    /**
     * Stops at the first open building; an empty list gives false.
     */
    public static boolean anyBuildingIsOpen(List<MakeBuilSearchBean.DataBean.BuildingsBean> data) {
        boolean isOpen = false;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isOpen()) {
                isOpen = true;
                break;
            }
        }
        return isOpen;
    }

    /**
     * Posts user_id and building_rent. A reply that fails isSuccess and a network failure both
     * reach onErro with the raw body, so only onSuccess signals that the item was added.
     */
    public static void addCart(String building_rent, int user_id,OnAddCarListenner listenner) {
        MyLog.e("添加新购物车参数user_id："+user_id+"building_rent"+building_rent);
        OkGo.<String>post(Urls.newAddCartV3)
                .params("user_id", user_id)//用户ID
                .params("building_rent",building_rent)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                            if (MyMethodUtils.isSuccess(response.body())) {
                                listenner.onSuccess();
                            } else {
                                listenner.onErro(response.body());
                            }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyLog.e("添加到购物车联网失败"+response.body());
                        listenner.onErro(response.body());
                    }

                });
    }
    /**
     * Copies each rent's choice flag into localSelect so the two match; every building must have a
     * non-null rent list.
     */
    public static void isChoiceTransferToLocal(List<MakeBuilSearchBean.DataBean.BuildingsBean> data) {
        for (int i = 0; i < data.size(); i++) {

            List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rents = data.get(i).getRents();
            for (int j = 0; j < rents.size(); j++) {

                boolean choice = rents.get(j).isChoice();

                rents.get(j).setLocalSelect(choice);

            }
        }
    }


    /**
     * Toggles using the tag as the current state, so the tag must already hold a Boolean, since a
     * null tag fails the cast. Unlike selectAll, it touches only open buildings and only
     * localSelect, leaving choice and cart_status unchanged.
     */
    public static void selectAll2(ImageView iv_slectall,
                                  RelativeLayout rl_make_selectall,
                                  List<MakeBuilSearchBean.DataBean.BuildingsBean> data) {
        if ((boolean) rl_make_selectall.getTag()) {
            rl_make_selectall.setTag(false);
            iv_slectall.setImageResource(R.drawable.select_no);
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isOpen()) {
                    List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> ss = data.get(i).getRents();

                    for (int k = 0; k < ss.size(); k++) {
                        ss.get(k).setLocalSelect(false);//全部不选
                    }
                }

            }

        } else {
            rl_make_selectall.setTag(true);
            iv_slectall.setImageResource(R.drawable.select_yes);
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isOpen()) {
                    List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> ss = data.get(i).getRents();

                    for (int k = 0; k < ss.size(); k++) {
                        ss.get(k).setLocalSelect(true);//全部选中
                    }
                }
            }
        }
    }

    public static int calculateCartCount(List<MakeBuilSearchBean.DataBean.BuildingsBean> data) {
        return 0;
    }
    /**
     * Counts distinct ids of checked rents across all buildings, so checked ids 5, 5 and 7 give 2.
     * An unchecked rent whose id was already counted subtracts one, so checked 5 followed by
     * unchecked 5 gives 0. A null list gives 0.
     */
    public static int calculateCartCount1(List<CarListBean.DataBean> carData) {
        int size = 0;
        if (carData!=null){
            List<Integer> newList = new ArrayList<>();
            for (int i = 0; i < carData.size(); i++) {
                for (int j = 0; j < carData.get(i).getRents().size(); j++) {
                    if (carData.get(i).getRents().get(j).isCheck()) {
                        if (!newList.contains(carData.get(i).getRents().get(j).getId())){
                            size++;
                            newList.add(carData.get(i).getRents().get(j).getId());
                        }
                    }else{
                        if (newList.contains(carData.get(i).getRents().get(j).getId())){
                            size--;
                        }
                    }
                }
            }
            MyLog.e("测试数据返回的什么"+size);
            return size;
        }

        return size;
    }
}

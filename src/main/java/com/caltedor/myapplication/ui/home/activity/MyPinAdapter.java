/*
 * Binds each group of rental entries into an item_pin row that holds its own nested list driven by
 * MyRentAdapter. convert shows a group's title and nested list only when the group's type1 equals
 * ty and the group has entries. It then rewrites the status of the entry whose id equals rent_id
 * from isl, and builds a fresh MyRentAdapter with the same ty. Photo taps in the nested list go
 * straight to the OnIntentAllListenner, so setOnIntentAllListenner must be called before a photo
 * can be tapped.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.bean.BuildingDetailsBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.ArrayList;
import java.util.List;

public class MyPinAdapter extends BaseQuickAdapter<BuildingDetailsBean.StatisticsBean.DataBean, BaseViewHolder> {
    List<BuildingDetailsBean.StatisticsBean> lists;
    private int building_id;
    private String rentId;

    private OnIntentAllListenner onIntentAllListenner;

    private List<BuildingDetailsBean.StatisticsBean.RentBean> rent2;

    private int rent_id = 0;

    private boolean isl = false;
    private final String userId;
    private int ty;



    /**
     * The superclass gets only the layout, so rows come from data set on the adapter later; list
     * is only kept in lists, and the user id is read once here as a string.
     */
    public MyPinAdapter(List<BuildingDetailsBean.StatisticsBean> list, int building_id, int type1) {
        super(R.layout.item_pin);
        rent2 = new ArrayList<>();
        this.userId = MyMethodUtils.getUserId() + "";
        lists = list;
        this.building_id = building_id;
        ty = type1;

    }


    /**
     * Takes effect on the next bind; nothing is notified here, so rows already on screen keep
     * their old visibility until the caller refreshes the adapter.
     */
    public void setTy(int ty) {
        this.ty = ty;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final BuildingDetailsBean.StatisticsBean.DataBean item) {

        MyLog.e("MyPinAdapter是不是空1 " + ty);
        final RecyclerView rvRent = helper.getView(R.id.rv_rent);
        final LinearLayout llTitle = helper.getView(R.id.ll_tittle);


        helper.addOnClickListener(R.id.ll_tittle);
        llTitle.setVisibility(View.GONE);
        final RelativeLayout rlAddSource = helper.getView(R.id.rl_addsource);
        helper.addOnClickListener(R.id.rl_addsource);
        rlAddSource.setVisibility(View.GONE);
        final TextView tvTitle = helper.getView(R.id.tv_title);
        RelativeLayout rvTitle = helper.getView(R.id.rv_titile);
        helper.setText(R.id.tv_type_name, item.getName());

        if (null != item) {
            int type1 = item.getType1();
            // Rows of another type are collapsed, not removed, so positions still match the full
            // data list; with ty 2 and type1 3 the row stays but its title and nested list are
            // GONE.
            if (ty == type1) {
                // A null rent list enters neither branch, so a recycled row keeps whatever
                // visibility it had from its previous bind.
                if (item.getRent() != null) {
                    if (item.getRent().size() > 0) {
                        MyLog.e("测试接口传过来的数据" + ty + "||" + item.getType1() + "||" + item.getName() + "||" + item.getRent().toString());
                        rvTitle.setVisibility(View.VISIBLE);
                        rvRent.setVisibility(View.VISIBLE);
                        tvTitle.setText(item.getName());

                    } else {
                        rvTitle.setVisibility(View.GONE);
                        rvRent.setVisibility(View.GONE);
                    }
                }

            } else {
                MyLog.e("测试接口传过来的数据2222" + ty + "||" + item.getType1());
                rvTitle.setVisibility(View.GONE);
                rvRent.setVisibility(View.GONE);

            }

            List<BuildingDetailsBean.StatisticsBean.RentBean> rent = item.getRent();

            // The loop condition guards a null list. Only an entry whose id equals rent_id is
            // touched: its status becomes 1 when isl is true and 0 otherwise, and MyRentAdapter
            // turns that status into the select icon.
            for (int i = 0; rent != null && i < rent.size(); i++) {
                int id = rent.get(i).getId();
                if (rent_id == id) {
                    if (isl) {
                        rent.get(i).setStatus(1);
                    } else {
                        rent.get(i).setStatus(0);
                    }
                }
            }

            // A new nested adapter is made on every bind; selection still survives rebinds because
            // it is stored in each RentBean's status field rather than in the adapter.
            final MyRentAdapter myRentAdapter = new MyRentAdapter(ty);
            rvRent.setLayoutManager(new LinearLayoutManager(rvRent.getContext()));
            rvRent.setAdapter(myRentAdapter);


            myRentAdapter.setNewData(item.getRent());
            myRentAdapter.setTy(ty);
            myRentAdapter.notifyDataSetChanged();


            // rl_photo falls through to rl_photo1, so both pass the tapped index within this
            // group's nested list, together with that list, to the listener.
            myRentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    switch (view.getId()) {
                        case R.id.rl_photo:

                        case R.id.rl_photo1:
                            onIntentAllListenner.IntentAll(position, myRentAdapter.getData());
                            break;
                        default:
                            break;
                    }
                }
            });


            TextView tv_more = (LayoutInflater.from(rvRent.getContext())).inflate(R.layout.text_more, null, false).findViewById(R.id.tv_more);

            final List<BuildingDetailsBean.StatisticsBean.RentBean> list = item.getRent();


        }

    }

    public void setOnIntentAllListenner(OnIntentAllListenner onIntentAllListenner) {
        this.onIntentAllListenner = onIntentAllListenner;
    }

    public interface OnIntentAllListenner {
        void IntentAll(int position, List<BuildingDetailsBean.StatisticsBean.RentBean> data);
    }
}

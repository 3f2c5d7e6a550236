/*
 * Binds a row that always shows the ll_tittle header, hides rv_titile and sets a fixed type name,
 * then fills a nested MyRentAdapternew list from the row's entries. Unlike MyPinAdapter, convert
 * does no type filtering: each bound row lists its entries, capped at five behind a tap-to-expand
 * footer. Photo taps are passed to the OnIntentAllListenner, which must be set before a photo is
 * tapped.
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
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.ArrayList;
import java.util.List;

public class MyPinAdapterNew extends BaseQuickAdapter<BuildingDetailsBean.StatisticsBean.DataBean, BaseViewHolder> {
    List<BuildingDetailsBean.StatisticsBean> lists;
    private int building_id;
    private String rentId;

    private OnIntentAllListenner onIntentAllListenner;


    private final String userId;
    private int ty;



    public MyPinAdapterNew(List<BuildingDetailsBean.StatisticsBean> list, int building_id, int type1) {
        super(R.layout.item_pin);

        this.userId = MyMethodUtils.getUserId() + "";
        lists = list;
        this.building_id = building_id;
        ty = type1;

    }


    public void setTy(int ty) {
        this.ty = ty;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final BuildingDetailsBean.StatisticsBean.DataBean item) {

        final RecyclerView rvRent = helper.getView(R.id.rv_rent);
        final LinearLayout llTitle = helper.getView(R.id.ll_tittle);
        // ll_tittle and rl_addsource are registered as child-click targets, so taps on them reach
        // this outer adapter's OnItemChildClickListener, not the nested one.
        helper.addOnClickListener(R.id.ll_tittle);
        llTitle.setVisibility(View.VISIBLE);
        final RelativeLayout rlAddSource = helper.getView(R.id.rl_addsource);
        helper.addOnClickListener(R.id.rl_addsource);
        final TextView tvTitle = helper.getView(R.id.tv_title);
        RelativeLayout rvTitle = helper.getView(R.id.rv_titile);
        rvTitle.setVisibility(View.GONE);
        helper.setText(R.id.tv_type_name, "我的房源");


                final MyRentAdapternew myRentAdapter = new MyRentAdapternew();
                final View foot;
                rvRent.setLayoutManager(new LinearLayoutManager(rvRent.getContext()));
                rvRent.setAdapter(myRentAdapter);
                myRentAdapter.setNewData(item.getRent());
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

        // The footer is inflated fresh on each bind and held in a final local, so the click
        // handler removes exactly the instance that was added.
        foot = (LayoutInflater.from(rvRent.getContext())).inflate(R.layout.text_more, null, false);
        TextView tv_more = foot.findViewById(R.id.tv_more);
                // There is no null check here, so item.getRent() must return a list; an empty list
                // takes the first branch and shows no rows.
                final List<BuildingDetailsBean.StatisticsBean.RentBean> list = item.getRent();
                // show the first 5 entries, the footer expands to the full list
                if (list.size() <= 5) {
                    myRentAdapter.setNewData(list);
                    myRentAdapter.notifyDataSetChanged();
                } else {
                    // With 8 entries, list_rent receives indices 0 to 4 and the footer is added;
                    // tapping it shows all 8. With exactly 5 entries, the first branch runs and no
                    // footer appears.
                    List<BuildingDetailsBean.StatisticsBean.RentBean> list_rent = new ArrayList();
                    for (int j = 0; j < 5; j++) {
                        list_rent.add(list.get(j));
                    }
                    tv_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The footer is removed before the full list is set so the expand row
                            // does not stay under the expanded list. The expanded state is not
                            // stored: the next bind builds a new adapter and collapses back to
                            // five.
                            myRentAdapter.removeFooterView(foot);
                            myRentAdapter.setNewData(list);
                            myRentAdapter.notifyDataSetChanged();
                        }
                    });
                    myRentAdapter.setNewData(list_rent);
                    myRentAdapter.addFooterView(foot);
                    myRentAdapter.notifyDataSetChanged();
                }


    }

    public void setOnIntentAllListenner(OnIntentAllListenner onIntentAllListenner) {
        this.onIntentAllListenner = onIntentAllListenner;
    }

    public interface OnIntentAllListenner {
        void IntentAll(int position, List<BuildingDetailsBean.StatisticsBean.RentBean> data);
    }
}

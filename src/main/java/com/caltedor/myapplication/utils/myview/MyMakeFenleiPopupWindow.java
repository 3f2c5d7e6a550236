/*
 * Builds a full-width dropdown with two three-column grids: a list of common options, and a list
 * of reward types with a confirm button shown only when there are reward entries. Picking a common
 * item makes it the only selected entry, reports it through OnPopSelectListenner with isCommon
 * true, and closes the popup. Picking a reward item makes it the single selection, builds a
 * comma-separated string of 1-based indexes and reports it with isCommon false, leaving the popup
 * open. The confirm button forwards to the listener given through setOnClickListener, so that
 * setter must be called before the button can be tapped.
 */
package com.caltedor.myapplication.utils.myview;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.activity.RewardAdapter;
import com.caltedor.myapplication.ui.home.activity.SelectAdapter;
import com.caltedor.myapplication.ui.home.bean.ListSelectBean;

import java.util.List;

public class MyMakeFenleiPopupWindow extends PopupWindow {
    /**
     * Passed to SelectAdapter as the unit label for the common options.
     */
    private String unit = "元/㎡·天";

    private int rentType = 0;
    private OnPopSelectListenner onPopSelectListenner;

    public MyMakeFenleiPopupWindow(boolean isMerge, boolean isSao, List<ListSelectBean> rewardStList, List<ListSelectBean> commenStList,int rewardSelect, Activity activity, OnPopSelectListenner onPopSelectListenner) {

        this.unit = this.unit;
        this.onPopSelectListenner = onPopSelectListenner;

        // Inflated with a null parent, so width and height are set on the popup itself below.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.make_fenlei_item, null, false);
        super.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with setOutsideTouchable lets taps outside close the
        // popup, and focusable lets it receive key events such as back.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setFocusable(true);

        //业态选择
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_seletContent);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        final SelectAdapter commenAdapter = new SelectAdapter(commenStList, unit,isMerge,isSao);
        recyclerView.setAdapter(commenAdapter);
        TextView bt_yes = contentView.findViewById(R.id.bt_yes);
        TextView ll_xm = contentView.findViewById(R.id.ll_xm);
        LinearLayout ll_rewards = contentView.findViewById(R.id.ll_rewards);
        ll_xm.setVisibility(View.GONE);

        // 奖励选择
        if(rewardStList.size() == 0){
            ll_rewards.setVisibility(View.GONE);
            bt_yes.setVisibility(View.GONE);

        }else {
            ll_rewards.setVisibility(View.VISIBLE);
            bt_yes.setVisibility(View.VISIBLE);

        }
        RecyclerView rv_rewardtype = contentView.findViewById(R.id.rv_rewardtype);
        rv_rewardtype.setLayoutManager(new GridLayoutManager(activity, 3));
        final RewardAdapter rewardAdapter = new RewardAdapter(rewardStList);
        rv_rewardtype.setAdapter(rewardAdapter);
        // Presets the reward selection from rewardSelect. Index 0 is always forced off, so a
        // rewardSelect of 0 or one past the end marks nothing. For example, rewardSelect 2 sets
        // only entry 2 on. All other entries keep the flag they already had.
        List<ListSelectBean> datas = rewardAdapter.getData();
        for (int i = 0; i < datas.size(); i++) {
            if(i == 0){
                datas.get(i).setSelect(false);
            }else{
                if(rewardSelect == i){
                    datas.get(i).setSelect(true);
                }else {
                    if(rewardSelect == i){
                        datas.get(i).setSelect(true);
                    }
                }


            }

        }
        // Refreshes the grid so the preset flags are drawn.
        rewardAdapter.notifyDataSetChanged();

        bt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.show();
            }
        });

        rewardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                List<ListSelectBean> data = rewardAdapter.getData();
                boolean isSelect = data.get(position).isSelect();

                // Clears every flag and then sets the tapped one, so the reward grid behaves as
                // single choice. Tapping an entry that is already selected leaves it selected.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(false);
                }

                data.get(position).setSelect(true);
                rewardAdapter.notifyDataSetChanged();


                // Collects the 1-based positions of the selected entries joined by commas. With
                // single choice this is just position + 1; for example, tapping position 2 gives
                // "3".
                String typeStr = "";
                for (int i = 0; i < data.size(); i++) {
                    ListSelectBean listSelectBean = data.get(i);
                    boolean select = listSelectBean.isSelect();
                    if(select){
                        int id = data.indexOf(listSelectBean);

                        id = id+1;
                        typeStr += id+",";
                    }
                }

                // Removes the trailing comma, so "3," becomes "3".
                if(!TextUtils.isEmpty(typeStr)){
                    typeStr = typeStr.substring(0,typeStr.length()-1);
                }
                // Reports the reward choice while the popup stays open.
                onPopSelectListenner.onSelect(false,position,typeStr);
            }
        });


        //查询条件
        commenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The flags are written straight into the caller's list, so after the popup closes
                // the caller's list marks the chosen item.
                for (int i = 0; i < commenStList.size(); i++) {
                    commenStList.get(i).setSelect(false);
                }
                commenStList.get(position).setSelect(true);
                onPopSelectListenner.onSelect(true,position,"");
                dismiss();

            }
        });




    }



    /**
     * Set through setOnClickListener and invoked by the confirm button.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public interface OnClickListener {
        void show();
    }

    //穿值回调
    public interface OnPopSelectListenner {
        /**
         * When isCommon is true, position indexes the common list and typeStr is empty. When it is
         * false, position indexes the reward list and typeStr holds the 1-based selection string.
         */
        void onSelect(boolean isCommon, int position, String typeStr);
    }
}

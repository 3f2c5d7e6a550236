/*
 * Shows a money ranking for one live session: the user's own rank and amount in a bound bar, the
 * top three in a header view added to the list, and the remaining entries as adapter rows.
 * initData reads the live id saved under "liveid" and the user id, then posts them tagged with
 * this fragment. On status 200 it stores the rank, top-three and own-rank parts before bindData
 * fills the views, and any other status shows the server's msg as a toast. onDestroyView cancels
 * requests under that tag before unbinding.
 */
package com.caltedor.myapplication.live.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.live.adapter.MyRankAdapter;
import com.caltedor.myapplication.live.bean.MoneyRankBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyRankFragment extends Fragment {

    /**
     * Current user id, refreshed from MyMethodUtils on each initData call.
     */
    private int userId;
    /**
     * Live id read from shared preferences; when the key is absent the literal text "null" is
     * sent.
     */
    private String live_id;
    /**
     * The header views below are looked up by hand from the inflated header layout in
     * initRecyclerview, not through ButterKnife.
     */
    private RelativeLayout rl_rankone;
    private RelativeLayout rl_ranktwo;
    private RelativeLayout rl_rankthree;
    private TextView tv_rankname_one;
    private TextView tv_rankname_two;
    private TextView tv_rankname_three;
    private TextView tv_rank_noney_one;
    private TextView tv_rank_noney_two;
    private TextView tv_rank_noney_three;
    private CircleImageView iv_rank_head_one;
    private CircleImageView iv_rank_head_two;
    private CircleImageView iv_rank_head_three;
    /**
     * These four fields are set by MyRankFragment_ViewBinding in onCreateView and set back to null
     * in onDestroyView.
     */
    @BindView(R.id.tv_mine_rank)
    TextView tvMineRank;
    @BindView(R.id.iv_rank_mine_head)
    CircleImageView ivRankMineHead;
    @BindView(R.id.tv_mine_noney)
    TextView tvMineNoney;
    @BindView(R.id.rl_minerank)
    RelativeLayout rlMinerank;
    Unbinder unbinder;
    private MyRankAdapter myRankAdapter;
    private List<MoneyRankBean.DataBean.TopThreeBean> topThree = new ArrayList<>();
    private List<MoneyRankBean.DataBean.RankBean> rank = new ArrayList<>();
    /**
     * Own-rank part of the last successful response; bindData reads it and assumes it was set.
     */
    private MoneyRankBean.DataBean.MineRankBean mineRank;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_live_rank, container, false);
        RecyclerView rank_recycler = itemView.findViewById(R.id.rv_rank);
        initRecyclerview(rank_recycler);
        initData();
        // Binding happens after initData, which only starts the request; bindData, which uses the
        // bound fields, runs later from the response callback.
        unbinder = ButterKnife.bind(this, itemView);
        return itemView;
    }



    private void initData() {
        userId = MyMethodUtils.getUserId();
        live_id = SharePrefUtil.getString(getActivity(), "liveid", "null");
        OkGo.<String>post(Urls.moneyRank)
                .tag(this)
                .params("live_id", live_id)
                .params("user_id", userId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("tag", "====8888====" + response.body());
                        Gson gson = GsonUtil.getGson();
                        // Gson returns null for an empty body, which the check below turns into an
                        // early return.
                        MoneyRankBean moneyRankBean = gson.fromJson(response.body(), MoneyRankBean.class);
                        if (moneyRankBean == null) {
                            return;
                        }
                        if (moneyRankBean.getStatus() == 200) {
                            if(moneyRankBean!=null){
                                // Replaces the list fields with the server's lists rather than
                                // copying into the existing ones.
                                rank = moneyRankBean.getData().getRank();
                                topThree = moneyRankBean.getData().getTopThree();
                                mineRank = moneyRankBean.getData().getMineRank();
                                bindData();
                            }

                        } else {
                            ToastUtils.showLong(moneyRankBean.getMsg());
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e("tag", "===获取红包排行联网失败=====");
                    }
                });
    }

    private void bindData() {
        //绑定头部信息
        String rankmine = mineRank.getRank() + "";
        if (!TextUtils.isEmpty(rankmine)) {
            String s1 = mineRank.getAmount() + "";
            // Amount shown as "当前红包：" + amount + "元", for example an amount of 5.2 gives
            // 当前红包：5.2元.
            tvMineNoney.setText("当前红包：" + s1 + "元");
            tvMineRank.setText("当前排名：NO." + rankmine);
            MyMethodUtils.loadImageForHead(MyMethodUtils.getImageUrl(mineRank.getHead_img()+""), ivRankMineHead);
        } else {
            rlMinerank.setVisibility(View.GONE);
        }

        // Everything past the top three goes into adapter rows below the header.
        myRankAdapter.setNewData(rank);
        //处理领奖前三的信息展示
        int size = topThree.size();
        if (size == 1) {
            //设置第一名的数据
            rl_rankone.setVisibility(View.VISIBLE);
            MyMethodUtils.loadImageForHead(MyMethodUtils.getImageUrl(topThree.get(0).getHead_img()), iv_rank_head_one);

            // A null or empty name falls back to the phone through replacePhone.
            String s = topThree.get(0).getUser_name();
            if (TextUtils.isEmpty(s)) {
                s = MyMethodUtils.replacePhone(topThree.get(0).getPhone());
            }
            tv_rankname_one.setText(s);
            String s1 = topThree.get(0).getAmount() + "";
            tv_rank_noney_one.setText(s1 + "元");

        } else if (size == 2) {
            //设置第一名的数据
            rl_rankone.setVisibility(View.VISIBLE);
            MyMethodUtils.loadImageForHead(MyMethodUtils.getImageUrl(topThree.get(0).getHead_img()), iv_rank_head_one);

            // Same fallback to replacePhone as the first-place name when the user name is null or
            // empty, applied to each filled slot.
            String s = topThree.get(0).getUser_name();
            if (TextUtils.isEmpty(s)) {
                s = MyMethodUtils.replacePhone(topThree.get(0).getPhone());
            }
            tv_rankname_one.setText(s);
            String s1 = topThree.get(0).getAmount() + "";
            tv_rank_noney_one.setText(s1 + "元");
            //设置第二名的数据
            rl_ranktwo.setVisibility(View.VISIBLE);
            MyMethodUtils.loadImageForHead(MyMethodUtils.getImageUrl(topThree.get(1).getHead_img()), iv_rank_head_two);

            String s2 = topThree.get(1).getUser_name();
            if (TextUtils.isEmpty(s2)) {
                s2 = MyMethodUtils.replacePhone(topThree.get(1).getPhone());
            }
            tv_rankname_two.setText(s2);
            String s3 = topThree.get(1).getAmount() + "";
            tv_rank_noney_two.setText(s3 + "元");

        } else if (size == 3) {
            //设置第一名的数据
            rl_rankone.setVisibility(View.VISIBLE);
            MyMethodUtils.loadImageForHead(MyMethodUtils.getImageUrl(topThree.get(0).getHead_img()), iv_rank_head_one);

            String s = topThree.get(0).getUser_name();
            if (TextUtils.isEmpty(s)) {
                s = MyMethodUtils.replacePhone(topThree.get(0).getPhone());
            }
            tv_rankname_one.setText(s);

            String s1 = topThree.get(0).getAmount() + "";
            tv_rank_noney_one.setText(s1 + "元");

            //设置第二名的数据
            rl_ranktwo.setVisibility(View.VISIBLE);
            MyMethodUtils.loadImageForHead(MyMethodUtils.getImageUrl(topThree.get(1).getHead_img()), iv_rank_head_two);

            String s2 = topThree.get(1).getUser_name();
            if (TextUtils.isEmpty(s2)) {
                s2 = MyMethodUtils.replacePhone(topThree.get(1).getPhone());
            }
            tv_rankname_two.setText(s2);

            String s3 = topThree.get(1).getAmount() + "";
            tv_rank_noney_two.setText(s3 + "元");

            //设置第三名的数据
            rl_rankthree.setVisibility(View.VISIBLE);
            MyMethodUtils.loadImageForHead(MyMethodUtils.getImageUrl(topThree.get(2).getHead_img()), iv_rank_head_three);

            String s4 = topThree.get(2).getUser_name();
            if (TextUtils.isEmpty(s4)) {
                s4 = MyMethodUtils.replacePhone(topThree.get(2).getPhone());
            }
            tv_rankname_three.setText(s4);

            String s5 = topThree.get(2).getAmount() + "";
            tv_rank_noney_three.setText(s5 + "元");

        }


    }

    //初始化recycler
    private void initRecyclerview(RecyclerView rank_recycler) {
        // Inflated with no parent so it can be handed to the adapter as a header view; its child
        // views are cached in fields for bindData.
        View headview = LayoutInflater.from(getActivity()).inflate(R.layout.threetop_item, null, false);
        rl_rankone = headview.findViewById(R.id.rl_rankone);
        rl_ranktwo = headview.findViewById(R.id.rl_ranktwo);
        rl_rankthree = headview.findViewById(R.id.rl_rankthree);

        iv_rank_head_one = headview.findViewById(R.id.iv_rank_head_one);
        iv_rank_head_two = headview.findViewById(R.id.iv_rank_head_two);
        iv_rank_head_three = headview.findViewById(R.id.iv_rank_head_three);

        tv_rankname_one = headview.findViewById(R.id.tv_rankname_one);
        tv_rankname_two = headview.findViewById(R.id.tv_rankname_two);
        tv_rankname_three = headview.findViewById(R.id.tv_rankname_three);
        tv_rank_noney_one = headview.findViewById(R.id.tv_rank_noney_one);
        tv_rank_noney_two = headview.findViewById(R.id.tv_rank_noney_two);
        tv_rank_noney_three = headview.findViewById(R.id.tv_rank_noney_three);

        rank_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        myRankAdapter = new MyRankAdapter(null);
        // The header is the adapter's first row, so it scrolls together with the ranking rows.
        myRankAdapter.addHeaderView(headview);
        rank_recycler.setAdapter(myRankAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled before unbinding, so no queued callback calls bindData on cleared fields.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }
}

/*
 * Fetches and shows the red-packet money ranking for the current live room. onCreateView first
 * builds the list and a header holding three top slots, then initData posts the stored liveid to
 * Urls.moneyRank with OkGo. The callback parses the reply with Gson and, on status 200, saves the
 * top-three and rank lists and calls bindData. bindData hands the rank list to the adapter below
 * the header and fills only as many top slots as the top-three list has entries. The header views
 * are kept in fields because the network callback fills them after onCreateView has returned.
 */
package com.caltedor.myapplication.livek.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.livek.adapter.MyRankKAdapter;
import com.caltedor.myapplication.livek.bean.MoneyRankKBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.Urls;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyRankKFragment extends Fragment {
    private MyRankKAdapter myRankAdapter;
    private RelativeLayout rl_rankone;
    private RelativeLayout rl_ranktwo;
    private RelativeLayout rl_rankthree;
    private CircleImageView iv_rank_head_one;
    private CircleImageView iv_rank_head_two;
    private CircleImageView iv_rank_head_three;
    private TextView tv_rankname_one;
    private TextView tv_rankname_two;
    private TextView tv_rankname_three;
    private TextView tv_rank_noney_one;
    private TextView tv_rank_noney_two;
    private TextView tv_rank_noney_three;
    /**
     * Entries for the header slots, with index 0 going to slot one; set only by a successful
     * response.
     */
    private List<MoneyRankKBean.DataBean.TopThreeBean> topThree;
    /**
     * Rows shown under the header by MyRankKAdapter.
     */
    private List<MoneyRankKBean.DataBean.RankBean> rank;
    /**
     * Room id read from the liveid preference on each initData call; the empty default is still
     * sent as the live_id parameter.
     */
    private String live_id="";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.activity_my_rank_kfragment, container, false);
        RecyclerView rv_rank = view.findViewById(R.id.rv_rank);
        // Runs before initData so the adapter and header fields are set by the time the response
        // arrives.
        initRecyclerview(rv_rank);
        initData();
        return view;
    }
    private void initData() {
        live_id = SharePrefUtil.getString(getActivity(), "liveid", "");
        //进行网络请求
        OkGo.<String>post(Urls.moneyRank)
                .params("live_id", live_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyLog.e("tag", "===排行=====" + response.body());
                        Gson gson = new Gson();
                        // Gson yields null for an empty body, which the next check turns into a
                        // silent return.
                        MoneyRankKBean moneyRankKBean = gson.fromJson(response.body(), MoneyRankKBean.class);
                        if (moneyRankKBean == null) {
                            return;
                        }
                        int status = moneyRankKBean.getStatus();
                        String msg = moneyRankKBean.getMsg();
                        // Only status 200 updates the ranking; any other status just logs msg and
                        // leaves the screen as it was.
                        if (status == 200) {
                            if (moneyRankKBean != null){
                                topThree  = moneyRankKBean.getData().getTopThree();
                                rank  = moneyRankKBean.getData().getRank();
                                bindData();
                            }
                        }else {
                            MyLog.e("tag", msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only logs; the lists and header keep whatever they
                        // showed before.
                        super.onError(response);
                        MyLog.e("tag", "===获取红包排行联网失败=====");
                    }
                });
    }

    private void bindData() {
        // setNewData replaces the adapter's rows; the header view added in initRecyclerview stays
        // above them.
        myRankAdapter.setNewData(rank);
        int size = topThree.size();
        // The three branches repeat the same slot filling for one, two or three entries. A size of
        // 0 or more than 3 fills no slot, and the slots stay as the layout set them. For size 2,
        // entries 0 and 1 fill slots one and two, and slot three is left untouched.
        if (size == 1) {
            rl_rankone.setVisibility(View.VISIBLE);
            //已经有人剁手了但只有一个
            //头像
            String head_img_1 = MyMethodUtils.getImageUrl(topThree.get(0).getHead_img());
            MyMethodUtils.loadImageForHead(head_img_1,iv_rank_head_one);
            //名字
            String uname1 = topThree.get(0).getUser_name();
            // An empty or null user name falls back to the phone number passed through
            // MyMethodUtils.replacePhone.
            if (TextUtils.isEmpty(uname1)){
                //找不到用户名，用手机号
                String phone = topThree.get(0).getPhone();
                String newphone = MyMethodUtils.replacePhone(phone);
                uname1 = newphone;
            }
            tv_rankname_one.setText(uname1);
            String amount_1 = topThree.get(0).getAmount() + "";
            // The amount is shown as text with 元 appended, so an amount printing as 88 shows as
            // 88元.
            tv_rank_noney_one.setText(amount_1+"元");
        }else if (size == 2) {
            rl_rankone.setVisibility(View.VISIBLE);
            //头像
            String head_img_1 = MyMethodUtils.getImageUrl(topThree.get(0).getHead_img());
            MyMethodUtils.loadImageForHead(head_img_1,iv_rank_head_one);
            //名字
            String uname1 = topThree.get(0).getUser_name();
            if (TextUtils.isEmpty(uname1)){
                //找不到用户名，用手机号
                String phone = topThree.get(0).getPhone();
                String newphone = MyMethodUtils.replacePhone(phone);
                uname1 = newphone;
            }
            tv_rankname_one.setText(uname1);
            String amount_1 = topThree.get(0).getAmount() + "";
            tv_rank_noney_one.setText(amount_1+"元");
            //2
            rl_ranktwo.setVisibility(View.VISIBLE);
            //头像
            String head_img_2 = MyMethodUtils.getImageUrl(topThree.get(1).getHead_img());
            MyMethodUtils.loadImageForHead(head_img_2,iv_rank_head_two);
            //名字
            String uname2 = topThree.get(1).getUser_name();
            if (TextUtils.isEmpty(uname2)){
                //找不到用户名，用手机号
                String phone = topThree.get(1).getPhone();
                String newphone2 = MyMethodUtils.replacePhone(phone);
                uname2 = newphone2;
            }
            tv_rankname_two.setText(uname2);
            String amount_2 = topThree.get(1).getAmount() + "";
            tv_rank_noney_two.setText(amount_2+"元");
        }else if (size == 3) {
            rl_rankone.setVisibility(View.VISIBLE);
            //头像
            String head_img_1 = MyMethodUtils.getImageUrl(topThree.get(0).getHead_img());
            MyMethodUtils.loadImageForHead(head_img_1,iv_rank_head_one);
            //名字
            String uname1 = topThree.get(0).getUser_name();
            if (TextUtils.isEmpty(uname1)){
                //找不到用户名，用手机号
                String phone = topThree.get(0).getPhone();
                String newphone = MyMethodUtils.replacePhone(phone);
                uname1 = newphone;
            }
            tv_rankname_one.setText(uname1);
            String amount_1 = topThree.get(0).getAmount() + "";
            tv_rank_noney_one.setText(amount_1+"元");
            //2
            rl_ranktwo.setVisibility(View.VISIBLE);
            //头像
            String head_img_2 = MyMethodUtils.getImageUrl(topThree.get(1).getHead_img());
            MyMethodUtils.loadImageForHead(head_img_2,iv_rank_head_two);
            //名字
            String uname2 = topThree.get(1).getUser_name();
            if (TextUtils.isEmpty(uname2)){
                //找不到用户名，用手机号
                String phone = topThree.get(1).getPhone();
                String newphone2 = MyMethodUtils.replacePhone(phone);
                uname2 = newphone2;
            }
            tv_rankname_two.setText(uname2);
            String amount_2 = topThree.get(1).getAmount() + "";
            tv_rank_noney_two.setText(amount_2+"元");
            //3
            rl_rankthree.setVisibility(View.VISIBLE);
            //头像
            String head_img_3 = MyMethodUtils.getImageUrl(topThree.get(2).getHead_img());
            MyMethodUtils.loadImageForHead(head_img_3,iv_rank_head_three);
            //名字
            String uname3 = topThree.get(2).getUser_name();
            if (TextUtils.isEmpty(uname3)){
                //找不到用户名，用手机号
                String phone = topThree.get(2).getPhone();
                String newphone3 = MyMethodUtils.replacePhone(phone);
                uname3 = newphone3;
            }
            tv_rankname_three.setText(uname3);
            String amount_3 = topThree.get(2).getAmount() + "";
            tv_rank_noney_three.setText(amount_3+"元");
        }
    }

    private void initRecyclerview(RecyclerView rv_rank) {
        //最上面的头部
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.threetop_item, null, false);
        rl_rankone = headerView.findViewById(R.id.rl_rankone);
        rl_ranktwo = headerView.findViewById(R.id.rl_ranktwo);
        rl_rankthree = headerView.findViewById(R.id.rl_rankthree);
        iv_rank_head_one = headerView.findViewById(R.id.iv_rank_head_one);
        iv_rank_head_two = headerView.findViewById(R.id.iv_rank_head_two);
        iv_rank_head_three = headerView.findViewById(R.id.iv_rank_head_three);
        tv_rankname_one = headerView.findViewById(R.id.tv_rankname_one);
        tv_rankname_two = headerView.findViewById(R.id.tv_rankname_two);
        tv_rankname_three = headerView.findViewById(R.id.tv_rankname_three);
        tv_rank_noney_one = headerView.findViewById(R.id.tv_rank_noney_one);
        tv_rank_noney_two = headerView.findViewById(R.id.tv_rank_noney_two);
        tv_rank_noney_three = headerView.findViewById(R.id.tv_rank_noney_three);
        rv_rank.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Created with no data; rows arrive later through setNewData in bindData.
        myRankAdapter = new MyRankKAdapter(null);
        myRankAdapter.addHeaderView(headerView);
        rv_rank.setAdapter(myRankAdapter);
    }
}

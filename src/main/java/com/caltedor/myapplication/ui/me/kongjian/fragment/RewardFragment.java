/*
 * Shows a scrolling list of reward settings for each building, fetched from the server, with a
 * floating header that follows the first visible row. The fragment arguments hold the buildings.
 * From them the fragment builds parallel name, id and thumbnail lists and a comma-joined id
 * string. initData posts that string with the user id and type, then refills the list behind the
 * adapter. Scrolling updates mCurrentPosition, which the header's preview and share buttons read.
 * Tapping a row's controls opens a reward editor or a share screen for that row's building, and
 * setItem changes the id filter and reloads.
 */
package com.caltedor.myapplication.ui.me.kongjian.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseFragment;
import com.caltedor.myapplication.ui.home.activity.BuildingdetailsActivity;
import com.caltedor.myapplication.ui.me.kongjian.CommissionActivity;
import com.caltedor.myapplication.ui.me.kongjian.CopyRewardActivity;
import com.caltedor.myapplication.ui.me.kongjian.DealActivity;
import com.caltedor.myapplication.ui.me.kongjian.DescribeActivity;
import com.caltedor.myapplication.ui.me.kongjian.PersonalActivity;
import com.caltedor.myapplication.ui.me.kongjian.ShareSaleControlActivity;
import com.caltedor.myapplication.ui.me.kongjian.ShareSaleControlAppletActivity;
import com.caltedor.myapplication.ui.me.kongjian.TakeLookActivity;
import com.caltedor.myapplication.ui.me.kongjian.adapter.RewardKAdapter;
import com.caltedor.myapplication.ui.me.kongjian.bean.BnameAndIdBean;
import com.caltedor.myapplication.ui.me.kongjian.bean.NewHomeKBean;
import com.caltedor.myapplication.ui.me.kongjian.bean.RewaedBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardFragment extends BaseFragment {


    /**
     * Set in onCreateView by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    private RewardKAdapter adapternew;


    private LinearLayoutManager linearLayoutManager;
    /**
     * Rows shown by the adapter. The same list object is passed to the adapter at construction and
     * again in setNewData after each refill, and initData clears and refills it in place.
     */
    private List<RewaedBean.DataBean> list = new ArrayList<>();
    /**
     * Building beans read from the arguments and sent on unchanged to the applet share screen.
     */
    List<NewHomeKBean.DataBean.BuildingsBean> buildBeans;
    @BindView(R.id.tv_bg1)
    TextView tvBg1;
    @BindView(R.id.img_bg1)
    ImageView imgBg1;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_yulan1)
    LinearLayout llYulan1;
    @BindView(R.id.ll_zhuanfa1)
    LinearLayout llZhuanfa1;
    @BindView(R.id.rv_top)
    RelativeLayout rvTop;

    private Bundle arguments;
    /**
     * buildNames, buildIds and buildThums are filled together in one loop, so index i names the
     * same building in all three. The share screens receive all three lists plus a position into
     * them.
     */
    ArrayList<String> buildNames = new ArrayList<>();
    ArrayList<Integer> buildIds = new ArrayList<>();
    ArrayList<String> buildThums = new ArrayList<>();
    /**
     * Index into the parallel lists of the building to share. It starts as the position argument
     * and is overwritten on each share tap.
     */
    private int witchBuild = 0;
    List<BnameAndIdBean> bnameAndIdBeanList;

    /**
     * Comma-joined building ids sent as the building_id parameter. initIntent builds it from the
     * arguments, and setItem later replaces it.
     */
    private StringBuilder Building_id = new StringBuilder();
    /**
     * Adapter position of the first visible row, which the floating header shows. It starts at 0,
     * so the first load binds the header to the first row.
     */
    private int mCurrentPosition = 0;
    /**
     * Height of the floating header, read again on every scroll-state change and 0 until the first
     * one.
     */
    private int mSuspensionHeight = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reward, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Order matters here. Binding must come before initView uses rvItem, and initIntent must
        // fill Building_id before initData sends it. initView must also create adapternew and
        // linearLayoutManager before the scroll listener or the request callback use them.
        initIntent();
        initView();
        initData();
        initTop();
        return view;
    }

    private void initTop() {
        // Pushes the floating header up as the next row reaches it. When the first visible row
        // changes, the header snaps back to y 0 and is rebound to the new row.
        rvItem.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (rvTop != null) {
                    mSuspensionHeight = rvTop.getHeight();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View bottomChild = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);
                if (bottomChild != null) {
                    // Example: with a header height of 100 and the next row's top at 60, the
                    // header moves to y = -40 and slides out as the row rises. While that row's
                    // top is below 100, the header stays at 0.
                    if (bottomChild.getTop() <= mSuspensionHeight) {
                        rvTop.setY(-(mSuspensionHeight - bottomChild.getTop()));
                    } else {
                        rvTop.setY(0);
                    }
                }

                // A new first visible row becomes the header's row, and the header is rebound to
                // it and reset.
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    updateSuspensionBar();
                    rvTop.setY(0);
                }
            }
        });



        llYulan1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preview opens the building of the row the header shows. The adapter must already
                // hold a row at mCurrentPosition, because get on a shorter list throws.
                int  idd = adapternew.getData().get(mCurrentPosition).getId();
                Intent intent = new Intent(getActivity(), BuildingdetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("building_id",idd);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        });
        llZhuanfa1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up the header row's building id in buildIds. If it is not there, indexOf
                // gives -1 and the adapter position is used instead; for example, an unknown id at
                // row 3 gives 3.
                witchBuild = buildIds.indexOf(adapternew.getData().get(mCurrentPosition).getId());
                if (witchBuild < 0) {
                    witchBuild = mCurrentPosition;
                }
                // User type "1" goes to the applet share screen, which also receives the building
                // beans. Any other type goes through intoShareControlerActivity.
                if ("1".equals(MyMethodUtils.getUserType())){
                    Intent intent1 = new Intent();
                    intent1.setClass(getActivity(), ShareSaleControlAppletActivity.class);
                    intent1.putExtra("position", witchBuild);
                    intent1.putExtra("buildNames", buildNames);
                    intent1.putExtra("buildIds", buildIds);
                    intent1.putExtra("buildThumb", buildThums);
                    //存楼盘属性
                    ArrayList<NewHomeKBean.DataBean.BuildingsBean> buildingsBeanList = (ArrayList<NewHomeKBean.DataBean.BuildingsBean>) buildBeans;
                    intent1.putExtra("beans", buildingsBeanList);
                    getActivity().startActivity(intent1);
                }else {
                    intoShareControlerActivity(witchBuild);
                }
            }
        });

    }



    /**
     * Makes rvTop visible and calls bindstickyHeadView for position 0 and for later positions
     * alike. Any exception, such as an index out of range before rows arrive, is caught and
     * ignored.
     */
    private void updateSuspensionBar() {
        try {
            MyLog.e("当前位置是" + mCurrentPosition);
            if (mCurrentPosition == 0) {
                if (rvTop != null) {
                    rvTop.setVisibility(View.VISIBLE);
                }
                bindstickyHeadView();

            } else {

                if (rvTop != null) {
                    rvTop.setVisibility(View.VISIBLE);
                }
                bindstickyHeadView();
                tvName.setText(adapternew.getData().get(mCurrentPosition).getName());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fills the header's name, commission text and thumbnail from the adapter row at
     * mCurrentPosition. The thumbnail path passes through MyMethodUtils.getImageUrl before Glide
     * loads it into imgBg1.
     */
    private void bindstickyHeadView() {
        try {
            MyLog.e("测试悬浮头数据" + adapternew.getData().get(mCurrentPosition).getName() + "==" + mCurrentPosition);
                tvName.setText(adapternew.getData().get(mCurrentPosition).getName());
                tvContent.setText(adapternew.getData().get(mCurrentPosition).getCommissionWriting());
                String thumb_img = adapternew.getData().get(mCurrentPosition).getThumb_img();
                Glide.with(getActivity()).load(MyMethodUtils.getImageUrl(thumb_img)).into(imgBg1);
            } catch(Exception e){
            }
        }



    /**
     * Reads the beans, the starting position and the building name/id list from the arguments. For
     * each entry it adds the id, name and thumbnail to the parallel lists and extends Building_id,
     * then requests data. If the bidandname list is missing, or a cast fails, the catch stops the
     * work and keeps whatever the lists hold so far.
     */
    private void initIntent() {
        arguments = getArguments();
        if (arguments != null) {
            try {
                buildBeans = (List<NewHomeKBean.DataBean.BuildingsBean>) arguments.getSerializable("beans");
                witchBuild = arguments.getInt("position");
                bnameAndIdBeanList = (List<BnameAndIdBean>) arguments.getSerializable("bidandname");
                for (int i = 0; i < bnameAndIdBeanList.size(); i++) {
                    String bname = bnameAndIdBeanList.get(i).getBuidingName();
                    int bid = bnameAndIdBeanList.get(i).getBuidingId();
                    String thumb = bnameAndIdBeanList.get(i).getThumb();
                    buildIds.add(bid);
                    buildNames.add(bname);
                    buildThums.add(thumb);
                    // A comma goes only between ids, so ids 12, 34 and 56 give "12,34,56" with no
                    // leading or trailing comma.
                    if (Building_id.toString().length() != 0) {
                        Building_id.append(",");
                    }
                        Building_id.append("" + bid);
                    MyLog.e("拿取账号中所有id" + bid);
                }
                initData();
            } catch (Exception e) {
            }
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Clears the rows and fetches them again on every resume, including when a screen opened
        // from this fragment closes.
        list.clear();
        adapternew.notifyDataSetChanged();
        initData();
    }

    /**
     * Posts the user id, the user type and Building_id to the reward endpoint. Only status 200
     * replaces the rows, rebinds the header, ends load-more and dismisses the dialog. Any other
     * status leaves the list as it was, and a JSONException is only printed.
     */
    private void initData() {
        MyLog.e("测试佣金列表" + Building_id.toString() + "user_id" + MyMethodUtils.getUserId());
        OkGo.<String>post(Urls.RewardUrl)
                .params("user_id",MyMethodUtils.getUserId())
                .params("user_type",MyMethodUtils.getUserType())
                .params("building_id",Building_id.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject json = new JSONObject(response.body());
                            // The status is read from a plain JSONObject first; the body is parsed
                            // into typed rows with Gson only after the check passes.
                            int status = json.getInt("status");
                            if (status == 200) {
                                list.clear();
                                RewaedBean bean = GsonUtil.getGson().fromJson(response.body(), RewaedBean.class);
                                list.addAll(bean.getData());
                                adapternew.setNewData(list);
                                updateSuspensionBar();
                                adapternew.loadMoreComplete();
                                dialogDismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * Creates the adapter over the shared list and the linear layout manager that the scroll
     * listener queries.
     */
    private void initView() {
        //设置Item对应的数据
        adapternew = new RewardKAdapter(list);

        rvItem.setAdapter(adapternew);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvItem.setLayoutManager(linearLayoutManager);
        //设置item中控件的点击事件
        adapternew.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = adapternew.getData().get(position).getId();
                //设置button的点击事件
                RewaedBean.DataBean dataBean = adapternew.getData().get(position);
                RewaedBean.DataBean.CommissionBeanX commission = dataBean.getCommission();
                switch (view.getId()) {
                    case R.id.rl_rending:
                        RewaedBean.DataBean.CommissionBeanX.DealBean deal = commission.getDeal();
                        if (deal != null) {
                            String value = deal.getValue();
                            int type = deal.getType();
                            // A deal counts as unset when its value is just its type as text.
                            // Value "1" with type 1 opens the empty form, while value "500" with
                            // type 1 opens the form with the current values. deal.getValue must
                            // not return null here.
                            if (!value.equals("" + type)) {
                                //跳转到编辑到成交奖励界面
                                Intent intent = new Intent(getActivity(), DealActivity.class);
                                intent.putExtra("name", deal.getValue());
                                intent.putExtra("type", deal.getType());
                                intent.putExtra("building_id", dataBean.getId());
                                startActivityForResult(intent, 1);
                            } else {
                                //跳转到添加成交奖励界面
                                Intent intent = new Intent(getActivity(), DealActivity.class);
                                intent.putExtra("name", "");
                                intent.putExtra("type", 1);
                                intent.putExtra("building_id", dataBean.getId());
                                startActivityForResult(intent, 1);
                            }
                        } else {
                            //跳转到添加成交奖励界面
                            Intent intent = new Intent(getActivity(), DealActivity.class);
                            intent.putExtra("name", "");
                            intent.putExtra("type", 1);
                            intent.putExtra("building_id", dataBean.getId());
                            startActivityForResult(intent, 1);
                        }
                        break;
                    // The commission kind, like the kinds after it, counts as set whenever its
                    // bean is non-null, without the value-versus-type test used for deals.
                    case R.id.rl_yongjin:
                        RewaedBean.DataBean.CommissionBeanX.CommissionBean commission_ = commission.getCommission();
                        if (commission_ != null) {
                            //说明已添加过，则跳转到编辑界面
                            Intent intent = new Intent(getActivity(), CommissionActivity.class);
                            intent.putExtra("name", commission_.getValue());
                            intent.putExtra("type", commission_.getType());
                            intent.putExtra("building_id", dataBean.getId());
                            startActivityForResult(intent, 2);
                        } else {
                            //跳转到添加佣金界面
                            Intent intent = new Intent(getActivity(), CommissionActivity.class);
                            intent.putExtra("name", "");
                            intent.putExtra("type", 1);
                            intent.putExtra("building_id", dataBean.getId());
                            startActivityForResult(intent, 2);
                        }
                        break;
                    case R.id.rl_jiangli:
                        RewaedBean.DataBean.CommissionBeanX.PersonalRewardBean personal_reward = commission.getPersonal_reward();
                        if (personal_reward != null) {
                            Intent intent = new Intent(getActivity(), PersonalActivity.class);
                            intent.putExtra("name", personal_reward.getValue());
                            intent.putExtra("type", personal_reward.getType());
                            intent.putExtra("building_id", dataBean.getId());
                            //跳转到编辑到个人奖励界面
                            startActivityForResult(intent, 3);
                        } else {
                            //跳转到添加个人奖励界面
                            Intent intent = new Intent(getActivity(), PersonalActivity.class);
                            intent.putExtra("name", "");
                            intent.putExtra("type", 1);
                            intent.putExtra("building_id", dataBean.getId());
                            startActivityForResult(intent, 3);
                        }
                        break;
                    case R.id.rl_zhangce:
                        RewaedBean.DataBean.CommissionBeanX.SupplementaryRewardsBean supplementary_rewards = commission.getSupplementary_rewards();
                        MyLog.e("测试为啥楼的id是空的" + dataBean.getId());
                        if (supplementary_rewards != null) {
                            Intent intent = new Intent(getActivity(), DescribeActivity.class);
                            //跳转到编辑到补充奖励界面
                            intent.putExtra("name", "" + supplementary_rewards.getValue());
                            intent.putExtra("type", supplementary_rewards.getType());
                            intent.putExtra("building_id", dataBean.getId());
                            startActivityForResult(intent, 5);
                        } else {
                            //跳转到添加补充奖励界面
                            Intent intent = new Intent(getActivity(), DescribeActivity.class);
                            intent.putExtra("name", "");
                            intent.putExtra("type", 1);
                            intent.putExtra("building_id", dataBean.getId());
                            startActivityForResult(intent, 5);
                        }
                        break;
                    // Opens the supplementary screen empty, with startActivity rather than for a
                    // result.
                    case R.id.tv_tianjia:
                        //跳转到添加界面
                        MyLog.e("测试为啥楼的id是空的" + dataBean.getId());
                        Intent intent = new Intent(getActivity(), DescribeActivity.class);
                        intent.putExtra("name", "");
                        intent.putExtra("type", 1);
                        intent.putExtra("building_id", dataBean.getId());
                        startActivity(intent);
                        break;
                    // Shares the tapped row's building, with the same user-type split as the
                    // header's share button.
                    case R.id.ll_zhuanfa:

                        // Uses the same lookup and fallback as the header's share button, but with
                        // the tapped row's id and position.
                        witchBuild = buildIds.indexOf(id);
                        if (witchBuild < 0) {
                            witchBuild = position;
                        }
                        if ("1".equals(""+MyMethodUtils.getUserType())){
                            Intent intent1 = new Intent();
                            intent1.setClass(getActivity(), ShareSaleControlAppletActivity.class);
                            MyLog.e("跳转到分享界面的时候的哪个项目"+id);
                            intent1.putExtra("position", witchBuild);
                            intent1.putExtra("buildNames", buildNames);
                            intent1.putExtra("buildIds", buildIds);
                            intent1.putExtra("buildThumb", buildThums);
                            //存楼盘属性
                            ArrayList<NewHomeKBean.DataBean.BuildingsBean> buildingsBeanList = (ArrayList<NewHomeKBean.DataBean.BuildingsBean>) buildBeans;
                            intent1.putExtra("beans", buildingsBeanList);
                            getActivity().startActivity(intent1);
                        }else {
                            intoShareControlerActivity(witchBuild);
                        }

                        break;
                    case R.id.rl_red_bao:
                        RewaedBean.DataBean.CommissionBeanX.RedEnvelopesBean red_envelopes = commission.getRed_envelopes();
                        if (red_envelopes != null) {
                            Intent intent_ = new Intent(getActivity(), TakeLookActivity.class);
                            //跳转到编辑红包界面
                            intent_.putExtra("name", "" + red_envelopes.getValue());
                            intent_.putExtra("type", red_envelopes.getType());
                            intent_.putExtra("building_id", dataBean.getId());
                            startActivityForResult(intent_, 4);
                        } else {
                            //跳转到添加红包界面
                            Intent intent_ = new Intent(getActivity(), TakeLookActivity.class);
                            intent_.putExtra("name", "");
                            intent_.putExtra("type", 1);
                            intent_.putExtra("building_id", dataBean.getId());
                            startActivityForResult(intent_, 4);
                        }
                        break;
                    // Passes both the row's building id and the whole Building_id string to the
                    // copy screen.
                    case R.id.tv_tiaozhuan:
                        Intent intent_ = new Intent(getActivity(), CopyRewardActivity.class);
                        intent_.putExtra("building_id", dataBean.getId());
                        intent_.putExtra("building_ids", Building_id.toString());
                        startActivity(intent_);
                        break;
                }
            }
        });
    }


    /**
     * If name equals the fixed label tested here, Building_id is rebuilt from every id in
     * buildIds; for example, ids 7 and 9 give "7,9". Any other name becomes the id filter itself.
     * Both paths reload, and name must not be null.
     */
    public void setItem(String name) {
        if (name.equals("全部项目")) {
            //全选的情况，需要你自己进行拼装
            Building_id.delete(0, Building_id.length());
            for (int i = 0; i < buildIds.size(); i++) {
                if (Building_id.length() != 0) {
                    Building_id.append(",");
                }
                    Building_id.append("" + String.valueOf(buildIds.get(i)));
            }
            initData();
        } else {
            //直接取出楼盘id
            Building_id.delete(0, Building_id.length());
            Building_id.append(name);
            initData();
        }
    }


    /**
     * Opens the non-applet share screen with the three parallel lists and the index into them. No
     * building beans are passed.
     */
    private void intoShareControlerActivity(int witchBuild) {
        Intent intent = new Intent(getContext(), ShareSaleControlActivity.class);
        MyLog.e("跳转到分享界面的时候的哪个项目"+witchBuild);
        intent.putExtra("position", witchBuild);
        intent.putExtra("buildNames", buildNames);
        intent.putExtra("buildIds", buildIds);
        intent.putExtra("buildThumb", buildThums);
        startActivity(intent);
    }



    /**
     * Releases the ButterKnife bindings made in onCreateView, leaving the bound view fields null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

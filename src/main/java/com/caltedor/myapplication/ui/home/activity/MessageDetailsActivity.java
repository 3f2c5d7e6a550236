/*
 * Shows one category of pushed messages in a list, choosing the row layout, title and click
 * behaviour from the category code of the first message. onCreate binds the views and calls
 * initData(). That method either fetches category 101 from the server, converts each entry into a
 * MessageBean and serialises the list to JSON, or takes a JSON string from the launching intent.
 * Both routes end in initData(String), which parses and sorts the messages, newest first. It then
 * builds a MessageAdapter for system, activity and sales-control messages, or a paged
 * MessageTeamAdapter for team invitations, whose paging is driven by the shared page and
 * isLoadMore fields that getTeamData, teamLoadMoreFailed and joinTeam read and reset.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.FindTabActivity;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.huanxinchat.MessageAdapter;
import com.caltedor.myapplication.huanxinchat.MessageBean;
import com.caltedor.myapplication.huanxinchat.MessageTeamBean;
import com.caltedor.myapplication.huanxinchat.approval.ApprovalMesActivity;
import com.caltedor.myapplication.ui.home.adapter.MessageTeamAdapter;
import com.caltedor.myapplication.ui.home.bean.MessageDetailsBean;
import com.caltedor.myapplication.ui.me.activity.LiveListActivity;
import com.caltedor.myapplication.ui.me.activity.MyTaskActivity;
import com.caltedor.myapplication.ui.me.activity.TelephoneDirectoryActivity;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.caltedor.myapplication.utils.web.CommonX5WebActivity;
import com.caltedor.myapplication.utils.web.MyCommonX5WebViewActivity;
import com.caltedor.myapplication.utils.web.MyX5WebVIewActivity;
import com.caltedor.myapplication.utils.web.NotittleWebActivity;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDetailsActivity extends BaseActivity {


    @BindView(R.id.left_iv)
    ImageView imgLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.right_iv)
    ImageView imgRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Row layout resource chosen in initData(String) from the first message's category. It also
     * selects which adapter and which click handling are installed, and it stays 0 until a
     * category matches.
     */
    private int layoutId;
    private MessageAdapter messageAdapter;

    /**
     * Used only for team invitations; it fills itself from getTeamData responses rather than from
     * beans.
     */
    private MessageTeamAdapter messageTeamAdapter;
    /**
     * Messages shown by MessageAdapter. The list is replaced by the parsed JSON and sorted in
     * place, so adapter click positions index straight into it.
     */
    private ArrayList<MessageBean> beans = new ArrayList<>();
    /**
     * Accumulates the MessageBeans built from the category 101 server reply before they are
     * serialised into json.
     */
    private ArrayList<MessageBean> beans1 = new ArrayList<>();
    private String json;
    private String h5url;
    /**
     * One-based page number for the team list. It is incremented before a load-more request,
     * rolled back when that request fails and reset to 1 when the list ends or joinTeam reloads.
     */
    private int page=1;
    /**
     * True while a load-more request is in flight, so the response is appended instead of
     * replacing the list and no progress dialog is shown.
     */
    private boolean isLoadMore=false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        // The content view must be set before ButterKnife.bind. Bind in turn must run before
        // initTitle and initData, because both use the bound views.
        setContentView(R.layout.activity_messagedetails);
        ButterKnife.bind(this);
        initTitle();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this activity, which are the team list and join
        // requests.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 数据排序（按时间从新到旧）
     */
    @SuppressLint("SimpleDateFormat")
    private List<MessageBean> invertOrderList(List<MessageBean> list) {
        // Sorts in place, newest first, by comparing each slot with every later one and swapping
        // when the later time is larger; the same list object is returned. Example with times [3,
        // 7, 5]: at i=0 the 7 is swapped in, giving [7, 3, 5], then at i=1 the 5 is swapped in,
        // giving [7, 5, 3]. Lists of size 0 or 1 skip the loops entirely.
        MessageBean temp = new MessageBean();
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = i + 1; j < list.size(); j++) {
                if (list.get(i).getTime()< list.get(j).getTime()) {
                    temp = list.get(i);
                    list.set(i, list.get(j));
                    list.set(j, temp);
                }
            }
        }
        return list;
    }

    private void initData() {
        // Category code from the launching intent, 0 when absent. Only 101 is loaded from the
        // server; every other value expects the messages as JSON in the "json" extra.
        int type = getIntent().getIntExtra("type", 0);
        MyLog.e("测试传递过来数据" + type);
        if (type == 101) {
            //请求网络数据
            OkGo.<String>post(Urls.chatList)
                    .headers("api-token", MyMethodUtils.getToke())
                    .params("user_id", MyMethodUtils.getUserId())
                    .params("userType", 2)
                    .params("type", type)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The body is parsed twice: first as a raw JSONObject to read
                                // status and msg, then with Gson into MessageDetailsBean.
                                JSONObject jsonObject = new JSONObject(response.body());
                                int status = jsonObject.getInt("status");
                                String msg = jsonObject.getString("msg");
                                if (status == 200) {

                                    MessageDetailsBean info = GsonUtil.getGson().fromJson(response.body(), MessageDetailsBean.class);
                                    List<MessageDetailsBean.DataBean> data = info.getData();
                                    for (int i = 0; i < data.size(); i++) {
                                        MessageBean messageBean = new MessageBean();
                                        // The outer entry type is kept as a string in type1, which
                                        // initData(String) later switches on to choose the layout.
                                        // The inner message type drives the item click routing.
                                        messageBean.setType1(data.get(i).getType()+"");
                                        messageBean.setType(data.get(i).getMessage().getType());
                                        messageBean.setUrl(data.get(i).getMessage().getUrl());
                                        messageBean.setContent(data.get(i).getMessage().getMessage());
                                        messageBean.setPic(data.get(i).getMessage().getPic());
                                        messageBean.setTitle(data.get(i).getMessage().getTitle());
                                        messageBean.setType_value(data.get(i).getMessage().getType_value());
                                        // created_at is parsed with the pattern yyyy-MM-dd
                                        // HH:mm:ss in the device's default time zone into epoch
                                        // milliseconds, the value both sorts compare. A string
                                        // that does not match raises ParseException, which
                                        // abandons the rest of the loop and skips initData(json).
                                        messageBean.setTime(new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss").parse(data.get(i).getCreated_at()).getTime());
                                        beans1.add(messageBean);
                                    }
                                    // The converted list is turned back into JSON, so this path
                                    // and the intent path both enter initData(String) with the
                                    // same input form.
                                    json = GsonUtil.getGson().toJson(beans1);
                                    MyLog.e("测试数据是否Json" + json);


                                    initData(json);
                                } else {
                                    Toast.makeText(MessageDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {

            // Messages supplied by the caller. A null or empty string leaves beans as its empty
            // initial list, so no layout is chosen from it.
            json = getIntent().getStringExtra("json");

            MyLog.e("测试数据是否Json" + json);
            initData(json);
        }

    }

    public void initData(String json) {
        if (!TextUtils.isEmpty(json)) {
            // Gson builds a fresh ArrayList that replaces the field.
            beans = GsonUtil.getGson().fromJson(json, new TypeToken<ArrayList<MessageBean>>() {
            }.getType());
        }

        if (beans != null && beans.size() > 0) {
            // Only the first message's type1 is read, so the whole list is shown with that one
            // layout and title.
            String type1 = beans.get(0).getType1();
            MyLog.e("测试数据type" + type1);
            switch (type1) {
                case "101":
                    layoutId = R.layout.item_mes_system;
                    tvMiddle.setText("系统消息");
                    break;
                case "102":
                    layoutId = R.layout.item_mes_activities;
                    tvMiddle.setText("活动消息");
                    break;
                case "103":
                    layoutId = R.layout.item_mes_control;
                    tvMiddle.setText("最新销控");
                    break;
                case "104":
                    layoutId = R.layout.item_mes_team;
                    tvMiddle.setText("团队邀请");
                    //初始化数据
                    getTeamData();
                    break;
            }
            // Descending by time: compare returns 1 when the second bean is newer, which moves
            // that bean ahead. Example: for beans with times 5 and 9 it returns 1, so the bean
            // with 9 is placed first.
            Collections.sort(beans, new Comparator<MessageBean>() {
                @Override
                public int compare(MessageBean messageBean, MessageBean t1) {
                  long time = messageBean.getTime();

                  return t1.getTime() > time ? 1 : (t1.getTime() < time ? -1 : 0);
                }
            });


        }

        // Activity and sales-control rows react to clicks on child views, system messages to
        // whole-row clicks, and any other layoutId gets the team adapter.
        if (layoutId == R.layout.item_mes_activities||layoutId == R.layout.item_mes_control) {
            messageAdapter = new MessageAdapter(this, layoutId, beans);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(messageAdapter);
            messageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                // Recomputed on each tv_look click from MyMethodUtils.isCheck() and passed as the
                // renzheng extra: 1 when the check passes, 0 otherwise.
                public int authFlag;

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                    if (view.getId() == R.id.tv_look) {
                        Intent myIntent = new Intent(MessageDetailsActivity.this, MyX5WebVIewActivity.class);

                        // position indexes beans directly because the adapter was built on that
                        // same list.
                        myIntent.putExtra("sharetittle", beans.get(position).getTitle());
                        myIntent.putExtra("sharecontent", beans.get(position).getContent());
                        if (MyMethodUtils.isCheck()) {
                            authFlag = 1;
                        } else {
                            authFlag = 0;
                        }
                        myIntent.putExtra("vrUrl", beans.get(position).getUrl());
                        myIntent.putExtra("renzheng", authFlag);
                        startActivity(myIntent);
                    } else if (view.getId() == R.id.tv_look_details) {
                        Intent intent1 = new Intent(MessageDetailsActivity.this, CommonX5WebActivity.class);
                        intent1.putExtra("commonurl", beans.get(position).getUrl());
                        intent1.putExtra("commontittle", "活动详情");

                        //聊天的活动分享图片
                        String pic = beans.get(position).getPic();

                        // The stored pic value goes through MyMethodUtils.getImageUrl before being
                        // handed over as the share image.
                        intent1.putExtra("sharepic", MyMethodUtils.getImageUrl(pic));
                        startActivity(intent1);

                    }
                }

            });
        } else  if(layoutId == R.layout.item_mes_system){

            // beans is already newest first from Collections.sort. This in-place pass keeps that
            // order and returns the same list, which the adapter then shares.
            List<MessageBean> messageBeans = invertOrderList(beans);
            messageAdapter = new MessageAdapter(this, layoutId, messageBeans);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(messageAdapter);
            messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    /**
                     * 楼盘详情（楼盘ID） buildingDetails
                     */
                    MessageBean mData= messageAdapter.getData().get(position);
                    // A null type becomes an empty string, so the equals and contains checks below
                    // never see null. A type that matches none of them does nothing.
                    String type = mData.getType() != null ? mData.getType() : "";
                    String s = "buildingDetails";
                    if (s.equals(type)){
                        // type_value must hold a decimal integer here, because Integer.valueOf
                        // throws NumberFormatException otherwise.
                        int building_id = Integer.valueOf(mData.getType_value());
                        // The building ID travels in a Bundle under building_id, together with
                        // name set to SystemInformation, for BuildingdetailsActivity to read.
                        Intent intent = new Intent(MyApplication.getContext(), BuildingdetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("building_id",building_id);
                        bundle.putString("name", "SystemInformation");
                        intent.putExtras(bundle);
                        // 跳转楼盘详情
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if (type.equals("buildingDetails")){
                        int building_id = Integer.valueOf(mData.getType_value());
                        Intent intent = new Intent(MyApplication.getContext(), BuildingdetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("building_id",building_id);
                        bundle.putString("name", "SystemInformation");
                        intent.putExtras(bundle);
                        // 跳转楼盘详情
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }else if (type.equals("LiveList")){
                        Intent intent = new Intent(MyApplication.getContext(), LiveListActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Starting an activity from the application context rather than from an
                        // activity requires FLAG_ACTIVITY_NEW_TASK, which is why it is set on the
                        // line above.
                        MyApplication.getContext().startActivity(intent);
                    }else if (type.equals("buildingList")){
                        Intent intent = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                        // WEBPOSITION selects which list the container opens; the six list types
                        // in this chain pass 4, 5, 2, 1, 3 and 6.
                        intent.putExtra(MyConstants.WEBPOSITION, 4);
                        MessageDetailsActivity.this.startActivity(intent);
                        /**
                         * 跳转到楼盘列表（精选楼盘）
                         */

                    }else if (type.equals("buildingListThree")){
                        Intent intent = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                        intent.putExtra(MyConstants.WEBPOSITION, 5);
                        MessageDetailsActivity.this.startActivity(intent);
                        /**
                         * 跳转到楼盘列表（今日热卖）
                         */

                    } else if (type.equals("UpdateToday")){
                        Intent intent = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                        intent.putExtra(MyConstants.WEBPOSITION, 2);
                        MessageDetailsActivity.this.startActivity(intent);
                        /**
                         * 跳转到 今日更新页面
                         */

                    } else if(type.equals("TakeLook")){
                        Intent intent = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                        intent.putExtra(MyConstants.WEBPOSITION, 1);
                        MessageDetailsActivity.this.startActivity(intent);
                        /**
                         * 楼盘列表（值得一看）
                         */

                    } else if(type.equals("HighCommissionItems")){
                        Intent intent = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                        intent.putExtra(MyConstants.WEBPOSITION, 3);
                        MessageDetailsActivity.this.startActivity(intent);
                        /**
                         * 楼盘列表（高佣项目）
                         *
                         */

                    } else if(type.equals("BusinessAwarded")){
                        Intent intent = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                        intent.putExtra(MyConstants.WEBPOSITION, 6);
                        MessageDetailsActivity.this.startActivity(intent);

                        /**
                         * 楼盘列表（业务中奖）
                         */

                    } else if(type.equals("IntApprovalList")){
                        Intent intent = new Intent(MessageDetailsActivity.this,ApprovalMesActivity.class);
                        MessageDetailsActivity.this.startActivity(intent);
                        /**
                         * 我的审批列表
                         */

                    }else if(type.equals("MessageList")){
                        /**
                         * 消息：不跳转
                         */

                    }else if(type.equals("ClueList")){
                        Intent intent = new Intent(MessageDetailsActivity.this,FindTabActivity.class);
                        MessageDetailsActivity.this.startActivity(intent);
                        /**
                         * 跳转到发现页面
                         */

                    }else if (type.equals("TelephoneDirectory")){
                        /**
                         * 电话薄
                         */
                        Intent intent=new Intent(MyApplication.getContext(),TelephoneDirectoryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Launched from the application context, so it relies on the
                        // FLAG_ACTIVITY_NEW_TASK set just above.
                        MyApplication.getContext().startActivity(intent);

                    }else if (type.equals("RecommendationCourtesy")){
                        int userId = MyMethodUtils.getUserId();
                        // The share page address is Urls.sharPrize followed directly by the
                        // numeric user ID, with no separator added here.
                        String urlShare = Urls.sharPrize + userId;

                        Intent intent1 = new Intent(MyApplication.getContext(), MyCommonX5WebViewActivity.class);
                        intent1.putExtra("commontittle", "推荐有礼");
                        intent1.putExtra("commonurl", urlShare);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.getContext().startActivity(intent1);
                        /**
                         * 推荐有礼
                         */
                    }else if (type.contains("turntable")){
                        /**
                         * 转盘
                         */

                        Intent intent1 = new Intent(MyApplication.getContext(), MyTaskActivity.class);
                        // This branch matches with contains, so any type that includes "turntable"
                        // lands here once every exact name above has failed. The task page gets
                        // user_id and device=android as query parameters.
                        intent1.putExtra("commonurl",  Urls.getTaskWeb+"?user_id=" + MyMethodUtils.getUserId() + "&device=android");
                        startActivity(intent1);
                        // After the task page is launched, the saved "extras" string is logged and
                        // then overwritten with a single space rather than removed.
                        String extras = SharePrefUtil.getString(MessageDetailsActivity.this, "extras", "");
                        Log.e("tag","=====删除之前的==="+extras);
                        SharePrefUtil.saveString(MessageDetailsActivity.this,"extras"," ");

                    }else  if (type.equals("h5")){
                        /**
                         * 跳轉到H5
                         */

                       String url = mData.getType_value();
                        // The query string is either started with ? or continued with &, depending
                        // on whether type_value already has one. Example: with user 7, page?id=2
                        // becomes page?id=2&user_id=7&user_type=…&device=android, while page
                        // becomes page?user_id=7&user_type=…&device=android.
                        if (url.contains("?")){
                            Intent intent2 = new Intent(MyApplication.getContext(), CommonX5WebActivity.class);
                            // The built address is also kept in the h5url field.
                            h5url = url+"&user_id="+MyMethodUtils.getUserId()+"&user_type="+MyMethodUtils.getUserType()+"&device=android";//获取的h5的链接
                            intent2.putExtra("commonurl",h5url);
                            intent2.putExtra("commontittle","详情");
                            // The share extras are fixed strings, not values taken from the
                            // message.
                            intent2.putExtra("sharetittle","share_title");
                            intent2.putExtra("sharecontent", "");
                            intent2.putExtra("sharepic","img");
                            startActivity(intent2);

                        }else {
                            Intent intent2 = new Intent(MyApplication.getContext(), CommonX5WebActivity.class);
                            h5url = url+"?user_id="+MyMethodUtils.getUserId()+"&user_type="+MyMethodUtils.getUserType()+"&device=android";//获取的h5的链接
                            intent2.putExtra("commonurl",h5url);
                            intent2.putExtra("commontittle","详情");
                            intent2.putExtra("sharetittle","share_title");
                            intent2.putExtra("sharecontent", "");
                            intent2.putExtra("sharepic","img");
                            startActivity(intent2);
                        }
                    }else if(type.equals("reportWeb")){
                        String url = mData.getType_value();
                        // Same query-joining rule as the h5 case, but the page is opened in
                        // NotittleWebActivity with only the URL extra.
                        if (url.contains("?")){
                            Intent intent2 = new Intent(MyApplication.getContext(), NotittleWebActivity.class);
                            intent2.putExtra("commonurl", url + "&user_id=" + MyMethodUtils.getUserId() + "&user_type=" + MyMethodUtils.getUserType() + "&device=android");
                            startActivity(intent2);
                        }else {
                            Intent intent2 = new Intent(MyApplication.getContext(), NotittleWebActivity.class);
                            intent2.putExtra("commonurl", url + "?user_id=" + MyMethodUtils.getUserId() + "&user_type=" + MyMethodUtils.getUserType() + "&device=android");
                            startActivity(intent2);
                        }


                    }
                }

            });
        } else {
            // The team adapter starts empty and is filled by the pending getTeamData response. Its
            // rows carry the invitation code that joinTeam sends.
            messageTeamAdapter = new MessageTeamAdapter(layoutId);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(messageTeamAdapter);
            messageTeamAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    String code =  messageTeamAdapter.getData().get(position).getCode();
                    // The tv_fuse child sends action 2; any other child view that reports a click
                    // sends action 1.
                    if (view.getId() ==R.id.tv_fuse) {
                        joinTeam(2,code);
                    } else {
                        joinTeam(1,code);
                    }
                }

            });
            messageTeamAdapter.setEnableLoadMore(true);
            // Reaching the end of the list bumps page and marks the request as load-more before
            // fetching. teamLoadMoreFailed and the non-200 path undo or reset both changes.
            messageTeamAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    page++;
                    isLoadMore=true;
                    getTeamData();
                }
            },recyclerView);
        }
    }

    /**
     * 获取团队邀请数据
     *
     */
    private void getTeamData() {
        // The blocking progress dialog is shown only for a full fetch, either the first one or a
        // reload from joinTeam; load-more relies on the adapter's footer instead.
        if(!isLoadMore){
            showProgressDialog("加载中...",false);
        }
        OkGo.<String>post(Urls.teamList)
                .tag(this)
                .params("user_id", MyMethodUtils.getUserId())
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dialogDismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // optInt and optString return 0 and an empty string when a key is
                            // missing, so a reply without status is handled as a non-200 reply
                            // rather than throwing.
                            int status = jsonObject.optInt("status");
                            String msg = jsonObject.optString("msg");
                            Log.e("TAG", msg);
                            if (status == 200) {
                                MessageTeamBean info = GsonUtil.getGson().fromJson(response.body(), MessageTeamBean.class);
                                if (info != null) {
                                    // On load-more the new page is appended and the footer is told
                                    // it finished. Otherwise the list is replaced, which is how
                                    // joinTeam's reload with page 1 shows fresh data.
                                    if(isLoadMore){
                                        messageTeamAdapter.addData(info.getData());
                                        messageTeamAdapter.loadMoreComplete();
                                        isLoadMore=false;
                                        messageTeamAdapter.notifyDataSetChanged();
                                    }else {
                                        messageTeamAdapter.setNewData(info.getData());
                                        messageTeamAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                               // A non-200 reply during load-more is treated as the end of the
                               // list: the footer shows no more data and page goes back to 1. On a
                               // full fetch the server's message is shown instead.
                               if(isLoadMore){
                                   page = 1;
                                   isLoadMore=false;
                                   messageTeamAdapter.loadMoreEnd();
                               }else {
                                   ToastUtils.showShort(msg);
                               }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed JSON counts as a failed load-more, the same as a network
                            // error.
                            teamLoadMoreFailed();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dialogDismiss();
                        teamLoadMoreFailed();
                    }
                });
    }

    /**
     * Only acts during load-more: it undoes the increment from onLoadMoreRequested, so the retry
     * asks for the same page. Example: a failed request for page 3 sets page back to 2, and the
     * next scroll raises it to 3 again. A failed full fetch changes nothing here.
     */
    private void teamLoadMoreFailed() {
        if (isLoadMore) {
            page--;
            isLoadMore = false;
            messageTeamAdapter.loadMoreFail();
        }
    }

    /**
     * 加入团队
     *
     */
    private void joinTeam(int action,String code) {
        // action is 2 or 1 as chosen by the row's child click, and code comes from that same row.
        showProgressDialog("正在加入...", false);
        OkGo.<String>post(Urls.joinTeam)
                .tag(this)
                .params("action", action)
                .params("code", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dialogDismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.optInt("status");
                            String msg = jsonObject.optString("msg");
                            Log.e("TAG", msg);
                            // The team list is reloaded after every parsed reply, whatever its
                            // status. It starts again from the first page and uses the current
                            // isLoadMore value.
                            page = 1;
                            getTeamData();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure only closes the dialog; the team list is not reloaded.
                        dialogDismiss();
                    }
                });
    }



    private void initTitle() {
        // INVISIBLE hides the right-hand icon but keeps its space in the title bar.
        imgRight.setVisibility(View.INVISIBLE);
    }

    /**
     * Bound by ButterKnife to R.id.left_img; closes the screen.
     */
    @OnClick(R.id.left_img)
    public void onClick() {
        finish();
    }
}

/*
 * Shows a paged list of live broadcasts, filtered by status, and sends a tap on a row to details,
 * replay, a web page or the live room. The spinner sets a status code in state. getLiveList posts
 * user_id, page and status, then replaces or appends rows according to isLoadMore, and keeps
 * dataBeans and the adapter in step. Scrolling to the end raises page and loads the next page, and
 * a failed load rolls page back. Entering a live room first stores the row's details in shared
 * preferences and sets liveId and roomId. It then logs into the IM service if needed, joins the
 * chat room, reports entry to the server and opens the player.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.live.LivePlayActivity;
import com.caltedor.myapplication.ui.login.LoginNewActivity;
import com.caltedor.myapplication.ui.me.adapter.LiveAdapter;
import com.caltedor.myapplication.ui.me.bean.DataBean;
import com.caltedor.myapplication.ui.me.bean.LiveBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.caltedor.myapplication.utils.web.CommonX5WebActivity;
import com.caltedor.myapplication.utils.web.MyX5WebVIewActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveListActivity extends BaseActivity {

    @BindView(R.id.left_iv)
    LinearLayout leftIv;
    @BindView(R.id.middle_tv)
    TextView middleTv;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.recycleview_livelist)
    RecyclerView recycleviewLivelist;

    private LiveAdapter liveAdapter;

    /**
     * Holds the same rows as the adapter, in the same order. Item clicks index into it by adapter
     * position, so every replace or append must update both lists.
     */
    private List<DataBean> dataBeans = new ArrayList<>();

    /**
     * Spinner labels; their indexes are the positions matched by the switch in onItemSelected.
     */
    private String[] data = {"全部", "未开始", "正在直播", "查看回放"};

    /**
     * Set from the tapped live row before intoLive runs; intoLive joins roomId and tellNet reports
     * liveId.
     */
    private String liveId,roomId;

    /**
     * Status filter sent with each list request. Empty means no filter; otherwise it holds the
     * server status code chosen in onItemSelected.
     */
    private String state = "";
    /**
     * Recomputed on each head-image tap and passed as the renzheng extra: 1 when
     * MyMethodUtils.isCheck() is true, else 0.
     */
    private int rz = 0;

    /**
     * Read once in onCreate and used for the IM login, the entry message and tellNet. List
     * requests read the user id afresh.
     */
    private int userId;
    private String realName,headImageUrl,phone;
    /**
     * Next page to request, starting at 1. Load-more raises it before the request; the failure
     * paths undo it or reset it.
     */
    private int page = 1;
    /**
     * Read when a response arrives to choose between appending and replacing rows, so it must
     * describe the request in flight.
     */
    private boolean isLoadMore = false;
    /**
     * Lets onResume skip its reload on the first resume, because the spinner's initial selection
     * already triggers getLiveList.
     */
    private boolean resumedOnce = false;

    @Override
    protected void onDestroy() {
        // Cancels every request tagged with this activity, so no list or tellNet callback touches
        // views after destruction.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(LiveListActivity.this, R.color.white);
        StatusBarUtil.StatusBarLightMode(LiveListActivity.this);
        setContentView(R.layout.activity_livelist);
        ButterKnife.bind(this);
        // Cached for the IM login and the room entry message; phone falls back to the literal
        // string "null" when nothing is stored.
        userId = MyMethodUtils.getUserId();
        phone = SharePrefUtil.getString(this,"phone","null");
        // The first list load comes from the spinner's selection callback, which fires after
        // layout, so liveAdapter already exists when getLiveList runs.
        initTitle();
        initRecycleView();
        // The list request callbacks close this dialog.
        showProgressDialog("加载中...", true);
    }

    private void initTitle() {
        middleTv.setText("直播列表");
        ArrayAdapter<String> adapterSpinner = new ArrayAdapter<>(this, R.layout.layout_textview, data);
        spinner.setAdapter(adapterSpinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Writes the chosen label into the selected view when it is a TextView.
                if (view instanceof TextView) {
                    ((TextView) view).setText(data[position]);
                }
                // Maps spinner position to the server status code. For example, position 2 sends
                // "0", the value the item click handler treats as a live broadcast, and position 3
                // sends "2", which it treats as a replay.
                switch (position) {
                    case 0:
                        state = "";
                        break;
                    case 1:
                        state = "1";
                        break;
                    case 2:
                        state = "0";
                        break;
                    case 3:
                        state = "2";
                        break;
                }
                // a new filter starts again from the first page
                page = 1;
                // Clears load-more mode so the response replaces the list instead of appending to
                // it.
                isLoadMore = false;
                getLiveList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Starts on the first entry, the unfiltered list.
        spinner.setSelection(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate, whose spinner selection already loads page 1. Only
        // later resumes, such as returning from a screen opened here, reload.
        if (!resumedOnce) {
            resumedOnce = true;
            return;
        }
        // Reloads page 1 with the current filter. The request and the success handling match
        // getLiveList in replace mode.
        page = 1;
        isLoadMore = false;
        MyLog.e("go", "当前页数：" + page);
        int userId = MyMethodUtils.getUserId();
        MyLog.e("go", "" + userId);
        MyLog.e("go", "status" + state);
        MyLog.e("go", "page" + page);
        OkGo.<String>post(Urls.liveList)
                .tag(this)
                .params("user_id", userId)
                .params("page", page)
                .params("status", state)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyLog.e("go", "加载结束");
                        dialogDismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.optInt("status");
                            String msg = jsonObject.optString("msg");
                            if (status == 200) {
                                LiveBean liveBean = GsonUtil.getGson().fromJson(response.body(), LiveBean.class);
                                if (liveBean != null) {
                                    if (isLoadMore) {
                                        dataBeans.addAll(liveBean.getData().getData());
                                        liveAdapter.addData(liveBean.getData().getData());
                                        liveAdapter.notifyDataSetChanged();
                                        liveAdapter.loadMoreComplete();
                                    } else {
                                        dataBeans.clear();
                                        dataBeans.addAll(liveBean.getData().getData());
                                        liveAdapter.setNewData(liveBean.getData().getData());
                                        liveAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // A non-200 reply during load-more is taken as the end of the
                                // data: paging resets and the adapter shows its end state.
                                if (isLoadMore) {
                                    page = 1;
                                    isLoadMore = false;
                                    liveAdapter.loadMoreEnd();
                                } else {
                                    ToastUtils.showShort(msg);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFinish() {
                        MyLog.e("go", "加载结束");
                        dialogDismiss();
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyLog.e("go", "加载结束");
                        MyLog.e("获取直播列表失败" + response.message());
                        dialogDismiss();
                    }
                });
    }

    /**
     * Sets up the vertical list, load-more paging and the routing of clicks on child views within
     * each row.
     */
    private void initRecycleView() {
        recycleviewLivelist.setLayoutManager(new LinearLayoutManager(this));
        liveAdapter = new LiveAdapter(R.layout.item_live_list,LiveListActivity.this);
        recycleviewLivelist.setAdapter(liveAdapter);
        liveAdapter.setEnableLoadMore(true);
        liveAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, after page 2 is shown this requests page 3. If that request fails,
                // getLiveList puts page back to 2, so the next attempt asks for page 3 again.
                isLoadMore = true;
                page = page + 1;
                getLiveList();
            }
        }, recycleviewLivelist);
        liveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores clicks before any rows are loaded. position indexes dataBeans, which
                // holds the same rows as the adapter.
                if (dataBeans.size() > 0) {
                    DataBean dataBean = dataBeans.get(position);
                    final String uid = "" + dataBean.getCompany_id();
                    // The time label opens the details screen for every status. The row object
                    // goes in as an extra, so DataBean must be Serializable or Parcelable.
                    if (view.getId() == R.id.tv_maketime) {
                        Intent intent = new Intent(LiveListActivity.this, LiveDetailsActivity.class);
                        intent.putExtra("bean", dataBean);
                        startActivity(intent);
                    } else if (view.getId() == R.id.rl_into) {
                            // The company name is stored for every status; the other keys are
                            // stored only for live rows.
                            SharePrefUtil.saveString(LiveListActivity.this, MyConstants.COMNAME_LIVE, dataBean.getCompany_name());
                            if (dataBean.getStatus() == 0) {//直播中
                                SharePrefUtil.saveString(LiveListActivity.this, "liveuid", uid);

                                SharePrefUtil.saveString(LiveListActivity.this, MyConstants.CONNECT, dataBean.getConnect());
                                SharePrefUtil.saveString(LiveListActivity.this, "livename",dataBean.getLive_name());

                                // liveId and roomId must be set here before intoLive, which joins
                                // roomId and calls tellNet with liveId.
                                liveId = "" + dataBean.getId();
                                SharePrefUtil.saveString(LiveListActivity.this,"liveid",liveId);

                                roomId = "" + dataBean.getRoom_id();
                                SharePrefUtil.saveString(LiveListActivity.this,"chatroomid",roomId);

                                SharePrefUtil.saveString(LiveListActivity.this,"comimagelive",dataBean.getHead_img());

                                // After an earlier IM login the user enters at once. Otherwise the
                                // app logs in with the numeric user id as the user name and enters
                                // only on success.
                                if (EMClient.getInstance().isLoggedInBefore()) {
                                    // 登录成功过了
                                    intoLive();
                                } else {
                                    EMClient.getInstance().login(userId + "", userId + "YOUR_IM_PASSWORD_SUFFIX", new EMCallBack() {
                                        @Override
                                        public void onSuccess() {
                                            dialogDismiss();
                                            // 登录成功
                                            EMClient.getInstance().groupManager().loadAllGroups();
                                            EMClient.getInstance().chatManager().loadAllConversations();
                                            Log.e("main", "登录环信聊天服务器成功！"+userId);
                                            //将指定别名设置到sdk
                                            JPushInterface.setAlias(LiveListActivity.this,1088,userId + "");

                                            intoLive();

                                        }

                                        @Override
                                        public void onError(int i, String s) {
                                            dialogDismiss();
                                            Log.e("tag", "===登录环信失败=====" + s);
                                            ToastUtils.showLong(s);
                                            // On IM login failure the error text is shown and the
                                            // login screen opens; the room is not entered.
                                            Intent intent = new Intent(LiveListActivity.this, LoginNewActivity.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onProgress(int i, String s) {
                                            Log.e("tag", "=====进度===" + s);
                                        }
                                    });
                                }
                            } else if (dataBean.getStatus() == 2) {//回放
                                // A replay row without a play_back URL shows a notice instead of
                                // opening the web view.
                                if (TextUtils.isEmpty(dataBean.getPlay_back())){
                                    ToastUtils.showShort("精彩内容制作中，非常抱歉");
                                }else{
                                    Intent intent = new Intent(LiveListActivity.this, CommonX5WebActivity.class);
                                    intent.putExtra("commonurl", dataBean.getPlay_back());
                                    intent.putExtra("commontittle","精彩回顾");
                                    intent.putExtra("sharetittle",dataBean.getShare_title());
                                    intent.putExtra("sharecontent",dataBean.getShare_content());
                                    // The share image URL is derived from live_img by
                                    // MyMethodUtils.getImageUrl.
                                    intent.putExtra("sharepic", MyMethodUtils.getImageUrl(dataBean.getLive_img()));
                                    startActivity(intent);
                                }
                            } else {// 未直播
                                Intent intent = new Intent(LiveListActivity.this, LiveDetailsActivity.class);
                                intent.putExtra("bean", dataBean);
                                startActivity(intent);
                            }
                    } else if (view.getId() == R.id.img_head) {
                            // The head image opens a web page with sharing data, the building id
                            // and a VR tour address built from view_uuid.
                            Intent intent = new Intent(LiveListActivity.this, MyX5WebVIewActivity.class);
                            intent.putExtra("sharetittle",dataBean.getShare_title());
                            intent.putExtra("sharecontent",dataBean.getShare_content());
                            intent.putExtra("sharephone",dataBean.getShare_phone());
                            intent.putExtra("buildingid",dataBean.getBuilding_id());
                            if (MyMethodUtils.isCheck()){
                                rz = 1;
                            }else{
                                rz = 0;
                            }
                            intent.putExtra("vrUrl", "https://www.vr-tour.example/building/"+dataBean.getView_uuid());
                            intent.putExtra("renzheng",rz);
                            startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Joins the chat room in roomId. On success it reports entry with tellNet, opens the player
     * and then announces the user in the room.
     */
    private void intoLive() {
        EMClient.getInstance().chatroomManager().joinChatRoom(roomId, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom emChatRoom) {
                // Read before the thread starts so the thread can put the name and avatar into the
                // entry message.
                realName = SharePrefUtil.getString(LiveListActivity.this, "real_name", "");
                headImageUrl = SharePrefUtil.getString(LiveListActivity.this, "head_img", "");

                tellNet();

                Log.e("tag", "====加入聊天室成功====");
                dialogDismiss();

                Intent intent = new Intent(LiveListActivity.this, LivePlayActivity.class);
                startActivity(intent);

                // Builds and sends the entry text message off the main thread. Its attributes
                // carry the sender's name, avatar, uid and phone, with type "1"; the other keys
                // are sent as empty strings.
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        EMMessage message = EMMessage.createTxtSendMessage("进入了直播间", roomId);
                        message.setAttribute("content", "进入了直播间");
                        message.setAttribute("user_name", realName);
                        message.setAttribute("head_img", headImageUrl);
                        message.setAttribute("uid", userId);
                        message.setAttribute("type", "1");
                        message.setAttribute("RedMoney", "");
                        message.setAttribute("touid", "");
                        message.setAttribute("phone", phone);
                        message.setAttribute("question", "");
                        message.setAttribute("answerNum", "");
                        message.setAttribute("answer1", "");
                        message.setAttribute("answer2", "");
                        message.setAttribute("answer3", "");
                        message.setAttribute("answer4", "");
                        message.setAttribute("RedModeyid", "");

                        // Marks the message as a chat room message, so roomId is treated as a room
                        // rather than a single user.
                        message.setChatType(EMMessage.ChatType.ChatRoom);
                        // The outcome of the send is only logged.
                        message.setMessageStatusCallback(new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                MyLog.e("消息发送成功");
                            }

                            @Override
                            public void onError(int i, String s) {
                                MyLog.e("消息发送进入直播室失败"+i+"内容："+s);
                            }

                            @Override
                            public void onProgress(int i, String s) {
                                MyLog.e("消息发送进行中"+i+"内容："+s);
                            }
                        });
                        EMClient.getInstance().chatManager().sendMessage(message);
                    }
                }.start();
            }

            @Override
            public void onError(int i, String s) {
                // A failed join shows a notice and leaves the user on the list.
                Log.e("tag", "========" + i + ":" + s);
                ToastUtils.showLong("加入聊天室失败");
                dialogDismiss();
            }
        });
    }

    //告诉服务器进入直播间
    private void tellNet() {
        // Posts user id, liveId and status 1 to tell the server that the user entered the live
        // room; the reply is only logged.
        Log.e("tag", "=====告诉后台的环信id===" + userId);
        OkGo.<String>post(Urls.tellNet)
                .tag(this)
                .params("user_id", userId)
                .params("live_id", liveId)
                .params("status", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("tag", "====告知后台进入直播间====" + response.body());
                    }
                });
    }

    /**
     * Posts user_id, page and status to the live list endpoint and applies the reply to dataBeans
     * and the adapter according to isLoadMore.
     */
    private void getLiveList() {
        MyLog.e("go", "当前页数：" + page);
        // Reads the user id again on every request instead of using the cached field.
        int userId = MyMethodUtils.getUserId();
        MyLog.e("go", "" + userId);
        MyLog.e("go", "status" + state);
        MyLog.e("go", "page" + page);
        OkGo.<String>post(Urls.liveList)
                .tag(this)
                .params("user_id", userId)
                .params("page", page)
                .params("status", state)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyLog.e("go", "加载结束");
                        dialogDismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.optInt("status");
                            String msg = jsonObject.optString("msg");
                            // Only status 200 is parsed into a LiveBean; other statuses carry a
                            // msg.
                            if (status == 200) {
                                LiveBean liveBean = GsonUtil.getGson().fromJson(response.body(), LiveBean.class);
                                if (liveBean != null) {
                                    // Append mode adds the page to both lists and ends the
                                    // load-more indicator. Replace mode clears dataBeans and swaps
                                    // in the new page.
                                    if (isLoadMore) {
                                        dataBeans.addAll(liveBean.getData().getData());
                                        liveAdapter.addData(liveBean.getData().getData());
                                        liveAdapter.notifyDataSetChanged();
                                        liveAdapter.loadMoreComplete();
                                    } else {
                                        dataBeans.clear();
                                        dataBeans.addAll(liveBean.getData().getData());
                                        liveAdapter.setNewData(liveBean.getData().getData());
                                        liveAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // A non-200 reply in append mode is taken as no more data: paging
                                // resets to page 1 and the adapter shows its end state. In replace
                                // mode msg is shown instead.
                                if (isLoadMore) {
                                    page = 1;
                                    isLoadMore = false;
                                    liveAdapter.loadMoreEnd();
                                } else {
                                    ToastUtils.showShort(msg);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that cannot be parsed during load-more undoes the page
                            // increment and marks the load as failed.
                            if (isLoadMore) {
                                page = page - 1;
                                liveAdapter.loadMoreFail();
                            }
                        }

                    }

                    @Override
                    public void onFinish() {
                        MyLog.e("go", "加载结束");
                        dialogDismiss();
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyLog.e("go", "加载结束");
                        MyLog.e("获取直播列表失败" + response.message());
                        dialogDismiss();
                        // A network failure during load-more undoes the page increment in the same
                        // way, for example from 3 back to 2.
                        if (isLoadMore) {
                            page = page - 1;
                            liveAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * The back view closes the screen.
     */
    @OnClick(R.id.left_iv)
    public void onClick() {
        finish();
    }
}

/*
 * Shows the signed-in user's list of live broadcasts, fetched page by page from the server, and
 * sends a tapped entry to one of three screens. onCreate reads the user's id, type and profile
 * strings, then sets up the title and list and requests page 1. getLiveList posts the user id,
 * user type and page number; the reply either replaces the list or is appended to it, depending on
 * isLoadMore. A tap looks at the entry's status. It then opens the broadcaster control screen,
 * joins the chat room and opens the player, or shows a replay page. Before each screen starts, the
 * entry's details are saved to SharePrefUtil.
 */
package com.caltedor.myapplication.livek;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.livek.adapter.LiveKAdapter;
import com.caltedor.myapplication.livek.bean.LiveKBean;
import com.caltedor.myapplication.ui.me.activity.MyCountActivity;
import com.caltedor.myapplication.utils.AppManager;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.caltedor.myapplication.utils.web.CommonX5WebActivity;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveListKActivity extends BaseActivity {
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.middle_tv)
    TextView middleTv;
    @BindView(R.id.recycleview_livelist)
    RecyclerView recycleviewLivelist;
    @BindView(R.id.tv_intomycount)
    TextView tvIntomycount;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    /**
     * Holds the same entries as the adapter, in the same order, so a click position can index into
     * it directly; getLiveList always updates both together.
     */
    private List<LiveKBean.DataBeanX.DataBean> dataBeans = new ArrayList<>();
    private String[] data = {"全部", "未开始", "正在直播", "已结束"};
    private int state = 3;
    private LiveKAdapter liveAdapter;
    /**
     * 1-based page number sent as "page". It is raised before a load-more request and lowered
     * again if that request fails, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Chooses what a successful reply does: true appends to the list, false replaces it. Only the
     * load-more listener sets it to true.
     */
    private boolean isLoadMore;
    /**
     * Room id of the last tapped entry, as a string. intoLive and the background message sender
     * both read it, so it must be set before intoLive runs.
     */
    private String toChatUsername;
    private String userType;
    private int userId;
    private String realName;
    private String headImageUrl;
    private String phone;
    private String liveId;
    private String roomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_list_k);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        // userType is turned into a string here because the click handler compares it with "1".
        userId = MyMethodUtils.getUserId();
        userType = MyMethodUtils.getUserType() + "";
        phone = SharePrefUtil.getString(this, "phone", "null");
        headImageUrl = SharePrefUtil.getString(this, "comheadimage", "null");
        realName = SharePrefUtil.getString(this, "comname", "null");
        phone = SharePrefUtil.getString(this, "userphone", "null");
        initTitle();
        initRecycleView();
        // The first request runs with page 1 and isLoadMore false, so it fills the list rather
        // than appending.
        getLiveList();

    }

    private void initTitle() {
        middleTv.setText("我的直播");
        // The text before the number ("如您想申请VR全景直播，请点击拨打") is 17 UTF-16 chars. A span from 17 to
        // length() therefore colors only the number, and editing that prefix means changing the
        // offset too.
        SpannableString spannableString = new SpannableString("如您想申请VR全景直播，请点击拨打400-0000-000");
        // highlight the phone number after the prompt text
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_red)), 17, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvApply.setText(spannableString);
    }

    private void initRecycleView() {
        recycleviewLivelist.setLayoutManager(new LinearLayoutManager(this));
        liveAdapter = new LiveKAdapter(R.layout.item_live_list, this);
        recycleviewLivelist.setAdapter(liveAdapter);
        // The adapter calls the listener below when the list is scrolled to its end.
        liveAdapter.setEnableLoadMore(true);
        liveAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The flag is set before page++ and the request, so the reply to this request is
                // appended rather than replacing the list.
                isLoadMore = true;
                page++;
                getLiveList();
            }
        }, recycleviewLivelist);
        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a tap while the list is still empty, before the first reply has
                // arrived.
                if (dataBeans == null)
                    return;
                if (dataBeans.size() <= 0)
                    return;
                LiveKBean.DataBeanX.DataBean dataBean = dataBeans.get(position);
                int lstatus = dataBean.getStatus();
                String commname = dataBean.getCompany_name();
                commname += "";
                SharePrefUtil.saveString(LiveListKActivity.this, MyConstants.COMNAME_LIVE, commname);

                // Status 1 goes to the control screen, except for a user of type "1", who only
                // gets a wait message. Status 0 joins the chat room. Any other status, for example
                // 2, opens the replay page if one exists.
                if (lstatus == 1) {
                    if (userType.equals("1")) {
                        ToastUtils.showLong("暂未开播请等待");
                    } else {
                        intoLiveContol(dataBean);
                    }

                } else if (lstatus == 0) {
                    // Saves the entry's name, connect value, room id, id and head image under the
                    // same keys intoLiveContol uses. The concatenation with "" turns a null into
                    // the text "null" instead of passing null.
                    String liveString = dataBean.getLive_name();
                    liveString += "";
                    SharePrefUtil.saveString(LiveListKActivity.this, "livename", liveString);
                    String conners = dataBean.getConnect();
                    conners += "";
                    SharePrefUtil.saveString(LiveListKActivity.this, MyConstants.CONNECT, conners);

                    //聊天室id
                    toChatUsername = (dataBean.getRoom_id() + "");
                    MyLog.e("聊天室id" + toChatUsername);
                    SharePrefUtil.saveString(LiveListKActivity.this, "chatroomid", toChatUsername);
                    String liveid = dataBean.getId() + "";
                    SharePrefUtil.saveString(LiveListKActivity.this, "liveid", liveid);
                    String headImage = dataBean.getHead_img() + "";
                    SharePrefUtil.saveString(LiveListKActivity.this, "comimagelive", headImage);
                    // Without an earlier chat login nothing further happens on this tap, though
                    // the values above stay saved.
                    if (EMClient.getInstance().isLoggedInBefore()) {
                        intoLive();
                    }

                } else {
                    // An empty or null play_back URL means there is no replay yet, so only a toast
                    // is shown.
                    if (TextUtils.isEmpty(dataBean.getPlay_back())) {
                        ToastUtils.showShort("精彩内容制作中，非常抱歉");
                    } else {
                        //加载的是直播回顾
                        Intent h5back = new Intent(LiveListKActivity.this, CommonX5WebActivity.class);
                        h5back.putExtra("commonurl", dataBean.getPlay_back());
                        h5back.putExtra("commontittle", "精彩回顾");
                        startActivity(h5back);
                    }
                }
            }
        });
    }

    /**
     * Saves the entry's id, company name, head image, live name, room id and connect value to
     * SharePrefUtil, then starts LiveControlKActivity. Unlike the status 0 path, the name and
     * connect strings are saved as they are, without the "" concatenation.
     */
    private void intoLiveContol(LiveKBean.DataBeanX.DataBean dataBean) {
        SharePrefUtil.saveString(this, "liveid", dataBean.getId() + "");
        String towUserNick = dataBean.getLive_name();
        String commname = dataBean.getCompany_name();
        SharePrefUtil.saveString(LiveListKActivity.this, MyConstants.COMNAME_LIVE, commname);

        SharePrefUtil.saveString(this, "comimagelive", dataBean.getHead_img() + "");
        SharePrefUtil.saveString(this, "livename", towUserNick);
        toChatUsername = dataBean.getRoom_id() + "";
        SharePrefUtil.saveString(this, "chatroomid", toChatUsername);
        String connect = dataBean.getConnect();
        SharePrefUtil.saveString(this, MyConstants.CONNECT, connect);
        MyMethodUtils.startToActivity(this, LiveControlKActivity.class);
    }

    /**
     * Joins the chat room named by toChatUsername. On success it starts LivePlayKActivity; on
     * failure it only logs and shows the SDK's error text.
     */
    private void intoLive() {
        EMClient.getInstance().chatroomManager().joinChatRoom(toChatUsername, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom value) {
                //进入聊天室
                Intent liveonintent = new Intent(LiveListKActivity.this, LivePlayKActivity.class);
                startActivity(liveonintent);
                // The entry announcement is sent on a separate thread after the player has been
                // started, so opening the screen does not wait for the send.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        String content = "进入了直播间";
                        //创建一条文本消息
                        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
                        message.setAttribute("content", content);
                        message.setAttribute("user_name", realName);
                        message.setAttribute("head_img", headImageUrl);
                        message.setAttribute("uid", userId + "");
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
                        // Marks the message as a chat room message, so toChatUsername is treated
                        // as a room id rather than a user name.
                        message.setChatType(EMMessage.ChatType.ChatRoom);
                        message.setMessageStatusCallback(new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                MyLog.e("消息发送成功");
                            }

                            @Override
                            public void onError(int i, String s) {
                                MyLog.e("消息发送进入直播室失败" + i + "内容：" + s);
                            }

                            @Override
                            public void onProgress(int i, String s) {
                                MyLog.e("消息发送进行中" + i + "内容：" + s);
                            }
                        });
                        //发送消息
                        EMClient.getInstance().chatManager().sendMessage(message);
                    }
                }.start();
            }

            @Override
            public void onError(int error, String errorMsg) {
                MyLog.e("tag", "========" + error + ":" + errorMsg);
                ToastUtils.showLong(errorMsg);
            }
        });
    }

    /**
     * Shows a non-cancelable progress dialog and posts user_id, user_type and page. Only a status
     * of 200 in the JSON is treated as data; any other status ends load-more or shows the server's
     * msg.
     */
    private void getLiveList() {
        showProgressDialog("加載中", false);
        Log.e("id", MyMethodUtils.getUserId() + "/" + userType);
        // The user id is read again from MyMethodUtils here rather than from the userId field.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Urls.liveList).params("user_id", MyMethodUtils.getUserId());
        stringPostRequest.params("user_type", userType);
        stringPostRequest.params("page", page);
        MyLog.e("=====直播列表" + userType + "=====" + page);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("666", "========" + response.body());
                // The dialog is dismissed before parsing, so it closes even when the body is not
                // valid JSON.
                dialogDismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int result = jsonObject.optInt("status");
                    String data = jsonObject.optString("msg");
                    if (result == 200) {
                        LiveKBean liveKBean = new Gson().fromJson(response.body(), LiveKBean.class);
                        if (liveKBean != null) {
                            // The reply for page 2 onward goes to both the backing list and the
                            // adapter, so their positions stay aligned.
                            if (isLoadMore) {
                                dataBeans.addAll(liveKBean.getData().getData());
                                liveAdapter.addData(liveKBean.getData().getData());
                                liveAdapter.notifyDataSetChanged();
                                liveAdapter.loadMoreComplete();
                            } else {
                                // A fresh load replaces both lists, so a tap never sees leftover
                                // entries.
                                dataBeans.clear();
                                dataBeans.addAll(liveKBean.getData().getData());
                                liveAdapter.setNewData(liveKBean.getData().getData());
                                liveAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // A non-200 reply while loading more is taken as the end of the list: page
                        // returns to 1, the flag is cleared, and the adapter stops asking for
                        // more.
                        if (isLoadMore) {
                            page = 1;
                            isLoadMore = false;
                            liveAdapter.loadMoreEnd();
                        } else {
                            ToastUtils.showShort(data);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("加载失败");
                    // If the body cannot be parsed during load-more, page goes back down, for
                    // example from 3 to 2, so the next scroll requests page 3 again.
                    if (isLoadMore) {
                        page--;
                        liveAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dialogDismiss();
                // A network failure during load-more rolls the page back the same way. A failed
                // first load only closes the dialog.
                if (isLoadMore) {
                    page--;
                    liveAdapter.loadMoreFail();
                }
            }
        });
    }

    @OnClick({R.id.left_iv, R.id.tv_intomycount, R.id.tv_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_intomycount://个人中心
                MyMethodUtils.startToActivity(this, MyCountActivity.class);
                break;
            case R.id.tv_apply://申请直播
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call itself.
                dialIntent.setData(Uri.parse("tel:4000000000"));
                startActivity(dialIntent);
                break;
            case R.id.left_iv:
                finish();
                break;
        }
    }
}

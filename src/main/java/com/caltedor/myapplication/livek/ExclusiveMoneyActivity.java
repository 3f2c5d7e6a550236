/*
 * Lets the current user send a red packet to one chosen person in a live room. The recipient id,
 * recipient name and live id come from the launching intent, and the sender id and chatroom id
 * come from shared preferences. On start the screen fetches the balance. When the send button is
 * pressed, it checks the typed amount against that balance and asks for confirmation. It then
 * registers the packet with the app server, and only after a 200 status with a packet id does it
 * announce the packet in the chatroom, post a local copy over EventBus and close.
 */
package com.caltedor.myapplication.livek;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.livek.bean.BalanceKBean;
import com.caltedor.myapplication.livek.bean.LiveChatKBean;
import com.caltedor.myapplication.livek.bean.SendExclusiveMoeySuccessKBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 指定发红包
 */

public class ExclusiveMoneyActivity extends BaseActivity {
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;
    @BindView(R.id.et_firstmoney)
    EditText etFirstmoney;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.btn_commentbutton)
    Button btnCommentbutton;
    /**
     * Kept from onCreate so that onDestroy can release the view bindings.
     */
    private Unbinder bind;
    private String d_user_id;
    private String live_id;//指定哪个人直播的id
    private String amount;//金额
    private String toWho;//指定谁发的id
    private String toWhomName;
    private String toChatUsername;//聊天室的id
    /**
     * Set only from a successful server reply in sendMessage and then sent in the chatroom
     * message, so sendRedMoney must run after it has been assigned.
     */
    private String redpack_id;//红包的id
    //账户余额
    private double doubleBalance = 0.0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exclusive_money);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and it must come before the setText call below, which uses a bound field.
        bind = ButterKnife.bind(this);
        btnCommentbutton.setText("发送红包");
        // d_user_id is read here, before initData runs, because getAblance sends it as company_id;
        // both reads pass the literal text "null" as their fallback.
        d_user_id = SharePrefUtil.getString(ExclusiveMoneyActivity.this, "user_id", "null");
        toChatUsername = SharePrefUtil.getString(ExclusiveMoneyActivity.this, "chatroomid", "null");
        // The listeners are attached before the balance request goes out; that request answers
        // later on its callback, while the watcher acts on every edit.
        setInputCallBack();
        initData();
    }

    //对价格进行输入监听
    private void setInputCallBack() {
        etFirstmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Receives the field's full current text after each edit, not just the changed
                // part.
                String et = s.toString();
                MyMethodUtils.isCorrectPrice(etFirstmoney, et);
            }
        });
        //设置焦点监听，失去焦点时候判断是否结尾有.
        etFirstmoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // b is false when the field loses focus; gaining focus does nothing.
                if (!b) {
                    //失去焦点判断
                    String s = etFirstmoney.getText().toString();
                    MyMethodUtils.clearEndPoint(etFirstmoney, s);
                }
            }
        });
    }


    private void initData() {
        Intent intent = getIntent();
        // Without an intent, toWho, live_id and toWhomName stay null.
        if (intent != null) {
            toWho = intent.getStringExtra("user_id");
            live_id = intent.getStringExtra("liveid");
            toWhomName = intent.getStringExtra("towhomname");
        }
        // Called only after the extras are read, because the balance request needs live_id.
        getAblance();
    }

    //获取开发商的余额
    private void getAblance() {
        // The request runs asynchronously; until it succeeds, doubleBalance keeps its 0.0 starting
        // value, so the send check refuses any positive amount.
        OkGo.<String>post(Urls.getAblance)
                .params("company_id", d_user_id)
                .params("live_id", live_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //解析账户余额
                        Gson gson = new Gson();
                        BalanceKBean balanceKBean = gson.fromJson(response.body(), BalanceKBean.class);
                        int status = balanceKBean.getStatus();
                        // Any other status leaves the balance at its earlier value and shows the
                        // user nothing.
                        if (status == 200) {
                            String balance = balanceKBean.getData().getBalance();
                            try {
                                // The label updates only if the balance parses: "12.50" sets
                                // doubleBalance to 12.5 and shows 账户余额：12.50元, while a non-numeric
                                // value is only logged.
                                doubleBalance = Double.parseDouble(balance);
                                tvBalance.setText("账户余额：" + balance + "元");
                            } catch (Exception e) {
                                MyLog.e("tag", "====解析余额失败====");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyLog.e("tag", "======获取开发商余额失败==");
                        ToastUtils.showLong("获取账户余额失败，请检查网络");
                    }
                });
    }

    @OnClick({R.id.ll_back, R.id.btn_commentbutton})
    public void onClick(View view) {
        // Both bound views share this one handler and are told apart by their id.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_commentbutton:
                //判断金额是否符合要求
                amount = etFirstmoney.getText().toString();
                // An empty field is ignored silently, with no toast.
                if (TextUtils.isEmpty(amount))
                    return;
                try {
                    // The check uses the parsed value. With a balance of 30, an amount of 50 shows
                    // 余额不足请充值 and stops, while 20 opens the confirmation. Text such as "." fails
                    // to parse and is only logged.
                    double v = Double.parseDouble(amount);
                    if (v > doubleBalance) {
                        ToastUtils.showLong("余额不足请充值");
                        return;
                    }
                    // The dialog shows the raw field text held in amount, and the server later
                    // receives that same string, not the parsed number.
                    showConfirmMoneyDialog(amount);
                } catch (Exception e) {
                    MyLog.e("tag", "=====指定红包解析double出错===");
                }

                break;
        }
    }

    //弹出窗提示
    private void showConfirmMoneyDialog(String yuan) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("是否发送红包？");
        dialog.setMessage("红包金额：" + yuan + "元");
        // Only the positive button continues the flow; cancelling leaves the screen open for
        // another try.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                MyLog.e("tag", "确定按钮点击了");
                sendMessage();
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //不需要什么动作
            }
        });
        dialog.show();
    }

    //1.向程序服务器发送指定红包请求
    private void sendMessage() {
        showProgressDialog("正在加载...", false);
        MyLog.e("tag", "====发送指定红包参数====d_user_id：" + d_user_id
                + "amount:" + amount
                + "live_id:" + live_id
                + "收红包的人i_user_id:" + toWho);
        OkGo.<String>post(Urls.sendMessage)
                .params("d_user_id", d_user_id)
                .params("i_user_id", toWho)
                .params("type", 2)
                .params("amount", amount)
                .params("live_id", live_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissed first in both callbacks, so the progress dialog closes
                        // whatever the reply holds, including a body that is not valid JSON.
                        dialogDismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // getInt and getString throw JSONException when a key is missing; that
                            // case only prints a stack trace, with no toast and no chatroom
                            // message.
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            MyLog.e("tag", "=====发送指定红包===" + response.body());
                            if (status == 200) {
                                Gson gson = new Gson();
                                // The body is parsed a second time, with Gson, only once status is
                                // 200, to read the packet id.
                                SendExclusiveMoeySuccessKBean sendExclusiveMoeySuccessKBean = gson.fromJson(response.body(), SendExclusiveMoeySuccessKBean.class);
                                redpack_id = "" + sendExclusiveMoeySuccessKBean.getData().getRedpack_id();
                                // The chatroom announcement depends on the server having created
                                // the packet, so it starts only from here.
                                sendRedMoney();
                            } else {
                                // On a non-200 status the user sees the server's own msg text.
                                ToastUtils.showLong(msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dialogDismiss();
                        MyLog.e("tag", "=====发送单人直播失败===" + response.body());
                        ToastUtils.showLong("红包发送失败，请检查网络");
                        //失败，就不再发送红包消息
                    }
                });
    }

    //2.在聊天室发送红包消息
    private void sendRedMoney() {
        MyLog.e("tag", "========开始发送红包消息");
        // The text body is fixed; the details that receivers read travel in the attributes set
        // below.
        EMMessage message = EMMessage.createTxtSendMessage("发送了红包", toChatUsername);
        String vatar = SharePrefUtil.getString(ExclusiveMoneyActivity.this, "comheadimage", "null");
        String comname = SharePrefUtil.getString(ExclusiveMoneyActivity.this, "comname", "null");
        String userId = SharePrefUtil.getString(ExclusiveMoneyActivity.this, "user_id", "null");
        // Built from the intent name and the field text; for example, toWhomName A and amount 20
        // give 给A私发了20元的红包.
        message.setAttribute("content", "给" + toWhomName + "私发了" + amount + "元的红包");
        message.setAttribute("user_name", comname);//主播端用
        message.setAttribute("head_img", vatar);//主播端用
        message.setAttribute("uid", userId + "");//观众段
        message.setAttribute("type", "1");//观众端
        message.setAttribute("RedMoney", "2");//1一手 ，2私发,3 口令
        message.setAttribute("touid", toWho);//红包的目标
        //以下为口令红包所用
        message.setAttribute("phone", "");//口令红包的密令
        message.setAttribute("question", "");//口令红包的问题
        message.setAttribute("answerNum", "");//口令红包的问题的答案总数
        message.setAttribute("answer1", "");//口令红包的回答1内容
        message.setAttribute("answer2", "");//口令红包的回答2内容
        message.setAttribute("answer3", "");//口令红包的回答3内容
        message.setAttribute("answer4", "");//口令红包的回答4内容
        // Carries the id issued by the server, which the local bean below does not include; its
        // MoneyId is set empty.
        message.setAttribute("RedModeyid", redpack_id);//红包id
        // Marks the message for the chatroom named by toChatUsername instead of a one-to-one chat.
        message.setChatType(EMMessage.ChatType.ChatRoom);
        //给自己发，在本地显示
        LiveChatKBean liveChatKBean = new LiveChatKBean();
        liveChatKBean.setContent("我给" + toWhomName + "私发了" + amount + "元的红包");
        liveChatKBean.setName(comname);
        liveChatKBean.setUid(userId + "");
        liveChatKBean.setVatar(vatar);
        liveChatKBean.setPhone("");//口令红包的密码
        liveChatKBean.setMoneyType("2");//1一手 2,私，3口令
        liveChatKBean.setToWho(toWho);//私发的目标
        liveChatKBean.setMoneyId("");//口令红包的id
        // Delivered to every subscriber registered on the default EventBus for LiveChatKBean.
        EventBus.getDefault().post(liveChatKBean);

        // The status callback only logs, so no later step depends on whether the send succeeds.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                MyLog.e("消息发送成功");
            }

            @Override
            public void onError(int i, String s) {
                MyLog.e("消息发送失败" + i + "内容：" + s);
            }

            @Override
            public void onProgress(int i, String s) {
                MyLog.e("消息发送进行中" + i + "内容：" + s);
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);

        // Closes the screen right after handing the message over, without waiting for the status
        // callback.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the bound view fields and click listeners before the activity itself is
        // torn down.
        bind.unbind();
        super.onDestroy();
    }
}

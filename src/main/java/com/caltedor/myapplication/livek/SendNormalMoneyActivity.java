/*
 * Lets the user build one of three red-packet kinds for a live room and send it: all-member,
 * question (first correct answerer wins), or custom with fixed top-three prizes. The spinner
 * position is stored in redType, which picks the visible input panel, the validation method the
 * send button runs, and the type code sent to the server. The balance fetched at start-up bounds
 * the all-member and custom totals. A validated amount is shown in a confirmation dialog and then
 * posted to the server; on status 200 the returned redpack id goes into a Hyphenate chat-room
 * message and an EventBus event, and the screen closes. Question details come back from the picker
 * screen through onActivityResult and travel in the same message.
 */
package com.caltedor.myapplication.livek;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import com.caltedor.myapplication.livek.adapter.mySpinnerAdapter;
import com.caltedor.myapplication.livek.bean.BalanceKBean;
import com.caltedor.myapplication.livek.bean.LiveChatKBean;
import com.caltedor.myapplication.livek.bean.NormalRedMoneySuccessKBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 开发者发普通红包的界面
 */

public class SendNormalMoneyActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.et_totalcount)
    EditText etTotalcount;
    @BindView(R.id.et_totalmoney)
    EditText etTotalmoney;
    @BindView(R.id.btn_commentbutton)
    Button btnCommentbutton;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_firstmoney)
    EditText etFirstmoney;
    @BindView(R.id.tv_secondmoney)
    EditText tvSecondmoney;
    @BindView(R.id.et_thirdmoney)
    EditText etThirdmoney;
    private LinearLayout ll_show;
    private Unbinder bind;
    /**
     * Raw text of the amount fields, read again on every send tap; empty inputs stay as "" and are
     * posted that way for the unused prize parameters.
     */
    private String firstMoney, secondmoney, thirdMoney, quesmoney;
    /**
     * totalCount becomes redpack_size and has three sources: etTotalcount for all-member packets,
     * a fixed "3" for custom packets, and the picker's "times" extra for question packets.
     * headImageUrl and phone are never changed here, so they are sent as empty strings.
     */
    private String totalCount, totalMoney, headImageUrl = "", realName = "", live_id, redpack_id, toChatUsername,
            phone = "";
    /**
     * Balance parsed in getBalance; it stays 0.0 until that reply arrives, so a tap before then
     * fails the balance check for any positive all-member or custom amount.
     */
    private double doubleBalance;
    private boolean isThird = true;
    private LiveChatKBean liveChatBean;
    private LinearLayout ll_spe, ll_allred, ll_qes, ll_setquestion, ll_selectques;
    /**
     * redType holds the raw spinner position, so the branches on MyConstants.All, QES and SPE only
     * match when those constants equal positions 0, 1 (question) and 2 (custom).
     */
    private int userId, redType = MyConstants.All;
    private android.support.v7.widget.AppCompatSpinner spinner_redtype;
    private EditText et_quesmoney;
    private TextView tv_redtype, tv_select_quesname, tv_instruction;
    /**
     * Empty until a question is picked; onClick refuses a question packet while it is empty, and
     * its value is posted as question_id for every type.
     */
    private String quesId = "";
    /**
     * Running sum of the three custom prizes, built in sendMoneySpe and reset to 0 on each send
     * tap, because sendMoneySpe adds into it rather than assigning it.
     */
    private double thirdTotalMoney = 0;
    private String selectPosition;

    /**
     * Filled only from the picker result and copied into the chat message attributes; for other
     * types they are empty, unless a question was picked earlier on this screen.
     */
    private String question_send = "";
    private String answer_num_send = "";
    private String right_num_send = "";

    private String answer1_send = "";
    private String answer2_send = "";
    private String answer3_send = "";
    private String answer4_send = "";
    private String worth_send = "";

    //设置千位符
    private NumberFormat format = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_normal_money);
        bind = ButterKnife.bind(this);
        ll_show = findViewById(R.id.ll_show);
        et_quesmoney = findViewById(R.id.et_quesmoney);
        ll_spe = findViewById(R.id.ll_spe);
        ll_allred = findViewById(R.id.ll_allred);
        ll_setquestion = findViewById(R.id.ll_setquestion);
        ll_selectques = findViewById(R.id.ll_selectques);
        ll_qes = findViewById(R.id.ll_qes);
        tv_redtype = findViewById(R.id.tv_redtype);
        tv_select_quesname = findViewById(R.id.tv_select_quesname);
        tv_instruction = findViewById(R.id.tv_instruction);

        // The fallback is the literal text "null", so a missing preference is posted to the server
        // and used as the chat room id in that form.
        realName = SharePrefUtil.getString(this, "comname", "null");
        userId = MyMethodUtils.getUserId();
        live_id = SharePrefUtil.getString(this, "liveid", "null");
        toChatUsername = SharePrefUtil.getString(this, "chatroomid", "null");
        btnCommentbutton.setText("发送红包");

        spinner_redtype = findViewById(R.id.spinner_redtype);
        // Position 0 matches the all-member default of redType.
        spinner_redtype.setSelection(0, true);

        //设置千位符
        format = NumberFormat.getInstance();
        // Listeners are attached before the balance request starts; the request is asynchronous,
        // so the screen is usable while doubleBalance is still 0.
        setViewClik();
        initRedSelectSpinner();
        setInputListenner();
        getBalance();

    }

    /**
     * 设置切换了设置问题和选择问题得到的返回值
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //问题红包结果返回
        if (resultCode == RESULT_OK && requestCode == MyConstants.SELECTQUES_CODE) {
            quesId = data.getStringExtra("quesid");
            selectPosition = data.getStringExtra("selp");
            answer_num_send = data.getStringExtra("answernum");
            question_send = data.getStringExtra("que");
            answer1_send = data.getStringExtra("a1");
            answer2_send = data.getStringExtra("a2");
            answer3_send = data.getStringExtra("a3");
            answer4_send = data.getStringExtra("a4");
            right_num_send = data.getStringExtra("rightnum");
            // For question packets this is the only source of redpack_size, because onClick reads
            // etTotalcount only for all-member packets.
            totalCount =  data.getStringExtra("times");
            worth_send = data.getStringExtra("worth");
            MyLog.e("得到的的正确条目"+right_num_send);
            // Writing the worth into et_quesmoney runs its text watcher, and onClick later reads
            // this field back as quesmoney, so a manual edit after picking changes the prize that
            // is sent.
            et_quesmoney.setText(""+worth_send);
            tv_select_quesname.setText("问题"+selectPosition);
        }

    }

    private void setViewClik() {
        ll_setquestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plain start with no request code, so nothing from this screen flows back into
                // onActivityResult.
                MyMethodUtils.startToActivity(SendNormalMoneyActivity.this, SetQesKActivity.class);

            }
        });

        ll_selectques.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到选择题库界面
                Intent intent = new Intent(SendNormalMoneyActivity.this, SelectQesKActivity.class);
                intent.putExtra("quesid",quesId);
                intent.putExtra("isno",false);
                startActivityForResult(intent,MyConstants.SELECTQUES_CODE);
            }
        });
    }

    /**
     * 初始化 红包种类的Spinner
     */
    private void initRedSelectSpinner() {
        // List order defines the positions the selection handler switches on and that redType
        // stores.
        List<String> mList = new ArrayList<>();
        mList.add("全员红包");
        mList.add("问题红包");
        mList.add("定制红包");
        mySpinnerAdapter adapter = new mySpinnerAdapter(this);
        spinner_redtype.setAdapter(adapter);
        adapter.setDatas(mList);
        spinner_redtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // redType takes the raw index, and each case first hides all three panels so only
                // one is visible.
                spinner_redtype.setSelection(i, true);
                redType = i;
                switch (i) {
                    case 0:
                        setAllHide();
                        ll_allred.setVisibility(View.VISIBLE);
                        tv_redtype.setText("全员红包：");
                        tv_instruction.setText("所有人可以抢的拼手气红包");
                        break;
                    case 1:
                        setAllHide();
                        ll_qes.setVisibility(View.VISIBLE);
                        tv_redtype.setText("问题红包：");
                        tv_instruction.setText("给第一个回答问题正确的人奖励红包");
                        break;
                    case 2:
                        setAllHide();
                        ll_spe.setVisibility(View.VISIBLE);
                        tv_redtype.setText("定制红包：");
                        tv_instruction.setText("设置前三名的红包金额");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                MyLog.e("sp", "====啥都没选====");
            }
        });
    }

    /**
     * 隐藏所有布局
     */
    private void setAllHide() {
        // Hides every type panel so each spinner case can show exactly one.
        ll_allred.setVisibility(View.GONE);
        ll_qes.setVisibility(View.GONE);
        ll_spe.setVisibility(View.GONE);
    }

    /**
     * 添加输入框的监听
     */
    private void setInputListenner() {
        //输入问题红包监听
        et_quesmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // Each amount watcher passes the new text to MyMethodUtils.isCorrectPrice along
                // with its field.
                MyMethodUtils.isCorrectPrice(et_quesmoney,s);
            }
        });
        //输入红包个数限制
        etTotalcount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the exact text "0" is cleared; setText("") runs this watcher again, but the
                // empty text does not match, so there is no loop.
                if (s.toString().equals("0")) {
                    etTotalcount.setText("");
                    ToastUtils.showShort("红包个数不能为0");
                }
            }
        });
        //第一个金额的输入限制
        etFirstmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MyLog.e("tag", "====输入完成后====" + s.toString());
                String valueStr = s.toString();
                MyMethodUtils.isCorrectPrice(etFirstmoney, valueStr);

                // Replacing "0" with "1" runs the watcher again, and "1" does not match, which
                // ends the cycle. Other zero-valued texts such as "0.0" are not caught here.
                if (s.toString().equals("0")) {
                    etFirstmoney.setText("1");
                    ToastUtils.showShort("红包不得小于1元");
                }
            }
        });
        //第一个金额失去焦点的监听
        etFirstmoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs only when focus leaves the field and hands the final text to
                // MyMethodUtils.clearEndPoint.
                if (!hasFocus) {
                    String valueStr = etFirstmoney.getText().toString();
                    MyMethodUtils.clearEndPoint(etFirstmoney,valueStr);
                }
            }
        });
        //第2个金额的输入监听
        tvSecondmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String valueStr = s.toString();
                // Same rule as the first prize: the exact text "0" becomes "1" with a toast.
                MyMethodUtils.isCorrectPrice(tvSecondmoney, valueStr);

                if (s.toString().equals("0")) {
                    tvSecondmoney.setText("1");
                    ToastUtils.showShort("红包不得为小于1元");
                }
            }
        });
        //第2个金额失去焦点的监听
        tvSecondmoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String valueStr = tvSecondmoney.getText().toString();
                    MyMethodUtils.clearEndPoint(tvSecondmoney,valueStr);
                }
            }
        });
        //第3个金额的输入监听
        etThirdmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String valueStr = s.toString();
                // Same rule as the other prize fields.
                MyMethodUtils.isCorrectPrice(etThirdmoney, valueStr);

                if (s.toString().equals("0")) {
                    etThirdmoney.setText("1");
                    ToastUtils.showShort("红包不得为小于1元");
                }
            }
        });
        //第三个输入框的焦点变化监听
        etThirdmoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String valueStr = etThirdmoney.getText().toString();
                    MyMethodUtils.clearEndPoint(etThirdmoney,valueStr);
                }
            }
        });
        //总金额输入监听
        etTotalmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String valueStr = s.toString();
                // The total has no zero rewrite; sendMoneyAll rejects the exact text "0" at send
                // time.
                MyMethodUtils.isCorrectPrice(etTotalmoney, valueStr);
            }
        });

        //总金额失去焦点的监听
        etTotalmoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String valueStr = etTotalmoney.getText().toString();
                    MyMethodUtils.clearEndPoint(etTotalmoney,valueStr);
                }
            }
        });
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.ll_back, R.id.btn_commentbutton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_commentbutton:
                // Reset before the type check because sendMoneySpe accumulates into this field;
                // without it, each repeated tap would add the prizes again.
                thirdTotalMoney = 0;
                // All fields are read for every type, so values typed into hidden panels are still
                // captured and posted as prize parameters.
                firstMoney = etFirstmoney.getText().toString();
                secondmoney = tvSecondmoney.getText().toString();
                thirdMoney = etThirdmoney.getText().toString();
                quesmoney = et_quesmoney.getText().toString();
                totalMoney = etTotalmoney.getText().toString();
                if (redType == MyConstants.All) {
                    totalCount = etTotalcount.getText().toString();
                    sendMoneyAll();
                } else if (redType == MyConstants.SPE) {
                    sendMoneySpe();
                } else if (redType == MyConstants.QES) {
                    // A question packet needs a picked question; the amount is checked afterwards
                    // in sendMoneyQes.
                    if (!TextUtils.isEmpty(quesId)) {
                        sendMoneyQes();
                    } else {
                        ToastUtils.showLong("请先选择问题");
                    }
                }
                break;
        }
    }

    /**
     * 发送问题红包
     */
    private void sendMoneyQes() {
        if (!TextUtils.isEmpty(quesmoney)) {
            if (!quesmoney.equals("0")) {
                // The prize amount becomes the posted amount; totalCount already holds the
                // picker's times value. No balance check is made for this type.
                totalMoney = quesmoney;
                try {
                    // Parsing catches zero forms that the string check misses: "0.00" parses to 0
                    // and gets the toast. A parse failure is only logged, so the tap does nothing
                    // visible.
                    double doubleMoney = Double.parseDouble(quesmoney);
                    if (doubleMoney > 0) {
                        showConfirmMoneyDialog(quesmoney);
                    } else {
                        ToastUtils.showShort("红包金额不得为0");
                    }
                } catch (Exception e) {
                    Log.e("tag", "=====解析问题红包金额出错===");
                }

            } else {
                ToastUtils.showLong("红包金额不能为0");
            }
        } else {
            ToastUtils.showLong("请先填写红包奖励金额");
        }
    }

    /**
     * 发送定制红包
     */
    private void sendMoneySpe() {
        // Custom packets always have three winners, whatever etTotalcount holds.
        totalCount = "3";
        if (!TextUtils.isEmpty(firstMoney)) {
            double doubleFirstMoney = Double.parseDouble(firstMoney);
            // BigDecimal.valueOf keeps the decimal digits exact: 0.1 + 0.2 gives 0.3 here, but
            // 0.30000000000000004 as plain double addition. Example: "10", "5.5", "" gives 15.5,
            // and the third prize is posted as "".
            thirdTotalMoney = BigDecimal.valueOf(thirdTotalMoney).add(BigDecimal.valueOf(doubleFirstMoney)).doubleValue();
        } else {
            firstMoney = "";
        }
        if (!TextUtils.isEmpty(secondmoney)) {
            double doubleSecondMoney = Double.parseDouble(secondmoney);
            thirdTotalMoney = BigDecimal.valueOf(thirdTotalMoney).add(BigDecimal.valueOf(doubleSecondMoney)).doubleValue();
        } else {
            secondmoney = "";
        }
        if (!TextUtils.isEmpty(thirdMoney)) {
            double doubleThirdMoney = Double.parseDouble(thirdMoney);
            thirdTotalMoney = BigDecimal.valueOf(thirdTotalMoney).add(BigDecimal.valueOf(doubleThirdMoney)).doubleValue();
        } else {
            thirdMoney = "";
        }
        // The sum must be strictly below the balance, so a custom total equal to the whole balance
        // is refused. The all-member check accepts that case.
        if (thirdTotalMoney < doubleBalance) {
            if (thirdTotalMoney > 0) {
                // totalMoney is set just after the dialog opens, but before any button can be
                // tapped, so sendRedMoney always sees the summed value, for example "15.5".
                showConfirmMoneyDialog(thirdTotalMoney + "");
                totalMoney = thirdTotalMoney + "";
            } else {
                ToastUtils.showShort("发送红包钱数不得少于0元");
            }

        } else {
            ToastUtils.showLong("账户余额不足");
        }
    }

    /**
     * 发送全员红包
     */
    private void sendMoneyAll() {
        // Checks run in order: count present, count not "0", amount present, amount not "0",
        // amount within balance. Each failure shows its own toast and stops.
        if (!TextUtils.isEmpty(totalCount)) {
            if (!totalCount.equals("0")) {
                if (!TextUtils.isEmpty(totalMoney)) {
                    if (!totalMoney.equals("0")) {
                        double douleMoney = Double.parseDouble(totalMoney);
                        // The total may equal the whole balance; example: balance 50.0 accepts
                        // "50" but refuses "50.01".
                        if (douleMoney <= doubleBalance) {
                            showConfirmMoneyDialog(totalMoney);
                        } else {
                            ToastUtils.showLong("账户余额不足");
                        }
                    } else {
                        ToastUtils.showLong("红包金额不能为0");
                    }
                } else {
                    ToastUtils.showLong("请先填写红包金额");
                }
            } else {
                ToastUtils.showLong("红包数量不得为0");
            }
        } else {
            ToastUtils.showLong("请先填写红包数量");
        }
    }

    /**
     * 根据红包金额：弹框确认
     *
     * @param money
     */
    private void showConfirmMoneyDialog(String money) {
        // The dialog text shows the string exactly as passed: the typed text, or the double sum's
        // toString for custom packets (e.g. "15.5").
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("是否发送红包？");
        dialog.setMessage("红包金额：" + money + "元");
        // Only the positive button starts the network send; the negative button does nothing
        // beyond the dismissal AlertDialog already performs.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                MyLog.e("tag", "确定按钮点击了");
                sendRedMoney();
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        dialog.show();
    }

    /**
     * 发送红包
     */
    private void sendRedMoney() {
        //显示加载条
        showProgressDialog("正在发送...", false);
        // Server type code: 4 for question packets, 3 for both all-member and custom packets,
        // which the server tells apart by the prize parameters.
        int type = 3;
        if (redType == MyConstants.QES) {
            type = 4;
        }
        MyLog.e("tag", "====发送普通红包参数====" + "d_user_id：" + userId + "可领取个数：" + totalCount + "amount:" + totalMoney + "live_id:" +
                live_id + "first_prize:" + firstMoney + "second_prize:" + secondmoney + "third_prize" + thirdMoney + "红包类型：" + type);
        // Every parameter is sent for every type; unused ones carry "" or whatever the hidden
        // fields held.
        OkGo.<String>post(Urls.sendMessage)
                .params("d_user_id", userId)
                .params("type", type)
                .params("redpack_size", totalCount)
                .params("amount", totalMoney)
                .params("first_prize", firstMoney)
                .params("second_prize", secondmoney)
                .params("third_prize", thirdMoney)
                .params("live_id", live_id)
                .params("question_id", quesId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyLog.e("tag", "=====发送普通红包联网成功===" + response.body());
                        //关闭加载条
                        dialogDismiss();
                        Gson gson = new Gson();
                        // No null check is made on the parsed bean; a body that is not JSON of
                        // this shape fails inside the callback.
                        NormalRedMoneySuccessKBean bean = gson.fromJson(response.body(), NormalRedMoneySuccessKBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        if (status == 200) {
                            // Kept in a field because sendMoneyMessage attaches it as RedModeyid
                            // for receivers of the chat message.
                            redpack_id = bean.getData().getRedpack_id() + "";
                            sendMoneyMessage();
                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The progress dialog is closed on both outcomes, so the user can tap send
                        // again after a failure.
                        super.onError(response);
                        //关闭加载条
                        dialogDismiss();
                        MyLog.e("tag", "======发送普通红包联网失败==" + response.message());
                        ToastUtils.showLong("红包发送失败，请检查网络");
                    }
                });
    }

    /**
     * 发送红包 消息给环信后台
     */
    private void sendMoneyMessage() {
        MyLog.e("tag", "========开始发送红包消息");
        // RedMoney attribute: "4" marks a question packet, and "1" is used for both all-member and
        // custom packets.
        String moneyType = "1";
        // The text body is fixed; receivers read the details from the attributes, with the
        // human-readable line in "content".
        EMMessage message = EMMessage.createTxtSendMessage("发送了红包", toChatUsername);
        if (redType == MyConstants.All) {
            moneyType = "1";
            message.setAttribute("content", "发送了一个" + totalMoney + "元的全员红包，快快领取！");
        } else if (redType == MyConstants.SPE) {
            moneyType = "1";
            // For custom packets thirdTotalMoney equals totalMoney, since sendMoneySpe set the
            // string from the same sum.
            message.setAttribute("content", "发送了一个" + thirdTotalMoney + "元的定制红包，前三名抢抢的更多哟，快快领取！");
        } else {
            moneyType = "4";
            message.setAttribute("content", "发送了一个问题红包，第一位回答正确的将获得" + quesmoney + "元超级大奖，快快抢答！");
        }

        message.setAttribute("user_name", realName);
        message.setAttribute("head_img", headImageUrl);
        message.setAttribute("uid", userId);
        message.setAttribute("type", "1");
        message.setAttribute("RedMoney", moneyType);
        message.setAttribute("touid", "");
        message.setAttribute("phone", phone);

        // The question and answer attributes are attached for every type; they are empty strings
        // unless a question was picked.
        message.setAttribute("question", question_send);
        message.setAttribute("answerNum", answer_num_send);
        message.setAttribute("answer1", answer1_send);
        message.setAttribute("answer2", answer2_send);
        message.setAttribute("answer3", answer3_send);
        message.setAttribute("answer4", answer4_send);
        message.setAttribute("right_num", right_num_send);
        message.setAttribute("RedModeyid", redpack_id);

        // Must be marked ChatRoom, because toChatUsername is a chat-room id read from preferences,
        // not a user.
        message.setChatType(EMMessage.ChatType.ChatRoom);

        // The status callback only logs; a failed chat send does not undo the server-side packet
        // and does not tell the user.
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
        // sendMessage is asynchronous and the screen finishes right after, so the callback may
        // fire after the activity is gone.
        EMClient.getInstance().chatManager().sendMessage(message);

        // EventBus subscribers get their own copy of the announcement. Unlike the chat message,
        // its money type is always "1", and it uses totalMoney for all three wordings.
        liveChatBean = new LiveChatKBean();
        if (redType == MyConstants.All){
            liveChatBean.setContent("我发送了一个" + totalMoney + "元的全员红包，快快领取");
        }else if (redType == MyConstants.QES){
            liveChatBean.setContent("我发送了一个" + totalMoney + "元的问题红包");
        }else {
            liveChatBean.setContent("我发送了一个" + totalMoney + "元的定制红包，前三名抢到的红包金额更大哦，快快领取");
        }
        liveChatBean.setName(realName);
        liveChatBean.setUid(userId + "");
        liveChatBean.setVatar(headImageUrl);
        liveChatBean.setPhone(phone);
        liveChatBean.setMoneyType("1");
        liveChatBean.setToWho("");
        liveChatBean.setMoneyId(redpack_id);
        // The event is posted before finish(), so any subscriber already registered receives it.
        EventBus.getDefault().post(liveChatBean);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unbinds the ButterKnife views before the base class tears down.
        bind.unbind();
        super.onDestroy();
    }

    public void getBalance() {
        //取得账户余额
        PostRequest<String> request = OkGo.<String>post(Urls.getAblance)
                .params("company_id", userId)
                .params("live_id", live_id);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BalanceKBean bean = gson.fromJson(response.body(), BalanceKBean.class);
                int status = bean.getStatus();
                // Any status other than 200 is ignored silently, and doubleBalance stays 0, so
                // later sends fail the balance check.
                if (status == 200) {
                    String blance = bean.getData().getBalance();
                    try {
                        // The label is updated only if parsing succeeds, so a non-numeric balance
                        // leaves both the label and doubleBalance as they were.
                        doubleBalance = Double.parseDouble(blance);
                        tvBalance.setText("账户余额：" + blance + "元");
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
}

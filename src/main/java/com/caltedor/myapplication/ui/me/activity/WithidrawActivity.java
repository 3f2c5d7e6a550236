/*
 * Lets the user withdraw earnings: it shows the amount from the launching intent, asks the server
 * for an SMS code, and posts the account, holder name and code to the withdraw endpoint. onClick
 * routes taps on the three clickable views. The timer view calls getVerCode, which on success
 * disables the view and runs a one-second countdown held in mdDisposable. The commit view checks
 * the fields before calling commit. A successful commit turns the server status into a state code,
 * posts an earnings-refresh event and hands the result to ApplyMoneyActivity, which closes this
 * screen. onDestroy cancels requests tagged with this activity and stops the countdown.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.eventbus.MessageEvent;
import com.caltedor.myapplication.utils.statusbar.CheckVersion;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WithidrawActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_mymessage)
    TextView tvMymessage;
    @BindView(R.id.rl_tasktittle)
    RelativeLayout rlTasktittle;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_timer)
    TextView tvTimer;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_vercode)
    EditText etVercode;

    /**
     * Read once in onCreate and sent as user_id with both the code request and the withdrawal.
     */
    private int userId;
    /**
     * Holds the countdown subscription so onDestroy can stop it. Each successful code request
     * assigns a new one here.
     */
    private Disposable mdDisposable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The white status bar with dark icons is set only on Flyme, MIUI or API 23 and up. On
        // other devices the window keeps its default bar.
        if (CheckVersion.isFlyme() || CheckVersion.isMIUI() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setWindowStatusBarColor(WithidrawActivity.this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_withidraw);
        // Binding has to come after setContentView, because the generated binder looks up each
        // view in the inflated layout and throws if one is missing.
        ButterKnife.bind(this);
        userId = MyMethodUtils.getUserId();

        Intent intent=getIntent();
        if (intent!=null){
            // If the extra is absent, getStringExtra gives null and the label shows "null" before
            // the currency suffix. The amount is only displayed; commit never sends it.
            String money=intent.getStringExtra("money");
            tvMoney.setText(money+"元");
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_commit, R.id.tv_timer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_commit:
                MyMethodUtils.isCheck();
                String account = etCount.getText().toString().trim();
                String accountName = etName.getText().toString().trim();
                String smsCode = etVercode.getText().toString().trim();
                // Fields are checked in the order account, name, code, and only the first empty
                // one gets a toast. Nothing is sent until all three are non-empty after trimming.
                if (!TextUtils.isEmpty(account)) {
                    if (!TextUtils.isEmpty(accountName)) {
                        if (!TextUtils.isEmpty(smsCode)) {
                            commit(account, accountName, smsCode);
                        } else {
                            ToastUtils.showLong("验证码不得为空");
                        }
                    } else {
                        ToastUtils.showLong("姓名不得为空");
                    }
                } else {
                    ToastUtils.showLong("账号不得为空");
                }
                break;
            case R.id.tv_timer:
                getVerCode();
                break;
        }
    }

    private void commit(String account, String accountName, String smsCode) {
        // Every callback path below closes this dialog: success, a JSON failure and a network
        // error.
        showProgressDialog("正在提现...", false);
        Log.e("tag", "提现参数===user_id" + userId + "pay_account:" + account + "pay_username" + accountName);
        Log.e("tag","========"+Urls.doWithdraw);

        // tag(this) ties the request to this activity, so the cancelTag call in onDestroy can drop
        // it if the screen closes first.
        OkGo.<String>post(Urls.doWithdraw)
                .tag(this)
                .params("user_id", userId)
                .params("pay_account", account)
                .params("pay_username", accountName)
                .params("sms_code", smsCode)
                .execute(new StringCallback() {
                    // The code handed to ApplyMoneyActivity. It is only read after one of the
                    // accepted statuses has set it, so -1 is never passed on.
                    public int state=-1;

                    @Override
                    public void onSuccess(Response<String> response) {
                        dialogDismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            // Only 200, 201 and 202 are treated as accepted and carry a data
                            // object. Any other status shows the server's msg instead. The mapping
                            // is 200 → 1, 201 → 0 and 202 → 2, so a 201 reply opens the next
                            // screen with state 0.
                            if (status==200||status==201||status==202) {
                                Log.e("tag", "========" + msg);
                                // If data or one of its three fields is missing, an exception
                                // jumps to the catch below. The user then stays on this screen and
                                // only a log line is written.
                                JSONObject data = jsonObject.getJSONObject("data");
                                if (status==200){
                                    state=1;
                                }else if (status== 201){
                                    state=0;
                                }else {
                                    state=2;
                                }
                                String payUsername = data.getString("pay_username");
                                String payAccount = data.getString("pay_account");
                                String draw_amount = data.getString("draw_amount");
                                goToApplyMoney(state,payAccount,payUsername,draw_amount);
                            }else {
                                ToastUtils.showLong(msg);
                            }
                        } catch (JSONException e) {
                            Log.e("tag", "====后台数据异常====" + response);
                            e.printStackTrace();
                            dialogDismiss();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure only closes the dialog and logs. The typed fields stay
                        // in place, so the user can tap commit again.
                        dialogDismiss();
                        Log.e("tag","=====提现联网失败==="+response.body());
                    }
                });
    }

    private void goToApplyMoney(int state, String payAccount, String payUsername, String draw_amount) {
        // The event is posted before the next screen starts, so subscribers elsewhere can refresh
        // earnings. finish then takes this form off the back stack, so pressing back in
        // ApplyMoneyActivity does not return to it.
        EventBus.getDefault().post(new MessageEvent("更新收益"));
        Intent intent=new Intent(this, ApplyMoneyActivity.class);
        // These four extra keys are the contract with ApplyMoneyActivity. The payout amount comes
        // from the server's draw_amount, not from the amount shown here.
        intent.putExtra("pay_account",payAccount);
        intent.putExtra("pay_username",payUsername);
        intent.putExtra("state",state);
        intent.putExtra("pay_money",draw_amount);
        startActivity(intent);
        finish();
    }

    private void getVerCode() {
        // Only user_id is sent. No phone number is read from this screen.
        OkGo.<String>post(Urls.gettaskvercode)
                .tag(this)
                .params("user_id", userId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 200){
                                ToastUtils.showLong("验证码已经发送请注意查收");
                                // The view is disabled before the countdown starts, so further
                                // taps cannot request another code until the countdown completes.
                                tvTimer.setEnabled(false);

                                //倒计时
                                mdDisposable = Flowable.intervalRange(0, 59, 0, 1, TimeUnit.SECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnNext(new Consumer<Long>() {
                                            @Override
                                            public void accept(Long aLong) throws Exception {
                                                // intervalRange(0, 59, 0, 1, SECONDS) emits 0 to 58,
                                                // one per second, starting at once. The label
                                                // therefore counts 60s, 59s … 2s; for example, the
                                                // tick with value 10 shows 50s.
                                                tvTimer.setText((60-aLong) + "s");
                                            }
                                        })
                                        .doOnComplete(new Action() {
                                            @Override
                                            public void run() throws Exception {
                                                // Completion follows the last tick, about 58 seconds
                                                // after the start, and re-enables the view with its
                                                // original label.
                                                tvTimer.setEnabled(true);
                                                tvTimer.setText("获取验证码");
                                            }
                                        })
                                        .subscribe();
                            }else {
                                // A rejected request shows the server message, and the view stays
                                // enabled so the user can try again.
                                ToastUtils.showLong(msg);
                            }
                        } catch (JSONException e) {
                            // A malformed reply leaves the view enabled and shows the user
                            // nothing.
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any code or withdraw request still pending, since both were tagged with this
        // activity.
        OkGo.getInstance().cancelTag(this);
        // Stops a running countdown so it no longer touches this activity's views.
        if (mdDisposable != null && !mdDisposable.isDisposed()) {
            mdDisposable.dispose();
        }
    }
}

/*
 * Shows the outcome of a withdrawal request. Account, name and amount come as strings from the
 * launching Intent, together with an int "state". The state decides which status text is shown and
 * what the bottom button says. The next method branches on the same state: 0 opens
 * MainActivityThree, 1 posts an EventBus event, opens MainActivityThree and finishes, and 2 opens
 * CertificationActivity. The back area simply finishes the screen.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class ApplyMoneyActivity extends BaseActivity {

    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.middle_tv)
    TextView middleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.bt_complete)
    Button btComplete;
    /**
     * Stays -1 when the extra is absent. Only 0, 1 and 2 are handled. Any other value leaves the
     * layout's default texts and makes the complete button do nothing.
     */
    private int state=-1;

    /**
     * Copied from the Intent's string extras and null when an extra is missing.
     */
    private String pay_account;
    private String pay_username;
    private String pay_money;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applymoney);
        // Binding must come after setContentView, because the lookups search the view tree that
        // call installs.
        ButterKnife.bind(this);
        // The title bar is reused here: the right icon is hidden and the middle text is set to
        // this screen's title.
        rightIv.setVisibility(View.GONE);
        middleTv.setText("提现");

        //获取传递过来的数据
        Intent intent=getIntent();
        if (intent!=null){
            state=intent.getIntExtra("state",-1);
            pay_account = intent.getStringExtra("pay_account");
            pay_username = intent.getStringExtra("pay_username");
            pay_money = intent.getStringExtra("pay_money");
            tvAccount.setText(pay_account);
            // When "pay_money" is missing, string concatenation turns the null into the text
            // "¥null".
            tvMoney.setText("¥"+pay_money);
            tvName.setText(pay_username);
        }

        // Runs after the extras are read, because it depends on state.
        initData();
    }

    private void initData() {
        // States 0 and 2 show both status views with their own messages. State 1 hides them and
        // only relabels the button.
        if (state==0){
            tvState.setVisibility(View.VISIBLE);
            tvDescribe.setVisibility(View.VISIBLE);
            tvState.setText("工作证明正在审核!");
            tvDescribe.setText("您提交的资料正在审核,一旦审核通过,您的余额将会转账到提现账户,请稍作等待。");
            btComplete.setText("返回个人中心");

        }else if (state==1){
            tvState.setVisibility(View.GONE);
            tvDescribe.setVisibility(View.GONE);
            btComplete.setText("完成");
        }else if (state==2){
            tvState.setVisibility(View.VISIBLE);
            tvDescribe.setVisibility(View.VISIBLE);
            tvState.setText("未通过身份认证!");
            tvDescribe.setText("请提交您的工作名片用于身份认证，一旦审核通过，您的余额将会转账到提现账户。");
            btComplete.setText("立刻开始身份认证");

        }

    }


    @OnClick({R.id.ll_left_back, R.id.bt_complete})
    public void onClick(View view) {
        // Both annotated ids come here, so the id decides which action runs.
        switch (view.getId()){
            case R.id.bt_complete:
                next();
                break;
            case R.id.ll_left_back:
                finish();
                break;
            default:
                break;
        }

    }

    private void next() {
        // Only case 1 finishes this activity. Cases 0 and 2 start the next screen and leave this
        // one on the back stack.
        switch (state){
            case 0:
                Intent intent1=new Intent(this, MainActivityThree.class);
                startActivity(intent1);
                break;
            case 1:
                // Posts a plain String on the default bus. It reaches only subscribers registered
                // for String events, before the main screen is started.
                EventBus.getDefault().post("返回个人中心");
                Intent intent2=new Intent(this, MainActivityThree.class);
                startActivity(intent2);
                finish();
                break;
            case 2:
                Intent intent3=new Intent(this, CertificationActivity.class);
                // Tags the launch with "from" = "applymoney" so the certification screen can tell
                // where it was opened from.
                intent3.putExtra("from","applymoney");
                startActivity(intent3);
                break;
            default:
                break;
        }
    }
}

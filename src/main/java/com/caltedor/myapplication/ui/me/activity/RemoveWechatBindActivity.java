/*
 * Shows the WeChat name passed in the launching intent and, after the user confirms in a dialog,
 * asks the server to remove the WeChat binding for the current user. A progress dialog covers the
 * request and is dismissed on both success and error. On success a toast is shown and MeActivity
 * is started. Requests are tagged with the activity and cancelled in onDestroy.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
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
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class RemoveWechatBindActivity extends BaseActivity {

  @BindView(R.id.left_iv)
  ImageView leftIv;
  @BindView(R.id.ll_left_back)
  LinearLayout llLeftBack;
  @BindView(R.id.middle_tv)
  TextView middleTv;
  @BindView(R.id.right_tv)
  TextView rightTv;
  @BindView(R.id.right_iv)
  ImageView rightIv;
  @BindView(R.id.rl_tittle)
  RelativeLayout rlTittle;
  @BindView(R.id.tv_wechat_name)
  TextView tvWechatName;
  @BindView(R.id.bt_unbind)
  Button btUnbind;
  /**
   * Read once in onCreate and sent as user_id in the unbind request.
   */
  private int userId;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtil.setStatusBarColor(this, R.color.white);
    StatusBarUtil.StatusBarLightMode(this);
    setContentView(R.layout.activity_removewechat_bind);
    ButterKnife.bind(this);
    userId = MyMethodUtils.getUserId();
    init();

  }

  private void init() {
    middleTv.setText("绑定微信");
    Intent intent = getIntent();
    if (intent != null) {
      // The caller supplies the name under the extra wechatName; without it the label shows no
      // text.
      String wechatName = intent.getStringExtra("wechatName");
      tvWechatName.setText(wechatName);
    }

  }

  @OnClick({R.id.ll_left_back, R.id.bt_unbind})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_left_back:
        finish();
        break;
      case R.id.bt_unbind:
        // The request is sent only from the dialog's positive button; the negative button has no
        // listener and just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您确定要解除微信绑定吗？").
            setTitle("提示").setPositiveButton("确定", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            unBind();
          }
        }).setNegativeButton("取消", null).create().show();
        break;
    }
  }

  private void unBind() {
    showProgressDialog("正在解除绑定...,",false);
    OkGo.<String>post(Urls.unBindWechat).tag(this)
        .params("user_id", userId)
        .execute(new StringCallback() {
          @Override
          public void onSuccess(Response<String> response) {
            // Dismissed before the body is checked, so the dialog closes even when the server
            // reports failure.
            dialogDismiss();
            if(MyMethodUtils.isSuccess(response.body())) {
              ToastUtils.showShort("解绑成功");
              // This activity is not finished here, so it stays on the back stack under
              // MeActivity.
              startActivity(new Intent(RemoveWechatBindActivity.this, MeActivity.class));
            }
          }

          @Override
          public void onError(Response<String> response) {
            // Covers network and parse failures, where only the dialog is closed and no message is
            // shown.
            super.onError(response);
            dialogDismiss();
          }
        });

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    OkGo.getInstance().cancelTag(this);
  }
}

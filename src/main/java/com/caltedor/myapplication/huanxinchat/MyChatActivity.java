/*
 * Shows one chat by placing EaseChatFragment in fl_chatview, with the partner id from the
 * launching intent's userId extra passed on as the fragment's userId argument. The running
 * instance sits in the static activityInstance from onCreate until onDestroy. Back presses go to
 * the fragment instead of closing the activity directly.
 */
package com.caltedor.myapplication.huanxinchat;

import android.os.Bundle;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtils;
import com.hyphenate.easeui.ui.EaseChatFragment;

public class MyChatActivity extends BaseActivity {

  private EaseChatFragment chatFragment;
  String toChatUsername;

  public static MyChatActivity activityInstance;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtils.setWindowStatusBarColor(this, R.color.green1);
    setContentView(R.layout.activity_chat);
    activityInstance = this;
    int userId = MyMethodUtils.getUserId();
     // The launching intent must carry extras; the id is kept for getToChatUsername.
     toChatUsername = this.getIntent().getExtras().getString("userId");
    chatFragment = new EaseChatFragment();
    Bundle b=new Bundle();
    b.putString("userId",toChatUsername);
    chatFragment.setArguments(b);
    getSupportFragmentManager().beginTransaction().add(R.id.fl_chatview, chatFragment).commit();
    this.getIntent().getExtras().get("userId");

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    activityInstance = null;
  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed is not called here, so whether the screen closes is left to the
    // fragment.
    chatFragment.onBackPressed();
  }

  public String getToChatUsername() {
    return toChatUsername;
  }
}

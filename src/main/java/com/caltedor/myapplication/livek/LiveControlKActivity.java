/*
 * Lets a host start a scheduled live show. The live id, names and chat room id are read from
 * SharePrefUtil storage, not from the intent; if nothing was saved, empty strings are shown and
 * sent. A tap on the start button posts the user and live ids to the server. On status 200 it
 * stores any returned connect value, then joins the chat room, and only when that join succeeds
 * does it open LivePlayKActivity and close itself. A refusal from the server is shown as a toast
 * with the server's message.
 */
package com.caltedor.myapplication.livek;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Control of a live show that has not started (LiveListKActivity saved its ids): "开始直播" tells
 * the server (startLive), joins the chat room and opens the host's player.
 */
public class LiveControlKActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read once in onCreate from the stored "liveid" value. It is an empty string if none was
     * stored, and it is then sent as is.
     */
    private String liveId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_live_control_k);
        liveId = SharePrefUtil.getString(this, "liveid", "");
        ((TextView) findViewById(R.id.middle_tv)).setText("直播控制");
        ((TextView) findViewById(R.id.tv_live_name)).setText(SharePrefUtil.getString(this, "livename", ""));
        ((TextView) findViewById(R.id.tv_company_name)).setText(SharePrefUtil.getString(this, MyConstants.COMNAME_LIVE, ""));
        findViewById(R.id.ll_left_back).setOnClickListener(this);
        findViewById(R.id.tv_start_live).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click that is not the back button is treated as the start button, because only these
        // two views get this listener.
        if (v.getId() == R.id.ll_left_back) {
            finish();
            return;
        }
        // The progress dialog is closed again in both onSuccess and onError.
        showProgressDialog("正在开启直播...", false);
        OkGo.<String>post(Urls.startLive)
                .tag(this)
                .params("user_id", MyMethodUtils.getUserId())
                .params("live_id", liveId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dialogDismiss();
                        try {
                            // A body that is not JSON, or that lacks status, lacks msg on failure,
                            // or lacks data on 200, throws a JSONException that is only printed,
                            // so the user sees no message.
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getInt("status") == 200) {
                                String connect = jsonObject.getJSONObject("data").optString("connect");
                                // optString gives an empty string when connect is absent, so a
                                // value saved earlier is kept rather than overwritten with
                                // nothing.
                                if (connect.length() > 0) SharePrefUtil.saveString(LiveControlKActivity.this, MyConstants.CONNECT, connect);
                                // The chat room is joined only after the server has accepted the
                                // start.
                                intoLive();
                            } else {
                                ToastUtils.showShort(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dialogDismiss();
                    }
                });
    }

    private void intoLive() {
        // If the join fails, this screen stays open, but the server has already been told that the
        // show started.
        EMClient.getInstance().chatroomManager().joinChatRoom(SharePrefUtil.getString(this, "chatroomid", ""), new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom value) {
                // Finishing after starting the player means that going back from the player does
                // not return to this control screen.
                startActivity(new Intent(LiveControlKActivity.this, LivePlayKActivity.class));
                finish();
            }

            @Override
            public void onError(int error, String errorMsg) {
                ToastUtils.showShort("进入直播间失败");
            }
        });
    }
}

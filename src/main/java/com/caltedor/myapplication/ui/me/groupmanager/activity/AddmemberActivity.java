/*
 * Builds a screen for inviting phone numbers into a team. onCreate reads the team id and name from
 * the launching intent, seeds the phone list with one blank row and requests the invitation code
 * at once. The add-phone button and each row's delete icon change the rows through the adapter,
 * and the submit button later reads the rows back from that adapter. Submitting joins the
 * non-empty numbers and posts them with the user and team ids, and a reply status of 200 closes
 * the screen. Both requests are tagged with the activity, so onDestroy can cancel any that are
 * still pending.
 */
package com.caltedor.myapplication.ui.me.groupmanager.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.me.groupmanager.adapter.MyPhoneItemAdapter;
import com.caltedor.myapplication.ui.me.groupmanager.ktbean.PhoneBean;
import com.caltedor.myapplication.ui.me.groupmanagernew.ktbena.InviteKBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Invites brokers into a team of GroupManagerActivity ("teamname", and "comid", which holds the
 * team id): shows the team's invitation code (Urls.getTeamInvite) and sends the typed phone
 * numbers, joined by commas, to Urls.invite.
 */
public class AddmemberActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read once in onCreate and sent as team_id by both getInvitation and doInvite.
     */
    private String teamId;
    private TextView tvInvitation;
    private RecyclerView rlPhoneitem;
    private MyPhoneItemAdapter myPhoneItemAdapter;
    /**
     * List given to the adapter when it is built; onCreate puts one blank row in it first.
     */
    private List<PhoneBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        setContentView(R.layout.activity_addmember);
        teamId = getIntent().getStringExtra("comid");
        ((TextView) findViewById(R.id.tv_teamname)).setText(getIntent().getStringExtra("teamname"));
        tvInvitation = findViewById(R.id.tv_invitation);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
        findViewById(R.id.rl_addphone).setOnClickListener(this);

        // The blank row is added before the adapter is created, so the screen opens with one empty
        // phone field rather than none.
        PhoneBean phoneBean = new PhoneBean();
        phoneBean.setPhone("");
        data.add(phoneBean);
        rlPhoneitem = findViewById(R.id.rl_phoneitem);
        rlPhoneitem.setLayoutManager(new LinearLayoutManager(this));
        myPhoneItemAdapter = new MyPhoneItemAdapter(data);
        rlPhoneitem.setAdapter(myPhoneItemAdapter);
        // Only clicks on a row's delete icon are handled. Removing by position can empty the list,
        // and then submit shows the "enter a phone" toast until the add button creates a new row.
        myPhoneItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_deletephone) {
                    myPhoneItemAdapter.remove(position);
                }
            }
        });
        // Called after tvInvitation is bound, because the success callback writes into it.
        getInvitation();
    }

    private void getInvitation() {
        OkGo.<String>post(Urls.getTeamInvite)
                .tag(this)
                .params("user_id", MyMethodUtils.getUserId())
                .params("team_id", teamId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The whole body is parsed into InviteKBean. On status 200 data.invitation
                        // is shown, and any other status toasts msg. Only onSuccess is overridden
                        // in this callback, so an error response does not change the invitation
                        // text.
                        InviteKBean kBean = GsonUtil.getGson().fromJson(response.body(), InviteKBean.class);
                        if (kBean.getStatus() == 200) {
                            tvInvitation.setText(kBean.getData().getInvitation());
                        } else {
                            ToastUtils.showShort(kBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Adds the blank row through the adapter's addData rather than to the local list, so
            // the RecyclerView is told about the new item.
            case R.id.rl_addphone:
                PhoneBean phoneBean = new PhoneBean();
                phoneBean.setPhone("");
                myPhoneItemAdapter.addData(phoneBean);
                break;
            case R.id.tv_right:
                // A row writes its text into its bean when it loses focus, so focus is cleared
                // first.
                rlPhoneitem.clearFocus();
                // Builds a comma-separated string. Rows with an empty phone are skipped, a comma
                // goes in only before the second and later numbers, and each number is trimmed.
                // For example, rows "138 ", "" and "139" give "138,139".
                StringBuilder phones = new StringBuilder();
                for (PhoneBean bean : myPhoneItemAdapter.getData()) {
                    if (!TextUtils.isEmpty(bean.getPhone())) {
                        if (phones.length() > 0) {
                            phones.append(",");
                        }
                        phones.append(bean.getPhone().trim());
                    }
                }
                // An empty result means no row held any text, so no request is sent.
                if (phones.length() == 0) {
                    ToastUtils.showShort("请输入手机号");
                } else {
                    doInvite(phones.toString());
                }
                break;
        }
    }

    private void doInvite(String phoneNumbers) {
        // The dialog opens before the request, and the success and error paths below both dismiss
        // it.
        showProgressDialog("正在邀请...", false);
        OkGo.<String>post(Urls.invite)
                .tag(this)
                .params("user_id", MyMethodUtils.getUserId())
                .params("team_id", teamId)
                .params("phone_numbers", phoneNumbers)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dialogDismiss();
                        try {
                            // The reply is read as raw JSON instead of a bean. msg is always
                            // toasted, and the screen closes only when status is 200. If the body
                            // is not JSON, or msg or status is missing, org.json throws, the catch
                            // only logs it, and the screen stays open.
                            JSONObject jsonObject = new JSONObject(response.body());
                            ToastUtils.showShort(jsonObject.getString("msg"));
                            if (jsonObject.getInt("status") == 200) {
                                finish();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request still pending under this activity's tag, which covers both the
        // invitation and invite calls.
        OkGo.getInstance().cancelTag(this);
    }
}

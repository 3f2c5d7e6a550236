/*
 * Loads the logged-in user's profile from the server, shows it, and caches most fields in
 * SharePrefUtil for other screens. onCreate binds the views, then initData sends one OkGo request.
 * Its callback parses the body with Gson into MyUserInfoBean, stores the values, loads the avatar
 * and fills the labels. showOrHiden runs right after the request is sent, so it reads the
 * parent_id saved by an earlier load rather than by this one. The edit label opens
 * ChangeUserInfoActivity, and onDestroy cancels the request if it is still running.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.UserInfoConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.CheckVersion;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.iv_userinfo_back)
    ImageView ivUserinfoBack;
    @BindView(R.id.rl_userinfo_myself)
    LinearLayout rlUserinfoMyself;
    @BindView(R.id.tv_userinfo_tittile)
    TextView tvUserinfoTittile;
    @BindView(R.id.tv_userinfo_edit)
    TextView tvUserinfoEdit;
    @BindView(R.id.iv_info_head)
    CircleImageView ivInfoHead;
    @BindView(R.id.rl_setting_cleardata_modifypw)
    RelativeLayout rlSettingCleardataModifypw;
    @BindView(R.id.tv_userinfo_truename)
    TextView tvUserinfoTruename;
    @BindView(R.id.tv_userinfo_phone)
    TextView tvUserinfoPhone;
    @BindView(R.id.tv_userinfo_wechatnumber)
    TextView tvUserinfoWechatnumber;
    @BindView(R.id.tv_userinfo_mail)
    TextView tvUserinfoMail;
    @BindView(R.id.tv_userinfo_company)
    TextView tvUserinfoCompany;
    @BindView(R.id.tv_userinfo_address)
    TextView tvUserinfoAddress;
    @BindView(R.id.tv_userinfo_companyIP)
    TextView tvUserinfoCompanyIP;
    @BindView(R.id.tv_userinfo_myself)
    TextView tvUserinfoMyself;
    @BindView(R.id.tv_userinfo_myself1)
    TextView tvUserinfoMyself1;
    @BindView(R.id.rl_userinfo_phonenumber)
    RelativeLayout rlUserinfoPhonenumber;
    @BindView(R.id.rl_userinfo_wechat)
    RelativeLayout rlUserinfoWechat;
    @BindView(R.id.rl_userinfo_mail)
    RelativeLayout rlUserinfoMail;
    @BindView(R.id.rl_userinfo_company)
    RelativeLayout rlUserinfoCompany;
    @BindView(R.id.rl_userinfo_companyaddress)
    RelativeLayout rlUserinfoCompanyaddress;
    @BindView(R.id.rl_userinfo_companyip)
    RelativeLayout rlUserinfoCompanyip;
    @BindView(R.id.rl_userinfo_head)
    RelativeLayout rlUserinfoHead;
    @BindView(R.id.rl_userinfo_truename)
    RelativeLayout rlUserinfoTruename;

    @BindView(R.id.tv_info_companyaddress)
    TextView tvInfoCompanyaddress;
    @BindView(R.id.tv_setting_modifypw)
    TextView tvSettingModifypw;
    /**
     * Last parsed response; it stays null until a reply passes the success check.
     */
    private MyUserInfoBean myUserInfoBean;
    private String head_img;
    private String real_name;
    private String phone;
    private String wechat;
    private String description;
    /**
     * Set only by showOrHiden from preferences and is -1 when nothing is stored. The response
     * callback writes its own local parent_id and never updates this field.
     */
    private int parent_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Flyme, MIUI or API 23 and later, the status bar turns white with dark icons, and
        // content may lay out under it.
        if (CheckVersion.isFlyme() || CheckVersion.isMIUI() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        initData();
        showOrHiden();
    }

    private void showOrHiden() {
        // Reads the stored value, with -1 as the default when no profile response has saved one
        // yet.
        parent_id = SharePrefUtil.getInt(this, "parent_id", -1);
    }

    private void initData() {
        int userId = MyMethodUtils.getUserId();
        // A user id of -1 is treated as not logged in: a toast asks the user to log in and no
        // request is sent.
        if (userId == -1) {
            ToastUtils.showLong("请先登录");
        } else {
            // Authenticated with the api-token header and tagged with the activity so onDestroy
            // can cancel it.
            OkGo.<String>post(Urls.getUserInfo).tag(this).headers("api-token", MyMethodUtils.getToke())
                    .params("user_id", userId).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Only bodies passing isSuccess are parsed; otherwise every label keeps its
                    // layout text.
                    boolean success = MyMethodUtils.isSuccess(response.body());
                    if (success) {
                        myUserInfoBean = GsonUtil.getGson().fromJson(response.body(), MyUserInfoBean.class);
                        if (myUserInfoBean != null) {
                            // The reply must carry both data and user, because they are
                            // dereferenced without a null check.
                            MyUserInfoBean.DataBean.UserBean user = myUserInfoBean.getData().getUser();
                            // Prefixing "" turns a null field into the text "null", which the
                            // checks below use to skip absent values. That same text is what gets
                            // saved to preferences.
                            phone = "" + user.getPhone();
                            head_img = "" + user.getHead_img();
                            SharePrefUtil.saveString(MyApplication.getContext(), "head_img", head_img);
                            real_name = "" + user.getReal_name();
                            SharePrefUtil.saveString(MyApplication.getContext(), UserInfoConstants.realName, real_name);
                            wechat = "" + user.getWechat();
                            SharePrefUtil.saveString(MyApplication.getContext(), UserInfoConstants.weChat, wechat);
                            description = "" + user.getDescription();
                            SharePrefUtil.saveString(MyApplication.getContext(), UserInfoConstants.description, description);
                            String mailAddress = "" + user.getEmail();
                            SharePrefUtil.saveString(MyApplication.getContext(), "email", mailAddress);
                            // This local variable shadows the field, so only the preference is
                            // updated here.
                            int parent_id = user.getParent_id();
                            SharePrefUtil.saveInt(MyApplication.getContext(), "parent_id", parent_id);
                            String companyName = "" + user.getCompany_name();
                            SharePrefUtil.saveString(MyApplication.getContext(), "comName", companyName);
                            // Address is displayed but, unlike the other fields, not written to
                            // preferences.
                            String address = "" + user.getAddress();
                            String website = "" + user.getWebsite();
                            SharePrefUtil.saveString(MyApplication.getContext(), "website", website);
                            // The avatar URL is derived from head_img by MyMethodUtils.getImageUrl
                            // and then loaded into the circular view.
                            String imageUrl = MyMethodUtils.getImageUrl(head_img);
                            MyMethodUtils.loadImage(imageUrl, ivInfoHead);

                            // Real name falls back to the nickname when absent, and the nickname
                            // is set as returned, without a "null" check.
                            if (!real_name.equals("null")) {
                                tvUserinfoTruename.setText(real_name);
                            } else {
                                String userName = user.getNickname();
                                tvUserinfoTruename.setText(userName);
                            }
                            // The remaining labels are set only when their value is present;
                            // otherwise their layout text remains.
                            if (!phone.equals("null")) {
                                tvUserinfoPhone.setText(phone);
                            }
                            if (!wechat.equals("null")) {
                                tvUserinfoWechatnumber.setText(wechat);
                            }
                            if (!mailAddress.equals("null")) {
                                tvUserinfoMail.setText(mailAddress);
                            }
                            if (!companyName.equals("null")) {
                                tvUserinfoCompany.setText(companyName);
                            }
                            if (!address.equals("null")) {
                                tvUserinfoAddress.setText(address);
                            }
                            if (!website.equals("null")) {
                                tvUserinfoCompanyIP.setText(website);
                            }
                            if (!description.equals("null")) {
                                tvUserinfoMyself.setText(description);
                            }


                        }
                    }
                }
            });
        }
    }

    @OnClick({R.id.iv_userinfo_back, R.id.tv_userinfo_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_userinfo_back:
                finish();
                break;
            case R.id.tv_userinfo_edit:
                // Opens the edit screen on top of this one. This screen does not reload on return,
                // because initData runs only in onCreate.
                startActivity(new Intent(this, ChangeUserInfoActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the profile request if it is still in flight when the screen is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}

/*
 * Shows a dialog where the user enters a real name and a company name. The fields are prefilled
 * first from the constructor arguments and then from a user-info request sent while the dialog is
 * built. Two text watchers show each hint label only while its field has text. They also turn the
 * submit view green when both fields are filled and grey otherwise, and the submit click reads
 * that color back before posting the edit. The wechat, title, address and description values
 * cached from the user-info response are sent with the edit. A non-zero parent id locks the
 * company field, and an unbind icon then posts a quit request that unlocks it.
 */
package com.caltedor.myapplication.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.activity.MyUserInfoBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class MyActivityDialogNew extends Dialog {


    private ImageView imgUnbind;
    private EditText edtCardCompony;
    private TextView tv_authentication;
    private EditText tvCardName;

    /**
     * Copied from the user-info response. The save request resends wechat, title, address and
     * description, so these stay unset if the user saves before that response arrives.
     */
    private String head_img;
    private String real_name;
    private String title;
    private String wechat;
    private String phone;
    private String company_name;
    private String address;
    private String description;

    /**
     * name and company_name are compared with the empty string with equals, so a caller with
     * nothing to prefill must pass "" rather than null, or construction throws.
     */
    public MyActivityDialogNew(@NonNull Activity context,String name,String company_name) {
        super(context);
        initView(context,name,company_name);
    }

    private void initView(final Context context,String name,String companyName) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_map, null, false);
        tv_authentication = view.findViewById(R.id.tv_Authentication);
        edtCardCompony = view.findViewById(R.id.edt_CardCompony);
        tvCardName = view.findViewById(R.id.edt_name);


        final TextView tv_user_name = view.findViewById(R.id.tv_user_name);
        final TextView tv_CardName = view.findViewById(R.id.tv_CardName);
        // Initial pass over whatever text the layout gives the fields, since prefilling happens
        // further down. The submit view's color is not set here and is left to the watchers.
        String credentialsName = tvCardName.getText().toString();
        String credentialsCompony = edtCardCompony.getText().toString();
        if (credentialsCompony.length() > 0) {
            tv_CardName.setVisibility(View.VISIBLE);
        } else {
            tv_CardName.setVisibility(View.GONE);
        }
        if (credentialsName.length() > 0) {
            tv_user_name.setVisibility(View.VISIBLE);
        } else {
            tv_user_name.setVisibility(View.GONE);
        }
        // Both watchers run the same check on every edit of either field, so the labels and the
        // submit color always reflect both fields together. They are registered before any setText
        // call below, so programmatic prefilling also fires them.
        tvCardName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String credentialsName = tvCardName.getText().toString();
                String credentialsCompony = edtCardCompony.getText().toString();
                if (credentialsCompony.length() > 0) {
                    tv_CardName.setVisibility(View.VISIBLE);
                } else {
                    tv_CardName.setVisibility(View.GONE);
                }
                if (credentialsName.length() > 0) {
                    tv_user_name.setVisibility(View.VISIBLE);
                } else {
                    tv_user_name.setVisibility(View.GONE);
                }
                // Example: name "A" with an empty company gives grey, and typing one character
                // into the company field makes both lengths positive and turns it green.
                // Whitespace counts as content here, although the submitted values are trimmed.
                if (credentialsName.length() > 0 && credentialsCompony.length() > 0) {
                    tv_authentication.setBackgroundColor(Color.parseColor("#6CBB9C"));
                } else {
                    tv_authentication.setBackgroundColor(Color.parseColor("#BBBBBB"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same logic as the name watcher, so editing the company also refreshes the name label and
        // the submit color.
        edtCardCompony.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String credentialsName = tvCardName.getText().toString();
                String credentialsCompony = edtCardCompony.getText().toString();
                if (credentialsCompony.length() > 0) {
                    tv_CardName.setVisibility(View.VISIBLE);
                } else {
                    tv_CardName.setVisibility(View.GONE);
                }
                if (credentialsName.length() > 0) {
                    tv_user_name.setVisibility(View.VISIBLE);
                } else {
                    tv_user_name.setVisibility(View.GONE);
                }
                if (credentialsName.length() > 0 && credentialsCompony.length() > 0) {
                    tv_authentication.setBackgroundColor(Color.parseColor("#6CBB9C"));
                } else {
                    tv_authentication.setBackgroundColor(Color.parseColor("#BBBBBB"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        imgUnbind = view.findViewById(R.id.img_unbind);
        // Opens a confirmation dialog whose left button only closes it, while the right button
        // posts the quit request for the current user id.
        imgUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonDialog(context)
                        .setTitle("解除当前绑定的公司？")
                        .setLeftText("取消")
                        .setRightText("确定")
                        .setRightTextColor(Color.parseColor("#A52525"))
                        .setContent("解除绑定后，您可以自由修改公司名称。 如需再次绑定，请联系该公司管理员邀请您加入")
                        .setCommonClick(new CommonDialog.DialogClickListener() {
                            @Override
                            public void Click(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }, new CommonDialog.DialogClickListener() {
                            @Override
                            public void Click(final Dialog dialog) {
                                // Tagged with the activity context rather than this dialog. Only a
                                // response that MyMethodUtils.isSuccess accepts changes anything,
                                // so otherwise the confirmation dialog stays open.
                                OkGo.<String>post(Urls.quit)
                                        .tag(context)
                                        .params("quit",1)
                                        .params("user_id", MyMethodUtils.getUserId())
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                if (MyMethodUtils.isSuccess(response.body())){
                                                    dialog.dismiss();
                                                    ToastUtils.showShort("离职成功");
                                                    // After a successful quit the unbind icon hides and
                                                    // the company field is enabled again so the company
                                                    // can be typed freely.
                                                    imgUnbind.setVisibility(View.GONE);
                                                    edtCardCompony.setEnabled(true);
                                                    initData();
                                                }
                                            }
                                        });
                            }
                        })
                        .show();
            }
        });
        final ImageView closeButton = view.findViewById(R.id.close);
        // Sent during construction, before show(), and tagged with this dialog. Its callback can
        // therefore land after the synchronous prefills below and overwrite them.
        OkGo.<String>post(Urls.getUserInfo)
                .tag(this)
                .headers("api-token", MyMethodUtils.getToke())
                .params("user_id", MyMethodUtils.getUserId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (MyMethodUtils.isSuccess(response.body())) {
                            MyUserInfoBean bean = GsonUtil.getGson().fromJson(response.body(), MyUserInfoBean.class);
                            if (bean != null) {
                                MyUserInfoBean.DataBean.UserBean userBean = bean.getData().getUser();
                                head_img = userBean.getHead_img();
                                real_name = userBean.getReal_name();
                                title = userBean.getTitle();
                                wechat = userBean.getWechat();
                                phone = userBean.getPhone();
                                company_name = userBean.getCompany_name();

                                // Non-empty server values replace the constructor prefills, while
                                // empty server values leave the prefills in place.
                                if (!real_name.equals("")){
                                    tvCardName.setText(real_name);
                                }

                                if (!company_name.equals("")){
                                    edtCardCompony.setText(company_name);
                                }

                                // A non-zero parent_id locks the company field, disables it and
                                // shows the unbind icon; zero unlocks it and hides the icon.
                                int parent_id = userBean.getParent_id();
                                if (parent_id != 0){
                                    edtCardCompony.setClickable(false);
                                    edtCardCompony.setEnabled(false);
                                    imgUnbind.setVisibility(View.VISIBLE);
                                }else {
                                    edtCardCompony.setClickable(true);
                                    edtCardCompony.setEnabled(true);
                                    imgUnbind.setVisibility(View.GONE);
                                }
                                // Runs in both branches, so focus goes to the company field even
                                // when it has just been disabled.
                                edtCardCompony.setFocusable(true);
                                edtCardCompony.setFocusableInTouchMode(true);
                                edtCardCompony.requestFocus();

                                address = userBean.getAddress();
                                description = userBean.getDescription();
                            }
                        }
                    }
                });

        // These run synchronously during construction, before the user-info response can arrive,
        // and they trigger the watchers registered above.
        if (!name.equals("")){
            tvCardName.setText(name);
        }

        if (!companyName.equals("")){
            edtCardCompony.setText(companyName);
        }

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        setContentView(view);

        // Gives the dialog window a transparent background so nothing of its own is drawn behind
        // the layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));

        tv_authentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission is gated on the background color the watchers set, not on the field
                // text, so changing the watcher colors changes which state passes this comparison.
                // The cast relies on setBackgroundColor having installed a ColorDrawable.
                int backgroundColor = ((ColorDrawable) tv_authentication.getBackground()).getColor();
                MyLog.e("测试颜色"+backgroundColor+":::::");
                if(backgroundColor == -9651300){
                    // The trimmed values are what get sent and later stored locally.
                    String newName = tvCardName.getText().toString().trim() ;
                    String newCompony = edtCardCompony.getText().toString().trim();
                    // The cached profile values go along with the two edited fields, and any of
                    // them not yet loaded is sent as whatever the field holds.
                    OkGo.<String>post(Urls.editInfoNew)
                            .tag(this)
                            .headers("api-token", MyMethodUtils.getToke())
                            .params("user_id", MyMethodUtils.getUserId())
                            .params("real_name",newName)
                            .params("wechat",wechat)
                            .params("description",description)
                            .params("title",title)
                            .params("address",address)
                            .params("company_name",newCompony)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        String msg = jsonObject.getString("msg");
                                        int status = jsonObject.getInt("status");
                                        // Only status 200 stores the new company and name locally,
                                        // under the keys comname and real_name. In both cases the
                                        // server's msg is shown, and a body that is not valid JSON
                                        // shows a failure toast instead.
                                        if (status == 200) {
                                            ToastUtils.showLong(msg);
                                            //存储公司名称和昵称
                                            SharePrefUtil.saveString(MyApplication.getContext(), "comname",newCompony);
                                            SharePrefUtil.saveString(MyApplication.getContext(), "real_name",newName);
                                        } else {
                                            ToastUtils.showLong(msg);
                                        }
                                    }catch (JSONException e){
                                       e.printStackTrace();
                                       ToastUtils.showLong("保存失败");
                                    }
                                }
                            });
                    // The dialog closes right after the request is enqueued, without waiting for
                    // the response, so the outcome is reported only by toast.
                    dismiss();
                }else {
                    // Shown whenever the submit view is not in the color state that the check
                    // above accepts.
                    Toast.makeText(context,"信息未完善，请完善信息在上传",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Dismisses the dialog when the close view is tapped.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    @Override
    public void show() {
        super.show();
    }

    private void initData() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


}

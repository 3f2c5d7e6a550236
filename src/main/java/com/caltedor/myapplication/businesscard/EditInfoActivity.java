/*
 * Edits a chat contact's customer details. The screen is filled from a
 * ChatInfoBean.DataBean.InfoBean passed as the "bean" extra, and the user can then change the
 * name, company, phone, type and remark. On save, the fields are copied into a BusinessBean,
 * serialised to JSON and posted with the contact's hx_id. The type code is kept as sync_id, both
 * in a field and in businessBean. sync_id stays 0 until bind or the type picker sets it. A
 * successful save closes the screen; an error only dismisses the progress dialog.
 */
package com.caltedor.myapplication.businesscard;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.businesscard.bean.BusinessBean;
import com.caltedor.myapplication.huanxinchat.ChatInfoBean;
import com.caltedor.myapplication.ui.view.wheelview.WheelView;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditInfoActivity extends BaseActivity {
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
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_company)
    EditText edtCompany;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_choose_type)
    LinearLayout llChooseType;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    private BusinessBean bean;
    /**
     * Collects the values to send. sync_id is set as soon as a type is known, and the text fields
     * are set only when the user saves.
     */
    BusinessBean businessBean = new BusinessBean();
    /**
     * Holds the type code 2, 3 or 4, shown with the matching label in tvType.
     */
    private int sync_id; // 类型对应sync 设置对应sync_id
    /**
     * Labels for the type picker; indexes 0, 1 and 2 map to sync_id 2, 3 and 4 in onClick.
     */
    private String[] strs = {"经纪人","开发商","客户"};
    /**
     * Filled from strs in onCreate because WheelView.setItems takes a List.
     */
    private List<String> list = new ArrayList<>();
    private int sync;
    private int userId;
    private String hx_id;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_edit_info);
        // Binding comes before initView, since bind writes into the EditText fields.
        ButterKnife.bind(this);
        list.addAll(Arrays.asList(strs));
        userId = MyMethodUtils.getUserId();
        initView();
    }

    private void initView() {
        middleTv.setText("编辑客户资料");
        rightTv.setText("保存");
        Intent intent = getIntent();
        if (intent!=null){
            hx_id = intent.getStringExtra("hx_id");
            // The extra is cast to InfoBean; if the extra is absent, getSerializableExtra yields
            // null and bind leaves the form empty.
            bind((ChatInfoBean.DataBean.InfoBean) intent.getSerializableExtra("bean"));
        }
    }

    private void bind(ChatInfoBean.DataBean.InfoBean infoBean) {
        if (infoBean!=null){
            edtName.setText(infoBean.getReal_name());
            edtCompany.setText(infoBean.getCompany());
            edtPhone.setText(infoBean.getPhone());
            int sign = infoBean.getSign();
            int sync = infoBean.getSync();
            // When sync is 9, the type code comes from sign instead of sync. For example, sync=9
            // and sign=3 gives sync_id 3 and a type label at index 1, while sync=2 is used
            // directly as sync_id 2. Codes outside 2 to 4 are still stored but leave the label
            // unchanged.
            if (sync==9){
                // 2：经纪人 3：开发商 4：客户
                sync_id = sign;
                switch (sign){
                    case 2:
                        tvType.setText("经纪人");
                        break;
                    case 3:
                        tvType.setText("开发商");
                        break;
                    case 4:
                        tvType.setText("客户");
                        break;
                    default:
                        break;
                }
            } else {
                sync_id = sync;
                switch (sync){
                    case 2:
                        tvType.setText("经纪人");
                        break;
                    case 3:
                        tvType.setText("开发商");
                        break;
                    case 4:
                        tvType.setText("客户");
                        break;
                    default:
                        break;
                }
            }
            // Stored straight away so that saving without touching the picker still sends the
            // loaded type.
            businessBean.setSync_id(sync_id);
            String remark = infoBean.getContent(); // 备注
            // An empty remark leaves edtRemark with whatever the layout gives it.
            if (!TextUtils.isEmpty(remark)){
                edtRemark.setText(remark);
            }
        }
    }


    @OnClick({R.id.ll_left_back, R.id.ll_choose_type, R.id.right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.ll_choose_type:
                // The wheel starts at the first label, and the callback runs only when the user
                // confirms.
                showChoose(list, 0, new onSureClickListener() {
                    @Override
                    public void onClick(int index) {
                        // The label index maps to sync_id; for example, picking the second label
                        // (index 1) sets sync_id 3 and shows that label.
                        switch (index) {
                            case 0:
                                sync_id = 2;
                                break;
                            case 1:
                                sync_id = 3;
                                break;
                            case 2:
                                sync_id = 4;
                                break;
                            default:
                                break;
                        }
                        tvType.setText(list.get(index));
                        businessBean.setSync_id(sync_id);
                    }
                });
                break;
            case R.id.right_tv:
                // Each field is trimmed and sent as it is, including empty strings; nothing is
                // checked before commit.
                String business_name = edtName.getText().toString().trim();
                String business_deve = edtCompany.getText().toString().trim();
                String phone = edtPhone.getText().toString().trim();
                String remark = edtRemark.getText().toString().trim();
                // The name field is stored as remark_name in the bean.
                businessBean.setRemark_name(business_name);
                businessBean.setCompany(business_deve);
                businessBean.setPhone(phone);
                businessBean.setContent(remark);
                commit();
                break;
            default:
                break;
        }
    }
    /**
     * Shows a bottom sheet with a WheelView. Only the confirm button reports the wheel's position
     * to the listener; cancel just closes the sheet.
     */
    private void showChoose(List<String> list, int index, final onSureClickListener listener) {
        final BottomDialog dialog = new BottomDialog(this, R.style.Theme_Design_BottomSheetDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);
        //获取控件
        final WheelView wheel_view = view.findViewById(R.id.wheel_view);
        wheel_view.setItems(list, index);
        TextView confirm = view.findViewById(R.id.tv_ok);
        //确定
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when confirm is pressed, so it reflects where the user
                // scrolled the wheel.
                int selectedPosition = wheel_view.getSelectedPosition();
                listener.onClick(selectedPosition);
                dialog.dismiss();
            }
        });
        TextView cancel = view.findViewById(R.id.tv_cancel);
        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    private void commit() {
        Log.e("==commit==",GsonUtil.getGson().toJson(businessBean)+"id:"+userId+"hx:"+hx_id );
        // The progress dialog is dismissed in both onSuccess and onError, so it never stays on
        // screen after the request ends.
        showProgressDialog("正在修改...", true);
        // Sends the auth token and device details as headers; the whole businessBean goes as JSON
        // in the "remark" parameter, and hx_id goes as other_id.
        OkGo.<String>post(Urls.editCustomer)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", " appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ",brand=" + Build.BRAND + ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ",deviceId=" + SystemUtils.getDeviceID() + ",device=Android,model=" + SystemUtils.getSystemModel() + ",osVersion=" + SystemUtils.getSystemVersion() + ",language=" + SystemUtils.getSystemLanguage())
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("type", 1)
                .params("login_id", userId)
                .params("other_id", hx_id)
                .params("remark",GsonUtil.getGson().toJson(businessBean))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dialogDismiss();
                        // Only an accepted body shows the toast and closes the screen; otherwise
                        // the form stays open with the user's entries intact.
                        if (MyMethodUtils.isSuccess(response.body())) {
                            ToastUtils.showShort("修改成功");
                            finish();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

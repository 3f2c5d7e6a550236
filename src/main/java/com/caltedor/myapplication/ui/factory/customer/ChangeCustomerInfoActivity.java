/*
 * Edits an existing customer. onCreate reads a CustomerInfoNewBean from the launching Intent's
 * "bean" extra, fills the form from it, and mirrors its values in fields. On commit it posts the
 * edited name, area, price, remarks and type to the modify endpoint and finishes on success. The
 * status changes in two ways. An Integer posted on EventBus updates the label only. The select
 * callback updates the label and immediately posts to the status endpoint. Delete asks for
 * confirmation and then posts a delete request. The EventBus registration in onCreate is paired
 * with the unregister in onDestroy.
 */
package com.caltedor.myapplication.ui.factory.customer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.businesscard.BottomDialog;
import com.caltedor.myapplication.businesscard.onSureClickListener;
import com.caltedor.myapplication.ui.factory.customer.bean.CustomerInfoNewBean;
import com.caltedor.myapplication.ui.view.FactorySelectDialog;
import com.caltedor.myapplication.ui.view.wheelview.WheelView;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改客户信息
 */
public class ChangeCustomerInfoActivity extends BaseActivity implements FactorySelectDialog.selectListener{

    /**
     * Read once in onCreate and sent as user_id in every request.
     */
    private int userId;
    /**
     * The order matters: client_type is a 1-based index into this list, so type 1 is the first
     * entry.
     */
    private String[] userJob = {"互联网", "金融", "律政", "教育", "服饰", "电子","其他"};
    private List<String> customerTypes = new ArrayList<>();
    private String[] strs = {"跟进中", "成交", "流失"};
    private List<String> statusList = new ArrayList<>();

    /**
     * 0 means no type has been chosen, and commit refuses to send in that case.
     */
    private int type;
    /**
     * Codes 1, 4 and 5 have labels. 2 and 3 leave the status text unchanged.
     */
    private int status;
    private String name;
    private String area;
    private String price;
    /**
     * The customer's id from the bean, sent as client_id.
     */
    private int id;
    private String client_remarks;
    private FactorySelectDialog factorySelectDialog;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout)
    ConstraintLayout layout;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.v)
    View v;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.edt_client_name)
    EditText edtClientName;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_need_title2)
    TextView tvNeedTitle2;
    @BindView(R.id.tv_area_unit)
    TextView tvAreaUnit;
    @BindView(R.id.edt_area)
    EditText edtArea;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.edt_price_from)
    EditText edtPriceFrom;
    @BindView(R.id.edt_body)
    EditText edtBody;
    @BindView(R.id.ctl1)
    ConstraintLayout ctl1;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.green1);

        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it.
        setContentView(R.layout.activity_change_customer_new);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        userId = MyMethodUtils.getUserId();
        // This must come before initView, because bind indexes into customerTypes.
        customerTypes.addAll(Arrays.asList(userJob));
        statusList.addAll(Arrays.asList(strs));
        initView();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives any Integer posted to the default bus, on the main thread, so tvStatus can be
     * touched. Unlike select, it sends no request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatusEvent(Integer i) {
        status = i;
        switch (status) {
            case 1:
                tvStatus.setText("跟进");
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                tvStatus.setText("流失");
                break;
            case 5:
                tvStatus.setText("成交");
                break;
        }
    }

    private void initView() {
        factorySelectDialog = new FactorySelectDialog(this, this);
        tvTitle.setText("修改客户资料");

        //获取bean
        CustomerInfoNewBean customerInfoBean = (CustomerInfoNewBean) getIntent().getSerializableExtra("bean");
        // Without a bean the form stays empty, id stays 0 and type stays 0, so commit is blocked
        // until a type is picked.
        if (customerInfoBean != null) {
            bind(customerInfoBean);
        }
    }

    private void bind(CustomerInfoNewBean customerInfoBean) {
        CustomerInfoNewBean.DataBean dataBean = customerInfoBean.getData();
        edtClientName.setText(dataBean.getClient_name());
        // Converts the 1-based type to a list index: type 3 gives customerTypes.get(2). A type of
        // 0 or above 7 throws IndexOutOfBoundsException.
        tvType.setText(customerTypes.get(dataBean.getClient_type()-1));
        edtArea.setText(dataBean.getMax_area()+"");
        edtPriceFrom.setText(dataBean.getMax_price()+"");
        edtBody.setText(dataBean.getClient_remarks());

        // The fields hold the loaded values so that the status and delete requests work even if
        // the user edits nothing.
        type = dataBean.getClient_type();
        status = dataBean.getStatus();
        name = dataBean.getClient_name();
        area = dataBean.getMax_area() + "";
        price = dataBean.getMax_price() + "";
        id = dataBean.getId();
        client_remarks = dataBean.getClient_remarks();


        // Same code-to-label mapping as onStatusEvent.
        switch (status) {
            case 1:
                tvStatus.setText("跟进");
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                tvStatus.setText("流失");
                break;
            case 5:
                tvStatus.setText("成交");
                break;
        }
    }


    /**
     * One handler for five ids. R.id.delete has no bound field and only gets a listener.
     */
    @OnClick({R.id.img_back, R.id.tv_commit, R.id.tv_status,R.id.delete,R.id.tv_type})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_status:
                intent = new Intent(this, CommitFollowInfoOrChangeStatusActivity
                        .class);
                // Passes this customer's id, name and current status code to the status screen.
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("status", status);
                intent.putExtra("title", "调整客户状态");
                startActivity(intent);
                break;
            case R.id.delete://显示删除弹框
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("您确定要删除联系人吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delete();
                            }
                        }).create().show();
                break;
            case R.id.tv_commit:
                // Trimmed inputs overwrite the loaded values before validation, so a rejected
                // commit still leaves the fields changed.
                name = edtClientName.getText().toString().trim();
                price = edtPriceFrom.getText().toString().trim();
                area = edtArea.getText().toString().trim();
                client_remarks = edtBody.getText().toString().trim();
                // The type check runs first. Remarks may be empty, but name, price and area may
                // not.
                if (type == 0){
                    ToastUtils.showShort("请选择客户类型");
                    return;
                }
                if (isEmpty(name)||isEmpty(price)||isEmpty(area)){
                    ToastUtils.showShort("请完善客户信息");
                    return;
                }
                commit();
                break;
            case R.id.tv_type:
                // The picker always opens at position 0. The chosen position becomes a 1-based
                // type: position 2 gives type 3, the inverse of bind's minus one.
                showChoose(customerTypes, 0, new onSureClickListener() {
                    @Override
                    public void onClick(int position) {
                        String s = customerTypes.get(position);
                        tvType.setText(s);
                        type = position + 1;
                    }
                });
                break;
        }
    }

    /**
     * Posts user_id and client_id. The progress dialog is dismissed in both callbacks.
     */
    private void delete() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId + "");
        params.put("client_id", id + "");


        showProgressDialog("正在删除...", true);
        requestPost(Urls.clientDelete, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dialogDismiss();

                // The activity finishes only when the body counts as success. Otherwise it stays
                // open with no message.
                if (MyMethodUtils.isSuccess(response.body())) {
                    ToastUtils.showShort("删除成功");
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

    /**
     * Every value is sent as a string. Numbers are converted with + "".
     */
    private void commit() {
        showProgressDialog("正在修改...", true);
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId + "");
        params.put("client_id", id + "");
        params.put("max_area", area);
        params.put("max_price", price);
        params.put("client_name", name);
        params.put("client_remarks", client_remarks);
        params.put("client_type", type + "");
        requestPost(Urls.modifyCustomerInfo, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dialogDismiss();

                // The activity closes only on success. On failure the user stays on the edited
                // form.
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

    /**
     * Sends only the status code. On success it shows a toast and keeps the screen open.
     */
    private void change() {
        showProgressDialog("正在修改...", true);
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId + "");
        params.put("client_id", id + "");
        params.put("status", status + "");
        requestPost(Urls.updateStatus, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dialogDismiss();

                if (MyMethodUtils.isSuccess(response.body())) {
                    ToastUtils.showShort("修改成功");

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dialogDismiss();
            }
        });
    }

    /**
     * Shows list in a bottom sheet wheel starting at showPosition. Confirm reports the selected
     * index to listener. Cancel just closes the sheet.
     */
    private void showChoose(List<String> list, int showPosition, final onSureClickListener listener) {
        final BottomDialog bottomDialog = new BottomDialog(this, R.style.Theme_Design_BottomSheetDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);
        final WheelView wheel_view = view.findViewById(R.id.wheel_view);
        wheel_view.setItems(list, showPosition);

        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = wheel_view.getSelectedPosition();
                // The listener runs before the dialog closes, with the wheel's index at that
                // moment.
                listener.onClick(i);
                bottomDialog.dismiss();
            }
        });

        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        bottomDialog.setContentView(view);
        bottomDialog.show();
    }


    /**
     * Maps the chosen label to a status code: 跟进 gives 1, 成交 gives 5, 流失 gives 4. Any other label
     * keeps the old code but still updates the text and sends change. region is not used.
     */
    @Override
    public void select(String status, String region) {
        switch (status) {
            case "跟进":
                this.status = 1;
                break;
            case "成交":
                this.status = 5;
                break;
            case "流失":
                this.status = 4;
                break;
        }
        tvStatus.setText(status);
        change();
    }
}

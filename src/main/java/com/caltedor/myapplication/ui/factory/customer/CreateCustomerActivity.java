/*
 * Collects a new customer's type, name, area, price and remarks, plus a list of contacts, and
 * submits them to the addClient endpoint with OkGo. Contacts arrive as EventBus events, either one
 * CommitBean or a list, and are merged into the CreateContractAdapter with duplicates dropped by
 * hx_id. After each change, count() refreshes the counter and each row's delete flag. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, so it receives events only
 * while alive. When launched with from set to "bind", a successful submit is followed by bind(),
 * which links the new client id to look_id before finishing.
 */
package com.caltedor.myapplication.ui.factory.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.businesscard.BottomDialog;
import com.caltedor.myapplication.businesscard.onSureClickListener;
import com.caltedor.myapplication.ui.factory.customer.adapter.CreateContractAdapter;
import com.caltedor.myapplication.ui.view.FactorySelectDialog;
import com.caltedor.myapplication.ui.view.wheelview.WheelView;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateCustomerActivity extends BaseActivity implements View.OnClickListener {
    private String clientTypeStr;
    private String clientName;
    private String area;
    private String price;
    private String client_remarks;
    /**
     * Labels offered in the type picker; a label's index plus one becomes the client_type sent to
     * the server, so the order here fixes the codes.
     */
    private String[] userJob = new String[]{"互联网", "金融", "律政", "教育", "服饰", "电子", "其他"};

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout)
    ConstraintLayout layout;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.view4)
    View view4;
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
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.edt_body)
    EditText edtBody;
    @BindView(R.id.ctl1)
    ConstraintLayout ctl1;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.ctl_add)
    ConstraintLayout ctlAdd;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.nes)
    NestedScrollView nes;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Read once in onCreate from MyMethodUtils and sent with both the add and bind requests.
     */
    private int userId;
    /**
     * Stays 0 until the user picks a type, which is how the submit check detects that nothing was
     * chosen.
     */
    private int type;
    /**
     * Taken from the launch intent, defaulting to 0, and used only by bind().
     */
    private int look_id;
    private List<String> customerTypes = new ArrayList<>();
    private CreateContractAdapter createAdapter;
    /**
     * Launch extra; only the value "bind" changes what happens after a successful submit.
     */
    private String from;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.green1);
        setContentView(R.layout.activity_create_customer_new);
        ButterKnife.bind(this);
        // Registering after ButterKnife.bind means the views the subscribers touch already exist;
        // getContract and getContractList are the subscribers.
        EventBus.getDefault().register(this);
        userId = MyMethodUtils.getUserId();
        initView();
    }

    private void initView() {
        tvTitle.setText("新建客户");
        Intent intent = getIntent();
        // Without an intent, look_id stays 0 and from stays null, so a submit just adds the client
        // and finishes.
        if (intent != null) {
            look_id = intent.getIntExtra("look_id",0);
            from = intent.getStringExtra("from");
        }
        // Copies the fixed labels into the list that showChoose displays.
        customerTypes.addAll(Arrays.asList(userJob));

        createAdapter = new CreateContractAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(createAdapter);
        // Nested scrolling is turned off so the list moves with the enclosing NestedScrollView
        // rather than scrolling on its own.
        recyclerview.setNestedScrollingEnabled(false);

        createAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // client_phone may hold several numbers separated by commas; for example "123,456"
                // gives two entries in the call dialog.
                String[] ss = createAdapter.getData().get(position).getClient_phone().split(",");
                if (view.getId()==R.id.img_call) {
                    if (ss.length>0) {
                        ArrayList<String> list = new ArrayList<>();
                        list.addAll(Arrays.asList(ss));
                        FactorySelectDialog callPhoneDialog = new FactorySelectDialog(CreateCustomerActivity.this, new FactorySelectDialog.selectListener() {
                            @Override
                            public void select(String number, String label) {
                                // The dialog hands back the chosen number, which is passed
                                // straight to MyMethodUtils.CallProperty.
                                MyMethodUtils.CallProperty(CreateCustomerActivity.this,number);
                            }
                        });
                        callPhoneDialog.showWidthDatas(list,"联系方式");
                    }
                }else if (view.getId()==R.id.img_delete) {
                    // Removing a row changes the total, so count() runs to refresh the counter and
                    // delete flags.
                    createAdapter.remove(position);
                    count();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
    /**
     * Handles a single contact on the main thread. A contact with no hx_id is always appended; one
     * with an hx_id is appended only if no row already has the same hx_id, so receiving the same
     * contact twice leaves one row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getContract(AddContractActivity.CommitBean bean) {
        String hx_id = bean.getHx_id();
        if (isEmpty(hx_id)) {
            createAdapter.addData(bean);
        }else {
            boolean b = false;
            List<AddContractActivity.CommitBean> data = createAdapter.getData();
            for (AddContractActivity.CommitBean bean1 : data) {
                Log.e("==callBack==",bean1.getHx_id() + "/" + hx_id);
                if (hx_id.equals(bean1.getHx_id())) {
                    b = true;
                }
            }
            if (!b)
            createAdapter.addData(bean);
        }
        // Runs even when nothing was added, keeping the counter in step with the list.
        count();
    }

    /**
     * Shows the row count against 5 and sets every row's showDelete flag from that count: with 6
     * rows the label reads "6/5" and all flags are true; with 5 or fewer all are false. The whole
     * list is redrawn either way so each row picks up its flag.
     */
    private void count() {
        int size = createAdapter.getData().size();
        tvNum.setText(size + "/5");
        if (size > 5) {
            List<AddContractActivity.CommitBean> data = createAdapter.getData();
            for (AddContractActivity.CommitBean bean : data) {
                bean.setShowDelete(true);
            }
            createAdapter.notifyDataSetChanged();
        }else {
            List<AddContractActivity.CommitBean> data = createAdapter.getData();
            for (AddContractActivity.CommitBean bean : data) {
                bean.setShowDelete(false);
            }
            createAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles a batch of contacts. When the list is empty the batch is added as is, with no hx_id
     * check; otherwise each incoming contact is added only if no current row shares its hx_id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getContractList(List<AddContractActivity.CommitBean> list) {
        List<AddContractActivity.CommitBean> contractList = new ArrayList<>();
        if (createAdapter.getData().size() ==0) {
            createAdapter.addData(list);
        }else {
            // skip contacts already in the list (matched by hx_id)
            outer:
            for (AddContractActivity.CommitBean bean : list) {
                String hx_id = bean.getHx_id();
                // getData() is re-read for each incoming contact and addData appends to that same
                // list, so contacts added earlier in the batch are compared too; incoming A, B, A
                // against an existing B adds just one A.
                for (AddContractActivity.CommitBean bean1 : createAdapter.getData()) {
                    Log.e("==callBack==",bean1.getHx_id() + "/" + hx_id);
                    if (hx_id.equals(bean1.getHx_id())) {
                        // Moves on to the next incoming contact as soon as a match is found,
                        // skipping the addData below.
                        continue outer;
                    }
                }
                createAdapter.addData(bean);
            }
        }
        count();
    }

    /**
     * Shared click handler that ButterKnife wires to back, type picker, submit and add-contact.
     */
    @OnClick({R.id.img_back, R.id.tv_commit, R.id.ctl_add, R.id.tv_type})
    public void onmClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_type:
                // The picker opens on the first label each time, whatever was chosen before.
                showChoose(customerTypes, 0, new onSureClickListener() {
                    @Override
                    public void onClick(int position) {
                        clientTypeStr = customerTypes.get(position);
                        tvType.setText(clientTypeStr);
                        // Stored one-based, so position 2 gives type 3 and 0 can mean "not
                        // chosen".
                        type = position+1;
                    }
                });
                break;
            case R.id.tv_commit:
                clientName = edtClientName.getText().toString().trim();
                area = edtArea.getText().toString().trim();
                price = edtPriceFrom.getText().toString().trim();
                client_remarks = edtBody.getText().toString().trim();
                // Type is checked first, then name, area and price must be non-empty after
                // trimming; remarks are optional. Either failure shows a toast and returns without
                // sending a request.
                if (type==0) {
                    ToastUtils.showShort("请选择客户类型");
                    return;
                }
                if (isEmpty(clientName)||isEmpty(area)||isEmpty(price)) {
                    ToastUtils.showShort("请完善客户信息");
                    return;
                }
                commit();
                break;
            case R.id.ctl_add:
                // Starts AddContractActivity with from set to "create"; no result is read back
                // here, so new contacts reach this screen only through the EventBus subscribers.
                Intent intent = new Intent(this, AddContractActivity.class);
                intent.putExtra("from", "create");
                startActivity(intent);
                break;
        }
    }

    /**
     * Links the new client to look_id on the bindClient endpoint. If the response passes the
     * success check it posts a string event on EventBus and finishes; otherwise, or on error, only
     * the progress dialog is dismissed and the screen stays open.
     */
    private void bind(int clientId) {
        showProgressDialog("正在加载...", true);
        PostRequest<String> request = OkGo.<String>post(Urls.bindClient)
                .params("user_id", userId)
                .params("look_id", look_id)
                .params("client_id", clientId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dialogDismiss();
                if (MyMethodUtils.isSuccess(response.body())) {
                    ToastUtils.showShort("关联成功");
                    EventBus.getDefault().post("刷新");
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
     * Posts the form fields to addClient. Contacts go in a single "client" parameter as a Gson
     * JSON array of the adapter's CommitBeans, and only when at least one exists.
     */
    private void commit() {
        MyLog.e("==commit==", "/"+userId + "/" + type + "/" + area + "/" + price + "/" + clientName);
        showProgressDialog("正在提交...", true);
        PostRequest<String> request = OkGo.<String>post(Urls.addClient)
                .params("user_id", userId)
                .params("client_type", type)
                .params("max_area", area)
                .params("max_price", price)
                .params("client_remarks", client_remarks)
                .params("client_name", clientName);
        List<AddContractActivity.CommitBean> data = createAdapter.getData();
        if (data.size()!=0) {
            String json = GsonUtil.getGson().toJson(data);
            Log.e("==commit==", json);
            request.params("client", json);
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dialogDismiss();
                if (MyMethodUtils.isSuccess(response.body())) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        JSONObject data = jsonObject.optJSONObject("data");
                        // The new client's id is read from data.id; bind() needs it when from is
                        // "bind", otherwise it goes unused.
                        int id = data.optInt("id");
                        if ("bind".equals(from)) {
                            bind(id);
                        }else {
                            ToastUtils.showShort("新增客户成功");
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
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
     * Shows a bottom sheet with a WheelView over totalList starting at selection. OK passes the
     * wheel's current position to listener and closes; cancel closes without calling listener.
     */
    private void showChoose(List<String> totalList, int selection, final onSureClickListener listener) {
        BottomDialog dialog = new BottomDialog(CreateCustomerActivity.this, R.style.Theme_Design_BottomSheetDialog);
        View inflate = LayoutInflater.from(CreateCustomerActivity.this).inflate(R.layout.dialog_select_date_time, null);
        final WheelView wheel_view = inflate.findViewById(R.id.wheel_view);
        wheel_view.setItems(totalList, selection);
        TextView tv_ok = inflate.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int selectedPosition = wheel_view.getSelectedPosition();
                listener.onClick(selectedPosition);
                dialog.dismiss();
            }
        });
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows one customer's contacts in a list that is loaded from the server using the customer id in
 * the fragment's arguments. onCreateView binds the views, registers on EventBus, builds the
 * adapter and sends the first query. The query's callback reads the status from the JSON, parses
 * the body into a bean and gives its contact list to the adapter. Tapping a row opens an edit
 * screen, the chat icon opens a chat, and any other child offers the contact's numbers to dial.
 * The add row opens a screen for a new contact, and posting "刷新" on the default bus reloads the
 * list.
 */
package com.caltedor.myapplication.ui.factory.customer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseFragment;
import com.caltedor.myapplication.huanxinchat.ChatActivityNew;
import com.caltedor.myapplication.ui.factory.customer.AddContractActivity;
import com.caltedor.myapplication.ui.factory.customer.ModifyContractActivity;
import com.caltedor.myapplication.ui.factory.customer.adapter.ContractAdapter;
import com.caltedor.myapplication.ui.factory.customer.bean.CustomerInfoNewBean;
import com.caltedor.myapplication.ui.view.FactorySelectDialog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CustomerInfoFragmentNew extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    Unbinder unbinder;
    private View foot;
    private EditText edtName, edtPhone;
    private ContractAdapter contractAdapter;
    private View tv_choose_list;
    private int userId, clientId, contractId;
    private String ctrName, ctrPhone;
    private ConstraintLayout constraintLayout, ct2;
    private int type;
    private TextView tvSave, tvCancle;
    private String strs[] = {"跟进中", "成交", "流失"};
    private List<String> status = new ArrayList<>();
    boolean isUpdate;

    /**
     * Stores the bundle as the arguments. The bundle should carry an int under "clientId", because
     * queryCustomerInfo reads that key again on every call; Bundle.getInt returns 0 when the key
     * is absent.
     */
    public static CustomerInfoFragmentNew getInstance(Bundle cargo) {
        CustomerInfoFragmentNew myFragment = new CustomerInfoFragmentNew();
        myFragment.setArguments(cargo);
        return myFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: binding fills recyclerview before initViewAndEvents uses it, and
        // initViewAndEvents creates contractAdapter before queryCustomerInfo's callback can reach
        // bindData.
        View view = inflater.inflate(R.layout.fragment_customerinfo_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        userId = MyMethodUtils.getUserId();
        // This registration is balanced by unregister in onDestroyView. EventBus throws if the
        // same subscriber is registered twice, so the pair must stay matched if onCreateView runs
        // again for a back-stack return.
        EventBus.getDefault().register(this);
        initViewAndEvents();
        queryCustomerInfo();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Receives every String posted to the default bus, delivered on the main thread. Only the
     * exact tag "刷新" reloads the list; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String tag) {
        if ("刷新".equals(tag)) {
            queryCustomerInfo();
        }
    }

    public void queryCustomerInfo() {
        // Sets the clientId field from the arguments on each query. onClick sends this field
        // later, and onCreateView makes sure a query runs first.
        clientId = getArguments().getInt("clientId");
        Log.e("==queryCustomerInfo==", clientId + "");
        OkGo.<String>post(Urls.customerInfo)
                .params("user_id", userId)
                .params("client_id", clientId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // optInt gives 0 when "status" is absent, so a body without it takes
                            // the toast branch with whatever msg holds.
                            int statu = jsonObject.optInt("status");
                            String msg = jsonObject.optString("msg");
                            if (statu == 200) {
                                // The body is parsed twice: once as a JSONObject to check the
                                // status, and again by Gson into the bean whose data feeds the
                                // list.
                                CustomerInfoNewBean testBean = new Gson().fromJson(response.body(), CustomerInfoNewBean.class);
                                bindData(testBean);
                            } else {
                                ToastUtils.showShort(msg);
                            }
                        } catch (Exception e) {
                            Log.e("==queryCustomerInfo==", "load failed", e);
                            ToastUtils.showShort("加载失败");
                        }
                    }
                });
    }

    /**
     * Replaces the adapter's whole list with the returned contacts. When data is null the call is
     * skipped, so the previously shown contacts stay on screen.
     */
    private void bindData(CustomerInfoNewBean bean) {
        CustomerInfoNewBean.DataBean contractListBeans = bean.getData();
        if (contractListBeans != null) {
            List<CustomerInfoNewBean.DataBean.ContactsBean> listBeans = contractListBeans.getContacts();
            contractAdapter.setNewData(listBeans);
        }
    }

    private void initViewAndEvents() {
        status.addAll(Arrays.asList(strs));
        userId = MyMethodUtils.getUserId();
        // Turns off the list's own nested scrolling, so drags and flings pass to a scrolling
        // parent instead of being handled by the list.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        contractAdapter = new ContractAdapter();
        recyclerview.setAdapter(contractAdapter);
        // position indexes the adapter's current data. Every child tap overwrites the contactId
        // field with the tapped contact's id, whichever child view was hit.
        contractAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CustomerInfoNewBean.DataBean.ContactsBean contractListBean = contractAdapter.getData().get(position);
                contractId = contractListBean.getId();
                // The chat screen gets the contact's chat id under the "userId" extra and the
                // contact's name. The first phone is added only when the list has at least one
                // entry, so a contact with no numbers opens a chat without a "phone" extra.
                if (view.getId() == R.id.img_chat) {
                    Intent intent = new Intent(mActivity, ChatActivityNew.class);
                    Log.e("==onSuccess==", "" + contractListBean.getHx_id());
                    intent.putExtra("userId", contractListBean.getHx_id());
                    intent.putExtra("name", contractListBean.getClient_name());
                    if (contractListBean.getClient_phones().size() > 0) {
                        intent.putExtra("phone", contractListBean.getClient_phones().get(0));
                    }
                    startActivity(intent);
                } else {
                    // Any other child view: pick one of the contact's phone numbers to call
                    if (contractListBean.getClient_phones().size() > 0)
                        new FactorySelectDialog(mActivity, new FactorySelectDialog.selectListener() {
                            @Override
                            public void select(String value, String positon) {
                                MyMethodUtils.CallProperty(mActivity, value);
                            }
                        }).showWidthDatas(contractListBean.getClient_phones(), "联系方式");
                }
            }
        });
        // A plain row tap passes the whole contact bean as the "contractBean" extra, so the bean
        // type has to be Serializable or Parcelable for putExtra to accept it. This screen reloads
        // afterwards only if something posts "刷新".
        contractAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CustomerInfoNewBean.DataBean.ContactsBean contractListBean = contractAdapter.getData().get(position);
                Intent intent = new Intent(mActivity, ModifyContractActivity.class);
                intent.putExtra("contractBean", contractListBean);
                startActivity(intent);
            }
        });
    }

    private void delete() {
        showProgressDialog("正在修改...", true);
        OkGo.<String>post(Urls.removeContract)
                .params("user_id", userId)
                .params("contact_id", contractId)
                .params("client_id", clientId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        dialogDismiss();
                        if (MyMethodUtils.isSuccess(response.body())) {
                            ToastUtils.showShort("删除成功");
                            queryCustomerInfo();
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        dialogDismiss();
                    }
                });

    }

    /**
     * Undoes the two steps taken in onCreateView. The fragment stops receiving refresh tags, and
     * the bound views are released before the view hierarchy is dropped.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    private void clear() {
        edtName.setText("");
        edtPhone.setText("");
    }

    private void add(String client) {
        Log.e("==add==", client);
        OkGo.<String>post(Urls.addContract)
                .params("user_id", userId)
                .params("client_id", clientId)
                .params("client", client)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        if (MyMethodUtils.isSuccess(response.body())) {
                            ToastUtils.showShort("添加成功");
                            clear();
                            ct2.setVisibility(View.GONE);
                            queryCustomerInfo();
                        }
                    }
                });
    }

    private void update() {
        Log.e("==update==", contractId + "");
        showProgressDialog("正在修改...", true);
        OkGo.<String>post(Urls.updateContract)
                .params("user_id", userId)
                .params("contact_id", contractId)
                .params("client_name", ctrName)
                .params("client_id", clientId)
                .params("client_phone", ctrPhone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        dialogDismiss();
                        if (MyMethodUtils.isSuccess(response.body())) {
                            ToastUtils.showShort("修改成功");
                            clear();
                            ct2.setVisibility(View.GONE);
                            queryCustomerInfo();
                            isUpdate = false;
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        dialogDismiss();
                    }
                });

    }

    private void change() {
        showProgressDialog("正在修改...", true);
        OkGo.<String>post(Urls.updateStatus)
                .params("user_id", userId)
                .params("status", type)
                .params("client_id", clientId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        dialogDismiss();
                        if (MyMethodUtils.isSuccess(response.body())) {
                            ToastUtils.showShort("修改成功");
                            queryCustomerInfo();
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        dialogDismiss();
                    }
                });
    }

    /**
     * Opens the add-contact screen for the current customer, using the clientId set by the latest
     * queryCustomerInfo call. The binding class attaches this method to the add row.
     */
    @OnClick(R.id.ll_add)
    public void onClick() {
        Intent intent = new Intent(mActivity, AddContractActivity.class);
        intent.putExtra("clientId", clientId);
        startActivity(intent);
    }
}

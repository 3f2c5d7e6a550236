/*
 * Shows a paged, searchable list of customers from the server, lets the user mark exactly one of
 * them, and links that customer to the record given by the look_id extra. initView wires the
 * adapter callbacks and the search box. Each of these sets the shared page, client_name and
 * isLoadMore fields and then calls getCustomerList, whose callback replaces or appends the list
 * depending on isLoadMore. Tapping a child view inside a row opens CodeActivity instead. The bind
 * button sends the marked customer's id to bind, which posts an EventBus event and closes the
 * screen on success.
 */
package com.caltedor.myapplication.ui.factory.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.factory.customer.adapter.CustomerChooseAdapter;
import com.caltedor.myapplication.ui.factory.customer.bean.ClientListBean;
import com.caltedor.myapplication.ui.view.ClearEditText;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseCustomerActivity extends BaseActivity {

    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.middle_tv)
    TextView middleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.edt_search)
    ClearEditText edtSearch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    private CustomerChooseAdapter customerChooseAdapter;
    /**
     * Logged-in user's id, read once in onCreate and sent with every list and bind request.
     */
    private int userId;
    private int page = 1;// 当前是第几页
    private String client_name;// 客户名字（搜索、筛选）
    private boolean isLoadMore;// 判断当前加载类型
    /**
     * Id of the record the chosen customer is linked to; taken from the launching Intent and 0
     * when the extra is absent.
     */
    private int look_id;
    /**
     * The single marked customer, or null when none is; the bind button refuses to go on while it
     * is null.
     */
    private ClientListBean.DataBean.ClientsBean selectBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this,R.color.green1);
        setContentView(R.layout.activity_factory_choose_customer);
        // Views must be bound before initView and the first request touch them.
        ButterKnife.bind(this);
        userId = MyMethodUtils.getUserId();
        middleTv.setText("请选择客户");
        initView();
    // The first load uses page 1 and a null client_name, so no search filter is sent.
    getCustomerList();
}

    private void initView() {
        Intent intent = getIntent();
        if (intent != null){
            look_id = intent.getIntExtra("look_id", 0);
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        customerChooseAdapter = new CustomerChooseAdapter();
        recyclerview.setAdapter(customerChooseAdapter);
        // Passing recyclerview ties the load-more trigger to scrolling that list. Each trigger
        // advances page and flags the next response to be appended rather than replace the data.
        customerChooseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page ++;
                isLoadMore = true;
                getCustomerList();
            }
        }, recyclerview);

        customerChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Toggles single selection. Tapping an unmarked row marks it and clears every
                // other row, matched by id; tapping the marked row unmarks it. For example, with
                // ids 3, 7 and 9 and 3 marked, tapping 7 leaves only 7 at select 1 and selectBean
                // pointing to it; tapping 7 again sets it to 0 and selectBean to null.
                ClientListBean.DataBean.ClientsBean bean = customerChooseAdapter.getData().get(position);
                if (bean.getSelect() == 0) {
                    for (ClientListBean.DataBean.ClientsBean bean1 : customerChooseAdapter.getData()) {
                        if (bean1.getId() == bean.getId()) {
                            bean1.setSelect(1);
                            selectBean = bean1;
                        } else {
                            bean1.setSelect(0);
                        }
                    }
                } else {
                    bean.setSelect(0);
                    selectBean = null;
                }
                // A full refresh is needed because the loop may have changed the flag on any row,
                // not only the tapped one.
                customerChooseAdapter.notifyDataSetChanged();

            }
        });
        customerChooseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child view inside the row opens CodeActivity with this customer's id and name
                // and leaves the selection unchanged.
                ClientListBean.DataBean.ClientsBean bean= customerChooseAdapter.getData().get(position);
                int clientId = bean.getId();
                Intent intent = new Intent(ChooseCustomerActivity.this, CodeActivity.class);
                //客户id
                intent.putExtra("clientId",clientId);
                intent.putExtra("clientName",bean.getClient_name());
                startActivity(intent);



            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box drops the filter and reloads the first page, so the unfiltered
                // list returns without pressing search.
                if (s.toString().length() == 0) {
                    client_name = null;
                    page = 1;
                    getCustomerList();
                }
                // 这里的s表示改变之后的新内容
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning false leaves the
                // editor free to handle the action in its default way.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    client_name =edtSearch.getText().toString();
                    page = 1;
                    getCustomerList();
                }
                return false;
            }
        });
    }

    /**
     * Posts user_id, page and client_name (null when not filtering) and applies the reply in the
     * callback. Status 200 parses the body into ClientListBean and either appends or replaces the
     * list. Any other status ends load more, resets page to 1 and shows the server's msg. A body
     * that is not JSON is only printed.
     */
    public void getCustomerList() {
        PostRequest<String> postRequest = OkGo.<String>post(Urls.clientList).params("user_id", userId).params("page", page)
                .params("client_name",client_name);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");
                    if (status == 200) {
                        ClientListBean clientListBean = GsonUtil.getGson().fromJson(response.body(), ClientListBean.class);
                        // isLoadMore separates a scroll-triggered page from a fresh search or
                        // reload; it is cleared here so the next plain request replaces the data.
                        if (isLoadMore){
                            customerChooseAdapter.addData(clientListBean.getData().getClients());
                            customerChooseAdapter.loadMoreComplete();
                            isLoadMore = false;
                        }else {
                            customerChooseAdapter.setNewData(clientListBean.getData().getClients());
                        }
                    }else {
                        // A non-200 reply during load more is treated as the end of the data: the
                        // footer switches to its no-more state and paging restarts at 1.
                        if (isLoadMore){
                            customerChooseAdapter.loadMoreEnd();
                            isLoadMore = false;
                            page =1;
                        }
                        ToastUtils.showShort(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends user_id, look_id and the chosen clientId. On a successful reply it posts a String
     * event on the default EventBus so subscribers can refresh, then closes. The progress dialog
     * is dismissed on both the success and error paths.
     */
    private void bind(int clientId) {
        showProgressDialog("正在加载...",true);
        PostRequest<String> postRequest = OkGo.<String>post(Urls.bindClient)
                .params("user_id", userId)
                .params("look_id", look_id)
                .params("client_id", clientId);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dialogDismiss();
                if (MyMethodUtils.isSuccess(response.body())){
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

    @OnClick({R.id.ll_left_back, R.id.search, R.id.tv_bind})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_left_back:
                finish();
                break;
            case R.id.search:
                // The search icon trims the input, unlike the keyboard search action, and restarts
                // from page 1.
                client_name = edtSearch.getText().toString().trim();
                page = 1;
                getCustomerList();
                break;

            case R.id.tv_bind:
                // Binding needs a marked customer; selectBean stays null until a row is tapped and
                // becomes null again after that row is unmarked.
                if (selectBean==null){
                    ToastUtils.showShort("请选择要关联的客户");
                    return;
                }
                bind(selectBean.getId());
                break;
        }
    }
}

/*
 * Shows a paged, searchable contact list fetched from Urls.getPeopleContactsList and opens a chat
 * with a picked contact. onCreate reads the user id and type, then runs findView, initdata,
 * initView and initEdit. The search button, the cancel row and the keyboard action each reset name
 * and pageInt, empty the shared data list and call initdata again, while the adapter's load-more
 * listener only increments pageInt first. Every successful page is appended to data, which is the
 * list the adapter displays. Tapping a row's chat control first posts to Urls.ispay_find, then
 * either shows a DialogFreeChat or starts ChatActivityNew.
 */
package com.caltedor.myapplication.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.huanxinchat.ChatActivityNew;
import com.caltedor.myapplication.huanxinchat.bean.DialogFreeChat;
import com.caltedor.myapplication.huanxinchat.bean.MesBean;
import com.caltedor.myapplication.main.adapter.MyPeopleContactsListAdapter;
import com.caltedor.myapplication.main.bean.PeopleContactsListBean;
import com.caltedor.myapplication.ui.addresList.HuanxinBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PeopleContactListActivity extends BaseActivity {
    private RecyclerView rv_contacts;
    /**
     * One-based page number sent as "page". New queries set it back to 1 and load-more raises it.
     */
    private int pageInt = 1;
    /**
     * Goes up each time page 1 is requested; a response from an earlier generation is ignored.
     */
    private int loadGeneration;
    private MyPeopleContactsListAdapter myPeopleContactsListAdapter;
    private ImageView iv_back;
    private EditText et_search;
    private LinearLayout ll_cancle;
    private int userId;
    private int userType;
    private ImageView iv_search;
    /**
     * The one list handed to the adapter through setNewData, so clearing or appending here changes
     * what the RecyclerView shows.
     */
    private ArrayList<PeopleContactsListBean.DataBean.UsersBean> data = new ArrayList<>();
    /**
     * Filter sent as "name"; the empty string requests the unfiltered list.
     */
    private String name = "";
    /**
     * Contact last picked for chat; the ispay_find callback reads these fields when it opens
     * ChatActivityNew.
     */
    String user_id = "";
    String phone = "";
    String realName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);//透明状态栏
        StatusBarUtil.StatusBarLightMode(this);//状态栏黑色字体
        setContentView(R.layout.activity_people_contact_list);
        userId = MyMethodUtils.getUserId();
        userType = MyMethodUtils.getUserType();
        findView();
        // initdata runs before initView creates the adapter. This works because OkGo delivers the
        // response on the main thread after onCreate has returned.
        initdata();
        initView();
        initEdit();
    }


    private void findView() {
        et_search = findViewById(R.id.et_search);
        iv_search = findViewById(R.id.iv_search);
        ll_cancle = findViewById(R.id.ll_cancle);
        rv_contacts = findViewById(R.id.rv_contacts);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Clears the filter and reloads page 1 of the full list.
        ll_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.setText("");
                et_search.clearFocus();
                name = "";
                pageInt = 1;
                data.clear();
                // Notifying before the reload empties the screen at once instead of leaving old
                // rows visible until the response arrives.
                myPeopleContactsListAdapter.notifyDataSetChanged();
                initdata();

            }
        });
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchName = et_search.getText().toString();
                // An empty box only shows a toast, so this button can't clear the filter; the
                // cancel row does that.
                if (!TextUtils.isEmpty(searchName)) {
                    name = searchName;
                    pageInt = 1;
                    data.clear();
                    myPeopleContactsListAdapter.notifyDataSetChanged();
                    initdata();

                } else {
                    ToastUtils.showLong("请先输入公司");
                }
            }
        });
    }

    private void initEdit() {
        et_search.clearFocus();
        et_search.setHintTextColor(getResources().getColor(R.color.two));
        // Search on keyboard send/done or hardware enter key press
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME send or done arrive with a possibly null event, and a hardware enter arrives
                // as a key event; only its ACTION_DOWN is handled, so one press doesn't search
                // twice.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || ((event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() &&
                        KeyEvent.ACTION_DOWN == event.getAction()))) {
                    MyLog.e("tag", "=====键盘确定键===");
                    et_search.clearFocus();
                    pageInt = 1;
                    // Unlike the search button, an empty box is accepted here and loads the
                    // unfiltered list.
                    name = et_search.getText().toString();
                    data.clear();
                    myPeopleContactsListAdapter.notifyDataSetChanged();
                    initdata();
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // still runs.
                return false;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The cancel row is shown only while the trimmed text is non-empty, so spaces
                // alone hide it.
                if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                    ll_cancle.setVisibility(View.GONE);
                } else {
                    ll_cancle.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    private void initView() {
        rv_contacts.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first response supplies the list through setNewData.
        myPeopleContactsListAdapter = new MyPeopleContactsListAdapter(null);
        rv_contacts.setAdapter(myPeopleContactsListAdapter);
        myPeopleContactsListAdapter.setEnableLoadMore(true);
        myPeopleContactsListAdapter.setEmptyView(View.inflate(this, R.layout.empty_view, null));

        myPeopleContactsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_tochat:
                        MyLog.e("tag", "=====马上跳转到聊天页面===");
                        StatService.onEvent(PeopleContactListActivity.this, "personalIm", "personalIm", 1);

                        // position indexes data, which is the same list the adapter shows.
                        PeopleContactsListBean.DataBean.UsersBean usersBean = data.get(position);
                        if (usersBean != null) {
                            // Concatenating with "" turns a null field into the text "null", which
                            // the checks below test for. If real_name is null and phone is not,
                            // the masked phone from MyMethodUtils.replacePhone becomes the name;
                            // if both are null, realName stays "null".
                            user_id = usersBean.getId() + "";
                            phone = usersBean.getPhone() + "";
                            realName = usersBean.getReal_name() + "";

                            if (!realName.equals("null")) {
                                realName = usersBean.getReal_name();
                            } else {
                                if (!phone.equals("null")) {
                                    realName = MyMethodUtils.replacePhone(phone);
                                }
                            }
                        }
                        HuanxinBean huanxinBean = new HuanxinBean();
                        huanxinBean.setHx_id(user_id);
                        huanxinBean.setReal_name(realName);
                        huanxinBean.setPhone(phone);
                        String json = new Gson().toJson(huanxinBean);
                        MyLog.e("tag", "====这里的json对象是啥====" + json);
                        // Stores the contact as JSON under its id as key.
                        SharePrefUtil.saveString(PeopleContactListActivity.this, user_id, json);

                        int userType = MyMethodUtils.getUserType();
                        // Sends the signed-in userId and the chosen contact's user_id, with
                        // "address_book" as source.
                        OkGo.<String>post(Urls.ispay_find)
                                .params("user_id", userId)
                                .params("visitor_id", user_id)
                                .params("user_type", userType)
                                .params("source", "address_book")
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        MyLog.e("response:" + response.body());
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body());
                                            int status = jsonObject.optInt("status");
                                            // Status 300 parses the same body as MesBean and shows
                                            // it in DialogFreeChat; any other status opens the
                                            // chat. A body that isn't JSON is only logged.
                                            if (status == 300) {
                                                //弹出窗口
                                                final DialogFreeChat dialogFreeChat = new DialogFreeChat(PeopleContactListActivity.this);
                                                MesBean mesBean = GsonUtil.getGson().fromJson(response.body(), MesBean.class);
                                                dialogFreeChat.bindData(mesBean);
                                                dialogFreeChat.show();
                                            } else {
                                                Intent intent = new Intent(PeopleContactListActivity.this, ChatActivityNew.class);
                                                intent.putExtra("userId", user_id);
                                                intent.putExtra("name", realName);
                                                intent.putExtra("phone", phone);
                                                intent.putExtra("phone_id", 1);
                                                startActivity(intent);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                        break;
                }
            }
        });

        myPeopleContactsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Page 1 isn't re-requested here, so loadGeneration stays the same and the
                // appended page is accepted.
                pageInt++;
                initdata();
            }
        }, rv_contacts);

    }

    /**
     * Requests page pageInt for the current name filter and merges the result into data. Callers
     * that start a new query clear data before calling.
     */
    private void initdata() {
        showProgressDialog("正在加载个人通讯录", true);
        MyLog.e("tag", "========请求个人通讯录 参数+userId:" + userId + "userType:" + userType + "pageInt:" + pageInt);
        // Only page 1 starts a new generation, so load-more pages belong to the query that began
        // them.
        if (pageInt == 1) {
            loadGeneration++;
        }
        final int generation = loadGeneration;

        OkGo.<String>post(Urls.getPeopleContactsList)
                .params("user_id", userId)
                .params("user_type", userType)
                .params("page", pageInt)
                .params("name", name)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Drops late replies. On page 3 in generation 2, a new search sets pageInt
                        // to 1 and generation to 3, so the page-3 reply tagged 2 returns here
                        // without touching data or pageInt.
                        if (generation != loadGeneration) {
                            return;
                        }
                        PeopleContactsListBean peopleContactsListBean = new Gson().fromJson(response.body(), PeopleContactsListBean.class);
                        int status = peopleContactsListBean.getStatus();
                        if (status == 200) {
                            MyLog.e("查看数据" + response.body());

                            PeopleContactsListBean.DataBean dataBean = peopleContactsListBean.getData();
                            int total = dataBean.getTotal();
                            String companyCount = dataBean.getCompany_count();
                            List<PeopleContactsListBean.DataBean.UsersBean> users = dataBean.getUsers();

                            // The hint shows the company count and the broker total from the
                            // response.
                            et_search.setHint("共" + companyCount + "家经纪公司" + total + "位经纪人实时为您服务");
                            // Both branches append, and page-1 callers have already emptied data,
                            // so page 1 replaces the list. Only the load-more branch calls
                            // loadMoreComplete to re-arm the footer.
                            if (pageInt == 1) {
                                data.addAll(users);
                                myPeopleContactsListAdapter.setNewData(data);
                            } else {
                                data.addAll(users);
                                myPeopleContactsListAdapter.setNewData(data);
                                myPeopleContactsListAdapter.loadMoreComplete();
                            }

                        } else if (status == 1000 || status == 1001) {
                            startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                        } else {
                            // Any other status on page 1 empties the list so the empty view
                            // appears. On a later page it ends load-more and sets pageInt back to
                            // 1.
                            if (pageInt == 1) {
                                myPeopleContactsListAdapter.loadMoreEnd();
                                data.clear();
                                myPeopleContactsListAdapter.setNewData(data);
                            } else {
                                myPeopleContactsListAdapter.loadMoreEnd();
                                pageInt = 1;
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, stale replies included, so the progress
                        // dialog always closes.
                        dialogDismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyLog.e("tag", "========获取个人通讯录联网失败");
                        // Undoes the increment so a retry asks for the same page: a failed page 3
                        // puts pageInt back to 2, and the next load-more requests 3 again. A stale
                        // failure or a page-1 failure changes nothing.
                        if (generation == loadGeneration && pageInt > 1) {
                            pageInt--;
                            myPeopleContactsListAdapter.loadMoreFail();
                        }
                    }
                });
    }


    /**
     * Reached through the click bindings in PeopleContactListActivity_ViewBinding; both cases
     * break without further work.
     */
    @OnClick({R.id.iv_search, R.id.ll_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                break;
            case R.id.ll_cancle:
                break;
        }
    }

    @OnClick(R.id.iv_serch)
    public void onClick() {
    }
}

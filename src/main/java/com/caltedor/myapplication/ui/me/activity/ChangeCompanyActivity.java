/*
 * Lets the user move to another company in one of two ways: search for a company and pick a listed
 * result, or join under the typed name when the search finds nothing. A search starts from the
 * keyboard action or the search icon and posts the keyword to Urls.searchCompany; the results fill
 * the list, and a failed search shows a row offering the typed name instead. Picking a list item
 * calls changeComit(1084) with the chosen id; tapping the offer row calls changeComit(1085) with
 * the typed name. On status 200 the new company name is saved to shared preferences and returned
 * under "changename" with RESULT_OK. The fields name, company_id and companies carry state between
 * the input listeners and the network callbacks, and every request is tagged with this activity.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.UserInfoConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeCompanyActivity extends BaseActivity {
    @BindView(R.id.iv_make_back)
    ImageView ivMakeBack;
    @BindView(R.id.iv_make_search)
    ImageView ivMakeSearch;
    @BindView(R.id.et_make_search)
    EditText etMakeSearch;
    @BindView(R.id.tv_make_cancel)
    TextView tvMakeCancel;
    @BindView(R.id.rv_comlist)
    RecyclerView rvComlist;
    @BindView(R.id.ll_click)
    LinearLayout llClick;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.tv_note1)
    TextView tvNote1;
    @BindView(R.id.tv_note2)
    TextView tvNote2;
    @BindView(R.id.iv_cleartext)
    ImageView ivCleartext;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.ll_text)
    LinearLayout llText;
    /**
     * Sent as the "keywords" parameter by both requests; typing, the search paths and ll_click set
     * it, and picking a list item clears it.
     */
    private String name;
    private MyComPanyAdapter myComPanyAdapter;
    private int userId;
    /**
     * An empty value means the join is made by name; only picking a list item fills it, and
     * search, clear and ll_click reset it.
     */
    private String company_id = "";
    private int searchCount = 0;
    private SearchCompanyBean searchCompanyBean;
    /**
     * The last list a successful search returned; the adapter shows this same list, so a click
     * position indexes it directly.
     */
    private List<SearchCompanyBean.DataBean.CompaniesBean> companies;
    private String company_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.green1);
        setContentView(R.layout.activity_change_company);
        ButterKnife.bind(this);
        // Read once; every request below sends this value as user_id.
        userId = MyMethodUtils.getUserId();
        initRecyclerView();
        initEdit();
    }

    private void initEdit() {
        etMakeSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the send action, action id 6, or an Enter key-down event; a key-up
                // Enter is ignored, so one press does not search twice.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == 6 || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    Log.e("tag", "=====键盘确定键===");
                    etMakeSearch.clearFocus();
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    String trim = etMakeSearch.getText().toString().trim();
                    // name is assigned even when the text is empty; the empty case then shows a
                    // toast and sends no request.
                    name = trim;
                    if (!TextUtils.isEmpty(trim)) {
                        searchCompany();
                    } else {
                        ToastUtils.showLong("公司名字不能为空");
                    }
                }
                // Returning false lets the editor's default action handling run too.
                return false;
            }
        });
        etMakeSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the clear button and the ll_text row and restores the starting
                // image and hint.
                if (TextUtils.isEmpty(etMakeSearch.getText().toString().trim())) {
                    llClear.setVisibility(View.GONE);
                    llText.setVisibility(View.GONE);
                    ivFace.setImageResource(R.drawable.search_xiao);
                    tvNote1.setText("试试输入公司名称，快速更换团队");
                } else {
                    // Stores the untrimmed text, unlike the two search paths, which trim it.
                    name = etMakeSearch.getText().toString();
                    llClear.setVisibility(View.VISIBLE);
                    llText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initRecyclerView() {
        //设置布局
        rvComlist.setLayoutManager(new LinearLayoutManager(this));
        //插入适配器
        myComPanyAdapter = new MyComPanyAdapter(null);
        rvComlist.setAdapter(myComPanyAdapter);
        myComPanyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Positions line up with companies because the adapter holds that same list. A
                // click is only possible after a search has set it.
                SearchCompanyBean.DataBean.CompaniesBean companiesBean = companies.get(position);
                if (companiesBean != null) {
                    company_id = companiesBean.getCompany_id() + "";
                    company_name = companiesBean.getCompany_name() + "";
                    // Empties the keyword so that the join request names the company only by its
                    // id.
                    name = "";
                    changeComit(1084);
                }
            }

        });
    }

    /**
     * callback selects how a success is handled: 1084 returns the picked company_name, and any
     * other value (ll_click passes 1085) returns the typed name.
     */
    private void changeComit(int callback) {
        // Copied into a final local so the anonymous callback can read it.
        final int join = callback;
        Log.e("tag", "======加入公司参数==keywords:" + name + "公司id：" + company_id);
        OkGo.<String>post(Urls.jonin)
                .tag(this)
                .params("user_id", userId)
                .params("keywords", name)
                .params("company_id", company_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response.body());
                            Log.e("tag", "===返回结果=====" + response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            Log.e("tag", "===返回结果=====" + response.body() + "========" + msg);
                            // On any status other than 200 the server's msg is shown as a toast
                            // and the screen stays open.
                            if (status == 200) {
                                if (join == 1084) {
                                    Log.e("tag", "====点击申请加入保存的公司是====" + company_name);
                                    // The preference is saved before finish, so the calling screen
                                    // can read the new name either from the preference or from the
                                    // "changename" extra.
                                    SharePrefUtil.saveString(ChangeCompanyActivity.this, UserInfoConstants.company_name, company_name);
                                    Intent intent = new Intent();
                                    intent.putExtra("changename", company_name);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                } else {
                                    SharePrefUtil.saveString(ChangeCompanyActivity.this, UserInfoConstants.company_name, name);
                                    Intent intent = new Intent();
                                    intent.putExtra("changename", name);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            } else {
                                ToastUtils.showLong(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                });

    }

    @OnClick({R.id.iv_make_back, R.id.et_make_search, R.id.tv_make_cancel, R.id.tv_note1, R.id.iv_make_search, R.id.ll_clear, R.id.ll_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_make_back:
                finish();
                break;
            case R.id.tv_make_cancel:
                finish();
                break;
            case R.id.iv_make_search:
                // Unlike the keyboard path, this path does not check for empty text before
                // searching.
                company_id = "";
                name = etMakeSearch.getText().toString().trim();
                searchCompany();
                break;
            case R.id.ll_clear:
                // Setting empty text fires afterTextChanged, which hides the clear and text rows.
                etMakeSearch.setText("");
                company_id = "";
                break;
            case R.id.ll_click:
                company_id = "";
                name = etMakeSearch.getText().toString();
                changeComit(1085);
                break;
        }
    }

    private void searchCompany() {
        searchCount = searchCount + 1;
        Log.e("tag", "====搜索企业参数====user_id：" + userId + "名称：" + name);
        OkGo.<String>post(Urls.searchCompany)
                .tag(this)
                .params("user_id", userId)
                .params("keywords", name)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A status of 200 shows the returned companies and hides the row that
                        // offers the typed name.
                        searchCompanyBean = GsonUtil.getGson().fromJson(response.body(), SearchCompanyBean.class);
                        if (searchCompanyBean.getStatus() == 200) {
                            companies = searchCompanyBean.getData().getCompanies();
                            myComPanyAdapter.setNewData(companies);
                            llClick.setVisibility(View.GONE);
                        } else {
                            llClick.setVisibility(View.VISIBLE);
                            // companies is null until the first successful search. Clearing it in
                            // place also empties the adapter's data, because the adapter holds the
                            // same list.
                            if (companies != null) {
                                companies.clear();
                                myComPanyAdapter.setNewData(companies);
                            }
                            ivFace.setImageResource(R.drawable.search_cry);
                            // Example: the input "Acme" has length 4, so s is "使用<Acme>作为公司名称";
                            // the name takes indices 3 to 6, so the span end is 4 + 3 = 7. The
                            // text is read again from the field, not from name.
                            int length = etMakeSearch.getText().toString().trim().length();
                            String s = "使用" + "<" + etMakeSearch.getText().toString().trim() + ">作为公司名称";
                            SpannableString spannableString = new SpannableString(s);
                            // colour the entered name that follows the three leading characters
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#29bb9c")), 3, length + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvNote1.setText(spannableString);
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this activity, so their callbacks do not touch the
        // views of a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}

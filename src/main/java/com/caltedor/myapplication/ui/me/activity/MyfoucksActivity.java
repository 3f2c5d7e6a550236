/*
 * Shows the signed-in user's followed buildings in a paged list. Each row can be unfollowed and
 * then followed again, can dial a contact, or can open the building details, and the list can be
 * searched by name. onCreate sets up the status bar and binds views, then either starts loading
 * page 1 or sends the user to login. initView wires the adapter, paging, row clicks and the
 * search-box watcher. getFoucksData and search both parse responses into MyFoucksBean and push the
 * list into the same adapter, while the follows field keeps the last list received and page tracks
 * which page to fetch. Every request is tagged with the activity so onDestroy can cancel them
 * after the views are unbound.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.home.activity.BuildingdetailsActivity;
import com.caltedor.myapplication.ui.login.LoginNewActivity;
import com.caltedor.myapplication.ui.me.adapter.MyFoucksAdapter;
import com.caltedor.myapplication.ui.me.bean.MyFoucksBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.CheckVersion;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MyfoucksActivity extends BaseActivity {

    @BindView(R.id.iv_myfouck_back)
    ImageView ivMyfouckBack;
    @BindView(R.id.iv_foucks_search)
    ImageView ivFoucksSearch;
    @BindView(R.id.tv_myfoucks_cancle)
    TextView tvMyfoucksCancle;
    @BindView(R.id.rl_myfoucks_content)
    RecyclerView rlMyfoucksContent;
    @BindView(R.id.et_searchcontent)
    EditText etSearchcontent;
    @BindView(R.id.ll_text)
    LinearLayout llText;

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy, which clears the bound
     * view fields.
     */
    private Unbinder bind;
    private MyFoucksAdapter fouckAdapter;
    /**
     * Read once in onCreate; the code treats -1 as no signed-in user and sends it as user_id in
     * list requests.
     */
    private int userId;
    /**
     * One-based page number sent to the list endpoint; it is incremented before each load-more
     * request and set back to 1 when a later page fails.
     */
    private int page = 1;
    private MyFoucksBean myFoucksBean;
    /**
     * Holds only the most recent list received, either one page or a search result, not everything
     * the adapter shows; load-more reads its size to decide whether another page may exist.
     */
    private List<MyFoucksBean.DataBean.FollowsBean> follows;
    /**
     * Building ids unfollowed during this visit to the screen. A row whose id is present is
     * followed again on the next tap, so the same button toggles between the two requests; ids are
     * added or removed only after a successful response.
     */
    private final Set<Integer> unfollowedIds = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //判断状态栏版本
        if (CheckVersion.isFlyme() || CheckVersion.isMIUI() || Build.VERSION.SDK_INT >= 23) {
            //设置状态栏和标题栏颜色一致，并且设置状态栏字体的黑白
            StatusBarUtil.setStatusBarColor(this, R.color.white);
            StatusBarUtil.StatusBarLightMode(this);
            //设置状态的字体颜色
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_myfoucks);
        bind = ButterKnife.bind(this);
        //获得用户id
        userId = MyMethodUtils.getUserId();
        // Without a user id the list is not requested and the login screen opens instead; initView
        // still runs, so the adapter exists either way.
        if (userId != -1) {
            getFoucksData();
        } else {
            MyMethodUtils.startToActivity(this, LoginNewActivity.class);
        }
        initView();
    }

    /**
     * Runs once from onCreate after the first request has been sent; OkGo delivers responses later
     * on the main thread, so callbacks find fouckAdapter already set.
     */
    private void initView() {
        rlMyfoucksContent.setLayoutManager(new LinearLayoutManager(this));
        fouckAdapter = new MyFoucksAdapter(follows, this);
        View viewEmpty = View.inflate(this, R.layout.empty_view, null);
        // The adapter shows this view whenever it has no rows, for example before the first page
        // arrives or when a page or search result comes back empty.
        fouckAdapter.setEmptyView(viewEmpty);
        rlMyfoucksContent.setAdapter(fouckAdapter);
        fouckAdapter.setEnableLoadMore(true);
        fouckAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A last list shorter than 20 is taken as the final page: with 20 rows on page 1,
                // the next scroll asks for page 2, but with 13 rows paging stops.
                if (follows.size() < 20) {
                    fouckAdapter.loadMoreEnd();
                } else {
                    page++;
                    getFoucksData();
                }
            }
        }, rlMyfoucksContent);
        //条目中内容点击监听
        fouckAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Copied to a final local so the network callbacks below can log the tapped
                // position.
                final int pos = position;
                if (view.getId() == R.id.rl_addsource) {
                    MyLog.e("测试长度" + position + "：：" + fouckAdapter.getData().size());
                    //楼宇所属公司id
                    int companyId = fouckAdapter.getData().get(position).getCompany_id();
                    //收藏的楼宇id
                    final int buildId = fouckAdapter.getData().get(position).getId();
                    // Read again rather than taken from the userId field; both come from
                    // MyMethodUtils.getUserId.
                    int user_id = MyMethodUtils.getUserId();
                    // The row's label and icon are looked up now and held by the callbacks, which
                    // switch them once the server answers; the row itself is never removed from
                    // the list.
                    final TextView tvComission = (TextView) fouckAdapter.getViewByPosition(position, R.id.tv_comission);
                    final ImageView ivAddspace = (ImageView) fouckAdapter.getViewByPosition(position, R.id.iv_addspace);

                    Log.e("tag", "====我的关注 取消====+" + user_id + "companyid" + companyId);
                    //取消关注和收藏楼宇
                    if (!unfollowedIds.contains(buildId)) {
                        // Not yet unfollowed during this visit, so the unfollow request is sent
                        // with the user, company and building ids.
                        OkGo.<String>post(Urls.unFouck).tag(MyfoucksActivity.this)
                                .params("user_id", user_id)
                                .params("company_id", companyId)
                                .params("building_id", buildId)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String data = response.body();
                                        if (MyMethodUtils.isSuccess(data)) {
                                            Log.e("tag", "====移除的是哪个位置的====" + pos);
                                            ToastUtils.showShort("取消成功");
                                            tvComission.setText("收藏");
                                            ivAddspace.setImageResource(R.drawable.im_shoucang);
                                            // Recorded only on success, so after a failed request
                                            // the next tap sends unfollow again.
                                            unfollowedIds.add(buildId);
                                        }
                                    }
                                });

                    } else {
                        //收藏楼宇
                        OkGo.<String>post(Urls.foucBuilding).tag(MyfoucksActivity.this)
                                .params("user_id", user_id)
                                .params("company_id", companyId)
                                .params("building_id", buildId)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String data = response.body();
                                        if (MyMethodUtils.isSuccess(data)) {
                                            tvComission.setText("取消");
                                            ivAddspace.setImageResource(R.drawable.im_quxiao);
                                            ToastUtils.showShort("收藏成功");
                                            // Removing the id makes the next tap send unfollow
                                            // again, which completes the toggle.
                                            unfollowedIds.remove(buildId);
                                        }
                                    }
                                });

                    }
                } else if (view.getId() == R.id.ll_name_phone) {
                    //拨号
                    String phone = fouckAdapter.getData().get(position).getUsers()
                            .get(0).getPhone();
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed; the number comes from the first entry of the row's
                    // users list.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                } else {
                    //item点击
                    int building_id = fouckAdapter.getData().get(position).getId();
                    Log.e("tag", "======点击的楼宇地址是==" + building_id);
                    // Any other child view opens the building details, passing the building id and
                    // the source name MyFocus, and starts it for a result under DETAILSREQUEST.
                    Intent intent = new Intent(MyfoucksActivity.this, BuildingdetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("building_id", building_id);
                    bundle.putString("name", "MyFocus");
                    intent.putExtras(bundle);
                    MyfoucksActivity.this.startActivityForResult(intent, MyConstants.DETAILSREQUEST);
                }

            }
        });
        etSearchcontent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's current text trimmed, so input made only of spaces counts as
                // empty and keeps llText hidden.
                boolean empty = TextUtils.isEmpty(etSearchcontent.getText().toString().trim());
                try {
                    if (empty) {
                        llText.setVisibility(View.GONE);
                    } else {
                        llText.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 获得关注列表
     */
    private void getFoucksData() {
        Log.e("tag", "====关注参数====" + userId + "page==" + page);
        // Posts the token header, user id, current page and the flag new=1; only onSuccess is
        // handled, and the isSuccess check inside it decides between showing rows and ending
        // paging.
        OkGo.<String>post(Urls.getMyFoucks).tag(this)
                .headers("api-token", MyMethodUtils.getToke())
                .params("user_id", userId)
                .params("page", page)
                .params("new", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        if (MyMethodUtils.isSuccess(data)) {
                            myFoucksBean = GsonUtil.getGson().fromJson(data, MyFoucksBean.class);
                            follows = myFoucksBean.getData().getData();
                            // Page 1 replaces all rows on the first load; later pages are
                            // appended, and loadMoreComplete lets the footer fire again on the
                            // next scroll.
                            if (page == 1) {
                                fouckAdapter.loadMoreEnd();
                                fouckAdapter.setNewData(myFoucksBean.getData().getData());
                            } else {
                                fouckAdapter.addData(myFoucksBean.getData().getData());
                                fouckAdapter.loadMoreComplete();
                            }

                        } else {
                            // A failed later page, for example page 3, sets page back to 1 and
                            // stops load-more; a failed first page changes nothing.
                            if (page != 1) {
                                page = 1;
                                fouckAdapter.loadMoreEnd();
                            }
                        }
                    }
                });
    }


    @OnClick({R.id.iv_myfouck_back, R.id.iv_foucks_search, R.id.tv_myfoucks_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_myfouck_back:
                finish();
                break;
            case R.id.iv_foucks_search:
                search();//搜索
                break;
            // Clearing the text fires the TextWatcher, which hides llText, and the cancel label
            // then hides itself.
            case R.id.tv_myfoucks_cancle:
                //点击取消
                etSearchcontent.clearFocus();
                etSearchcontent.setText("");
                tvMyfoucksCancle.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Searches with the raw, untrimmed text of the box; a successful result replaces all rows and
     * becomes the new follows list, while page is left as it is.
     */
    private void search() {
        int searchuserId = MyMethodUtils.getUserId();
        String name = etSearchcontent.getText().toString();
        if (!TextUtils.isEmpty(name)) {
            OkGo.<String>post(Urls.searchMyFoucks).tag(this)
                    .params("user_id", searchuserId)
                    .params("name", name)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.e("tag", "========" + response.body());
                            if (MyMethodUtils.isSuccess(response.body())) {
                                MyFoucksBean searchclueBean =
                                        GsonUtil.getGson().fromJson(response.body(),
                                                MyFoucksBean.class);
                                follows = searchclueBean.getData().getData();
                                fouckAdapter.setNewData(follows);
                            }
                        }
                    });
        } else {
            // Empty input shows a prompt instead of sending a request.
            ToastUtils.showLong("请输入搜索内容");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views, then cancels the requests that OkGo tracks under this activity's
        // tag.
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}

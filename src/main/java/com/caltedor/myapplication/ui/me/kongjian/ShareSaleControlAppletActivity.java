/*
 * Lets the user pick a building from lists passed in the launching intent, loads that building's
 * rent listings with the user's business card, and turns the chosen listings into a shareable
 * item. Choosing a building in the spinner calls query. query fills rents, marks every row
 * selected and refreshes the card and the default share text. Row clicks and the choose-all toggle
 * then edit selectBeans. The share button calls start, which checks for or performs WeChat binding
 * before makeBook posts the selection, receives the created item id, requests a code image and
 * opens the share dialog. Each dialog choice either loads a page into web and captures it after a
 * fixed delay, or opens BookTeamplateActivity with the poster data.
 */
package com.caltedor.myapplication.ui.me.kongjian;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.booktemplate.BookTeamplateActivity;
import com.caltedor.myapplication.ui.home.bean.PosterDataBean;
import com.caltedor.myapplication.ui.me.activity.MyCardActivity;
import com.caltedor.myapplication.ui.me.kongjian.adapter.ShareSaleControlAdapter;
import com.caltedor.myapplication.ui.me.kongjian.bean.Base64Bean;
import com.caltedor.myapplication.ui.me.kongjian.bean.BookBean;
import com.caltedor.myapplication.ui.me.kongjian.bean.GetQRBean;
import com.caltedor.myapplication.ui.me.kongjian.bean.NewHomeKBean;
import com.caltedor.myapplication.ui.me.kongjian.bean.ShareBean;
import com.caltedor.myapplication.ui.me.kongjian.utils.ShareSaleControlAppletActivityHelpter;
import com.caltedor.myapplication.utils.AuthBean;
import com.caltedor.myapplication.utils.GlideCircleTransform;
import com.caltedor.myapplication.utils.GlideRoundTransform;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.UminiUtil;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.WeChatAuthUtil;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.suke.widget.SwitchButton;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建小程序销控
 */

public class ShareSaleControlAppletActivity extends BaseActivity implements UMShareListener

{

    @BindView(R.id.iv_card_head)
    ImageView ivCardHead;
    @BindView(R.id.iv_card_name)
    TextView ivCardName;
    @BindView(R.id.tv_card_title)
    TextView tvCardTitle;
    @BindView(R.id.tv_card_phone)
    TextView tvCardPhone;
    @BindView(R.id.tv_card_comname)
    TextView tvCardComname;
    @BindView(R.id.tv_adviceinfo)
    TextView tvAdviceinfo;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.edt_descriable)
    EditText edtDescriable;
    @BindView(R.id.sbtn_isShow)
    SwitchButton sbtnIsShow;
    @BindView(R.id.img_buildimg)
    ImageView imgBuildimg;
    private List<NewHomeKBean.DataBean.BuildingsBean> buildBeans;
    @BindView(R.id.tv_advice)
    TextView tvAdvice;
    @BindView(R.id.ll_choose_all)
    LinearLayout llChooseAll;
    @BindView(R.id.img_chooseall)
    ImageView imgChooseall;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.bt_share)
    TextView btShare;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.rl_tomycard)
    RelativeLayout rlTomycard;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.img)
    ImageView img;
    /**
     * Name of the building currently chosen in the spinner. It is set before query runs, so the
     * default share text built in the query response names that building.
     */
    private String buildNmae = "";
    /**
     * Read once in onCreate and sent as user_id by start, the WeChat binding request, makeBook and
     * the poster URL. query and the code request call MyMethodUtils.getUserId again instead of
     * using this field.
     */
    private int userId;
    /**
     * Card owner taken from the first successful query response only; later building changes keep
     * it. The mini program share reads its real name, so it must be set before that option runs.
     */
    private ShareBean.DataBean.UserBean user;
    private ShareSaleControlAdapter shareSaleControlAdapter;
    private String buildingRent;
    /**
     * Spinner entries, in the same order as buildNames, so a spinner position also indexes
     * buildIds and buildThumbs.
     */
    private List<String> selectList = new ArrayList<>();
    /**
     * Rent listings of the current building, replaced by each query. The row click listener
     * indexes it by adapter position, so it must stay the same list the adapter shows.
     */
    private List<ShareBean.DataBean.RentsBean> rents;
    /**
     * Listings chosen for sharing. makeBook joins their ids, and the share button will not go on
     * while this list is empty. Row clicks add or remove single entries, while query and
     * choose-all rebuild it from scratch.
     */
    private ArrayList<ShareBean.DataBean.RentsBean> selectBeans = new ArrayList<>();
    /**
     * Id of the item created by makeBook. It keys the code request path, both WebView URLs and the
     * mini program share, so those steps only make sense after makeBook succeeds.
     */
    private int id;
    /**
     * Building id of the current spinner choice. It is set before query and sent as building_id by
     * makeBook.
     */
    private int buildid;
    private NewHomeKBean.DataBean.BuildingsBean buildBean = new NewHomeKBean.DataBean.BuildingsBean();
    private WeChatAuthUtil weChatAuthUtil;
    /**
     * Sent as dev_sign in makeBook and in the poster URL. It starts at 1 to match the switch,
     * which initView sets checked.
     */
    private int isShow = 1;
    private SHARE_MEDIA type;
    private String shareTittle;
    private String shareContent;
    /**
     * True when not every listing is selected, so the next choose-all click selects all of them;
     * false when all are selected, so the next click clears them. query sets it false because it
     * selects every row.
     */
    private boolean isChooseAll = false;
    private int integer;//选中建筑物的id
    private PosterDataBean posterDataBean;
    /**
     * Last capture Runnable posted on web, kept so onDestroy can remove it. Each share choice that
     * captures replaces it.
     */
    private Runnable pendingCapture;

    /**
     * Parallel lists from the intent extras buildNames, buildIds and buildThumb. initSpinner and
     * onItemSelected assume the three lists have the same size and order.
     */
    ArrayList<String> buildNames;
    ArrayList<Integer> buildIds;
    ArrayList<String> buildThumbs;

    @BindView(R.id.ll_back)
    LinearLayout ivBack;
    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);

        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_share_sale_control_applet);
        ButterKnife.bind(this);
        userId = MyMethodUtils.getUserId();
        // Created here so onDestroy can release it without a null check.
        weChatAuthUtil = new WeChatAuthUtil(this);

        // The init calls need the views bound above. initData runs last because selecting a
        // spinner item triggers query, which needs the adapter that initView creates.
        initTitle();
        initView();
        initData();

    }

    /**
     * Fills the card views and skips each text that is null or empty, so the earlier text stays.
     * The head image is always requested; it falls back to the mine_boy placeholder and is drawn
     * as a circle.
     */
    private void bindCard(String phone, String title, String realName, String company, String advice, String headImg) {
        if (!TextUtils.isEmpty(phone)) {
            tvCardPhone.setText(phone);
        }
        if (!TextUtils.isEmpty(title)) {
            tvCardTitle.setText(title);
        }
        if (!TextUtils.isEmpty(realName)) {
            ivCardName.setText(realName);
        }
        if (!TextUtils.isEmpty(company)) {
            tvCardComname.setText(company);
        }

        if (!TextUtils.isEmpty(advice)) {
            tvAdviceinfo.setText(advice);
        }
        Glide.with(this)
                .load(MyMethodUtils.getImageUrl(headImg))
                .placeholder(R.drawable.mine_boy)
                .transform(new GlideCircleTransform(this))
                .into(ivCardHead);

    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        // Set before the listener below is attached, so this call does not change isShow. It
        // matches the initial value of 1.
        sbtnIsShow.setChecked(true);
        recycleview.setNestedScrollingEnabled(false);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        shareSaleControlAdapter = new ShareSaleControlAdapter(this, R.layout.rent_item_share);
        recycleview.setAdapter(shareSaleControlAdapter);
        sbtnIsShow.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    isShow = 1;//继续显示
                } else {
                    isShow = 2;//暂停显示
                }
            }
        });
        // Toggles one row: it flips the row's check flag, adds or removes the row in selectBeans,
        // then recomputes isChooseAll and the choose-all icon. Example: with 3 rents all selected,
        // clicking one leaves 2 of 3, so isChooseAll becomes true and the weixuanzhong icon is
        // shown.
        shareSaleControlAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks before the first query returns, or on an empty list, do nothing.
                if (rents != null && rents.size() > 0) {
                    if (!rents.get(position).isCheck()) {
                        rents.get(position).setCheck(true);
                        selectBeans.add(rents.get(position));
                    } else {
                        rents.get(position).setCheck(false);
                        selectBeans.remove(rents.get(position));

                    }
                    shareSaleControlAdapter.notifyDataSetChanged();

                    if (selectBeans.size() > 0) {
                        // All rows selected means the next choose-all click should clear, so the
                        // flag goes false. A partial or empty selection sets it true.
                        if (selectBeans.size() == rents.size()) {
                            isChooseAll = false;
                        } else {
                            isChooseAll = true;
                        }
                    } else {
                        isChooseAll = true;
                    }
                    if (isChooseAll) {
                        imgChooseall.setImageResource(R.drawable.weixuanzhong);
                    } else {
                        imgChooseall.setImageResource(R.drawable.xuanzhong);
                    }
                }

            }
        });

        // JavaScript and DOM storage are on for the pages that the share options load. App cache
        // is off. A plain WebViewClient keeps loadUrl navigations inside this view instead of
        // handing them to a browser.
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(false);
        // Exposes this activity to scripts in pages loaded into web under the name makePic.
        web.addJavascriptInterface(this, "makePic");
        web.setWebViewClient(new WebViewClient());
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            buildNames = (ArrayList<String>) intent.getSerializableExtra("buildNames");
            buildIds = (ArrayList<Integer>) intent.getSerializableExtra("buildIds");
            buildThumbs = (ArrayList<String>) intent.getSerializableExtra("buildThumb");
            buildBeans = (ArrayList<NewHomeKBean.DataBean.BuildingsBean>) intent.getSerializableExtra("beans");
            // Defaults to 0 and must be a valid index into buildNames, because it is used directly
            // with get and setSelection.
            int position = intent.getIntExtra("position", 0);
            if (buildNames != null && buildNames.size() > 0) {
                buildNmae = buildNames.get(position);
            }
            initSpinner(position);
        }
    }

    private void initSpinner(int position) {
        // With no names, no adapter or listener is set and no query runs, so the rent list stays
        // empty.
        if (buildNames != null && buildNames.size() > 0) {

            for (int i = 0; i < buildNames.size(); i++) {
                // Every name is kept, so spinner positions match buildIds and buildThumbs.
                selectList.add(buildNames.get(i));
            }
            spinner.setAdapter(new ArrayAdapter<>(this, R.layout.layout_textview, selectList));
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Loads the thumbnail at the same index with rounded corners (radius argument
                    // 8).
                    Glide.with(ShareSaleControlAppletActivity.this).load(buildThumbs.get(position)).transform(new GlideRoundTransform(ShareSaleControlAppletActivity.this, 8)).into(imgBuildimg);
                    //查询选中的
                    buildid = buildIds.get(position);
                    if (view instanceof TextView) {
                        ((TextView) view).setText(selectList.get(position));
                    }
                    // Updated before query, so the hint built in the response uses the new
                    // building name.
                    buildNmae = selectList.get(position);
                    // Each selection reloads rents. The selection and choose-all state are then
                    // reset by the response.
                    query(buildIds.get(position));
                    integer = buildIds.get(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Selecting the intent's position makes the spinner report a selection once it is laid
            // out. That report runs the first query.
            spinner.setSelection(position);
        }
    }

    /**
     * Posts user id, user type and building id to share_rents behind a progress dialog. On a
     * success body every returned rent is marked checked and copied into selectBeans, so a new
     * building starts fully selected. The card and default share text are then refreshed. A
     * failure only dismisses the dialog, so the previous list and selection stay in place.
     */
    private void query(int val) {
        showProgressDialog("加载中", false);
        MyLog.e("参数" + MyMethodUtils.getUserId() + val);
        OkGo.<String>post(Urls.share_rents)
                .params("user_id", MyMethodUtils.getUserId())
                .params("user_type", MyMethodUtils.getUserType())
                .params("building_id", val)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dialogDismiss();
                        if (MyMethodUtils.isSuccess(response.body())) {
                            ShareBean shareBean = new Gson().fromJson(response.body(), ShareBean.class);
                            if (shareBean != null) {
                                rents = shareBean.getData().getRents();
                                for (ShareBean.DataBean.RentsBean bean : rents) {
                                    // Marks every row checked, so the adapter's check marks agree
                                    // with selectBeans, which is filled with all rents below.
                                    bean.setCheck(true);
                                }
                                shareSaleControlAdapter.setNewData(rents);
                                shareSaleControlAdapter.notifyDataSetChanged();

                                //全选
                                selectBeans.clear();
                                selectBeans.addAll(rents);
                                isChooseAll = false;

                                // Shows the all-selected icon to match isChooseAll being false.
                                imgChooseall.setImageResource(R.drawable.xuanzhong2);

                                // Only the first response's user is kept; this guard stops a later
                                // building from replacing the card owner.
                                if (user == null) {
                                    user = shareBean.getData().getUser();
                                }
                                bindCard(user.getPhone(), user.getTitle(), user.getReal_name(), user.getCompany(), user.getMassage(), user.getHead_img());

                                // This hint is the default share text. makeBook and the mini
                                // program share fall back to it when the text box is left empty.
                                String shareTemp = "您好，我是" + buildNmae + "的" + user.getReal_name() + "，这是最新销控,请惠存";
                                edtDescriable.setHint(shareTemp);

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


    private void initTitle() {
        tvTittle.setText("选择需要发布的空间");

    }

    /**
     * Runs after MyCardActivity returns, whatever the result code, and refreshes the card from
     * saved preferences. Name, title and head image are kept when their saved value is empty. The
     * company line is always overwritten, even with an empty string.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MyConstants.PREVIEWSINGLE) {

            String realName = SharePrefUtil.getString(this, "comname", "");
            if (!TextUtils.isEmpty(realName)) {
                ivCardName.setText(realName);
            }
            String title = SharePrefUtil.getString(this, "ctitle", "");
            if (!TextUtils.isEmpty(title)) {
                tvCardTitle.setText(title);
            }
            String companyName = SharePrefUtil.getString(this, "cname", "");

            tvCardComname.setText(companyName);
            String headImg = SharePrefUtil.getString(this, "head_img", "");
            if (!TextUtils.isEmpty(headImg)) {
                Glide.with(this)
                        .load(MyMethodUtils.getImageUrl(headImg))
                        .placeholder(R.drawable.mine_boy)
                        .transform(new GlideCircleTransform(this))
                        .into(ivCardHead);
            }

        }
    }

    /**
     * Handles back, opening the card editor for a result, the choose-all toggle and the share
     * button.
     */
    @OnClick({R.id.ll_back, R.id.rl_tomycard, R.id.ll_choose_all, R.id.ll_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_tomycard:
                Intent intent = new Intent(this, MyCardActivity.class);
                startActivityForResult(intent, MyConstants.PREVIEWSINGLE);
                break;
            case R.id.ll_choose_all:
                // When isChooseAll is true, every adapter row is checked and added. Otherwise
                // every row is unchecked and selectBeans is left empty. Either branch flips the
                // flag, and the icon is swapped below.
                if (isChooseAll) {
                    isChooseAll = false;
                    selectBeans.clear();
                    List<ShareBean.DataBean.RentsBean> data = shareSaleControlAdapter.getData();

                    if (data.size() > 0) {
                        for (ShareBean.DataBean.RentsBean bean : data) {
                            bean.setCheck(true);
                            selectBeans.add(bean);
                        }
                        shareSaleControlAdapter.notifyDataSetChanged();
                    }
                } else {
                    isChooseAll = true;
                    selectBeans.clear();
                    List<ShareBean.DataBean.RentsBean> data = shareSaleControlAdapter.getData();
                    if (data.size() > 0) {
                        for (ShareBean.DataBean.RentsBean bean : data) {
                            bean.setCheck(false);
                        }
                        shareSaleControlAdapter.notifyDataSetChanged();
                    }
                }

                int size = selectBeans.size();
                if (isChooseAll) {
                    // The weixuanzhongno icon marks the cleared state, and xuanzhong2 marks the
                    // fully selected state, as after a query.
                    imgChooseall.setImageResource(R.drawable.weixuanzhongno);
                } else {
                    imgChooseall.setImageResource(R.drawable.xuanzhong2);
                }
                break;
            case R.id.ll_share:
                Log.e("==onClick==", "" + selectBeans.size());
                // An empty selection stops here, which also keeps makeBook from joining an empty
                // id list.
                if (selectBeans.size() == 0) {
                    ToastUtils.showShort("请选择销控信息");

                } else {
                    //開始制作 小程序 段子
                    buildingRent = ShareSaleControlAppletActivityHelpter.getBuildingRentsGson(selectBeans, buildid);

                    MyLog.e("获取的buidingrent是" + buildingRent);
                    start();
                }
                break;
        }
    }

    /**
     * Asks isBindWechat whether the user has a WeChat binding. Status 200 goes straight to
     * makeBook. Any other status starts WeChat authorization, posts the returned ids and profile
     * to BindWechat, and calls makeBook only when that reply also has status 200. An auth failure
     * shows its message; other failures are only logged, and makeBook does not run for them.
     */
    private void start() {
        showProgressDialog("正在制作...", false);
        OkGo.<String>post(Urls.isBindWechat)
                .params("user_id", userId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissed before branching, so the authorization flow and makeBook run
                        // without a progress dialog.
                        dialogDismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.optInt("status") == 200) {
                                makeBook();
                            } else {
                                MyLog.e("没有绑定微信、、、、、、");
                                weChatAuthUtil.sendAuth(new WeChatAuthUtil.AuthListener() {
                                    @Override
                                    public void authSuccess(AuthBean bean) {

                                        // A gender equal to 男 maps to "1"; anything else,
                                        // including null, maps to "0".
                                        String sex = "男".equals(bean.getGender()) ? "1" : "0";//0女
                                        Log.e("==authSuccess==", new Gson().toJson(bean));
                                        OkGo.<String>post(Urls.BindWechat)
                                                .params("user_id", userId)
                                                .params("unionid", bean.getUid())
                                                .params("openid", bean.getOpenid())
                                                .params("nickname", bean.getName())
                                                .params("sex", sex)
                                                .params("headimgurl", bean.getIconurl())
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {

                                                        try {
                                                            JSONObject jsonObject = new JSONObject(response.body());
                                                            if (jsonObject.optInt("status") == 200) {
                                                                makeBook();
                                                            } else {
                                                                MyLog.e("绑定微信联网成功但是状态不对" + response.body());
                                                            }
                                                        } catch (JSONException e) {
                                                            MyLog.e("绑定微信联网成功但解析json异常");
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Response<String> response) {
                                                        MyLog.e("绑定微信失败");
                                                        super.onError(response);
                                                    }
                                                });
                                    }

                                    @Override
                                    public void authFaile(String errMsg) {
                                        ToastUtils.showShort(errMsg);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON ends the flow here, with no message to the
                            // user.
                            e.printStackTrace();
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
     * Joins the selected rent ids into rents_id and posts them with type 2, the user, the
     * building, isShow and the share text to makeBook. It then requests a code image for the
     * created item and opens the share dialog. selectBeans must not be empty: with no ids the
     * joined string is empty and substring(0, -1) throws.
     */
    public void makeBook() {
        StringBuilder stringBuilder = new StringBuilder();
        for (ShareBean.DataBean.RentsBean bean : selectBeans) {
            stringBuilder.append(bean.getId());
            stringBuilder.append(",");
        }
        // Example: ids 5 and 9 build "5,9," and dropping the last character gives "5,9".
        String substring = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
        Log.e("==makeBook==", integer + ":" + userId + ";" + substring + "dev_sign" + isShow);
        String sharetemp = edtDescriable.getText().toString();
        // An empty text box falls back to the hint set in query.
        if (sharetemp.equals("")) {
            sharetemp = edtDescriable.getHint().toString();
        }
        OkGo.<String>post(Urls.makeBook)
                .params("type", 2)
                .params("user_id", userId)
                .params("building_id", buildid)
                .params("rents_id", substring)
                .params("dev_sign", isShow)
                .params("share_content", sharetemp)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("==制作onSuccess==", response.body());
                        if (MyMethodUtils.isSuccess(response.body())) {
                            // The same body is parsed twice. BookBean supplies the id, share title
                            // and share content, and PosterDataBean is kept for the poster
                            // template option.
                            BookBean bookBean = new Gson().fromJson(response.body(), BookBean.class);
                            id = bookBean.getData().getId();
                            shareTittle = bookBean.getData().getShare_title();
                            shareContent = bookBean.getData().getShare_content();
                            posterDataBean = GsonUtil.getGson().fromJson(response.body(), PosterDataBean.class);
                            // Request body for GetQR: fixed values for r, g, b, opacity and width,
                            // the page path and the current user id. It is posted as JSON to GetQR
                            // with the item id appended to the path.
                            GetQRBean getQRBean = new GetQRBean();
                            GetQRBean.DataBean dataBean = new GetQRBean.DataBean();
                            dataBean.setR("0");
                            dataBean.setG("0");
                            dataBean.setB("0");
                            dataBean.setOpacity(0);
                            dataBean.setWidth(1000);
                            dataBean.setPage("pages/building/building");
                            getQRBean.setData(dataBean);
                            getQRBean.setUser_id("" + MyMethodUtils.getUserId());
                            String json = GsonUtil.getGson().toJson(getQRBean);
                            MyLog.e("小程序" + json + "地址：" + Urls.GetQR + "/" + id);

                            OkGo.<String>post(Urls.GetQR + "/" + id)
                                    .upString(json, MediaType.parse("application/json"))
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            MyLog.e("获取小程序码成功：" + response.body());
                                            Base64Bean base64Bean = GsonUtil.getGson().fromJson(response.body(), Base64Bean.class);
                                            String base64 = base64Bean.getData().getBase64();
                                            // Stores the returned base64 in posterDataBean, so the
                                            // poster template opened from the dialog carries the
                                            // code image.
                                            posterDataBean.getData().setBase64(base64);
                                            ShareSaleControlAppletActivity.this.share(ShareSaleControlAppletActivity.this, "", shareTittle, "");
                                        }

                                        // On failure the share dialog still opens, and
                                        // posterDataBean keeps whatever base64 the makeBook body
                                        // gave it.
                                        @Override
                                        public void onError(Response<String> response) {
                                            super.onError(response);
                                            MyLog.e("获取小程序码失败" + response.body());
                                            ShareSaleControlAppletActivity.this.share(ShareSaleControlAppletActivity.this, "", shareTittle, "");
                                        }
                                    });

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed makeBook is only logged; no share dialog is shown.
                        super.onError(response);
                        Log.e("==制作onError==", response.body() + ":" + response.message());
                    }
                });
    }



    /**
     * Builds a dialog with three share choices plus cancel. Two choices load a page into web and
     * capture it after a postDelayed of 4000 ms, storing the Runnable in pendingCapture. The third
     * choice passes posterDataBean to BookTeamplateActivity.
     */
    public void share(final Activity context, String shareMode, final String title, String intent) {

        final Dialog dialog = new Dialog(context, R.style.Theme_Light_Dialog2);
        View view = context.getLayoutInflater().inflate(R.layout.pop_dialog_k, null);
        LinearLayout ll_share_wechat = view.findViewById(R.id.ll_share_wechat);
        LinearLayout ll_share_friend = view.findViewById(R.id.ll_share_friend);
        LinearLayout ll_share_code = view.findViewById(R.id.ll_share_code);


        TextView tv_share_cancle = view.findViewById(R.id.tv_share_cancle);
        tv_share_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ll_share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)

            {
                dialog.dismiss();
                showProgressDialog("正在加载...", true);
                // The share page is keyed by the item id returned from makeBook.
                web.loadUrl(Urls.rootUrl + "api/v2/program/applets-share?pano_config_id=" + id);
                Log.e("==onClick==", Urls.rootUrl + "api/v2/program/applets-share?pano_config_id=" + id);
                // The capture is timed by a fixed 4000 ms delay after loadUrl, not by a
                // page-finished callback, because the WebViewClient set in initView overrides
                // nothing.
                web.postDelayed(pendingCapture = new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = MyMethodUtils.captureWebView(web);
                        dialogDismiss();
                        String shareHint = "您好，我是" + buildNmae + "的" + user.getReal_name() + "，这是最新销控,请惠存";
                        String sharetemp = edtDescriable.getText().toString();
                        if (sharetemp.equals("")) {
                            sharetemp = edtDescriable.getHint().toString();
                        }
                        // Shares a mini program card for the item with the given title, the user's
                        // text or the hint, and the captured bitmap as its image. This activity
                        // receives the share callbacks.
                        UminiUtil.shareMini(false, ShareSaleControlAppletActivity.this, id, title, sharetemp, bitmap, ShareSaleControlAppletActivity.this);
                    }
                }, 4000);
            }
        });

        ll_share_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The query string passes type 2, the user id, isShow as dev_sign, mark 4 and the
                // item id as panoConfigId.
                String url = Urls.getPoster2 + "?type=2&user_id=" + userId + "&dev_sign=" + isShow + "&mark=4&panoConfigId=" + id;
                web.loadUrl(url);

                MyLog.e("加载的URL是：" + url);
                showProgressDialog("正在加载...", true);
                web.postDelayed(pendingCapture = new Runnable() {
                    @Override
                    public void run() {
                        dialogDismiss();
                        Bitmap bitmap = MyMethodUtils.captureWebViewLollipop(web);
                        // bitmap may be null here. It is shared only when captured.
                        if (bitmap != null) {
                            MyLog.e("获取的bitmap" + bitmap.getByteCount());
                            // The poster image goes to the WEIXIN platform through shareImage.
                            shareImage(bitmap, SHARE_MEDIA.WEIXIN);
                        }
                    }
                }, 4000);
            }
        });

        ll_share_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Also dismisses the progress dialog before opening the template screen with the
                // parsed poster data.
                dialogDismiss();
                Intent intent = new Intent(ShareSaleControlAppletActivity.this, BookTeamplateActivity.class);
                intent.putExtra("postbean", posterDataBean);
                startActivity(intent);
            }
        });

        // Anchors the dialog to the bottom of the screen at full width, with no decor padding and
        // the dialogStyle2 animation.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        window.setWindowAnimations(R.style.dialogStyle2);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
        dialog.setContentView(view);
        dialog.show();
    }


    /**
     * These four UMShareListener callbacks receive results from shareImage and shareMini but take
     * no action, so the user gets no report of share success, failure or cancellation.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    /**
     * Uses the bitmap as both the image and its own thumbnail, and shares it to the given platform
     * with this activity as the callback.
     */
    private void shareImage(Bitmap bitmap, SHARE_MEDIA medie) {
        UMImage imagee = new UMImage(this, bitmap);
        imagee.setThumb(imagee);
        new ShareAction(this).setPlatform(medie).withMedia(imagee).setCallback(this).share();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending postDelayed capture, releases the WeChat auth helper and destroys
        // the WebView.
        super.onDestroy();
        weChatAuthUtil.release();
        // Removing the callback before web.destroy keeps a pending capture from reading a
        // destroyed WebView.
        web.removeCallbacks(pendingCapture);
        web.destroy();
    }

}

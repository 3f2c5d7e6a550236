/*
 * Loads the user's chosen building listings from the server, shows them in a list under a header
 * that holds the agent's card and an editable title and description, and turns the selection into
 * a recommendation book. The user can remove buildings, change which rents are selected, and set
 * display options in SpecialDialog. Submitting posts the selection and options to makeBookSource;
 * on success the screen becomes a read-only preview, and the returned title, content, thumbnail,
 * view_uuid and id drive sharing. Shared state lives in fields: idsSelect (selected buildings and
 * rents), dataBean (server listing), isMakeSuccess and isLook. In the applet path, share pages are
 * loaded into the WebView, captured as a bitmap after a fixed delay, and then handed to the share
 * SDKs.
 */
package com.caltedor.myapplication.ui.home.building_source.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.booktemplate.BookTeamplateActivity;
import com.caltedor.myapplication.ui.home.AdviceIdsJson;
import com.caltedor.myapplication.ui.home.OpenStatus;
import com.caltedor.myapplication.ui.home.activity.AdviceBookPreViewHelper;
import com.caltedor.myapplication.ui.home.bean.Base64Bean;
import com.caltedor.myapplication.ui.home.bean.CarListBean;
import com.caltedor.myapplication.ui.home.bean.GetQRBean;
import com.caltedor.myapplication.ui.home.bean.MyPostBean;
import com.caltedor.myapplication.ui.home.bean.PosterDataBean;
import com.caltedor.myapplication.ui.home.building_source.adapter.AdviceBookSourceAdapter;
import com.caltedor.myapplication.ui.me.activity.AdviceBookListActivity;
import com.caltedor.myapplication.ui.me.activity.CertificationActivity;
import com.caltedor.myapplication.ui.me.activity.MyCardActivity;
import com.caltedor.myapplication.ui.view.CommonDialog;
import com.caltedor.myapplication.ui.view.ShareMiniDialog;
import com.caltedor.myapplication.ui.view.SpecialDialog;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SendMesUtil;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.UminiUtil;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.UshareUtil;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.myview.MyShareDialog;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the dismiss listener for SpecialDialog so it can read the options back, as
 * ShareMiniDialog's selection listener through callBack, and as the UMShareListener for image
 * shares, whose four callbacks are empty.
 */
public class AdviceBookPreViewSourceActivity extends BaseActivity implements DialogInterface.OnDismissListener, ShareMiniDialog.onSelectListener, UMShareListener {
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.tv_clear)
    TextView tvClear;

    @BindView(R.id.img_choose_vr)
    ImageView imgChooseVr;

    @BindView(R.id.rl_select_vr)
    RelativeLayout rlSelectVr;
    @BindView(R.id.rl_select_zhineng)
    RelativeLayout rlSelectZhineng;
    @BindView(R.id.img_choose)
    ImageView imgChoose;
    @BindView(R.id.rl_select_applet)
    RelativeLayout rlSelectApplet;

    /**
     * Pop-up menu of plan types; it is shown and hidden by animating scaleY and alpha rather than
     * by changing visibility, and isShow tracks which state it is in.
     */
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    /**
     * Shows the name of the plan type last picked from the pop-up menu.
     */
    @BindView(R.id.tv_mes)
    TextView tvMes;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.tv_special)
    TextView tvSpecial;
    @BindView(R.id.ll_special)
    RelativeLayout llSpecial;


    @BindView(R.id.tv_mes_vr)
    TextView tvMesVr;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.middle_tv)
    TextView middleTv;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * These three views live in the inflated list header, not in the activity layout, so they are
     * found in initViewAndTitle instead of being bound by ButterKnife.
     */
    private EditText edtTitle;
    private EditText edtContent;
    private TextView tvCount;

    private AdviceBookSourceAdapter adviceBookMakeAdapter;
    /**
     * One AdviceIdsJson per building, holding shop_id, building_id and the selected rents with
     * their prices. initData seeds it with every rent, the adapter's change callback replaces it
     * wholesale, and submission serialises it.
     */
    private List<AdviceIdsJson> idsSelect = new ArrayList<>();
    private CarListBean carListBean;
    /**
     * Stays null until initData's response arrives; the adapter's selection callback,
     * getChangeData and both success handlers iterate it.
     */
    private List<CarListBean.DataBean> dataBean;
    private List<MyPostBean> buildingRents = new ArrayList<>();
    /**
     * Default title and description sent to the server when the matching header field is left
     * empty at submit time.
     */
    private String titleStr = "全景选址方案";
    private String content = "尊敬的客户您好，以下是给您推荐适合您公司选址的楼盘，请您查阅。";
    /**
     * Sent as the "phone" parameter of the make request; no shown code changes it.
     */
    private String showWhitchphoen = "1";
    private SpecialDialog specialDialog;
    private ShareMiniDialog shareMiniDialog;
    private OpenStatus openstatus;
    /**
     * True selects the applet flow and request type 2; tapping rl_select_vr sets it to false,
     * which leads to type 1.
     */
    private boolean isSharApplet = true;
    private AdviceIdsJson adviceIdsJson;
    /**
     * Set once a make request succeeds; after that, share-dialog taps go straight to shareChoose
     * instead of posting the book again.
     */
    private boolean isMakeSuccess = false;
    /**
     * Selection JSON built by AdviceBookPreViewHelper from idsSelect and sent as the "buildings"
     * parameter.
     */
    private String buildingRent = "";
    /**
     * Sent as "detail". The commit handler sets it to 0 when only one building is selected;
     * otherwise ShareMiniDialog's callBack supplies it.
     */
    private int detail = 1;
    private MyShareDialog myShareDialog;
    /**
     * The "source" intent extra, forwarded unchanged as "buildings" when the listing is requested.
     */
    private String sourceJson = "";
    /**
     * User id cached at creation, used by the clear-all request and the poster URL.
     */
    private int muserId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here: views are bound before initViewAndTitle uses them, and getMyIntent
        // runs before initData so the request carries sourceJson. EventBus registration is undone
        // in onDestroy.
        super.onCreate(savedInstanceState);

        //设置状态栏颜色为白色
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        //设置状态栏文字颜色为黑色
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_reviewadvicebook);
        ButterKnife.bind(this);
        //初始化开关状态
        openstatus = new OpenStatus();
        adviceIdsJson = new AdviceIdsJson();
        muserId = MyMethodUtils.getUserId();

        // The clear-all action is hidden on this screen, so its branch in onClick only runs if the
        // view is shown again.
        tvClear.setVisibility(View.GONE);
        initViewAndTitle();
        getMyIntent();
        initData();
        EventBus.getDefault().register(this);

    }

    /**
     * If there is no intent, sourceJson keeps its empty default; a missing extra gives null.
     */
    private void getMyIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            sourceJson = intent.getStringExtra("source");
        }

    }
    @SuppressLint("JavascriptInterface")
    private void initViewAndTitle() {
        middleTv.setText("补充方案信息");
        tvSpecial.setVisibility(View.VISIBLE);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Inflated without a parent; it becomes part of the list only when addHeaderView adds it
        // below.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_advicebookhead, null, false);
        shareMiniDialog = new ShareMiniDialog(this, this);


        // JavaScript and DOM storage are enabled because the share pages loaded in shareChoose are
        // rendered here and captured as images.
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                super.onPageStarted(view, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                super.onPageFinished(view, s);
            }
        });
        tv_card_compony = view.findViewById(R.id.tv_card_compony);
        tv_card_phone = view.findViewById(R.id.tv_card_phone);
        tv_card_job = view.findViewById(R.id.tv_card_job);
        tv_card_info = view.findViewById(R.id.tv_card_info);
        tv_card_name = view.findViewById(R.id.tv_card_name);
        iv_card_head = view.findViewById(R.id.iv_card_head);
        rl_card_editcard = view.findViewById(R.id.rl_card_editcard);
        rl_card_editcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.e("应该跳转啊。。。。");
                Intent intent = new Intent(AdviceBookPreViewSourceActivity.this, MyCardActivity.class);
                // MyConstants.CARD is matched in onActivityResult to refresh the card after editing.
                startActivityForResult(intent, MyConstants.CARD);
            }
        });


        specialDialog = new SpecialDialog(this);
        specialDialog.setOnDismissListener(this);
        edtTitle = view.findViewById(R.id.tv_title);

        edtContent = view.findViewById(R.id.edt_descriable);
        tvCount = view.findViewById(R.id.tv_count);
        // Live character counter for the description; for example, 12 typed characters show
        // "12/40". The limit itself is not enforced in this watcher.
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String sContent = editable.toString();
                tvCount.setText(sContent.length() + "/40");
            }
        });
        adviceBookMakeAdapter = new AdviceBookSourceAdapter(R.layout.item_reviewadvicebook, this);
        recyclerview.setAdapter(adviceBookMakeAdapter);
        recyclerview.setNestedScrollingEnabled(false);
        // Any change of scroll state hides the keyboard, so editing the header fields does not
        // leave it covering the list.
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                hideSoftInput();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        adviceBookMakeAdapter.addHeaderView(view);

        // Delete button in a row. After confirmation, the first idsSelect entry whose building id
        // matches the row is removed, and then the row itself. The break stops iteration right
        // after the removal, because continuing a for-each over a list that has just been modified
        // would throw ConcurrentModificationException.
        adviceBookMakeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AdviceBookPreViewSourceActivity.this);
                builder.setTitle("提示");
                builder.setMessage("您确定要删除吗");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss(); //关闭alertDialog
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        if (idsSelect.size() > 0) {
                            for (AdviceIdsJson adviceIdsJson1 : idsSelect) {
                                if (adviceIdsJson1.getBuilding_id() == adviceBookMakeAdapter.getData().get(position).getBuilding().getId()) {
                                    idsSelect.remove(adviceIdsJson1);
                                    break;
                                }
                            }

                        }
                        // Removing the row comes after the idsSelect lookup, because the lookup
                        // reads the building at this position.
                        adviceBookMakeAdapter.remove(position);
                    }
                });
                builder.create().show();
            }
        });
        // Adapter reports a new selection. The handler adopts the list as idsSelect, clears every
        // rent's check flag, then checks each rent whose id appears under the building whose id
        // equals the entry's shop_id. Example: an entry with shop_id "5" and rent ids 11 and 12
        // leaves only those two rents of building 5 checked.
        adviceBookMakeAdapter.setOnSelectDataChangeListener(new AdviceBookSourceAdapter.onDataChangeListener() {
            @Override
            public void onDataChanged(List<AdviceIdsJson> adviceIdsJsons) {
                idsSelect = adviceIdsJsons;
                for (CarListBean.DataBean dataBean1 : dataBean) {
                    List<CarListBean.DataBean.RentsBean> rents = dataBean1.getRents();
                    for (CarListBean.DataBean.RentsBean rentsBean : rents) {
                        rentsBean.setCheck(false);
                    }
                }
                for (AdviceIdsJson adviceIdsJson : adviceIdsJsons) {
                    Log.e("json", adviceIdsJson.toString());
                    for (CarListBean.DataBean dataBean1 : dataBean) {
                        List<CarListBean.DataBean.RentsBean> rents = dataBean1.getRents();
                        // shop_id is stored as a string and parsed back to an int for the
                        // comparison; initData always writes it from an int id.
                        if (dataBean1.getId() == Integer.valueOf(adviceIdsJson.getShop_id())) {
                            List<AdviceIdsJson.RentBean> rentsBeans = adviceIdsJson.getRentsIds();

                            for (AdviceIdsJson.RentBean rentsBean : rentsBeans) {
                                for (CarListBean.DataBean.RentsBean rentsBean1 : rents) {
                                    Log.e("id", rentsBean1.getId() + "/" + rentsBean.getId());
                                    if (rentsBean1.getId() == rentsBean.getId()) {
                                        rentsBean1.setCheck(true);
                                    }
                                }

                            }
                        }
                    }
                }
                Log.e("mylist", GsonUtil.getGson().toJson(adviceIdsJsons));

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels every OkGo request tagged with the activity, so their callbacks do not touch
        // views after destruction; the pending capture task is cancelled as well.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        web.destroy();
        if (timerTask != null) {
            timerTask.cancel();
        }

        if (timerTask1 != null) {
            timerTask1.cancel();
        }

    }

    /**
     * The window token identifies the whole window, so this hides the keyboard whichever header
     * field has focus.
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtTitle.getWindowToken(), 0);
    }

    /**
     * Removes one building from the server-side cart for the stored user; a stored user_id of -1
     * means none, and then nothing is sent. The response is only logged.
     */
    private void deletBuildFromNet(int id) {
        int user_id = SharePrefUtil.getInt(this, "user_id", -1);
        if (user_id != -1) {
            OkGo.<String>post(Urls.deleteCar).tag(this).params("user_id", user_id).params("building_id", id).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Log.e("tag", "====多楼删除购物车成功====" + response.body());
                }
            });
        }

    }


    /**
     * Requests the listing for the chosen buildings. On success it binds the first card's user to
     * the header, uses the first building's thumbnail as the default thumb_img, fills the list,
     * and seeds idsSelect with every building and all of its rents.
     */
    private void initData() {
        int userId = MyMethodUtils.getUserId();
        MyLog.e("参数：" + userId + "buildings:=" + sourceJson);

        OkGo.<String>post(Urls.getSourceData).tag(this).params("user_id", userId).params("buildings", sourceJson).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                if (MyMethodUtils.isSuccess(response.body())) {
                    MyLog.e("userid:"+userId+"房源数据：" + response.body());
                    carListBean = GsonUtil.getGson().fromJson(response.body(), CarListBean.class);
                    // Gson gives null for an empty body, so nothing is shown in that case.
                    if (carListBean == null)
                        return;
                    dataBean = carListBean.getData();
                    List<CarListBean.CardBean> card = carListBean.getCard();

                    // Needs at least one card entry in the response; only the first one is used.
                    CarListBean.CardBean.UserBean user = card.get(0).getUser();
                    bindCard(user);

                    // With no buildings, qiNiuUrl keeps its previous value, which is null on the
                    // first load.
                    if (dataBean.size() > 0)
                        qiNiuUrl = dataBean.get(0).getBuilding().getThumb_img();

                    adviceBookMakeAdapter.setNewData(dataBean);
                    //楼盘初步选择

                    for (int j = 0; j < dataBean.size(); j++) {
                        AdviceIdsJson adviceIdsJson = new AdviceIdsJson();
                        ArrayList<AdviceIdsJson.RentBean> rentsIds = new ArrayList<>();
                        adviceIdsJson.setShop_id(dataBean.get(j).getId() + "");
                        for (CarListBean.DataBean.RentsBean rentsBean : dataBean.get(j).getRents()) {
                            AdviceIdsJson.RentBean rentsId = new AdviceIdsJson.RentBean();
                            rentsId.setId(rentsBean.getId());
                            rentsId.setPrice(rentsBean.getRent());
                            rentsIds.add(rentsId);
                        }
                        adviceIdsJson.setRentsIds(rentsIds);
                        adviceIdsJson.setBuilding_id(dataBean.get(j).getBuilding().getId());
                        idsSelect.add(adviceIdsJson);

                    }
                    // The adapter receives the same list object, so its selection edits and
                    // idsSelect start from shared data.
                    adviceBookMakeAdapter.setList(idsSelect);
                    adviceBookMakeAdapter.notifyDataSetChanged();
                }

            }
        });

    }

    /**
     * The head image is always loaded; each text field is overwritten only when the server value
     * is non-empty, otherwise the header keeps its layout text.
     */
    private void bindCard(CarListBean.CardBean.UserBean user) {
        MyLog.e("头像地址" + user.getHead_img());
        MyMethodUtils.loadImage(MyMethodUtils.getImageUrl(user.getHead_img()), iv_card_head);
        if (TextUtils.isEmpty(user.getMassage()) == false)
            tv_card_info.setText(user.getMassage() + "");

        if (isEmpty(user.getReal_name()) == false)
            tv_card_name.setText(user.getReal_name() + "");

        if (isEmpty(user.getTitle()) == false)
            tv_card_job.setText(user.getTitle() + "");

        if (isEmpty(user.getPhone()) == false)
            tv_card_phone.setText(user.getPhone() + "");

        if (isEmpty(user.getCompany()) == false)
            tv_card_compony.setText(user.getCompany() + "");
    }


    @OnClick({R.id.ll_left_back, R.id.ll_special, R.id.rl_select_vr, R.id.rl_select_zhineng, R.id.rl_share, R.id.rl_select_applet, R.id.tv_commit, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_share:
                // These four fields are filled only by a successful make response, so before that
                // this branch just shows a toast.
                if (isEmpty(share_title) || isEmpty(share_content) || isEmpty(thumb_img) || isEmpty(view_uuid)) {
                    ToastUtils.showShort("推荐书内容不完整");
                    return;
                }
                UshareUtil.share(this, view_uuid, MyMethodUtils.getImageUrl(thumb_img), share_title, share_content);
                break;
            case R.id.tv_clear:
                // The first listener belongs to the left button, which is labelled as the confirm
                // action. On success the listing is reloaded through initData.
                new CommonDialog(this).setTitle("提示").setLeftText("确定").setRightText("取消")
                        .setContent("确定要清空所有销控吗?").setCommonClick(
                        new CommonDialog.DialogClickListener() {
                            @Override
                            public void Click(Dialog dialog) {

                                dialog.dismiss();
                                OkGo.<String>post(Urls.clearAllCarV3).tag(this)
                                        .params("user_id", muserId)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                dialogDismiss();
                                                if (MyMethodUtils.isSuccess(response.body())) {
                                                    ToastUtils.showShort("清空成功");
                                                    initData();
                                                }
                                            }

                                            @Override
                                            public void onError(Response<String> response) {
                                                super.onError(response);
                                                dialogDismiss();
                                            }
                                        });
                            }
                        }, new CommonDialog.DialogClickListener() {
                            @Override
                            public void Click(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            // Both branches finish the activity, whether or not the preview has been shown.
            case R.id.ll_left_back:
                if (isLook){
                    finish();
                }else finish();
                break;
            case R.id.ll_special:
                // Hands the current options to the dialog; onDismiss reads them back when it
                // closes.
                if (!specialDialog.isShowing()) {
                    specialDialog.setData(openstatus);
                    specialDialog.show();
                }
                break;

            // Picks the panorama plan: later submission posts type 1 directly instead of going
            // through the share dialogs.
            case R.id.rl_select_vr:
                isSharApplet = false;
                tvMes.setText("全景推荐方案");
                dismiss();
                break;
            case R.id.rl_select_zhineng:
                isShow = false;
                isSharApplet = true;
                tvMes.setText("智能推荐方案");
                dismiss();
                break;

            case R.id.rl_select_applet:


                // Putting the pivot at the bottom-right corner makes the menu grow from and shrink
                // toward that corner.
                llSelect.setPivotX(llSelect.getWidth());
                llSelect.setPivotY(llSelect.getHeight());

                List<CarListBean.DataBean> data = adviceBookMakeAdapter.getData();
                boolean isVr = true;
                // The menu only toggles when no building has image type "1"; one such building
                // makes the tap do nothing.
                if (data != null)
                    for (int i = 0; i < data.size(); i++) {
                        if ("1".equals(data.get(i).getBuilding().getBuilding_image_type())) {
                            isVr = false;
                            break;
                        }
                    }


                if (isVr) {
                    if (isShow) {
                        dismiss();
                    } else {
                        isShow = true;

                        llSelect.animate().scaleY(1).alpha(1).setDuration(500).start();
                    }

                }
                break;

            // Submit. It requires a certified account, takes the header texts if they are
            // non-empty, and needs at least one selected building before choosing the applet or
            // the panorama flow.
            case R.id.tv_commit:

                if (MyMethodUtils.isCheck() == false) {
                    startActivity(new Intent(this, CertificationActivity.class));
                    return;
                }
                if (isEmpty(edtContent.getText().toString()) == false)
                    content = edtContent.getText().toString();
                if (isEmpty(edtTitle.getText().toString()) == false)
                    titleStr = edtTitle.getText().toString();
                if (idsSelect.size() == 0) {
                    ToastUtils.showShort("至少选择一个项目及销控");
                    return;
                }
                // Applet flow: nothing is posted yet. The share dialog's callback triggers addCar,
                // which makes the book and then shares it.
                if (isSharApplet) {
                    if (idsSelect.size() > 0) {
                        String code = idsSelect.get(0).getBuilding_id() + "";
                        if (idsSelect.size() > 1) {
                            for (int i = 1; i < idsSelect.size(); i++) {
                                code += ("," + idsSelect.get(i).getBuilding_id());
                            }
                        }
                        // A new dialog is created on every tap; callBack and the success handlers
                        // use this latest instance.
                        myShareDialog = new MyShareDialog(this, R.style.Theme_Light_Dialog2, "", isSharApplet);
                        // A single building sets detail to 0 and goes straight to the share
                        // dialog. With several buildings, the detail choice comes first from
                        // ShareMiniDialog unless the book has already been made.
                        if (!(idsSelect.size() >1)){
                            detail = 0;

                            myShareDialog.show();
                        }else {
                            if (!isMakeSuccess){
                                shareMiniDialog.show();
                            } else {
                                myShareDialog.show();
                            }
                        }
                        // Computed before the listener fires, so addCar posts the selection as it
                        // stood when submit was tapped.
                        buildingRent = AdviceBookPreViewHelper.getBuildingRentsGson(idsSelect);
                        MyLog.e("传给前端的参数" + buildingRent);
                        myShareDialog.setOnClickListenner(new MyShareDialog.OnClickListenner() {
                            @Override
                            public void onClick(int item, String qiniuUrl) {
                                circleOrFriend = item;
                                qiNiuUrl = qiniuUrl;
                                if (!isMakeSuccess) {
                                    addCar();
                                } else {

                                    shareChoose(item);

                                }
                            }

                            @Override
                            public void onClick(int item, Bitmap bitmap1) {
                                MyLog.e("分享的小程序bitmap" +bitmap1);
                                circleOrFriend = item;
                                if (!isMakeSuccess) {
                                    addCar();
                                } else {
                                    shareChoose(1);
                                }
                            }
                        });


                    }
                    // The applet flow never falls through to the direct make request below.
                    return;
                }
                buildingRent = AdviceBookPreViewHelper.getBuildingRentsGson(idsSelect);
                // Panorama flow: the selection is sent through SendMesUtil and the book is then
                // posted at once.
                SendMesUtil.send(MyMethodUtils.getUserId(), (GsonUtil.getGson().toJson(idsSelect)), MyConstants.ADD, "");
                MyLog.e("生成建议书参数：" + "user_id：" + MyMethodUtils.getUserId() + "==share_content:" + content + "==thumb_img:" + qiNiuUrl + "==gyro:" + openstatus.getStatusTL() + "==auto_rotate:" + openstatus.getStatusXZ() + "==description:" + openstatus.getStatusJJ() + "==vr:" + openstatus.getStatusVR() + "==writer_name:" + openstatus.getStatusContract() + "==logo:" + openstatus.getStatusLOGO() + "==pv:" + openstatus.getStatusLLL() + "==share:" + openstatus.getStatusShowShare() + "==littleplanet:" + openstatus.getStatusSpecialOpen() + "==share_status:1==phone:" + showWhitchphoen + "==share_title:" + share_title + "==buildings:" + buildingRent);
                showProgressDialog("加载中", true);
                // Because the applet flow returned above, isSharApplet is false here and type
                // resolves to 1.
                int type =2;
                if (isSharApplet){
                    type = 2;
                }else {
                    type = 1;
                }
                OkGo.<String>post(Urls.makeBookSource).tag(this).params("type", type)
                        .params("detail", detail)
                        .params("user_id", MyMethodUtils.getUserId()).params("share_title", titleStr).params("share_content", content).params("thumb_img", qiNiuUrl).params("gyro", openstatus.getStatusTL()).params("auto_rotate", openstatus.getStatusXZ()).params("description", openstatus.getStatusJJ()).params("vr", openstatus.getStatusVR()).params("writer_name", openstatus.getStatusContract()).params("logo", openstatus.getStatusLOGO()).params("pv", openstatus.getStatusLLL()).params("share", openstatus.getStatusShowShare()).params("littleplanet", openstatus.getStatusSpecialOpen()).params("share_status", 1).params("phone", showWhitchphoen).params("buildings", buildingRent).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dialogDismiss();
                        Log.e("tag", "=====建议书制作进来了===" + response.body());
                        // On success the response fields are kept for sharing, and the screen
                        // switches to preview: the title changes, share and option controls are
                        // hidden, the text fields stop taking focus, each building's flag is
                        // cleared, and the adapter is attached again so rows rebind.
                        if (MyMethodUtils.isSuccess(response.body())) {
                            isMakeSuccess = true;
                            if (myShareDialog!=null)
                            myShareDialog.setNoChange();
                            Log.e("tag", "=====制作成功啦===");
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                JSONObject data = jsonObject.optJSONObject("data");
                                share_title = data.optString("share_title");
                                share_content = data.optString("share_content");
                                thumb_img = data.optString("thumb_img");
                                view_uuid = data.optString("view_uuid");
                                Log.e("uid", view_uuid);
                                id = data.optInt("id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            middleTv.setText("推荐书预览");
                            rlShare.setVisibility(View.GONE);
                            llSpecial.setVisibility(View.GONE);
                            edtTitle.setFocusable(false);
                            edtContent.setFocusable(false);

                            for (CarListBean.DataBean datum : dataBean) {
                                datum.setFlag(false);
                            }
                            adviceBookMakeAdapter.setNewData(dataBean);
                            recyclerview.setAdapter(adviceBookMakeAdapter);
                            isLook = true;
                            ToastUtils.setGravity(Gravity.CENTER, 0, 0);

                            // Without all four fields no share is started; the preview stays on
                            // screen.
                            if (isEmpty(share_title) || isEmpty(share_content) || isEmpty(thumb_img) || isEmpty(view_uuid)) {
                                ToastUtils.showShort("推荐书内容不完整");
                                return;
                            }

                            Log.e("==onSuccess==", "http://www.share-host.example/api/v2/program/applets-share?pano_config_id=" + id);
                            // Opens the share panel; when it is dismissed, pending capture tasks
                            // are cancelled and the book list opens with from set to "advice".
                            UshareUtil.shareWithListenner(AdviceBookPreViewSourceActivity.this, view_uuid, MyMethodUtils.getImageUrl(thumb_img), share_title, share_content, new UshareUtil.OnDismisListenner() {
                                @Override
                                public void dismis() {
                                    if (timerTask != null) {
                                        timerTask.cancel();
                                    }

                                    if (timerTask1 != null) {
                                        timerTask1.cancel();
                                    }
                                    Intent intent = new Intent(AdviceBookPreViewSourceActivity.this, AdviceBookListActivity.class);
                                    intent.putExtra("from", "advice");
                                    startActivity(intent);

                                }
                            });


                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dialogDismiss();
                        MyLog.e("制作建议书联网失败" + response.body());
                    }
                });
                break;
        }
    }

    /**
     * Runs the share picked in MyShareDialog. Item 1 captures the applet page and shares it as a
     * mini program, item 2 opens the poster template screen, and any other value captures the
     * poster page and shares it to WeChat as an image.
     */
    private void shareChoose(int item) {
        if (item == 1) {
            // The book id from the make response selects which configuration the page renders.
            String url = "http://www.share-host.example/api/v2/program/applets-share?pano_config_id=" + id;
            MyLog.e("加载的URL是：" + url);
            web.loadUrl(url);
            Log.e("==onSuccess==", "http://www.share-host.example/api/v2/program/applets-share?pano_config_id=" + id);
            showProgressDialog("正在分享请稍等...", true);
            MyLog.e("正在加载请稍后.....");
            // 等待网页渲染完成后再截图分享
            timerTask1 = new TimerTask() {
                @Override
                public void run() {
                    dialogDismiss();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyLog.e("是同一个线程么："+(Looper.myLooper()==Looper.getMainLooper())+"web:"+web);
                            bitmap = MyMethodUtils.captureWebViewLollipop(web);
                            if (bitmap != null) {
                                MyLog.e("获取的bitmap" + bitmap.getByteCount());
                            }
                            myShareDialog.loadTopPic(bitmap);
                            dialogDismiss();
                            UminiUtil.shareMini(false, AdviceBookPreViewSourceActivity.this, id, share_title, share_content, bitmap, AdviceBookPreViewSourceActivity.this);
                        }
                    });

                }

            };
            // Capture runs 4000 ms after loading starts; the page must finish rendering by then or
            // the bitmap shows whatever has been drawn so far.
            new Timer().schedule(timerTask1, 4000);
        } else if (item == 2) {
            dialogDismiss();
            Intent intent = new Intent(AdviceBookPreViewSourceActivity.this, BookTeamplateActivity.class);
            // posterDataBean is only set in addCar's success path, and it gains the QR base64 when
            // that request succeeds.
            intent.putExtra("postbean", posterDataBean);
            startActivity(intent);
        }else {
            // Poster page for this user and book id; the type, sign and mark query values are
            // fixed.
            String url = Urls.getPoster2+"?type="+1+"&user_id="+muserId+"&sign="+"2"+"&mark="+"4"+"&panoConfigId="+id;
            web.loadUrl(url);
            MyLog.e("加载的URL是：" + url);
            // postDelayed on the WebView already runs on the main thread, so this branch needs no
            // runOnUiThread.
            web.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialogDismiss();
                    Bitmap bitmap1 = MyMethodUtils.captureWebViewLollipop(web);
                    if (bitmap1 != null) {
                        MyLog.e("获取的bitmap" + bitmap1.getByteCount());
                    }
                    shareImage(bitmap1, SHARE_MEDIA.WEIXIN);
                }
            },4000);
        }

    }


    /**
     * Animates the menu to zero height and opacity; it keeps its place in the layout.
     */
    private void dismiss() {
        isShow = false;
        llSelect.animate().scaleY(0).alpha(0).setDuration(500).start();

    }

    /**
     * Applet-flow make request with the same parameters as the direct path. On success it also
     * parses the response into posterDataBean, requests a mini-program code for the new book, and
     * then calls shareChoose with the saved target.
     */
    private void addCar() {
        SendMesUtil.send(MyMethodUtils.getUserId(), (GsonUtil.getGson().toJson(idsSelect)), MyConstants.ADD, "");
        MyLog.e("生成建议书参数：" + "user_id：" + MyMethodUtils.getUserId() + "==share_content:" + content + "==thumb_img:" + qiNiuUrl + "==gyro:" + openstatus.getStatusTL() + "==auto_rotate:" + openstatus.getStatusXZ() + "==description:" + openstatus.getStatusJJ() + "==vr:" + openstatus.getStatusVR() + "==writer_name:" + openstatus.getStatusContract() + "==logo:" + openstatus.getStatusLOGO() + "==pv:" + openstatus.getStatusLLL() + "==share:" + openstatus.getStatusShowShare() + "==littleplanet:" + openstatus.getStatusSpecialOpen() + "==share_status:1==phone:" + showWhitchphoen + "==buildings:" + buildingRent + "==share_title:" + share_title);
        int type =2;
        if (isSharApplet){
            type = 2;
        }else {
            type = 1;
        }
        Log.e("==addCar==","" +detail);
        OkGo.<String>post(Urls.makeBookSource).tag(this).params("type",type).params("detail",detail).params("user_id", MyMethodUtils.getUserId()).params("share_title", titleStr).params("share_content", content).params("thumb_img", qiNiuUrl).params("gyro", openstatus.getStatusTL()).params("auto_rotate", openstatus.getStatusXZ()).params("description", openstatus.getStatusJJ()).params("vr", openstatus.getStatusVR()).params("writer_name", openstatus.getStatusContract()).params("logo", openstatus.getStatusLOGO()).params("pv", openstatus.getStatusLLL()).params("share", openstatus.getStatusShowShare()).params("littleplanet", openstatus.getStatusSpecialOpen()).params("share_status", 1).params("phone", showWhitchphoen).params("buildings", buildingRent).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {


                if (MyMethodUtils.isSuccess(response.body())) {
                    Log.e("tag", "=====制作成功啦===");
                    isMakeSuccess = true;
                    // myShareDialog is non-null here, because addCar is only called from that
                    // dialog's listener.
                    myShareDialog.setNoChange();
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        JSONObject data = jsonObject.optJSONObject("data");
                        share_title = data.optString("share_title");
                        share_content = data.optString("share_content");
                        thumb_img = data.optString("thumb_img");
                        view_uuid = data.optString("view_uuid");
                        Log.e("uid",view_uuid);
                        id = data.optInt("id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }



                    middleTv.setText("推荐书预览");
                    rlShare.setVisibility(View.GONE);
                    llSpecial.setVisibility(View.GONE);
                    edtTitle.setFocusable(false);
                    edtContent.setFocusable(false);

                    for (CarListBean.DataBean datum : dataBean) {

                        datum.setFlag(false);
                    }

                    adviceBookMakeAdapter.setNewData(dataBean);
                    recyclerview.setAdapter(adviceBookMakeAdapter);
                    isLook = true;
                    ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                    ToastUtils.showShort("制作成功");

                    if (isEmpty(share_title) || isEmpty(share_content) || isEmpty(thumb_img) || isEmpty(view_uuid)) {
                        ToastUtils.showShort("推荐书内容不完整");
                        return;
                    }

                    posterDataBean = GsonUtil.getGson().fromJson(response.body(), PosterDataBean.class);

                    // The book id is appended to the path, and the JSON body carries colour 0,0,0,
                    // opacity 0, width 1000, the target page and the user id.
                    final PostRequest<String> post = OkGo.<String>post(Urls.GetQR + "/" + id);
                    GetQRBean getQRBean = new GetQRBean();
                    GetQRBean.DataBean qrDataBean = new GetQRBean.DataBean();

                    qrDataBean.setR("0");
                    qrDataBean.setG("0");

                    qrDataBean.setB("0");
                    qrDataBean.setOpacity(0);
                    qrDataBean.setWidth(1000);
                    qrDataBean.setPage("pages/building/building");
                    getQRBean.setData(qrDataBean);
                    getQRBean.setUser_id(MyMethodUtils.getUserId());
                    String json = GsonUtil.getGson().toJson(getQRBean);
                    MyLog.e("小程序" + json + "地址：" + Urls.GetQR + "/" + id);

                    post.upString(json, MediaType.parse("application/json")).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            MyLog.e("获取小程序码成功：" + response.body());
                            Base64Bean base64Bean = GsonUtil.getGson().fromJson(response.body(), Base64Bean.class);
                            String base64 = base64Bean.getData().getBase64();
                            posterDataBean.getData().setBase64(base64);
                            // Both the success and the error callback go on to shareChoose; on
                            // error the poster simply lacks the base64 code.
                            shareChoose(circleOrFriend);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            MyLog.e("获取小程序码失败" + response.body());
                            shareChoose(circleOrFriend);
                        }
                    });
                } else {
                    // A rejected make is only logged and isMakeSuccess stays false, so the next
                    // dialog tap calls addCar again.
                    MyLog.e("房源制作建议书失败");
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dialogDismiss();
                MyLog.e("制作建议书联网失败" + response.body());
            }
        });

    }

    /**
     * Book id from the make response, used in the share URLs, the QR path and the mini-program
     * share.
     */
    private int id;
    private TimerTask timerTask;
    /**
     * Holds the pending applet capture so that onDestroy and share dismissal can cancel it.
     */
    private TimerTask timerTask1;
    /**
     * Share target chosen in MyShareDialog: 1 is applet, 2 is poster template, and other values
     * share a poster image.
     */
    private int circleOrFriend;
    /**
     * Thumbnail sent as thumb_img; it comes from the first listed building or from the share
     * dialog.
     */
    private String qiNiuUrl;
    private String share_title;
    private String share_content;
    private String thumb_img;
    private String view_uuid;
    private PosterDataBean posterDataBean;
    private SHARE_MEDIA type;
    private ImageView iv_card_head;
    private TextView tv_card_info;
    private TextView tv_card_name;
    private TextView tv_card_job;
    private TextView tv_card_phone;
    private TextView tv_card_compony;
    private RelativeLayout rl_card_editcard;
    /**
     * Set once the preview is shown after a successful make.
     */
    private boolean isLook;
    /**
     * Last applet capture, passed to the share dialog's top picture and to the mini-program share.
     */
    private Bitmap bitmap;
    @BindView(R.id.web)
    WebView web;
    /**
     * Tracks whether the plan-type menu is expanded; dismiss resets it.
     */
    private boolean isShow = false;

    private void shareImage(Bitmap bitmap1, SHARE_MEDIA weixin) {
        // The bitmap serves as both the shared image and its own thumbnail; results go to this
        // activity's empty UMShareListener methods.
        UMImage image = new UMImage(this, bitmap1);
        image.setThumb(image);
        new ShareAction(this)
                .setPlatform(weixin)//传入平台
                .withMedia(image)
                .setCallback(this)//回调监听器
                .share();
    }

    /**
     * Delivered on the main thread whenever the adapter posts a price edit. It updates the rent of
     * every rent in dataBean whose id matches; for example, rentId 4 with price 100 sets rent 100
     * on each rent with id 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChangeData(AdviceBookSourceAdapter.PriceEvent infoBeanEvent) {
        Log.e("change", infoBeanEvent.toString());
        for (CarListBean.DataBean dataBean1 : dataBean) {
            List<CarListBean.DataBean.RentsBean> rents = dataBean1.getRents();
            for (CarListBean.DataBean.RentsBean rent : rents) {
                if (rent.getId() == infoBeanEvent.getRentId()) {
                    rent.setRent(infoBeanEvent.getPrice());
                }

            }
        }

    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        openstatus = specialDialog.getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == MyConstants.CARD) {
                //刷新名片信息
                MyMethodUtils.loadImage(MyMethodUtils.getImageUrl(SharePrefUtil.getString(this, "head_img", "")), iv_card_head);
                String real_name = SharePrefUtil.getString(this, "real_name", "");
                MyLog.e("返回的姓名" + real_name);
                if (isEmpty(real_name) == false)
                    tv_card_name.setText(real_name + "");
                String title = SharePrefUtil.getString(this, "title", "");
                MyLog.e("返回的职位" + title);
                if (isEmpty(title) == false)
                    tv_card_job.setText(title + "");
                String phone = SharePrefUtil.getString(this, "phone", "");
                if (isEmpty(phone) == false)
                    tv_card_phone.setText(phone + "");
                String comname = SharePrefUtil.getString(this, "comname", "");

                MyLog.e("返回的公司" + comname);
                if (isEmpty(comname) == false)
                    tv_card_compony.setText(comname + "");


            }
        }
    }

    /**
     * Share outcomes are ignored; the flow continues from dialog dismissal and success handlers
     * instead.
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
     * Plain holder for card fields. As a non-static inner class, each instance keeps a reference
     * to the activity.
     */
    public class InfoBeanEvent {
        public InfoBeanEvent(String name, String title, String phone, String company, String headimag) {
            this.name = name;
            this.title = title;
            this.phone = phone;
            this.company = company;
            this.headimag = headimag;
        }

        private String name ;
        private String title;
        private String phone ;
        private String company;
        private String headimag ;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getHeadimag() {
            return headimag;
        }

        public void setHeadimag(String headimag) {
            this.headimag = headimag;
        }
    }

    @Override
    public void callBack(int i) {
        detail = i;
        myShareDialog.show();
    }
}

/*
 * Shows the rentable spaces of one building, lets the user tick which ones to share, and passes
 * the ticked items to the next screen. onCreate binds the views, sets the title and wires the list
 * adapter before reading the building lists from the intent. Choosing a spinner entry loads that
 * building's picture and posts a query. The reply replaces the list, ticks every item and fills
 * the card the first time a user comes back. The item click listener and the choose-all row keep
 * selectBeans, each item's check flag and isChooseAll in step, and the share button forwards
 * selectBeans with the current buildid.
 */
package com.caltedor.myapplication.ui.me.kongjian;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.me.activity.MyCardActivity;
import com.caltedor.myapplication.ui.me.kongjian.adapter.ShareSaleControlAdapter;
import com.caltedor.myapplication.ui.me.kongjian.bean.ShareBean;
import com.caltedor.myapplication.utils.GlideCircleTransform;
import com.caltedor.myapplication.utils.GlideRoundTransform;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享销控
 */
public class ShareSaleControlActivity extends BaseActivity {


    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;
    @BindView(R.id.img_buildimg)
    ImageView imgBuildimg;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.bt_share)
    TextView btShare;
    @BindView(R.id.img_chooseall)
    ImageView imgChooseall;
    @BindView(R.id.ll_choose_all)
    LinearLayout llChooseAll;
    @BindView(R.id.tv_advice)
    TextView tvAdvice;
    @BindView(R.id.tv_adviceinfo)
    TextView tvAdviceinfo;
    @BindView(R.id.rl_tomycard)
    RelativeLayout rlTomycard;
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

    /**
     * Names shown by the spinner, copied from buildNames, so a spinner position is also an index
     * into buildIds and buildThumbs.
     */
    private List<String> selectList = new ArrayList<>();
    private ShareSaleControlAdapter shareSaleControlAdapter;
    /**
     * Items from the latest successful reply; null until then, so item clicks do nothing before
     * the first reply.
     */
    private List<ShareBean.DataBean.RentsBean> rents;
    /**
     * Parallel lists read from the intent; the spinner position indexes all three, so buildIds and
     * buildThumbs need at least as many entries as buildNames.
     */
    ArrayList<String> buildNames;
    ArrayList<Integer> buildIds;
    ArrayList<String> buildThumbs;
    /**
     * Building id of the current spinner selection, sent along with the ticked items.
     */
    private int buildid;

    /**
     * True when the next press of the choose-all row will tick every item, false when it will
     * clear them; false also matches every item being ticked, which is shown with the xuanzhong2
     * icon.
     */
    private boolean isChooseAll=false;
    /**
     * Card owner taken from the first reply that carries one; once set, later queries don't rebind
     * the card.
     */
    private ShareBean.DataBean.UserBean user;
    /**
     * Ticked items, holding the same objects as rents, so the toggle in the click listener can
     * remove the exact bean it added.
     */
    private ArrayList<ShareBean.DataBean.RentsBean> selectBeans=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_share_sale_control);
        // Binding comes before the init methods because each of them uses the bound views.
        ButterKnife.bind(this);

        initTitle();
        initView();
        // initData runs last because the spinner selection it sets leads to a query whose reply
        // fills the adapter created in initView.
        initData();

    }

    /**
     * An empty argument leaves that view's current text in place, which is why the caller passes
     * orEmpty values rather than null. The head image is requested every time, with mine_boy as
     * the placeholder, and cropped to a circle.
     */
    private void bindCard(String head_img, String phone, String title, String real_name, String company, String massage) {
        if (!TextUtils.isEmpty(phone)) {
            tvCardPhone.setText(phone);
        }
        if (!TextUtils.isEmpty(title)) {
            tvCardTitle.setText(title);
        }

        if (!TextUtils.isEmpty(real_name)) {
            ivCardName.setText(real_name);
        }
        if (!TextUtils.isEmpty(company)) {
            tvCardComname.setText(company);
        }
        if (!TextUtils.isEmpty(massage)) {
            tvAdviceinfo.setText(massage);
        }
        Glide.with(this).load(MyMethodUtils.getImageUrl(head_img))
                .placeholder(R.drawable.mine_boy).transform(new GlideCircleTransform(this)).into(ivCardHead);
    }

    private void initView() {
        recycleview.setNestedScrollingEnabled(false);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        shareSaleControlAdapter = new ShareSaleControlAdapter(this, R.layout.rent_item_share);
        recycleview.setAdapter(shareSaleControlAdapter);
        shareSaleControlAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position is used as an index into rents, the same list that was handed to the
                // adapter with setNewData.
                if (rents!=null&&rents.size()>0){
                    // Flips the item's check flag and adds the bean to selectBeans or removes it,
                    // so the two stay in step.
                    if (!rents.get(position).isCheck()) {
                        rents.get(position).setCheck(true);
                        selectBeans.add(rents.get(position));
                    } else {
                        rents.get(position).setCheck(false);
                        selectBeans.remove(rents.get(position));
                    }
                    shareSaleControlAdapter.notifyDataSetChanged();

                    // Recomputes the choose-all state. With 3 items, ticking the third makes
                    // selectBeans size 3, so isChooseAll becomes false and the all-ticked icon
                    // shows. Unticking one leaves 2, so it becomes true. An empty selection also
                    // disables the share button.
                    if (selectBeans.size() > 0) {
                        btShare.setEnabled(true);
                        if (selectBeans.size()==rents.size()){
                            isChooseAll=false;
                        }else {
                            isChooseAll=true;
                        }

                    } else {
                        btShare.setEnabled(false);
                        isChooseAll=true;
                    }
                    if (isChooseAll) {
                        imgChooseall.setImageResource(R.drawable.weixuanzhongno);
                    } else {
                        imgChooseall.setImageResource(R.drawable.xuanzhong2);
                    }
                }
            }
        });

    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The casts are unchecked. If buildNames is missing or empty, initSpinner sets nothing
            // up and no query is sent.
            buildNames = (ArrayList<String>) intent.getSerializableExtra("buildNames");
            buildIds = (ArrayList<Integer>) intent.getSerializableExtra("buildIds");
            buildThumbs = (ArrayList<String>) intent.getSerializableExtra("buildThumb");
            // Starting spinner entry, 0 when the extra is absent.
            int position = intent.getIntExtra("position", 0);
            initSpinner(position);
        }
    }

    private void initSpinner(int position) {
        // Each call appends to selectList, so a second call would list every name twice.
        if (buildNames != null && buildNames.size() > 0) {
            for (int i = 0; i < buildNames.size(); i++) {
                selectList.add(buildNames.get(i));

            }

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter(this, R.layout.layout_textview, selectList);
            spinner.setAdapter(arrayAdapter);
            /**
             * 下拉框
             */
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {
                    // Shows the thumbnail with a rounding value of 8 and records the building id
                    // before querying that building.
                    Glide.with(ShareSaleControlActivity.this).load(buildThumbs.get(position)).transform(new GlideRoundTransform(ShareSaleControlActivity.this, 8)).into(imgBuildimg);
                    buildid = buildIds.get(position);
                    // Sets the selected view's text again from selectList.
                    if (view instanceof TextView) {
                        ((TextView) view).setText(selectList.get(position));
                    }
                    query(buildIds.get(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });
            // Picks the entry passed in the intent, and the listener above then loads that
            // building.
            spinner.setSelection(position);
        }
    }

    /**
     * Shows a progress dialog and posts the user id, user type and building id to share_rents;
     * both callbacks close the dialog.
     */
    private void query(int buildid) {
        showProgressDialog("加载中", false);
        MyLog.e("参数" + MyMethodUtils.getUserId() + "   building_id:" + buildid);
        OkGo.<String>post(Urls.share_rents)
                .params("user_id", MyMethodUtils.getUserId())
                .params("user_type", MyMethodUtils.getUserType())
                .params("building_id", buildid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dialogDismiss();
                        ShareBean shareBean = new Gson().fromJson(response.body(), ShareBean.class);
                        if (shareBean != null) {
                            // On status 200, every returned item starts ticked and selectBeans is
                            // reset to all of them, so changing building discards the previous
                            // selection.
                            if (shareBean.getStatus() == 200) {
                                rents = shareBean.getData().getRents();
                                for (ShareBean.DataBean.RentsBean rent : rents) {
                                    rent.setCheck(true);
                                }
                                shareSaleControlAdapter.setNewData(rents);
                                shareSaleControlAdapter.notifyDataSetChanged();
                                selectBeans.clear();
                                selectBeans.addAll(rents);
                                isChooseAll=false;
                                imgChooseall.setImageResource(R.drawable.xuanzhong2);
                                if (user == null) {
                                    user = shareBean.getData().getUser();
                                    if (user != null) {
                                        bindCard(orEmpty(user.getHead_img()), orEmpty(user.getPhone()), orEmpty(user.getTitle()), orEmpty(user.getReal_name()), orEmpty(user.getCompany()), orEmpty(user.getMassage()));
                                    }
                                }
                            } else {
                                // Any other status shows the server's message. A null parse result
                                // skips all handling.
                                ToastUtils.showShort(shareBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // An error only closes the dialog, and the list keeps its previous
                        // contents.
                        dialogDismiss();
                    }
                });


    }

    private void initTitle() {
        tvTittle.setText("选择需要发布的空间");
    }

    /**
     * Turns null into an empty string and anything else into its String.valueOf text, so bindCard
     * sees an empty value instead of null.
     */
    private static String orEmpty(Object value) {
        return value == null ? "" : String.valueOf(value);
    }






    @OnClick({R.id.iv_back, R.id.bt_share,R.id.ll_choose_all,R.id.rl_tomycard})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_choose_all:
                // Pressed while isChooseAll is true: ticks every adapter item and rebuilds
                // selectBeans from them.
                if (isChooseAll) {
                    isChooseAll = false;
                    selectBeans.clear();
                    List<ShareBean.DataBean.RentsBean> myKongjianBeans = shareSaleControlAdapter.getData();
                    if (myKongjianBeans.size() > 0) {
                        for (ShareBean.DataBean.RentsBean shenhebean : myKongjianBeans) {
                            shenhebean.setCheck(true);
                            selectBeans.add(shenhebean);
                        }
                        shareSaleControlAdapter.notifyDataSetChanged();
                    }

                } else {
                    // Otherwise clears the selection and unticks every item.
                    isChooseAll = true;
                    selectBeans.clear();
                    List<ShareBean.DataBean.RentsBean> shenhebeans = shareSaleControlAdapter.getData();
                    if (shenhebeans.size() > 0) {
                        for (ShareBean.DataBean.RentsBean shenhebean : shenhebeans) {
                            shenhebean.setCheck(false);
                        }
                        shareSaleControlAdapter.notifyDataSetChanged();
                    }

                }
                // Share is enabled only when something is ticked, so choosing all on an empty list
                // leaves it disabled.
                if (selectBeans.size() > 0) {
                    btShare.setEnabled(true);
                } else {
                    btShare.setEnabled(false);
                }

                if (isChooseAll) {
                    imgChooseall.setImageResource(R.drawable.weixuanzhongno);
                } else {
                    imgChooseall.setImageResource(R.drawable.xuanzhong2);
                }
                break;
            case R.id.bt_share:
                // Passes the current buildid and the ticked beans on; with nothing ticked it shows
                // a toast asking for at least one item.
                if (selectBeans.size() > 0) {
                    Intent intent = new Intent(this, SelectControlModelWebActivity.class);
                    intent.putExtra("buildid", buildid);
                    intent.putExtra("selectlists", selectBeans);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "至少选择一个销控", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_tomycard:
                Intent intent = new Intent(this, MyCardActivity.class);
                // Opens the card screen for a result, using PREVIEWSINGLE as the request code.
                startActivityForResult(intent, MyConstants.PREVIEWSINGLE);
                break;
        }
    }


}

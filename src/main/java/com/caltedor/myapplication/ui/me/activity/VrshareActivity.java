/*
 * Shows a VR view of one building in a web view and lets the user switch buildings and share the
 * selected one. onCreate binds the views, wires the clicks and shows the title passed in the
 * launching intent. It then posts the user's ID and type to a home-data endpoint. On status 200
 * the building list fills parallel name, address, thumbnail and ID lists, and the page for the
 * first building's view UUID is loaded. witchBuild is the shared index into buildingData and those
 * lists. The name picker changes it and reloads the page, while the share button reads the share
 * fields of the building it points to. Both actions do nothing until a successful load has set
 * buildingData.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltedor.myapplication.MainBeanNew;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.businesscard.BottomDialog;
import com.caltedor.myapplication.businesscard.onSureClickListener;
import com.caltedor.myapplication.ui.me.kongjian.bean.BnameAndIdBean;
import com.caltedor.myapplication.ui.view.wheelview.WheelView;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.caltedor.myapplication.utils.web.MyTXWebView;
import com.caltedor.myapplication.utils.window.BookShareDialogNew;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * VR房产 分享界面
 */

public class VrshareActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_finshi)
    LinearLayout llFinshi;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_fenxiang)
    LinearLayout llFenxiang;



    /**
     * Index into buildingData and the parallel lists; it stays 0 until the user picks another
     * name.
     */
    private int witchBuild = 0;//默认第一个
    private ArrayList<String> buildNames = new ArrayList<>();//楼宇名字集合
    /**
     * One "district·landmark" string per building; for example, district A and landmark B give
     * "A·B".
     */
    private List<String> buildingsAddress = new ArrayList<>();
    private ArrayList<String> buildThums = new ArrayList<>();
    private ArrayList<Integer> buildIds = new ArrayList<>();
    private List<BnameAndIdBean> bnameAndIdBeanList = new ArrayList<>();
    /**
     * Parsed response of the last load; status and msg decide between loading buildings and
     * showing a toast.
     */
    private  MainBeanNew newHomeBean;
    private List<MainBeanNew.DataBean.BannersBean> banners;
    private int type = 0;
    /**
     * Stays null until a load returns a non-empty building list; the tv_name and share clicks test
     * it for null before indexing.
     */
    private List<MainBeanNew.DataBean.BuildingsBean> buildingData;
    /**
     * The fixed building base URL followed by the chosen building's view UUID. showWeb adds
     * "?type=1" when loading it.
     */
    private String vrUrl;
    @BindView(R.id.web_home)
    MyTXWebView webHome;
    private Intent intent;
    /**
     * Each share field is only overwritten when the current building supplies a value. Otherwise
     * it keeps the value from an earlier share, or null before any.
     */
    private String sharTittle, shareContent, sharUrl, sharImgUrl;
    /**
     * Created once in onCreate and reused, with fresh data, for every share click.
     */
    private BookShareDialogNew bookShareDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.green1);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_vrshare);
        // Must run before initView, which sets listeners and text on the bound views.
        ButterKnife.bind(this);

        initView();
        // The request is asynchronous, so the intent title set in initView shows until the
        // response replaces it with the first building's name.
        initData();
        // The share dialog is created before onCreate returns, so it exists by the time any share
        // click is handled.
        initPopuwind();

    }

    private void initPopuwind() {
        bookShareDialog = new BookShareDialogNew(this);
    }

    private void initData() {
        // Each callback path below dismisses this progress dialog.
        showProgressDialog("",true);
        // The request is tagged with this activity, so OkGo can cancel it by that tag.
        OkGo.<String>post(Urls.codeHoneNew)
                .tag(this)

                .params("user_id", MyMethodUtils.getUserId())
                .params("user_type", MyMethodUtils.getUserType())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dialogDismiss();
                        MyLog.e("mydata:" + response.body());
                         // Parses the whole body with Gson into MainBeanNew; the status field then
                         // selects success or toast.
                         newHomeBean = new Gson().fromJson(response.body(), MainBeanNew.class);
                        if (newHomeBean.getStatus() == 200) {

                            List<MainBeanNew.DataBean.BuildingsBean> buildings = newHomeBean.getData().getBuildings();
                            // A missing or empty list returns here and leaves buildingData null,
                            // so the picker and share stay inactive and the intent title remains.
                            if (buildings == null || buildings.isEmpty()) {
                                return;
                            }
                            buildingData = buildings;
                            // On the first load witchBuild is 0, so this always points at the
                            // first building.
                            vrUrl = "https://www.vrbuilding.example/building/"+buildingData.get(witchBuild).getView_uuid();
                            for (int i = 0; i < buildingData.size(); i++) {
                                String name = buildingData.get(i).getName();
                                String thumb_img = buildingData.get(i).getThumb_img();

                                int id = buildingData.get(i).getId();
                                String landmark = buildingData.get(i).getLandmark();
                                String district = buildingData.get(i).getDistrict();
                                buildingsAddress.add(district + "·" + landmark);
                                buildNames.add(name);
                                // buildNames, buildThums and buildIds get one entry per building, in
                                // buildingData order, so witchBuild indexes them directly.
                                buildThums.add(thumb_img);
                                buildIds.add(id);
                                BnameAndIdBean bnameAndIdBean = new BnameAndIdBean();
                                bnameAndIdBean.setBuidingId(id);
                                bnameAndIdBean.setBuidingName(name);
                                bnameAndIdBean.setThumb(thumb_img);
                                bnameAndIdBeanList.add(bnameAndIdBean);

                            }
                            MyLog.e("测试是那个名字"+buildingData.get(witchBuild).getName());
                            // Replaces the intent's title with the first building's name.
                            tvName.setText(buildingData.get(witchBuild).getName());
                            showWeb();
                            dialogDismiss();

                        } else {
                            dialogDismiss();
                            ToastUtils.showShort(newHomeBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request only logs and dismisses the dialog, so buildingData
                        // stays null.
                        Log.e("erro", "首页获取数据失败");
                        dialogDismiss();

                    }


                });
    }

    /**
     * Reloads the web view with vrUrl plus "?type=1"; it runs after every change of witchBuild.
     */
    private void showWeb() {
        webHome.loadUrl(vrUrl + "?type=1");
        MyLog.e("测试数据vrUrl" + vrUrl + "?type=1");

    }

    private void initView() {
        llFenxiang.setOnClickListener(this);
        llFinshi.setOnClickListener(this);
        tvName.setOnClickListener(this);
        intent = getIntent();
        // Title passed by the launching activity under "sharetittle"; it is shown until the
        // building data arrives.
        String sharetittle = intent.getStringExtra("sharetittle");
        tvName.setText(sharetittle);
        MyLog.e("测试是那个名字"+sharetittle);
    }


    @Override
    public void onClick(View v) {
        // Dispatches on view ID for the three views registered in initView.
        switch (v.getId()) {
            case R.id.ll_finshi:
                finish();
                break;
            case R.id.tv_name:
                if (buildingData == null) {
                    break;
                }
                // The picker always opens at the first name, whatever building is currently
                // selected.
                showChoose(buildNames, 0, new onSureClickListener() {
                    @Override
                    public void onClick(int wichChoos) {
                        // The wheel position indexes buildNames and buildingData alike, because
                        // both were filled in the same order.
                        String mbuildName = buildNames.get(wichChoos);
                        tvName.setText(mbuildName);
                        witchBuild = wichChoos;
                        vrUrl = "https://www.vrbuilding.example/building/"+buildingData.get(witchBuild).getView_uuid();
                        showWeb();

                    }
                });
                break;
          case R.id.ll_fenxiang:
              // nothing to share until the building list has loaded
              if (buildingData == null) {
                  break;
              }
              // Each share field is replaced only when isEmpty returns false for the building's
              // value.
              if (!isEmpty(buildingData.get(witchBuild).getShare_content())) {
                  shareContent = buildingData.get(witchBuild).getShare_content();
              }
              if (!isEmpty(buildingData.get(witchBuild).getShare_title())) {
                  sharTittle = buildingData.get(witchBuild).getShare_title();
              }
              if (!isEmpty(buildingData.get(witchBuild).getShare_url())) {
                  sharUrl = buildingData.get(witchBuild).getShare_url();
              }

              if (buildThums != null) {
                  // The thumbnail at the same index as the selected building becomes the share
                  // image.
                  sharImgUrl = buildThums.get(witchBuild);
              }
              // The dialog is given the URL, image, title and content in that order.
              bookShareDialog.setData(sharUrl, sharImgUrl, sharTittle, shareContent);
              bookShareDialog.show();
              break;
        }
    }

    /**
     * @param list              数据源
     *                          selectedIndex 默认选中项
     * @param listener 回调
     */
    private void showChoose(List<String> list, int selectedIndex, final onSureClickListener listener) {

        // Builds a bottom dialog around a wheel of the given strings. OK reports the wheel's
        // selected position to the listener and then dismisses. Cancel dismisses without calling
        // the listener.
        final BottomDialog bottomDialog = new BottomDialog(this, R.style.Theme_Design_BottomSheetDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);
        final WheelView wheel_view = contentView.findViewById(R.id.wheel_view);

        wheel_view.setItems(list, selectedIndex);
        TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = wheel_view.getSelectedPosition();
                // The listener runs before dismiss, so the chosen index is applied while the
                // dialog is still showing.
                listener.onClick(i);
                bottomDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(contentView);
        bottomDialog.show();
    }
}

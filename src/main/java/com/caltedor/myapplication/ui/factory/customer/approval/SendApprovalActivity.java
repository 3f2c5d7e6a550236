package com.caltedor.myapplication.ui.factory.customer.approval;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.businesscard.BottomDialog;
import com.caltedor.myapplication.businesscard.onSureClickListener;
import com.caltedor.myapplication.ui.factory.customer.LookBigImageActivity;
import com.caltedor.myapplication.ui.factory.customer.adapter.UploadImgAdapter;
import com.caltedor.myapplication.ui.factory.customer.bean.BuildingFromBean;
import com.caltedor.myapplication.ui.factory.customer.bean.CustomerInfoBean;
import com.caltedor.myapplication.ui.factory.customer.bean.CustomerManagerBean;
import com.caltedor.myapplication.ui.factory.customer.bean.UpLoadBean;
import com.caltedor.myapplication.ui.view.wheelview.WheelView;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for starting an approval on one customer. Type 1 is intention and type 2 is confirmation;
 * each type swaps its own pre-inflated form into llContainer.
 */
public class SendApprovalActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.middle_tv)
    TextView middleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private View intention;
    private View sure;
    private LinearLayout intention_llProject;
    private LinearLayout intention_llChooseProject;
    private RelativeLayout intention_rlDelete;
    private RecyclerView intention_recyclerview;
    private LinearLayout sure_llProject;
    private LinearLayout sure_llChooseProject;
    private RelativeLayout sure_rlDelete;
    private RecyclerView sure_recyclerview;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * The index order matters: wheel position 0 becomes type 1 and position 1 becomes type 2, and
     * the same index labels tvType.
     */
    private String[] states = {"意向", "确认"};
    private List<String> stateStrs = new ArrayList<>();
    private TextView sure_tvAgent;
    private TextView sure_tvAgentCompany;
    private TextView sure_tvAgentPhone;
    private LinearLayout ll_agent;
    private List<UpLoadBean> imgUrls = new ArrayList<>();
    private UploadImgAdapter uploadImgAdapter;
    private View head;
    /**
     * Toggle for the delete icons. True means the icons are hidden and the next rl_delete tap
     * shows them.
     */
    private boolean isDelete = true;
    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;
    private int type;
    private int userId;
    /**
     * Holds the tag of the last tapped ll_choose_project: 0 from the intention form, 2 from the
     * confirmation form.
     */
    private int tag;
    private EditText intention_edtRemake;
    private EditText intention_edtPrice;
    private EditText intention_edtarea;
    private String remark;
    private String intentPrice;
    private String needArea;
    private String files;
    private List<BuildingFromBean> buildingFromBeans = new ArrayList<>();
    private String building_ids;
    private CustomerInfoBean bean;
    private CustomerManagerBean.DataBean.ClientsBean clientsBean;
    /**
     * Zero means no customer is chosen, and commit stops until the bean extra or a picked client
     * sets it.
     */
    private int clientId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_choose_customer)
    LinearLayout llChooseCustomer;
    private static final int CODE = 523;
    private EditText sure_edtRemake;
    private String userType;
    private String yajin;
    private String signArea;
    private String singlePrice;
    private String monthPrice;
    private String yearPrice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendapproval);
        ButterKnife.bind(this);

        userId = MyMethodUtils.getUserId();
        stateStrs.addAll(Arrays.asList(states));
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        EventBus.getDefault().register(this);
        init();
    }

    /**
     * The "bean" extra is optional. Without it tvName stays empty and clientId stays 0.
     */
    private void init() {
        middleTv.setText("发起审批");
        Intent intent = getIntent();
        bean = (CustomerInfoBean) intent.getSerializableExtra("bean");
        if (bean != null) {
            CustomerInfoBean.DataBean data = bean.getData();
            tvName.setText(data.getClient_name());
            clientId = data.getId();

        }
        // Must run before findView, which looks up children of intention and sure and would throw
        // while they are null.
        inflateView();
        findView();
    }

    /**
     * Both forms are inflated once and reused across type switches, so typed text survives a
     * switch. They share child ids such as ll_project, rl_delete and recyclerview, so each lookup
     * is scoped to its own form root.
     */
    private void findView() {
        //意向
        intention_llProject = intention.findViewById(R.id.ll_project);
        intention_llChooseProject = intention.findViewById(R.id.ll_choose_project);

        intention_edtPrice = intention.findViewById(R.id.edt_price);

        intention_edtarea = intention.findViewById(R.id.edt_area);
          intention_edtRemake = intention.findViewById(R.id.edt_remake);
        intention_rlDelete = intention.findViewById(R.id.rl_delete);

        intention_recyclerview = intention.findViewById(R.id.recyclerview);
        intention_rlDelete.setOnClickListener(this);

        intention_llChooseProject.setTag(0);
        intention_llChooseProject.setOnClickListener(this);

        //确认
        sure_tvAgent = sure.findViewById(R.id.tv_agent);
        ll_agent = sure.findViewById(R.id.ll_agent);
        sure_tvAgentCompany = sure.findViewById(R.id.tv_agent_company);
        sure_tvAgentPhone = sure.findViewById(R.id.tv_agent_phone);
        sure_llProject = sure.findViewById(R.id.ll_project);
        sure_llChooseProject = sure.findViewById(R.id.ll_choose_project);
        sure_edtRemake = sure.findViewById(R.id.edt_remake);
        sure_rlDelete = sure.findViewById(R.id.rl_delete);

        sure_recyclerview = sure.findViewById(R.id.recyclerview);
        sure_rlDelete.setOnClickListener(this);
        // Each RecyclerView gets its own manager, since one layout manager can be attached to only
        // one RecyclerView at a time.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        intention_recyclerview.setLayoutManager(gridLayoutManager);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 3);
        sure_recyclerview.setLayoutManager(gridLayoutManager2);

        sure_llChooseProject.setTag(2);
        sure_llChooseProject.setOnClickListener(this);

    }

    /**
     * Picks one image, then uploads it under a key of the form userId/file/<millis>.jpg. For
     * example, user 42 at 1500000000000 gives "42/file/1500000000000.jpg".
     */
    private void selectImage() {

        Album.image(this)
                .singleChoice()
                .requestCode(200)
                .camera(true)
                .columnCount(2)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        String path = result.get(0).getPath();
                        long l = System.currentTimeMillis();
                        String lin = l + ".jpg";
                        String fileName = userId + "/file/" + lin;
                        getQiNiuToken(path, fileName);
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {
                    }
                })
                .start();
    }

    /**
     * 获取七牛的token
     *
     * @param path
     * @param fileName
     */
    private void getQiNiuToken(final String path, final String fileName) {

        // The dialog is not cancelable; it is dismissed when the token request fails or in
        // upToQiniu's completion handler.
        showProgressDialog("正在上传图片请稍后...", false);

        MyLog.e("tag", "======这里景来了吗， ==");
        OkGo.<String>post(Urls.getQiniuToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyLog.e("tag", "========" + response.body());
                        if (MyMethodUtils.isSuccess(response.body())) {
                            JSONObject jsonObject = MyMethodUtils.getJsonObject();
                            try {
                                String tokenQiNiu = jsonObject.getString("data");
                                upToQiniu(path, fileName, tokenQiNiu);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                dialogDismiss();
                                ToastUtils.showShort("图片上传失败");
                            }
                        } else {
                            dialogDismiss();
                            ToastUtils.showShort("图片上传失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dialogDismiss();
                        ToastUtils.showShort("图片上传失败");
                    }
                });

    }


    //删除显示隐藏
    private void isShow(boolean visibility) {
        List<UpLoadBean> urls = uploadImgAdapter.getData();
        for (UpLoadBean bean : urls) {
            bean.setShowDelete(visibility);
        }

        uploadImgAdapter.notifyDataSetChanged();
    }

    /**
     * 上传图片
     *
     * @param path      上传图片的绝对地址
     * @param filenName 服务器的图片名称
     * @param tokenUrl  七牛的token
     */
    private void upToQiniu(final String path, final String filenName, String tokenUrl) {

        MyLog.e("tag", "=====上传前的图片地址===" + filenName);
        MyApplication.getUploadManager().put(path, filenName, tokenUrl, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject respose) {
                MyLog.e("tag", "======上传图片成功==" + key + "info" + info + "respose" + respose);
                if (info.isOK()) {
                    dialogDismiss();
                    UpLoadBean bean = new UpLoadBean();

                    String imageUrl = MyMethodUtils.getImageUrl(key);

                    bean.setUrl(imageUrl);
                    bean.setHalfurl(key);

                    imgUrls.add(bean);

                    uploadImgAdapter.setNewData(imgUrls);
                    isShow(false);
                    if (uploadImgAdapter.getData().size() == 6) {
                        uploadImgAdapter.removeHeaderView(head);
                    }

                } else {
                    dialogDismiss();

                    MyLog.e("tag", "======上传图片失败==");
                }
            }
        }, null);
    }


    private void inflateView() {
        intention = LayoutInflater.from(this).inflate(R.layout.layout_intention, null, false);
        sure = LayoutInflater.from(this).inflate(R.layout.layout_sure, null, false);
    }

    @OnClick({2131231343, R.id.ll_type, R.id.tv_commit, R.id.ll_choose_customer})
    public void onmClick(View view) {
        switch (view.getId()) {
            case 2131231343:
                //返回
                finish();
                break;
            case R.id.ll_choose_customer:
                break;
            case R.id.ll_type:
                // Choosing a type discards the previous attempt's images, selected buildings and
                // delete-toggle state.
                showChoose(stateStrs, 0, new onSureClickListener() {
                    @Override
                    public void onClick(int position) {
                        if (position == 0) {
                            //意向
                            type = 1;
                        } else if (position == 1) {
                            //确认
                            type = 2;
                        }
                        tvType.setText(states[position]);
                        llContainer.removeAllViews();

                        // A fresh adapter is required because photo() adds the add-image header to
                        // it.
                        uploadImgAdapter = new UploadImgAdapter();

                        switch (type) {
                            case 1:

                                llContainer.addView(intention);
                                intention_recyclerview.setAdapter(uploadImgAdapter);
                                break;
                            case 2:
                                llContainer.addView(sure);
                                if (clientsBean != null) {
                                    ll_agent.setVisibility(View.VISIBLE);
                                    sure_tvAgent.setText(clientsBean.getChannel_name());
                                    sure_tvAgentCompany.setText(clientsBean.getChannel_company_name());
                                    sure_tvAgentPhone.setText(clientsBean.getChannel_phone());
                                } else if (bean != null) {
                                    ll_agent.setVisibility(View.VISIBLE);
                                    sure_tvAgent.setText(bean.getData().getChannel_name());
                                    sure_tvAgentCompany.setText(bean.getData().getChannel_company_name());
                                    sure_tvAgentPhone.setText(bean.getData().getChannel_phone());
                                } else {
                                    ll_agent.setVisibility(View.GONE);
                                }
                                sure_recyclerview.setAdapter(uploadImgAdapter);
                                break;
                        }
                        imgUrls.clear();
                        isDelete = true;
                        //清空项目数据
                        buildingFromBeans.clear();
                        tvCommit.setVisibility(View.VISIBLE);
                        photo();
                    }
                });
                break;

            case R.id.tv_commit:
                // Checks run in this order: customer, then type-specific fields, then remark,
                // files and buildings. The first failure shows a toast and stops. With type still
                // 0, remark keeps its previous value.
                if (clientId == 0) {
                    ToastUtils.showShort("请选择客户来源");
                    return;
                }

                if (type == 1) {
                    remark = intention_edtRemake.getText().toString().trim();
                    intentPrice = intention_edtPrice.getText().toString().trim();
                    needArea = intention_edtarea.getText().toString().trim();

                    if (TextUtils.isEmpty(intentPrice)) {
                        ToastUtils.showShort("请填写意向价格");
                        return;
                    }

                    if (TextUtils.isEmpty(needArea)) {
                        ToastUtils.showShort("请填写需求面积");
                        return;
                    }

                } else if (type == 2) {
                    remark = sure_edtRemake.getText().toString().trim();
                }
                if (TextUtils.isEmpty(remark)) {
                    ToastUtils.showShort("请填写备注");
                    return;
                }

                // Joins the relative keys with commas and cuts the trailing comma. For example,
                // keys a and b give "a,b". With no images, s is empty and files is cleared.
                StringBuilder builder = new StringBuilder();
                for (UpLoadBean bean : imgUrls) {
                    builder.append(bean.getHalfurl());
                    builder.append(",");
                }
                String s = builder.toString();
                if (s.length() > 1) {
                    files = s.substring(0, s.length() - 1);
                } else {
                    files = null;
                }
                if (TextUtils.isEmpty(files)) {
                    ToastUtils.showShort("请上传文件");
                    return;
                }

                if (buildingFromBeans.size() == 0) {
                    ToastUtils.showShort("请选择房源信息");
                    return;
                }

                // Sent as a JSON array built from the selected BuildingFromBean list.
                building_ids = new Gson().toJson(buildingFromBeans);

                Log.e("==onmClick==", imgUrls.size() + "");
                create();
                break;
        }

    }

    private void create() {
        showProgressDialog("正在创建...", true);

        Log.e("==commit==", building_ids + "==" + files + "==" + type + "==" + yajin + "==" + remark + "==" + signArea + "==" + singlePrice + "==" + monthPrice + "==" + yearPrice + "==" + intentPrice);
    }


    /**
     * Adds the add-image tile at header index 0; tapping it opens the picker.
     */
    private void photo() {

        head = LayoutInflater.from(this).inflate(R.layout.head_upload_img, uploadImgAdapter.getHeaderLayout(), false);

        uploadImgAdapter.setHeaderViewAsFlow(true);
        uploadImgAdapter.addHeaderView(head, 0);
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });

        uploadImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_delete) {
                    // The bean is read before remove(), because position no longer points at it
                    // afterwards.
                    UpLoadBean bean = uploadImgAdapter.getData().get(position);

                    uploadImgAdapter.remove(position);
                    imgUrls.remove(bean);

                    isShow(false);
                    isDelete = true;
                    // Puts the add tile back if reaching six images had removed it.
                    if (uploadImgAdapter.getHeaderLayoutCount() == 0) {
                        uploadImgAdapter.addHeaderView(head);
                    }

                } else if (view.getId() == R.id.img_file) {

                    Intent intent = new Intent(SendApprovalActivity.this, LookBigImageActivity.class);
                    intent.putExtra("url", uploadImgAdapter.getData().get(position).getUrl());
                    // The shared element name "img" must match the transition name on the target
                    // view for the animation to pair up.
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(SendApprovalActivity.this, view, "img").toBundle());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every RESULT_OK carrying data is treated as a client pick, whatever the requestCode.
        // Setting bean to null leaves clientsBean as the only source for the agent fields.
        if (resultCode == RESULT_OK) {

            if (data != null) {
                clientsBean = (CustomerManagerBean.DataBean.ClientsBean) data.getSerializableExtra("clientBean");
                Log.e("==onActivityResult==", clientsBean.toString());
                bean = null;
                tvName.setText(clientsBean.getClient_name());
                clientId = clientsBean.getId();

                //加载渠道信息
                ll_agent.setVisibility(View.VISIBLE);
                sure_tvAgent.setText(clientsBean.getChannel_name());
                sure_tvAgentCompany.setText(clientsBean.getChannel_company_name());
                sure_tvAgentPhone.setText(clientsBean.getChannel_phone());
            }
        }
    }

    /**
     * OK passes the wheel position to the listener and then dismisses; cancel dismisses without
     * calling the listener.
     */
    private void showChoose(List<String> list, int checkedPosition, final onSureClickListener listener) {
        final BottomDialog bottomDialog = new BottomDialog(this, R.style.Theme_Design_BottomSheetDialog);

        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);

        final WheelView wheel_view = inflate.findViewById(R.id.wheel_view);
        wheel_view.setItems(list, checkedPosition);

        TextView tv_ok = inflate.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedPosition = wheel_view.getSelectedPosition();
                listener.onClick(selectedPosition);
                bottomDialog.dismiss();
            }
        });
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(inflate);

        bottomDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose_project://选择项目

                tag = (int) v.getTag();
                break;
            // Either form's rl_delete flips the icons on the current shared adapter.
            case R.id.rl_delete: //切换删除按钮显示
                if (isDelete) {
                    //显示
                    isShow(true);
                    isDelete = false;
                } else {
                    isShow(false);
                    isDelete = true;

                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}

/*
 * Shows the detail screen for one post. onCreate binds the views and hides the delete control, the
 * buyer list and the count row for user type 2. initView then sets up the two RecyclerView
 * adapters and the delete confirmation dialog, and initData posts user_id, user_type and post_id
 * to Urls.findDetail. A status 200 reply fills the text views, the header image and both adapters
 * from MyDetailsBean. Tapping a buyer opens ChatActivityNew, with a payment check for user types 1
 * and 2; tapping an image opens PhotoActivty. Confirming delete calls Urls.listdelete, returns
 * result code 111 and finishes.
 */
package com.caltedor.myapplication.ui.me.workmessage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.huanxinchat.ChatActivityNew;
import com.caltedor.myapplication.ui.home.activity.PhotoActivty;
import com.caltedor.myapplication.ui.me.workmessage.adapter.MyDetailsIMAdapter;
import com.caltedor.myapplication.ui.me.workmessage.adapter.MyDetailsImgAdapter;
import com.caltedor.myapplication.ui.me.workmessage.bean.MyDetailsBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 详情页
 * */
public class MyDetailsKActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.find_finsh)
    LinearLayout findFinsh;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.tl_title)
    RelativeLayout tlTitle;
    @BindView(R.id.tv_xm)
    TextView tvXm;
    @BindView(R.id.img_Marketing)
    ImageView imgMarketing;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_Gallery)
    TextView tvGallery;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.vr_gone)
    RelativeLayout vrGone;
    @BindView(R.id.rv_timeIm)
    RecyclerView rvTimeIm;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_geshu)
    TextView tvGeshu;
    @BindView(R.id.rl_geshu)
    RelativeLayout rlGeshu;

    /**
     * Starts out backed by list; initData swaps in the response's image list, and the image click
     * handler reads it back through getData().
     */
    private MyDetailsImgAdapter imgAdapter;
    /**
     * Starts out backed by listIm and is refilled with the response's client users; the chat click
     * handler reads the row from getData().
     */
    private MyDetailsIMAdapter imAdapter;
    /**
     * Built once in initView and kept, so each delete tap can create a fresh dialog from it.
     */
    private AlertDialog.Builder dialog ;

    private List<String> list=new ArrayList<>();
    private List<MyDetailsBean.DataBean.ClientUserBean> listIm = new ArrayList<>();
    /**
     * Set from the launching intent in initData and reused by the delete request, so both requests
     * name the same post; it is 0 when the extra is absent.
     */
    private int post_id;
    /**
     * Static and set to 2 only after a successful delete; nothing in this class resets it.
     */
    public static int delete_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this,R.color.white);//设置状态栏颜色
        StatusBarUtil.StatusBarLightMode(this);//状态栏浅色模式
        setContentView(R.layout.activity_my_details_k);
        ButterKnife.bind(this);
        // The response handler later sets rlGeshu again from the client list size without checking
        // the user type, so only the delete control and buyer list stay hidden for type 2.
        if (MyMethodUtils.getUserType()==2){
            tvDelete.setVisibility(View.GONE);//用户类型为2时隐藏删除
            rvTimeIm.setVisibility(View.GONE);//用户类型为2时隐藏买家列表
            rlGeshu.setVisibility(View.GONE);
        }
        // initView must run first because the detail response callback writes into imgAdapter and
        // imAdapter, which initView creates.
        initView();
        initData();
    }

    private void initData() {
        if (this.getIntent()!=null){
            post_id = this.getIntent().getExtras().getInt("post_id",0);
            // Tagged with this activity so onDestroy can cancel the pending request.
            OkGo.<String>post(Urls.findDetail)
                    .tag(this)
                    .params("user_id",MyMethodUtils.getUserId())
                    .params("user_type",MyMethodUtils.getUserType())
                    .params("post_id",post_id)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                JSONObject js = new JSONObject(response.body());
                                // Any other status leaves the screen empty and shows nothing to
                                // the user; a body that is not valid JSON lands in the catch
                                // block.
                                if (js.getInt("status")==200){
                                    MyDetailsBean detailsBean = GsonUtil.getGson().fromJson(response.body(),MyDetailsBean.class);
                                    MyDetailsBean.DataBean dataBean=detailsBean.getData();
                                    MyDetailsBean.DataBean.BuildingInfoBean buildingInfo = dataBean.getBuilding_info();
                                    // A missing area unit hides the vrGone row; tvState is still
                                    // given the null value below.
                                    if (dataBean.getBuilding_info().getAreaUnit()==null){
                                        vrGone.setVisibility(View.GONE);
                                        MyLog.e("测试+++++++++"+buildingInfo.getAreaUnit());
                                    }
                                    tvXm.setText(buildingInfo.getName());
                                    Glide.with(MyDetailsKActivity.this).load(MyMethodUtils.getImageUrl(buildingInfo.getThumb_img())).into(imgMarketing);
                                    tvArea.setText(buildingInfo.getStation_landmark());
                                    tvPrice.setText(buildingInfo.getRentUnit());
                                    tvGallery.setText(buildingInfo.getStation_distance());
                                    tvState.setText(buildingInfo.getAreaUnit());
                                    tvContent.setText("         "+dataBean.getContent());
                                    // Concatenating with "" makes this a CharSequence, because
                                    // setText(int) would treat the count as a string resource id.
                                    tvGeshu.setText(""+dataBean.getView_count());
                                    List<String> images = dataBean.getImages();
                                 // 跟进人头像
                                    if (dataBean.getClient_user().size()>0){
                                        rlGeshu.setVisibility(View.VISIBLE);
                                    }else {
                                        rlGeshu.setVisibility(View.GONE);
                                    }

                                    list.addAll(images);
                                    // setNewData replaces the adapter's data with the response
                                    // list, so the list field only keeps a copy of the entries.
                                    imgAdapter.setNewData(images);//图片列表
                                    imgAdapter.loadMoreComplete();
                                    listIm.addAll(dataBean.getClient_user());
                                    // Same pattern as the images: listIm keeps a copy and the
                                    // adapter shows the response's client list.
                                    imAdapter.setNewData(dataBean.getClient_user());//跟进买家列表
                                    imAdapter.loadMoreComplete();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }


    private void initView() {
        // Lays the images out in a grid three columns wide.
        rvImg.setLayoutManager(new GridLayoutManager(this,3));//三列
        imgAdapter=new MyDetailsImgAdapter(list);
        rvImg.setAdapter(imgAdapter);

        rvTimeIm.setLayoutManager(new LinearLayoutManager(this));
        imAdapter=new MyDetailsIMAdapter(listIm);
        rvTimeIm.setNestedScrollingEnabled(false);//去下滑
        rvTimeIm.setAdapter(imAdapter);
        imAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes into the adapter's current list, which is the client list from
                // the last response.
                List<MyDetailsBean.DataBean.ClientUserBean> data = imAdapter.getData();
                    if (imAdapter.getData()!=null){
                        int hx_id = data.get(position).getHx_id();
                        String true_name = data.get(position).getTrue_name();
                        MyLog.e("是否穿了过去"+hx_id+":::"+true_name);
                        Intent intent=new Intent(MyDetailsKActivity.this,ChatActivityNew.class);
                        // hx_id is an int and is passed as a String extra by concatenation.
                        intent.putExtra("userId",""+hx_id);
                        intent.putExtra("name",true_name);
                        // User types 1 and 2 reach the chat only when MyMethodUtils.isPay calls
                        // success(); if it never does, the chat does not open. Every other type
                        // opens the chat at once.
                        if (MyMethodUtils.getUserType()==1||MyMethodUtils.getUserType()==2){
                            MyMethodUtils.isPay(MyDetailsKActivity.this, MyMethodUtils.getUserId()+"", hx_id+"", MyMethodUtils.getUserType()+"", new MyMethodUtils.IsPayListenner() {
                                @Override
                                public void success() {
                                    startActivity(intent);
                                }
                            });//是否付费
                        }else {
                            startActivity(intent);
                        }

                    }

            }
        });
        imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {//展示详情商铺图片
                    Intent intent=new Intent(MyApplication.getContext(), PhotoActivty.class);
                    // The whole image list is passed, not only the tapped one. The cast needs the
                    // runtime list to implement Serializable, as ArrayList does.
                    intent.putExtra("img", (Serializable) imgAdapter.getData());
                    // 从 Application 上下文启动需要新任务标志
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getContext().startActivity(intent);
            }
        });
        rlDelete.setOnClickListener(this);
        findFinsh.setOnClickListener(this);
        // The negative button has no listener, so "取消" only closes the dialog.
        dialog = new AlertDialog.Builder(this).setTitle("删除框").setMessage("是否删除此条数据").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sends the same user_id, post_id and user_type as the detail request, but as a
                // GET and without the activity tag.
                OkGo.<String>get(Urls.listdelete)
                        .params("user_id",MyMethodUtils.getUserId())
                        .params("post_id",post_id)
                        .params("user_type",MyMethodUtils.getUserType())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    JSONObject js = new JSONObject(response.body());
                                    int status = js.getInt("status");
                                    String msg = js.getString("msg");
                                    if (status==200){
                                        dialogDismiss();
                                        Intent intent = getIntent();
                                        // Result code 111 with the original intent tells the
                                        // caller that the post was removed.
                                        setResult(111,intent);
                                        Toast.makeText(MyDetailsKActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
                                        delete_id=2;
                                        finish();
                                    }else{
                                        // A non-200 status shows the server's msg and leaves the
                                        // screen open, so the user can try again.
                                        Toast.makeText(MyDetailsKActivity.this,msg,Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        }).setNegativeButton("取消",null);
    }


    @Override
    public void onClick(View v) {
        // Only rlDelete and findFinsh register this listener, so these two ids are the only cases.
        switch (v.getId()){
            case R.id.find_finsh:
                finish();
                break;
            case R.id.rl_delete:
                // create() builds a new dialog from the shared builder on every tap.
                dialog.create().show();//创建一个对话框，并显示

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super drops the pending detail callback, so it does not write into
        // views of a destroyed activity; only requests carrying this tag are affected.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}

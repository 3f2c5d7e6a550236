/*
 * Shows the details of one of the user's own posts, read from the serializable "body" extra.
 * onCreate sets up the status bar, inflates the layout and binds the views, and only then calls
 * initView, because initView writes into those bound fields. initView fills in the building block,
 * the text, a three-column image grid and the list of users who viewed the post. Tapping a user
 * logs a request and opens a chat, with a payment check for user types 1 and 2. The delete button
 * opens a confirmation dialog that sends the delete request and, on status 200, returns result
 * code 111 and finishes.
 */
package com.caltedor.myapplication.huanxinchat;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.caltedor.myapplication.huanxinchat.adapter.MyDetailsAdapter;
import com.caltedor.myapplication.huanxinchat.bean.MyImageAdapter;
import com.caltedor.myapplication.huanxinchat.bean.NeedDetailBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.photoshow.PhotoSimpleActivty;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 需求 我的帖子 详情
 */
public class MyDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.find_finsh)
    LinearLayout findFinsh;
    @BindView(R.id.rv_delete)
    RelativeLayout rvDelete;
    @BindView(R.id.rv_timeIm)
    RecyclerView rvTimeIm;
    //标题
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
    @BindView(R.id.tv_body)
    TextView tvBody;
    /**
     * Built once in initView and shown by the delete button; its confirm button sends the delete
     * request.
     */
    private AlertDialog.Builder dialog1;
    @BindView(R.id.vr_gone)
    RelativeLayout vrGone;
    @BindView(R.id.tv_geshu)
    TextView tvGeshu;
    @BindView(R.id.rl_view_geshu)
    RelativeLayout rlViewGeshu;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;

    /**
     * The post shown here, or null when the extra is missing; in that case initView fills no
     * content and sets up only the back and delete handlers.
     */
    private NeedDetailBean.DataBean body;
    /**
     * Public and static, so it outlives this activity and any class can read it; it is set to 2
     * only after a successful delete.
     */
    public static int post_id = 0;
    @BindView(R.id.tl_title)
    RelativeLayout tlTitle;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_my_details);
        ButterKnife.bind(this);
        // getSerializableExtra returns null when no "body" extra was passed.
        body = (NeedDetailBean.DataBean) getIntent().getSerializableExtra("body");
        initView();
    }

    private void initView() {

        if (body != null) {
            NeedDetailBean.DataBean.BuildingInfoBean building_info = body.getBuilding_info();
            // The block is shown only when both the building info and its area unit are non-null,
            // for example null info or a null unit both hide it.
            if (body.getBuilding_info() != null) {
                if (building_info.getAreaUnit() != null) {
                    vrGone.setVisibility(View.VISIBLE);
                } else {
                    vrGone.setVisibility(View.GONE);
                }
            } else {
                vrGone.setVisibility(View.GONE);
            }
            // With no building info, these views keep whatever the layout gives them.
            if (building_info != null) {
                tvXm.setText(building_info.getName());
                Glide.with(this)
                        .load(MyMethodUtils.getImageUrl(building_info.getThumb_img()))
                        .into(imgMarketing);
                tvArea.setText(building_info.getStation_landmark());
                tvGallery.setText(building_info.getStation_distance());
                tvPrice.setText(building_info.getRentUnit());
                tvState.setText(building_info.getAreaUnit());
            }
            // The nine leading spaces indent the first line of the post text.
            tvBody.setText("         " + body.getContent());

            //网格布局
            rvImg.setLayoutManager(new GridLayoutManager(this, 3));
            final List<String> images = body.getImages();
            MyImageAdapter adapter = new MyImageAdapter(images);
            adapter.setNewData(images);
            rvImg.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            rvTimeIm.setLayoutManager(new LinearLayoutManager(this));
            final List<NeedDetailBean.DataBean.ClientUserBean> client_user = body.getClient_user();
            // The view count is shown with one leading space, for example a count of 5 shows as "
            // 5".
            tvGeshu.setText(" " + body.getView_count());
            final MyDetailsAdapter adapter1 = new MyDetailsAdapter(client_user);
            adapter1.notifyDataSetChanged();
            // With nested scrolling off, the list moves with its scrolling parent instead of
            // scrolling by itself.
            rvTimeIm.setNestedScrollingEnabled(false);
            rvTimeIm.setAdapter(adapter1);
            // The view-count row appears only when at least one user is in the list.
            if (body.getClient_user().size() > 0) {
                rlViewGeshu.setVisibility(View.VISIBLE);
            } else {
                rlViewGeshu.setVisibility(View.GONE);
            }
            //聊天点击
            adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The POST response is ignored, so the chat opens whatever the outcome of this
                    // request.
                    OkGo.<String>post(Urls.pohon)
                            .params("user_id", MyMethodUtils.getUserId())
                            .params("user_type", 3)
                            .params("post_id", body.getId())
                            .params("building_id", "")
                            .params("type", 2)
                            .params("source", "app")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {

                                }
                            });
                    final Intent intent = new Intent(MyDetailsActivity.this, ChatActivityNew.class);
                    intent.putExtra("name", client_user.get(position).getTrue_name());
                    // The chat id is turned into a string by concatenating it with an empty
                    // string.
                    intent.putExtra("userId", client_user.get(position).getHx_id() + "");
                    // For user types 1 and 2 the chat opens only when isPay calls success; for any
                    // other type it opens at once.
                    if (MyMethodUtils.getUserType() == 1 || MyMethodUtils.getUserType() == 2) {
                        MyMethodUtils.isPay(MyDetailsActivity.this, MyMethodUtils.getUserId() + "", client_user.get(position).getHx_id() + "", "3", new MyMethodUtils.IsPayListenner() {
                            @Override
                            public void success() {
                                startActivity(intent);
                            }

                        });
                    } else {
                        startActivity(intent);
                    }

                }
            });

            //图片点击
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The whole image list is passed to the viewer, and the tapped position is not
                    // used.
                    List<String> images = body.getImages();
                    Intent intent = new Intent(MyApplication.getContext(), PhotoSimpleActivty.class);
                    intent.putExtra("img", (Serializable) images);
                    // The activity is started from the application context, and Android needs
                    // FLAG_ACTIVITY_NEW_TASK when starting from a context that is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getContext().startActivity(intent);

                }
            });
        }
        // These two handlers are set even when body is null.
        findFinsh.setOnClickListener(this);
        rvDelete.setOnClickListener(this);
        dialog1 = new AlertDialog.Builder(this)
                .setTitle("删除框")
                .setMessage("是否要删除此条内容~~~")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgressDialog("正在删除数据.....", false);
                        // The delete request sends the user id, the post id and the post type as
                        // query parameters.
                        OkGo.<String>get(Urls.Mydelete)
                                .params("user_id", MyMethodUtils.getUserId())
                                .params("post_id", body.getId())
                                .params("type", body.getType())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body());
                                            int status = jsonObject.getInt("status");
                                            // msg is read before status is checked, so a body with
                                            // no "msg" key goes to the catch branch even when the
                                            // status is 200.
                                            String msg = jsonObject.getString("msg");
                                            if (status == 200) {
                                                dialogDismiss();
                                                Toast.makeText(MyDetailsActivity.this, "删除成功....", Toast.LENGTH_SHORT).show();
                                                Intent intent = getIntent();
                                                // The caller receives result code 111 together with
                                                // the intent that started this screen.
                                                setResult(111, intent);
                                                post_id = 2;
                                                finish();
                                            } else {
                                                // Any status other than 200 closes the progress
                                                // dialog and shows the server's message.
                                                dialogDismiss();
                                                Toast.makeText(MyDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (JSONException e) {
                                            // A body that is not valid JSON closes the progress
                                            // dialog, is logged and is reported as a failure.
                                            dialogDismiss();
                                            e.printStackTrace();
                                            Toast.makeText(MyDetailsActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                                        }


                                    }

                                    // On a network error only the progress dialog closes, and no
                                    // message is shown.
                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        dialogDismiss();
                                    }
                                });

                    }
                });
    }


    @Override
    public void onClick(View view) {
        // Only the back view and the delete view have this listener; any other id is ignored.
        switch (view.getId()) {
            case R.id.find_finsh:
                finish();
                break;
            case R.id.rv_delete:
                dialog1.show();
                break;
            default:
                break;
        }

    }
}

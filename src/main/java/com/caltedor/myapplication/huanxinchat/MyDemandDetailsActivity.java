/*
 * Shows one of the user's own rent or purchase requests and lets the user contact its viewers or
 * delete it. The request arrives as a NeedDetailBean.DataBean under the body extra. initView then
 * sets the title by need_type, fills region, area, budget and text, and lists client_user through
 * MyDetailsAdapter. Tapping a child view in that list posts a contact record and opens
 * ChatActivityNew, behind a payment check for user types 1 and 2. A confirmed delete that gets
 * status 200 returns result code 111 and sets the static post_id to 2 before finishing.
 */
package com.caltedor.myapplication.huanxinchat;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.huanxinchat.adapter.MyDetailsAdapter;
import com.caltedor.myapplication.huanxinchat.bean.NeedDetailBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的求租详情
 *
 */
public class MyDemandDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Starts at 0 and is set to 2 only after a successful delete; nothing in this class resets it.
     */
    public static int post_id = 0;
    @BindView(R.id.find_finsh)
    LinearLayout findFinsh;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.rl_region)
    RelativeLayout rlRegion;
    @BindView(R.id.rl_gonearea)
    RelativeLayout rlGonearea;
    @BindView(R.id.ed_area)
    TextView edArea;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.ed_budget)
    TextView edBudget;
    @BindView(R.id.rl_type2)
    RelativeLayout rlType2;
    @BindView(R.id.vv_fenge)
    View vvFenge;
    @BindView(R.id.tv_body)
    TextView tvBody;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.rv_timeIm)
    RecyclerView rvTimeIm;
    @BindView(R.id.rl_view_geshu)
    RelativeLayout rlViewGeshu;
    @BindView(R.id.rv_delete)
    RelativeLayout rvDelete;
    /**
     * The request shown here, read from the intent in onCreate. When it is null, initView sets up
     * only the dialog and the click listeners.
     */
    private NeedDetailBean.DataBean body;
    /**
     * Built once in initView and shown on each tap of rv_delete.
     */
    private AlertDialog.Builder dialog;
    @BindView(R.id.tv_geshu)
    TextView tvGeshu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_my_demand_details);
        ButterKnife.bind(this);
        // Must be read before initView, which takes every displayed value from it.
        body = (NeedDetailBean.DataBean) this.getIntent().getSerializableExtra("body");
        initView();

    }

    private void initView() {
        if (body != null) {
            int need_type = body.getNeed_type();
            // need_type values 1 to 4 each choose a title, and any other value leaves tvTitle
            // unchanged.
            if (need_type == 3) {
                tvTitle.setText("求租工位");
            } else if (need_type == 2) {
                tvTitle.setText("求租办公室");
            } else if (need_type == 4) {
                tvTitle.setText("求购写字楼");
            } else if (need_type == 1) {
                tvTitle.setText("求租写字楼");
            }

            tvRegion.setText(body.getDistrict_landmark());
            // An area_show of 0 hides the area row, and any other value shows it with need_area.
            if (body.getUnit().getArea_show() == 0) {
                rlGonearea.setVisibility(View.GONE);
            } else {
                rlGonearea.setVisibility(View.VISIBLE);
                edArea.setText(body.getUnit().getNeed_area());
            }

            edBudget.setText(body.getUnit().getNeed_price());
            tvBody.setText(body.getContent());
            List<NeedDetailBean.DataBean.ClientUserBean> client_user = body.getClient_user();
            tvGeshu.setText(" " + body.getView_count());
            // client_user is assumed non-null here, and an empty list hides the viewers block.
            if (client_user.size() > 0) {
                rlViewGeshu.setVisibility(View.VISIBLE);
                rvTimeIm.setLayoutManager(new LinearLayoutManager(this));
                MyDetailsAdapter adapter = new MyDetailsAdapter(client_user);
                adapter.notifyDataSetChanged();
                // Nested scrolling is turned off so this list scrolls with its parent instead of
                // on its own.
                rvTimeIm.setNestedScrollingEnabled(false);
                rvTimeIm.setAdapter(adapter);

                // Clicks on child views registered by MyDetailsAdapter arrive here, and position
                // indexes client_user.
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Records the contact with fixed user_type 3, type 2 and an empty
                        // building_id. The reply is ignored, and the chat opens without waiting
                        // for it.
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
                        Intent intent = new Intent(MyDemandDetailsActivity.this, ChatActivityNew.class);
                        intent.putExtra("name", client_user.get(position).getTrue_name());
                        // hx_id is turned into text by concatenation, so a null id becomes the
                        // string null.
                        intent.putExtra("userId", "" + client_user.get(position).getHx_id());
                        // User types 1 and 2 open the chat only when isPay's listener calls
                        // success, and every other type opens it at once.
                        if (MyMethodUtils.getUserType() == 1 || MyMethodUtils.getUserType() == 2) {
                            // The intent is captured from the enclosing handler so that success
                            // can start it later.
                            MyMethodUtils.isPay(MyDemandDetailsActivity.this, MyMethodUtils.getUserId() + "", "" + client_user.get(position).getHx_id(), "3", new MyMethodUtils.IsPayListenner() {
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
            } else {
                rlViewGeshu.setVisibility(View.GONE);
            }
        }
        // The confirm action reads body's id and type to build the delete request.
        dialog = new AlertDialog.Builder(MyDemandDetailsActivity.this)
                .setTitle("删除框")
                .setMessage("是否要删除此条内容~~~")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The progress dialog is dismissed on every outcome below: status 200, any
                        // other status, unparseable JSON and onError.
                        showProgressDialog("正在删除数据.....", false);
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
                                            String msg = jsonObject.getString("msg");
                                            // Only status 200 counts as deleted; any other status
                                            // shows the server's msg instead.
                                            if (status == 200) {
                                                dialogDismiss();
                                                Toast.makeText(MyDemandDetailsActivity.this, "删除成功....", Toast.LENGTH_SHORT).show();
                                                Intent intent = MyDemandDetailsActivity.this.getIntent();
                                                // Result code 111 is returned with the launching
                                                // intent as its data.
                                                MyDemandDetailsActivity.this.setResult(111, intent);
                                                post_id = 2;
                                                finish();
                                            } else {
                                                dialogDismiss();
                                                Toast.makeText(MyDemandDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                                            }

                                        } catch (JSONException e) {
                                            // An unparseable reply is logged and reported as a
                                            // failure, and the screen stays open.
                                            e.printStackTrace();
                                            dialogDismiss();
                                            Toast.makeText(MyDemandDetailsActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        // A failed request only closes the progress dialog and
                                        // shows no message.
                                        super.onError(response);
                                        dialogDismiss();
                                    }
                                });
                    }
                });

        // These are set outside the null check on body, so back and the delete dialog respond even
        // when no request was loaded.
        findFinsh.setOnClickListener(this);
        rvDelete.setOnClickListener(this);
    }

    /**
     *   点击事件
     * */
    @Override
    public void onClick(View v) {
        // Handles the two views registered above; any other id does nothing.
        switch (v.getId()){
            case R.id.find_finsh:
                finish();
                break;
            case R.id.rv_delete:
                dialog.show();
                break;
        }
    }
}

/*
 * Shows a clue's track record. On creation it posts the id and client extras to the track-detail
 * endpoint, fills the header (avatar, name, company, type) from the user part of the reply, and
 * appends the reply's records to the list behind the RecyclerView adapter. Tapping a child view of
 * a row opens one of two detail screens, chosen by the goPage value stored from that reply, and
 * passes on the clue id, the tapped record id and this screen's own extras. The network callback
 * writes the clue detail bean, goPage and the list, and the click handler reads them. A 110 code
 * from a child screen closes this one with result 120.
 */
package com.caltedor.myapplication.clue.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.clue.adapter.ClueDeleteAdapter3;
import com.caltedor.myapplication.clue.bean.ClueDetailBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClueDeleteActivity3 extends AppCompatActivity {

    @BindView(R.id.commpay)
    TextView commpay;
    @BindView(R.id.ll_finshi)
    LinearLayout llFinshi;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Created in initView over the same list instance, so rows appear by adding to list and then
     * notifying this adapter.
     */
    private ClueDeleteAdapter3 adapter3;
    /**
     * Grows only through addAll in the success callback and is never cleared, so each status-200
     * reply appends its records.
     */
    private List<ClueDetailBean.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * The "id" extra, sent as the request's id parameter and forwarded unchanged as "id" to either
     * detail screen.
     */
    private String idList;
    private String client;
    /**
     * The "gone" extra, 0 when absent; it is only forwarded to the detail screens.
     */
    private int gone;
    /**
     * Null until a status-200 reply is parsed. The click handler dereferences it, which works
     * because rows only exist after that same reply has filled the list.
     */
    private ClueDetailBean clueDetailBean;
    /**
     * Set from the reply: 1 opens ClueDetailsTwoActivity and 2 opens ClueDeleteActivity. Any other
     * value, including the default 0, makes row clicks do nothing.
     */
    private int goPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_clue_delete3);
        // Binding must follow setContentView so the view fields are filled before initView or the
        // response callback use them.
        ButterKnife.bind(this);
        // Missing extras leave idList and client null and gone at 0, and initData still runs with
        // those values.
        if (getIntent() != null) {
            idList = getIntent().getStringExtra("id");
            client = getIntent().getStringExtra("client");
            gone = getIntent().getIntExtra("gone", 0);
        }
        // execute is asynchronous, so the callback that uses adapter3 runs after initView below
        // has assigned it; keep both calls together in onCreate.
        initData();
        initView();
    }

    private void initData() {

        // tag(this) ties the request to this activity so onDestroy can cancel it by that tag.
        OkGo
                .<String>post(Urls.TrackDetail)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ",brand=" + Build.BRAND + ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ",deviceId=" + SystemUtils.getDeviceID() + ",device=Android,model=" + SystemUtils.getSystemModel() + ",osVersion=" + SystemUtils.getSystemVersion() + ",language=" + SystemUtils.getSystemLanguage())
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("id", idList)
                .params("client", client)
                .tag(this)
                .execute(new StringCallback() {
                    // Reads status through a plain JSONObject first; only on 200 is the same body
                    // parsed again with Gson into the full bean.
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                clueDetailBean = GsonUtil.getGson().fromJson(response.body(), ClueDetailBean.class);
                                // Stored so later row clicks know which detail screen to open.
                                goPage = clueDetailBean.getData().getGoPage();
                                List<ClueDetailBean.DataBeanX.DataBean> data1 = clueDetailBean.getData().getData();
                                ClueDetailBean.DataBeanX.UserBean data = clueDetailBean.getData().getUser();
                                // Shows the touxiang drawable if the avatar fails to load.
                                Glide.with(ClueDeleteActivity3.this).load(MyMethodUtils.getImageUrl(data.getHead_img())).error(R.drawable.touxiang).into(imgHead);
                                name.setText(data.getShow_name());
                                commpay.setText(data.getCompany_name());
                                type.setText(data.getType_name());
                                // Appends the records to the adapter's list, then redraws every
                                // row.
                                list.addAll(data1);
                                adapter3.notifyDataSetChanged();
                            } else if (status == 1000 || status == 1001) {
                                // These statuses send the user back to the main screen
                                startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            } else {
                                // Any other status only shows the server's msg text and leaves the
                                // list empty.
                                Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            // A body that is not JSON, or lacks status or msg, only prints the
                            // trace and shows the user nothing.
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initView() {
        adapter3 = new ClueDeleteAdapter3(ClueDeleteActivity3.this, list);
        rvList.setAdapter(adapter3);
        rvList.setLayoutManager(new LinearLayoutManager(ClueDeleteActivity3.this));
        // Fires for clicks on child views inside a row, not on the row as a whole.
        adapter3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<ClueDetailBean.DataBeanX.DataBean> data = adapter3.getData();
                // Clue id and conversion status come from the whole reply and are the same for
                // every row; only id1 depends on the tapped position.
                int id = clueDetailBean.getData().getId();
                int conversion_status = clueDetailBean.getData().getConversion_status();
                int id1 = data.get(position).getId();

                // goPage from the server decides which detail screen opens
                if (goPage == 1) {
                    Intent intent = new Intent(ClueDeleteActivity3.this, ClueDetailsTwoActivity.class);
                    // Ids become strings by concatenation, so clue id 42 is sent as "42";
                    // conversion_status and gone stay int extras.
                    intent.putExtra("clue_id", "" + id);
                    intent.putExtra("record_id", "" + id1);
                    intent.putExtra("id", idList);
                    intent.putExtra("client", client);
                    intent.putExtra("gone", gone);
                    intent.putExtra("conversion_status", conversion_status);
                    // Sent with request code 0; whatever the child returns arrives in
                    // onActivityResult.
                    startActivityForResult(intent, 0);
                } else if (goPage == 2) {
                    Intent intent = new Intent(ClueDeleteActivity3.this, ClueDeleteActivity.class);
                    intent.putExtra("clue_id", "" + id);
                    intent.putExtra("record_id", "" + id1);
                    intent.putExtra("id", idList);
                    intent.putExtra("client", client);
                    intent.putExtra("gone", gone);
                    intent.putExtra("conversion_status", conversion_status);
                    startActivityForResult(intent, 0);
                }

            }
        });

        llFinshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A child screen reporting 110 closes this screen too, passing 120 up
        if (requestCode == 110 || resultCode == 110) {
            // getIntent is the intent that started this screen, so the caller gets its original
            // extras back along with code 120.
            Intent intent = getIntent();
            setResult(120, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any request still pending under this tag so its callback does not update views
        // after destruction.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}

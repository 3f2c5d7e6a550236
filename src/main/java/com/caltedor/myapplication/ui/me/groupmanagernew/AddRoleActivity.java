/*
 * Lets the user create a role or edit an existing one and choose its permissions. Intent extras
 * choose the mode: index 1 edits the role given by role_id and fills in its name, while anything
 * else creates a new role. The permission list is loaded into one shared list that the adapter
 * shows, and tapping an item flips its ispay flag. The confirm button joins the ids of the flagged
 * items into a comma list and posts it to the create or edit endpoint. A confirmation dialog posts
 * the delete request. Each request closes the screen when the server replies with status 200.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.me.groupmanagernew.adapter.AddRoleAdapter;
import com.caltedor.myapplication.ui.me.groupmanagernew.ktbena.AddRoleBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddRoleActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.addrole_yes)
    TextView addroleYes;
    @BindView(R.id.img_back)
    LinearLayout imgBack;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.addrole_rv)
    RecyclerView addroleRv;
    private AddRoleAdapter addRoleAdapter;
    /**
     * This one instance is shared: the adapter is built over it, the load callback fills it, and
     * the click handlers read it by position.
     */
    private List<AddRoleBean.DataBean> list = new ArrayList<>();
    /**
     * 1 means edit mode, and any other value, such as the default 0, means create mode.
     */
    private int index = 0;
    /**
     * The text form of role_id1, sent to PowerList and DeleteRole. It stays "" until initView
     * reads the intent.
     */
    private String role_id = "";
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    @BindView(R.id.tv_titile)
    TextView tv_titile;
    /**
     * Built once in onCreate and shown only from the ll_delete click.
     */
    private Dialog dialog;
    /**
     * The role id from the intent, 0 when the extra is absent. initEdit posts it as an int.
     */
    private int role_id1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_role);
        ButterKnife.bind(this);
        // initView must run first, because it creates addRoleAdapter and sets role_id, and
        // initData's request and callback use both.
        initView();
        initData();
        // Only builds the confirmation dialog. The positive button posts DeleteRole with the user
        // id, user type and role_id, and the negative button just closes the dialog.
        dialog = new AlertDialog.Builder(this).setTitle("删除框")//设置对话框标题

                .setMessage("当前角色下的人员将会变更为：普通招商")//设置显示的内容

                .setPositiveButton("删除", new DialogInterface.OnClickListener() {//添加确定按钮

                    @Override

                    public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件

                        showProgressDialog("删除中....", true);

                        OkGo.<String>post(Urls.DeleteRole)

                                .params("user_id", MyMethodUtils.getUserId())

                                .params("user_type", MyMethodUtils.getUserType())

                                .params("role_id", role_id).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {

                                JSONObject json;
                                try {
                                    // The body must be JSON with an int status and a string msg.
                                    // Otherwise getInt or getString throws JSONException, which is
                                    // caught and only printed.
                                    json = new JSONObject(response.body());
                                    int status = json.getInt("status");
                                    String msg = json.getString("msg");
                                    // On 200, the progress dialog is closed and the screen
                                    // finishes. Any other status shows the server's msg and keeps
                                    // the screen open.
                                    if (status == 200) {
                                        dialogDismiss();
                                        finish();
                                        Toast.makeText(AddRoleActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                    } else {
                                        dialogDismiss();
                                        Toast.makeText(AddRoleActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                    }

                }).setNegativeButton("取消", null)//添加取消按钮

                .create();//在按键响应事件中显示此对话框
    }

    /**
     * Fetches the permission entries for role_id and sets each entry's ispay flag according to the
     * mode.
     */
    private void initData() {
        showProgressDialog("正在加载数据.....", true);

        OkGo.<String>post(Urls.PowerList).tag(this).params("role_id", role_id).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The progress dialog is closed before parsing, so it closes whatever the status
                // is.
                dialogDismiss();
                try {
                    JSONObject json = new JSONObject(response.body());
                    int status = json.getInt("status");
                    if (status == 200) {
                        // The body is parsed a second time, with Gson into AddRoleBean, to get the
                        // typed entries.
                        AddRoleBean addRoleBean = GsonUtil.getGson().fromJson(response.body(), AddRoleBean.class);
                        // Entries are appended to whatever the list already holds. The list starts
                        // empty.
                        list.addAll(addRoleBean.getData());
                        // In edit mode, an entry is preselected only when its server status is 1.
                        // For example, statuses 1, 0, 1 become checked, unchecked, checked. In
                        // create mode every entry starts unchecked.
                        if (index == 1) {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getStatus() == 1) {
                                    list.get(i).setIspay(true);
                                } else {
                                    list.get(i).setIspay(false);
                                }

                            }
                        } else {
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setIspay(false);

                            }
                        }
                        // The adapter already holds this same list, so setNewData mainly triggers
                        // a refresh.
                        addRoleAdapter.setNewData(list);
                        addRoleAdapter.loadMoreComplete();
                        addRoleAdapter.notifyDataSetChanged();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Wires the clicks, attaches the adapter to the shared list, and reads the mode and role from
     * the intent.
     */
    private void initView() {
        imgBack.setOnClickListener(this);
        addroleYes.setOnClickListener(this);
        ll_delete.setOnClickListener(this);
        addroleRv.setLayoutManager(new LinearLayoutManager(this));
        addRoleAdapter = new AddRoleAdapter(list);
        addroleRv.setAdapter(addRoleAdapter);
        if (getIntent() != null) {
            Intent intent = getIntent();
            String role_name = intent.getStringExtra("role_name");
            // getIntExtra falls back to 0, so a missing index means create mode and a missing
            // role_id gives role_id "0".
            index = intent.getIntExtra("index", 0);
            role_id1 = intent.getIntExtra("role_id", 0);
            // Turns the int into text. For example, 12 becomes "12".
            role_id = "" + role_id1;
            // Edit mode fills in the current name, changes the title and reveals the delete row.
            if (index == 1) {
                edName.setText(role_name);
                tv_titile.setText("权限配置");
                ll_delete.setVisibility(View.VISIBLE);
            }
        }

        // A child click flips the ispay flag of the entry at that position in the shared list.
        // notifyDataSetChanged then redraws every row so the new state shows.
        addRoleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddRoleBean.DataBean dataBean = list.get(position);
                if (dataBean.isIspay()) {
                    dataBean.setIspay(false);
                } else {
                    dataBean.setIspay(true);

                }
                addRoleAdapter.notifyDataSetChanged();

            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Shows the delete dialog built in onCreate. The request goes out only if the user
            // confirms.
            case R.id.ll_delete:
                MyLog.e("测试权限id" + role_id1);
                dialog.show();
                break;

            case R.id.addrole_yes:

                // Create mode. The name is read here, and the ids of flagged entries are joined in
                // list order.
                if (index == 0) {
                    showProgressDialog("创建角色中....", true);
                    StringBuffer stringBuffer = new StringBuffer();
                    String role_name = edName.getText().toString();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isIspay()) {
                            // A comma is added only when the buffer already holds an id, so it
                            // falls between ids. For example, flagged ids 3, 7 and 9 give "3,7,9",
                            // and no flagged ids give "".
                            if (stringBuffer.toString().length() > 0) {
                                stringBuffer.append(",");
                                stringBuffer.append(list.get(i).getId());
                            } else {
                                stringBuffer.append(list.get(i).getId());

                            }
                        }

                    }
                    // The create request carries the typed name and the id list but no role id.
                    initYes(role_name, stringBuffer.toString());

                } else {
                    StringBuffer stringBuffer = new StringBuffer();
                    showProgressDialog("编辑角色中.....", true);
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isIspay()) {
                            if (stringBuffer.toString().length() > 0) {
                                stringBuffer.append(",");
                                stringBuffer.append(list.get(i).getId());
                            } else {
                                stringBuffer.append(list.get(i).getId());

                            }
                        }
                    }
                    initEdit(role_id1, stringBuffer.toString());

                }
                break;
        }
    }

    /**
     * Posts the edited name and the permission id list s for the given role. On status 200 it
     * shows a toast and finishes, and otherwise it shows the server's msg.
     */
    private void initEdit(int role_id, String s) {
        MyLog.e("测试添加角色" + role_id + ":::" + s);
        OkGo.<String>post(Urls.PerMission)
                .params("user_id", MyMethodUtils.getUserId())
                .params("user_type", MyMethodUtils.getUserType())
                .params("role_id", role_id)
                .params("config_id", s)
                .params("role_name", edName.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject json;
                        try {
                            json = new JSONObject(response.body());
                            int status = json.getInt("status");
                            String msg = json.getString("msg");
                            if (status == 200) {
                                dialogDismiss();
                                Toast.makeText(AddRoleActivity.this, "编辑成功", Toast.LENGTH_SHORT).show();
                                finish();

                            } else {
                                dialogDismiss();
                                Toast.makeText(AddRoleActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Posts a new role with role_name and the permission id list s. It handles the reply the same
     * way as initEdit.
     */
    private void initYes(String role_name, String s) {
        MyLog.e("测试添加角色" + role_name + ":::" + s);
        OkGo.<String>post(Urls.adddingsroles)

                .params("user_id", MyMethodUtils.getUserId())

                .params("user_type", MyMethodUtils.getUserType())

                .params("role_name", role_name)

                .params("config_id", s)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject json;
                        try {
                            json = new JSONObject(response.body());
                            int status = json.getInt("status");
                            String msg = json.getString("msg");
                            if (status == 200) {
                                dialogDismiss();
                                Toast.makeText(AddRoleActivity.this, "创建成功", Toast.LENGTH_SHORT).show();
                                finish();

                            } else {
                                dialogDismiss();
                                Toast.makeText(AddRoleActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}

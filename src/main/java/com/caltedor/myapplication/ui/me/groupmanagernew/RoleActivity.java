/*
 * Shows the current user's roles in a list and reloads them from the server each time the screen
 * comes to the front. It opens AddRoleActivity with no extras for a new role, or with a role's
 * name, id and index 1 when a child view in that role's row is tapped. onCreate binds the views
 * and gives the adapter the shared list field. onResume empties that list and calls initData,
 * whose callback refills the list from the response and refreshes the adapter. The adapter and the
 * activity hold the same list instance.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.me.groupmanagernew.adapter.RoleAdapter;
import com.caltedor.myapplication.ui.me.groupmanagernew.ktbena.RoleBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RoleActivity extends BaseActivity implements View.OnClickListener  {

    @BindView(R.id.back_finshi)
    LinearLayout backFinshi;
    @BindView(R.id.ll_addrole)
    LinearLayout llAddrole;
    @BindView(R.id.rv_roleview)
    RecyclerView rvRoleview;
    /**
     * Shared with RoleAdapter, which is built on it in initView. onResume clears it and initData
     * appends to it.
     */
    private List<RoleBean.DataBean> list = new ArrayList<>();
    private RoleAdapter roleAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent with light-mode styling before the layout is set.
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_role);
        // Binding must come after setContentView, because it looks views up in the inflated
        // layout. It must come before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before the reload keeps roles from being listed twice when the user comes back
        // from AddRoleActivity. The adapter is notified so that it does not show rows from a list
        // that is now empty. roleAdapter is non-null here because onCreate runs initView before
        // the first onResume.
        if(list.size()>0){
            list.clear();
            roleAdapter.notifyDataSetChanged();
        }
        initData();
    }

    private void initData() {
        // Both onSuccess and onError dismiss this dialog.
        showProgressDialog("正在加载数据....",true);
        // The request is tagged with the activity and sends the current user id and user type as
        // parameters.
        OkGo.<String>post(Urls.roleListNew)
                .tag(this)
                .params("user_id", MyMethodUtils.getUserId())
                .params("user_type", MyMethodUtils.getUserType())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dialogDismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            // Only a status of 200 fills the list. Any other status, or a body
                            // that is not JSON (caught below), leaves the list empty after the
                            // dialog closes.
                            if (status == 200) {
                                RoleBean roleBean = GsonUtil.getGson().fromJson(response.body(), RoleBean.class);
                                List<RoleBean.DataBean> data = roleBean.getData();
                                // Each config entry gets its index within its own role as bg. For
                                // example, a role with three configs gets 0, 1 and 2, and the
                                // count starts again at 0 for the next role.
                                for (int i = 0; i < data.size(); i++) {
                                    RoleBean.DataBean dataBean = data.get(i);
                                    List<RoleBean.DataBean.ConfigBean> config = dataBean.getConfig();
                                    for (int j = 0; j < config.size(); j++) {
                                        RoleBean.DataBean.ConfigBean configBean = config.get(j);
                                        configBean.setBg(j);
                                    }
                                }
                                // setNewData is passed the same list object the adapter already
                                // holds. loadMoreComplete resets the adapter's load-more state.
                                list.addAll(data);
                                roleAdapter.setNewData(list);
                                roleAdapter.loadMoreComplete();//这是上啦加载更多
                                roleAdapter.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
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

    private void initView() {
        backFinshi.setOnClickListener(this);
        llAddrole.setOnClickListener(this);
        rvRoleview.setLayoutManager(new LinearLayoutManager(this));

        roleAdapter = new RoleAdapter(list);
        rvRoleview.setAdapter(roleAdapter);
        roleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is this activity's list
                // field.
                List<RoleBean.DataBean> lis = roleAdapter.getData();
                RoleBean.DataBean dataBean = lis.get(position);
                String role_name = dataBean.getRole_name();
                Intent intent = new Intent(RoleActivity.this,AddRoleActivity.class);
                intent.putExtra("role_name",role_name);
                // Launch for an existing role: passes index 1 plus the role's name and id. The add
                // button in onClick starts the same activity with no extras.
                intent.putExtra("index",1);
                intent.putExtra("role_id",lis.get(position).getId());
                startActivity(intent);
            }
        });
    }



    @Override
    public void onClick(View view) {
        // Only the two views registered in initView arrive here. Any other id does nothing.
        switch (view.getId()){
            case R.id.back_finshi:
                finish();
                break;
            case R.id.ll_addrole:
                startActivity(new Intent(RoleActivity.this,AddRoleActivity.class));
                break;
        }
    }


}

/*
 * Shows one settled entry's company details and its editable contact rows, and sends the edited
 * contacts back to the server. onCreate binds the views, reads the entry and company ids from the
 * launching intent, builds the list adapter, and then requests the entry. The response fills the
 * text views and the contact list. Tapping a row's action either adds a blank contact or removes
 * the row. tv_follow submits the rows through initAdd. Both requests treat status 200 as success.
 * On status 1000 or 1001 they open MainActivityThree and close this screen.
 */
package com.caltedor.myapplication.ui.me.directories.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.ui.me.directories.adapter.EditPhoneAdapte;
import com.caltedor.myapplication.ui.me.directories.bean.EditPhoneDetailsBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPhoneDetailsActivity extends AppCompatActivity implements View.OnClickListener {


    @BindView(R.id.finshi)
    RelativeLayout finshi;
    @BindView(R.id.toptitile)
    TextView toptitile;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.commpay_name)
    TextView commpayName;
    @BindView(R.id.commpay_type)
    TextView commpayType;
    @BindView(R.id.commpay_hy)
    TextView commpayHy;
    @BindView(R.id.commpay_gm)
    TextView commpayGm;
    @BindView(R.id.commpay_xm)
    TextView commpayXm;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.gone)
    RelativeLayout gone;
    private EditPhoneAdapte editPhoneAdapte;
    /**
     * Id of the entry being edited, read from the "id" extra. Both requests send it as settled_id.
     */
    private int id;
    /**
     * Contact rows shown by the adapter. In the rows the code builds, only the last row has its
     * add flag set.
     */
    private List<EditPhoneDetailsBean.DataBean.ContactBean> list = new ArrayList<>();
    @BindView(R.id.view)
    RelativeLayout view;
    @BindView(R.id.commpay_addpas)
    TextView commpayAddpas;
    @BindView(R.id.commpay_phone)
    TextView commpayPhone;
    /**
     * Read from the "commpay_id" extra and stamped as the company id on every contact row created
     * on this screen.
     */
    private int commpay_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_edit_phone_details);
        // Must come after setContentView and before initView, because initView uses the bound
        // fields right away.
        ButterKnife.bind(this);
        //获取数据
        if (getIntent() != null) {
            // A missing extra leaves 0, which is then sent to the server as the settled id.
            id = getIntent().getIntExtra("id", 0);
            commpay_id = getIntent().getIntExtra("commpay_id", 0);
        }
        // initView runs first so the adapter exists before initData's response callback calls
        // setNewData on it.
        initView();
        initData();


    }

    /**
     * Fetches the entry from Urls.SettledInfo. The status is read with a plain JSONObject first,
     * and the body is parsed into EditPhoneDetailsBean only when the status is 200.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("settled_id", id + "");
        HttpUtils.getDateFromRRS(EditPhoneDetailsActivity.this, Urls.SettledInfo, map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 200) {
                        EditPhoneDetailsBean editPhoneDetailsBean = GsonUtil.getGson().fromJson(response.body(), EditPhoneDetailsBean.class);
                        EditPhoneDetailsBean.DataBean data = editPhoneDetailsBean.getData();
                        //  数据回显
                        commpayName.setText(data.getCompany_name());
                        commpayType.setText(data.getCompany_nature());
                        commpayHy.setText(data.getIndustry());
                        commpayGm.setText(data.getScale());
                        commpayXm.setText(data.getBuilding_name());
                        commpayAddpas.setText(data.getWork_address());
                        commpayPhone.setText(data.getPhone());
                        List<EditPhoneDetailsBean.DataBean.ContactBean> contact = data.getContact();
                        // Only the last server contact gets the add flag. For example, with three
                        // contacts, only the one at index 2 is marked.
                        if (contact.size() > 0) {
                            contact.get(contact.size() - 1).setAdd(true);
                            list.addAll(contact);
                        } else {

                            // With no contacts, one empty row is added so the user still has a
                            // place to enter a contact. It carries the company, user, user type
                            // and settled ids.
                            EditPhoneDetailsBean.DataBean.ContactBean contactBean = new EditPhoneDetailsBean.DataBean.ContactBean();
                            contactBean.setCompany_id(commpay_id);
                            contactBean.setUser_id(MyMethodUtils.getUserId());
                            contactBean.setUser_type(MyMethodUtils.getUserType());
                            contactBean.setSettled_id(id);
                            contactBean.setAdd(true);
                            list.add(contactBean);
                        }
                        editPhoneAdapte.setNewData(list);

                    } else if (status == 1000 || status == 1001) {
                        startActivity(new Intent(EditPhoneDetailsActivity.this, MainActivityThree.class));
                        Toast.makeText(EditPhoneDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(EditPhoneDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Registers the click handlers and builds the adapter over list. Row action taps are decided
     * by the current text of the row's tv_action view.
     */
    private void initView() {
        finshi.setOnClickListener(this);
        tvFollow.setOnClickListener(this);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(EditPhoneDetailsActivity.this));
        editPhoneAdapte = new EditPhoneAdapte(list);
        rvList.setAdapter(editPhoneAdapte);
        editPhoneAdapte.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                TextView tvAdd = view.findViewById(R.id.tv_action);
                // Rows showing the add-more-contacts label append a blank contact. Any other label
                // is treated as a delete request for that row.
                if (tvAdd.getText().toString().equals("添加更多联系人")) {
                    EditPhoneDetailsBean.DataBean.ContactBean contactBean = new EditPhoneDetailsBean.DataBean.ContactBean();
                    contactBean.setCompany_id(commpay_id);
                    contactBean.setUser_id(MyMethodUtils.getUserId());
                    contactBean.setUser_type(MyMethodUtils.getUserType());
                    contactBean.setAdd(true);
                    list.add(contactBean);

                    if (list.size()>0){
                        // Moves the add flag to the new last row. Two rows flagged false, true
                        // become false, false, true once a third row is added.
                        for (int i = 0; i < list.size(); i++) {
                            if (i == list.size() - 1) {
                                list.get(i).setAdd(true);
                            } else {
                                list.get(i).setAdd(false);
                            }
                        }
                        editPhoneAdapte.setNewData(list);
                    }

                } else {
                   // Deletion is allowed only when the row's user id matches the current user;
                   // otherwise a toast says only your own contacts can be removed.
                   int i1 = MyMethodUtils.getUserId();
                    int user_id = (editPhoneAdapte.getData().get(position).getUser_id());
                    if (i1==user_id){
                        editPhoneAdapte.remove(position);
                    }

                    else {
                        Toast.makeText(EditPhoneDetailsActivity.this, "仅可删除自己创建的客户", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });


    }

    @Override
    public void onClick(View view) {
        // finshi closes the screen without saving, and tv_follow submits the contacts.
        switch (view.getId()) {
            case R.id.finshi:
                finish();
                break;
            case R.id.tv_follow:
                initAdd();
                break;
        }
    }

    /**
     * Checks and submits the contact rows to Urls.editSettledInfo, along with settled_id.
     */
    private void initAdd() {
        Map<String, String> map = new HashMap<>();
        // Works on a copy of the adapter's data, so dropping blank rows here does not change the
        // rows on screen.
        List data = new ArrayList<>(editPhoneAdapte.getData());

        //  判断是否为空数据的判断
        for (int i = 0; i < data.size(); i++) {
            MyLog.e("测试数据为什么能添加空" + (((EditPhoneDetailsBean.DataBean.ContactBean) data.get(i)).getContacts_phone()));
            // A row whose phone, title and name are all empty is skipped, not rejected. With [A,
            // blank, blank], index 1 is removed, i steps back, and the second blank moves into
            // index 1 and is removed as well.
            if (((EditPhoneDetailsBean.DataBean.ContactBean) data.get(i)).getContacts_phone().equals("") && ((EditPhoneDetailsBean.DataBean.ContactBean) data.get(i)).getContacts_title().equals("") && ((EditPhoneDetailsBean.DataBean.ContactBean) data.get(i)).getContacts_name().equals("")) {

                data.remove(i);
                // stay on this index so the element shifted into it is checked too
                i--;
            } else {
                // A partly filled row stops the whole submit. The missing field is checked in this
                // order: phone, then name, then title.
                if (((EditPhoneDetailsBean.DataBean.ContactBean) data.get(i)).getContacts_phone().equals("")){
                    Toast.makeText(EditPhoneDetailsActivity.this, "请添加联系人电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                else if (((EditPhoneDetailsBean.DataBean.ContactBean) data.get(i)).getContacts_name().equals("")){
                    Toast.makeText(EditPhoneDetailsActivity.this, "请添加联系人", Toast.LENGTH_SHORT).show();
                    return;
                }else if (((EditPhoneDetailsBean.DataBean.ContactBean) data.get(i)).getContacts_title().equals("")){
                    Toast.makeText(EditPhoneDetailsActivity.this, "请添加联系人职位", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        // Every row is blank when the list comes out empty. Gson turns an empty list into "[]", so
        // an empty contact array is still sent.
        String s = GsonUtil.getGson().toJson(data);
        map.put("contact", s);
        MyLog.e("测试数据为什么添加不上" + s);
        map.put("settled_id", id + "");
        HttpUtils.getDateFromSYP(EditPhoneDetailsActivity.this, Urls.editSettledInfo, map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 200) {
                        Toast.makeText(EditPhoneDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                        // Returns result code 1111 with the launching intent, so the caller can
                        // tell the save succeeded.
                        setResult(1111, getIntent());

                        finish();
                    } else if (status == 1000 || status == 1001) {
                        startActivity(new Intent(EditPhoneDetailsActivity.this, MainActivityThree.class));
                        finish();
                        Toast.makeText(EditPhoneDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(EditPhoneDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}

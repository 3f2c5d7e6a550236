/*
 * Edits one settled-company record: it loads the record and the picker choices from the server,
 * fills the form and a contact list, lets the user pick company nature and industry from wheel
 * dialogs and add or delete contacts, then posts the edited form back. onCreate reads the record
 * and company ids from the intent, starts the choice request, builds the views and adapter, then
 * starts the record request; both requests answer asynchronously. The record callback fills the
 * same list object the adapter was given. The shared list, the matching label and bean lists and
 * the nature key carry state from the load and the pickers into the save in initAdd. Any of the
 * three requests that gets status 1000 or 1001 opens MainActivityThree and closes this screen.
 */
package com.caltedor.myapplication.ui.me.directories.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.businesscard.BottomDialog;
import com.caltedor.myapplication.businesscard.onSureClickListener;
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.ui.me.directories.adapter.EditPhoneAdapte;
import com.caltedor.myapplication.ui.me.directories.bean.ConditonDataBean;
import com.caltedor.myapplication.ui.me.directories.bean.EditPhoneDetailsBean;
import com.caltedor.myapplication.ui.view.wheelview.WheelView;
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

public class EditPhonePrivateActivity extends AppCompatActivity implements View.OnClickListener {


    @BindView(R.id.finshi)
    RelativeLayout finshi;
    @BindView(R.id.toptitile)
    TextView toptitile;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.ed_customer_name)
    EditText edCustomerName;
    @BindView(R.id.tv_customer_company)
    TextView tvCustomerCompany;
    @BindView(R.id.tv_customer_type)
    TextView tvCustomerType;
    @BindView(R.id.ed_commpay_gm)
    EditText edCommpayGm;
    @BindView(R.id.ed_commpay_name)
    EditText edCommpayName;
    @BindView(R.id.ed_commpay_area)
    EditText edCommpayArea;
    @BindView(R.id.ed_commpay_age)
    EditText edCommpayAge;
    @BindView(R.id.ed_commpay_addpas)
    EditText edCommpayAddpas;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.gone)
    RelativeLayout gone;
    @BindView(R.id.view)
    RelativeLayout view;
    @BindView(R.id.tttt)
    TextView tttt;
    @BindView(R.id.ed_commpay_phone)
    EditText edCommpayPhone;

    /**
     * Created in initView, which onCreate runs before initData is started, so the adapter exists
     * when the record callback calls setNewData on it.
     */
    private EditPhoneAdapte editPhoneAdapte;
    /**
     * Contact rows for the recycler; the adapter is built over this same list object. After a
     * successful load and after every add action, only the last entry has its add flag set to
     * true.
     */
    private List<EditPhoneDetailsBean.DataBean.ContactBean> list=new ArrayList<>();

    /**
     * Settled record id from the intent extra "id", 0 when absent; sent as settled_id in both the
     * load and the save, and stamped on each new contact row.
     */
    private int id;
    /**
     * Company id from the intent, 0 when absent; only stamped on newly created contact rows.
     */
    private int commpay_id;

    /**
     * Sent as company_nature on save: it starts as the record's nature id from initData and is
     * replaced whenever the user picks a nature.
     */
    private int companyNaturekey;
    private int industrykey;

    /**
     * initType fills industry and hy together, and companyNature and type together, in server
     * order, so one wheel position indexes both the label list and its bean list.
     */
    private List<ConditonDataBean.DataBean.IndustryBean> industry;
    private List<ConditonDataBean.DataBean.CompanyNatureBean> companyNature;

    /**
     * Wheel labels. They are empty until initType's response arrives, and with size 0 the bounds
     * check in each picker listener rejects every position.
     */
    private List<String>type=new ArrayList<>();
    private List<String>hy=new ArrayList<>();

    private int company_nature_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_edit_phone_private);
        ButterKnife.bind(this);
        // getIntExtra returns the given default 0 for any extra that is missing.
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
            commpay_id = getIntent().getIntExtra("commpay_id", 0);
        }
        initType();
        initView();
        initData();
    }

    private void initType() {
        Map<String,String>map=new HashMap<>();
        // Fetches the choice lists for both pickers; the parameter map is empty.
        HttpUtils.getDateFromSYP(this, Urls.conditionData,map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject=new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    String msg=jsonObject.getString("msg");
                    // On 200 the body is parsed into ConditonDataBean and each entry's val is
                    // appended to hy or type in the order the server sent it.
                    if (status==200){
                        ConditonDataBean bean=GsonUtil
                                .getGson().fromJson(response.body(),ConditonDataBean.class);
                        industry = bean.getData().getIndustry();
                        for (int i = 0; i <industry.size() ; i++) {
                            hy.add(industry.get(i).getVal());
                        }
                        companyNature = bean.getData().getCompanyNature();
                        for (int i = 0; i < companyNature.size(); i++) {
                            type.add(companyNature.get(i).getVal());
                        }

                    }else if (status==1000||status==1001){
                        // Status 1000 or 1001 returns to MainActivityThree and finishes; any other
                        // status only shows the server's msg.
                        startActivity(new Intent(EditPhonePrivateActivity.this,
                                MainActivityThree.class));
                        finish();
                        Toast.makeText(EditPhonePrivateActivity.this,msg,Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(EditPhonePrivateActivity.this,msg,Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // A body without a JSON status or msg field is only logged, leaving the lists
                    // as they were.
                    e.printStackTrace();
                }
            }
        });
    }

    private void initData() {
        Map<String,String>map=new HashMap<>();
        // Requests the record by settled_id, sent as a string.
        map.put("settled_id",id+"");
        HttpUtils.getDateFromRRS(this, Urls.SettledInfo,map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject=new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    String msg=jsonObject.getString("msg");
                    if (status==200){
                        EditPhoneDetailsBean bean=GsonUtil.getGson().fromJson(response.body(),EditPhoneDetailsBean.class);
                        EditPhoneDetailsBean.DataBean data = bean.getData();

                        edCustomerName.setText(data.getCompany_name());
                        String company_nature = data.getCompany_nature();
                        // An empty nature, industry, rent, space or remarks leaves that view as
                        // the layout set it; the industry text also turns dark gray once a real
                        // value is shown.
                        if (!company_nature.equals("")){
                            tvCustomerCompany.setText(company_nature);
                        }
                        String industry = data.getIndustry();
                        if (!industry.equals("")){
                            tvCustomerType.setText(industry);
                            tvCustomerType.setTextColor(Color.parseColor("#333333"));
                        }
                        edCommpayGm.setText(data.getScale());

                        edCommpayName.setText(data.getBuilding_name());

                        edCommpayAddpas.setText(data.getWork_address());

                        edCommpayPhone.setText(data.getPhone());

                        String office_rent = data.getOffice_rent();
                        String office_space = data.getOffice_space();

                        companyNaturekey = data.getCompany_nature_id();
                        if (!office_rent.equals("")){
                            edCommpayAge.setText(office_rent);
                        }
                        if (!office_space.equals("")){
                            edCommpayArea.setText(office_space);
                        }
                        String remarks = data.getRemarks();
                        if (!remarks.equals("")){
                            edContent.setText(remarks);
                        }
                        // A record with contacts shows them with the last one flagged add, e.g.
                        // three contacts leave the third flagged. A record with none gets one
                        // blank contact stamped with company, user and settled ids and flagged
                        // add, so a successful load never leaves the list empty.
                        List<EditPhoneDetailsBean.DataBean.ContactBean> contact = data.getContact();
                        if (contact.size()>0){
                            contact.get(contact.size()-1).setAdd(true);
                            list.addAll(contact);
                        }else {
                            EditPhoneDetailsBean.DataBean.ContactBean bean1=new EditPhoneDetailsBean.DataBean.ContactBean();
                            bean1.setCompany_id(commpay_id);
                            bean1.setUser_id(MyMethodUtils.getUserId());
                            bean1.setUser_type(MyMethodUtils.getUserType());
                            bean1.setSettled_id(id);
                            bean1.setAdd(true);
                            list.add(bean1);
                        }
                        // The rows were added to the list the adapter holds, and setNewData hands
                        // it over again so the recycler redraws.
                        editPhoneAdapte.setNewData(list);
                    }else if (status==1000||status==1001){
                        startActivity(new Intent(EditPhonePrivateActivity.this,MainActivityThree.class));
                        Toast.makeText(EditPhonePrivateActivity.this,msg,Toast.LENGTH_SHORT).show();
                        finish();
                    }else {
                        Toast.makeText(EditPhonePrivateActivity.this,msg,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initView() {

        finshi.setOnClickListener(this);

        tvCustomerCompany.setOnClickListener(this);
        tvCustomerType.setOnClickListener(this);
        tvFollow.setOnClickListener(this);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        editPhoneAdapte = new EditPhoneAdapte(list);
        rvList.setAdapter(editPhoneAdapte);

        // The tapped row's action text decides the case: the add-more label adds a contact, any
        // other text deletes that row.
        editPhoneAdapte.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TextView tv_add=view.findViewById(R.id.tv_action);
                String isadd=tv_add.getText().toString();
                // The new blank row is appended and the loop moves the add flag to it alone; e.g.
                // rows flagged false,true become false,false,true.
                if (isadd.equals("添加更多联系人")){
                    EditPhoneDetailsBean.DataBean.ContactBean contactBean=new EditPhoneDetailsBean.DataBean.ContactBean();
                    contactBean.setCompany_id(commpay_id);
                    contactBean.setUser_id(MyMethodUtils.getUserId());
                    contactBean.setUser_type(MyMethodUtils.getUserType());
                    contactBean.setSettled_id(id);
                    contactBean.setAdd(true);
                    list.add(contactBean);
                    for (int i = 0; i <list.size() ; i++) {
                        if (i==list.size()-1){
                            list.get(i).setAdd(true);
                        }else {
                            list.get(i).setAdd(false);
                        }
                    }
                    editPhoneAdapte.setNewData(list);
                }else {
                    // Only a row whose user_id matches the current user's id is removed; any other
                    // row stays and a toast says only self-created contacts can be edited.
                    if (MyMethodUtils.getUserId()==editPhoneAdapte.getData().get(position).getUser_id()){
                        editPhoneAdapte.remove(position);
                    }else {
                        Toast.makeText(EditPhonePrivateActivity.this,"仅可编辑自己创建的联系人",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        // The back view finishes without saving, the two pickers write a label and a key, and
        // tv_follow runs the save.
        switch (view.getId()){
            case R.id.finshi:
                finish();
                break;
            case R.id.tv_customer_company:
                //公司性质
                showChoose(type,0, new onSureClickListener() {
                    @Override
                    public void onClick(int position) {
                        // The wheel position is checked against type before use; the same position
                        // then indexes companyNature, which lines up because initType filled both
                        // in one pass.
                        if (position < 0 || position >= type.size()) return;
                        String s = type.get(position);
                        tvCustomerCompany.setText(s);
                        tvCustomerCompany.setTextColor(Color.parseColor("#333333"));
                        companyNaturekey = companyNature.get(position).getKey();
                    }
                });
                break;
            case R.id.tv_customer_type:
                //行业
                showChoose(hy, 0, new onSureClickListener() {
                            @Override
                            public void onClick(int position) {
                                // Same check as the nature picker; the position indexes hy for the
                                // label and industry for the key.
                                if (position < 0 || position >= hy.size()) return;
                                String s = hy.get(position);
                                tvCustomerType.setText(s);
                                tvCustomerType.setTextColor(Color.parseColor("#333333"));
                                industrykey=industry.get(position).getKey();
                            }
                        });

                break;
            case R.id.tv_follow:
                initAdd();
                //企业信息
                break;
        }
    }
    /**
     * 底部滚轮选择对话框
     */
    private void showChoose(List<String> strings, int defIndex, final onSureClickListener listener) {
        // A choice is reported only through tv_ok, which passes the wheel's selected position to
        // listener and then dismisses; tv_cancel just dismisses, so listener never runs on cancel.
        // defIndex sets the starting wheel position, 0 at both call sites.
        final BottomDialog dialog = new BottomDialog(this, R.style.Theme_Design_BottomSheetDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);
        final WheelView wheel_view = view.findViewById(R.id.wheel_view);
        wheel_view.setItems(strings, defIndex);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = wheel_view.getSelectedPosition();
                listener.onClick(index);
                dialog.dismiss();
            }
        });
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Validates and saves the form. It works on a copy of the adapter's rows, so removing blank
     * rows here leaves the on-screen list unchanged when a check fails and the save stops.
     */
    private void initAdd() {
        Map<String,String>map=new HashMap<>();
       List<EditPhoneDetailsBean.DataBean.ContactBean>editPhoneLi= new ArrayList<>(editPhoneAdapte.getData());
       for (int i=0;i<editPhoneLi.size();i++){
           MyLog.e("测试数据为什么能添加空"+editPhoneLi.get(i).getContacts_phone());
           // A row with phone, title and name all empty is dropped, and i is stepped back so the
           // row shifted into its slot is checked next; e.g. rows blank, filled, blank end as just
           // filled. A partly filled row stops the save with a toast, checked in the order phone,
           // name, title.
           if (editPhoneLi.get(i).getContacts_phone().equals("")&&editPhoneLi.get(i).getContacts_title().equals("")&&editPhoneLi.get(i).getContacts_name().equals("")){
                   editPhoneLi.remove(i);
                   i--;
           }else {
                   if (editPhoneLi.get(i).getContacts_phone().equals("")){
                       Toast.makeText(this,"请添加联系人电话",Toast.LENGTH_SHORT).show();
                       return;
                   }else if (editPhoneLi.get(i).getContacts_name().equals("")){
                       Toast.makeText(this,"请添加联系人",Toast.LENGTH_SHORT).show();
                       return;
                   }else if (editPhoneLi.get(i).getContacts_title().equals("")){
                       Toast.makeText(this,"请添加联系人职位",Toast.LENGTH_SHORT).show();
                       return;
                   }
           }
       }
       //转化为json
       String contact = GsonUtil.getGson().toJson(editPhoneLi);
       map.put("contact",contact);
        MyLog.e("测试数据为什么添加不上"+contact+"|||"+id);
       map.put("settled_id",id+"");
       map.put("company_name",edCustomerName.getText().toString());
       // Nature is sent as its numeric key, but industry is sent as the label text currently shown
       // in tvCustomerType.
       map.put("company_nature",companyNaturekey+"");
       map.put("industry",tvCustomerType.getText().toString());
       map.put("scale",edCommpayGm.getText().toString());
       map.put("building_name",edCommpayName.getText().toString());
       map.put("office_space",edCommpayArea.getText().toString());
       map.put("office_rent",edCommpayAge.getText().toString());
       map.put("work_address",edCommpayAddpas.getText().toString());
       map.put("remarks",edContent.getText().toString());
        MyLog.e("查看数据为什么传递不寄过去"+GsonUtil.getGson().toJson(map));

        // Posts the whole form to editSettledInfo; the screen stays open unless the server answers
        // 200, 1000 or 1001.
        HttpUtils.getDateFromSYP(EditPhonePrivateActivity.this, Urls.editSettledInfo,map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject=new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg=jsonObject.getString("msg");
                            if (status==200){
                                Toast.makeText(EditPhonePrivateActivity.this,msg,Toast.LENGTH_SHORT).show();
                                // Result code 1111, with the intent this screen was started with,
                                // is set before finish so the caller receives it in its result
                                // callback.
                                setResult(1111,getIntent());
                                finish();

                            }else if (status==1000||status==1001){
                                startActivity(new Intent(EditPhonePrivateActivity.this,MainActivityThree.class));
                                finish();
                                Toast.makeText(EditPhonePrivateActivity.this,msg,Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(EditPhonePrivateActivity.this,msg,Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

}

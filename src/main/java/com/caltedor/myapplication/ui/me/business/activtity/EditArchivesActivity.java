/*
 * Loads a customer's name, type and agent details into an editable form, lets the user pick the
 * customer type and a date, lets them grow or shrink a contact list, then posts the whole form.
 * onCreate binds the views, shows the 直客 layout, seeds the contact list and starts the detail
 * request. The detail response may then switch the type and reveal the agent block.
 * setCustomerType keeps customerType, its label and the agent block's visibility in step, and
 * commit reads customerType to decide whether to send the agent fields.
 */
package com.caltedor.myapplication.ui.me.business.activtity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.ui.me.business.adapter.EditPhoneAdapter;
import com.caltedor.myapplication.ui.me.business.bean.EditPhoneBean;
import com.caltedor.myapplication.ui.me.scancode.bean.DetatilsBean;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Completes a customer's archive ("id"): customer and company facts, the agent block (shown for
 * type 2, 代理), the demand, and a list of contacts. The customer's name, type and agent come
 * from Urls.CustomersDetail; 完成 posts everything to Urls.customersUpdate and returns RESULT_OK.
 */
public class EditArchivesActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.finshi)
    LinearLayout finshi;
    @BindView(R.id.tv_customer_name)
    EditText tvCustomerName;
    @BindView(R.id.tv_customer_company)
    TextView tvCustomerCompany;
    @BindView(R.id.tv_customer_type)
    TextView tvCustomerType;
    /**
     * ed1, ed2 and ed3 are posted by commit as customer_phone, demand_area and demand_number.
     */
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.ed3)
    EditText ed3;
    /**
     * Container of the agent fields; setCustomerType shows it only for type 2.
     */
    @BindView(R.id.ll1)
    LinearLayout ll1;
    /**
     * Posted as agent_company, and only when the type is 2.
     */
    @BindView(R.id.ed_company_name)
    TextView edCompanyName;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.ed_agent_name)
    EditText edAgentName;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.ed_agent_phone)
    EditText edAgentPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ed_company_type)
    TextView edCompanyType;
    @BindView(R.id.ed_industry)
    TextView edIndustry;
    @BindView(R.id.ed_scale)
    EditText edScale;
    @BindView(R.id.tv_region)
    EditText tvRegion;
    @BindView(R.id.tv_company_current)
    TextView tvCompanyCurrent;
    @BindView(R.id.rl_phone_list)
    RecyclerView rlPhoneList;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.yes)
    TextView yes;
    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * Customer id from the launching intent, 0 when the extra is missing; it is sent with both the
     * detail request and the update request.
     */
    private int id;
    /**
     * 1 直客, 2 代理.
     */
    private int customerType = 1;
    /**
     * Owns the contact rows; its data list is what commit serializes.
     */
    private EditPhoneAdapter editPhoneAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_edit_archives);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", 0);
        finshi.setOnClickListener(this);
        yes.setOnClickListener(this);
        tvCustomerType.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        // Starts in the 直客 state with the agent block hidden until the detail response says
        // otherwise.
        setCustomerType(1);

        // The last contact row carries the add link, every other row a remove link.
        List<EditPhoneBean> list = new ArrayList<>();
        // The list starts with one row already flagged as the add row, so there is always a row to
        // tap.
        EditPhoneBean first = new EditPhoneBean();
        first.setAdd(true);
        list.add(first);
        editPhoneAdapter = new EditPhoneAdapter(list);
        rlPhoneList.setNestedScrollingEnabled(false);
        rlPhoneList.setLayoutManager(new LinearLayoutManager(this));
        rlPhoneList.setAdapter(editPhoneAdapter);
        editPhoneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<EditPhoneBean> data = editPhoneAdapter.getData();
                // Tapping the add row turns it into a normal row and appends a fresh add row, e.g.
                // [A+] becomes [A-, B+], and tapping A then gives [B+]. Only non-add rows are ever
                // removed, so the list never becomes empty.
                if (data.get(position).isAdd()) {
                    data.get(position).setAdd(false);
                    EditPhoneBean bean = new EditPhoneBean();
                    bean.setAdd(true);
                    data.add(bean);
                    // The data list was changed directly, so the adapter has to be told to redraw;
                    // without this the new row would not appear.
                    editPhoneAdapter.notifyDataSetChanged();
                } else {
                    editPhoneAdapter.remove(position);
                }
            }
        });
        initData();
    }

    private void setCustomerType(int type) {
        customerType = type;
        tvCustomerType.setText(type == 2 ? "代理" : "直客");
        ll1.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Fetches the customer by id together with the app version code; only the name, type, agent
     * name and agent phone are filled in, and every other input stays empty.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("version_number", SystemUtils.getVersionCode(this) + "");
        HttpUtils.getDateFromRRS(this, Urls.CustomersDetail, map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // The status is checked on the raw JSON before the body is parsed into
                    // DetatilsBean; any other status, a parse error or a failed request leaves the
                    // form unchanged.
                    if (jsonObject.getInt("status") == 200) {
                        DetatilsBean.DataBeanX.BasicBean basic = GsonUtil.getGson().fromJson(response.body(), DetatilsBean.class).getData().getBasic();
                        tvCustomerName.setText(basic.getCustomer_name());
                        // Goes through setCustomerType so that an agent customer also reveals the
                        // agent block.
                        setCustomerType(basic.getCustomer_type());
                        edAgentName.setText(basic.getAgent_name());
                        edAgentPhone.setText(basic.getAgent_phone());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finshi:
                finish();
                break;
            case R.id.tv_customer_type:
                new AlertDialog.Builder(this).setItems(new String[]{"直客", "代理"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dialog index 0 maps to type 1 (直客) and index 1 maps to type 2 (代理).
                        setCustomerType(which + 1);
                    }
                }).show();
                break;
            case R.id.tv_time:
                // The picker opens on today's date.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, so month index 2 and day 7 are written
                        // as -03-07 after the year.
                        tvTime.setText(String.format("%d-%02d-%02d", year, month + 1, dayOfMonth));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.yes:
                commit();
                break;
        }
    }

    /**
     * Returns with a toast when isEmpty flags the trimmed customer name; otherwise it builds one
     * form of trimmed field values and posts it to the update endpoint.
     */
    private void commit() {
        String name = tvCustomerName.getText().toString().trim();
        if (isEmpty(name)) {
            ToastUtils.showShort("请输入客户名称");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("customer_name", name);
        map.put("customer_type", customerType + "");
        map.put("company_name", tvCustomerCompany.getText().toString().trim());
        map.put("customer_phone", ed1.getText().toString().trim());
        map.put("demand_area", ed2.getText().toString().trim());
        map.put("demand_number", ed3.getText().toString().trim());
        // For any type other than 2, the three agent keys are left out of the request entirely
        // rather than sent empty.
        if (customerType == 2) {
            map.put("agent_company", edCompanyName.getText().toString().trim());
            map.put("agent_name", edAgentName.getText().toString().trim());
            map.put("agent_phone", edAgentPhone.getText().toString().trim());
        }
        // Not trimmed, and sent as whatever tvTime shows even when no date was picked.
        map.put("date", tvTime.getText().toString());
        map.put("company_nature", edCompanyType.getText().toString().trim());
        map.put("industry", edIndustry.getText().toString().trim());
        map.put("scale", edScale.getText().toString().trim());
        map.put("region", tvRegion.getText().toString().trim());
        map.put("office_address", tvCompanyCurrent.getText().toString().trim());
        // Every row, including the trailing add row, is serialized into a JSON array string.
        map.put("customers_contacts", GsonUtil.getGson().toJson(editPhoneAdapter.getData()));
        map.put("remarks", edContent.getText().toString().trim());
        showProgressDialog("正在提交...", false);
        HttpUtils.getDateFromRRS(this, Urls.customersUpdate, map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissed before parsing so the dialog closes even when the body is not valid
                // JSON.
                dialogDismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // The server message is shown for every status; a missing msg key throws
                    // before the status check, so the screen stays open.
                    ToastUtils.showShort(jsonObject.getString("msg"));
                    if (jsonObject.getInt("status") == 200) {
                        // RESULT_OK tells the caller the archive was saved; only status 200 closes
                        // the screen.
                        setResult(RESULT_OK);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Closes the progress dialog on a failed request; the screen stays open so the
                // user can try again.
                dialogDismiss();
            }
        });
    }
}

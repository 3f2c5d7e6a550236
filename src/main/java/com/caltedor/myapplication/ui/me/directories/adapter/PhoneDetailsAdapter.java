/*
 * Renders each ModelBean of a phone-details response as one row of layout_phone_details_item, in
 * one of two shapes. An item with an empty header shows the key and value of its first DataBean in
 * ll1. An item headed "客户资料" shows that header in ll2 and builds a nested phoneDetailsTwoAdapter
 * list over its DataBeans. Taps on a nested row's tv2 dial a number only when tv2 has the
 * highlight color that phoneDetailsTwoAdapter paints: a "联系人" row dials its own contacts_phone,
 * and any other highlighted row first requests its phone_url and dials the returned data.phone.
 * Items with any other header leave the recycled row's views as they were.
 */
package com.caltedor.myapplication.ui.me.directories.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.ui.me.directories.bean.PhoneDetailsBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneDetailsAdapter extends BaseQuickAdapter<PhoneDetailsBean.DataBeanX.ModelBean,BaseViewHolder> {

    public PhoneDetailsAdapter(@Nullable List<PhoneDetailsBean.DataBeanX.ModelBean> data) {
        super(R.layout.layout_phone_details_item,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PhoneDetailsBean.DataBeanX.ModelBean item) {
        TextView tv1 = helper.getView(R.id.tv1);
        TextView tv2 = helper.getView(R.id.tv2);
        TextView tv3 = helper.getView(R.id.tv3);
        RecyclerView rv = helper.getView(R.id.rv_list);
        LinearLayout ll1 = helper.getView(R.id.ll1);
        LinearLayout ll2 = helper.getView(R.id.ll2);
        // getHeader() must be non-null. An empty header needs at least one entry in getData(),
        // because get(0) is read without a size check; only that first entry is shown and any
        // others are ignored.
        if (item.getHeader().equals("")){
            // Each branch sets both containers because rows are recycled. A view last bound as the
            // other shape would otherwise show ll1 and ll2 together.
            ll2.setVisibility(View.GONE);
            ll1.setVisibility(View.VISIBLE);
            tv1.setText(item.getData().get(0).getKey());
            tv2.setText(item.getData().get(0).getValue());
        }else if (item.getHeader().equals("客户资料")){
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
            rv.setVisibility(View.VISIBLE);
            tv3.setText(item.getHeader());
            final List<PhoneDetailsBean.DataBeanX.ModelBean.DataBean> dateLists = item.getData();
            // A fresh nested adapter is built on every bind, so a recycled row never keeps the
            // data or listener of the item it showed before. The click listener below reads
            // positions from this same instance.
            final phoneDetailsTwoAdapter phoneDetailsTwoAdapter = new phoneDetailsTwoAdapter(dateLists);
            rv.setAdapter(phoneDetailsTwoAdapter);
            // The layout manager is built from the application context because the adapter holds
            // no Activity reference.
            rv.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
            phoneDetailsTwoAdapter.setNewData(dateLists);
            phoneDetailsTwoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clicked child is tv2 itself, since the nested adapter registers R.id.tv2
                    // as its clickable child. findViewById on a view returns that view when its
                    // own id matches.
                    View v = view.findViewById(R.id.tv2);
                    TextView tv2 = (TextView) v;
                    // The text color acts as the "callable" flag. The nested adapter paints only
                    // "联系人" and "公司电话" rows with Color.parseColor("#FF3961D5") and restores the
                    // original colors on every other row. Comparing the two ints therefore tells
                    // the kinds of row apart.
                    int currentTextColor = tv2.getCurrentTextColor();
                    int DeepskyBlue = Color.parseColor("#FF3961D5");
                    final String url = phoneDetailsTwoAdapter.getData().get(position).getPhone_url();
                    String keyName = phoneDetailsTwoAdapter.getData().get(position).getKey();
                    String userNumber = phoneDetailsTwoAdapter.getData().get(position).getContacts_phone();
                    MyLog.e("测试点击颜色"+currentTextColor+"|||"+DeepskyBlue);
                    // only highlighted (callable) entries react to clicks
                    if (currentTextColor == DeepskyBlue){
                        if (!keyName.equals("联系人")){
                            // Non-contact rows carry no number of their own. The number is fetched
                            // from the row's phone_url with no parameters, and dialing happens in
                            // the async onSuccess callback.
                            HttpUtils.getDateFromSYP(MyApplication.getContext(),url,null).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {

                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        int status = jsonObject.getInt("status");
                                        String msg = jsonObject.getString("msg");
                                        // Only status 200 dials. Any other status shows the
                                        // server's msg, and a body that fails to parse shows a
                                        // short failure notice.
                                        if (status == 200){
                                            JSONObject data = jsonObject.getJSONObject("data");
                                            String phone = data.getString("phone");
                                            MyMethodUtils.CallProperty(MyApplication.getContext(),phone);
                                        }else {
                                            Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Toast.makeText(MyApplication.getContext(), "获取电话失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }else {
                            // A "联系人" row dials the contacts_phone stored in the row right away,
                            // without a request.
                            MyMethodUtils.CallProperty(MyApplication.getContext(),userNumber);
                        }

                    }

                }
            });
        }
    }
}

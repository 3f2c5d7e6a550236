/*
 * Binds each archive section to a header and a nested key/value list built with
 * ArchivesItemTwoAdapter; a section with an empty header hides both. ArchivesItemTwoAdapter
 * colours a row's value blue when it has a phone_url, and this adapter treats that colour as the
 * mark of a phone row. Tapping such a row POSTs to its phone_url, and a response with status 200
 * passes data.phone to MyMethodUtils.CallProperty; any other status shows msg as a toast.
 */
package com.caltedor.myapplication.ui.me.business.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.bean.ArchivesBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("WrongConstant")
public class ArchivesItemAdapter extends BaseQuickAdapter<ArchivesBean.DataBeanX.ModelBean, BaseViewHolder> {
    public ArchivesItemAdapter(@Nullable List<ArchivesBean.DataBeanX.ModelBean> data) {
        super(R.layout.layout_archives_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ArchivesBean.DataBeanX.ModelBean item) {
        TextView name = helper.getView(R.id.name);
        RecyclerView rv_list = helper.getView(R.id.rv_list);
       TextView tv_behavior= helper.getView(R.id.tv_behavior);
       helper.addOnClickListener(R.id.tv_behavior);
        // Keeps the nested list from taking part in nested scrolling with the outer list.
        rv_list.setNestedScrollingEnabled(false);
        // getHeader must be non-null; tv_behavior's visibility is only set for the "代理信息" header,
        // where user type 4 hides it.
        if (!item.getHeader().equals("")){
            if (item.getHeader().equals("代理信息")){
                if (MyMethodUtils.getUserType() != 4){

                    tv_behavior.setVisibility(View.VISIBLE);
                }else {
                    tv_behavior.setVisibility(View.GONE);

                }
            }
            name.setVisibility(View.VISIBLE);
            rv_list.setVisibility(View.VISIBLE);
            name.setText(item.getHeader());
            List<ArchivesBean.DataBeanX.ModelBean.DataBean> data = item.getData();
            rv_list.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
            final ArchivesItemTwoAdapter archivesItemTwoAdapter = new ArchivesItemTwoAdapter(data);
            rv_list.setAdapter(archivesItemTwoAdapter);

            archivesItemTwoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The clicked view is the row's R.id.ll, registered by
                        // ArchivesItemTwoAdapter, and name is looked up inside it.
                        TextView nameView = view.findViewById(R.id.name);
                        List<ArchivesBean.DataBeanX.ModelBean.DataBean> data1 = archivesItemTwoAdapter.getData();
                        int currentTextColor = nameView.getCurrentTextColor();
                        // Must match the colour string ArchivesItemTwoAdapter applies exactly, or
                        // no row is treated as a phone link.
                        int blue = Color.parseColor("#FF3072F5");
                        MyLog.e("测试点击颜色"+currentTextColor+"|||"+blue);
                        // Only values highlighted as phone links trigger the call lookup
                        if (currentTextColor == blue){
                            // The row's phone_url is used as the whole request URL, and the
                            // response is handled asynchronously in onSuccess.
                            OkGo.<String>post(data1.get(position).getPhone_url())
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            try {
                                                // A body that is not JSON, or one missing status,
                                                // msg or data.phone, throws JSONException, which is
                                                // only printed, so no call and no toast happen.
                                                JSONObject jsonObject11 = new JSONObject(response.body());
                                                int status = jsonObject11.getInt("status");
                                                String msg = jsonObject11.getString("msg");
                                                if (status == 200){
                                                    String phone = jsonObject11.getJSONObject("data").getString("phone");
                                                    MyMethodUtils.CallProperty(MyApplication.getContext(),phone);
                                                }else {
                                                    Toast.makeText(MyApplication.getContext(), msg , Toast.LENGTH_SHORT).show();
                                                }

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                        }

                }
            });
        }else {
            name.setVisibility(View.GONE);
            rv_list.setVisibility(View.GONE);

        }
    }
}

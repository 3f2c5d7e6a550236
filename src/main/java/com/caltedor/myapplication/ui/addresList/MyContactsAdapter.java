/*
 * Renders building entries for a contacts list: name, address, a business-area line, a VR icon and
 * an expandable block of contact rows. Each contact row has call and chat buttons. convert
 * rebuilds the contact block from addrbook_info on every bind, and item.isSelect() decides whether
 * the block shows. Tapping call records the call through upPhoneHistory. Tapping chat saves the
 * contact's details under their user id, opens the chat screen and posts a count through imCount.
 * Both requests go out through OkGo.
 */
package com.caltedor.myapplication.ui.addresList;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MainActivityNew;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.ChatActivityNew;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.web.MyX5WebVIewActivity;
import com.hyphenate.easeui.utils.EaseSharePrefUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyContactsAdapter extends BaseQuickAdapter<MyAddressBean.DataBean.BuildingsBean, BaseViewHolder> {
    private int position = -1;
    public MyContactsAdapter(@Nullable List<MyAddressBean.DataBean.BuildingsBean> data) {
        super(R.layout.contact_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAddressBean.DataBean.BuildingsBean item) {
        // Lets the adapter's child-click listener receive taps on tv_ad_manager.
        helper.addOnClickListener(R.id.tv_ad_manager);
        // Concatenating with "" turns null into the text "null", which the checks below compare
        // against. For example, a null building_uuid gives uuid "null" and hides the VR icon.
        String phone1 = "" + item.getShare_phone();
        String uuid = "" + item.getBuilding_uuid();
        String buildingid = "" + item.getBuilding_id();
        if (uuid.equals("null")) {
            helper.setVisible(R.id.iv_tovr, false);
        } else {
            helper.setVisible(R.id.iv_tovr, true);
        }
        helper.setText(R.id.tv_ad_name, "" + item.getBuilding_name());
        String sharetittle = "" + item.getBuilding_name();
        String sharecontent = "" + item.getAddress();
        // When there is no address, tv_ad_adress is cleared.
        if (!("" + item.getAddress()).equals("null")) {
            helper.setText(R.id.tv_ad_adress, "" + item.getAddress());
        } else {
            helper.setText(R.id.tv_ad_adress, "");
        }
        String business = "";
        // With district "A" and landmark "B" the line becomes "A  B", with two spaces. With no
        // district it becomes " B", and with neither it is a single space.
        if (!("" + item.getDistrict_name()).equals("null")) {//商圈
            business = item.getDistrict_name() + " ";
        }
        business = business + " ";
        if (!("" + item.getLandmark_name()).equals("null")) {//商圈
            business = business + item.getLandmark_name() + "";
        }
        helper.setText(R.id.tv_ad_business, business);//显示商圈

        List<MyAddressBean.DataBean.BuildingsBean.AddrbookInfoBean> addrbook_info = item.getAddrbook_info();
        final LinearLayout linearLayout = helper.getView(R.id.ll_manager);
        // Row views are reused across binds, so earlier contact rows must be removed or they would
        // pile up.
        linearLayout.removeAllViews();
        ImageView ivTovr = helper.getView(R.id.iv_tovr);
        // The VR page URL is built from uuid and opened with the building id, phone and share text
        // as extras.
        ivTovr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyApplication.getContext(), MyX5WebVIewActivity.class);
                String vrUrl = "https://www.app-host.example/building/" + uuid;
                intent.putExtra("vrUrl", vrUrl);
                intent.putExtra("buildingid", item.getBuilding_id());
                intent.putExtra("sharephone", phone1);
                intent.putExtra("sharetittle", sharetittle);
                intent.putExtra("sharecontent", sharecontent);
                MainActivityNew.getMainActivity().startActivity(intent);
            }
        });
        // addrbook_info must be non-null. An empty list produces no contact rows.
        for (int i = 0; i < addrbook_info.size(); i++) {
            View inflate = View.inflate(MyApplication.getContext(), R.layout.evlsecond_item, null);
            TextView tvSecondName = inflate.findViewById(R.id.tv_second_name);
            tvSecondName.setText(addrbook_info.get(i).getName());
            ImageView iv_ad_call = inflate.findViewById(R.id.iv_ad_call);//号码
            ImageView iv_ad_message = inflate.findViewById(R.id.iv_ad_message);//信息
            // Captured per iteration, so each row's listeners use that row's contact.
            String phone = addrbook_info.get(i).getPhone();//电话
            String realName = addrbook_info.get(i).getName();//姓名
            String userId = addrbook_info.get(i).getUser_id();//userId

            iv_ad_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StatService.onEvent(MyApplication.getContext(), "call", "call", 1);
                    MyMethodUtils.CallProperty(MyApplication.getContext(), phone);
                    // Here userId is the logged-in user's id, which shadows the contact's userId
                    // from the loop.
                    String userId = "" + MyMethodUtils.getUserId();
                    upPhoneHistory(userId, buildingid, phone);
                }
            });
            iv_ad_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StatService.onEvent(MyApplication.getContext(), "im", "im", 1);
                    // The contact's id, name and phone are saved as JSON under the contact's id in
                    // both preference stores. The chat screen is then started with that same id.
                    HuanxinBean selfHuanxinId = new HuanxinBean();
                    selfHuanxinId.setHx_id(userId);
                    selfHuanxinId.setReal_name(realName);
                    selfHuanxinId.setPhone(phone);
                    String json = GsonUtil.getGson().toJson(selfHuanxinId);
                    Log.e("tag", "====这里的json对象是啥====" + json);
                    SharePrefUtil.saveString(MyApplication.getContext(), userId, json);
                    EaseSharePrefUtil.saveString(MyApplication.getContext(), userId, json);
                    Intent intent = new Intent(MyApplication.getContext(), ChatActivityNew.class);
                    intent.putExtra("userId", userId);
                    MainActivityNew.getMainActivity().startActivity(intent);
                    // Sends the contact's id with is_company fixed at 1.
                    imCount(userId, buildingid, 1);
                }
            });
            linearLayout.addView(inflate);
        }
        // Contact rows are built even when collapsed; only their visibility follows isSelect.
        if (item.isSelect()) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    //点击量统计
    private void imCount(String userId, String buildingid, int iscompany) {
        // The response is ignored, and failures go to the callback's default handling.
        PostRequest<String> post = OkGo.<String>post(Urls.imcount);
        post.params("building_id", buildingid);
        post.params("user_id", userId);
        post.params("is_company", iscompany);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });

    }

    //电话记录
    private void upPhoneHistory(String userId, String buildingid, String phone) {
        // A status of 200 is logged as success, and any other status logs the server's msg. A body
        // that is not JSON, or that lacks msg or status, throws JSONException, which is caught and
        // printed.
        MyLog.e("电话参数" + userId + "building_id:" + buildingid + "phone:" + phone);
        PostRequest<String> post = OkGo.<String>post(Urls.upPhone);
        post.params("user_id", userId);
        post.params("building_id", buildingid);
        post.params("phone", phone);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String msg1 = jsonObject.getString("msg");
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        MyLog.e("电话记录调用成功");
                    } else {
                        MyLog.e(msg1);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure is only logged; nothing is retried.
                super.onError(response);
                MyLog.e("tag", "=====打电话联网失败===");

            }
        });
    }


    public void setMyPosition(int position) {
        this.position = position;
    }
}

/*
 * Binds one contact per row of the phone list layout: a round avatar, a display name and a company
 * line, plus a click hook on the chat area. BaseQuickAdapter calls convert for each row it binds,
 * so every view is set from that row's item alone.
 */
package com.caltedor.myapplication.main.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.main.bean.PeopleContactsListBean;
import com.caltedor.myapplication.utils.MyMethodUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyPeopleContactsListAdapter extends BaseQuickAdapter<PeopleContactsListBean.DataBean.UsersBean, BaseViewHolder> {


    public MyPeopleContactsListAdapter(@Nullable List<PeopleContactsListBean.DataBean.UsersBean> data) {
        super(R.layout.phonelist_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleContactsListBean.DataBean.UsersBean item) {

        CircleImageView mhead = helper.getView(R.id.cv_mhead);
        // Appending "" turns a null field into the text "null" instead of throwing, which is why
        // the checks below compare with "null".
        String wxheadimg = MyMethodUtils.getImageUrl(item.getHead_img() + "");
        MyMethodUtils.loadImageForHead(wxheadimg, mhead);
        String phone = item.getPhone() + "";
        // The real name wins and the phone is only a fallback; if both are null the name view is
        // not written at all.
        if (!(item.getReal_name() + "").equals("null")){
            helper.setText(R.id.tv_tongxunname, item.getReal_name() + "");
        }else if (!phone.equals("null")){
            MyMethodUtils.isMobileNum(phone);
            helper.setText(R.id.tv_tongxunname, MyMethodUtils.replacePhone(phone));
        }

        // 联系人部门
        String company_name = (item.getCompany_name() + "").trim();
        if (TextUtils.isEmpty(company_name)  || company_name.equals("null")) {
            helper.setText(R.id.tv_mbranchesname, "独立经纪人");
        } else {
            // Only the part before the first @ is shown, e.g. "Acme@Sales" becomes "Acme". This
            // branch works on the untrimmed text.
            if ((item.getCompany_name() + "").contains("@")) {
                String companyName = item.getCompany_name() + "";
                int indexPosition = companyName.indexOf("@");
                helper.setText(R.id.tv_mbranchesname, companyName.substring(0, indexPosition));
            } else {
                helper.setText(R.id.tv_mbranchesname, company_name);
            }
        }
        helper.addOnClickListener(R.id.ll_tochat);
    }
}

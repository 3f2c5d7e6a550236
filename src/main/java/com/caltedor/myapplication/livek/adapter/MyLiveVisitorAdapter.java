/*
 * Fills one audience row from a LiveUsersBean with the avatar, company and name, and registers the
 * chat and money icons as click targets. Whether the money icon shows depends on the userType
 * saved in preferences. That value is read once when the adapter is built, so a later change is
 * not seen by this adapter instance.
 */
package com.caltedor.myapplication.livek.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.livek.bean.LiveUserListKBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyLiveVisitorAdapter extends BaseQuickAdapter<LiveUserListKBean.DataBean.LiveUsersBean, BaseViewHolder> {
    /**
     * Saved user type, with 0 when none is stored; a value of 1 hides the money icon.
     */
    private final int userType;

    public MyLiveVisitorAdapter(@Nullable List<LiveUserListKBean.DataBean.LiveUsersBean> data) {
        super(R.layout.visitor_item, data);
        userType = SharePrefUtil.getInt(MyApplication.getContext(), "userType", 0);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveUserListKBean.DataBean.LiveUsersBean item) {
        CircleImageView circleImageView = helper.getView(R.id.iv_visit_head);
        String headUrl = item.getUser_head_img();
        // The head image path is turned into a URL and loaded into the round view.
        String url = MyMethodUtils.getImageUrl(headUrl);
        MyMethodUtils.loadImageForHead(url, circleImageView);
        String companyName = "" + item.getCompany_name();
        // A null company becomes "null", and then the view is cleared.
        helper.setText(R.id.tv_visit_company, companyName.equals("null") ? "" : companyName);

        String userName = "" + item.getUser_name();
        // The phone fallback applies to a null or empty name. If that still gives "null", the
        // name view is cleared.
        if (TextUtils.isEmpty(item.getUser_name())) {
            userName = "" + MyMethodUtils.replacePhone(item.getPhone());
        }
        helper.setText(R.id.tv_visit_username, userName.equals("null") ? "" : userName);
        // Both icons report through the adapter's child-click listener, which must tell them apart
        // by view id.
        helper.addOnClickListener(R.id.iv_visit_chat);
        helper.addOnClickListener(R.id.iv_visit_cendmoney);

        // Both branches set visibility, so a recycled row does not keep the previous state;
        // setVisible(false) makes the icon invisible but keeps its space.
        if (userType == 1) {
            helper.setVisible(R.id.iv_visit_cendmoney, false);
        } else {
            helper.setVisible(R.id.iv_visit_cendmoney, true);
        }
    }
}

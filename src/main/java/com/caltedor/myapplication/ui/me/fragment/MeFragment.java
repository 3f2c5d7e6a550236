/*
 * Declares the views of a profile page as package-visible fields annotated with @BindView, so a
 * ButterKnife binder can fill them from R.id entries. The class itself never inflates a layout,
 * binds views or reads any field.
 */
package com.caltedor.myapplication.ui.me.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltedor.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The first "Me" page, replaced by MeFragmentNew and ThreeFragment1..4 and no longer shown
 * anywhere. Only the fields and the click handler its binding still refers to remain.
 */
public class MeFragment extends Fragment {
    /**
     * Fields are package-private because ButterKnife's binder in the same package assigns them
     * directly, and private fields would block that.
     */
    @BindView(R.id.iv_me_head)
    CircleImageView ivMeHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_me_edit)
    ImageView ivMeEdit;
    @BindView(R.id.iv_me_setting)
    ImageView ivMeSetting;
    @BindView(R.id.tv_mymessage)
    TextView tvMymessage;
    @BindView(R.id.tv_myadbook)
    TextView tvMyadbook;
    @BindView(R.id.tv_mynote)
    TextView tvMynote;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_myadvice)
    TextView tvMyadvice;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_mymessage)
    RelativeLayout rlMymessage;
    @BindView(R.id.rl_myavbook)
    RelativeLayout rlMyavbook;
    @BindView(R.id.rl_myfoucks)
    RelativeLayout rlMyfoucks;
    @BindView(R.id.rl_check)
    RelativeLayout rlCheck;
    @BindView(R.id.rl_myadvice)
    RelativeLayout rlMyadvice;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_mycount)
    TextView tvMycount;
    /**
     * rlShops is typed TextView despite the rl prefix; the declared type, not the name, decides
     * the cast the binder applies to R.id.rl_shops.
     */
    @BindView(R.id.rl_shops)
    TextView rlShops;
    @BindView(R.id.rl_mycount)
    RelativeLayout rlMycount;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.rl_task)
    RelativeLayout rlTask;
    @BindView(R.id.tv_unread_num)
    TextView tvUnreadNum;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.middle_tv)
    TextView middleTv;
    @BindView(R.id.rl_live)
    RelativeLayout rlLive;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;

    /**
     * onClick is empty, so any click routed here does nothing.
     */
    public void onClick(View view) {
    }
}

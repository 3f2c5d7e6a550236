/*
 * Binds each reward DataBean into a card with a background image, a darkened tv_bg, a name,
 * commission text and five reward lines. The deal rule, base commission, personal reward and red
 * envelope lines each show either the set value in #FF333333 text or a grey #FFBBBBBB prompt
 * asking the user to set it. The supplementary reward instead toggles its own row, a divider and a
 * pair of controls. Nine views are registered so the host screen receives their taps through the
 * base adapter's child-click listener, telling them apart by id.
 */
package com.caltedor.myapplication.ui.me.kongjian.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.kongjian.bean.RewaedBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

//管理空间下的悬赏
public class RewardKAdapter extends BaseQuickAdapter<RewaedBean.DataBean, BaseViewHolder> {
    public RewardKAdapter(@Nullable List<RewaedBean.DataBean> data) {
        super(R.layout.layout_reward_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewaedBean.DataBean item) {
        TextView tvbb = helper.getView(R.id.tv_bg);
        helper.addOnClickListener(R.id.rl_rending);
        helper.addOnClickListener(R.id.rl_yongjin);
        helper.addOnClickListener(R.id.rl_jiangli);
        helper.addOnClickListener(R.id.rl_red_bao);
        helper.addOnClickListener(R.id.rl_zhangce);
        helper.addOnClickListener(R.id.ll_yulan);
        helper.addOnClickListener(R.id.ll_zhuanfa);
        helper.addOnClickListener(R.id.tv_tiaozhuan);
        helper.addOnClickListener(R.id.tv_tianjia);

        RelativeLayout rlrending = helper.getView(R.id.rl_rending);//成交认定
        RelativeLayout rlyongjin = helper.getView(R.id.rl_yongjin);//基本佣金
        RelativeLayout rljiangli = helper.getView(R.id.rl_jiangli);//个人奖励
        RelativeLayout rlredbao = helper.getView(R.id.rl_red_bao);//带看红包
        RelativeLayout rlzhangce = helper.getView(R.id.rl_zhangce);
        LinearLayout lLzhuanfa = helper.getView(R.id.ll_zhuanfa);//转发
        LinearLayout lLyulan = helper.getView(R.id.ll_yulan);//预览
        LinearLayout tvtiaozhuan = helper.getView(R.id.tv_tiaozhuan);
        LinearLayout tvtianjia = helper.getView(R.id.tv_tianjia);


        TextView tv1 = helper.getView(R.id.tv_1);
        TextView tv2 = helper.getView(R.id.tv_2);
        TextView tv3 = helper.getView(R.id.tv_3);
        TextView tv4 = helper.getView(R.id.tv_4);
        TextView tv5 = helper.getView(R.id.tv_5);
        // #80000000 is black at alpha 0x80, about half opacity.
        tvbb.setBackgroundColor(Color.parseColor("#80000000"));
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvContent = helper.getView(R.id.tv_content);
        ImageView imgBg = helper.getView(R.id.img_bg);
        View vv = helper.getView(R.id.vv);
        tvName.setText(item.getName());
        tvContent.setText(item.getCommissionWriting());
        Glide.with(MyApplication.getContext())
                .load(MyMethodUtils.getImageUrl(item.getThumb_img()))
                .into(imgBg);

        //悬赏奖励的参数
        RewaedBean.DataBean.CommissionBeanX mcommesseion = item.getCommission();
        //基础佣金
        RewaedBean.DataBean.CommissionBeanX.CommissionBean mProfessBean = mcommesseion.getCommission();
        //成交认定
        RewaedBean.DataBean.CommissionBeanX.DealBean DealBean = mcommesseion.getDeal();
        //个人奖励
        RewaedBean.DataBean.CommissionBeanX.PersonalRewardBean mRewardBean = mcommesseion.getPersonal_reward();
        //带看红包
        RewaedBean.DataBean.CommissionBeanX.RedEnvelopesBean mShareBean = mcommesseion.getRed_envelopes();
        //补充奖励
        RewaedBean.DataBean.CommissionBeanX.SupplementaryRewardsBean mWeekBean = mcommesseion.getSupplementary_rewards();
        // The lines above call getters on getCommission() directly, so a null commission throws
        // before this log. Each sub-bean may be null and is checked below.
        MyLog.e("测试数据是否存在" + mProfessBean);

        //成交认定
        if (mcommesseion.getDeal() != null) {
            //判空处理
            if (DealBean.getValue() == null) {
                // A missing deal bean or a null deal value shows the grey prompt.
                tv1.setText("请设置成交认定规则");
                tv1.setTextColor(Color.parseColor("#FFBBBBBB"));
            } else {
                // Type 0 also counts as unset. Any other type shows only the deal unit, not value
                // plus unit as the other lines do.
                if (DealBean.getType() == 0) {
                    tv1.setText("请设置成交认定规则");
                    tv1.setTextColor(Color.parseColor("#FFBBBBBB"));
                } else {
                    tv1.setText(DealBean.getUnit());
                    tv1.setTextColor(Color.parseColor("#FF333333"));
                }
            }

        } else {
            tv1.setText("请设置成交认定规则");
            tv1.setTextColor(Color.parseColor("#FFBBBBBB"));

        }

        if (mcommesseion.getRed_envelopes() != null) {
            // For the red envelope, a null unit or an empty value shows the prompt; otherwise
            // value and unit are joined, so "50" and "u" give "50u". A null value with a non-null
            // unit throws on equals.
            if (mShareBean.getUnit() == null) {
                tv4.setText("请设置带看红包");
                tv4.setTextColor(Color.parseColor("#FFBBBBBB"));
            } else {
                if (mShareBean.getValue().equals("")) {
                    tv4.setText("请设置带看红包");
                    tv4.setTextColor(Color.parseColor("#FFBBBBBB"));

                } else {
                    tv4.setText(mShareBean.getValue() + mShareBean.getUnit());
                    tv4.setTextColor(Color.parseColor("#FF333333"));
                }
            }

        } else {
            tv4.setText("请设置带看红包");
            tv4.setTextColor(Color.parseColor("#FFBBBBBB"));

        }


        //基本佣金
        if (mcommesseion.getCommission() != null) {
            //判空处理
            if (mProfessBean.getUnit() == null) {
                // Base commission follows the same rules as the red envelope line and is written
                // to tv_2.
                tv2.setText("请设置基本佣金");
                tv2.setTextColor(Color.parseColor("#FFBBBBBB"));
            } else {
                if (mProfessBean.getValue().equals("")) {
                    tv2.setText("请设置基本佣金");
                    tv2.setTextColor(Color.parseColor("#FFBBBBBB"));
                } else {
                    tv2.setText(mProfessBean.getValue() + mProfessBean.getUnit());
                    tv2.setTextColor(Color.parseColor("#FF333333"));

                }
            }

        } else {
            tv2.setText("请设置基本佣金");
            tv2.setTextColor(Color.parseColor("#FFBBBBBB"));
        }


        if (mcommesseion.getPersonal_reward() != null) {

            if (mRewardBean.getUnit() == null) {
                // Personal reward follows the same rules and is written to tv_3.
                tv3.setText("请设置个人奖励");
                tv3.setTextColor(Color.parseColor("#FFBBBBBB"));
            } else {
                if (mRewardBean.getValue().equals("")) {
                    tv3.setText("请设置个人奖励");
                    tv3.setTextColor(Color.parseColor("#FFBBBBBB"));
                } else {
                    tv3.setText(mRewardBean.getValue() + mRewardBean.getUnit());
                    tv3.setTextColor(Color.parseColor("#FF333333"));

                }
            }

        } else {
            tv3.setText("请设置个人奖励");
            tv3.setTextColor(Color.parseColor("#FFBBBBBB"));
        }


        if (mcommesseion.getSupplementary_rewards() != null) {
            // The log reads getValue().length(), so a present bean with a null value throws here
            // before the check below.
            MyLog.e("测试为什么显示不正常" + mWeekBean.getValue().length() + "=====" + mWeekBean.getValue());
            // An empty value hides the row and divider and shows only the add control. A value of
            // any length shows value plus unit with the go-set control and divider.
            if (mWeekBean.getValue().length() < 1) {
                rlzhangce.setVisibility(View.GONE);
                //隐藏去设置的，显示添加的
                tvtiaozhuan.setVisibility(View.GONE);
                tvtianjia.setVisibility(View.VISIBLE);
                vv.setVisibility(View.GONE);

            } else {
                // tv5 is only written when a value is present; when the row is hidden its text is
                // left as it was.
                tv5.setText(mWeekBean.getValue() + mWeekBean.getUnit());
                tv5.setTextColor(Color.parseColor("#FF333333"));
                tvtiaozhuan.setVisibility(View.VISIBLE);
                tvtianjia.setVisibility(View.GONE);
                vv.setVisibility(View.VISIBLE);
                rlzhangce.setVisibility(View.VISIBLE);

            }

        } else {
            //隐藏去设置的，显示添加的
            rlzhangce.setVisibility(View.GONE);
            // Without a supplementary bean, the card looks the same as with an empty value.
            tvtiaozhuan.setVisibility(View.GONE);
            tvtianjia.setVisibility(View.VISIBLE);
            vv.setVisibility(View.GONE);
        }


    }
}

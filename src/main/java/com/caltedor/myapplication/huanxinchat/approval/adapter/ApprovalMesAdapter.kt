/*
 * Binds approval records for reward payouts: avatar, applicant name, time, project, customer and
 * amount. A status label's text and colour, plus an optional reply line, depend on status and
 * pay_status. The reply view is reset on every bind, so a reused row cannot keep a reply from an
 * earlier rejected item.
 */
package com.caltedor.myapplication.huanxinchat.approval.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltedor.myapplication.R
import com.caltedor.myapplication.huanxinchat.ktbean.ApprovalMesBean
import com.caltedor.myapplication.utils.loadCircleImage
import com.caltedor.myapplication.utils.MyMethodUtils

@SuppressLint("SetTextI18n")
class ApprovalMesAdapter : BaseQuickAdapter<ApprovalMesBean, BaseViewHolder>(R.layout.item_approval_mes) {
    override fun convert(helper: BaseViewHolder, item: ApprovalMesBean) {
        loadCircleImage(helper.getView<ImageView>(com.hyphenate.easeui.R.id.img_head).context,helper.getView<ImageView>(com.hyphenate.easeui.R.id.img_head),MyMethodUtils.getImageUrl(item.user_head_img))
        helper.setText(R.id.tv_approval_name,item.user_real_name)
        helper.setText(R.id.tv_time,item.updated_at)
        helper.setText(R.id.tv_project,"项目: "+item.building_name)
        helper.setText(R.id.tv_approval_customer_name,"客户: "+item.customer_name)
        helper.setText(R.id.tv_money,"奖励金: "+item.pay_amount)
        // The reply line is hidden before the switch because rows are reused; only a rejected item
        // with a reply shows it again.
        helper.setGone(R.id.tv_replay,false)
        // 0 means pending (grey), 1 approved (blue), 2 rejected (red). Other values set neither
        // text nor colour.
        when(item.status){
            0 -> {
                helper.setText(R.id.tv_approval_status,"待审批")
                helper.setTextColor(R.id.tv_approval_status,Color.parseColor("#999999"))
            }
            1 -> {
                helper.setText(R.id.tv_approval_status,"通过")
                helper.setTextColor(R.id.tv_approval_status,Color.parseColor("#3392FF"))
                // pay_status 1 replaces the approved text with the paid-out label and keeps the
                // blue colour.
                if (item.pay_status ==1){
                    helper.setText(R.id.tv_approval_status,"已发放")
                }
            }
            2 -> {
                helper.setText(R.id.tv_approval_status,"拒绝")
                // An empty or null approvalNo keeps the reply line hidden; otherwise the line is
                // shown with the reply prefix and text.
                if (TextUtils.isEmpty(item.approvalNo)){
                    helper.setGone(R.id.tv_replay,false)
                }else{
                    helper.setGone(R.id.tv_replay,true)
                    helper.setText(R.id.tv_replay,"回复: "+item.approvalNo)
                }


                helper.setTextColor(R.id.tv_approval_status,Color.parseColor("#E06452"))
            }
        }
        helper.setText(R.id.tv_approval_name,item.user_real_name)
    }
}

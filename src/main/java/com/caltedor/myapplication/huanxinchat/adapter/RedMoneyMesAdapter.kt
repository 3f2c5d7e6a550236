/*
 * Binds one red-packet reward record per row: the reception person, dates, project, customer,
 * amount, and a pass status in blue or grey.
 */
package com.caltedor.myapplication.huanxinchat.adapter

import android.graphics.Color
import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltedor.myapplication.R
import com.caltedor.myapplication.huanxinchat.ktbean.Data

class RedMoneyMesAdapter : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.item_redmoney_mes)
{
    override fun convert(helper: BaseViewHolder, item: Data) {
        // For user_type 1 the name comes from dev_id, preferring real_name, then nickname, then
        // phone. Any other type shows dev_company_id.username.
        if (item.user_type!=1){
            helper.setText(R.id.tv_takeperson, "接待人:"+item.dev_company_id.username)
        }else{
            val name = if (TextUtils.isEmpty(item.dev_id.real_name) && TextUtils.isEmpty(item.dev_id.nickname)){
                item.dev_id.phone
             }else if (TextUtils.isEmpty(item.dev_id.real_name)){
                item.dev_id.nickname
            }else{
                item.dev_id.real_name
            }


            helper.setText(R.id.tv_takeperson, "接待人:"+name)
        }

        helper.setText(R.id.tv_time,item.created_at)
        // Both time fields show created_at.
        helper.setText(R.id.tv_taketime,item.created_at)
        helper.setText(R.id.tv_project,item.building.name.toString())
        val int_client = item.take_look_id.int_client
       // A missing int_client shows a placeholder instead of a client name.
       helper.setText(R.id.tv_customer_name, if (int_client==null)"暂无" else int_client!!.client_name)
        helper.setText(R.id.tv_money,"红包:"+item.single_num+"元")
        // Only type 1 counts as passed; every other value shows the not-passed text in grey.
        helper.setText(R.id.tv_status,if (item.type==1)"已通过" else "未通过")
        helper.setTextColor(R.id.tv_status,if (item.type==1) Color.parseColor("#4A90E2") else Color.parseColor("#FF999999"))
    }
}

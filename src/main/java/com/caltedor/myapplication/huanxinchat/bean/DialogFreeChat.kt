/*
 * Bottom sheet dialog that shows one contact's name and avatar and lets the user call that
 * contact's phone. Construction inflates the layout and styles the window, then wires the cancel
 * and call buttons. Later, bindData fills the views from the first entry of a MesBean and stores
 * the phone number that the call button reads.
 */
package com.caltedor.myapplication.huanxinchat.bean

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.caltedor.myapplication.R
import com.caltedor.myapplication.utils.MyLog
import com.caltedor.myapplication.utils.MyMethodUtils

import de.hdodenhof.circleimageview.CircleImageView

class DialogFreeChat(context: Context) : Dialog(context) {
    private lateinit var phone: String
    /**
     * initView must run first, because initEvent looks up views inside the content that initView
     * sets.
     */
    init {
        initView(context)
        initEvent(context)
    }

    private fun initEvent(context: Context) {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_call).setOnClickListener {
            if (!TextUtils.isEmpty(phone)) {
                MyMethodUtils.CallProperty(context, phone)
            }else{
                MyLog.e("电话为空")
            }
        }
    }

    /**
     * Reads only data[0], so an empty list throws IndexOutOfBoundsException; call this before the
     * user can tap call, or phone is still uninitialized.
     */
    fun bindData(mesBean: MesBean) {
        findViewById<TextView>(R.id.tv_name).text = mesBean.data[0].name
        MyMethodUtils.loadImage( mesBean.data[0].head_img,findViewById<CircleImageView>(R.id.iv_head))
        phone = mesBean.data[0].phone
    }

    private fun initView(context: Context) {
        // 获取布局
        val view = LayoutInflater.from(context).inflate(
            R.layout.dialot_freechat,
            null,
            false
        )
        setContentView(view)
        val window = window
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        // Zero padding lets the MATCH_PARENT width reach both screen edges.
        window.decorView.setPadding(0, 0, 0, 0)
        window.setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent)));
        window.attributes = lp
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation)
    }


}

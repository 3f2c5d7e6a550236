/*
 * Bottom sheet dialog that shows a manager's name and avatar from a PowerBean and lets the user
 * call the manager's phone. The constructor inflates dialot_freechat_new and styles the window to
 * sit full width at the bottom of the screen on a transparent background. It then attaches the
 * cancel and call listeners. bindData fills the views and stores the phone number that the call
 * listener reads later.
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

class DialogFreeChatNew(context: Context) : Dialog(context) {
    /**
     * Set only by bindData, so a call tap before bindData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var phone: String
    init {
        initView(context)
        initEvent(context)
    }

    private fun initEvent(context: Context) {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_call).setOnClickListener {
            // An empty number only logs an error instead of dialing.
            if (!TextUtils.isEmpty(phone)) {
                MyMethodUtils.CallProperty(context, phone)
            }else{
                MyLog.e("电话为空")
            }
        }
    }

    fun bindData(mesBean: PowerBean) {
        findViewById<TextView>(R.id.tv_name).text = mesBean.data.manager.name
        MyMethodUtils.loadImage( mesBean.data.manager.head_img,findViewById<CircleImageView>(R.id.iv_head))
        phone =mesBean.data.manager.phone
    }

    private fun initView(context: Context) {
        // 获取布局
        val view = LayoutInflater.from(context).inflate(
            R.layout.dialot_freechat_new,
            null,
            false
        )
        setContentView(view)
        val window = window
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        window.decorView.setPadding(0, 0, 0, 0)
        window.setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent)));
        // Assigning the modified attributes back is what applies the width, height and gravity to
        // the window.
        window.attributes = lp
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation)
    }


}

/*
 * Shows a message-settings screen whose two switches and an hour-range picker are saved in
 * SharePrefUtil preferences and partly sent to the server. On start, the saved values
 * ("voicePlay", "voice", "timefrom", "timeend") fill the switches, the range label and the fields
 * start_time, end_time and switchValue, which commitInfo later posts together. The broadcast
 * switch and a confirmed hour range update those fields and then call commitInfo. The sound switch
 * only changes the JPush notification builder and its stored flag. showChoose opens a bottom
 * dialog with two wheels and reports the chosen indexes through onSureClickListener.
 */
package com.caltedor.myapplication.huanxinchat

import android.app.Notification
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView

import cn.jpush.android.api.BasicPushNotificationBuilder
import cn.jpush.android.api.JPushInterface

import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.BaseActivity
import com.caltedor.myapplication.businesscard.BottomDialog
import com.caltedor.myapplication.ui.view.SwitchView
import com.caltedor.myapplication.ui.view.wheelview.WheelView
import com.caltedor.myapplication.utils.MyMethodUtils
import com.caltedor.myapplication.utils.SharePrefUtil
import com.caltedor.myapplication.utils.ToastUtils
import com.caltedor.myapplication.utils.Urls
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.activity_mes_setting.*

class MesSettingActivity: BaseActivity() {
    // Hour labels "1" to "24", filled in initViewAndEvents before any dialog can use them; index i
    // shows hour i + 1.
    lateinit var  list:MutableList<String>
    // Hour range sent by commitInfo; 8 and 20 match the preference defaults and are replaced with
    // the saved values on start.
    var start_time = 8
    var end_time = 20

    // 1 when the broadcast switch is on and 0 when it is off; posted as "switch".
    private var switchValue = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarColor(this, R.color.white)
        StatusBarUtil.StatusBarLightMode(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mes_setting)
        initViewAndEvents()
    }

    private fun initViewAndEvents() {
        list = ArrayList<String>()
        for (i in 1..24){
            list.add(i.toString())
        }
        middle_tv.text = "消息设置"
        ll_left_back.setOnClickListener {
            finish()
        }

         var voicePlay = SharePrefUtil.getBoolean(this,"voicePlay",true)
         var voice = SharePrefUtil.getBoolean(this,"voice",true)
         var timefrom = SharePrefUtil.getInt(this,"timefrom",8)
         var  timeend = SharePrefUtil.getInt(this,"timeend",20)
        tv_time.text= "$timefrom:00-$timeend:00"
        // commitInfo sends these fields, so they follow the saved settings
        start_time = timefrom
        end_time = timeend
        switchValue = if (voicePlay) 1 else 0
        sh_voice.setChecked(voice)
        sh_bobao.setChecked(voicePlay)
        // Toggling broadcast saves the flag, updates switchValue and posts every setting at once,
        // so the server also receives the current hour range.
        sh_bobao.setOnCheckedChangeListener(object:SwitchView.OnCheckedChangeListener{
            override fun onCheckedChanged(view: SwitchView, isChecked: Boolean) {
                SharePrefUtil.saveBoolean(this@MesSettingActivity,"voicePlay",isChecked)
                switchValue = if (isChecked) 1 else 0
                commitInfo()
            }
        })
        sh_voice.setOnCheckedChangeListener(object:SwitchView.OnCheckedChangeListener{
            override fun onCheckedChanged(view: SwitchView, isChecked: Boolean) {

                // A new builder is made on each toggle; commitInfo is not called here, so this
                // flag stays local to the device and the push style.
                var pushBuilder = BasicPushNotificationBuilder(this@MesSettingActivity)
                SharePrefUtil.saveBoolean(this@MesSettingActivity,"voice",isChecked)
                /**
                 * isChecked 代表是否开启  否 则代表关闭
                 */

                pushBuilder.statusBarDrawable = R.mipmap.icon
                pushBuilder.notificationFlags = Notification.FLAG_SHOW_LIGHTS;
                // Off: the builder gets vibration and lights only and is registered under builder
                // id 1. On: sound is added and the builder becomes the default.
                if (!isChecked) {
                    //设置为震动、呼吸灯闪烁，不要铃声
                    pushBuilder.notificationDefaults = Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS
                    JPushInterface.setPushNotificationBuilder(1, pushBuilder);
                }else{
                    //设置为铃声、震动、呼吸灯闪烁都要
                    pushBuilder.notificationDefaults = Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS
                    JPushInterface.setDefaultPushNotificationBuilder(pushBuilder);
                }


            }
        })

        // The dialog always opens at hours 8 and 20, whatever range is currently saved.
        tv_time.setOnClickListener {
            showChoose(list,0,object : MesSettingActivity.onSureClickListener{
                override fun onClick(position1: Int, position2: Int) {
                    // Indexes map to hours by adding 1, so positions 7 and 19 save 8 and 20 and
                    // show "8:00-20:00"; an end equal to or before the start only shows a toast
                    // and saves nothing.
                    if (position1>=position2){
                        ToastUtils.showShort("请选择正确起止时间")
                    }else{
                        SharePrefUtil.saveInt(this@MesSettingActivity,"timefrom",position1+1)
                        SharePrefUtil.saveInt(this@MesSettingActivity,"timeend",position2+1)
                        tv_time.text= "${position1+1}:00-${position2+1}:00"
                        start_time = position1 + 1
                        end_time = position2 + 1
                        commitInfo()
                    }
                }
            })
        }


    }

    // Posts the four fields as strings to Urls.voiceSetting through requestPost; the callers have
    // already saved the preferences, so a failed post is neither retried nor reported, and success
    // is only logged.
    fun commitInfo(){
        var map  = LinkedHashMap<String,String>()
        map["user_id"] = "${MyMethodUtils.getUserId()}"
        map["switch"] = "$switchValue"
        map["start_time"] = "$start_time"
        map["end_time"] = "$end_time"
        requestPost(Urls.voiceSetting,map,object:StringCallback(){
            override fun onSuccess(response: Response<String>?) {
                if (MyMethodUtils.isSuccess(response?.body())){
                    Log.e("voice","成功")
                }
            }
        })
    }


    //    选择条件
    internal fun showChoose(list:List<String> , initPosition:Int,listener:onSureClickListener) {
        // The wheels start at indexes 7 and 19, which in the hour list are "8" and "20".
        var dialog = BottomDialog(this@MesSettingActivity, R.style.Theme_Design_BottomSheetDialog)
        val view = LayoutInflater.from(this@MesSettingActivity).inflate(R.layout.dialog_select_date_time2, null)
        val wlv = view.findViewById<WheelView>(R.id.wheel_view)
        val wlv2 = view.findViewById<WheelView>(R.id.wheel_view2)
        wlv.setItems(list, 7)
        wlv2.setItems(list, 19)
        // OK passes both raw indexes to the listener and then closes; checking the range is left
        // to the listener.
        view.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            val selectedPosition1 = wlv.selectedPosition
            val selectedPosition2 = wlv2.selectedPosition
           listener.onClick(selectedPosition1,selectedPosition2)
            dialog.dismiss()

        }
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog .show()
    }

    // Callback for the OK button, given the zero-based indexes of the start and end wheels.
    interface onSureClickListener{
        fun onClick(position1:Int,position2:Int)
    }
}

/*
 * Shows one member's team assignments within a company and lets the user change the member's
 * manager flag and team, or delete the member. onCreate attaches the click listeners first, then
 * initData reads the intent extras and requests the settings data. That response fills
 * rightSettingBean and teamNames, which the team picker and commitRight rely on. The fields
 * position, teamId and isManager are changed by the load, the picker and the switch, and
 * commitRight reads teamId and isManager. Every request is tagged with this activity and cancelled
 * in onDestroy.
 */
package com.caltedor.myapplication.ui.me.groupmanager.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.BaseActivity2
import com.caltedor.myapplication.businesscard.BottomDialog
import com.caltedor.myapplication.ui.me.groupmanager.ktbean.RightSettingBean
import com.caltedor.myapplication.ui.view.wheelview.WheelView
import com.caltedor.myapplication.utils.MyLog
import com.caltedor.myapplication.utils.MyMethodUtils
import com.caltedor.myapplication.utils.ToastUtils
import com.caltedor.myapplication.utils.Urls
import com.caltedor.myapplication.utils.gson.GsonUtil
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.suke.widget.SwitchButton
import org.json.JSONObject

class RightSettingActivity : BaseActivity2() {
    /**
     * Starts as the "teamid" extra and is replaced by the id of the team chosen in the picker;
     * commitRight sends it as company_id.
     */
    lateinit var teamId:String
    /**
     * Follows the switch; commitRight turns true into 0 and false into 1.
     */
    var isManager = false
    lateinit var switchProjectDialog: BottomDialog
    /**
     * Index into rightSettingBean.data.team, set by the load loop and by the picker's confirm
     * button.
     */
    var position = 0
    private lateinit var userId: String
    private lateinit var comId: String
    /**
     * Assigned only when the settings response passes MyMethodUtils.isSuccess, so nothing may read
     * it before that.
     */
    lateinit var rightSettingBean:RightSettingBean
    /**
     * Filled in the same order as data.team, so a wheel index is also the matching team index.
     */
    val teamNames= arrayListOf<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarColor(this,R.color.white)
        StatusBarUtil.StatusBarLightMode(this)
        setContentView(R.layout.activity_right_setting)
        initEvent()
        initData()

    }

    private fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })
        findViewById<SwitchButton>(R.id.sbtn_isManager).setOnCheckedChangeListener(object :SwitchButton.OnCheckedChangeListener{
            override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
                isManager=isChecked

            }

        })
        findViewById<TextView>(R.id.tv_delete).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val dialog = AlertDialog.Builder(this@RightSettingActivity).create()
                dialog.setTitle("退出")
                dialog.setMessage("是否删除成员")
                // The positive slot carries the "取消" label and only logs; the "确定" label sits on
                // the negative slot, and that is the one that calls deleteMember.
                dialog.setButton(DialogInterface.BUTTON_POSITIVE,"取消", object : DialogInterface.OnClickListener{
                    override fun onClick(di: DialogInterface?, i: Int) {
                        MyLog.e("tag","取消按钮点击了")
                    }

                })
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE,"确定", object : DialogInterface.OnClickListener{
                    override fun onClick(di: DialogInterface?, i: Int) {
                        deleteMember()
                    }

                })
                dialog.show()
            }

        })
        findViewById<TextView>(R.id.tv_commit).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                commitRight()
            }

        })
        findViewById<TextView>(R.id.tv_team_name).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // A new BottomDialog is built on every tap and kept in the field so the button
                // listeners below can dismiss it.
                switchProjectDialog = BottomDialog(this@RightSettingActivity, R.style.ActionSheetDialogStyle)
                //获取布局
                val contentView = LayoutInflater.from(this@RightSettingActivity).inflate(R.layout.dialog_select_date_time, null)
                //初始化控件
                val pickerView = contentView.findViewById<WheelView>(R.id.wheel_view)
                val tv_confirm = contentView.findViewById<TextView>(R.id.tv_ok)
                val tv_cancle = contentView.findViewById<TextView>(R.id.tv_cancle)
                tv_confirm.setOnClickListener {
                    // teamNames is filled only after rightSettingBean has been assigned, so this
                    // early return also keeps the lines below from reading the bean before the
                    // data has loaded.
                    if (teamNames.isEmpty()) {
                        switchProjectDialog.dismiss()
                        return@setOnClickListener
                    }
                    //找出集合中对应的index
                    position = pickerView.selectedPosition
                    findViewById<TextView>(R.id.tv_team_name).text = teamNames[position]
                    teamId = rightSettingBean.data.team[position].id.toString()
                    // Choosing a team clears the manager flag and the switch, so the new team
                    // starts as non-manager until the user turns the switch on.
                    isManager=false
                    findViewById<SwitchButton>(R.id.sbtn_isManager).isChecked=false
                    switchProjectDialog.dismiss()
                }

                tv_cancle.setOnClickListener {
                    //关闭Dialog
                    switchProjectDialog.dismiss()

                }

                // The wheel always opens at index 0, not at the team currently shown.
                pickerView.setItems(teamNames, 0)
                pickerView.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
                    override fun onItemSelected(selectedIndex: Int, item: String?) {
                    }
                })
                //将布局设置给Dialog
                switchProjectDialog.setContentView(contentView)
                switchProjectDialog.show()
            }

        })
    }

    private fun commitRight() {
        // Example: with the switch on, manager is sent as 0; with it off, as 1.
        val manager = if (isManager) 0 else 1
        MyLog.e("参数：截取的楼宇id是manager："+manager+"user_id"+userId+"company_id"+comId)
        // company_id carries teamId here; comId appears only in the log line above.
        OkGo.post<String>(Urls.commitSetting).tag(this).params("manager",manager)
                .params("user_id",userId)
                .params("company_id",teamId)
                .execute(object : StringCallback(){
                    override fun onSuccess(response: Response<String>?) {
                        var jsonObject= JSONObject(response?.body())
                        var msg:String=jsonObject.getString("msg")
                        // Status 200 closes the screen; any other status shows the server's msg
                        // text.
                        if (jsonObject.getInt("status")==200){
                            ToastUtils.showShort("设置成功")
                            finish()
                        }else{
                            ToastUtils.showShort(msg)
                        }

                    }

                })
    }

    fun deleteMember(){
        // Only user_id is posted; teamId and comId are not sent.
        OkGo.post<String>(Urls.deleteMember).tag(this).params("user_id",userId)
                .execute(object :StringCallback(){
                    override fun onSuccess(response: Response<String>?) {
                        var jsonObject=JSONObject(response?.body())
                        var msg:String=jsonObject.getString("msg")
                        if(jsonObject.getInt("status")==200){
                            ToastUtils.showShort("删除成功")
                            finish()
                        }else{
                            ToastUtils.showShort(msg)
                        }
                    }

                })
    }

    private fun initData() {
        val bundle=this.intent.extras
        // The extras bundle must be present or the !! throws; a missing key turns into the text
        // "null" through toString().
        userId = bundle!!["user_id"].toString()
        teamId=bundle["teamid"].toString()
        comId=bundle["comid"].toString()
        MyLog.e("设置的参数是：+"+userId+"公司id"+comId)
        OkGo.post<String>(Urls.setingData).tag(this)
                .params("company_id",comId)
                .params("user_id",userId)
                .execute(object :StringCallback(){
                    override fun onSuccess(response: Response<String>) {
                        // On a failed check nothing is shown and the bean stays unassigned, which
                        // leaves the picker empty.
                        if (MyMethodUtils.isSuccess(response.body())){
                            rightSettingBean=GsonUtil.getGson().fromJson<RightSettingBean>(response.body(),RightSettingBean::class.java)
                            val name=rightSettingBean.data.user.real_name
                            // An empty real_name is replaced by the "暂无姓名" placeholder.
                            if (name.length==0){
                                findViewById<TextView>(R.id.tv_name).setText("暂无姓名")
                            }else{
                                findViewById<TextView>(R.id.tv_name).setText(name.toString())

                            }
                            // The first team with status 0 becomes the current one, and a sync of
                            // 0 on that team turns the manager switch on. Example: statuses [1, 0,
                            // 0] give position 1. If no team has status 0, position stays 0 and
                            // the first team is shown.
                            for (team in rightSettingBean.data.team){
                              if (team.status==0){
                                  position=rightSettingBean.data.team.indexOf(team)
                                  //判断是否为管理员
                                  if (team.sync==0){
                                      //管理员状态
                                      isManager=true
                                      findViewById<SwitchButton>(R.id.sbtn_isManager).isChecked=true
                                  }
                                break
                              }
                            }
                            // Shows the username of the team at position; this reads index 0 even
                            // when the team list is empty.
                            findViewById<TextView>(R.id.tv_team_name).text=rightSettingBean.data.team[position].username
                            // Filled only after the current team is shown, so the picker lists
                            // teams only once this response has arrived.
                            getTeamNames(rightSettingBean.data.team)
                        }
                    }

                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                    }
                })
    }

    private fun getTeamNames(team: List<RightSettingBean.DataBean.TeamBean>) {
        // Appends each username in list order, which keeps teamNames aligned with data.team.
        for (teamBean in team) {
            if (team != null) {
                teamNames.add(teamBean.username)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending request so that no callback runs findViewById or finish after the
        // activity is destroyed.
        OkGo.getInstance().cancelTag(this)
    }
}

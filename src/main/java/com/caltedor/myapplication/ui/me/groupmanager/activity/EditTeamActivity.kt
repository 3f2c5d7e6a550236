/*
 * Renames or deletes an existing team whose name and id arrive in the launching Intent's extras.
 * initData has to run before any click handler fires, because both requests read the lateinit
 * teamId it sets, and reading it earlier throws UninitializedPropertyAccessException. Renaming
 * posts the trimmed name with the user id and team id, and it closes the screen on a success body.
 * Deleting first asks for confirmation in a dialog. Both requests are tagged with the activity so
 * onDestroy can cancel them.
 */
package com.caltedor.myapplication.ui.me.groupmanager.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.BaseActivity2
import com.caltedor.myapplication.utils.MyLog
import com.caltedor.myapplication.utils.MyMethodUtils
import com.caltedor.myapplication.utils.ToastUtils
import com.caltedor.myapplication.utils.Urls
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_edit_team.*
import org.json.JSONObject

class EditTeamActivity : BaseActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarColor(this, R.color.white)
        StatusBarUtil.StatusBarLightMode(this)
        setContentView(R.layout.activity_edit_team)
        // initData comes before initEvent so that the name field is pre-filled and teamId is set
        // before any button can be pressed.
        initData()
        initEvent()
    }

    private fun initEvent() {
        iv_back.setOnClickListener { finish() }
        tv_delete.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            val normalDialog = builder.create()
            normalDialog.setTitle("退出")
            normalDialog.setMessage("是否删除门店")
            // This BUTTON_POSITIVE handler only logs and lets the dialog close; the
            // BUTTON_NEGATIVE handler below is the only one that calls deleteTeam.
            normalDialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                "取消"
            ) { dialog, which ->
                MyLog.e("tag", "取消按钮点击了")
            }

            normalDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                "确定"
            ) { dialog, which ->
                //门店解散接口
                deleteTeam()
            }

            normalDialog.show()
        }
        tv_commit.setOnClickListener {
            val trim = et_team_name.text.toString().trim()
            // A blank or all-space name is refused locally with a toast, and no request is sent.
            if (!TextUtils.isEmpty(trim)) {
                commitNotify(trim)
            } else {
                ToastUtils.showLong("请先输入团队名称")
            }
        }
    }

    private fun commitNotify(t: String) {
        OkGo.post<String>(Urls.modifyTeam).tag(
            this
        ).params("user_id", MyMethodUtils.getUserId())
            .params("username", t)
            .params("team_id", teamId)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    MyLog.e("结果=====" + response?.body())
                    // Unlike deleteTeam, a non-success body here gets a generic failure toast, and
                    // the screen stays open so the user can retry.
                    if (MyMethodUtils.isSuccess(response?.body())) {
                        ToastUtils.showLong("提交成功")
                        finish()
                    } else {
                        ToastUtils.showShort("提交失败")
                    }
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    ToastUtils.showShort("提交失败")
                }
            })
    }

    //删除团队(门店)的接口
    fun deleteTeam(){
        // Unlike commitNotify, this parses the body itself. Status 200 closes the screen, and any
        // other status shows the server's msg. A body without a JSON object holding "msg" and
        // "status" makes org.json throw JSONException. A network failure shows a failure toast.
        OkGo.post<String>(Urls.deleteTeam)
            .params("user_id", MyMethodUtils.getUserId())
            .tag(this)
            .params("team_id",teamId)
            .execute(object:StringCallback(){
                override fun onSuccess(response: Response<String>?) {
                    val jsonObject = JSONObject(response?.body())
                    val msg = jsonObject.getString("msg")
                    val status = jsonObject.getInt("status")
                    if(status==200){
                        ToastUtils.showShort("删除团队成功")
                        finish()
                    }else{
                        ToastUtils.showShort(msg.toString())
                    }
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    ToastUtils.showShort("删除团队失败")
                }
            })
    }

    /**
     * Set only in initData from the "teamid" extra, which GroupManagerActivity fills with the
     * row's id converted to a string.
     */
    private lateinit var teamId: String
    private fun initData() {
        val intent = intent
        // The screen has to be started with extras holding "teamname" and "teamid"; the bundle is
        // used here without a null check.
        val bundle = intent.extras
        val teamname = bundle.getString("teamname")
        teamId = bundle.getString("teamid")

        et_team_name.setText(teamname)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending rename or delete request tagged with this activity.
        OkGo.getInstance().cancelTag(this)

    }


}

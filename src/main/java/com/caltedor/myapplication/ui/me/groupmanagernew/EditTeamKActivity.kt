/*
 * Screen for editing an existing team: it reads the team's id and name from the launching intent,
 * loads the team's projects into a selectable list, and lets the user rename the team, change
 * which projects belong to it, or delete it. Selection lives on each project bean's status field
 * (1 means selected) inside the adapter's data, and the submit handler reads it back from there.
 * The commit and delete requests both post user_id, user_type and company_id set to teamId, and
 * both close the screen once the server accepts them.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew

import android.app.AlertDialog
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.BaseActivity
import com.caltedor.myapplication.ui.me.groupmanagernew.adapter.TeamInfoAdapter
import com.caltedor.myapplication.ui.me.groupmanagernew.ktbena.BuildingBean
import com.caltedor.myapplication.ui.me.groupmanagernew.ktbena.TeamInfoBean
import com.caltedor.myapplication.utils.MyLog
import com.caltedor.myapplication.utils.MyMethodUtils
import com.caltedor.myapplication.utils.ToastUtils
import com.caltedor.myapplication.utils.Urls
import com.caltedor.myapplication.utils.gson.GsonUtil
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import org.json.JSONObject

class EditTeamKActivity : BaseActivity() {
    /**
     * Set only in initdata, so initdata must run before getTeamList, commitNotify or deleteTeam
     * reads it.
     */
    private lateinit var teamId: String
    /**
     * Created with the activity, so the list request's callback can fill it whether or not the
     * RecyclerView has been attached yet.
     */
    private var teamInfoAdapter: TeamInfoAdapter = TeamInfoAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.transparencyBar(this)
        setContentView(R.layout.activity_edit_team_k)
        val tvTitle = findViewById<TextView>(R.id.tv_tittle)
        tvTitle.text = "编辑团队"
        val tvDelete = findViewById<TextView>(R.id.tv_delete)
        tvDelete.visibility = View.VISIBLE
        // initdata runs first because it sets teamId and starts the project request that the later
        // steps display and edit.
        initdata()
        initEvent()
        initRecyclerview()
    }

    private fun initdata() {
        val extras = intent.extras
        // Reads the extras stored under the keys "teamname", "comid" and "teamid"; the name only
        // pre-fills the edit box.
        val teamName = extras.getString("teamname")

        val comid = extras.getString("comid")
        this.teamId = extras.getString("teamid")
        findViewById<EditText>(R.id.et_team_name).setText(teamName)
        // The team id is sent to the server as company_id.
        getTeamList(teamId)
    }

    private fun getTeamList(teamId: String) {
        MyLog.e("获取的团队id是" + teamId)
        OkGo.post<String>(Urls.getProjectListNew)
            .params("user_id", MyMethodUtils.getUserId())
            .params("user_type", MyMethodUtils.getUserType())
            .params("company_id", teamId)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    val bean = GsonUtil.getGson().fromJson(response.body(), TeamInfoBean::class.java)
                    val data = bean.data
                    // A response without data clears the list; otherwise the server's projects
                    // replace whatever the adapter held.
                    if (bean.data != null) {
                        teamInfoAdapter.setNewData(bean.data)
                    } else {
                        teamInfoAdapter.setNewData(null)
                    }
                }
            })
    }

    private fun initRecyclerview() {
        findViewById<RecyclerView>(R.id.rv_projects).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_projects).adapter = teamInfoAdapter
        // Tapping a project toggles its selection state
        teamInfoAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->

            if (view.id == R.id.rl_item) {
                // Toggles selection: status 1 becomes 0, and any other value (0, or an unexpected
                // 2) becomes 1.
                if ((teamInfoAdapter.data[position] as TeamInfoBean.DataBean).status == 1) {
                    (teamInfoAdapter.data[position] as TeamInfoBean.DataBean).status = 0
                } else {
                    (teamInfoAdapter.data[position] as TeamInfoBean.DataBean).status = 1
                }
                // Redraws every row so the tapped item shows its new selection state.
                teamInfoAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {


            finish()
        }
        findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            // The positive button (labelled cancel) only logs, and the negative button (labelled
            // confirm) runs deleteTeam.
            val dialog = AlertDialog.Builder(this@EditTeamKActivity).create()
            dialog.setTitle("退出")
            dialog.setMessage("是否删除团队")
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "取消") { dialog, which -> MyLog.e("tag", "取消按钮点击了") }
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "确定") { dialog, which ->
                deleteTeam()
            }
            dialog.show()
        }
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            // The trimmed text becomes team_name; an empty name is not checked here.
            val trim = findViewById<EditText>(R.id.et_team_name).text.toString().trim()
            val data: MutableList<TeamInfoBean.DataBean> = teamInfoAdapter.data
            val selectedBuildings = ArrayList<BuildingBean>()
            // Builds the id list with a comma before every id except the first. For example,
            // selected ids 3 and 7 give "3", then "3,7".
            val buffer = StringBuffer()
            // Collect the selected projects as a comma-separated id list
            for (bean in data) {
                if (bean.status == 1) {
                    selectedBuildings.add(BuildingBean(bean.id))

                    if (buffer.toString().isNotEmpty()) {
                        buffer.append(",")
                        buffer.append(bean.id)
                    } else {
                        buffer.append(bean.id)
                    }
                    MyLog.e("楼的id：" + bean.id + "LL")
                }
            }
            // With nothing selected, a toast is shown and no request is sent.
            if (selectedBuildings.size == 0) {
                ToastUtils.showShort("请先选择项目")
            } else {
                val buildingsJson = GsonUtil.getGson().toJson(selectedBuildings)
                // The server gets the comma-separated string as building_id; the JSON in buildingsJson is not
                // sent.
                commitNotify(trim, buffer.toString())

            }


        }
    }

    /**
     * toJson receives the comma-separated id string, not JSON, and trim is the team name.
     */
    private fun commitNotify(trim: String, toJson: String) {
        MyLog.e("参数aa：${toJson}" + "teamId" + teamId + "uid" + MyMethodUtils.getUserId() + "type" + MyMethodUtils.getUserType() + "username" + trim)
        MyLog.e("地址：" + Urls.modifyTeamNew)
        OkGo.post<String>(Urls.modifyTeamNew)
            .params("user_id", MyMethodUtils.getUserId())
            .params("user_type", MyMethodUtils.getUserType())
            .params("team_name", trim)
            .params("building_id", toJson)
            .params("company_id", teamId)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    MyLog.e("结果=====" + response?.body())
                    // MyMethodUtils.isSuccess judges the response body. On success a toast is
                    // shown and the screen closes; otherwise the user sees a failure toast and can
                    // try again.
                    if (MyMethodUtils.isSuccess(response?.body())) {
                        ToastUtils.showLong("提交成功")
                        finish()
                    } else {
                        ToastUtils.showShort("提交失败")
                    }
                }

                // Network or HTTP failures show the same failure toast as a rejected submit.
                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    ToastUtils.showShort("提交失败")
                }
            })
    }

    /**
     * Shows a progress dialog that both callbacks dismiss before they report the outcome.
     */
    fun deleteTeam() {
        showProgressDialog("正在删除", true)
        OkGo.post<String>(Urls.deleteTeamNew)
            .params("user_id", MyMethodUtils.getUserId())
            .params("user_type", MyMethodUtils.getUserType())
            .params("company_id", teamId)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    dialogDismiss()
                    // Expects a JSON body with "msg" and "status" fields.
                    var jsonObject = JSONObject(response?.body())
                    val msg = jsonObject.getString("msg")
                    val status = jsonObject.getInt("status")
                    // Status 200 means the team was deleted, so the screen closes; any other
                    // status shows the server's msg text.
                    if (status == 200) {
                        ToastUtils.showShort("删除团队成功")
                        finish()
                    } else {
                        ToastUtils.showShort(msg)
                    }
                }

                // Dismisses the progress dialog first so it does not stay on screen after a failed
                // request.
                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    dialogDismiss()
                    ToastUtils.showShort("删除团队失败")
                }
            })
    }
}

/*
 * Lets the user edit one member's role and building permissions. onCreate reads the member's ids
 * and names from the intent extras and fills the header views. It then starts three independent
 * POST requests: one loads buildings into the adapter, one loads roles into data1 and list, and
 * one loads teams into list1 and list2. The two wheel dialogs read those lists, so picking a team
 * reloads the buildings for the chosen id, and picking a role updates roleId and config_id.
 * commitRight sends the chosen role, the manager flag and the ids of buildings whose status is 1,
 * while deleteMember removes the member; both close the screen on a 200 status.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.BaseActivity
import com.caltedor.myapplication.businesscard.BottomDialog
import com.caltedor.myapplication.ui.me.groupmanager.ktbean.GroupBean
import com.caltedor.myapplication.ui.me.groupmanagernew.adapter.ProjectWithPicAdapter
import com.caltedor.myapplication.ui.me.groupmanagernew.ktbena.RightSettingBean
import com.caltedor.myapplication.ui.me.groupmanagernew.ktbena.RoleBean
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

import kotlinx.android.synthetic.main.activity_right_setting_k.*

import org.json.JSONObject

class RightSettingKActivity : BaseActivity() {
    /**
     * Role beans from the role response, kept in the same order as the names in list, so a single
     * wheel index reads both the shown name and the matching id and config_id.
     */
    private val data1: ArrayList<RoleBean.DataBean?>? = ArrayList()
    private var roleName: String? = null
    private var name: String? = null
    private var real_name: String? = null
    /**
     * Team usernames and their ids are appended side by side by initDong; index i of list1 pairs
     * with index i of list2, and the team dialog relies on that pairing.
     */
    private val list1: ArrayList<String?> = ArrayList()
    private val list2: ArrayList<Int?> = ArrayList()
    /**
     * Last wheel index picked in either dialog, so the role and team pickers overwrite the same
     * value; it is also handed to the adapter through the constructor and through setPosition
     * whenever buildings load.
     */
    @JvmField
    var position = 0
    private lateinit var projectWithPicAdapter: ProjectWithPicAdapter
    /**
     * Holds the last building response; it is only assigned inside initData's callback, which is
     * why the team dialog checks isInitialized before reading it.
     */
    private lateinit var rightSettingBean: RightSettingBean
    private val teamNames = ArrayList<String?>()
    lateinit var switchProjectDialog1: BottomDialog
    private lateinit var userId: String
    lateinit var comId: String
    lateinit var teamId: String
    lateinit var parent_id: String
    lateinit var roleId: String
    private lateinit var config_id: String
    lateinit var switchProjectDialog: BottomDialog
    /**
     * Role names shown in the role wheel, filled by initRole in the same order as data1.
     */
    @JvmField
    var list: ArrayList<String?>? = ArrayList()
    /**
     * Mirrors the manager switch; it is reset to false whenever a new role or team is picked and
     * is turned into the manager parameter in commitRight.
     */
    var isManager = false
    private val listBean = ArrayList<RightSettingBean.DataBean?>()
    /**
     * Comma-joined ids of the selected buildings, rebuilt on each commit and sent as building_id.
     */
    private var substring = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)
        setContentView(R.layout.activity_right_setting_k)
        // The adapter is built before the extras are read, so it receives position 0;
        // initRecyclerView attaches it to the list later.
        projectWithPicAdapter = ProjectWithPicAdapter(position)
        val intentExtras = intent.extras
        // Each extra goes through toString(), so a missing key yields the text "null" rather than
        // a Kotlin null or an empty string.
        userId = intentExtras["user_id"].toString()
        comId = intentExtras["comid"].toString()
        teamId = intentExtras["teamid"].toString()
        parent_id = intentExtras["parent_id"].toString()
        name = intentExtras["name"].toString()
        real_name = intentExtras["real_name"].toString()
        roleId = intentExtras["role_id"].toString()
        roleName = intentExtras["role_name"].toString()
        config_id = intentExtras["config_id"].toString()
        // The building list and its caption are hidden only when the role name equals the literal
        // compared here. Every other role, including an empty one, shows them, and the role dialog
        // applies the same rule after a pick.
        if (roleName != "管理员") {
            tv_gone.visibility = View.VISIBLE
            rv_projectList.visibility = View.VISIBLE
        } else {
            tv_gone.visibility = View.GONE
            rv_projectList.visibility = View.GONE
        }
        tv_team_name.text = name
        // Only an empty string shows the placeholder; a missing extra arrives as "null" and is
        // displayed as is.
        if (real_name == "") {
            tv_name.text = "暂无姓名"
        } else {
            tv_name.text = real_name
        }
        if (roleName == "") {
            tv_role_type.text = "请选择角色类型"
        } else {
            tv_role_type.text = roleName
        }
        // A company id of "0" is replaced by the team id, so the building request in initData is
        // sent with the team as company_id.
        if (comId == "0") {
            MyLog.e("teamid$teamId")
            comId = teamId
        }
        // Listeners and the adapter are set up first; the three loaders that follow run
        // independently, and their responses may arrive in any order.
        initEvent()
        initRecyclerView()
        initData()
        initRole()
        initDong()
    }

    private fun initDong() {
        // Loads the team list for the logged-in user. On status 200, each entry's username and id
        // are appended to list1 and list2; nothing clears them. Any other status shows the server
        // msg.
        OkGo.post<String>(Urls.CompanyUserListNew)
                .params("user_id", MyMethodUtils.getUserId())
                .params("user_type", MyMethodUtils.getUserType())
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        // Any loading dialog is dismissed on both success and error.
                        dialogDismiss()
                        if (response != null) {
                            val ktBean = GsonUtil.getGson().fromJson(response.body(), GroupBean::class.java)
                            MyLog.e("Group" + response.body())
                            if (ktBean.status == 200) {
                                for (data in ktBean.data) {
                                    list1?.add(data.username)
                                    list2?.add(data.id)
                                }
                            } else {
                                ToastUtils.showShort(ktBean.msg)
                            }
                        }
                    }

                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                        dialogDismiss()
                        MyLog.e("获取团队列表错误" + response!!.body())
                    }
                })
    }

    //角色类型
    private fun initRole() {
        // Reads status and msg with JSONObject first and maps the same body into RoleBean only on
        // 200. Role beans go to data1 and their role_name values go to list, in matching order.
        OkGo.post<String>(Urls.roleListNew)
                .params("user_id", MyMethodUtils.getUserId())
                .params("user_type", MyMethodUtils.getUserType())
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        val jsonObject = JSONObject(response?.body())
                        val msg = jsonObject.getString("msg")
                        val status = jsonObject.getInt("status")
                        if (status == 200) {
                            val ktBean = GsonUtil.getGson().fromJson(response?.body(), RoleBean::class.java)
                            data1?.addAll(ktBean.data)
                            for (bean1 in ktBean.data) {
                                MyLog.e("测试除数是否为0" + bean1.role_name)
                                list?.add(bean1.role_name)
                            }
                            MyLog.e("测试除数是否为0" + if (ktBean.data != null) ktBean.data.size else null)
                        } else {
                            ToastUtils.showShort(msg)
                        }
                    }
                })
    }

    private fun initEvent() {
        iv_back.setOnClickListener {
            finish()
        }
        // Only records the switch state; nothing is sent until commitRight.
        sbtn_isManager.setOnCheckedChangeListener { view, isChecked -> isManager = isChecked }

        //删除成员
        tv_delete.setOnClickListener {
            // The positive button slot only logs, and deletion runs from the negative slot, so the
            // slot choice decides which label triggers deleteMember.
            val alertDialog = AlertDialog.Builder(this).create()
            alertDialog.setTitle("退出")
            alertDialog.setMessage("是否删除成员")
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "取消",
                    DialogInterface.OnClickListener { di, i -> MyLog.e("tag", "取消按钮点击了") })
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "确定",
                    DialogInterface.OnClickListener { di, i ->
                        deleteMember()
                    })
            alertDialog.show()
        }
        tv_commit.setOnClickListener {
            commitRight()
        }
        tv_role_type.setOnClickListener(View.OnClickListener {
            // A fresh BottomDialog and wheel are built on every tap, and the wheel starts at index
            // 0 each time.
            switchProjectDialog1 = BottomDialog(this@RightSettingKActivity, R.style.ActionSheetDialogStyle)
            //填充对话框的布局
            val inflate = LayoutInflater.from(this@RightSettingKActivity).inflate(R.layout.dialog_select_date_time, null)
            //初始化控件
            val wheelView = inflate.findViewById<WheelView>(R.id.wheel_view)
            val xuanze = inflate.findViewById<TextView>(R.id.tv_ok)
            val quxiao = inflate.findViewById<TextView>(R.id.tv_cancle)
            xuanze.setOnClickListener {
                // If the role response has not arrived yet or was empty, the dialog just closes,
                // so no empty list is indexed.
                if (data1.orEmpty().isEmpty() || list.orEmpty().isEmpty()) {
                    switchProjectDialog1.dismiss()
                    return@setOnClickListener
                }
                // The wheel index addresses list and data1 together; for example, index 2 shows
                // list[2] and takes roleId and config_id from data1[2].
                position = wheelView.getSelectedPosition()
                MyLog.e("测试而已" + data1?.get((position))?.role_name)
                tv_role_type.text = list?.get(position)
                roleId = data1?.get(position)?.id.toString()
                config_id = data1?.get(position)?.config_id!!
                if (data1?.get(position)?.role_name != "管理员") {
                    tv_gone.visibility = View.VISIBLE
                    rv_projectList.visibility = View.VISIBLE
                } else {
                    tv_gone.visibility = View.GONE
                    rv_projectList.visibility = View.GONE
                }
                // Changing the role clears the manager switch, so it has to be set again for the
                // new role before committing.
                isManager = false
                sbtn_isManager.isChecked = false
                projectWithPicAdapter.notifyDataSetChanged()
                switchProjectDialog1.dismiss()
            }
            quxiao.setOnClickListener(View.OnClickListener { switchProjectDialog1.dismiss() })
            //设置数据
            wheelView.setItems(list, 0)
            wheelView.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
                override fun onItemSelected(selectedIndex: Int, item: String?) {
                }
            })
            //设置对话框布局
            switchProjectDialog1.setContentView(inflate)
            switchProjectDialog1.show()
        })
        tv_team_name.setOnClickListener(View.OnClickListener {
            //初始化对话框
            switchProjectDialog = BottomDialog(this@RightSettingKActivity, R.style.ActionSheetDialogStyle)
            //填充对话框的布局
            val inflate = LayoutInflater.from(this@RightSettingKActivity).inflate(R.layout.dialog_select_date_time, null)
            //初始化控件
            val wheelView = inflate.findViewById<WheelView>(R.id.wheel_view)
            val xuanze = inflate.findViewById<TextView>(R.id.tv_ok)
            val quxiao = inflate.findViewById<TextView>(R.id.tv_cancle)
            xuanze.setOnClickListener {
                // If the team list is still empty, the dialog closes without changing anything.
                if (list1.isEmpty() || list2.isEmpty()) {
                    switchProjectDialog.dismiss()
                    return@setOnClickListener
                }
                // The chosen team id replaces comId, teamId and parent_id at once, so the reload
                // in initData and any later commit both use the new team.
                position = wheelView.getSelectedPosition()
                tv_team_name.text = list1[position]
                val chosenId = list2[position].toString()
                comId = chosenId
                teamId = chosenId
                parent_id = chosenId
                MyLog.e("测试数据" + (if (::rightSettingBean.isInitialized) rightSettingBean.data?.size else null))
                // The building list is replaced when the reload's response arrives; the notify
                // call right after only redraws the current data.
                initData()
                projectWithPicAdapter.notifyDataSetChanged()
                isManager = false
                sbtn_isManager.isChecked = false
                switchProjectDialog.dismiss()
            }
            quxiao.setOnClickListener { switchProjectDialog.dismiss() }
            //设置数据
            wheelView.setItems(list1, 0)
            wheelView.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
                override fun onItemSelected(selectedIndex: Int, item: String?) {
                }
            })
            //设置对话框布局
            switchProjectDialog.setContentView(inflate)
            switchProjectDialog.show()
        })
    }

    //提交权限设置
    private fun commitRight() {
        // manager is sent as 1 when the switch is off and 0 when it is on.
        val manager = if (!isManager) 1 else 0
        var ids = ""
        val adapterData = projectWithPicAdapter.data
        // Collects ids of buildings toggled to status 1; for example, selected ids 4 and 9 give
        // "4,9,", and the trailing comma is then cut to leave "4,9".
        for (dataBean in adapterData) {
            if (dataBean.status == 1) {
                ids += dataBean.id.toString() + ","
            }
        }
        // With nothing selected, substring is reset to an empty string.
        substring = ""
        if (ids.isNotEmpty()) {
            substring = ids.substring(0, ids.length - 1)
        }
        MyLog.e("参数：截取的楼宇id是" + substring.toString() + "manager：" + manager + "user_id" + userId + "company_id" + comId)
        // Sends both the logged-in user (user_id) and the edited member (user_dev_id); on status
        // 200 the screen closes, and otherwise the server msg is shown.
        OkGo.post<String>(Urls.role_settingNew)
                .params("user_type", MyMethodUtils.getUserType())
                .params("user_id", MyMethodUtils.getUserId())
                .params("company_id", comId)
                .params("building_id", substring)
                .params("role_id", roleId)
                .params("user_dev_id", userId)
                .params("parent_id", parent_id)
                .params("manager", manager)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        val jsonObject = JSONObject(response?.body())
                        val msg = jsonObject.getString("msg")
                        val status = jsonObject.getInt("status")
                        if (status == 200) {
                            ToastUtils.showShort("设置成功")
                            finish()
                        } else {
                            ToastUtils.showShort(msg)
                        }
                    }
                })
    }

    /**
     * Removes the member given as user_dev_id. On 200 it shows a toast and finishes; otherwise it
     * dismisses any loading dialog and shows the server msg.
     */
    fun deleteMember() {
        MyLog.e("测试删除成员的接口被删除的id$userId")
        OkGo.post<String>(Urls.deleteMemberNew)
                .params("user_dev_id", userId)
                .params("user_id", MyMethodUtils.getUserId())
                .params("user_type", MyMethodUtils.getUserType())
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        val jsonObject = JSONObject(response?.body())
                        val msg = jsonObject.getString("msg")
                        val status = jsonObject.getInt("status")
                        if (status == 200) {
                            ToastUtils.showShort("删除成功")
                            finish()
                        } else {
                            dialogDismiss()
                            ToastUtils.showShort(msg)
                        }
                    }
                })
    }

    private fun initRecyclerView() {
        rv_projectList.layoutManager = LinearLayoutManager(this)
        rv_projectList.adapter = projectWithPicAdapter
        // Tapping a child view of a row flips that building's status: 0 becomes 1, and any other
        // value becomes 0. commitRight later collects the ids whose status is 1.
        projectWithPicAdapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
                if ((projectWithPicAdapter.data[i] as RightSettingBean.DataBean).status == 0) {
                    (projectWithPicAdapter.data[i] as RightSettingBean.DataBean).status = 1
                } else {
                    (projectWithPicAdapter.data[i] as RightSettingBean.DataBean).status = 0
                }
                // Redraws the whole list rather than only the tapped row.
                projectWithPicAdapter.notifyDataSetChanged()
            }
        }
    }

    //获取楼宇列表的接口
    fun initData() {
        val teamParams = "设置的参数是：+" + userId + "公司id" + comId + "parent_id" + parent_id
        MyLog.e(teamParams.toString())
        // Requests buildings for comId, the edited member and parent_id. When data is non-null,
        // the adapter gets the current position and the new list, replacing any earlier toggles. A
        // null data leaves the previous list on screen.
        OkGo.post<String>(Urls.RoleBuildingNew)
                .params("company_id", comId)
                .params("user_id", userId)
                .params("parent_id", parent_id)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        MyLog.e("测试接口切换" + response.body())
                        rightSettingBean = GsonUtil.getGson().fromJson(response.body(), RightSettingBean::class.java)
                        if (rightSettingBean.data != null) {
                            projectWithPicAdapter.setPosition(position)
                            projectWithPicAdapter.setNewData(rightSettingBean.data)
                            projectWithPicAdapter.notifyDataSetChanged()
                            getTeamNames(rightSettingBean.data)
                        }
                    }

                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                    }
                })
    }

    //获取团队名字
    private fun getTeamNames(team: List<RightSettingBean.DataBean>) {
        // Appends every building name to teamNames on each load; since the list is never cleared,
        // repeated team switches keep adding names.
        for (bean in team) {
            teamNames.add(bean.name)
        }
    }
}

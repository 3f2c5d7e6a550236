/*
 * Lets the user name a new team and pick projects for it. onCreate styles the status bar, inflates
 * the layout, wires the back and commit buttons, binds the project list to projectAdapter and then
 * loads the projects from the server. Tapping a row flips that item's isSelect flag in the
 * adapter's data, and the commit step reads only those flags. Commit needs a non-empty name and at
 * least one selected project. The ids are posted as one comma-joined string; a 200 status closes
 * the screen, and any other status shows the server's message.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.BaseActivity
import com.caltedor.myapplication.ui.me.groupmanagernew.adapter.ProjectAdapter
import com.caltedor.myapplication.ui.me.groupmanagernew.ktbena.BuildingBean
import com.caltedor.myapplication.ui.me.groupmanagernew.ktbena.NewHomeBean
import com.caltedor.myapplication.utils.MyLog
import com.caltedor.myapplication.utils.MyMethodUtils
import com.caltedor.myapplication.utils.ToastUtils
import com.caltedor.myapplication.utils.Urls
import com.caltedor.myapplication.utils.gson.GsonUtil
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil
import com.solvafen.developer.devcomehere.base.ResultBean
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import org.json.JSONArray

class CreatTeamKActivity : BaseActivity() {


    /**
     * Shared by the list setup, the loading callback that fills it, and the commit step that reads
     * the selection flags from it.
     */
    private var projectAdapter = ProjectAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)
        setContentView(R.layout.activity_creat_team_k)
        // Listeners are wired before the data arrives, so a commit before loading finishes finds
        // an empty adapter list and does nothing.
        initEvent()
        initRecyclerview()
        initData()
    }

    private fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            val trim = findViewById<EditText>(R.id.et_team_name).text.toString()
            // Only an empty string is rejected; the text is not trimmed, so a name of only spaces
            // passes this check.
            if (!TextUtils.isEmpty(trim)) {
                creat(trim)
            } else {
                ToastUtils.showLong("请先输入团队名称")
            }
        }
    }

    /**
     * Reads the selection from projectAdapter.data. If that list is null or empty, it returns
     * without a message or a request.
     */
    private fun creat(trim: String) {
        val list1 = projectAdapter.data
        val buffer = StringBuffer()
        if (list1 != null && list1.size > 0) {
            val list = ArrayList<BuildingBean>()
            // Collect the selected projects and join their ids with commas
            list1.filter { it.isSelect }
                    .forEach {
                        list.add(BuildingBean(it.id))
                        // Example: selected ids 3 then 7 give "3", then "3,7"; a comma goes in
                        // only once the buffer already holds an id.
                        if (buffer.toString().length > 0) {
                            buffer.append(",")
                            buffer.append(it.id)
                        } else {
                            buffer.append(it.id)
                        }
                    }
            // If no item is selected, a short toast asks the user to choose a project and no
            // request is sent.
            if (list.size > 0) {
                val json = GsonUtil.getGson().toJson(list)
                val array = JSONArray(json)
                MyLog.e("测试创建团队" + buffer.toString() + ":::" + list + "0")
                OkGo.post<String>(Urls.creatTeamNew)
                        .params("user_id", MyMethodUtils.getUserId())
                        .params("user_type", MyMethodUtils.getUserType())
                        .params("team_name", trim)
                        .params("building_id", buffer.toString())
                        .execute(object : StringCallback() {
                            override fun onSuccess(response: Response<String>) {
                                val readValue = response.body()
                                val resultBean = GsonUtil.getGson().fromJson(readValue, ResultBean::class.java)
                                // Any status other than 200 keeps the screen open and shows
                                // resultBean.msg as the toast text.
                                if (resultBean.status == 200) {
                                    ToastUtils.showLong("创建团队成功")
                                    dialogDismiss()
                                    finish()
                                } else {
                                    dialogDismiss()
                                    ToastUtils.showLong(resultBean.msg)
                                }
                            }

                            // A network or HTTP failure shows a fixed failure toast and leaves the
                            // screen open so the user can retry.
                            override fun onError(response: Response<String>?) {
                                super.onError(response)
                                dialogDismiss()
                                ToastUtils.showLong("创建团队失败")
                            }
                        })
            } else {
                ToastUtils.showShort("请先选择项目")
            }
        }
    }

    private fun initRecyclerview() {
        findViewById<RecyclerView>(R.id.rv_projects).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_projects).adapter = projectAdapter
        // Only clicks on the child view with id rl_item toggle selection, and the whole list is
        // redrawn after each flip.
        projectAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.rl_item) {
                projectAdapter.data[position].isSelect = !projectAdapter.data[position].isSelect
                projectAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun initData() {
        // Unlike the team creation request, this one is tagged with the activity and sends the
        // api-token header; the type, device and user id go as form params.
        OkGo.post<String>(Urls.HoemMain)
                .tag(this)
                .headers("api-token", MyMethodUtils.getToke())
                .params("user_id", MyMethodUtils.getUserId())
                .params("type", 2)
                .params("device", "Android")
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        val end = GsonUtil.getGson().fromJson(response.body(), NewHomeBean::class.java)
                        val data = end.data
                        val buildings = data.buildings
                        // The parsed buildings become the adapter's items, and their isSelect
                        // flags are what the commit step later filters on.
                        projectAdapter.setNewData(buildings)
                    }
                })
    }
}

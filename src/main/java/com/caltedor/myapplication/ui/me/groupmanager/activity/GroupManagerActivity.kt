/*
 * Lists the user's teams and is the entry point for creating and editing them and for adding
 * members. The list comes from the getTeams endpoint with an optional search term. onResume
 * reloads it unfiltered, so changes made in the screens it launches show up on return. The search
 * button sends the trimmed input, and emptying the input reloads the full list. Each response is
 * parsed into GroupBean, and its data replaces the adapter's contents. Row buttons open
 * EditTeamActivity or AddmemberActivity with that row's fields in a Bundle.
 */
package com.caltedor.myapplication.ui.me.groupmanager.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.BaseActivity2
import com.caltedor.myapplication.ui.me.groupmanager.adapter.GroupManagerNewAdapter
import com.caltedor.myapplication.ui.me.groupmanager.ktbean.GroupBean
import com.caltedor.myapplication.utils.MyLog
import com.caltedor.myapplication.utils.MyMethodUtils
import com.caltedor.myapplication.utils.ToastUtils
import com.caltedor.myapplication.utils.Urls
import com.caltedor.myapplication.utils.gson.GsonUtil
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_group_manager.*

class GroupManagerActivity : BaseActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarColor(this, R.color.white)
        StatusBarUtil.StatusBarLightMode(this)
        setContentView(R.layout.activity_group_manager)
        initEvent()
        // The adapter is attached here, but the first load waits for onResume, which runs after
        // onCreate.
        initRecyclerview()
    }

    override fun onResume() {
        super.onResume()
        initdata("")
    }

    private fun initdata(search: String) {
        MyLog.e("userid" + MyMethodUtils.getUserId())
        // Both onSuccess and onError dismiss this dialog, so each request opens it once and closes
        // it once.
        showProgressDialog("正在加载请稍等...", true)
        OkGo.post<String>(Urls.getTeams)
            .tag(this)
            .params("user_id", MyMethodUtils.getUserId())
            .params("search", search)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    dialogDismiss()
                    response?.let {
                        val json: String = response.body()
                        val groupBean = GsonUtil.getGson().fromJson(json, GroupBean::class.java)
                        // setNewData runs before the status check, so a non-200 reply still
                        // replaces the list with whatever data it carries, and its msg is then
                        // toasted on top.
                        groupManagerNewAdapter.setNewData(groupBean.data)
                        if (groupBean.status != 200) {
                            ToastUtils.showShort(groupBean.msg)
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

    // Initialized when the activity is constructed, so it already exists when initRecyclerview and
    // initEvent use it, in whichever order they run.
    val groupManagerNewAdapter = GroupManagerNewAdapter()
    private fun initRecyclerview() {
        rv_content.layoutManager = LinearLayoutManager(this)
        rv_content.adapter = groupManagerNewAdapter
        groupManagerNewAdapter.emptyView =
                LayoutInflater.from(this).inflate(R.layout.empt_search, null)


    }

    private fun initEvent() {
        et_input.addTextChangedListener( object:TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // An input that is empty after trimming reloads everything. For example, deleting
                // the last character or typing only spaces calls initdata(""). Non-empty text only
                // shows the clear icon and waits for the search button.
                val trim = et_input.text.toString().trim()
                if(TextUtils.isEmpty(trim)){
                    initdata("")
                    iv_clear.visibility = View.GONE
                }else{
                    iv_clear.visibility = View.VISIBLE

                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        } )

        //清除输入框内容
        iv_clear.setOnClickListener {
            // Setting empty text fires afterTextChanged, which reloads the full list and hides
            // this icon.
            et_input.setText("")
        }
        //顶部搜索
        tv_search.setOnClickListener {
            val search = et_input.text.toString().trim()
            initdata(search)
        }
        //创建门店
        tv_create.setOnClickListener {
            val intent = Intent(
                this,
                CreatTeamActivity::class.java
            )
            startActivity(intent)
        }
        //返回键
        iv_back.setOnClickListener { finish() }
        //item可点击控件
        groupManagerNewAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_edt) {
                // position indexes the adapter's current data, which the latest getTeams response
                // replaced.
                val teamname = groupManagerNewAdapter!!.data[position].username
                val comid =groupManagerNewAdapter!!.data[position].company_id.toString()
                val teamid =groupManagerNewAdapter!!.data[position].id.toString()
                val bundle = Bundle()
                bundle.putString("teamname", teamname)
                    bundle.putString("comid", comid)//公司
                    // EditTeamActivity reads only "teamname" and "teamid" from this bundle.
                    bundle.putString("teamid", teamid)//门店
                val intent = Intent(
                    this,
                    EditTeamActivity::class.java
                )
                intent.putExtras(bundle)
                startActivity(intent)
            }else if(view.id==R.id.tv_addnewmember){
                val teamname = groupManagerNewAdapter!!.data[position].username
                // In this branch "comid" carries the row's id, while the edit branch puts
                // company_id under that key.
                val comid =groupManagerNewAdapter!!.data[position].id.toString()
                val bundle = Bundle()
                bundle.putString("teamname", teamname)
                bundle.putString("comid", comid)
                val intent = Intent(
                    this,
                    AddmemberActivity::class.java
                )
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any getTeams request still tagged with this activity.
        OkGo.getInstance().cancelTag(this)
    }
}

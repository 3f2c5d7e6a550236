/*
 * Shows the current user's team list fetched from the server, optionally filtered by a search
 * term, and enables or blocks actions according to permission flags that arrive with the same
 * response. onCreate shows a progress dialog and wires the listeners and the list, and onResume
 * clears the search box and reloads. Every load goes through initdata, which replaces both the
 * adapter data and the single permission entry in list2. The item click handlers read list2[0], so
 * they rely on a successful load having filled it first.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.BaseActivity
import com.caltedor.myapplication.ui.me.groupmanager.ktbean.Data
import com.caltedor.myapplication.ui.me.groupmanager.ktbean.GroupBean
import com.caltedor.myapplication.ui.me.groupmanager.ktbean.Power
import com.caltedor.myapplication.ui.me.groupmanagernew.adapter.GroupManagerNewKAdapter
import com.caltedor.myapplication.utils.MyLog
import com.caltedor.myapplication.utils.MyMethodUtils
import com.caltedor.myapplication.utils.ToastUtils
import com.caltedor.myapplication.utils.Urls
import com.caltedor.myapplication.utils.gson.GsonUtil
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_group_manager_new.*

class GroupManagerActivityNew : BaseActivity() {

    // Shared by the list and the click handlers; initdata gives it the rows and, through setPage,
    // the GL, CJ and TJ flags.
    val groupManagerNewAdapter: GroupManagerNewKAdapter = GroupManagerNewKAdapter()
    // Permissions of the current user; the first entry is the one checked
    private val list2: ArrayList<Power> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)
        setContentView(R.layout.activity_group_manager_new)
        // The dialog is closed by dialogDismiss in either onSuccess or onError of the first
        // initdata request.
        showProgressDialog("正在加载请稍等...", true)
        initEvent()
        initRecyclerview()
    }

    override fun onResume() {
        super.onResume()
        // Clearing the box also fires afterTextChanged in the watcher from initEvent, and for
        // blank text that watcher calls initdata("") as well.
        et_input.setText("")
        initdata("")
    }

    // Sends the user id, user type and the search term as given; every caller passes a trimmed or
    // empty string.
    private fun initdata(search: String) {
        MyLog.e("userid" + MyMethodUtils.getUserId() + "type" + MyMethodUtils.getUserType())
        OkGo.post<String>(Urls.CompanyUserListNew)
                .params("user_id", MyMethodUtils.getUserId())
                .params("user_type", MyMethodUtils.getUserType())
                .params("search", search)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        dialogDismiss()
                        if (response != null) {
                            // The body is parsed into GroupBean, and only status 200 is treated as
                            // success.
                            val bean = GsonUtil.getGson().fromJson(response.body(), GroupBean::class.java)
                            MyLog.e("Group" + response.body())
                            if (bean.status == 200) {
                                // Every successful load replaces the entry, so checks at index 0
                                // read the permissions of the latest successful load.
                                list2.clear()
                                list2.add(bean.power)
                                groupManagerNewAdapter.setNewData(bean.data)
                                // CJ == 1 shows ll_text_ss and hides ll_text_ss1, and any other
                                // value does the reverse, so exactly one of the two is visible
                                // after a successful load.
                                if (list2[0].CJ == 1) {
                                    ll_text_ss.visibility = View.VISIBLE
                                    ll_text_ss1.visibility = View.GONE
                                } else {
                                    ll_text_ss.visibility = View.GONE
                                    ll_text_ss1.visibility = View.VISIBLE
                                }
                                // The rows are already set at this point, and only GL == 1 pushes
                                // the flags to the adapter; otherwise the user sees a toast
                                // instead.
                                if (list2[0].GL == 1) {
                                    groupManagerNewAdapter.setPage(list2[0].GL, list2[0].CJ, list2[0].TJ)
                                    groupManagerNewAdapter.notifyDataSetChanged()
                                } else {
                                    Toast.makeText(this@GroupManagerActivityNew, "您没有权限...",1).show()
                                }
                            } else {
                                // On a non-200 status the list is emptied and the server's msg is
                                // shown.
                                groupManagerNewAdapter.setNewData(null)
                                ToastUtils.showShort(bean.msg)
                            }
                        }
                    }

                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                        // Closing the dialog here as well keeps it from staying open after a
                        // failed request.
                        dialogDismiss()
                        MyLog.e("获取团队列表错误" + response!!.body())
                    }
                })
    }

    private fun initRecyclerview() {

        rv_content.layoutManager = LinearLayoutManager(this)
        rv_content.adapter = groupManagerNewAdapter
        //空布局
        val layoutInflater = LayoutInflater.from(this)
        // Inflated without a parent and set as the adapter's empty view.
        val view = layoutInflater.inflate(R.layout.empt_search_k, null)
        groupManagerNewAdapter.emptyView = view
    }

    private fun initEvent() {
        //使用addTextChangeListener()方法获取EditText中输入的文本
        et_input.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            // Text that is blank after trimming reloads the unfiltered list and hides the clear
            // icon. For example, "  " trims to "", so initdata("") runs. Non-blank text only shows
            // the icon, and searching waits for Enter or tv_search.
            override fun afterTextChanged(editable: Editable?) {
                val s = et_input.text.toString()
                if (TextUtils.isEmpty(s.trim())) {
                    initdata("")
                    iv_clear.visibility = View.GONE
                } else {
                    iv_clear.visibility = View.VISIBLE
                }
            }
        })
        et_input.setOnKeyListener(object : View.OnKeyListener {
            // Enter is acted on only at ACTION_UP, and returning true consumes it. The ACTION_DOWN
            // of the same key returns false, so one key press starts one search.
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        val s = et_input.text.toString()
                        initdata(s.trim())
                        return true
                    }
                }
                return false
            }
        })
        iv_clear.setOnClickListener {
            // The watcher sees the empty text, so this also reloads the full list and hides the
            // icon.
            et_input.setText("")
        }
        tv_search.setOnClickListener {
            val s = et_input.text.toString()
            initdata(s.trim())
        }
        tv_create.setOnClickListener {
            startActivity(Intent(this, CreatTeamKActivity::class.java))
        }
        iv_back.setOnClickListener {
            finish()
        }
        tv_user_red.setOnClickListener {
            // Both role links open the same screen, because only one of them is visible depending
            // on CJ.
            startActivity(Intent(this, RoleActivity::class.java))
        }
        tv_user_red1.setOnClickListener {
            startActivity(Intent(this, RoleActivity::class.java))
        }
        // ll_edt requires CJ == 1 and ll_addnewmember requires TJ == 1, both read from the stored
        // permission entry. Each branch pushes the flags to the adapter again, then passes the
        // row's username, company_id and id as strings under "teamname", "comid" and "teamid".
        groupManagerNewAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ll_edt -> {
                    if (list2[0].CJ == 1) {
                        groupManagerNewAdapter.setPage(list2[0].GL, list2[0].CJ, list2[0].TJ)
                        groupManagerNewAdapter.notifyDataSetChanged()
                            // The row is taken from the adapter's current data at the clicked
                            // position and cast to Data.
                            var teamName = (adapter.data[position] as Data).username
                            var compId = (adapter.data[position] as Data).company_id.toString()
                            var teamId = (adapter.data[position] as Data).id.toString()
                            val bundle = Bundle()
                            bundle.putString("teamname", teamName)
                            bundle.putString("comid", compId)
                            bundle.putString("teamid", teamId)
                            this@GroupManagerActivityNew.startActivity(Intent(this@GroupManagerActivityNew, EditTeamKActivity::class.java).putExtras(bundle))

                    } else {
                        Toast.makeText(this, "您没有权限...",1).show()
                    }
                }
                R.id.ll_addnewmember -> {
                    // Same as the ll_edt branch, but gated by TJ and opening AddmemberKActivity.
                    if (list2[0].TJ == 1) {
                        groupManagerNewAdapter.setPage(list2[0].GL, list2[0].CJ, list2[0].TJ)
                        groupManagerNewAdapter.notifyDataSetChanged()
                            var teamName = (adapter.data[position] as Data).username
                            var compId = (adapter.data[position] as Data).company_id.toString()
                            var teamId = (adapter.data[position] as Data).id.toString()
                            val bundle = Bundle()
                            bundle.putString("teamname", teamName)
                            bundle.putString("comid", compId)
                            bundle.putString("teamid", teamId)
                            this@GroupManagerActivityNew.startActivity(Intent(this@GroupManagerActivityNew, AddmemberKActivity::class.java).putExtras(bundle))

                    } else {
                        Toast.makeText(this, "您没有权限...",1).show()
                    }
                }
            }
        }
    }


}

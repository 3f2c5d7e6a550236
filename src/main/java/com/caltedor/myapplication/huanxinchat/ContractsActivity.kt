/*
 * Shows a chat contacts list in a fragment, fed by three posts to the same chat-list endpoint.
 * Setup wires the header buttons, the type filter popup, text search, the letter side bar and the
 * adapter, and only then fires the requests. The contacts response fills dataList and the adapter;
 * onReturn later re-filters from dataList. The system and activity responses are turned into
 * MessageBean lists, kept in beansSystem and beansActive, and sent as JSON to
 * MessageDetailsActivity when their row is tapped.
 */
package com.caltedor.myapplication.huanxinchat

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.BaseFragment
import com.caltedor.myapplication.base.ParameterizedTypeImpl
import com.caltedor.myapplication.huanxinchat.adapter.MesContractsAdapter
import com.caltedor.myapplication.huanxinchat.approval.ApprovalMesActivity
import com.caltedor.myapplication.huanxinchat.ktbean.ContractsMesBean
import com.caltedor.myapplication.huanxinchat.ktbean.MesListBean
import com.caltedor.myapplication.ui.home.activity.MessageDetailsActivity
import com.caltedor.myapplication.ui.view.ClearEditText
import com.caltedor.myapplication.ui.view.ContractsFiterPopuWindow
import com.caltedor.myapplication.ui.view.SideBar
import com.caltedor.myapplication.utils.MyLog
import com.caltedor.myapplication.utils.MyMethodUtils
import com.caltedor.myapplication.utils.ToastUtils
import com.caltedor.myapplication.utils.Urls
import com.caltedor.myapplication.utils.gson.GsonUtil
import com.solvafen.developer.devcomehere.base.ResultBean
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.LinkedHashMap

class ContractsActivity : BaseFragment(), ContractsFiterPopuWindow.onTypeFiterListener {

    /**
     * Assigned in initViewAndEvents; being lateinit, any use before onViewCreated throws.
     */
    lateinit var popu: ContractsFiterPopuWindow
    /**
     * Created before any request is sent, so every response callback finds it assigned.
     */
    lateinit var myAdapter: MesContractsAdapter
    /**
     * Called by the filter popup. A type of -1 restores the full list; any other value keeps only
     * entries of that type. For example, with entries of types 1, 2, 1 and type 1, two rows
     * remain. With dataList still empty, nothing changes.
     */
    override fun onReturn(type: Int) {
        if (!dataList.isEmpty()) {
            if (type != -1) {
                val tempList = ArrayList<ContractsMesBean>()
                for (o in dataList) {
                    if (o.type == type) {
                        tempList.add(o)
                    }
                }
                myAdapter.setNewData(tempList)
            } else {
                myAdapter.setNewData(dataList)
            }
            // Hands the adapter its current rows through setList, the same call getList makes
            // after loading.
            myAdapter.setList(myAdapter.data as ArrayList<ContractsMesBean>)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_contracts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, because setup reads widgets through view!!.
        initViewAndEvents()
    }

    private fun initViewAndEvents() {
        popu = ContractsFiterPopuWindow(mActivity)
        view!!.findViewById<RelativeLayout>(R.id.rl_right).setOnClickListener { popu.showAsDropDown(view!!.findViewById(R.id.rl_tittle)) }
        popu.setFiterListener(this)
        MyLog.e("测试数据为啥" + beansSystem.size)
        view!!.findViewById<LinearLayout>(R.id.ll_mes_system).setOnClickListener {
            // beansSystem stays empty until the "101" response arrives, so an early tap shows the
            // toast.
            if (beansSystem.isEmpty()) {
                ToastUtils.showShort("无系统消息")
            } else if ("0" != beansSystem.size.toString()) {
                val intent = Intent(mActivity, MessageDetailsActivity::class.java)
                // The messages go to the detail screen as Gson JSON under the "json" extra.
                val json = GsonUtil.getGson().toJson(beansSystem)
                intent.putExtra("json", json)
                MyLog.e("跳转需要的东西$json")
                startActivity(intent)
            } else {
                ToastUtils.showShort("无系统消息")
            }
        }
        view!!.findViewById<LinearLayout>(R.id.ll_approval_mes).setOnClickListener { startActivity(Intent(activity, ApprovalMesActivity::class.java)) }
        view!!.findViewById<LinearLayout>(R.id.iv_back).setOnClickListener { if (activity != null) activity!!.finish() }
        view!!.findViewById<LinearLayout>(R.id.ll_red_mes).setOnClickListener {
            // beansActive is filled by any getListSystem response other than "101"; here that is
            // the "102" request.
            if (beansActive.isEmpty()) {
                ToastUtils.showShort("无活动消息")
            } else if ("0" != beansActive.size.toString()) {
                val intent = Intent(mActivity, MessageDetailsActivity::class.java)
                intent.putExtra("json", GsonUtil.getGson().toJson(beansActive))
                startActivity(intent)
            } else {
                ToastUtils.showShort("无活动消息")
            }
        }
        view!!.findViewById<LinearLayout>(R.id.ll_mes_money).setOnClickListener { }
        //搜索布局
        view!!.findViewById<ClearEditText>(R.id.edt_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every text change runs the adapter's filter on the full current text.
                myAdapter.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        //列表布局
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.setLayoutManager(LinearLayoutManager(mActivity))
        myAdapter = MesContractsAdapter()
        recyclerView.setAdapter(myAdapter)
        // The position indexes the adapter's current data, so it follows whatever list the popup
        // filter last set.
        myAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = myAdapter.data[position] as ContractsMesBean
            val intent = Intent(mActivity, ChatActivityNew::class.java)
            // The chat screen gets the contact's hx_id, real_name and phone under userId, name and
            // phone.
            intent.putExtra("userId", bean.hx_id)
            intent.putExtra("name", bean.real_name)
            intent.putExtra("phone", bean.phone)
            startActivity(intent)
        }
        //空布局
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_customer_empty, null, false)
        val textView = inflate.findViewById<TextView>(com.hyphenate.easeui.R.id.tv_mes)
        textView.text = "暂无数据"
        // The adapter shows this view while it has no rows, including before getList returns.
        myAdapter.setEmptyView(inflate)

        //字母点击区域
        view!!.findViewById<SideBar>(R.id.sidebar).setOnTouchingLetterChangedListener(object : SideBar.OnChooseLetterChangedListener {
            override fun onChooseLetter(s: String) {
                //该字母首次出现的位置
                val position = myAdapter.getPositionForSection(s[0].toInt())
                view!!.findViewById<RecyclerView>(R.id.recyclerview).scrollToPosition(position)
            }

            override fun onNoChooseLetter() {

            }
        })




        // The three posts finish in any order. Each one writes only its own field, so their order
        // does not matter.
        getListSystem("101")
        getListSystem("102")

        getList()
    }

    /**
     * These lists start empty and are replaced whole when their response arrives.
     */
    var beansSystem: List<MessageBean> = ArrayList()
    var beansActive: List<MessageBean> = ArrayList()
    /**
     * Holds the full unfiltered list from getList. onReturn always filters from this list, not
     * from the shown rows.
     */
    private var dataList: List<ContractsMesBean> = ArrayList()
    /**
     * Posts user_id and userType 2 with no type. If the body is not a success, the list and
     * adapter are left as they were.
     */
    fun getList() {
        val form: MutableMap<String, String> = LinkedHashMap()
        form["user_id"] = MyMethodUtils.getUserId().toString()
        form["userType"] = "2"
        requestPost(Urls.chatList, form, object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                if (MyMethodUtils.isSuccess(response.body())) {
                    // Gson needs the full nested generic type ResultBean<List<ContractsMesBean>>
                    // to build typed list elements. Because of type erasure, it is built by hand
                    // here.
                    val type = ParameterizedTypeImpl(ResultBean::class.java, arrayOf<Type>(ParameterizedTypeImpl(List::class.java, arrayOf<Type>(ContractsMesBean::class.java))))
                    val bean = GsonUtil.getGson().fromJson<ResultBean<List<ContractsMesBean>>>(response.body(), type)
                    myAdapter.setNewData(bean.data)
                    dataList = bean.data
                    myAdapter.setList(dataList as ArrayList<ContractsMesBean>)
                }
            }
        })
    }

    /**
     * Same post as getList plus a type field. Each returned MesListBean is flattened into a
     * MessageBean for the detail screen.
     */
    fun getListSystem(str: String) {
        val form: MutableMap<String, String> = LinkedHashMap()
        form["user_id"] = MyMethodUtils.getUserId().toString()
        form["userType"] = "2"
        form["type"] = str
        MyLog.e("测试系统消息111" + str)
        requestPost(Urls.chatList, form, object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                if (MyMethodUtils.isSuccess(response.body())) {
                    MyLog.e("测试系统消息" + response.body())
                    val type = ParameterizedTypeImpl(ResultBean::class.java, arrayOf<Type>(ParameterizedTypeImpl(List::class.java, arrayOf<Type>(MesListBean::class.java))))
                    val bean = GsonUtil.getGson().fromJson<ResultBean<List<MesListBean>>>(response.body(), type)
                    val data = bean.data
                    val list = ArrayList<MessageBean>()
                    for (bean1 in data) {
                        val bean2 = MessageBean()
                        bean2.setType1(bean1.type.toString())
                        bean2.setType(bean1.message.type)
                        bean2.setUrl(bean1.message.url)
                        bean2.content = bean1.message.message
                        bean2.pic = bean1.message.pic
                        bean2.title = bean1.message.title
                        // created_at must match "yyyy-MM-dd HH:mm:ss". It is read in the device's
                        // default time zone and becomes epoch milliseconds. A string that does not
                        // match makes parse throw.
                        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        val parse = format.parse(bean1.created_at)
                        MyLog.e("测试时间戳" + parse.time)
                        val parse2 = format.parse(bean1.created_at)
                        bean2.time = parse2.time
                        bean2.setType_value(bean1.message.type_value)
                        list.add(bean2)
                    }
                    // The result replaces the field for its type: "101" goes to beansSystem,
                    // anything else to beansActive.
                    when (str) {
                        "101" -> beansSystem = list
                        else -> beansActive = list
                    }
                    MyLog.e("测试系统消息" + beansSystem.size)
                }
            }
        })
    }
}

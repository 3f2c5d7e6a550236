/*
 * Lets the user pick several people from the chat list returned by Urls.chatList and hands them
 * back as CommitBean items. all holds the full fetched list, search only narrows what the adapter
 * shows, and selected keeps the chosen ids apart from both, so a choice survives filtering. On
 * commit, the chosen entries are rebuilt from all and posted on EventBus as one list, and then the
 * activity finishes.
 */
package com.caltedor.myapplication.ui.factory.customer.huanxin

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.BaseActivity
import com.caltedor.myapplication.base.ParameterizedTypeImpl
import com.caltedor.myapplication.huanxinchat.ktbean.ContractsMesBean
import com.caltedor.myapplication.ui.factory.customer.AddContractActivity
import com.caltedor.myapplication.ui.view.ClearEditText
import com.caltedor.myapplication.utils.MyMethodUtils
import com.caltedor.myapplication.utils.Urls
import com.caltedor.myapplication.utils.gson.GsonUtil
import com.caltedor.myapplication.utils.loadCircleImage
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil
import com.solvafen.developer.devcomehere.base.ResultBean
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.Type

/**
 * 从消息列表(聊过天的访客)里选联系人，选中的以 List<CommitBean> 通过 EventBus 发给添加/创建客户页面
 */
class ChooseContractActivity : BaseActivity() {
    private var all: List<ContractsMesBean> = ArrayList()
    /**
     * Selection is by id, so toggling one row also toggles any other row with the same id.
     */
    private val selected = HashSet<Int>()
    private val adapter = object : BaseQuickAdapter<ContractsMesBean, BaseViewHolder>(R.layout.item_choose_book_contract) {
        override fun convert(helper: BaseViewHolder, item: ContractsMesBean) {
            // The tick icon is read from selected at bind time, which is why every change to
            // selected is followed by a full redraw.
            helper.setImageResource(R.id.img_choose, if (selected.contains(item.id)) R.drawable.kehu_icon_circle_yes else R.drawable.kehu_icon_circle_no)
            val imageView = helper.getView<ImageView>(R.id.head)
            loadCircleImage(imageView.context, imageView, MyMethodUtils.getImageUrl(item.head_img))
            helper.setText(R.id.name, item.real_name)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarColor(this, R.color.green1)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_advice)
        findViewById<RecyclerView>(R.id.recyclerview).apply {
            layoutManager = LinearLayoutManager(this@ChooseContractActivity)
            adapter = this@ChooseContractActivity.adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            val id = adapter.data[position].id
            // remove returns false when the id was absent, and the id is then added, so one tap
            // acts as a toggle.
            if (!selected.remove(id)) selected.add(id)
            adapter.notifyDataSetChanged()
        }
        val edt_search = findViewById<ClearEditText>(R.id.edt_search)
        findViewById<ImageView>(R.id.img_search).setOnClickListener { search(edt_search.text.toString().trim()) }
        edt_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(edt_search.text.toString().trim())
            // Returning false reports the editor action as not handled, so the default handling
            // still runs after the search.
            false
        }
        findViewById<ImageView>(R.id.img_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            val list = ArrayList<AddContractActivity.CommitBean>()
            // The list is built from all rather than from the adapter's data, so selections hidden
            // by the current search are still sent, in the order of all.
            for (bean in all.filter { selected.contains(it.id) }) {
                val commitBean = AddContractActivity.CommitBean()
                commitBean.client_name = bean.real_name
                commitBean.client_phone = bean.phone
                commitBean.client_avatar = bean.head_img
                commitBean.hx_id = bean.hx_id
                list.add(commitBean)
            }
            // The list is posted even when nothing is selected, so receivers get an empty list.
            EventBus.getDefault().post(list)
            finish()
        }
        getList()
    }

    private fun search(key: String) {
        // contains is case-sensitive, and an empty key matches every name, which restores the full
        // list.
        adapter.setNewData(all.filter { it.real_name.contains(key) })
    }

    private fun getList() {
        val form = LinkedHashMap<String, String>()
        form["user_id"] = MyMethodUtils.getUserId().toString()
        form["userType"] = "2"
        requestPost(Urls.chatList, form, object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                if (MyMethodUtils.isSuccess(response.body())) {
                    // Because of generic type erasure, Gson needs the full
                    // ResultBean<List<ContractsMesBean>> type built at runtime. With only the raw
                    // class, the list elements would not come back as ContractsMesBean objects.
                    val type = ParameterizedTypeImpl(ResultBean::class.java, arrayOf<Type>(ParameterizedTypeImpl(List::class.java, arrayOf<Type>(ContractsMesBean::class.java))))
                    // If the request fails or reports failure, all stays empty, so search and
                    // commit have nothing to work on.
                    all = GsonUtil.getGson().fromJson<ResultBean<List<ContractsMesBean>>>(response.body(), type).data
                    adapter.setNewData(all)
                }
            }
        })
    }
}

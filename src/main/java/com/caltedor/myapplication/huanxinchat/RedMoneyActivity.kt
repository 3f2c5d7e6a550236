/*
 * Shows the current user's list of red-money messages and reloads it whenever a new chat message
 * arrives. onCreate sets up the RecyclerView and adapter before the first getList, because the
 * callback writes into redMoneyMesAdapter. From its first resume on, the activity is
 * MyApplication.mlistener, so onReceived triggers a fresh fetch.
 */
package com.caltedor.myapplication.huanxinchat

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.caltedor.myapplication.MyApplication
import com.caltedor.myapplication.OnMessageListener
import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.BaseActivity
import com.caltedor.myapplication.huanxinchat.adapter.RedMoneyMesAdapter
import com.caltedor.myapplication.huanxinchat.ktbean.RedMoneyBean
import com.caltedor.myapplication.utils.MyMethodUtils
import com.caltedor.myapplication.utils.Urls
import com.caltedor.myapplication.utils.gson.GsonUtil
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil
import com.hyphenate.chat.EMMessage
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.activity_redmoney_mes.*

class RedMoneyActivity: BaseActivity(), OnMessageListener {

    // Created in initViewAndEvents; the onCreate order ensures this happens before getList can
    // deliver data into it.
    private lateinit var redMoneyMesAdapter:RedMoneyMesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarColor(this, R.color.white)
        StatusBarUtil.StatusBarLightMode(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_redmoney_mes)
        initViewAndEvents()
        getList()
    }

    override fun onResume() {
        super.onResume()
        // Registered on each resume so this screen takes over from any other; it stays registered
        // through pause until it is destroyed or replaced.
        MyApplication.mlistener = this
    }

    override fun onDestroy() {
        // Cleared only if it is still this instance, so a listener that another screen set later
        // is not removed.
        if (MyApplication.mlistener === this) {
            MyApplication.mlistener = null
        }
        super.onDestroy()
    }

    private fun initViewAndEvents() {
        img_back.setOnClickListener {
            finish()
        }

        recyclerview.layoutManager = LinearLayoutManager(this)
        redMoneyMesAdapter = RedMoneyMesAdapter()
        recyclerview.adapter = redMoneyMesAdapter


    }

    fun getList(){
        // GET with user_id; a successful body replaces the whole list, which then scrolls to its
        // last item.
        OkGo.get<String>(Urls.redMoneyMes)
            .params("user_id", MyMethodUtils.getUserId())
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    if (MyMethodUtils.isSuccess(response.body())) {
                        var bean = GsonUtil.getGson().fromJson<RedMoneyBean>(response.body(),RedMoneyBean::class.java)
                        redMoneyMesAdapter.setNewData(bean.data)
                        recyclerview.scrollToPosition(redMoneyMesAdapter.data.size-1)
                    }
                }
            })
    }

    override fun onReceived(messages: MutableList<EMMessage>?) {
        // Any received batch triggers a full reload; the message contents are not used.
        getList()

    }
}

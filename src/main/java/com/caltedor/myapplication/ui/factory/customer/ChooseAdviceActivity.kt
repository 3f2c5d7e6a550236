/*
 * Loads the current user's list from getMyBookListV3 once in onCreate and shows it. Tapping a row
 * passes that row's id as pano_config_id to ChooseBookContractActivity and closes this screen, so
 * going back does not return here. The commit button is hidden, which leaves a row tap as the only
 * way forward.
 */
package com.caltedor.myapplication.ui.factory.customer

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.BaseActivity
import com.caltedor.myapplication.ui.factory.customer.adapter.ChooseAdviceListAdapter
import com.caltedor.myapplication.ui.me.bean.MyAdviceBookBean
import com.caltedor.myapplication.utils.MyMethodUtils
import com.caltedor.myapplication.utils.Urls
import com.caltedor.myapplication.utils.gson.GsonUtil
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

/**
 * 从我的享看(方案)里选一个，再到它的访客里选联系人 (ChooseBookContractActivity)
 */
class ChooseAdviceActivity : BaseActivity() {
    private lateinit var adapter: ChooseAdviceListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarColor(this, R.color.green1)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_advice)
        // The adapter is created before the list and the click listener are wired, because both
        // read this lateinit property, and reading it earlier would throw.
        adapter = ChooseAdviceListAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerview).apply {
            layoutManager = LinearLayoutManager(this@ChooseAdviceActivity)
            // The qualified this is needed because, inside apply, the bare name adapter refers to
            // the RecyclerView's own adapter property.
            adapter = this@ChooseAdviceActivity.adapter
        }
        findViewById<TextView>(R.id.tv_commit).visibility = View.GONE
        findViewById<ImageView>(R.id.img_back).setOnClickListener { finish() }
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, ChooseBookContractActivity::class.java)
            // position indexes adapter.data as it currently stands; until the request returns the
            // list is empty, so there is no row to tap.
            intent.putExtra("pano_config_id", adapter.data[position].id)
            startActivity(intent)
            finish()
        }
        val map = LinkedHashMap<String, String>()
        map["user_id"] = MyMethodUtils.getUserId().toString()
        requestPost(Urls.getMyBookListV3, map, object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                // Only a body judged successful is parsed; otherwise the list stays as it was, and
                // nothing is shown here.
                if (MyMethodUtils.isSuccess(response.body())) {
                    // setNewData replaces the rows rather than adding to them, so loading again
                    // would not duplicate them.
                    adapter.setNewData(GsonUtil.getGson().fromJson(response.body(), MyAdviceBookBean::class.java).data)
                }
            }
        })
    }
}

/*
 * Pages through visitor records from a server endpoint, lets the user tick rows, and posts the
 * ticked rows as AddContractActivity.CommitBean objects over EventBus before closing. The fields
 * page, isLoadMore and key are shared state that every getList call reads. Searching, the search
 * icon and clearing the text reset page to 1 and replace the rows. Load-more raises page and sets
 * isLoadMore so the response is appended instead. Selection lives on each VistorBean's isSelect
 * flag inside the adapter's data.
 */
package com.caltedor.myapplication.ui.factory.customer

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.BaseActivity
import com.caltedor.myapplication.base.ParameterizedTypeImpl
import com.caltedor.myapplication.ui.factory.customer.adapter.ChooseAdviceContractListAdapter
import com.caltedor.myapplication.ui.factory.customer.bean.VistorBean
import com.caltedor.myapplication.ui.view.ClearEditText
import com.caltedor.myapplication.utils.MyMethodUtils
import com.caltedor.myapplication.utils.Urls
import com.caltedor.myapplication.utils.gson.GsonUtil
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil
import com.solvafen.developer.devcomehere.base.ResultBean
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.Type

class ChooseBookContractActivity:BaseActivity() {
    private lateinit var chooseAdviceListAdapter: ChooseAdviceContractListAdapter
    /**
     * Starts at 1. Load-more raises it, a failed load-more lowers it again, and any new search
     * puts it back to 1.
     */
    private var page:Int = 1
    /**
     * True only between a load-more request and its response, where it picks append over replace
     * and is then cleared.
     */
    private var isLoadMore:Boolean = false
    /**
     * Ticked rows are added here on commit, and this same list object is posted.
     */
    private var list:ArrayList<AddContractActivity.CommitBean> = arrayListOf()
    /**
     * Stays null when the intent has no extras, and getList then sends the text "null".
     * Bundle.getInt gives 0 when extras exist but lack the key.
     */
    private var pano_config_id:Int? = null
    /**
     * Sent as the keyword on every request, and stays empty until a search is made.
     */
    private var key:String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarColor(this,R.color.green1)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_advice)
        initView()
    }

    private fun initView(){
        pano_config_id=intent.extras?.getInt("pano_config_id")
        val recyclerview = findViewById<RecyclerView>(R.id.recyclerview)

        chooseAdviceListAdapter = ChooseAdviceContractListAdapter()
        recyclerview.adapter=chooseAdviceListAdapter
        recyclerview.layoutManager=LinearLayoutManager(this)
        // Raises page before fetching, so the request asks for the next page, and sets the flag
        // that makes onSuccess call addData.
        chooseAdviceListAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                page++
                isLoadMore=true
                getList()
            }
        },recyclerview)

        val img_back = findViewById<ImageView>(R.id.img_back)
        img_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })


        // First fetch, with page 1 and isLoadMore false, so the result replaces the empty list.
        getList()
        chooseAdviceListAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
                // Assumes every adapter row is a VistorBean. Any isSelect other than 0 becomes 0,
                // so the flag only flips between 0 and 1.
                val vistorBean = chooseAdviceListAdapter.data[position] as VistorBean
                if(vistorBean.isSelect==0){
                    vistorBean.isSelect = 1
                }else{
                    vistorBean.isSelect = 0
                }
                chooseAdviceListAdapter.notifyDataSetChanged()
            }

        } )

        val edt_search = findViewById<ClearEditText>(R.id.edt_search)
        edt_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only emptied text starts a reload, dropping the keyword. Typing alone never
                // searches, so that waits for the IME search key or the icon.
                if(s.toString().isEmpty()){
                    key = ""
                    page = 1
                    getList()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?,start: Int, before: Int, count: Int) {
            }
        }
        )
        edt_search.setOnEditorActionListener(object: TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    key = edt_search.text.toString().trim()
                    page = 1
                    getList()
                }
                // Returning false leaves the action to the editor's default handling.
                return false
            }
        })

        val tv_commit = findViewById<TextView>(R.id.tv_commit)
        tv_commit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only rows loaded so far can be chosen, because rows on pages not yet fetched are
                // not in the adapter data.
                val collect: List<VistorBean> = chooseAdviceListAdapter.data.map { it as VistorBean }.filter { it.isSelect ==1}
                val map = collect.map {
                    val commitBean = AddContractActivity.CommitBean()
                    commitBean.client_avatar = it.headimgurl
                    commitBean.hx_id = it.hx_id
                    commitBean.client_phone = it.phone_number
                    commitBean.client_remarks = it.client_remarks
                    commitBean.client_name = it.nickname
                    commitBean
                }
                for (commitBean in map) {
                    list.add(commitBean)
                }
                // Receivers get the ArrayList itself, matched by its runtime type.
                EventBus.getDefault().post(list)
                finish()
            }

        })

        val img_search = findViewById<ImageView>(R.id.img_search)
        img_search.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                key = edt_search.text.toString().trim()
                page = 1
                getList()
            }
        })

        // Same img_back view as above, and setOnClickListener replaces the earlier listener. Both
        // listeners call finish.
        val btn_back = findViewById<ImageView>(R.id.img_back)
        btn_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    /**
     * Builds the POST form in insertion order. For example, page 2 with key "li" sends user_id,
     * pano_config_id, page=2 and keyword=li. The response is handled only through onSuccess.
     */
    private fun getList() {
        val paramMap: MutableMap<String, String> = LinkedHashMap()
        paramMap["user_id"] = MyMethodUtils.getUserId().toString()
        paramMap["pano_config_id"] = pano_config_id.toString()
        paramMap["page"] = page.toString()
        paramMap["keyword"]=key
        requestPost(Urls.panoconfigvisitor,paramMap,object :StringCallback(){
            override fun onSuccess(response: Response<String>) {
                // Bodies that MyMethodUtils.isSuccess rejects keep the rows shown; during load-more
                // they mark the load as failed.
                if(MyMethodUtils.isSuccess(response.body())){
                    // ResultBean<List<VistorBean>>
                    val listType = ParameterizedTypeImpl(List::class.java, arrayOf<Type>(VistorBean::class.java))
                    // Class literals lose their type arguments, so Gson needs this runtime
                    // parameterized type to fill data with VistorBean objects.
                    val resultType = ParameterizedTypeImpl(ResultBean::class.java, arrayOf<Type>(listType))
                    val resultBean: ResultBean<List<VistorBean>> = GsonUtil.getGson().fromJson(response.body(), resultType)
                    // An empty page during load-more ends paging and resets page to 1. An empty
                    // result on a fresh load clears the list already shown.
                    if(resultBean.data.isEmpty()){
                        if(isLoadMore){
                            chooseAdviceListAdapter.loadMoreEnd()
                            page=1
                            isLoadMore =false
                        }else{
                            chooseAdviceListAdapter.setNewData(resultBean.data)
                        }
                    }else{
                        if(isLoadMore){
                            // Appends the page, and loadMoreComplete re-arms the adapter to
                            // request the next one.
                            chooseAdviceListAdapter.addData(resultBean.data)
                            chooseAdviceListAdapter.loadMoreComplete()
                            isLoadMore =false
                        }else{
                            // A fresh load replaces every row, which also drops any ticks made
                            // earlier.
                            chooseAdviceListAdapter.setNewData(resultBean.data)
                        }
                    }
                }else if(isLoadMore){
                    chooseAdviceListAdapter.loadMoreFail()
                    // Undoes the increment so the next load-more asks for the same page again. For
                    // example, a failed page 3 returns page to 2, and the retry raises it back to
                    // 3.
                    page--
                    isLoadMore =false
                }
            }

        })
    }
}

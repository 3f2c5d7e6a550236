/*
 * Searches companies by name, first showing this user's past search terms from a local store and
 * then showing paged results from a server request. A typed search (button or keyboard search
 * action) and a tapped history entry both set searchName and call search(). Scrolling to the end
 * of the result list advances searchpage and raises isLoadMoreSearch before calling search(), so
 * the response handler knows whether to append a page or replace the list. A non-empty result
 * saves the term to history once, events from the details screen update a listed company's status,
 * and pending requests are cancelled when the screen is destroyed.
 */
package com.caltedor.myapplication.ui.me.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.anye.greendao.gen.CompanySearchUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltedor.myapplication.MyApplication
import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.BaseActivity
import com.caltedor.myapplication.base.ParameterizedTypeImpl
import com.caltedor.myapplication.ui.me.adapter.TelephoneDiectoryAdapter
import com.caltedor.myapplication.ui.me.bean.CompanyInfo
import com.caltedor.myapplication.ui.me.bean.SearchBean
import com.caltedor.myapplication.ui.me.bean.SearchCompanyBean
import com.caltedor.myapplication.ui.me.directories.activity.PhoneCompanyDetailsActivity
import com.caltedor.myapplication.utils.MyMethodUtils
import com.caltedor.myapplication.utils.ToastUtils
import com.caltedor.myapplication.utils.Urls
import com.caltedor.myapplication.utils.gson.GsonUtil
import com.caltedor.myapplication.utils.jpush.SystemUtils
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil
import com.solvafen.developer.devcomehere.base.ResultBean
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

import java.lang.reflect.Type

import kotlinx.android.synthetic.main.activity_telephone_directory_search.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TelephoneDirectorySearchActivity : BaseActivity() {

    lateinit var telephoneDiectoryAdapter: TelephoneDiectoryAdapter
    lateinit var searchAdapter: BaseQuickAdapter<String, BaseViewHolder>

    lateinit var searchUtil: CompanySearchUtil

    /**
     * True only while a load-more request is in flight; each load-more outcome (appended, empty,
     * failed) sets it back to false, and while it is false search() resets searchpage to 1.
     */
    private var isLoadMoreSearch=false

    /**
     * Page number sent as "page"; raised before a load-more request, lowered again if that request
     * fails, and reset to 1 when a load-more page comes back empty.
     */
    private var searchpage=1

    /**
     * Set by each caller in this class right before search(); reading it before the first
     * assignment would throw.
     */
    lateinit var searchName:String

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_telephone_directory_search)
        // Paired with the unregister in onDestroy so the event handler below stops receiving once
        // the screen is gone.
        EventBus.getDefault().register(this)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

        // Cancels search requests still running, which are tagged with this activity in search().
        OkGo.getInstance().cancelTag(this)
    }

    private fun initView() {

        tv_cancle.setOnClickListener {
            finish()
        }
        img_search.setOnClickListener {
            searchName= edt_search.text.toString().trim()
            // The text is trimmed first, so input of only spaces counts as empty and shows a toast
            // without searching.
            if (searchName.length ==0){
                ToastUtils.showShort("搜索关键字不能为空")
                return@setOnClickListener
            }
            search()
        }

        telephoneDiectoryAdapter= TelephoneDiectoryAdapter()
        recyclerview.adapter=telephoneDiectoryAdapter
        recyclerview.layoutManager=LinearLayoutManager(this)

        telephoneDiectoryAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The tapped row's id goes to the details screen, with an empty
                // "commission_month".
                val  companyInfo= telephoneDiectoryAdapter.getData().get(position) as CompanyInfo

                val bundle= Bundle().apply {
                    putInt("id",companyInfo.id)
                    putString("commission_month","")
                }
                val intent = Intent(this@TelephoneDirectorySearchActivity, PhoneCompanyDetailsActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        })

        // History rows use R.layout.text_search and show each past term in tv_mes; also() keeps
        // the adapter in searchAdapter for the click listener set below.
        recyclerview_history.adapter=object : BaseQuickAdapter<String,BaseViewHolder>(R.layout.text_search){
            override fun convert(helper: BaseViewHolder, item: String?) {
                helper.setText(R.id.tv_mes,item)
            }
        }.also {
            searchAdapter = it
        }
        recyclerview_history.layoutManager=LinearLayoutManager(this)
        searchAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // A tapped history term is searched directly; the edit field is left unchanged.
                searchName=searchAdapter.getData().get(position) as String
                search()
            }
        })
        // Must exist before queryHistory() on the next line and before any search, since both read
        // history through it.
        searchUtil=CompanySearchUtil(this)

        queryHistory()
        edt_search.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action starts a search; every path returns false, so
                // the action is not reported as consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    searchName= edt_search.text.toString().trim()
                    if (searchName.length ==0){
                        ToastUtils.showShort("搜索关键字不能为空")
                        return false
                    }
                    search()
                }
                return false

            }
        })

        telephoneDiectoryAdapter.setOnLoadMoreListener(object :BaseQuickAdapter.RequestLoadMoreListener{
            override fun onLoadMoreRequested() {
                // With fewer than 20 rows shown the list is treated as complete and no request is
                // made; for example 12 rows end here, while 20 or more ask for the next page.
                if (telephoneDiectoryAdapter.getData().size<20){
                    telephoneDiectoryAdapter.loadMoreEnd()
                }else{
                    // The page is raised before search() so the request sends it, and the flag
                    // stops search() from resetting it and makes onSuccess append.
                    searchpage++
                    isLoadMoreSearch=true
                    search()
                }
            }
        },recyclerview)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CompanyDetailsActivity.Event){
        // Set status 1 on the listed company that the event refers to
        var list= telephoneDiectoryAdapter.getData()
        for (i in list){
            if (i.id==event.id){
                i.status=1
            }
        }
        // The whole list is redrawn, even when no row matched the event's id.
        telephoneDiectoryAdapter.notifyDataSetChanged()
    }

    private fun queryHistory() {
        // A null result hides the history header; an empty non-null list still shows the header
        // with no entries.
        val list=searchUtil.queryByUserId(MyMethodUtils.getUserId())
        if (list!=null){
            tv_history.visibility= View.VISIBLE
            searchAdapter.setNewData(list.map {
                it.search_name
            })
        }else{
            tv_history.visibility= View.GONE
        }
    }

    fun search(){
        // A new search starts again from the first page
        if (!isLoadMoreSearch) searchpage=1
        // Dismissed in both onSuccess and onError.
        showProgressDialog("正在加载...",true)

        // The tag lets onDestroy cancel this request; "type" is always 1 and "page" carries the
        // current searchpage.
        val request= OkGo.post<String>(Urls.companySearch)
            .tag(this)
            .headers("api-token", MyMethodUtils.getToke())
            .headers("me_id", SystemUtils.getDeviceID())
            .headers("source", "client")
            .headers(
                "user-agent", " appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ",appBuildVersion=" + SystemUtils.getVersionCode(
                    MyApplication.getContext()) + ",deviceId=" + SystemUtils.getDeviceID() + ",device=Android,model=" + SystemUtils.getSystemModel() + ",osVersion=" + SystemUtils.getSystemVersion() + ",language=" + SystemUtils.getSystemLanguage() + ",brand=" + Build.BRAND
            )
            .headers("network", SystemUtils.getWifi())
            .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
            .headers("app-device", "2")
            .params("type", 1)
            .params("page", searchpage)
            .params("user_id", MyMethodUtils.getUserId())

        request.params("company_name",searchName)
            .execute(object :StringCallback(){
                override fun onSuccess(response: Response<String>) {
                    dialogDismiss()
                    // A body that fails this check shows a toast and rolls back any load-more
                    // state through onSearchFailed().
                    if (MyMethodUtils.isSuccess(response.body())){
                        // Builds the type ResultBean<List<SearchCompanyBean>> by hand so Gson can
                        // read the nested generic list, which a plain class token would lose to
                        // erasure.
                        val type= ParameterizedTypeImpl(ResultBean::class.java, arrayOf<Type>(ParameterizedTypeImpl(List::class.java, arrayOf<Type>(
                            SearchCompanyBean::class.java
                        ))))
                        val searchCompanyBean= GsonUtil.getGson().fromJson<ResultBean<List<SearchCompanyBean>>>(response.body(),type)
                        // History is read again so the current term can be checked against it
                        // before saving.
                        val searchList=searchUtil.queryByUserId(MyMethodUtils.getUserId())
                        tv_history.visibility=View.GONE
                        if (!searchCompanyBean.data.isEmpty()){
                            tv_search_result.text="找到以下“ $searchName ”相关公司"
                            tv_search_result.visibility= View.VISIBLE
                            tv_mes.visibility=View.GONE
                            recyclerview.visibility= View.VISIBLE
                            recyclerview_history.visibility=View.GONE

                            // The term is saved only when results are non-empty and the user has
                            // no identical entry, so searches with no hits are never stored and
                            // later pages of the same term add no duplicate.
                            var box=SearchBean()
                            var t=searchList.find {
                                it.search_name == searchName
                            }

                            if (t==null){
                                box.search_name=searchName
                                box.userId=MyMethodUtils.getUserId()
                                searchUtil.insert(box)
                            }
                            if (isLoadMoreSearch){
                                // Each result becomes a CompanyInfo, with fields the search
                                // response lacks filled by 0 or "".
                                val list= searchCompanyBean.data .map {
                                    CompanyInfo(0,it.building_name,it.company_name,"",
                                        it.id,it.image_url,it.industry,it.legal_person,"","",0,it.scale,"",it.status)
                                }
                                // loadMoreComplete() lets the list ask for another page when
                                // scrolled to the end again.
                                telephoneDiectoryAdapter.addData(list)
                                telephoneDiectoryAdapter.loadMoreComplete()
                                isLoadMoreSearch=false
                            }else{

                                val list= searchCompanyBean.data.map {
                                    CompanyInfo(0,it.building_name,it.company_name,"",
                                        it.id,it.image_url,it.industry,it.legal_person,"","",0,it.scale,"",it.status)
                                }
                                // A new search replaces the list, dropping rows from earlier
                                // pages; searchpage stays at 1 for the next load-more.
                                telephoneDiectoryAdapter.setNewData(list)
                            }
                        }else{
                            // An empty first page hides both lists and the result header and shows
                            // the no-results message in tv_mes.
                            if (!isLoadMoreSearch){
                                recyclerview.visibility=View.GONE
                                recyclerview_history.visibility=View.GONE
                                tv_search_result.visibility=View.GONE
                                tv_mes.visibility=View.VISIBLE
                                tv_mes.text="没有找到相关公司，请换个关键词试试。"
                            }

                            // An empty later page keeps the rows already shown, marks loading as
                            // finished, and resets the page to 1.
                            if (isLoadMoreSearch){
                                telephoneDiectoryAdapter.loadMoreEnd()
                                isLoadMoreSearch=false
                                searchpage=1
                            }
                        }
                    }else{
                        ToastUtils.showShort("加载失败，请稍后重试")
                        onSearchFailed()
                    }
                }
                // Request errors only dismiss the dialog and roll back load-more state; no toast
                // is shown here.
                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    dialogDismiss()
                    onSearchFailed()
                }
            })
    }

    /**
     * Only load-more state is rolled back: the page drops by one so the next scroll asks for the
     * same page again, e.g. a failed page 3 returns searchpage to 2 and the retry sends 3. A
     * failed first search changes nothing.
     */
    private fun onSearchFailed(){
        if (isLoadMoreSearch){
            telephoneDiectoryAdapter.loadMoreFail()
            isLoadMoreSearch=false
            searchpage--
        }
    }
}

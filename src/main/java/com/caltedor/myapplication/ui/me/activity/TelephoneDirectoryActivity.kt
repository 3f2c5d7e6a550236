/*
 * Shows a paged list of companies near the device, with position, industry and status filters.
 * onCreate asks for fine location, and a single high-accuracy fix in onLocationChanged stores
 * longitude and latitude in x and y and then calls getList, so no list is requested until a fix
 * arrives. getList fills the adapter and the three filter lists from the company list endpoint.
 * After that, picking a filter in either dialog calls select, which restarts paging through search
 * against the search endpoint. The isSelect flag decides which endpoint the adapter's load-more
 * callback pages, and an EventBus event from CompanyDetailsActivity updates matching rows in
 * place.
 */
package com.caltedor.myapplication.ui.me.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.BaseActivity
import com.caltedor.myapplication.base.ParameterizedTypeImpl
import com.caltedor.myapplication.httputils.HttpUtils
import com.caltedor.myapplication.ui.me.adapter.TelephoneDiectoryAdapter
import com.caltedor.myapplication.ui.me.bean.TelephoneBean
import com.caltedor.myapplication.ui.me.bean.CompanyInfo
import com.caltedor.myapplication.ui.me.bean.SearchCompanyBean
import com.caltedor.myapplication.ui.view.SelectDialog
import com.caltedor.myapplication.ui.view.SelectDialogNew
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

import java.lang.reflect.Type

import kotlinx.android.synthetic.main.activity_telephone_directory.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the listener for both selection dialogs and for the location client, so select and
 * onLocationChanged are called back from those objects.
 */
class TelephoneDirectoryActivity : BaseActivity(), SelectDialog.selectListener, AMapLocationListener, SelectDialogNew.selectListener {


    lateinit var telephoneDiectoryAdapter: TelephoneDiectoryAdapter
    private lateinit var selectDialog: SelectDialog
    private lateinit var selectDialog1: SelectDialogNew
    /**
     * Chosen district name, which search sends as districts_name.
     */
    private var position: String? = ""
    /**
     * These lists are uninitialized until the first successful getList, and reading them earlier
     * throws, which is why the click handlers check isCanClick.
     */
    lateinit var positionList: List<String>
    lateinit var statusList: List<String>
    lateinit var typeList: List<String>
    /**
     * Status sent to search: 1 and 2 come from the status dialog labels and 3 means all; it is 0
     * only if onCreate received no extra of 1, 2 or 3.
     */
    private var status = 0

    private var type: String? = ""
    /**
     * x holds longitude and y latitude; both are 0.0 until a location fix.
     */
    private var x = 0.0
    private var y = 0.0
    /**
     * page counts getList pages and searchpage counts search pages; each starts at 1, and the
     * matching isLoadMore flag marks the request in flight as an append rather than a replace.
     */
    private var page = 1
    private var searchpage = 1
    private var isLoadMore = false
    private var isLoadMoreSearch = false
    /**
     * Once true, load-more goes to search instead of getList; nothing in this class sets it back
     * to false.
     */
    private var isSelect = false
    /**
     * Set after the filter lists are assigned; the filter rows ignore taps until then.
     */
    private var isCanClick = false

    private lateinit var mLocationClient: AMapLocationClient

    @SuppressLint("WrongViewCast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarColor(this, R.color.white)
        StatusBarUtil.StatusBarLightMode(this)
        setContentView(R.layout.activity_telephone_directory)
        // The progress dialog is dismissed in the success and error callbacks of getList and
        // search.
        showProgressDialog("11", true)
        // Defaults to 0 when the extra is missing, so status stays 0 unless the extra is 1, 2 or
        // 3; for example, an extra of 2 makes the first getList go straight on to search for
        // 未查看电话.
        intExtra = intent.getIntExtra("phoneDirectory", 0)
        if (intExtra == 1) {
            status = intExtra
        } else if (intExtra == 2) {
            status = intExtra
        } else if (intExtra == 3) {
            status = intExtra
        }
        setListener()
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        initLocation()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果 API level 是大于等于 23(Android 6.0) 时
            //判断是否具有权限
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //请求权限
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 100)

            } else {
                mLocationClient.startLocation()
            }
        } else {
            mLocationClient.startLocation()
        }
        initView()

    }

    private var intExtra = 3

    /**
     * Sets status 3 on every row whose id equals event.id and redraws the list; because rows are
     * matched by id, duplicate rows all change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CompanyDetailsActivity.Event) {
        val data = telephoneDiectoryAdapter.data
        for (i in data) {
            if (i.id == event.id) {
                i.status = 3
            }
        }
        telephoneDiectoryAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Cancels pending OkGo requests tagged with this activity.
        OkGo.getInstance().cancelTag(this)
        mLocationClient.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result means the permission request was interrupted, and no location is started
        // then.
        if (grantResults.isEmpty()) return
        // Only the first entry is checked because just one permission was requested.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//选择了“始终允许”
            mLocationClient.startLocation()
        } else {//选择了“拒绝”
            ToastUtils.showShort("需要定位权限请前去打开后刷新页面")
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.parse("package:" + packageName)
            intent.data = uri
            startActivity(intent)
        }
    }

    private fun initLocation() {
        mLocationClient = AMapLocationClient(this)
        //设置定位监听
        mLocationClient.setLocationListener(this)
        //初始化定位参数
        val option = AMapLocationClientOption()
        //设置为高精度定位模式
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置单次定位
        option.isOnceLocation = true
        //设置是否等待设备wifi刷新，如果设置为true,会自动变为单次定位，持续定位时不要使用
        option.isOnceLocationLatest = true
        mLocationClient.setLocationOption(option)

    }


    private fun initView() {
        selectDialog = SelectDialog(this, this)
        selectDialog1 = SelectDialogNew(this, this)
        telephoneDiectoryAdapter = TelephoneDiectoryAdapter()
        recyclerview.adapter = telephoneDiectoryAdapter
        recyclerview.layoutManager = LinearLayoutManager(this)
        // Load-more pages whichever list is showing: the general list while isSelect is false, and
        // the filtered search afterwards.
        telephoneDiectoryAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                if (!isSelect) {
                    page += 1
                    isLoadMore = true
                    getList()
                } else {
                    searchpage += 1
                    isLoadMoreSearch = true
                    search()
                }
            }
        }, recyclerview)

        telephoneDiectoryAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // Each row is cast to CompanyInfo; search results are converted to that type
                // before they enter the adapter, so rows from either source fit.
                val companyInfo = telephoneDiectoryAdapter.data[position] as CompanyInfo
                val bundle = Bundle()
                bundle.putInt("id", companyInfo.id)
                val intent = Intent(this@TelephoneDirectoryActivity, CompanyDetailsActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }

        })
    }

    private fun setListener() {
        // Position and industry share selectDialog, and the title string passed here comes back as
        // the type argument of select, which is how select tells them apart.
        rl_position.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (isCanClick) {
                    selectDialog.showWidthDatas(positionList, "位置")
                }
            }
        })

        rl_type.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (isCanClick) {
                    selectDialog.showWidthDatas(typeList, "行业")
                }
            }
        })

        // The status dialog's title also reaches select, where it falls to the status branch.
        rl_status.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (isCanClick) {
                    selectDialog1.showWidthDatas(statusList, "状态")
                }
            }
        })

        img_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        img_search.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startActivity(Intent(this@TelephoneDirectoryActivity, TelephoneDirectorySearchActivity::class.java))
            }
        })
    }

    /**
     * Requests page number page of the company list near x and y; on success the same response
     * also refreshes the filter lists.
     */
    private fun getList() {
        val map = HashMap<String,String>()
        map["user_id"] = "" + MyMethodUtils.getUserId()
        map["page"] = "" + page
        map["x"] = "" + x
        map["y"] = "" + y
        HttpUtils.getDateFromRRS(this, Urls.companyList, map).execute(object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                dialogDismiss()
                if (MyMethodUtils.isSuccess(response.body())) {
                    val resultObject: ResultBean<TelephoneBean> = GsonUtil.getGson().fromJson(response.body(), ParameterizedTypeImpl(ResultBean::class.java, arrayOf(TelephoneBean::class.java)))
                    // The position list starts with 全部 ahead of the district names, so choosing
                    // the first entry sends that text as districts_name.
                    val districtNames = mutableListOf("全部")
                    districtNames.addAll(resultObject.data.condition.map { it.district_name })
                    statusList = resultObject.data.status
                    positionList = districtNames
                    typeList = resultObject.data.industry
                    // The filter buttons are unlocked once the filter lists are assigned.
                    isCanClick = true
                    // An appended page adds its rows and reopens load-more; otherwise the rows
                    // replace the list.
                    if (isLoadMore) {
                        telephoneDiectoryAdapter.addData(resultObject.data.list)
                        telephoneDiectoryAdapter.loadMoreComplete()
                    } else {
                        telephoneDiectoryAdapter.setNewData(resultObject.data.list)
                    }
                    // When the activity was opened with status 1 or 2, the general list shows only
                    // until this filtered search replaces it, and from then on isSelect routes
                    // load-more to search.
                    if (status == 2) {
                        isSelect = true
                        isLoadMoreSearch = false
                        searchpage = 1
                        tv_status.text = "未查看电话"
                        search()
                    } else if (status == 1) {
                        isSelect = true
                        isLoadMoreSearch = false
                        searchpage = 1
                        tv_status.text = "已查看电话"
                        search()
                    }

                } else {
                    // A failed response to load-more closes load-more; a failed first page is only
                    // logged.
                    if (isLoadMore) {
                        telephoneDiectoryAdapter.loadMoreEnd()
                        isLoadMore = false
                    } else {
                        MyLog.e("请求列表失败")
                    }
                }
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                dialogDismiss()
                if (isLoadMore) {
                    // Rolling page back means the adapter's retry asks for the same page again.
                    page -= 1
                    telephoneDiectoryAdapter.loadMoreFail()
                }
            }
        })
    }


    /**
     * Queries the search endpoint with the current filters and searchpage. Callers reset
     * searchpage to 1 and isLoadMoreSearch to false before a new query, while load-more raises
     * searchpage and sets the flag.
     */
    fun search() {
        val map = HashMap<String,String>()
        map["user_id"] = "" + MyMethodUtils.getUserId()
        map["page"] = "" + searchpage
        map["x"] = "" + x
        map["y"] = "" + y
        map["districts_name"] = "" + position
        map["industry"] = "" + type
        map["status"] = "" + status
        // This key is always sent as 0 and is separate from the industry filter held in this.type.
        map["type"] = "0"
        MyLog.e("测试数据为什么", GsonUtil.getGson().toJson(map))
        HttpUtils.getDateFromRRS(this, Urls.companySearch, map).execute(object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                dialogDismiss()
                if (MyMethodUtils.isSuccess(response.body())) {
                    // Parses the body as a ResultBean wrapping a List of SearchCompanyBean, built
                    // with nested ParameterizedTypeImpl because Gson needs the full generic type
                    // at runtime.
                    val resultObject: ResultBean<List<SearchCompanyBean>> = GsonUtil.getGson().fromJson(response.body(), ParameterizedTypeImpl(ResultBean::class.java, arrayOf<Type>(ParameterizedTypeImpl(List::class.java, arrayOf(SearchCompanyBean::class.java)))))
                    // An empty page ends load-more when appending; on a first page it clears the
                    // list, so rows from an earlier filter do not stay.
                    if (resultObject.data.isEmpty()) {
                        if (isLoadMoreSearch) {
                            telephoneDiectoryAdapter.loadMoreEnd()
                            isLoadMoreSearch = false
                        } else {
                            telephoneDiectoryAdapter.setNewData(mutableListOf())
                        }
                    } else if (isLoadMoreSearch) {
                        // Each result becomes a CompanyInfo so it can share the adapter; fields
                        // the search bean lacks are filled with 0 or empty strings.
                        telephoneDiectoryAdapter.addData(resultObject.data.map { CompanyInfo(0, it.building_name, it.company_name, "", it.id, it.image_url, it.industry, it.legal_person, "", "", 0, it.scale, "", it.status) })
                        telephoneDiectoryAdapter.loadMoreComplete()
                        isLoadMoreSearch = false
                    } else {
                        telephoneDiectoryAdapter.setNewData(resultObject.data.map { CompanyInfo(0, it.building_name, it.company_name, "", it.id, it.image_url, it.industry, it.legal_person, "", "", 0, it.scale, "", it.status) })
                        // A new filter result starts from the top instead of keeping the old
                        // scroll offset.
                        recyclerview.scrollToPosition(0)
                    }
                } else if (isLoadMoreSearch) {
                    telephoneDiectoryAdapter.loadMoreEnd()
                    isLoadMoreSearch = false
                }
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                dialogDismiss()
                if (isLoadMoreSearch) {
                    // Works like the rollback in getList: the retry asks for the same searchpage
                    // again.
                    searchpage -= 1
                    isLoadMoreSearch = false
                    telephoneDiectoryAdapter.loadMoreFail()
                }
            }
        })
        MyLog.e("状态的修改" + status)
    }

    /**
     * The type argument is the dialog title: 位置 sets the district, 行业 sets the industry, and
     * anything else is read as a status label.
     */
    override fun select(data: String?, type: String?, position: Int) {
        if (type == "位置") {
            this.position = data
            tv_position!!.text = data
        } else if (type == "行业") {
            this.type = data
            tv_type!!.text = data
        } else {
            // Unknown status labels fall back to 2; for example, 全部企业 gives 3, which search then
            // sends as status=3.
            status = when (data) {
                "已查看电话" -> 1
                "未查看电话" -> 2
                "全部企业" -> 3
                else -> 2
            }

            tv_status!!.text = data

        }
        // Any filter change restarts the search at page 1 as a fresh list and switches load-more
        // over to search.
        isSelect = true
        isLoadMoreSearch = false
        searchpage = 1
        search()

    }

    /**
     * A non-zero errorCode is only logged, so getList is not called and the list stays empty.
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (amapLocation != null) {
            if (amapLocation!!.errorCode == 0) {
                y = amapLocation!!.latitude
                x = amapLocation!!.longitude
                getList()
            } else {
                Log.e("AmapError", "location Error, ErrCode:" + amapLocation!!.errorCode + ", errInfo:" + amapLocation!!.errorInfo)
            }
        }


    }

}

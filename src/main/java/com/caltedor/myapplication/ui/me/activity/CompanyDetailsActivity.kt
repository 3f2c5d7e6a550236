/*
 * Shows a settled company's details. On creation the activity reads the settled id from the
 * launching intent's extras, requests the company details, and binds the reply into header fields,
 * a job list and an optional building card. The same settled id is sent with both the details
 * request and the phone request, and it is also carried by the posted Event. buildId is set only
 * when the details are bound, so the building card does nothing when tapped before then. onDestroy
 * cancels OkGo requests that are tagged with this activity.
 */
package com.caltedor.myapplication.ui.me.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.BaseActivity
import com.caltedor.myapplication.base.ParameterizedTypeImpl
import com.caltedor.myapplication.httputils.HttpUtils
import com.caltedor.myapplication.ui.factory.customer.CreateCustomerActivity
import com.caltedor.myapplication.ui.home.activity.BuildingdetailsActivity
import com.caltedor.myapplication.ui.me.adapter.CompanyJobAdapter
import com.caltedor.myapplication.ui.me.bean.Building
import com.caltedor.myapplication.ui.me.bean.CompanyDetailsBean
import com.caltedor.myapplication.ui.view.CallDialog
import com.caltedor.myapplication.utils.MyLog
import com.caltedor.myapplication.utils.MyMethodUtils
import com.caltedor.myapplication.utils.ToastUtils
import com.caltedor.myapplication.utils.Urls
import com.caltedor.myapplication.utils.gson.GsonUtil
import com.caltedor.myapplication.utils.loadRectangleImage
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil
import com.solvafen.developer.devcomehere.base.ResultBean
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.activity_company_details.*

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import java.lang.reflect.Type
import java.util.HashMap

/**
 * 企业详情界面
 */
class CompanyDetailsActivity : BaseActivity() {

    /**
     * 0 means no id was received; getDetails refuses to send a request while it is 0.
     */
    private var settledId = 0 //入驻id
    lateinit var companyJobAdapter: CompanyJobAdapter
    /**
     * Stays 0 until bindData copies building_id into it; the building card click ignores a value
     * of 0.
     */
    private var buildId = 0
    private lateinit var callDialog: CallDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.transparencyBar(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_details)
        initView()
    }

    private fun initView() {
        callDialog = CallDialog(this)
        tv_back.setOnClickListener { finish() }
        tv_create.setOnClickListener {
            startActivity(Intent(this@CompanyDetailsActivity, CreateCustomerActivity::class.java))
        }
        tv_call.setOnClickListener {
            // The progress dialog is dismissed in both onSuccess and onError.
            showProgressDialog("正在获取电话..", true)
            val map = HashMap<String, String>()
            map["user_id"] = "" + MyMethodUtils.getUserId()
            map["settled_id"] = "" + settledId
            HttpUtils.getDateFromRRS(this, Urls.companyPhone, map)
                    .execute(object : StringCallback() {
                        override fun onSuccess(response: Response<String>) {
                            dialogDismiss()
                            // A body that is not valid JSON becomes null instead of throwing, so a
                            // missing data or phone value falls through to an empty string and the
                            // empty-number toast.
                            val js = try { JSONObject(response.body()) } catch (e: Exception) { null }
                            val telnumber = js?.optJSONObject("data")?.optString("phone") ?: ""
                            if (!isEmpty(telnumber)) {
                                callDialog.showWidthNumber(telnumber) {

                                }
                                // Posted right after the dialog is shown, carrying settledId so
                                // subscribers know which company's phone was fetched.
                                EventBus.getDefault().post(Event(settledId))
                            } else {
                                ToastUtils.showShort("号码为空")
                            }
                        }

                        override fun onError(response: Response<String>?) {
                            super.onError(response)
                            dialogDismiss()
                        }
                    })
        }
        ll_make_item.setOnClickListener {
            // Skips navigation before details arrive, and also when the server sent building_id 0.
            if (buildId != 0) {
                val bundle = Bundle()
                //传楼盘id
                bundle.putInt("building_id", buildId)
                bundle.putString("name", "TelephoneDirectory")
                val intent = Intent(this, BuildingdetailsActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
        val intent = intent
        val bundle = intent.extras
        // getInt returns 0 when "id" is absent, and getDetails then logs and returns without a
        // request.
        settledId = bundle!!.getInt("id")
        companyJobAdapter = CompanyJobAdapter()
        recyclerview.adapter = companyJobAdapter
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.isNestedScrollingEnabled = false
        // Called after the adapter is attached, because bindData feeds the job list through
        // companyJobAdapter.
        getDetails()
    }

    private fun getDetails() {
        if (settledId == 0) {
            MyLog.e("id不正确")
            return
        }
        val map = HashMap<String, String>()
        map["user_id"] = "" + MyMethodUtils.getUserId()
        map["settled_id"] = "" + settledId
        HttpUtils.getDateFromRRS(this, Urls.companyDetails, map)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        // Bodies that isSuccess rejects are dropped silently, and no onError
                        // override exists here, so a failure leaves the screen unfilled.
                        if (MyMethodUtils.isSuccess(response.body())) {
                            // Gson needs the full generic type because of erasure; this describes
                            // ResultBean parameterized by CompanyDetailsBean, so data is
                            // deserialized as that bean.
                            val type = ParameterizedTypeImpl(ResultBean::class.java, arrayOf<Type>(CompanyDetailsBean::class.java))
                            val bean = GsonUtil.getGson().fromJson<Any>(response.body(), type) as ResultBean<CompanyDetailsBean>
                            val data = bean.data
                            bindData(data)
                        }
                    }
                })
    }

    private fun bindData(data: CompanyDetailsBean?) {
        // data must be non-null here.
        loadRectangleImage(this, img, data!!.image_url, R.drawable.company)
        tv_company.text = data.company_name
        tv_type.text = data.industry
        tv_person_num.text = data.scale
        tv_address.text = data.building_name
        tv_workaddress.text = data.work_address
        tv_time.text = "更新时间:  " + data.updated_at
        // An empty post list hides both the count and the section; for example, 3 posts give
        // "在招职位(3个)" and fill the adapter.
        if (data.post.isEmpty()) {
            tv_job_num.visibility = View.GONE
            ll_job.visibility = View.GONE
        } else {
            tv_job_num.visibility = View.VISIBLE
            ll_job.visibility = View.VISIBLE
            tv_job_num.text = "在招职位(" + data.post.size + "个)"
            companyJobAdapter.setNewData(data.post)
        }

        // Saved before the building null check, so the id is kept even when the building card is
        // hidden.
        buildId = data.building_id

        // When building is null, the Elvis branch hides both building rows and returns from
        // bindData, skipping every field below.
        val building: Building = data.building
                ?: //如果building是null,则隐藏与楼盘相关的项目
                return run {
                    ll_make_item.visibility = View.GONE
                    ll_make_title.visibility = View.GONE
                }
        ll_make_item.visibility = View.VISIBLE
        ll_make_title.visibility = View.VISIBLE
        // thumb_img goes through getImageUrl before loading, with page_headlines5 as the
        // placeholder.
        val imageUrl = MyMethodUtils.getImageUrl(building.thumb_img)
        loadRectangleImage(this, iv_make_buildpic, imageUrl, R.drawable.page_headlines5)

        tv_make_name.text = building.name

        if (isEmpty(building.commission_month)) {
            tv_comission.visibility = View.GONE
        } else {
            tv_comission.visibility = View.VISIBLE
            tv_comission.text = building.commission_month
        }

        // Both parts are required; if either is empty the text is "暂无", otherwise district "A" and
        // landmark "B" give "A·B".
        tv_make_district.text = if (isEmpty(building.district_name) || isEmpty(building.landmark_name)) {
            "暂无"
        } else {
            building.district_name + "·" + building.landmark_name
        }
        // Same rule for line and station: both must be present to show "line·station".
        tv_make_distance.text = if (isEmpty(building.line_name) || isEmpty(building.station_name)) {
            "暂无"
        } else {
            building.line_name + "·" + building.station_name
        }
        // Rent and area texts are hidden rather than left blank when empty.
        if (isEmpty(building.rentUnit)) {
            tv_make_floor_price.visibility = View.GONE
        } else {
            tv_make_floor_price.visibility = View.VISIBLE
            tv_make_floor_price.text = building.rentUnit
        }
        if (isEmpty(building.areaUnit)) {
            tv_make_area.visibility = View.GONE
        } else {
            tv_make_area.visibility = View.VISIBLE
            tv_make_area.text = building.areaUnit
        }

    }

    /**
     * Carries the settled id; it is posted through EventBus after a phone number is shown.
     */
    class Event(var id: Int)

    override fun onDestroy() {
        super.onDestroy()
        /**
         * Cancels pending requests with this tag, so their callbacks do not run against a
         * destroyed activity.
         */
        OkGo.getInstance().cancelTag(this)
    }
}

/*
 * Shows the details of one viewing record. The id arrives as an intent extra and is posted to the
 * lookDetail endpoint on every resume, and the parsed ResultBean<LookDetail> fills the header
 * texts, an optional note, a list of rent entries and a three-column grid of attached images.
 * Tapping a grid image opens a full-size view with a shared-element transition. Tapping a rent
 * entry's photo area opens either a photo screen or a panorama web page. The network callback
 * writes dataBean and users, and the click handlers read them later, so their values depend on
 * whether a load has finished.
 */
package com.caltedor.myapplication.ui.factory.customer

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.BaseActivity
import com.caltedor.myapplication.base.ParameterizedTypeImpl
import com.caltedor.myapplication.ui.factory.customer.adapter.MyTakeLookAdapter
import com.caltedor.myapplication.ui.factory.customer.adapter.UploadImgAdapter2
import com.caltedor.myapplication.ui.factory.customer.bean.LookDetail
import com.caltedor.myapplication.ui.factory.customer.bean.UpLoadBean
import com.caltedor.myapplication.ui.home.activity.MakeBuilSearchBean
import com.caltedor.myapplication.ui.home.activity.PhotoActivty
import com.caltedor.myapplication.ui.home.bean.BuildingDetailsBean
import com.caltedor.myapplication.ui.home.bean.PhotoBean
import com.caltedor.myapplication.ui.home.bean.SendBean
import com.caltedor.myapplication.utils.MyLog
import com.caltedor.myapplication.utils.MyMethodUtils
import com.caltedor.myapplication.utils.SendMesUtil
import com.caltedor.myapplication.utils.Urls
import com.caltedor.myapplication.utils.constant.MyConstants
import com.caltedor.myapplication.utils.gson.GsonUtil
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil
import com.caltedor.myapplication.utils.web.MyX5WebVIewActivity
import com.solvafen.developer.devcomehere.base.ResultBean
import com.google.gson.Gson
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

import java.io.Serializable
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * 带看详情
 */
class TakeDetailsActivity : BaseActivity() {
    private val strBind = arrayOf("创建新客户", "关联到老客户")
    private lateinit var myAdapter: MyTakeLookAdapter
    private lateinit var selectPhotoAdapter: UploadImgAdapter2
    /**
     * Holds the last successfully parsed response; it stays null until the first load succeeds.
     */
    private var dataBean: ResultBean<LookDetail>? = null
    /**
     * Read from the "look_id" extra and 0 when that extra is absent; it is sent to the server and
     * passed on to the edit screen.
     */
    private var look_id: Int = 0
    /**
     * Built only after look_id has been read from the intent, so creating it earlier would pass 0
     * to the editor.
     */
    private lateinit var bundle: Bundle
    /**
     * Copied from the response and handed to PhotoBean on a photo tap; a tap before any load
     * succeeds passes null.
     */
    private var users : List<MakeBuilSearchBean.DataBean.BuildingsBean.UserInfoBean>? = null
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.transparencyBar(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_approval_details)
        initViewAndEvents()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initViewAndEvents() {
        findViewById<TextView>(R.id.middle_tv).text = "带看详情"
        // Removes every compound drawable the layout gives this TextView, so it shows text only.
        findViewById<TextView>(R.id.tv_client).setCompoundDrawables(null,null,null,null)
        findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            startActivity(Intent(this,EditTakeDetailsActivity::class.java))
        }
        look_id = intent.getIntExtra("look_id", 0)
        findViewById<RecyclerView>(R.id.recyclerview).apply {
            myAdapter = MyTakeLookAdapter()
            adapter = myAdapter
            layoutManager = LinearLayoutManager(this@TakeDetailsActivity)
        }

        // Carries the record id to EditTakeDetailsActivity.
        bundle = Bundle().apply{
            putInt("look_id", look_id)
        }

        // Forwards look_id and finishes this screen, so pressing back in the editor does not
        // return to this instance.
        findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            val editIntent = Intent(this, EditTakeDetailsActivity::class.java)
            editIntent.putExtras(bundle)
            startActivity(editIntent)
            finish()
        }

        // Not focusable, so the note can be shown but not edited here.
        findViewById<EditText>(R.id.edt_note).isFocusable = false

        selectPhotoAdapter = UploadImgAdapter2()
        selectPhotoAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // makeSceneTransitionAnimation needs API 21, which is why these methods are marked
                // RequiresApi(LOLLIPOP); the tapped view is shared under the name "img".
                val intent = Intent(this@TakeDetailsActivity, LookBigImageActivity::class.java)
                intent.putExtra("url", (selectPhotoAdapter.getData()[position] as UpLoadBean).url)
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this@TakeDetailsActivity,view,"img").toBundle())
            }
        })

        // Attached images are laid out three per row.
        val gridLayoutManager3 = GridLayoutManager(this@TakeDetailsActivity, 3)
        findViewById<RecyclerView>(R.id.rv_photoShow).apply {
            layoutManager = gridLayoutManager3
            adapter = selectPhotoAdapter
            // Nested scrolling is turned off on both lists so they do not handle scroll gestures
            // themselves.
            isNestedScrollingEnabled = false
        }

        findViewById<RecyclerView>(R.id.recyclerview).apply {
            isNestedScrollingEnabled = false
        }

        myAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Only taps on the rl_photo child are handled, and other child ids are ignored;
                // view!! throws if the adapter passes a null view.
                if (view!!.id == R.id.rl_photo) {
                    val rentBean = myAdapter.getData()[position] as BuildingDetailsBean.StatisticsBean.RentBean// 获取数据
                    val soureClientId = rentBean.id.toString()
                    // image_type 0 opens ordinary photos, and any other value takes the panorama
                    // branch. In both branches an entry with no images does nothing.
                    if (rentBean.image_type == 0) {//单张图片
                        if (rentBean.image.size > 0) {
                            val photoBean = PhotoBean()
                            photoBean.user = this@TakeDetailsActivity.users
                            photoBean.buildingName= rentBean.project_name
                            photoBean.image = rentBean.image
                            // The whole rent list and the tapped position are passed, so the photo
                            // screen knows which entry was chosen among all of them.
                            photoBean.rent1 = myAdapter.getData()
                            photoBean.type = 1
                            photoBean.position = position
                            val photoIntent = Intent(view.context, PhotoActivty::class.java)
                            photoIntent.putExtra("photoBean", photoBean as Serializable)
                            view.context.startActivity(photoIntent)
                        }
                    } else {//全景图
                        if (rentBean.image.size > 0) {
                            val list1 = ArrayList<SendBean>()
                            val bean = SendBean()
                            bean.building_id = rentBean.project_id
                            list1.add(bean)
                            val s = Gson().toJson(list1)
                            // Before the panorama opens, this sends a JSON array holding one
                            // SendBean with the entry's project_id. The entry's own id is sent as
                            // the source client id.
                            SendMesUtil.send(MyMethodUtils.getUserId(), s, MyConstants.LOOK_RENT_IMAGE, "",soureClientId)
                            val imageBean = rentBean.image[0]
                            val intent = Intent(view.context, MyX5WebVIewActivity::class.java)
                            if (imageBean != null) {
                                // The address is built from the first image's scene_name. For
                                // example, project_id 12 and scene_name "hall" give webRootUrl +
                                // "web/v1/dev-home/12?scene_name=hall".
                                val vrUrl = Urls.webRootUrl + "web/v1/dev-home/" + rentBean.project_id + "?scene_name=" +
                                        (rentBean.image[0] as BuildingDetailsBean.StatisticsBean.RentBean.ImageBean).scene_name
                                MyLog.e("自己加载的url" + vrUrl)
                                intent.putExtra("isShowShare", false)
                                intent.putExtra("vrUrl",vrUrl)
                                intent.putExtra("buildingid",imageBean.building_id)
                                view.context.startActivity(intent)
                            }
                        }
                    }
                }
            }
        })

        findViewById<LinearLayout>(R.id.ll_left_back).setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so this call does the first load, and every
        // later return to the screen reloads the record.
        getDetails(look_id)
    }

    /**
     * Posts user_id and look_id. A failure or an unsuccessful body leaves every view and field as
     * it was.
     */
    fun getDetails(look_id: Int) {
        val map = LinkedHashMap<String, String>()
        map["user_id"] = MyMethodUtils.getUserId().toString()
        map["look_id"] = look_id.toString()
        requestPost(Urls.lookDetail, map, object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                if (MyMethodUtils.isSuccess(response.body())) {
                    val data = response.body()
                    //创建一个Type
                    val type = ParameterizedTypeImpl(ResultBean::class.java, arrayOf<Type>(LookDetail::class.java))
                    dataBean = GsonUtil.getGson().fromJson(data, type)
                    // A null rent list, or a missing data object, clears the adapter.
                    myAdapter.setNewData(dataBean?.data?.rent)
                    findViewById<TextView>(R.id.tv_building_name).text = dataBean?.data?.look_building_name
                    findViewById<TextView>(R.id.tv_time).text = dataBean?.data?.created_at
                    // Shows the placeholder "暂无客户" when the client name is null or empty.
                    findViewById<TextView>(R.id.tv_client).text = if (dataBean?.data?.client_name.isNullOrEmpty()) "暂无客户" else dataBean?.data?.client_name
                    findViewById<TextView>(R.id.tv_recept).text = dataBean?.data?.dev_name
                    var note = dataBean?.data?.int_content

                    // An empty or null note hides the field completely instead of leaving a blank
                    // box.
                    if (note.isNullOrEmpty()){
                        findViewById<EditText>(R.id.edt_note).visibility = View.GONE
                    }else{
                        findViewById<EditText>(R.id.edt_note).visibility = View.VISIBLE
                        findViewById<EditText>(R.id.edt_note).setText(note)
                    }
                    // Each file becomes an UpLoadBean with its delete control hidden and its path
                    // turned into a full image URL. If files is null, urls is null and the grid is
                    // cleared.
                    val urls = dataBean?.data?.files?.map { UpLoadBean().apply {
                        showDelete = false
                        url = MyMethodUtils.getImageUrl(it.file) }
                    }

                    selectPhotoAdapter.setNewData( urls)
                    // Refreshed on every successful load, so photo taps use the latest user list.
                    users = dataBean?.data?.users



                }
            }
        })
    }
}

/*
 * Edits one viewing record chosen by the "look_id" extra. The screen loads the record from the
 * server, shows its rent rows, customer, time and note, and lets the user add or remove up to six
 * photos before submitting. onCreate registers with EventBus and calls initViewAndEvents, which
 * builds both lists before calling getDetails; a "刷新" event on the bus reloads the record. Photos
 * the user picks are queued in tempPhotoBeans, and getQiNiuToken and upToQiniu then call each
 * other to upload the queue head, append its key to photos and repeat until the queue is empty,
 * when the grid is reset from photos. editLook posts the grid's keys and the trimmed note.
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
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.caltedor.myapplication.MyApplication
import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.BaseActivity
import com.caltedor.myapplication.base.ParameterizedTypeImpl
import com.caltedor.myapplication.ui.factory.customer.adapter.MyTakeLookAdapter
import com.caltedor.myapplication.ui.factory.customer.bean.LookDetail
import com.caltedor.myapplication.ui.home.activity.MakeBuilSearchBean
import com.caltedor.myapplication.ui.home.activity.PhotoActivty
import com.caltedor.myapplication.ui.home.bean.BuildingDetailsBean
import com.caltedor.myapplication.ui.home.bean.PhotoBean
import com.caltedor.myapplication.ui.home.bean.SendBean
import com.caltedor.myapplication.ui.home.space.adapter.SelectPhotoAdapter
import com.caltedor.myapplication.ui.view.FactorySelectDialog
import com.caltedor.myapplication.utils.MyLog
import com.caltedor.myapplication.utils.MyMethodUtils
import com.caltedor.myapplication.utils.SendMesUtil
import com.caltedor.myapplication.utils.ToastUtils
import com.caltedor.myapplication.utils.Urls
import com.caltedor.myapplication.utils.constant.MyConstants
import com.caltedor.myapplication.utils.constant.UserInfoConstants
import com.caltedor.myapplication.utils.gson.GsonUtil
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil
import com.caltedor.myapplication.utils.web.MyX5WebVIewActivity
import com.solvafen.developer.devcomehere.base.ResultBean
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.qiniu.android.storage.UpCompletionHandler
import com.yanzhenjie.album.Action
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumFile

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

/**
 * Implements FactorySelectDialog.selectListener so the customer-binding dialog opened from
 * tv_client reports the chosen option back through select.
 */
class EditTakeDetailsActivity : BaseActivity(), FactorySelectDialog.selectListener {

    /**
     * Read from the intent in initViewAndEvents and sent with every request and to both customer
     * screens; it is 0 until then.
     */
    private var look_id: Int = 0
    private lateinit var myAdapter: MyTakeLookAdapter
    private lateinit var selectPhotoAdapter: SelectPhotoAdapter
    /**
     * Users from the last detail response, forwarded to PhotoActivty inside PhotoBean.
     */
    private var users: List<MakeBuilSearchBean.DataBean.BuildingsBean.UserInfoBean>? = null
    /**
     * Null or empty means no customer is bound, so tapping tv_client opens the binding dialog;
     * once getDetails stores a name, the tap does nothing.
     */
    private var client_bind_name: String? = null
    private lateinit var factorySelectDialog: FactorySelectDialog
    /**
     * select compares against these exact strings, so a change here must be made there too.
     */
    private val strBind = arrayOf("创建新客户", "关联到老客户")
    /**
     * Uploaded file keys backing the photo grid: replaced by getDetails, appended by upToQiniu,
     * trimmed by the delete button, and copied into the grid after uploads and deletes.
     */
    private var photos: ArrayList<String> = arrayListOf()
    /**
     * Queue of picked photos not yet uploaded; index 0 is the one being uploaded, and each new
     * pick clears it first.
     */
    private val tempPhotoBeans = ArrayList<TempPhotoBean>()
    /**
     * Header view that opens the picker; it is removed when the grid holds six photos and re-added
     * after a delete.
     */
    private lateinit var head : View

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.transparencyBar(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_approval_details)
        EventBus.getDefault().register(this)
        initViewAndEvents()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initViewAndEvents() {
        findViewById<TextView>(R.id.middle_tv).text = "编辑带看"
        findViewById<TextView>(R.id.tv_edit).text = "提交"
        val intent = intent
        // The !! throws if the activity starts with no extras; a missing "look_id" key reads as 0.
        look_id = intent.extras!!.getInt("look_id")
        factorySelectDialog = FactorySelectDialog(this, this)
        initSelctPhotoRecyclerview()
        findViewById<View>(R.id.tv_client).setOnClickListener {
            if (isEmpty(client_bind_name)) {
                factorySelectDialog.showWidthDatas(strBind.toList(), "关联客户")
            }
        }
        findViewById<LinearLayout>(R.id.ll_left_back).setOnClickListener { finish() }
        val recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
        myAdapter = MyTakeLookAdapter()
        recyclerview.adapter = myAdapter
        recyclerview.layoutManager = LinearLayoutManager(this)
        findViewById<View>(R.id.tv_edit).setOnClickListener { editLook() }
        findViewById<View>(R.id.ll_left_back).setOnClickListener { finish() }

        findViewById<RecyclerView>(R.id.rv_photoShow).isNestedScrollingEnabled = false
        recyclerview.isNestedScrollingEnabled = false

        // Only taps on rl_photo inside a rent row are handled; any other child id falls through
        // the when.
        myAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.rl_photo -> {
                    // The cast relies on the adapter data being the rent list that getDetails sets
                    // from data.rent.
                    val rentBean = myAdapter.data[position] as BuildingDetailsBean.StatisticsBean.RentBean
                    val rent_id = rentBean.id.toString()
                    // image_type 0 opens the plain photo viewer with the whole rent list and this
                    // row's position; any other value records the view and opens the web viewer on
                    // the building's first scene. A row with no images does nothing in either
                    // branch.
                    if (rentBean.image_type == 0) {
                        if (rentBean.image.size > 0) {
                            val photoBean = PhotoBean()
                            photoBean.user = users
                            photoBean.buildingName = rentBean.project_name
                            photoBean.image = rentBean.image
                            photoBean.rent1 = myAdapter.data
                            photoBean.type = 1
                            photoBean.position = position
                            val intent = Intent(view.context, PhotoActivty::class.java)
                            intent.putExtra("photoBean", photoBean)
                            view.context.startActivity(intent)
                        }
                    } else {
                        if (rentBean.image.size > 0) {
                            val sendMesgBeen = arrayListOf<SendBean>()
                            val sendBean = SendBean()
                            sendBean.building_id = rentBean.project_id
                            sendMesgBeen.add(sendBean)
                            val gson = Gson()
                            val json = gson.toJson(sendMesgBeen)
                            // Reports the view as LOOK_RENT_IMAGE, sending a one-element JSON
                            // array that holds the project id, together with the rent id.
                            SendMesUtil.send(MyMethodUtils.getUserId(), json, MyConstants.LOOK_RENT_IMAGE, "", rent_id)
                            val imgBuildings = rentBean.image[0]
                            val intent = Intent(view.context, MyX5WebVIewActivity::class.java)

                            imgBuildings?.let {
                                // Page of the building's first scene
                                val url = Urls.webRootUrl + "web/v1/dev-home/" + rentBean.project_id +"?scene_name="+rentBean.image[0].scene_name
                                MyLog.e("自己加载的url" + url)
                                intent.putExtra("isShowShare", false)
                                intent.putExtra("vrUrl", url)
                                intent.putExtra("buildingid", imgBuildings.building_id)
                                view.context.startActivity(intent)
                            }

                        }
                    }
                }
            }

        }
        // Called last because its callback fills both adapters and the header logic, which must
        // exist by then.
        getDetails()
    }

    /**
     * Joins the grid's keys with a trailing comma, e.g. ["a","b"] gives "a,b,". An empty grid or a
     * blank note leaves its key out of the request. On success the screen closes; a failed
     * response does nothing here.
     */
    private fun editLook() {
        val stringBuilder = StringBuilder()
        for (photo in selectPhotoAdapter.data) {
            stringBuilder.append(photo)
            stringBuilder.append(",")
        }
        val photoHead = stringBuilder.toString()
        Log.e("aa", photoHead)
        val note = findViewById<EditText>(R.id.edt_note)
        val text = note.text.toString()
        val trim = text.trim()
        val map = LinkedHashMap<String, String>()
        if (!isEmpty(photoHead)) {
            map["look_files"] = photoHead
        }
        if (!isEmpty(trim)) {
            map["int_content"] = trim
        }
        map["user_id"] = MyMethodUtils.getUserId().toString()
        map["look_id"] = look_id.toString()
        requestPost<String>(Urls.lookEdit, map, object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                if (MyMethodUtils.isSuccess(response.body())) {
                    ToastUtils.showShort("编辑成功")
                    finish()
                }
            }
        })
    }

    /**
     * Receives every String posted on the default bus, on the main thread; only "刷新" triggers a
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(str: String) {
        if ("刷新" == str) {
            getDetails()
        }

    }

    /**
     * Unregistering pairs with the register call in onCreate so the bus stops delivering to a
     * destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initSelctPhotoRecyclerview() {
        // Three-column photo grid whose first cell is the upload header.
        selectPhotoAdapter = SelectPhotoAdapter()
        val gridLayoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rv_photoShow).layoutManager = gridLayoutManager
        findViewById<RecyclerView>(R.id.rv_photoShow).adapter = selectPhotoAdapter
        val inflater = LayoutInflater.from(this)
        head =
            inflater.inflate(R.layout.head_upload_img2, selectPhotoAdapter.headerLayout as ViewGroup, false)
        selectPhotoAdapter.headerViewAsFlow = true
        selectPhotoAdapter.addHeaderView(head,0)
        head.setOnClickListener { selectImage() }

        // The delete branch indexes photos by the grid position, which relies on photos and the
        // grid data holding the same keys in the same order.
        selectPhotoAdapter.setOnItemChildClickListener { _, view, position ->
                 when(view.id){
                     R.id.rl_delete ->{
                         Log.e("size",photos.toString())
                         photos.removeAt(position)
                         selectPhotoAdapter.setNewData(photos)
                         // Deleting from a full grid brings back the add header that was removed
                         // at six.
                         if (selectPhotoAdapter.headerLayoutCount == 0){
                             selectPhotoAdapter.addHeaderView(head)
                         }
                     }
                     else ->{
                         val intent = Intent(this,LookBigImageActivity::class.java)
                         intent.putExtra("url",selectPhotoAdapter.data[position])
                         // Opens the large image with a shared-element transition named "img", the
                         // call that needs the Lollipop level declared above.
                         startActivity(intent,ActivityOptions.makeSceneTransitionAnimation(this,view,"img").toBundle())
                     }
                 }
        }
    }

    fun getDetails() {
        val map = LinkedHashMap<String, String>()
        map["user_id"] = MyMethodUtils.getUserId().toString()
        map["look_id"] = look_id.toString()
        requestPost<String>(Urls.lookDetail, map, object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                if (MyMethodUtils.isSuccess(response.body())) {
                    val body = response.body()
                    // Builds the generic type ResultBean<LookDetail> so Gson can parse the nested
                    // data.
                    val stringParameterizedType = ParameterizedTypeImpl(ResultBean::class.java, arrayOf(LookDetail::class.java))
                    val fromJson = GsonUtil.getGson().fromJson<ResultBean<LookDetail>>(body, stringParameterizedType)
                    myAdapter.setNewData(fromJson?.data?.rent)
                    findViewById<TextView>(R.id.tv_building_name).text = fromJson?.data?.look_building_name
                    findViewById<TextView>(R.id.tv_time).text = fromJson?.data?.created_at
                    // Shows "暂无客户" when no customer is bound; otherwise clears the compound
                    // drawables and shows the name.
                    findViewById<TextView>(R.id.tv_client).text = if (isEmpty(fromJson?.data?.client_name)) "暂无客户" else {
                        findViewById<TextView>(R.id.tv_client).setCompoundDrawables(null, null, null, null)
                        fromJson?.data?.client_name
                    }
                    client_bind_name = fromJson?.data?.client_name
                    findViewById<TextView>(R.id.tv_recept).text = fromJson?.data?.dev_name
                    findViewById<EditText>(R.id.edt_note).setText(fromJson?.data?.int_content)

                    selectPhotoAdapter.setNewData(fromJson?.data?.files?.map {
                         it.file
                    })
                    // A record already holding six photos hides the add header.
                    if (selectPhotoAdapter.headerLayoutCount > 0 && selectPhotoAdapter.data.size == 6 ){
                        selectPhotoAdapter.removeHeaderView(head)
                    }
                    // The response must contain files, or the !! throws. Keys replace any loaded
                    // earlier.
                    photos.clear()
                    photos.addAll(fromJson?.data?.files?.map {
                        it.file
                    }!!)
                    users = fromJson?.data?.users

                }
            }
        })
    }


    private fun selectImage() {
        // Lets the user pick only the free slots, e.g. 4 shown allows 2; at six or more the limit
        // falls back to 6.
        var selectCount = 6 - selectPhotoAdapter.data.size
        if (selectCount <= 0){
            selectCount = 6
        }
        // Cleared so the upload loop sends only this pick.
        tempPhotoBeans.clear()
        Album.image(this)
                .multipleChoice()
                .selectCount(selectCount)
                .requestCode(200)
                .camera(true)
                .columnCount(2)
                .onResult(object : Action<ArrayList<AlbumFile>> {
                    override fun onAction(requestCode: Int, result: ArrayList<AlbumFile>) {
                        val size = result.size
                        for (i in 0 until size) {
                            val albumFile = result[i]
                            val tempPhotoBean = TempPhotoBean()
                            val path = albumFile.path
                            tempPhotoBean.path = path
                            // The loop index keeps names in one pick apart when they share a
                            // millisecond; a time of 1000 and i = 1 give "10001.jpg".
                            val name = System.currentTimeMillis().toString() + i + ".jpg"
                            // The upload key places the file under the user's id, e.g.
                            // "7/file/10001.jpg" for user 7.
                            tempPhotoBean.fileName = UserInfoConstants.userId.toString() + "/file/" + name
                            tempPhotoBeans.add(tempPhotoBean)
                        }
                        // Starts the upload loop; it runs even when the pick is empty.
                        getQiNiuToken()
                    }
                })
                .onCancel(object : Action<String> {
                    override fun onAction(requestCode: Int, result: String) {

                    }
                })
                .start()
    }


    // Uploads the queued photos one at a time, fetching a fresh token for each
    private fun getQiNiuToken() {
        Log.e("==getQiNiuToken==", tempPhotoBeans.toString())
        // An empty queue ends the loop: the progress dialog closes, the grid is reset from photos,
        // and the header is removed at six.
        if (tempPhotoBeans.size == 0) {
            dialogDismiss()
            selectPhotoAdapter.setNewData(photos)
            if (selectPhotoAdapter.data.size ==6){
                selectPhotoAdapter.removeHeaderView(head)
            }
        } else {
            // The head is read but not removed; upToQiniu removes it only after a successful
            // upload, so after a failure it stays queued until the next pick clears the queue.
            val tempPhotoBean = tempPhotoBeans[0]
            // Shown on each round; dismissed only when the loop ends or a step fails.
            showProgressDialog("正在上传图片请稍后...",false)
            MyLog.e("tag", "======这里景来了吗， ==")
            OkGo.post<String>(Urls.getQiniuToken).execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    MyLog.e("tag", "========")
                    if (MyMethodUtils.isSuccess(response.body())) {
                        val jsonObject = MyMethodUtils.getJsonObject()
                        try {
                            // The token is the "data" string of the object from
                            // MyMethodUtils.getJsonObject(); a JSONException is only printed and
                            // the loop stops there.
                            val qiniuToken = jsonObject.getString("data")
                            upToQiniu(tempPhotoBean.path.toString(), tempPhotoBean.fileName.toString(), qiniuToken)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    } else {
                        // A failed token response stops the loop and leaves the rest of the queue
                        // in place.
                        dialogDismiss()
                    }
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                    dialogDismiss()
                }
            })
        }
    }

    /**
     * Uploads one file to Qiniu under fileName with the fresh token. On success it drops the queue
     * head, appends the returned key to photos and calls getQiNiuToken for the next file; the grid
     * is refreshed only once the queue is empty. On failure the dialog closes and the remaining
     * items stay queued.
     */
    private fun upToQiniu(path: String, fileName: String, qiniuToken: String) {
        MyLog.e("tag", "=====上传前的图片地址===$fileName")
        MyApplication.getUploadManager().put(path, fileName, qiniuToken, UpCompletionHandler { key, info, respose ->
            MyLog.e("tag", "======上传图片成功==" + key + "info" + info + "respose" + respose.toString())
            if (info.isOK) {
                tempPhotoBeans.removeAt(0)
                photos.add(key)
                getQiNiuToken()
            } else {
                dialogDismiss()
                MyLog.e("tag", "======上传图片失败==")
            }
        }, null)
    }

    /**
     * Dialog callback; type is ignored and a null or unmatched option does nothing. Both branches
     * pass look_id, and the create screen also gets "from" = "bind".
     */
    override fun select(data: String?, type: String?) {
        data?.let {
            when (it) {
                "关联到老客户" -> {
                    val intent = Intent(this, ChooseCustomerActivity::class.java)
                    intent.putExtra("look_id", look_id)
                    startActivity(intent)
                }
                "创建新客户" -> {
                    val intent = Intent(this, CreateCustomerActivity::class.java)
                    intent.putExtra("from", "bind")
                    intent.putExtra("look_id", look_id)
                    startActivity(intent)
                }
            }
        }

    }

    /**
     * Local path and remote key for one pending upload, both set in selectImage before the queue
     * is processed.
     */
    class TempPhotoBean {
        var path: String = ""
        var fileName: String = ""
    }
}

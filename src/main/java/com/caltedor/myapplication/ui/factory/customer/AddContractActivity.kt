/*
 * Collects one contact for a client (name, up to two phone numbers, a remark and an optional
 * uploaded avatar) and either hands it back over EventBus or sends it to the server. Data arrives
 * from the form through getInfo, from the system contact picker through callBack, or from other
 * screens through the two EventBus subscribers. Each path fills commitBean or list. When the
 * "from" extra is "create", commitBean is posted with code 1 and the screen closes; otherwise list
 * is sent with clientId through commit. The avatar key is set on commitBean only after its upload
 * finishes, so it is included only if that happens before submitting.
 */
package com.caltedor.myapplication.ui.factory.customer

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.caltedor.myapplication.MyApplication
import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.BaseActivity
import com.caltedor.myapplication.ui.factory.customer.huanxin.ChooseContractActivity
import com.caltedor.myapplication.utils.loadCircleImage
import com.caltedor.myapplication.utils.MyMethodUtils
import com.caltedor.myapplication.utils.ToastUtils
import com.caltedor.myapplication.utils.Urls
import com.caltedor.myapplication.utils.gson.GsonUtil
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.yanzhenjie.album.Album
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

/**
 * Implements IntentCallBack so that goActivityForResult delivers the contact picker's result to
 * callBack.
 */
class AddContractActivity : BaseActivity(), BaseActivity.IntentCallBack {
    private lateinit var path: String
    private lateinit var name: String
    private lateinit var commitBean: CommitBean
    private lateinit var remark: String
    private lateinit var phone1: String
    private lateinit var phone2: String
    /**
     * Holds the "from" extra. The value "create" switches every submit path to hand-back mode
     * instead of a server request.
     */
    private var from: String? = null
    /**
     * Falls back to 0 when the caller passes no clientId extra.
     */
    private var clientId:Int=0
    /**
     * The payload that commit serializes. Every path clears it and refills it right before calling
     * commit.
     */
    private lateinit var list: MutableList<CommitBean>
    private lateinit var imgName: String
    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarColor(this, R.color.green1)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_contract)
        // Registering makes this instance receive its own CommitBean posts as well as other
        // screens' posts. getContract's code check filters out its own.
        EventBus.getDefault().register(this)
        initView()
    }

    private fun initView() {
        list = ArrayList()
        from = intent.getStringExtra("from")
        commitBean = CommitBean()
        clientId=intent.getIntExtra("clientId",0)
        findViewById<TextView>(R.id.tv_add).setOnClickListener {
            findViewById<LinearLayout>(R.id.ll_more).visibility = View.VISIBLE
        }
        findViewById<ImageView>(R.id.img_close).setOnClickListener {
            findViewById<LinearLayout>(R.id.ll_more).visibility = View.GONE
        }
        findViewById<LinearLayout>(R.id.ll_choose_head).setOnClickListener {
            selectImg()
        }
        findViewById<ImageView>(R.id.img_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            // getInfo shows its own toast on failure, so nothing else happens when it returns
            // false.
            if (getInfo()) {
                if ("create" == from) {
                    // Code 1 marks the bean as handed back, so getContract in this same registered
                    // activity ignores it.
                    commitBean.code = 1
                    EventBus.getDefault().post(commitBean)
                    finish()
                } else {
                    list.clear()
                    // commit always sends a JSON array, so a single contact is wrapped in a
                    // one-element list.
                    list.add(commitBean)
                    commit()
                }

            }
        }
        // In "create" mode this screen closes after opening the chooser. Otherwise it stays open
        // so the chooser's EventBus posts can reach getContract or getContractList.
        findViewById<TextView>(R.id.tv_mes_list).setOnClickListener {
            if ("create" == from) {
                startActivity(Intent(this,ChooseContractActivity::class.java))
                finish()
            }else startActivity(Intent(this,ChooseContractActivity::class.java))
        }
        findViewById<TextView>(R.id.tv_book_list).setOnClickListener {
            if ("create" == from)  {
                startActivity(Intent(this,ChooseAdviceActivity::class.java))
                finish()
            }else startActivity(Intent(this,ChooseAdviceActivity::class.java))
        }
        findViewById<TextView>(R.id.tv_contracts).setOnClickListener {
            // Opens the system picker on the contacts URI. Its result returns through
            // goActivityForResult to callBack.
            val uri = Uri.parse("content://contacts/people")
            val intent = Intent(Intent.ACTION_PICK, uri)
            // The runtime check runs from API 23 on. Below 23 the picker opens directly.
            if (Build.VERSION.SDK_INT >= 23) {
                //判断快读权限
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    // The answer comes back in onRequestPermissionsResult, which opens the picker
                    // if access is granted.
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), 100)
                } else {
                    goActivityForResult(intent, 100, this)
                }
            } else goActivityForResult(intent, 100, this)

        }

    }

    /**
     * 选择通讯人回调
     */
    override fun callBack(resultCode: Int, data: Intent) {
        // Returns early when the returned Intent carries no contact URI.
        if (data.data == null) return
        val contentResolver = contentResolver
        // The projection fixes the column order: index 0 is the display name and index 1 is the
        // row id that the second query uses.
        val cursor = contentResolver.query(data.data!!, arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone._ID), null, null, null)
        if (cursor != null) {
            cursor.moveToFirst()
            val contractName = cursor.getString(0)
            val ContractId = cursor.getInt(1)
            // Fetches the phone rows for that contact id. Only the first row's "data1" column (the
            // number) is used, so a contact with several numbers contributes one.
            val query = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id=$ContractId", null, null)
            if (query != null && query.moveToNext()) {
                val contractPhone = query.getString(query.getColumnIndex("data1"))
                Log.e("contract:", "$contractPhone")
                commitBean.client_phone = contractPhone
            }
            Log.e("contract:", "$contractName")
            // The picked name and number overwrite commitBean's fields. The form is not read here,
            // so the remark and avatar keep whatever commitBean already held.
            commitBean.client_name = contractName
            query!!.close()
            cursor.close()
        }
        // Same branching as the submit button, but without getInfo's empty-field checks.
        if ("create" == from) {
            commitBean.code = 1
            EventBus.getDefault().post(commitBean)
            finish()
        } else {
            list.clear()
            list.add(commitBean)
            commit()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The grant array can come back empty when the request is interrupted. That case does
        // nothing.
        if (grantResults.isEmpty()) return
        // Only the first result is checked, which matches the single permission requested.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val uri = Uri.parse("content://contacts/people")
            goActivityForResult(Intent(Intent.ACTION_PICK, uri), 100, this)
        } else {
            ToastUtils.showShort("需要通讯录权限，请前往打开")
            val localIntent = Intent()
            // On denial, opens this app's system settings page so the user can grant contacts
            // access by hand.
            localIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            localIntent.data = Uri.parse("package:$packageName")
            startActivity(localIntent)
        }
    }

    fun getInfo(): Boolean {
        // All four inputs are trimmed, so whitespace-only entries count as empty.
        name = findViewById<EditText>(R.id.edt_name).text.toString().trim()
        phone1 = findViewById<EditText>(R.id.edt_phone1).text.toString().trim()
        phone2 = findViewById<EditText>(R.id.edt_phone2).text.toString().trim()
        remark = findViewById<EditText>(R.id.edt_remark).text.toString().trim()

        if (name.isEmpty()){
            ToastUtils.showShort("联系人姓名不能为空")
            return false
        }
        if (phone1.isEmpty() && phone2.isEmpty() ){
            ToastUtils.showShort("至少填写一个联系方式")
            return false
        }

        commitBean.client_name = name
        // Joins the numbers. For example, phone1 "123" with phone2 "" gives "123", and "123" with
        // "456" gives "123,456".
        val phone = if (phone1.isEmpty()) phone2 else if (phone2.isEmpty()) phone1 else "$phone1,$phone2"
        commitBean.client_phone = phone
        commitBean.client_remarks=remark
        return  true
    }

    /**
     * 添加联系人
     */
    fun commit() {
        val gson = GsonUtil.getGson()
        // The whole list becomes one JSON array string, sent as the "client" form field next to
        // user_id and client_id.
        val tempJson = gson.toJson(list)
        val map=HashMap<String,String>()
        map["user_id"]=MyMethodUtils.getUserId().toString()
        map["client_id"]=clientId.toString()
        map["client"]=tempJson
        Log.e("==Add",""+MyMethodUtils.getUserId()+"/"+clientId+tempJson)
        showProgressDialog("正在添加...",true)
        requestPost(Urls.addContract,map,object :StringCallback(){
            override fun onSuccess(response: Response<String>) {
                dialogDismiss()
                // On a failed business result the dialog closes but the screen stays open with its
                // data.
                if (MyMethodUtils.isSuccess(response.body())){
                    ToastUtils.showShort("添加成功")
                    // Posts a plain String event for subscribers elsewhere. The activity then
                    // closes.
                    EventBus.getDefault().post("刷新")
                    finish()
                }
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                dialogDismiss()
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getContract(commitBean: AddContractActivity.CommitBean) {
        // Beans with code 1 come from "create" mode, including this activity's own post, and are
        // not sent. Any other bean is sent alone.
        if (commitBean.code != 1) {
            list.clear()
            list.add(commitBean)
            commit()
        }
    }

    /**
     * 获取列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getContractList(list: MutableList<CommitBean>) {
        // Replaces the current payload with the received list and submits all of it in one
        // request.
        this.list.clear()
        this.list.addAll(list)
        commit()
    }
    /**
     * 选择图片
     */
    fun selectImg(){
        // Single selection with the camera allowed. Only result[0] is used.
        Album.image(this)
                .singleChoice()
                .requestCode(200)
                .camera(true)
                .columnCount(2)
                .onResult {requestCode, result ->
                    path = result[0].path
                    // Storage key in the form "<userId>/headimg/<millis>.jpg". The timestamp gives
                    // each upload by the same user its own key.
                    imgName = "${MyMethodUtils.getUserId()}/headimg/${System.currentTimeMillis()}.jpg"
                   getQiNiuToken()
                }
                .onCancel { requestCode, result ->  }
                .start()
    }
    /**
     * 获取七牛token
     */
    private fun getQiNiuToken() {
        // Sends no parameters. The token is needed before upToQiniu can run.
        requestPost(Urls.getQiniuToken, null, object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                if (MyMethodUtils.isSuccess(response.body())) {
                    // getJsonObject is called only after isSuccess passes, and the token is read
                    // from its "data" field.
                    val jsonObject = MyMethodUtils.getJsonObject()
                    try {
                        val token = jsonObject.getString("data")
                        upToQiniu(token)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }
        })
    }
    /**
     * 上传到七牛
     */
    private fun upToQiniu(token: String) {
        Log.e("tag", "=====上传前的图片地址===" + imgName)
        val uploadManager = MyApplication.getUploadManager()
        // Uploads the picked file under imgName. The completion handler runs once the upload ends.
        uploadManager.put(path, imgName, token,
                { key, info, data ->
                    if (info.isOK) {
                        // Only a successful upload changes the shown avatar and sets
                        // client_avatar. On failure both stay as they were.
                        loadCircleImage(this,findViewById<ImageView>(R.id.img_head),MyMethodUtils.getImageUrl(key),R.drawable.touxiang)
                        commitBean.client_avatar=key
                    }

                }, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in onCreate so a destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this)
    }
    /**
     * 把信息封装到这个类里 用于列表
     */
    class CommitBean {
        var client_name: String? = null
        var client_phone: String? = null
        var client_avatar: String? = null
        var client_remarks:String?=null
        var code: Int = 0
        var isShowDelete: Boolean = false
        var hx_id: String? = null
    }
}

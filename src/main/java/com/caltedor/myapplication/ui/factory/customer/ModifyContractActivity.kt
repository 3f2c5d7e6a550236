/*
 * Edits or deletes one customer contact passed in through the intent, and lets the user replace
 * its avatar. initView fills the form from the serialized bean and wires the buttons. update and
 * delete post the contact's ids to the server; on success they post the string "刷新" through
 * EventBus and close. An avatar change runs in a fixed order: selectImg sets path and imgName,
 * getQiNiuToken fetches an upload token, and upToQiniu uploads the file and stores the returned
 * key in avatar, which the next update sends.
 */
package com.caltedor.myapplication.ui.factory.customer

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.caltedor.myapplication.MyApplication
import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.BaseActivity
import com.caltedor.myapplication.ui.factory.customer.bean.CustomerInfoNewBean
import com.caltedor.myapplication.utils.MyMethodUtils
import com.caltedor.myapplication.utils.ToastUtils
import com.caltedor.myapplication.utils.Urls
import com.caltedor.myapplication.utils.loadCircleImage
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumFile

import kotlinx.android.synthetic.main.activity_edit_contract.*
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class ModifyContractActivity : BaseActivity() {
    private lateinit var bean: CustomerInfoNewBean.DataBean.ContactsBean
    private var contractId: Int=0
    private var clientId: Int=0
    private lateinit var name: String
    private lateinit var phone1: String
    private lateinit var phone2: String
    private lateinit var remark: String
    /**
     * Starts empty so update can always put it in the map; it keeps the bean's avatar unless an
     * upload later replaces it.
     */
    private var avatar: String = ""
    /**
     * path and imgName are set only in the album result, so upToQiniu must not run before a file
     * has been picked.
     */
    private lateinit var path: String
    private lateinit var imgName: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarColor(this,R.color.green1)
        setContentView(R.layout.activity_edit_contract)
        initView()
    }

    private fun initView() {


        // The caller must put a ContactsBean under "contractBean"; a missing or different extra
        // fails this cast.
        bean = intent.getSerializableExtra("contractBean") as CustomerInfoNewBean.DataBean.ContactsBean
        contractId = bean.id
        clientId = bean.client_id
        edt_name.setText(bean.client_name)
        // With two or more numbers, only the first two are shown and the second row is opened;
        // with none, both fields keep their layout text. Numbers past the second are not sent by
        // the next update.
        if(bean.client_phones.size>1){
            ll_more.visibility= View.VISIBLE
            edt_phone1.setText(bean.client_phones[0])
            edt_phone2.setText(bean.client_phones[1])

        }else if(bean.client_phones.size>0){
            ll_more.visibility= View.GONE
            edt_phone1.setText(bean.client_phones[0])
        }
        edt_remark.setText(if(bean.client_remarks==null) "" else bean.client_remarks)
        if(bean.client_avatar!=null){
            avatar = bean.client_avatar
        }
        loadCircleImage(this, img_head, MyMethodUtils.getImageUrl(bean.client_avatar),R.drawable.touxiang)

        // Saving goes straight to update, while deleting first needs the dialog's confirm button.
        tv_commit.setOnClickListener {
            update()
        }
        ll_delete.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您确定要删除联系人吗？")
                .setNegativeButton("取消",null)
                .setPositiveButton("确定",{dialog, which -> delete()})
                .create()
                .show()
        }

        img_back.setOnClickListener { finish() }
        img_head.setOnClickListener {
            selectImg()
        }
        tv_cancle.setOnClickListener { finish() }
        // tv_add and img_close only toggle the row's visibility; a hidden edt_phone2 keeps its
        // text, and update still reads and sends it.
        tv_add.setOnClickListener {
            ll_more.visibility= View.VISIBLE
        }
        img_close.setOnClickListener {
            ll_more.visibility= View.GONE
        }

    }
    /**
     * Fields are trimmed before checking, so a name of only spaces counts as empty; at least one
     * phone is required.
     */
    fun update(){
        name = edt_name.text.toString().trim()
        phone1 = edt_phone1.text.toString().trim()
        phone2 = edt_phone2.text.toString().trim()
        remark = edt_remark.text.toString().trim()
        if(isEmpty(name)){
            ToastUtils.showShort("联系人姓名不能为空")
            return
        }
        if(isEmpty(phone1)&&isEmpty(phone2)){
            ToastUtils.showShort("至少填写一个联系方式")
            return
        }

        // Example: phone1 "111" and phone2 "222" give client_phone "111,222"; phone1 empty and
        // phone2 "222" give "222".
        val map = LinkedHashMap<String,String>()
        map["user_id"] = MyMethodUtils.getUserId().toString()
        map["client_id"]= clientId .toString()
        map["contact_id"]= contractId .toString()
        map["client_name"]= name
        map["client_avatar"]= avatar
        // Send whichever number is filled in, or both joined by a comma
        map["client_phone"]= if(isEmpty(phone1)) phone2 else (if(isEmpty(phone2)) phone1 else "$phone1,$phone2")
        map["client_remarks"]= remark
        // Both callbacks dismiss this dialog. If isSuccess rejects the body, the screen stays open
        // and nothing more happens here.
        showProgressDialog("正在修改...",true)
        requestPost(Urls.updateContract,map,object:StringCallback(){
            override fun onSuccess(response: Response<String>) {
                dialogDismiss()
                if(MyMethodUtils.isSuccess(response.body())){
                    ToastUtils.showShort("修改成功")
                    // Sent before finish so listeners can reload the contact list.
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
    /**
     * Sends only the ids; the form contents play no part in a delete.
     */
    fun delete(){


        val map = LinkedHashMap<String,String>()
        map["user_id"] = MyMethodUtils.getUserId().toString()
        map["client_id"]= clientId .toString()
        map["contact_id"]= contractId .toString()

        showProgressDialog("正在删除...",true)
        requestPost(Urls.removeContract,map,object:StringCallback(){
            override fun onSuccess(response: Response<String>) {
                dialogDismiss()
                if(MyMethodUtils.isSuccess(response.body())){
                    ToastUtils.showShort("删除成功")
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


    /**
     * The picker allows one file or a camera shot. Cancelling does nothing, so path and the
     * current avatar stay as they were.
     */
    fun selectImg(){
        Album.image(this)
            .singleChoice()
            .requestCode(200)
            .camera(true)
            .columnCount(2)
            .onResult(object : com.yanzhenjie.album.Action<ArrayList<AlbumFile>> {
                override fun onAction(requestCode: Int, result: ArrayList<AlbumFile>) {
                    // singleChoice means the first entry is the picked file.
                    path = result[0].path
                    // Example: user id 7 at millisecond 1700000000000 gives the key
                    // "7/headimg/1700000000000.jpg". The timestamp gives each upload its own key.
                    imgName = MyMethodUtils.getUserId().toString() + "/headimg/" + System.currentTimeMillis() + ".jpg"
                    getQiNiuToken()
                }

            })
            .onCancel(object:com.yanzhenjie.album.Action<String>{
                override fun onAction(requestCode: Int, result: String) {

                }

            })
            .start()
    }

    private fun getQiNiuToken() {
        // There is no onError override, so a failed token request just means no upload takes
        // place.
        requestPost(Urls.getQiniuToken, null,object:StringCallback(){
            override fun onSuccess(response: Response<String>) {
                Log.e("tag","========")
                if(MyMethodUtils.isSuccess(response.body())){
                    // The token is the "data" string of the object from getJsonObject; if it is
                    // missing, the catch runs and no upload follows.
                    val jsonObject= MyMethodUtils.getJsonObject()
                    try {
                        val token= jsonObject.getString("data")
                        upToQiniu(token)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }


        })
    }

    private fun upToQiniu(token: String) {
        Log.e("tag","=====上传前的图片地址===" + imgName)
        val uploadManager = MyApplication.getUploadManager()
        // Uploads the file at path under the key imgName, using the token just fetched.
        uploadManager.put(path,imgName,token,object:UpCompletionHandler{
            override fun complete(key: String?, info: ResponseInfo?, response: JSONObject?) {

                // On success, the new image is shown at once and its key is kept in avatar. The
                // server record changes only when update is submitted; a failed upload leaves
                // avatar unchanged.
                if(info!!.isOK){
                    loadCircleImage(this@ModifyContractActivity, img_head, MyMethodUtils.getImageUrl(key),R.drawable.touxiang)
                    avatar = key!!
                }

            }

        },null)

    }

}

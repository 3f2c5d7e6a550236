/*
 * Builds and shows a QR code carrying a signed JSON payload with the device location, the current
 * user and, if one was passed in, a client id. onCreate requests a network timestamp and starts a
 * one-shot location fix side by side; the timing flag and heldFix make a fix that arrives before
 * the timestamp request ends wait and be replayed from onFinish. onLocationChanged fills the
 * shared codeBean, signs it with an MD5 of a query string ending in the token, serialises it with
 * Gson and encodes the bitmap through RxJava. The refresh button repeats both requests, and
 * onDestroy disposes the pending encode and releases the location client.
 */
package com.caltedor.myapplication.ui.factory.customer

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.util.Log

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.BaseActivity
import com.caltedor.myapplication.ui.factory.customer.bean.CodeBean
import com.caltedor.myapplication.utils.MD5Util
import com.caltedor.myapplication.utils.MyLog
import com.caltedor.myapplication.utils.MyMethodUtils
import com.caltedor.myapplication.utils.ToastUtils
import com.caltedor.myapplication.utils.Urls
import com.caltedor.myapplication.utils.gson.GsonUtil
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_code.*

import org.json.JSONObject

class CodeActivity : BaseActivity(), AMapLocationListener {
    /**
     * Appended as the last pair of the string that is hashed into the sign, and masked before that
     * string is logged.
     */
    val token = "YOUR_SIGN_TOKEN"
    /**
     * Zero means no client was passed in; it selects the generic title and leaves client_id out of
     * the signed string.
     */
    private var clientId = 0
    private var disposable: Disposable? = null
    private lateinit var mLocationClient: AMapLocationClient
    private lateinit var codeBean: CodeBean
    private var timing = false // the network time is on its way
    private var heldFix: AMapLocation? = null // a fix that came before it
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarColor(this, R.color.green1)
        setContentView(R.layout.activity_code)
        clientId = intent.getIntExtra("clientId", 0)

        if (clientId == 0) {
            tv_code_title.text = "通用二维码"
            tv_mes.text = "请在我的带看中关联到对应客户"
        } else {
            val clientName = intent.getStringExtra("clientName")
            tv_code_title.text = "为以下客户添加带看记录"
            tv_mes.text = clientName
        }

        // Must exist before getTimeStap runs, because its callback writes the timestamp into this
        // bean.
        codeBean = CodeBean()
        getTimeStap()

        // Closed by onLocationChanged when encoding succeeds or fails, or when the fix reports an
        // error code.
        this.showProgressDialog("正在生成...", true)

        initLocation()

        // Below M the permission is granted at install, so the fix starts at once; request code
        // 100 is answered in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 100)
            } else {
                mLocationClient.startLocation()
            }
        } else {
            mLocationClient.startLocation()
        }


        //刷新
        tv_refresh.setOnClickListener {
            this.showProgressDialog("正在刷新...", true)
            // Called before startLocation so timing is already true and a quick fix is held until
            // the new timestamp request ends.
            getTimeStap()
            mLocationClient.startLocation()
        }

        //返回
        img_back.setOnClickListener {
            finish()
        }
    }

    /**
     * 获取网络时间戳
     */
    fun getTimeStap() {
        // Set before the request is sent so any fix that arrives meanwhile is held rather than
        // encoded with a stale time.
        timing = true
        OkGo.get<String>(Urls.backend("http://api.m.taobao.com/rest/api3.do"))
                .params("api", "mtop.common.getTimestamp")
                .execute((object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        try {
                            // Expects a body shaped like {"data":{"t":"..."}}; a missing field or
                            // a non-numeric value throws, is only printed, and leaves timeStap as
                            // it was.
                            val timeStap = JSONObject(response.body()).optJSONObject("data").optString("t")
                            codeBean.timeStap = java.lang.Long.parseLong(timeStap)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // OkGo calls this after success or error, so a held fix is replayed even when
                    // the timestamp could not be read.
                    override fun onFinish() {
                        timing = false
                        // heldFix is cleared first and timing is already false, so the replayed
                        // call builds the code instead of holding the fix again.
                        heldFix?.let { heldFix = null; onLocationChanged(it) }
                    }
                }))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked since one permission was asked; a denial or an empty
        // result opens this app's settings page and closes the screen.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mLocationClient.startLocation()
        } else {
            ToastUtils.showShort("需要定位权限才能正常生成二维码")
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:" + packageName)
            startActivity(intent)
            finish()
        }
    }

    private fun initLocation() {
        //初始化client
        mLocationClient = AMapLocationClient(this)
        mLocationClient.setLocationListener(this)
        //设置定位参数
        val option = AMapLocationClientOption()
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置只定位一次
        option.isOnceLocation = true
        option.isOnceLocationLatest = true
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(option)
    }


    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // A later fix replaces an earlier held one, so only the newest fix is replayed.
        if (timing) { // the code is made once the time is here
            heldFix = aMapLocation
            return
        }
        if (null != aMapLocation) {
            val errorCode = aMapLocation.errorCode
            if (errorCode == 0) {
                val latitude = aMapLocation.latitude//获取纬度
                val lontitude = aMapLocation.longitude//获取经度
                codeBean.latitude = "$latitude"
                codeBean.longitude = "$lontitude"
                codeBean.client_id = clientId
                codeBean.channel_id = MyMethodUtils.getUserId()
                var sign: String
                // The pairs come in a fixed order, longitude before latitude; for user 7, client
                // 12, latitude 30.5, longitude 120.1 this gives
                // "channel_id=7&longitude=120.1&latitude=30.5&client_id=12&token=..." before
                // hashing.
                if (clientId != 0) {
                    sign = "channel_id=${MyMethodUtils.getUserId()}&longitude=$lontitude&latitude=$latitude&client_id=$clientId&token=$token"
                } else {
                    sign = "channel_id=${MyMethodUtils.getUserId()}&longitude=$lontitude&latitude=$latitude&token=$token"
                }
                MyLog.e("测试二维码生成的路径" + sign.replace(token, "***"))
                sign = MD5Util.encrypt(sign)
                codeBean.sign = sign
                val json = GsonUtil.getGson().toJson(codeBean)
                Log.e("==onLocationChanged==", json)

                // The result is delivered on the main thread, where the bitmap is put into the
                // view; the size is 170dp converted to pixels for the screen density.
                disposable = Observable.just(json)
                        .observeOn(AndroidSchedulers.mainThread())//设置订阅模式
                        .subscribeOn(Schedulers.io())//设置被观察者模式
                        .map {
                            //对数据进行处理,生成bitmap
                            QRCodeEncoder.syncEncodeQRCode(json, BGAQRCodeUtil.dp2px(this, 170f))
                        }
                        .subscribe({
                            this.dialogDismiss()
                            img_code.setImageBitmap(it)
                        }, {
                            // Any error thrown while encoding ends here, closing the dialog and
                            // showing a toast.
                            this.dialogDismiss()
                            ToastUtils.showShort("二维码生成失败!")
                        })
            } else {
                // A failed fix leaves the earlier image in place and only logs the error code and
                // info.
                this.dialogDismiss()
                Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.errorCode + ", errInfo:" + aMapLocation.errorInfo)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending encode from delivering a bitmap to a destroyed view.
        disposable?.dispose()
        mLocationClient.stopLocation()
        mLocationClient.onDestroy()
    }
}

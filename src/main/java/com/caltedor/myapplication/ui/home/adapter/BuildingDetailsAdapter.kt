/*
 * Shows a list of TempDetailsBean items as pager pages, inflating one image page per position and
 * loading its picture with Glide. Tapping a page's image branches on the item's image_type: types
 * 2 and 1 open MyX5WebVIewActivity through startToBuildingVR, and any other type opens
 * ImageActivty with the whole list and the tapped position. The data list backs getCount,
 * instantiateItem and shouPhoto alike. Each inflated page view also serves as the pager's key
 * object, which isViewFromObject and destroyItem rely on.
 */
package com.caltedor.myapplication.ui.home.adapter

import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v4.view.PagerAdapter
import android.support.v4.widget.NestedScrollView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.caltedor.myapplication.R
import com.caltedor.myapplication.ui.home.activity.ImageActivty
import com.caltedor.myapplication.ui.home.bean.BuildingDetailsBean
import com.caltedor.myapplication.utils.MyLog
import com.caltedor.myapplication.utils.MyMethodUtils
import com.caltedor.myapplication.utils.web.MyX5WebVIewActivity
import com.tencent.mm.opensdk.utils.Log

import java.io.Serializable

class BuildingDetailsAdapter(var context: Context, var sc: NestedScrollView) : PagerAdapter() {


    /**
     * Starts empty, so the pager reports zero pages until a list is assigned. The list itself is
     * later sent in an Intent, so it has to be Serializable at runtime (ArrayList is).
     */
    var data: List<TempDetailsBean> = ArrayList<TempDetailsBean>()

    override fun getCount(): Int {
        return data.size;
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // This holds only because instantiateItem returns the inflated page view itself as the
        // key.
        return `object` == view
    }


    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun instantiateItem(container2: ViewGroup, position: Int): Any {
        val tempDetailsBean = data[position]
        val viewImg = LayoutInflater.from(context).inflate(R.layout.layout_details_img, container2, false)
        var imgGif = viewImg.findViewById<ImageView>(R.id.img_gif)
        var imgVr = viewImg.findViewById<ImageView>(R.id.img_vr)


        // Either way, an image_type of 2 shows the img_gif overlay loaded from drawable aa, and
        // any other type hides it.
        if (position != 0) {

            // The !! throws if an item has no imagesBean, so every page needs one.
            if (tempDetailsBean.imagesBean!!.image_type == 2) {
                imgGif.visibility = View.VISIBLE
                Glide.with(context)
                        .load(R.drawable.aa)
                        .into(imgGif)
            } else {
                imgGif.visibility = View.GONE
            }

        } else {

            if (tempDetailsBean.imagesBean!!.image_type == 2) {
                imgGif.visibility = View.VISIBLE
                Glide.with(context)
                        .load(R.drawable.aa)
                        .into(imgGif)
            } else {
                imgGif.visibility = View.GONE
            }
        }


        // The listener captures this page's bean and position. Type 2 (VR) and type 1 (video) go
        // to the web activity, and any other type opens the gallery.
        imgVr.setOnClickListener {
            if (tempDetailsBean.imagesBean!!.image_type == 2) {

                startToBuildingVR(tempDetailsBean)

            } else if (tempDetailsBean.imagesBean!!.image_type == 1) {


                Log.i(" Ren Deta", "-- 视频")
                startToBuildingVR(tempDetailsBean)

            } else {
                shouPhoto(position, imgVr)
            }
        }

        // The bigplaceholder drawable stays visible until the URL built by getImageUrl loads.
        // dontAnimate makes the swap instant.
        Glide.with(context)
                .load(MyMethodUtils.getImageUrl(tempDetailsBean.imagesBean!!.image))
                .dontAnimate()
                .placeholder(R.drawable.bigplaceholder)
                .into(imgVr)
        // The view must be attached before it is returned, and destroyItem later removes this same
        // view.
        container2.addView(viewImg)
        return viewImg
    }


    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun shouPhoto(position: Int, imgVr: ImageView) {
        var intent = Intent(context, ImageActivty::class.java)
        // Passing the full list with the tapped index lets ImageActivty open at the image that was
        // tapped.
        intent.putExtra("datas", data as Serializable?)
        intent.putExtra("position", position)
        context.startActivity(intent)
    }


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }


    /**
     * A flat per-page item that pairs building fields with a single image. It is Serializable so
     * the list can be put into an Intent.
     */
    class TempDetailsBean : Serializable {
        var view_uuid: String? = null
        var building_id: Int = 0
        var building_name: String? = null
        var group_url: String? = null
        var share_phone: String? = null
        var district: String? = null
        var isVr: Int = 0
        var building_image_type: Int = 0
        var idJson: String? = null
        var imagesBean: BuildingDetailsBean.DataBean.BuildingBean.ImageBean? = null
        var video_url: String? = null

    }


    /**
     * The URL comes from group_url for type 2 and from video_url for type 1. It is sent as both
     * "vrUrl" and "sharephone", with the building name and district sent as the share title and
     * content. Any other type starts nothing.
     */
    fun startToBuildingVR(tempDetailsBean: TempDetailsBean) {
        var intent = Intent(context, MyX5WebVIewActivity::class.java)
        if (tempDetailsBean.imagesBean!!.image_type == 2) {//VR
            var myurl = tempDetailsBean.group_url
            var urlInfo = tempDetailsBean.group_url
            var title = tempDetailsBean.building_name
            var content = tempDetailsBean.district
            intent!!.putExtra("sharephone", urlInfo)
            intent!!.putExtra("sharetittle", title)
            intent!!.putExtra("sharecontent", content)

            MyLog.e("新url" + urlInfo + "自己加载的url" + myurl)
            intent!!.putExtra("vrUrl", myurl);
            intent!!.putExtra("buildingid", tempDetailsBean.building_id)
            context.startActivity(intent)
        } else if (tempDetailsBean.imagesBean!!.image_type == 1) {//视频
            var myurl = tempDetailsBean.video_url
            var urlInfo = tempDetailsBean.video_url
            var title = tempDetailsBean.building_name
            var content = tempDetailsBean.district
            intent!!.putExtra("sharephone", urlInfo)
            intent!!.putExtra("sharetittle", title)
            intent!!.putExtra("sharecontent", content)

            MyLog.e("--" + " 视频" + "新url" + urlInfo + "自己加载的url" + myurl)
            intent!!.putExtra("vrUrl", myurl);
            intent!!.putExtra("buildingid", tempDetailsBean.building_id)
            // Only video pages turn sharing off; VR pages leave this extra unset.
            intent!!.putExtra("isShowShare", false);
            context.startActivity(intent)
        }


    }
}

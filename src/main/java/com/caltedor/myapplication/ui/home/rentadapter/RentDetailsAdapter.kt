/*
 * Shows a horizontally paged gallery of a listing's media and routes taps on a page to the right
 * full-screen viewer. Each page inflates one image layout, loads the item's image with Glide and
 * marks animated or VR items (image_type 2) with a GIF overlay. Tapping a page opens the web
 * viewer for types 2 and 1, or the image viewer for any other type. The page list is held in
 * `data`, and both getCount and the image viewer read from it.
 */
package com.caltedor.myapplication.ui.home.rentadapter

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
import com.caltedor.myapplication.ui.home.rentactivity.ImageActivityNew
import com.caltedor.myapplication.ui.home.rentbean.RentdetailsBean
import com.caltedor.myapplication.utils.MyLog
import com.caltedor.myapplication.utils.MyMethodUtils
import com.caltedor.myapplication.utils.web.MyX5WebVIewActivity
import com.tencent.mm.opensdk.utils.Log

import java.io.Serializable

class RentDetailsAdapter(context : Context, sc: NestedScrollView) : PagerAdapter()
{
    /**
     * Page source for getCount and instantiateItem, and it is also handed whole to the image
     * viewer; assign a new list before calling notifyDataSetChanged.
     */
    var data: List<TempDetailsBean> = ArrayList<TempDetailsBean>()
    var context = context
    var sc = sc

    override fun getCount(): Int {
        return data.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the inflated view itself as the page key, so a plain equality
        // check is enough to match them.
        return view == obj
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var tempDetailsBean = data.get(position)
        val imgView = LayoutInflater.from(context).inflate(R.layout.layout_details_img, container, false)
        var img_gif = imgView.findViewById<ImageView>(R.id.img_gif)
        var img_vr = imgView.findViewById<ImageView>(R.id.img_vr)
        var ta = tempDetailsBean
        // imagesBean must be set for every item, or the `!!` throws a NullPointerException while
        // the pager builds the page.
        if (ta.imagesBean!!.image_type == 2) {
            img_gif.visibility = ImageView.VISIBLE
            Glide.with(context).load(R.drawable.aa).into(img_gif)
        }else{
            img_gif.visibility = ImageView.GONE
        }
        // Example: for an item with image_type 1, the tap opens the web viewer with video_url; for
        // image_type 0 it opens the image gallery at this position.
        img_vr.setOnClickListener {
            if (ta!!.imagesBean!!.image_type == 2) {
                this@RentDetailsAdapter.startToBuildingVR(ta!!)      //  跳转到VR页面
            }else if(ta!!.imagesBean!!.image_type == 1) {
                Log.i(" Ren Deta","-- 视频")
                this@RentDetailsAdapter.startToBuildingVR(  ta!!)      //  跳转到VR页面
            } else {
                this@RentDetailsAdapter.shouPhoto(position, img_vr)
            }
        }
        Glide.with(context).load(MyMethodUtils.getImageUrl(ta!!.imagesBean!!.image)).
                dontAnimate()
                .placeholder(R.drawable.bigplaceholder).into(img_vr)
        // The pager expects the page to be attached here; destroyItem later removes the same view.
        container.addView(imgView)
        return imgView
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun shouPhoto(position: Int,  img_vr: ImageView) {
        val intent = Intent(context, ImageActivityNew::class.java)
        // The whole list is sent so the viewer can page from the tapped position; the cast needs
        // the list's runtime type to be Serializable, which ArrayList is.
        intent.putExtra("datas", data
                as Serializable)
        intent.putExtra("position", position)
        context.startActivity(intent)
    }


    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Detaches the view returned by instantiateItem, so pages outside the pager's kept range
        // free their views.
        container.removeView(obj as View?)
    }

    /**
     * Chooses the URL by type: 2 uses group_url, 1 uses video_url, and any other type uses the
     * image bean's own url without share extras; every branch sets isShowShare to false.
     */
    fun startToBuildingVR(tempDetailsBean: TempDetailsBean) {
        val intent = Intent(context, MyX5WebVIewActivity::class.java)
        if (tempDetailsBean!!.imagesBean!!.image_type == 2) {
            var oldUrl = tempDetailsBean!!.group_url
            var url = tempDetailsBean!!.group_url
            var buildingName = tempDetailsBean!!.building_name
            var districtName = tempDetailsBean!!.district
            intent.putExtra("sharephone", url)
            intent.putExtra("sharetittle", buildingName)
            intent.putExtra("sharecontent",districtName)
            MyLog.e("新url" + url + "自己加载的url" + oldUrl)
            intent.putExtra("vrUrl", oldUrl)
            intent.putExtra("buildingid", tempDetailsBean!!.building_id)
            intent.putExtra("isShowShare", false)
            context.startActivity(intent)
        } else {
            if (tempDetailsBean!!.imagesBean!!.image_type == 1) {
                var OldUrl = tempDetailsBean!!.video_url
                var url = tempDetailsBean!!.video_url
                var buildingName = tempDetailsBean!!.building_name
                var districtName = tempDetailsBean!!.district
                intent.putExtra("sharephone", url)
                intent.putExtra("sharetittle", buildingName)
                intent.putExtra("sharecontent",districtName)
                MyLog.e("-- 视频新url" + url + "自己加载的url" + OldUrl)
                intent.putExtra("vrUrl", OldUrl)
                intent.putExtra("buildingid", tempDetailsBean!!.building_id)
                intent.putExtra("isShowShare", false)
                context.startActivity(intent)
            } else {
                intent.putExtra("vrUrl", tempDetailsBean!!.imagesBean!!.url)
                intent.putExtra("isShowShare", false)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Serializable so that a list of these can be put in an Intent extra for the image viewer.
     */
    class TempDetailsBean : Serializable
    {
        var imagesBean : RentdetailsBean.DataBeanX.HeadBean.RentImageBean? = null
        var building_id = 0
        var idJson : String? = null
        var group_url : String ?= null
        var building_image_type : Int = 0
        var building_name :String? = null
        var district:String? = null
        var view_uuid : String ?= null
        var video_url : String ?= null
        var isVr : Int = 0
        var share_phone : String ?= null
    }
}

/*
 * Supplies the pages of a looping RollPagerView banner. The constructor flattens the banner beans
 * into three parallel lists of image URL, link and share phone, and getView builds one ImageView
 * per page from the matching index. Tapping a page opens MyX5WebVIewActivity from the application
 * context with that banner's link and share phone.
 */
package com.caltedor.myapplication.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.bean.HomeBean;
import com.caltedor.myapplication.utils.web.MyX5WebVIewActivity;
import com.caltedor.myapplication.utils.Urls;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerAdapter extends LoopPagerAdapter {

    /**
     * Three lists kept in step by the constructor: index i in each comes from banner i.
     */
    private ArrayList<String> topPics = new ArrayList<>();
     private  ArrayList<String> topUrls=new ArrayList<>();
     private ArrayList<String> share_phoneList = new ArrayList<>();
    public HomeBannerAdapter(RollPagerView viewPager, List<HomeBean.DataBean.BannersBean> banners) {
        super(viewPager);
       // A null list leaves all three lists empty, so getRealCount returns 0.
       if (banners != null) {
            for (int i = 0; i < banners.size(); i++) {

                String url = banners.get(i).getImg();
                String linkUrl = banners.get(i).getConnect();
                String share_phone = banners.get(i).getShare_phone();
                share_phoneList.add(share_phone);
                topUrls.add(linkUrl);

                // Same rule as the building thumbnails: text containing "http" is used as is, and
                // anything else gets the Urls.backend prefix.
                if (url.contains("http")) {
                    topPics.add(banners.get(i).getImg());
                } else {
                    topPics.add(Urls.backend("http://static.buildings.example/") + banners.get(i).getImg());
                }

            }
        }
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        ImageView view = new ImageView(container.getContext());
        Log.e("tag","========"+topPics.get(position));
        // Picasso shows the page_banner drawable until the image arrives, then resizes it to 600
        // by 400 pixels with a center crop.
        Picasso.with(MyApplication.getContext())
                .load(topPics.get(position)).placeholder(R.drawable.page_banner)
                .centerCrop()
                .resize(600,400)
                .into(view);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);

        view.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                // Reads the link and phone at the same index getView was called with, so they
                // match the image shown.
                String linkUrl = topUrls.get(position);
                String share_phone=share_phoneList.get(position);
               //广告的链接地址和share_phone
                Intent intent = new Intent(MyApplication.getContext(), MyX5WebVIewActivity.class);
                intent.addFlags(1708);
                intent.putExtra("vrUrl", linkUrl);
                intent.putExtra("sharephone",share_phone);
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getContext().startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public int getRealCount() {
        // The number of distinct banners, which the looping adapter repeats.
        return topPics.size();
    }
}

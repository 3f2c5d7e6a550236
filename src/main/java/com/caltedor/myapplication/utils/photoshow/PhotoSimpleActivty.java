/*
 * Full-screen image viewer that reads a list of image references ("img") and an optional label
 * ("pname") from the Intent. It shows them in a swipeable pager of zoomable PhotoViews that Glide
 * loads. A caption reading the label plus "current/total" is kept in step with the page. Each page
 * has a button that saves what its PhotoView currently shows to the system gallery.
 */
package com.caltedor.myapplication.utils.photoshow;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.home.activity.ImageActivty;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * 查看图片: the images of "img" (keys or full addresses), "pname" above them; each can be saved.
 */
public class PhotoSimpleActivty extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_activty);
        // Unchecked cast: the extra must be a serializable List<String>; each entry goes through
        // MyMethodUtils.getImageUrl before Glide loads it.
        final List<String> img = (List<String>) getIntent().getSerializableExtra("img");
        final String pname = getIntent().getStringExtra("pname");
        final TextView tvCount = findViewById(R.id.tv_count);
        ViewPager vpPhotovp = findViewById(R.id.vp_photovp);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        vpPhotovp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The list is read once and never refreshed, so the page count is fixed for the
                // life of the screen.
                return img.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // attachToRoot is false because instantiateItem adds the view itself below; with
                // true, inflate would attach it here and return the container instead.
                View itemView = LayoutInflater.from(PhotoSimpleActivty.this).inflate(R.layout.activity_lookbigimg, container, false);
                final PhotoView photoView = itemView.findViewById(R.id.photoview);
                Glide.with(PhotoSimpleActivty.this).load(MyMethodUtils.getImageUrl(img.get(position))).into(photoView);
                itemView.findViewById(R.id.img_xiazai).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saves the view's drawing cache, i.e. the image as it is drawn at that
                        // moment; if Glide has not finished loading, that is whatever the view
                        // shows then.
                        photoView.buildDrawingCache();
                        ImageActivty.saveToSystemGallery(PhotoSimpleActivty.this, photoView.getDrawingCache());
                    }
                });
                // The inflated view is both added and returned as the page key, which
                // isViewFromObject and destroyItem rely on.
                container.addView(itemView);
                return itemView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return object == view;
            }
        });
        // Caption for the first page, which onPageSelected does not report: label "A" and 3 images
        // give "A  1/3", and without a label just "1/3".
        tvCount.setText((pname == null ? "" : pname + "  ") + "1/" + img.size());
        vpPhotovp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, hence the +1.
                tvCount.setText((pname == null ? "" : pname + "  ") + (position + 1) + "/" + img.size());
            }
        });
    }
}

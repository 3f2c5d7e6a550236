/*
 * Full-screen pager that opens at the given index and keeps a "current/total" counter in step with
 * the visible page. Each page is inflated on demand and loads its picture with Glide into a
 * PhotoView. Its save button passes that view's drawing cache to ImageActivty.saveToSystemGallery.
 */
package com.caltedor.myapplication.ui.home.rentactivity;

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
import com.caltedor.myapplication.ui.home.rentadapter.RentDetailsAdapter;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

/**
 * 房源大图: the rent's pictures ("datas") from "position" on; each page can be saved to the album.
 */
public class ImageActivityNew extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_activty);
        // Precondition: the Intent must carry a non-null list under "datas", since getCount and
        // both counter updates read its size directly. "position" falls back to 0 when absent.
        final ArrayList<RentDetailsAdapter.TempDetailsBean> datas = (ArrayList<RentDetailsAdapter.TempDetailsBean>) getIntent().getSerializableExtra("datas");
        int position = getIntent().getIntExtra("position", 0);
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
                return datas.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Inflated with attachToRoot false and added by hand below, so the same view can
                // be returned as the page key. isViewFromObject matches that key by identity, and
                // destroyItem removes it.
                View itemView = LayoutInflater.from(ImageActivityNew.this).inflate(R.layout.activity_lookbigimg, container, false);
                final PhotoView photoView = itemView.findViewById(R.id.photoview);
                // Here position is the pager's page index, which shadows the outer start index.
                Glide.with(ImageActivityNew.this).load(MyMethodUtils.getImageUrl(datas.get(position).getImagesBean().getImage())).into(photoView);
                itemView.findViewById(R.id.img_xiazai).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the drawing cache first so that getDrawingCache returns a bitmap
                        // of what the PhotoView currently shows.
                        photoView.buildDrawingCache();
                        ImageActivty.saveToSystemGallery(ImageActivityNew.this, photoView.getDrawingCache());
                    }
                });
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
        // Set by hand because the page listener is attached only afterwards and would not report
        // the initial jump. For example, position 2 with 5 images shows "3/5".
        tvCount.setText((position + 1) + "/" + datas.size());
        vpPhotovp.setCurrentItem(position);
        vpPhotovp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvCount.setText((position + 1) + "/" + datas.size());
            }
        });
    }
}

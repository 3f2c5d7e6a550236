/*
 * Shows one image full screen in a zoomable PhotoView. The "url" extra goes through
 * MyMethodUtils.getImageUrl, Glide loads the result into the view, and a tap ends the activity.
 */
package com.caltedor.myapplication.ui.factory.customer;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * 查看大图：intent 的 "url" 可以是完整地址，也可以是七牛 key；点击图片返回
 */
public class LookBigImageActivity extends BaseActivity {

    @BindView(R.id.photoview)
    PhotoView photoview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lookbigimg);
        ButterKnife.bind(this);
        Glide.with(this).load(MyMethodUtils.getImageUrl(getIntent().getStringExtra("url"))).into(photoview);
        // finishAfterTransition plays the reverse shared-element transition when the activity was
        // started with one; otherwise it simply finishes.
        photoview.setOnClickListener(v -> finishAfterTransition());
    }
}

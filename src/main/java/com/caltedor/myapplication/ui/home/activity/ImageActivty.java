/*
 * Full-screen image viewer: onCreate takes a serialized list of image entries and a start index
 * from the intent and shows them in a ViewPager, with one zoomable PhotoView per page loaded
 * through Glide. A counter shows the current page number over the total and follows page changes.
 * Each page has its own save button that renders its PhotoView into a bitmap and writes it to the
 * gallery through saveToSystemGallery. Closing through the back icon, the back key or a tap on the
 * photo posts the current page index on the default EventBus.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.adapter.BuildingDetailsAdapter;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 查看大图
 */
public class ImageActivty extends AppCompatActivity {
    /**
     * imgXiazai is the activity layout's button, a different view from the save button inflated
     * inside each page.
     */
    @BindView(R.id.vp_photovp)
    ViewPager vpPhotovp;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.img_xiazai)
    ImageView imgXiazai;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(ImageActivty.this, R.color.black_deep);
        setContentView(R.layout.activity_img_activty);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The list must arrive as a Serializable ArrayList under "datas"; the adapter, the counter
        // and bind all read it.
        ArrayList<BuildingDetailsAdapter.TempDetailsBean> datas = (ArrayList<BuildingDetailsAdapter.TempDetailsBean>) intent.getSerializableExtra("datas");//数据
        // Defaults to the first image when no position extra is given.
        int position = intent.getIntExtra("position", 0);//用来显示当前位置;
        vpPhotovp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return datas.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                MyLog.e("测试数据为什么保存失败" + position);
                // attachToRoot is false because container.addView below attaches the page itself.
                final View itemView = LayoutInflater.from(ImageActivty.this).inflate(R.layout.activity_lookbigimg, container, false);
                PhotoView photoView = itemView.findViewById(R.id.photoview);
                // The save button is looked up inside this page's layout, so each page gets its
                // own listener.
                ImageView img_xiazai =itemView.findViewById(R.id.img_xiazai);
                photoView.getAttacher().setOnPhotoTapListener(new OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(ImageView view, float x, float y) {
                        // Tapping the photo goes through onBackPressed, so it also posts the
                        // current index on EventBus.
                        onBackPressed();
                    }
                });
                //保存图片到相册
                img_xiazai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatService.onEvent(ImageActivty.this, "photoImg", "销控保存图片", 1);
                        // The saved bitmap is the PhotoView's rendered content at the view's size,
                        // not the file Glide downloaded.
                        Bitmap bitmap = convertViewToBitmap(itemView.findViewById(R.id.photoview));
                        saveToSystemGallery(ImageActivty.this, bitmap);
                    }
                });
                bind(position, photoView, datas);//传入position和数据
                container.addView(itemView);//把子控件添加到遮罩层里面,返回子控件
                return itemView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);//把子控件当成一个对象,有这个对象就移除子控件
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return object == view;//判断这是否是刚刚传过来的界面
            }
        });
        // The counter is 1-based; for example, start position 2 in a list of 5 shows 3/5.
        tvCount.setText((position + 1) + "/" + datas.size());
        // Set after setAdapter so the requested start page exists; the counter above is set by
        // hand because this initial jump is not relied on to trigger onPageSelected.
        vpPhotovp.setCurrentItem(position);
        vpPhotovp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {//页面改变监听接口
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tvCount.setText((position + 1) + "/" + datas.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * View转为Bitmap
     * @param view
     * @return
     */
    private Bitmap convertViewToBitmap(View view) {
        // invalidate followed by buildDrawingCache builds the cache that getDrawingCache returns.
        view.invalidate();
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 将Bitmap保存到系统相册中
     * @param context
     * @param bitmap
     */
    public static void saveToSystemGallery(Context context, Bitmap bitmap) {
        //1.首先保存图片
        //内存卡的目录
        File appDir = new File(Environment.getExternalStorageDirectory(),"vgmap");
        // mkdir creates only the vgmap folder, so the external storage root itself must already
        // exist.
        if(!appDir.exists()){
            //不存在就创建目录
            appDir.mkdir();
        }
        // The name is the current time in milliseconds plus .jpg, so each save normally writes a
        // new file.
        String fileName = System.currentTimeMillis()+".jpg";
        File file = new File(appDir,fileName);
        // A failed write is printed and reported, and the method returns before the MediaStore
        // insert and the scan broadcast below.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // JPEG at quality 100, the highest the compressor accepts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }

        //2.其次把文件插入到系统图库
        try {
            // A failure here is only printed; the scan broadcast and the success toast still
            // follow.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        //3.最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(file)));
        Toast.makeText(context, "图片保存成功,请前往相册查看....", Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing for an empty list; otherwise Glide loads the image URL for this position into
     * the page's PhotoView. It also gives the activity-level imgXiazai a click listener with an
     * empty body, separate from the per-page save button.
     */
    private void bind(int position, PhotoView photoView, ArrayList<BuildingDetailsAdapter.TempDetailsBean> datas) {
        if (datas.size() > 0) {
            BuildingDetailsAdapter.TempDetailsBean tempDetailsBean = datas.get(position);
            String image = tempDetailsBean.getImagesBean().getImage();
            Glide.with(this).load(MyMethodUtils.getImageUrl(image)).into(photoView);
            imgXiazai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * finish runs first, then the current page index is posted as an Integer to subscribers on the
     * default EventBus.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
        EventBus.getDefault().post(vpPhotovp.getCurrentItem());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity, and the current index is then posted just as
        // the back icon does.
        EventBus.getDefault().post(vpPhotovp.getCurrentItem());
    }
}

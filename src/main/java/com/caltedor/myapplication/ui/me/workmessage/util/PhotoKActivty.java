/*
 * Full-screen pager for a list of image strings passed in the intent extra "img", with the title
 * taken from "pname" and a "current/total" counter. The save button captures what the ViewPager
 * currently draws as a bitmap and writes it as a JPEG into a "vgmap" folder on external storage.
 * It then adds the file to MediaStore and broadcasts a media scan. SliderUtils attaches a vertical
 * slider config to the activity, and tapping the title bar closes the screen.
 */
package com.caltedor.myapplication.ui.me.workmessage.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.workmessage.adapter.MyPagerAdapter;
import com.caltedor.myapplication.utils.MyLog;
import com.komi.slider.SliderConfig;
import com.komi.slider.SliderUtils;
import com.komi.slider.position.SliderPosition;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

//查看大图
public class PhotoKActivty extends AppCompatActivity {

    @BindView(R.id.vp_photovp)
    ViewPager vpPhotovp;
    @BindView(R.id.tv_projectname)
    TextView tvProjectname;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;
    @BindView(R.id.img_xiazai)
    ImageView imgXiazai;
    private PagerAdapter pagerAdapter;
    List<String> photos = new ArrayList<>();
    private String projectName;
    private SliderConfig mConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_kactivty);
        ButterKnife.bind(this);
        initSilder();
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent!=null){
            // Replaces the empty default list with the one from the intent; photos.size() below
            // relies on that extra being present.
            photos = (List<String>) intent.getSerializableExtra("img");
            projectName = intent.getStringExtra("pname");
            tvProjectname.setText(projectName);
            MyLog.e("jieshou1"+photos.size());
            // The counter starts at "1/N" because the pager opens on the first image.
            tvPosition.setText("1/"+photos.size());
        }
        // Built after photos is reassigned, so the adapter gets the list from the intent rather
        // than the empty default.
        pagerAdapter = new MyPagerAdapter(this, photos);
        vpPhotovp.setAdapter(pagerAdapter);
        //点击保存图片
        imgXiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.e("图片的长按点击事件==================================");
                StatService.onEvent(PhotoKActivty.this, "photoImg", "销控保存图片", 1);

                // Saves the pixels currently drawn by the ViewPager, so the result is what is on
                // screen at its view size.
                Bitmap bitmap = convertViewToBitmap(vpPhotovp);
                saveToSystemGallery(PhotoKActivty.this, bitmap);
            }
        });

        vpPhotovp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pages are 0-based, so page index 2 of 5 photos shows "3/5".
                tvPosition.setText((i+1) + "/" + photos.size());
                // Only indexes 0 to 2 call setSelect, which moves the pager to the page it just
                // reported; higher indexes skip the switch.
                switch (i) {
                    case 0:
                        setSelect(0);
                        break;
                    case 1:
                        setSelect(1);
                        break;
                    case 2:
                        setSelect(2);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Shows the first image.
        setSelect(0);
    }

    //view转成bitmap
    private Bitmap convertViewToBitmap(View view) {
        // Redraws, then builds the drawing cache and returns the cached bitmap. getDrawingCache
        // can return null if the cache cannot be built.
        view.invalidate();
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    //保存图片
    public static void saveToSystemGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "vgmap");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // File name is the current time in milliseconds plus ".jpg", so two saves in the same
        // millisecond would share a name.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 100, the highest setting for Bitmap.compress.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }

        // 其次把文件插入到系统图库
        try {
            // insertImage adds the saved file to MediaStore; if it throws FileNotFoundException
            // the error is only logged and the scan broadcast and success toast still follow.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        Toast.makeText(context, "图片保存成功,请前往相册查看....", Toast.LENGTH_SHORT).show();
    }

    /*
     * 设置当前被选中项的方法
     */
    public void setSelect(int num) {
        // Only 0, 1 and 2 move the pager; any other value does nothing.
        switch (num) {
            case 0:
                vpPhotovp.setCurrentItem(0);
                break;
            case 1:
                vpPhotovp.setCurrentItem(1);
                break;
            case 2:
                vpPhotovp.setCurrentItem(2);
                break;
        }
    }

    private void initSilder() {
        mConfig = new SliderConfig.Builder()
                .secondaryColor(Color.TRANSPARENT)
                .position(SliderPosition.VERTICAL)
                .edge(false)
                .build();
        // Attaches the slider to this activity, using the transparent colour, vertical position
        // and edge setting built above.
        SliderUtils.attachActivity(this, mConfig);
    }

    @OnClick(R.id.rl_tittle)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Pages through a list of image URLs in a ViewPager, inflating one photoview layout per page that
 * holds a zoomable PhotoView and a download icon. Zoom changes are reported to the ScaleChanged
 * callback. Tapping the icon draws that page's PhotoView into a bitmap and writes it as a JPEG on
 * external storage, then registers it with MediaStore and the media scanner. instantiateItem adds
 * each page to the container and to mList, and destroyItem removes it from both. isViewFromObject
 * works because the page view itself is the returned key.
 */
package com.caltedor.myapplication.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.github.chrisbanes.photoview.OnScaleChangedListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
    /**
     * Points at the PhotoView of the most recently created page of this adapter.
     */
    private PhotoView photoView;
    /**
     * Replaced by the list passed to the constructor. getCount and instantiateItem read it
     * directly, so a change to the list needs notifyDataSetChanged.
     */
    private List<String> imgsData = new ArrayList<>();
    /**
     * Holds the page views currently instantiated. Views are added in instantiateItem and removed
     * in destroyItem.
     */
    private List<View> mList = new ArrayList<>();
    private Context context;
    private Activity activity;
    /**
     * Receives true or false on each zoom change (see onScaleChange).
     */
    private final ScaleChanged changed;

    public MyPagerAdapter(Activity activity,List<String> imgsData,ScaleChanged changed) {
        this.context=activity;
        this.imgsData=imgsData;
        this.activity=activity;
        this.changed = changed;
    }

    @Override
    public int getCount() {
        return imgsData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view as its key, so an identity comparison is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without the container and added by hand below, because instantiateItem must add
        // the view it returns.
        final View view = LayoutInflater.from(activity).inflate(R.layout.photoview, null, false);
        photoView = view.findViewById(R.id.iv_content);
        ImageView imgicon = view.findViewById(R.id.img_xiazai);
        MyMethodUtils.loadImageWithDrawble(imgsData.get(position),photoView,R.drawable.empty_loading);
        Log.e("==instantiateItem==",imgsData.get(position));
        //scale比例尺的变化事件
        photoView.getAttacher().setOnScaleChangeListener(new OnScaleChangedListener() {
            @Override
            public void onScaleChange(float scaleFactor, float focusX, float focusY) {
                Log.e("==onScaleChange==",scaleFactor+"/"+focusX+"/"+focusY);
                photoView.getContext();
                // The flag depends only on the vertical focus coordinate, not on scaleFactor. A
                // focusY of 1200 reports false and 300 reports true.
                if (focusY>=1000){
                    changed.changed(false);
                }else {
                    changed.changed(true);
                }
            }
        });
        // Returning false leaves the long press unconsumed, so other handling of the event can
        // still run.
        photoView.getAttacher().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });

        imgicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StatService.onEvent(activity,"photoImg","销控保存图片",1);

                // Finds this page's own PhotoView through the captured view, because the photoView
                // field may by now refer to a later page.
                Bitmap bitmap=convertViewToBitmap(view.findViewById(R.id.iv_content));
                saveToSystemGallery(context,bitmap);
            }
        });
        container.addView(view);
        mList.add(view);
        return view;
    }

    /**
     * Returns the view's drawing cache bitmap, so it holds what the view currently draws at its
     * size and zoom.
     */
    private Bitmap convertViewToBitmap(View viewById) {
        View decorView = viewById;
        decorView.invalidate();
        decorView.buildDrawingCache();
        return decorView.getDrawingCache();
    }

    /**
     * 保存图片到系统图库
     * @param context
     * @param bitmap
     */
    public static void saveToSystemGallery(Context context, Bitmap bitmap) {
        // Files go into a "vgmap" folder at the root of external storage. The result of mkdir is
        // not checked, so a failed create surfaces as FileNotFoundException below.
        File appDir = new File(Environment.getExternalStorageDirectory(), "vgmap");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Names each file by the current time in milliseconds, so a time of 123456789 gives
        // "123456789.jpg".
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // try-with-resources closes the stream on every path, and 100 is the highest JPEG quality.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "图片保存失败",Toast.LENGTH_SHORT).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "图片保存失败",Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Reached only when the file was written. A missing file only prints a stack trace.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Asks the media scanner to index the file by its file URI so it shows up in gallery apps.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        Toast.makeText(context, "图片保存成功,请前往相册查看....",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Keeps mList in step with the container.
        mList.remove(object);
    }

    /**
     * Implemented by the host to react to zoom changes. The flag comes from onScaleChange.
     */
    public interface  ScaleChanged{
        void changed(boolean isFlag);
    }
}

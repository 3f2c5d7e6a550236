/*
 * Supplies the pages of a swipeable image viewer, one page per image path in the list passed to
 * the constructor. instantiateItem inflates a page, picks a display width from the current network
 * type, loads the sized image into the page's PhotoView, and wires the page's download icon to
 * snapshot that view and save it to the gallery. Each page view is also its own key, so
 * isViewFromObject compares by identity and destroyItem removes exactly the view that
 * instantiateItem returned. Saving goes through convertViewToBitmap and then the static
 * saveToSystemGallery, which writes a JPEG, registers it with MediaStore and asks the media
 * scanner to index it.
 */
package com.caltedor.myapplication.ui.me.workmessage.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.DeviceUtil;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
    /**
     * Overwritten by each instantiateItem call, so it refers to the most recently created page,
     * not necessarily the one on screen.
     */
    private PhotoView photoView;
    private Activity activity;
    private List<String> imgsData = new ArrayList<>();

    /**
     * The list is kept as passed, not copied; it must be non-null because getCount reads its size,
     * and each position given to instantiateItem indexes into it.
     */
    public MyPagerAdapter(Activity activity,List<String>imgsData ) {
       this.imgsData = imgsData;
        this.activity = activity;
    }
    /**
     * 这个是获取列表个数的方法
     * @return
     */
    @Override
    public int getCount() {
        return imgsData.size();
    }
    /**
     * Holds the page views currently attached to the container: added in instantiateItem and
     * removed in destroyItem.
     */
    private List<View> mList = new ArrayList<>();

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View  itemView = inflater.inflate(R.layout.photoview, null, false);
        photoView = itemView.findViewById(R.id.iv_content);
        ImageView imgDownload = itemView.findViewById(R.id.img_xiazai);
        //根据不同的网络状态设置图片大小
        String netType = DeviceUtil.getNetType(activity);
        MyLog.e("网络状态"+netType);
        int imgSize = 400;//默认400
        // Example: on "wifi" imgSize becomes 800 and the request URL ends with
        // "?imageView2/2/w/800"; any unlisted type falls back to 400.
        switch (netType){
            case "2G":imgSize =200;
                break;
            case "3G":imgSize =400;
                break;
            case "4G":imgSize =600;
                break;
            case "wifi":imgSize =800;
                break;
            default:
                imgSize = 400;
                break;
        }
        //内容界面
        MyMethodUtils.loadImageWithDrawble(MyMethodUtils.getImageUrl(imgsData.get(position)) + "?imageView2/2/w/"+imgSize,photoView,R.drawable.empty_loading);
        //给图片下载设置监听器
        imgDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.e("图片的长按点击事件==================================");
                StatService.onEvent(activity, "photoImg", "销控保存图片", 1);
                // The view is looked up again from this page's itemView rather than read from the
                // photoView field, because that field may by then point at a later page.
                Bitmap bitmap = convertViewToBitmap(itemView.findViewById(R.id.iv_content));
                saveToSystemGallery(activity,bitmap);
            }
        });
        // The page must be in the container before it is returned, since the pager only keeps the
        // returned key.
        container.addView(itemView);
        mList.add(itemView);

        return itemView;
    }

    /**
     * 将view转换成位图
     *
     * @param view
     * @return
     */
    private Bitmap convertViewToBitmap(View view) {
        // Returns the view's own drawing cache rather than a fresh bitmap.
        view.invalidate();
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 保存bitmap到本地相册
     *
     * @param mcontext
     * @param bmp
     */
    public static void saveToSystemGallery(Context mcontext,Bitmap bmp) {
        // 首先创建文件夹
        File appDir = new File(Environment.getExternalStorageDirectory(), "vgmap");
        // If mkdir fails, opening the stream below throws FileNotFoundException, which leads to
        // the failure toast.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // 文件名
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            // 然后创建输出流
            FileOutputStream fos = new FileOutputStream(file);
            // 压缩成jpg写入文件
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // 再进行关闭操作
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(mcontext, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(mcontext, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // 保存好了之后需要告诉系统做一次更新
        try {
            // A failure here is only logged; the file already written stays, and the scan
            // broadcast and success toast still follow.
            MediaStore.Images.Media.insertImage(mcontext.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        mcontext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        Toast.makeText(mcontext, "图片保存成功,请前往相册查看....", Toast.LENGTH_SHORT).show();
    }

    /**
     * 判断是否是这个对象
     * @param view
     * @param object
     * @return
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    /**
     * 销毁对象
     * @param container
     * @param position
     * @param object
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        mList.remove(object);
    }
}

/*
 * Turns bitmaps into JPEG bytes and writes them to files. compressScale re-encodes once at a
 * quality picked from the size at quality 100, downsamples toward 512 px and passes the result to
 * compressImage, which re-encodes until a KB limit is met. viewShot waits for a view's next global
 * layout, draws it into a bitmap and writes it at quality 70 to a given path or one from
 * createImagePath. saveToSD builds a timestamped path on external storage, writes through the
 * size-limited compressAndGenImage and recycles the bitmap. SHOWFILEURL returns a thumb folder
 * under the external or internal cache.
 */
package com.caltedor.myapplication.booktemplate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.caltedor.myapplication.utils.MyLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UtilImags {

    /**
     * Filled with a yyyy-MM-dd-HH-mm-ss timestamp, so two calls within the same second produce the
     * same file name.
     */
    private static final String IMAGE_FILE_NAME_TEMPLATE = "Image%s.jpg";
    /**
     * Joins a directory and a file name with a slash.
     */
    private static final String IMAGE_FILE_PATH_TEMPLATE = "%s/%s";


    /**
     * Picks the external cache when storage is mounted or not removable, otherwise the internal
     * cache, and returns the thumb subfolder path built from that choice.
     */
    public static final String SHOWFILEURL(Context context) throws IOException {
        String cachePath = "";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        // The folder is created only when missing; the returned string is rebuilt with
        // File.separator rather than taken from this File.
        File file = new File(cachePath + "/thumb");
        if (!file.exists()) {
            try {
                file.mkdirs();
            } catch (Exception e) {
            }
        }
        return cachePath + File.separator + "thumb";
    }

    /**
     * Re-encodes as JPEG until the result is at most size KB or the quality reaches the floor. The
     * starting quality depends on the size at quality 100. For example, 250 KB starts at 20; with
     * size 100, passes run at 20 and then 10 before the loop ends. Starting from 50, at most five
     * passes run: 50, 40, 30, 20 and 10.
     */
    public static Bitmap compressImage(Bitmap bitmap, long size) {
        int options;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        // 根据原始大小选择初始压缩质量
        if ((baos.toByteArray().length / 1024) > 400) {
            options = 10;
        } else if (baos.toByteArray().length / 1024 > 300 && baos.toByteArray().length / 1024 <= 400) {
            options = 15;
        } else if (baos.toByteArray().length / 1024 > 200 && baos.toByteArray().length / 1024 <= 300) {
            options = 20;
        } else if (baos.toByteArray().length / 1024 > 100 && baos.toByteArray().length / 1024 <= 200) {
            options = 25;
        } else {
            options = 50;
        }

        // Sizes use integer division, so 103,000 bytes counts as 100 KB and passes a limit of 100.
        // The first pass replaces the quality-100 bytes even when they already fit, because the
        // check that ends the loop comes before it.
        while (baos.toByteArray().length / 1024 > size && options >= 10) { // 循环判断如果压缩后图片是否大于size KB,大于继续压缩
            baos.reset();// 重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        // The result is freshly decoded from the last JPEG bytes; the input bitmap is left as it
        // is and not recycled.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap1 = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap1;
    }

    /**
     * Makes one quality pass, decodes only the bounds of that JPEG to choose inSampleSize, decodes
     * it again downsampled, and hands the smaller bitmap to compressImage for the KB limit.
     */
    public static Bitmap compressScale(Bitmap bitmap, long size) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The quality step comes from the size at quality 100, e.g. 700 KB falls in the 600 to
        // 1000 band and is re-encoded at 20.
        if (baos.toByteArray().length / 1024 > 1000) {//判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, 15, baos);//这里按15%质量压缩，把压缩后的数据存放到baos中
        } else if (baos.toByteArray().length / 1024 > 600 && baos.toByteArray().length / 1024 <= 1000) {
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, baos);//这里按20%质量压缩，把压缩后的数据存放到baos中
        } else if (baos.toByteArray().length / 1024 > 400 && baos.toByteArray().length / 1024 <= 600) {
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, 25, baos);//这里按25%质量压缩，把压缩后的数据存放到baos中
        } else if (baos.toByteArray().length / 1024 > 100 && baos.toByteArray().length / 1024 <= 400) {
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, 35, baos);//这里按35%质量压缩，把压缩后的数据存放到baos中
        } else {
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, 55, baos);//这里按55%质量压缩，把压缩后的数据存放到baos中
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds true only outWidth and outHeight are filled; the returned bitmap
        // is not used.
        Bitmap bitmap1 = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 512;// 设置高度为512f
        float ww = 512;// 设置宽度为512f
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;// be=1表示不缩放
        // Example: 2048x1024 gives be = 4 from the width. When width equals height the width
        // branch applies.
        if (w >= h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
            // The factor is truncated, so a width of 1000 gives 1 (1.95) and the image is decoded
            // at full size.
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        // Keeps the sample size at 1 or above whichever branch ran.
        if (be <= 0) be = 1;
        newOpts.inSampleSize = be;// 设置缩放比例
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap1 = BitmapFactory.decodeStream(isBm, null, newOpts);
        // 压缩好比例大小后再进行质量压缩
        return compressImage(bitmap1, size);
    }

    private interface ShotCallback {
        void onShotComplete(Bitmap bitmap, String shotPath);
    }


    /**
     * Defers the capture to the next global layout so the view has a measured width and height; a
     * null view returns at once.
     */
    public static void viewShot(@NonNull final View v,
                                @Nullable final String filePath,
                                @Nullable final ShotCallback shotCallback) {
        if (v == null) return;
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the capture runs only once; releases below
                // Jelly Bean only offer the older removal method name.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                    v.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                else
                    v.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Bitmap.createBitmap throws IllegalArgumentException when width or height is 0.
                Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Lays the view out at the origin with its current size before drawing it into the
                // canvas.
                v.layout(0, 0,
                        v.getWidth(), v.getHeight());
                v.draw(canvas);
                String path = filePath;
                if (TextUtils.isEmpty(path))
                    path = createImagePath();
                try {
                    // A write failure is only printed, and the callback still runs with the path.
                    compressAndGenImage(bitmap, path);
                    MyLog.e("--->截图保存地址：" + path);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The callback receives the full-size bitmap, not the JPEG that was written.
                if (null != shotCallback) shotCallback.onShotComplete(bitmap, path);
            }
        });
    }

    /**
     * 把图片保存到SD卡
     *
     * @param bitmap  位图
     * @param maxSize 最大尺寸，压缩到该大小以下(KB)
     * @return 返回保存后的地址
     */
    public static String saveToSD(Bitmap bitmap, int maxSize) {
        // A null bitmap and unmounted storage both return an empty string, so callers test for
        // empty rather than null.
        if (null == bitmap) {
            MyLog.e("saveToSD--->bmp is null");
            return "";
        }
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            long timestamp = System.currentTimeMillis();
            String imageFilePath = String.format(IMAGE_FILE_PATH_TEMPLATE, Environment.getExternalStorageDirectory().getPath() + "/1232", String.format(IMAGE_FILE_NAME_TEMPLATE, new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date(timestamp))));
            MyLog.e("saveToSD--->file path:" + imageFilePath);
            // dir is the image file itself: its parent folders and an empty file are created
            // before the bytes are written.
            File dir = new File(imageFilePath);
            if (!dir.exists()) {
                try {
                    dir.getParentFile().mkdirs();
                    dir.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            MyLog.e("saveToSD--->file AbsolutePath:" + imageFilePath);
            try {
                // Write errors are only printed, so the path is returned whether or not the bytes
                // reached the file.
                compressAndGenImage(bitmap, imageFilePath, maxSize);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Recycled in finally, so the caller's bitmap cannot be used after this call
                // whatever the outcome.
                bitmap.recycle();
            }
            return imageFilePath;
        } else
            return "";
    }

    /**
     * 获取文件的保存地址
     *
     * @return 返回保存后的地址
     */
    public static String createImagePath() {
        // Builds the same timestamped name as saveToSD in a different folder and creates the empty
        // file; an empty string means external storage is not mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            long timestamp = System.currentTimeMillis();
            String imageFilePath = String.format(IMAGE_FILE_PATH_TEMPLATE, Environment.getExternalStorageDirectory().getPath() + "/123", String.format(IMAGE_FILE_NAME_TEMPLATE,
                    new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date(timestamp))));
            File dir = new File(imageFilePath);
            if (!dir.exists()) {
                try {
                    dir.getParentFile().mkdirs();
                    dir.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return imageFilePath;
        } else
            return "";
    }

    /**
     * 压缩图片并生成文件
     *
     * @param bm         位图
     * @param aimFileStr 目标地址
     * @param size       控制压缩的大小
     * @throws IOException
     */
    public static void compressAndGenImage(Bitmap bm, String aimFileStr, int size) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bm.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // A size of 0 disables the limit and writes quality 100. Otherwise quality drops by 10
        // each pass, e.g. 100, 90, 80, until the bytes fit in size KB or quality reaches 0.
        if (size == 0) {
        } else
            while (baos.toByteArray().length / 1024 > size && options > 0) {
                baos.reset();
                options -= 10;
                bm.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
        // try-with-resources closes the stream even when write throws; FileOutputStream overwrites
        // any existing file content.
        try (FileOutputStream fos = new FileOutputStream(aimFileStr)) {
            fos.write(baos.toByteArray());
            // Logs the byte count and the last quality used.
            MyLog.e("compressAndGenImage--->文件大小：" + baos.size() + "，压缩比例：" + options);
            fos.flush();
        }
    }

    /**
     * 压缩图片并生成文件
     *
     * @param bm         位图
     * @param aimFileStr 目标地址
     * @throws IOException
     */
    public static void compressAndGenImage(Bitmap bm, String aimFileStr) throws IOException {
        // Single pass at fixed quality 70 with no size limit.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 70;
        bm.compress(Bitmap.CompressFormat.JPEG, options, baos);

        try (FileOutputStream fos = new FileOutputStream(aimFileStr)) {
            fos.write(baos.toByteArray());
            MyLog.e("compressAndGenImage--->文件大小：" + baos.size() + "，压缩比例：" + options);
            fos.flush();
        }
    }
}

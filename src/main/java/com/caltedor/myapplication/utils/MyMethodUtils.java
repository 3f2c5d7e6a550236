/*
 * Static helpers for an Android app. They read the signed-in user's id, type, token and review
 * flag from shared preferences, and they build image URLs and load them into ImageViews with Glide
 * or Picasso. They also check and clamp typed prices and phone numbers, post to backend endpoints
 * with OkGo, and either show a dialog or call back the caller. Other helpers query the screen,
 * memory and app version, save bitmaps and WebView snapshots, start a one-shot location fix, and
 * resize TabLayout tabs by reflection. Two statics hold state across calls: the JSON parsed by
 * isSuccess, which getJsonObject returns, and one location client that every getMyLoacation call
 * reuses.
 */
package com.caltedor.myapplication.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.huanxinchat.bean.DialogFreeChat;
import com.caltedor.myapplication.huanxinchat.bean.DialogFreeChatNew;
import com.caltedor.myapplication.huanxinchat.bean.MesBean;
import com.caltedor.myapplication.huanxinchat.bean.PowerBean;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;
import com.tencent.smtt.sdk.WebView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMethodUtils {
    private static final int PRIVATE_CODE = 1315;
    private static final int BAIDU_READ_PHONE_STATE = 100;
    private AddCarListenner addCarListenner;
    /**
     * Opens the dialer with the number filled in but does not place the call;
     * FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-Activity context such as the
     * application context.
     */
    public static void CallProperty(Context mContext, String PhoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data = Uri.parse("tel:" + PhoneNumber);
        intent.setData(data);
        mContext.startActivity(intent);
    }
    /**
     * For the web screens with a JS bridge: when url is foreign (Urls.isForeign: none of the app's
     * hosts nor start's), hands it to the system browser instead of the bridged view and returns
     * true; otherwise returns false and the screen loads it itself.
     */
    public static boolean openForeignLink(Context context, String url, String start) {
        if (!Urls.isForeign(url, start)) {
            return false;
        }
        // When no installed app can view the URL, the exception is only logged and the method
        // still returns true, so the caller does not load the link either.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }
    /**
     * The preference default of -1 marks "no user saved" and is turned into 0, so callers get 0
     * before login; isLogin reads the same key and the same -1 default.
     */
    public static int getUserId() {
        int userId = SharePrefUtil.getInt(MyApplication.getContext(), "user_id", -1);
        if (userId == -1) {
            return 0;
        }
        else{
            return userId;
        }
    }
    /**
     * Same rule as getUserId: a missing "user_type" reads as -1 and is returned as 0.
     */
    public static  int getUserType(){
        int userType =SharePrefUtil.getInt(MyApplication.getContext(), "user_type", -1);
        if (userType==-1){
            return 0;
        }else {
            return userType;
        }
    }
    /**
     * Returns the saved "token", or an empty string when none was stored.
     */
    public static String getToke() {
        String token = SharePrefUtil.getString(MyApplication.getContext(), "token","");
        if (token.equals("")) {
            return "";
        }else {
            return token;
        }
    }
    /**
     * Returns the raw "is_review" value, -1 when absent; it reads through the application context,
     * not the one passed in, and its default differs from the 0 that isCheck uses.
     */
    public static int getIsCheck(Context context) {
        int is_check = SharePrefUtil.getInt(MyApplication.getContext(), "is_review", -1);
        return is_check;
    }
    /**
     * 返回完整图片链接
     * @param img
     * @return
     */
    public static String getImageUrl(String img){
        // Every branch replaces the initial value: null gives the literal text "null", a value
        // containing "http" is returned as is, and any other value, e.g. "a/b.png", is appended to
        // the base URL produced by Urls.backend.
        String result = "http://static.example/"+img;
        if (img!=null){
            if (!img.contains("http")){
                result = Urls.backend("http://static.example/")+img;
            }else {
                result = img;
            }
        }else {
            result = "null";
        }
        return result;
    }
    /**
     * 判断是否为电话
     * @param mobiles
     * @return
     */
    public static boolean isMobileNum(String mobiles) {
        if (mobiles!=null){
            try
            {
                // The parse only proves the text is numeric; the length is counted after trimming,
                // so any 11-character string that Double.parseDouble accepts passes, e.g.
                // "13800138000" is true and "1380013800" is false.
                double d = Double.parseDouble(mobiles);
                int num = mobiles.trim().length();
                return num == 11;
            }
            catch (Exception e)
            {
                return false;
            }
        }else {
            return false;
        }
    }
    /**
     * 1  用户名有取用户名 name
     * 2  否则  有 nickname 取 nickname
     * @param name
     * @param nickName
     * @return
     */
    public static String getUserName(String name, String nickName) {
        // name wins when it is non-empty; otherwise nickName is used; when both are null or empty
        // the result is an empty string.
        String userName ="";
        if (TextUtils.isEmpty(name)){
            if (TextUtils.isEmpty(nickName)){
                userName = "";
            }else {
                userName = nickName;
            }
        }else {
            userName = name;
        }
        return userName;
    }

    /**
     * headImg goes through getImageUrl, so a relative path gets the base URL; alipayImg is only
     * used when headImg is empty, and it is returned without any prefix.
     */
    public static String getHeadImg(String headImg, String alipayImg) {
        String imgUrl ="";
        if (!TextUtils.isEmpty(headImg)){
            imgUrl =getImageUrl(headImg);
        }else {
            if (TextUtils.isEmpty(alipayImg)){
                imgUrl = "";
            }else {
                imgUrl = alipayImg;
            }
        }
        return imgUrl;
    }
    /**
     * 加载头像图片
     * @param url
     * @param iv
     */
    public static void loadImage(String url, ImageView iv) {
        // Glide is bound to the application context, so the load is not tied to any Activity's
        // lifecycle; dontAnimate shows the result without a cross-fade over the placeholder.
        Glide.with(MyApplication.getContext()).load(url)
                .dontAnimate()
                .placeholder(R.drawable.head_boy2)
                .into(iv);
    }
    /**
     * asBitmap makes Glide decode the URL as a still bitmap, so an animated image shows a single
     * frame; the caller chooses the placeholder resource.
     */
    public static void loadImageWithDrawble(String url, ImageView iv,int drawable) {
        Glide.with(MyApplication.getContext()).load(url).
                asBitmap()
                .dontAnimate()
                .placeholder(drawable)
                .into(iv);
    }
    /**
     * Like loadImage, but the caller supplies the placeholder and the result is not forced to a
     * bitmap.
     */
    public static void loadImageWithPlaceHolder(String url, ImageView iv,int placeholder) {
        Glide.with(MyApplication.getContext()).load(url)
                .dontAnimate()
                .placeholder(placeholder)
                .into(iv);
    }
    /**
     * Still-bitmap load with the default logo as the placeholder.
     */
    public static void loadImageTop(String url, ImageView iv) {
        Glide.with(MyApplication.getContext()).load(url).
                asBitmap()
                .dontAnimate()
                .placeholder(R.drawable.icon_default_logo)
                .into(iv);
    }
    public static void loadBigImage(String url, ImageView iv) {
        Glide.with(MyApplication.getContext()).load(url)
                .dontAnimate()
                .placeholder(R.drawable.morenxingxiang)
                .into(iv);
    }
    /**
     * Uses Picasso instead of Glide, with the same placeholder as loadImage.
     */
    public static void loadImageForHead(String url,ImageView iv){
        Picasso.with(MyApplication.getContext()).load(url).placeholder(R.drawable.head_boy2).into(iv);
    }
    public static void loadImageForBuiding(String url,ImageView iv){
        Glide.with(MyApplication.getContext()).load(url).placeholder(R.drawable.page_banner).into(iv);
    }
    public static void loadImageForSmall(String url,ImageView iv){
        Glide.with(MyApplication.getContext()).load(url).placeholder(R.drawable.page_headlines5).into(iv);
    }
   /**
    * GlideRoundTransform rounds the corners by radius; the same drawable serves as placeholder and
    * error image, so a failed load keeps showing it.
    */
   public static void loadConnerImage(String url,ImageView iv,int radius){
       Glide.with(MyApplication.getContext()).load(url).
               transform(new GlideRoundTransform(MyApplication.getContext(),radius)).
               placeholder(R.drawable.replace).error(R.drawable.replace).
               into(iv);
   }
    /**
     * 判断是否为正确的价格数值
     * @param price
     * @return
     */
    public static boolean gongWeipriceIsCorrect(String price) {
        // True only for text that parses to a value above zero, with no upper limit: "0.5" is
        // true, while "0", "-1" and "abc" are false.
        if (price!=null){
            try
            {
                double a =Double.parseDouble(price);
                return a > 0;
            }
            catch (Exception e)
            {
                return false;
            }
        }else {
            return false;
        }
    }
    /**
     * 检验是否可以支付
     */
    public static void  isPay(final Context context, String userId, String visitor_id, String userType, final IsPayListenner isPayListenner){
        MyLog.e("限制访问次数的限制：userId"+userId+"visitor_id："+visitor_id+"usertype:"+userType);
        OkGo.<String>post(Urls.isPayNew).
                params("user_id",userId).
                params("visitor_id",visitor_id).
                params("user_type",userType).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyLog.e("response:"+response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.optInt("status");
                            if (status==300){
                                //弹框
                                DialogFreeChat dialogFreeChat = new DialogFreeChat(context);
                                dialogFreeChat.bindData(GsonUtil.getGson().fromJson(response.body(), MesBean.class));
                                dialogFreeChat.show();
                            }else {
                                isPayListenner.success();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public static void isPower(final Context context, String userId,final IsPayListenner isPayListenner) {

        // Requests Urls.getPowerNew through HttpUtils.getDateFromRRS with no parameters. getInt
        // throws when "status" is absent, which ends the handler before either the dialog or the
        // callback.
        HttpUtils.getDateFromRRS(context, Urls.getPowerNew,null).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    PowerBean bean = GsonUtil.getGson().fromJson(response.body(), PowerBean.class);
                    // A pay flag of 0 shows DialogFreeChatNew bound to the parsed PowerBean
                    // instead of calling the listener; any other value lets the caller continue.
                    if (bean.getData().getPay()==0) {
                        DialogFreeChatNew dialogFreeChatNew = new DialogFreeChatNew(context);
                        dialogFreeChatNew.bindData(bean);
                        dialogFreeChatNew.show();
                    }else {
                        isPayListenner.success();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called at most once per isPay or isPower request, and only when the server allows the
     * action; it is not called when a dialog is shown or the response fails.
     */
    public interface IsPayListenner{
        void success();
    }
    /**
     * 判断是否为正确的价格数值
     * @param price
     * @return
     */
    public static boolean priceIsCorrect(String price) {
        // Accepts only values strictly between 0 and 100: "99.99" is true, while "100" and "0" are
        // false.
        if (price!=null){
            try
            {
                double a =Double.parseDouble(price);
                return a < 100 && a>0;
            }
            catch (Exception e)
            {
                return false;
            }
        }else {
            return false;
        }
    }
    /**
     * The last response that isSuccess parsed, shared by every caller; read it through
     * getJsonObject straight after isSuccess, before another call replaces it.
     */
    private static JSONObject jsonObject;
    /**
     * Status 200 returns true, 1000 returns false silently, and any other status returns false and
     * shows "msg". getString throws when "msg" is missing, so even a 200 response without "msg"
     * returns false.
     */
    public static boolean isSuccess (String response){
        try {
            // Assigned before any field is read, so getJsonObject returns this response even when
            // "msg" is missing; a body that is not JSON leaves the previous object in place.
            jsonObject = new JSONObject(response);
            String msg = jsonObject.getString("msg");
            if (jsonObject.getInt("status")==200){
               return true;
            }else if(jsonObject.getInt("status")==1000){
                return false;
            }else{
                // This one server message is returned without being shown to the user.
                if (!msg.equals("参数不正确")){
                    Log.e("tag","=====通用工具类==="+msg);
                    Toast.makeText(MyApplication.getContext(),msg,Toast.LENGTH_SHORT).show();
                    ToastUtils.showLong(msg);
                }
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Returns versionName for the app's own package, or an empty string if the lookup fails.
     */
    public static String getAPPLocalVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            String packageName = context.getPackageName();
            PackageInfo packageInfo = manager.getPackageInfo(packageName, 0);
            String name = packageInfo.versionName;
            int code = packageInfo.versionCode;
            return name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns versionCode for the app's own package, or -1 if the lookup fails.
     */
    public static int getAPPLocalVersionCode(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            String packageName = context.getPackageName();
            PackageInfo packageInfo = manager.getPackageInfo(packageName, 0);
            String name = packageInfo.versionName;
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static JSONObject getJsonObject(){
        return jsonObject;
    }

    /**
     * Any stored "user_id" other than the -1 default counts as logged in, including 0.
     */
    public static boolean isLogin() {
        int userId = SharePrefUtil.getInt(MyApplication.getContext(), "user_id", -1);
        if (userId != -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Starts the target screen with an explicit intent that carries no extras or flags.
     */
    public static void startToActivity(Activity activity, Class targetActivity) {
        Intent intent = new Intent(activity, targetActivity);
        activity.startActivity(intent);
    }

    /**
     * A missing key reads as 0; every value except 0 and 2 gives true, e.g. 1 → true, 2 → false,
     * -1 → true.
     */
    public static boolean isCheck(){
        int is_check = SharePrefUtil.getInt(MyApplication.getContext(), "is_review", 0);
        Log.e("is_review","====工具类=是否认证==="+is_check);
        boolean flag = false;
        if (is_check!=0&&is_check!=2){
            flag = true;
        }
        return flag;
    }
    /**
     * Logs width, height, density and dp sizes, then returns the height in pixels; dp is pixels
     * divided by density, e.g. 1920 / 3.0 = 640 dp.
     */
    public static int getScreenHeight(Activity activity) {
        WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        int heightPixels = outMetrics.heightPixels;
        float density = outMetrics.density;
        int densityDpi = outMetrics.densityDpi;
        Log.d("h_bl", "屏幕宽度（像素）：" + widthPixels);
        Log.d("h_bl", "屏幕高度（像素）：" + heightPixels);
        Log.d("h_bl", "屏幕密度（0.75 / 1.0 / 1.5）：" + density);
        Log.d("h_bl", "屏幕密度dpi（120 / 160 / 240）：" + densityDpi);
        Log.d("h_bl", "屏幕宽度（dp）：" + (int) (widthPixels / density));
        Log.d("h_bl", "屏幕高度（dp）：" + (int) (heightPixels / density));
        return heightPixels;
    }


    /**
     * Same metrics and logging as getScreenHeight, but returns the width in pixels.
     */
    public static int getScreenWith(Activity activity) {
        WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        int heightPixels = outMetrics.heightPixels;
        float density = outMetrics.density;
        int densityDpi = outMetrics.densityDpi;
        Log.d("h_bl", "屏幕宽度（像素）：" + widthPixels);
        Log.d("h_bl", "屏幕高度（像素）：" + heightPixels);
        Log.d("h_bl", "屏幕密度（0.75 / 1.0 / 1.5）：" + density);
        Log.d("h_bl", "屏幕密度dpi（120 / 160 / 240）：" + densityDpi);
        Log.d("h_bl", "屏幕宽度（dp）：" + (int) (widthPixels / density));
        Log.d("h_bl", "屏幕高度（dp）：" + (int) (heightPixels / density));
        return widthPixels;
    }
    /**
     * 获取状态栏高度
     * @param context context
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform dimension by name; an id of 0 means it was not found, and the
        // method then returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    /**
     * Cuts and clamps a typed price into the range 0.01 to 99.99, showing a toast for each change.
     * The text must be non-null and hold only digits and at most one dot, or the parse throws.
     * Examples: "" → "0.01", "0" → "0.01", "150.5" → "99.99", "5" → "5".
     */
    public static  String priceCanUse(String enterPrice){
        String realPrice ="";
        enterPrice = enterPrice.trim();
        if (enterPrice.length()>0){
            if(enterPrice.contains(".")){//包含小数点
                // substring(0) is the whole string, so this matches input that is a single dot; it
                // returns "0.01" without a toast.
                if (enterPrice.substring(0).equals(".")){//只输入了小数点
                    realPrice = "0.01";
                    return realPrice;
                }
                String xiaoshu = enterPrice.substring(enterPrice.indexOf(".") + 1, enterPrice.length());
                // More than two decimals are cut, not rounded, before the range checks,
                // e.g. "12.345" gives "12.34".
                if (xiaoshu.length()>2){//超过两位小数
                    ToastUtils.showLong("不能超过两位小数");
                    enterPrice = enterPrice.substring(0,enterPrice.indexOf("."))+"."+xiaoshu.substring(0,2);
                }

                // "12." parses to 12.0 here, and "0.00" reaches the zero check below.
                double parsePrice = Double.parseDouble(enterPrice);
                if (parsePrice>=100){
                    ToastUtils.showLong("价格不能超过100");
                    return  "99.99";
                }else {
                    if (parsePrice==0){//含有小数点 但是都是0
                        ToastUtils.showLong("价格不能为0");
                        return "0.01";
                    }
                    // Returned through double-to-string conversion, so trailing zeros are not
                    // kept: "12.50" → "12.5" and "12." → "12.0".
                    return parsePrice+"";
                }
            }else {//不含有小数点
                if (enterPrice.substring(0).equals("0")){//只输入了0
                    ToastUtils.showLong("不能全是0");
                    return "0.01";
                }
                // Whole numbers go through int parsing, so "00" becomes 0 and is caught by the
                // zero check, and text too long for an int throws.
                int temp = Integer.parseInt(enterPrice);
                if (temp>=100){
                    ToastUtils.showLong("价格不能超过100");
                    return "99.99";
                }else {
                        if (temp==0){
                            ToastUtils.showLong("价格不能为0");
                            return "0.01";
                        }
                    return temp+"";
                }
            }
        }else {
            ToastUtils.showLong("价格最低为0.01");
            return "0.01";
        }

    }
    /**
     * Same steps as priceCanUse, but the ceiling is 100000 and the ceiling itself is returned. For
     * example, "123456" → "100000", and "99999.999" is cut to "99999.99" and returned as is.
     */
    public static  String isRightPrice(String enterPrice){
        String realPrice ="";
        enterPrice = enterPrice.trim();
        if (enterPrice.length()>0){
            if(enterPrice.contains(".")){//包含小数点
                if (enterPrice.substring(0).equals(".")){//只输入了小数点
                    realPrice = "0.01";
                    return realPrice;
                }
                String xiaoshu = enterPrice.substring(enterPrice.indexOf(".") + 1, enterPrice.length());
                if (xiaoshu.length()>2){//超过两位小数
                    ToastUtils.showLong("不能超过两位小数");
                    enterPrice = enterPrice.substring(0,enterPrice.indexOf("."))+"."+xiaoshu.substring(0,2);
                }

                double parsePrice = Double.parseDouble(enterPrice);
                if (parsePrice>=100000){
                    ToastUtils.showLong("价格不能超过100000");
                    return  "100000";
                }else {
                    if (parsePrice==0){//含有小数点 但是都是0
                        ToastUtils.showLong("价格不能为0");
                        return "0.01";
                    }
                    return parsePrice+"";
                }
            }else {//不含有小数点
                if (enterPrice.substring(0).equals("0")){//只输入了0
                    ToastUtils.showLong("不能全是0");
                    return "0.01";
                }
                int temp = Integer.parseInt(enterPrice);
                if (temp>=100000){
                    ToastUtils.showLong("价格不能超过100000");
                    return "100000";
                }else {
                    if (temp==0){
                        ToastUtils.showLong("价格不能为0");
                        return "0.01";
                    }
                    return temp+"";
                }
            }
        }else {
            ToastUtils.showLong("价格最低为0.01");
            return "0.01";
        }

    }

    /**
     * 判断是否为数值
     * @param str
     * @return
     */

    public static boolean isNumber(String str) {
        if (str!=null){
            try
            {
                // Anything Double.parseDouble accepts counts as a number, including surrounding
                // spaces, "1e3" and "NaN".
                double a =Double.parseDouble(str);
                return true;
            }
            catch (Exception e)
            {
                return false;
            }
        }else {
            return false;
        }
    }
/*
检查手机格式是否正确
 */
    public static boolean isPhoneNum(String phoneNumber) {
        if (phoneNumber!=null){
            try
            {
                // The parse fails on spaces inside the number, so only leading and trailing spaces
                // reach the removal below; " 13800138000 " counts 11 characters and passes.
                double a = Double.parseDouble(phoneNumber);
                String replace = phoneNumber.replaceAll(" ", "");
                Log.e("tag","=====去掉以后的==="+replace);
                int length = replace.length();
                return length == 11;
            }
            catch (Exception e)
            {
                return false;
            }
        }else {
            return false;
        }
    }
    /*
    手机号码 替换四位*号
     */
    public static String replacePhone(String phone){
        // Numbers longer than 10 characters keep the first three characters and everything from
        // index 7, e.g. "13812345678" → "138****5678". Shorter input returns an empty string, and
        // null returns "#######".
        String phoneReplace="";
        if (phone!=null){
            if (phone.length()>10){
                phoneReplace = phone.substring(0, 3)+"****"+phone.substring(7,phone.length());
            }
            return phoneReplace;
        }else {
            return "#######";
        }
    }

    /**
     * 获取当前手机的内存
     * @param activity
     * @return
     */
    public static float getPhoneMemorry(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        long availMem = memoryInfo.totalMem;//系统总内存,单位bytes
        MyLog.e("原始的内存是多少"+availMem);
        // Total RAM in bytes divided by 10^9 gives decimal gigabytes, e.g. 4,000,000,000 bytes →
        // 4.0.
        float phoneTotalMemory = (availMem*1.0f/1000000000)*1.0f;
        return phoneTotalMemory;
    }

    /**
     * bitmap转file文件
     */
    public static File saveBitmapFile(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compresses to JPEG at quality 50 in memory first, so the file is opened only once the
        // bytes are ready.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        // The name is the current time in milliseconds, so two saves within the same millisecond
        // write to the same file.
        File file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            byte[] buffer = new byte[1024 * 100];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
        } catch (Exception e) {
            // Any failure while writing removes the partial file and returns null instead of a
            // broken image.
            e.printStackTrace();
            file.delete();
            return null;
        }
        return file;
    }
    public static Bitmap basse64ToBitmap(String base64Data) {
        Bitmap bitmap = null;
        try {
            // Base64 text that is not valid throws inside the try and the method returns null;
            // bytes that are not an image make decodeByteArray return null as well.
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    /**
     * 将图片保存到本地相册
     * @param context
     * @param file 图片
     * @return 是否保存成功
     */
    public static boolean saveImageToGallery(Context context, File file) {
        try {
            // insertImage copies the file into the media store; the scan broadcast that follows
            // asks the media scanner to index the original path too.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), file.getName(), null);
            Uri uri = Uri.fromFile(file);

            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return false;

    }
    public static Bitmap captureX5WebViewUnsharp(Context context,WebView webView) {

        if (webView == null) {

            return null;

        }

        context = context == null ? webView.getContext() : context;

        // The bitmap is sized to the page content, not the view, and Bitmap.createBitmap throws
        // when either size is 0, so call this only after the page has content; RGB_565 uses 2
        // bytes per pixel and has no alpha.
        Bitmap bitmap = Bitmap.createBitmap(webView.getContentWidth(),

                webView.getContentHeight(),Bitmap.Config.RGB_565

        );

        Canvas canvas = new Canvas(bitmap);

        // Draws the whole page into the canvas; the returned bitmap belongs to the caller.
        webView.getX5WebViewExtension().snapshotWholePage(canvas, false, false);

        return bitmap;

    }
    /**
     * 获取WebView快照
     *
     * @param webView
     * @return
     */
    public static Bitmap captureWebView(WebView webView) {
        // The recorded picture covers the full content; an empty picture returns null instead of a
        // bitmap.
        Picture snapShot = webView.capturePicture();
        Bitmap bmp = null;
        int width = snapShot.getWidth();
        int height = snapShot.getHeight();
        if (width > 0 && height > 0) {
            bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bmp);
            snapShot.draw(canvas);
        }
        return bmp;
    }

    /**
     * 获取WebView快照
     *
     * @param webView
     * @return
     */
    public static Bitmap captureWebViewLollipop(WebView webView) {
        float scale = webView.getScale();//例如View被缩放为0.25f，则返回0.25
        int width = webView.getWidth();//原始宽度
        // Content height is scaled to view pixels and rounded by adding 0.5, e.g. 2000 × 1.5 =
        // 3000.
        int height = (int) (webView.getContentHeight()*scale + 0.5);
        Bitmap bitmap = Bitmap.createBitmap(width,height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        webView.draw(canvas);
        return bitmap;

    }
    /**
     * 声明AMapLocationClient类对象
     */
    private static AMapLocationClient mlocationClient;
    /**
     * 声明AMapLocationClientOption对象
     */
    private static AMapLocationClientOption mLocationOption = null;
    private static String token;

    /**
     * Requests one high-accuracy fix with the static client; the result is only logged, and a
     * failure shows a toast. A new option object and a new listener are set on every call.
     */
    public static void getMyLoacation(Context context) {
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If the client constructor threw above, nothing is started.
        if (mlocationClient == null) {
            return;
        }
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
        //设置定位回调监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        String latitudeStr = aMapLocation.getLatitude()+"";//获取纬度
                        String longitudeStr = aMapLocation.getLongitude()+"";
                        MyLog.e("获取定位成功经度："+longitudeStr+"纬度："+latitudeStr);
                    }else {
                        ToastUtils.showLong("获取当前定位失败。请检查定位权限权限或者网络");
                        Log.e("AmapError","定位失败:" + aMapLocation.getErrorCode() + ", errInfo:"+ aMapLocation.getErrorInfo());
                    }
                } else {
                    MyLog.e("aMapLocation为null");//地图没有返回值
                }
            }
        });
    }

    /**
     * tabLayout 的下划线根据文字的长度变化
     * @param tabLayout
     */

    public static void reflextTab(final TabLayout tabLayout) {
        // Posting delays the work until after the tabs are laid out, so their measured widths are
        // set when the loop reads them.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try
                {
                    // The TabLayout's first child is taken to be the strip of tab views.
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField(
                                "mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        //因为我想要字多宽线就多宽，所以应该是字多宽tabview就多宽，

                        int width = 0;
                        width = mTextView.getWidth();
                        // A text view that has not been laid out yet is measured with unspecified
                        // constraints to get its natural width.
                        if (width == 0)
                        {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        // The tab shrinks to its text width, and the space it had is split into
                        // equal margins, e.g. a 200 px tab with 80 px of text becomes 80 px wide
                        // with 60 px on each side.
                        params.leftMargin = (tabView.getMeasuredWidth() - width )/2;
                        params.rightMargin = (tabView.getMeasuredWidth() - width )/2;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                }
                catch (NoSuchFieldException e)
                {
                    e.printStackTrace();
                } catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }
    public static void clearEndPoint(EditText editText,String s) {
        // Removes one trailing dot when the text is longer than one character, e.g. "12." → "12",
        // then clears focus; a lone "." is left as it is.
        if (s.length() > 1 && s.substring(s.length() - 1, s.length()).equals(".")) {
            editText.setText(s.substring(0, s.length() - 1));
            editText.clearFocus();
        }
    }

    /**
     * Rewrites the field in place: "." → "", "05" → "0" with the cursor after it, and "0.123" →
     * "0.12" or "12.345" → "12.34" with a toast. If this runs from a TextWatcher, the rewritten
     * text passes through again with nothing left to change.
     */
    public static void isCorrectPrice(EditText editText,String s) {
        if (s.length() > 0) {
            if (s.length() == 1) {
                if (s.equals(".")) {
                    editText.setText("");
                }
            } else {
                String substring = s.substring(0, 1);//找到首位后执行动作
                boolean equals = substring.equals("0");
                if (equals) {
                    boolean b = s.substring(1, 2).equals(".");
                    if (!b) {
                        editText.setText(substring);//首位是0但是后面不是小数点 只保留0
                        editText.setSelection(1);
                    } else {
                        String  xiaoshu = s.substring(s.indexOf(".") + 1, s.length());
                        if (xiaoshu.length() > 2) {
                            ToastUtils.showLong("不能超过两位小数");
                            String s1 = s.substring(0, s.indexOf(".")) + "." + xiaoshu.substring(0, 2);
                            editText.setText(s1);
                            editText.setSelection(s1.length());
                        }
                    }
                } else {
                    MyLog.e("tag", "======首位不是0==输入的是" + s);
                    if (s.contains(".")) {//包含小数点
                        String xiaoshu = s.substring(s.indexOf(".") + 1, s.length());
                        if (xiaoshu.length() > 2) {//超过两位小数
                            ToastUtils.showLong("不能超过两位小数");
                            String s1 = s.substring(0, s.indexOf(".")) + "." + xiaoshu.substring(0, 2);
                            editText.setText(s1);
                            editText.setSelection(s1.length());
                        }
                    }
                }
            }
        }
    }
    public static void addCard(AddCarListenner addCarListenner){
    }
    public static void getXY(){

    }
    public  interface AddCarListenner{
        void onAddCarSuccess();
        void onAddCarErro();
    }

    /**
     * A one-way post to Urls.followUp: visitor_id is sent as "login_id" and userId as "user_id".
     * Success and failure are only logged, and nothing is reported back to the caller.
     */
    public static void followUp(String userId, String visitor_id, int operating) {
        MyLog.e("跟进参数："+userId+"loginId"+visitor_id+"operating"+operating);
        OkGo.<String>post(Urls.followUp).
                params("login_id",visitor_id).
                params("user_id",userId).
                params("operating",operating).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyLog.e("跟进调用成功"+response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyLog.e("跟进调用失败"+response.body());
                    }
                });
    }
}

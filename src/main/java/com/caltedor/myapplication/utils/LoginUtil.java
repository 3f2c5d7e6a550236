/*
 * Turns a login response into stored session state, then signs the user into the Hyphenate chat
 * client and JPush before opening MainActivityThree. The first login overload maps the body to
 * LoginBean, saves the token and branches on user_type. Type 0 opens IdentityLoginActivity; types
 * 1, 2 and 3 remap the same body to a type-specific bean; any other value uses the generic user
 * fields. Every branch except type 0 writes profile values to SharePrefUtil and EaseSharePrefUtil
 * and ends in loginByHuanxin. The activity passed in must be a BaseActivity, because several paths
 * cast it to dismiss its dialog.
 */
package com.caltedor.myapplication.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.login.ComponeyInfoBean;
import com.caltedor.myapplication.ui.login.IdentityLoginActivity;
import com.caltedor.myapplication.ui.login.LoginBean;
import com.caltedor.myapplication.ui.login.PeopleInfoBean;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseSharePrefUtil;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LoginUtil {
    /**
     * Static profile cache filled by the response-based login. Branches 1, 2 and 3 set head_img,
     * real_name and userPhone, and only branch 1 sets company_name, title and parent_id. The
     * generic branch and the LoginBean overload leave all of them untouched because they use
     * locals.
     */
    public static String head_img;
    public static String real_name;
    public static String userPhone;
    public static String company_name;
    public static String title;
    public static int parent_id;

    /**
     * If the body maps to null or has no data, nothing is stored and only the BaseActivity's
     * dialog is dismissed. Otherwise data.getUser() must be non-null, since getUser().getType()
     * runs before any branch.
     */
    public static void login(Activity activity, Response<String> response) {
        LoginBean loginBean = GsonUtil.getGson().fromJson(response.body(), LoginBean.class);
        if (loginBean != null && loginBean.getData() != null) {
            LoginBean.DataBean data = loginBean.getData();
            String token = data.getToken();
            int flag = data.getUser_type();
            data.getUser().getType();
            LoginBean.DataBean.UserBean userdata = data.getUser();
            // The token is saved before branching, so even user_type 0, which stores nothing else,
            // keeps it. It is also passed to IdentityLoginActivity as an extra.
            com.caltedor.myapplication.utils.SharePrefUtil.saveString(activity, "token", token);
            String pushTag = loginBean.getData().getPushTag();
            List<String> pushTages = loginBean.getData().getPushTages();

            if (data != null) {
                // Type 0 stops here: no profile is saved, no chat login runs, and the current
                // activity is not finished.
                if (flag == 0) {
                    Intent intent = new Intent(activity, IdentityLoginActivity.class);
                    intent.putExtra("token", token);
                    activity.startActivity(intent);
                }
                //企业用户登录
                else if (flag == 2) {
                    int userId = userdata.getId();

                    // The same body is parsed again as ComponeyInfoBean to reach company fields
                    // such as username and is_review.
                    ComponeyInfoBean componeyInfoBean = GsonUtil.getGson().fromJson(response.body(), ComponeyInfoBean.class);
                    // Concatenating with "" turns a null value into the text "null", so these
                    // fields are never null. userPhone has no such prefix here and can stay null.
                    real_name = "" + componeyInfoBean.getData().getUser().getUsername();
                    head_img = "" + componeyInfoBean.getData().getUser().getHead_img();
                    userPhone = componeyInfoBean.getData().getUser().getPhone();
                    int is_review = componeyInfoBean.getData().getUser().getIs_review();
                    SharePrefUtil.saveString(activity, "comheadimage", head_img);
                    SharePrefUtil.saveString(activity, "comname", real_name);
                    EaseSharePrefUtil.saveString(activity, "head_img", head_img);
                    EaseSharePrefUtil.saveString(activity, "EsuserId", userId + "");
                    EaseSharePrefUtil.saveString(activity, "real_name", real_name);
                    SharePrefUtil.saveInt(activity, "user_id", userId);
                    SharePrefUtil.saveInt(activity, "user_type", flag);
                    SharePrefUtil.saveString(activity, "userphone", userPhone);
                    SharePrefUtil.saveInt(activity, "is_review", is_review);

                    // Company accounts get a chat and push ID with a "c" prefix, so user id 42
                    // becomes "c42". The other branches pass the bare "42".
                    loginByHuanxin(activity, "c" + userId, pushTag, pushTages);

                }
                //个人用户登录
                else if (flag == 1) {
                    int userId = userdata.getId();
                    // Personal users are remapped to PeopleInfoBean with a new Gson rather than
                    // GsonUtil's instance.
                    PeopleInfoBean peopleInfoBean = new Gson().fromJson(response.body(), PeopleInfoBean.class);
                    real_name = "" + peopleInfoBean.getData().getUser().getReal_name();
                    head_img = "" + peopleInfoBean.getData().getUser().getHead_img();
                    userPhone = "" + peopleInfoBean.getData().getUser().getPhone();
                    int is_review = peopleInfoBean.getData().getUser().getIs_review();
                    company_name = peopleInfoBean.getData().getUser().getCompany_name();
                    title = peopleInfoBean.getData().getUser().getTitle();
                    parent_id = peopleInfoBean.getData().getUser().getParent_id();

                    String userName = MyMethodUtils
                            .getUserName(real_name, userdata.getNickname());
                    SharePrefUtil.saveString(activity, "comheadimage", head_img);
                    // Here "comname" gets the nickname, while the other branches store the company
                    // name or a name built from the username.
                    SharePrefUtil.saveString(activity, "comname", userdata.getNickname());
                    SharePrefUtil.saveString(activity, "cname", company_name);
                    SharePrefUtil.saveString(activity, "ctitle", title);
                    // The same parent_id text is stored under both "parent_id" and "is_manager".
                    // The generic branch writes it under "parentid" instead.
                    SharePrefUtil.saveString(activity, "parent_id", parent_id+"");
                    SharePrefUtil.saveString(activity, "is_manager", parent_id+"");

                    SharePrefUtil.saveInt(activity, "user_id", userId);
                    SharePrefUtil.saveInt(activity, "user_type", flag);
                    SharePrefUtil.saveString(activity, "real_name", real_name);
                    SharePrefUtil.saveInt(activity, "is_review", is_review);
                    SharePrefUtil.saveString(activity, "userphone", userPhone);
                    // The chat store gets the head image passed through MyMethodUtils.getImageUrl,
                    // whereas "comheadimage" keeps the raw value.
                    EaseSharePrefUtil
                            .saveString(activity, "head_img", MyMethodUtils.getImageUrl(head_img));
                    EaseSharePrefUtil.saveString(activity, "EsuserId", userId + "");
                    EaseSharePrefUtil.saveString(activity, "real_name", real_name);
                    loginByHuanxin(activity, userId + "", pushTag, pushTages);
                }
                else if (flag == 3) {
                    int userId = userdata.getId();

                    ComponeyInfoBean componeyInfoBean = new Gson().fromJson(response.body(),
                            ComponeyInfoBean.class);
                    real_name = "" + componeyInfoBean.getData().getUser().getUsername();
                    // For type 3, the value of getQr_code is stored as the head image.
                    head_img = "" + componeyInfoBean.getData().getUser().getQr_code();
                    int is_review = componeyInfoBean.getData().getUser().getIs_review();
                    userPhone = "" + componeyInfoBean.getData().getUser().getPhone();

                    String userName = MyMethodUtils
                            .getUserName(real_name, userdata.getNickname());
                    SharePrefUtil.saveString(activity, "comheadimage", head_img);
                    SharePrefUtil.saveString(activity, "comname", userName);

                    SharePrefUtil.saveInt(activity, "user_id", userId);
                    SharePrefUtil.saveInt(activity, "user_type", flag);
                    SharePrefUtil.saveInt(activity, "is_review", is_review);
                    EaseSharePrefUtil
                            .saveString(activity, "head_img", MyMethodUtils.getImageUrl(head_img));
                    EaseSharePrefUtil.saveString(activity, "real_name", userName);
                    loginByHuanxin(activity, userId + "", pushTag, pushTages);
                }

                else {
                    // Generic branch for any user_type other than 0 to 3, reading fields straight
                    // from LoginBean's user. The local real_name shadows the static field, so the
                    // static cache is not updated here.
                    int userId = userdata.getId();
                    int is_review = userdata.getIs_review();
                    String iconId = userdata.getHead_img() + "";

                    String wx_img = userdata.getWx_headimgurl() + "";
                    Log.e("userid", "===========" + userId);
                    String real_name = userdata.getReal_name() + "";
                    String website = userdata.getWebsite() + "";
                    String wechat = userdata.getWechat() + "";
                    String email = userdata.getEmail() + "";
                    String phone = userdata.getPhone();
                    String company = userdata.getCompany_name() + "";

                    SharePrefUtil.saveString(activity, "comheadimage", iconId);
                    userdata.getType();
                    // A null company name becomes the text "null" after the + "" above, and this
                    // check catches it to store an empty name.
                    if (!company.equals("null")) {
                        SharePrefUtil.saveString(activity, "comname", company);
                    } else {
                        SharePrefUtil.saveString(activity, "comname", "");
                    }
                    SharePrefUtil.saveString(activity, "parentid", userdata.getParent_id() + "");

                    SharePrefUtil.saveInt(activity, "user_id", userId);
                    SharePrefUtil.saveInt(activity, "user_type", flag);
                    SharePrefUtil.saveInt(activity, "is_review", is_review);

                    Date nowDate = new Date();
                    String dateString = stampToDate(nowDate.getTime());
                    MyLog.e("is_review", is_review + "====");
                    SharePrefUtil.saveString(activity, "comname", company);

                    // A single head image is derived from iconId and wx_img by
                    // MyMethodUtils.getHeadImg, and it is written to both stores.
                    String headImg = MyMethodUtils.getHeadImg(iconId, wx_img);
                    SharePrefUtil.saveString(activity, "head_img", headImg);

                    String userName = MyMethodUtils
                            .getUserName(real_name, userdata.getNickname());
                    SharePrefUtil.saveString(activity, "real_name", userName);
                    SharePrefUtil.saveString(activity, "email", email);
                    SharePrefUtil.saveString(activity, "website", website);
                    SharePrefUtil.saveString(activity, "wechat", wechat);
                    SharePrefUtil.saveString(activity, "phone", phone);

                    Log.e("tag", "======登录获取的数据参数==is_review:" + is_review);
                    //上面是登录存本地的
                    EaseSharePrefUtil.saveString(activity, "head_img", headImg);
                    // EsuserId is saved as an int here and in the LoginBean overload, but as a
                    // string in branches 1 and 2. Type 3 does not save it at all.
                    EaseSharePrefUtil.saveInt(activity, "EsuserId", userId);
                    EaseSharePrefUtil.saveString(activity, "real_name", userName);
                    loginByHuanxin(activity, userId + "", pushTag, pushTages);

                }
            }
        } else {
            ((BaseActivity) activity).dialogDismiss();
        }
    }

    /**
     * Formats epoch milliseconds as a yyyy-MM-dd day in the device default time zone, dropping the
     * time of day. A formatter is created per call, so none is shared between threads.
     */
    public static String stampToDate(long s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(s);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * Overload for an already parsed LoginBean. It always runs the generic user-field path,
     * whatever the user_type. Unlike the response-based version, it stores neither the token,
     * user_type nor "comheadimage".
     */
    public static void login(Activity activity, LoginBean loginBean) {
        if (loginBean != null && loginBean.getData() != null) {
            LoginBean.DataBean data = loginBean.getData();
            LoginBean.DataBean.UserBean userdata = data.getUser();
            String pushTag = loginBean.getData().getPushTag();
            List<String> pushTages = loginBean.getData().getPushTages();

            if (data != null) {
                int userId = userdata.getId();
                int is_review = userdata.getIs_review();
                String iconId = userdata.getHead_img() + "";
                String wx_img = userdata.getWx_headimgurl() + "";
                Log.e("userid", "===========" + userId);
                String real_name = userdata.getReal_name() + "";
                String website = userdata.getWebsite() + "";
                String wechat = userdata.getWechat() + "";
                String email = userdata.getEmail() + "";
                String phone = userdata.getPhone();
                String company = userdata.getCompany_name() + "";
                if (!company.equals("null")) {
                    SharePrefUtil.saveString(activity, "comname", company);
                } else {
                    SharePrefUtil.saveString(activity, "comname", "");
                }
                SharePrefUtil.saveString(activity, "parentid", userdata.getParent_id() + "");
                SharePrefUtil.saveInt(activity, "user_id", userId);
                SharePrefUtil.saveInt(activity, "is_review", is_review);
                String headImg = MyMethodUtils.getHeadImg(iconId, wx_img);

                SharePrefUtil.saveString(activity, "head_img", headImg);
                Date nowDate = new Date();
                String dateString = stampToDate(nowDate.getTime());

                String userName = MyMethodUtils
                        .getUserName(real_name, userdata.getNickname());
                SharePrefUtil.saveString(activity, "real_name", userName);
                SharePrefUtil.saveString(activity, "email", email);
                SharePrefUtil.saveString(activity, "website", website);
                SharePrefUtil.saveString(activity, "wechat", wechat);
                SharePrefUtil.saveString(activity, "phone", phone);

                Log.e("tag", "======登录获取的数据参数==is_review:" + is_review);
                //上面是登录存本地的
                EaseSharePrefUtil.saveString(activity, "head_img", headImg);
                EaseSharePrefUtil.saveInt(activity, "EsuserId", userId);
                EaseSharePrefUtil.saveString(activity, "real_name", userName);
                loginByHuanxin(activity, userId + "", pushTag, pushTages);

            }
        } else {
            ((BaseActivity) activity).dialogDismiss();
        }
    }

    /**
     * Final step of every login path except user_type 0. userName serves as the chat ID, the basis
     * of the chat password and the JPush alias. The tag list is saved as JSON under "jpushtag"
     * before anything else.
     */
    private static void loginByHuanxin(final Activity activity,
                                       final String userName, final String pushTag,
                                       final List<String> pushTages) {
        MyLog.e("环信ID测试成果" + userName);
        SharePrefUtil.saveString(activity,"jpushtag", GsonUtil.getGson().toJson(pushTages));
        //先判断是否登录了环信
        if (EMClient.getInstance().isLoggedInBefore()) {
            JPushInterface.setAlias(activity, 1000 + 88, userName);
            activity.startActivity(new Intent(activity, MainActivityThree.class));
            activity.finish();
        }
        else {
            //未登录则进行登录
            EMClient.getInstance().login(userName, userName + "<HX_PASSWORD_SUFFIX>", new EMCallBack() {
                @Override
                public void onSuccess() {
                    ((BaseActivity) activity).dialogDismiss();
                    // After the dialog is dismissed, groups and conversations are loaded and the
                    // alias and tags are registered, all before the main screen replaces this one.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    Log.e("main", "登录环信聊天服务器成功！" + userName);
                    JPushInterface.setAlias(activity, 1000 + 88, userName);
                    Set<String> pushTageses = new HashSet<>();
                    // The list is copied into a Set because setTags takes a Set. Duplicate tags
                    // collapse, so ["a","a","b"] registers two tags.
                    for (int i = 0; i < pushTages.size(); i++) {
                        pushTageses.add(pushTages.get(i));
                    }
                    JPushInterface.setTags(activity, 1000 + 88, pushTageses);
                    activity.startActivity(new Intent(activity, MainActivityThree.class));
                    activity.finish();

                }
                @Override
                public void onError(int i, String msg) {
                    ((BaseActivity) activity).dialogDismiss();
                    // On failure the user stays on the current screen with the dialog closed, and
                    // the chat error text is shown as a long toast.
                    Log.e("tag", "===登录环信失败====="+msg);
                    ToastUtils.showLong(msg);
                }
                @Override
                public void onProgress(int i, String s) {
                    Log.e("tag", "=====进度==="+s);
                }
            });
        }
    }


}

/*
 * Receives JPush broadcasts and acts on each one by its intent action. Registration, connection
 * and rich-push events are only logged. An incoming notification can force a logout, set a review
 * flag or play a rate-limited voice prompt. When a notification is opened, the open is reported
 * and the user is routed to a screen chosen from the notification's JSON extras. The extras text
 * passes from the received branch to the opened branch through the "extras" preference, which is
 * the fallback when the open intent carries no extras. Voice playback shares the "isCanSpeek" and
 * "speekTime" preferences with an Rx timer that turns playback back on after 15 minutes.
 */
package com.caltedor.myapplication.utils.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.caltedor.myapplication.FindTabActivity;
import com.caltedor.myapplication.MainActivityNew;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.brand.BrandDetilsActivity;
import com.caltedor.myapplication.brand.BrandPresecActivity;
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.huanxinchat.DemandDetailsActivity;
import com.caltedor.myapplication.huanxinchat.FindDetailsActivity;
import com.caltedor.myapplication.huanxinchat.WorkMessageActivity;
import com.caltedor.myapplication.huanxinchat.approval.ApprovalMesActivity;
import com.caltedor.myapplication.huanxinchat.bean.DemandDetailsBean;
import com.caltedor.myapplication.huanxinchat.bean.NeedDetailBean;
import com.caltedor.myapplication.ui.home.activity.BuildingdetailsActivity;
import com.caltedor.myapplication.ui.home.activity.ListAndMapContainnerActivityNew;
import com.caltedor.myapplication.ui.home.activity.MessageDetailsActivity;
import com.caltedor.myapplication.ui.home.activity.RentdetailsActivity;
import com.caltedor.myapplication.ui.login.LoginNewActivity;
import com.caltedor.myapplication.ui.me.activity.LiveListActivity;
import com.caltedor.myapplication.ui.me.activity.MyTaskActivity;
import com.caltedor.myapplication.ui.me.activity.TelephoneDirectoryActivity;
import com.caltedor.myapplication.utils.MP3Util;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.web.CommonX5WebActivity;
import com.caltedor.myapplication.utils.web.MyCommonX5WebViewActivity;
import com.caltedor.myapplication.utils.web.NotittleWebActivityHome;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseSharePrefUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义 JPush 接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    /**
     * JSON extras text of the broadcast being handled. Each branch that reads it assigns it first,
     * so state only carries across broadcasts through the "extras" preference.
     */
    private String extras = "";

    /**
     * Chooses a branch by comparing the intent action with the JPush action constants. Any
     * exception in any branch ends in the catch at the bottom, so a failing step silently stops
     * the rest of that broadcast's handling.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // The bundle is logged before any branch runs. If the intent has no extras, bundle is
            // null, printBundle throws, and the outer catch ends handling, so no branch runs.
            MyLogger.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                MyLogger.e(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                MyLogger.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                processCustomMessage(context, bundle);
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                MyLogger.e(TAG, "[MyReceiver] 接收到推送下来的通知");
                // The alert text is the visible notification text. Only the review phrase check
                // below uses it.
                String msg = bundle.getString(JPushInterface.EXTRA_ALERT);
                extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

                // Stored so the opened branch can recover these extras when its own intent has
                // none.
                SharePrefUtil.saveString(context,"extras",extras);

                Log.e("tag", "===extras接收到的=====" + extras);
                // A plain substring test on the alert text. When it matches, is_review is set to 1
                // and never reset in this file.
                if (msg.contains("资料审核通过")) {
                    Log.e("tag", "===说明资料审核通过=====");
                    SharePrefUtil.saveInt(MyApplication.getContext(), "is_review", 1);
                }
                // Parsed once for both the logout and sound blocks. If the extras are not valid
                // JSON, this throws into the outer catch, and neither block runs.
                JSONObject jsonObject = new JSONObject(extras);
                //            userLogout
                if (extras.contains("userLogout")) {
                    if (jsonObject.getString("userLogout").equals("1")) {
                        // Alias and tags are cleared through the JPush API with the same sequence
                        // argument. The alias is set to the literal text "null".
                        JPushInterface.setAlias(context, 1088, "null");
                        JPushInterface.cleanTags(context, 1088);

                        // Both preference stores are cleared before the login screen starts. The
                        // chat session is logged out afterwards, and the main activity is finished
                        // last.
                        EaseSharePrefUtil.clear(context);
                        SharePrefUtil.clear(context);

                        Intent loginIntent = new Intent(context, LoginNewActivity.class);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(loginIntent);
                        EMClient.getInstance().logout(true);
                        MainActivityNew.getMainActivity().finish();
                    }
                }

//                sound  “joinPlanAudio”添加看楼计划  ="viewProjectAudio"项目关看完毕
//                ="checkPlanAudio"查看计划完毕=   “newMessageAudio” 新消息  “viewAroundProjectAudio” 附近项目  =LiveRedenvelopeAudio 直播红包
//        只在 timefrom 到 timeend 点之间播放（默认8-20点）
                if (extras.contains("sound")) {
                    // The sound name picks one bundled asset in the switch below. getString throws
                    // if the raw text contains "sound" but no such key exists.
                    String voice = jsonObject.getString("sound");
                    // Playback needs three gates together: the user's voicePlay setting (default
                    // on), the current hour inside the allowed window, and the cooldown check.
                    boolean isSpeek = SharePrefUtil.getBoolean(context, "voicePlay", true);
                    long speekTime = SharePrefUtil.getLong(context, "speekTime", 0);
                    // Cooldown passes if the flag is true or at least 900000 ms (15 minutes) have
                    // passed since speekTime. Example: flag false and the last play 10 minutes ago
                    // gives 600000 < 900000, so nothing plays.
                    boolean isCanSpeek = SharePrefUtil.getBoolean(context, "isCanSpeek", true)
                            || System.currentTimeMillis() - speekTime >= 900000;
                    // The window is inclusive on both ends, using whole hours. With the defaults 8
                    // and 20, a notification at 20:45 has hour 20 and plays, but one at 21:00 does
                    // not.
                    int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    int timefrom = SharePrefUtil.getInt(context, "timefrom", 8);
                    int timeend = SharePrefUtil.getInt(context, "timeend", 20);
                    if (isSpeek && hour >= timefrom && hour <= timeend && isCanSpeek) {
                        // Each case opens its own asset and passes it to MP3Util. A sound name
                        // that matches no case opens and plays nothing.
                        AssetFileDescriptor fd = null;
                        switch (voice) {
                            case "joinPlanAudio":
                                fd = context.getAssets().openFd("addBook.mp3");
                                MP3Util.INSTANCE.speek(fd);
                                break;
                            case "newMessageAudio":
                                fd = context.getAssets().openFd("newMes.mp3");
                                MP3Util.INSTANCE.speek(fd);
                                break;
                            case "viewProjectAudio":
                                fd = context.getAssets().openFd("lookBuilding.mp3");
                                MP3Util.INSTANCE.speek(fd);
                                break;
                            case "LiveRedenvelopeAudio":
                                fd = context.getAssets().openFd("liveRedenvelopeAudio.mp3");
                                MP3Util.INSTANCE.speek(fd);
                                break;
                            case "checkPlanAudio":
                                fd = context.getAssets().openFd("lookAdvice.mp3");
                                MP3Util.INSTANCE.speek(fd);
                                break;
                            case "viewAroundProjectAudio":
                                fd = context.getAssets().openFd("nearBuilding.mp3");
                                MP3Util.INSTANCE.speek(fd);
                                break;
                        }
                        // A one-shot Rx timer on the io scheduler. Its callback is delivered on
                        // the main thread after 15 minutes and sets the flag back to true.
                        if (isCanSpeek) {
                            // 15分钟后允许再次播放
                            Observable.timer(900000, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            SharePrefUtil.saveBoolean(context, "isCanSpeek", true);
                                        }
                                    });
                        }
                        // The quiet period starts after the switch even when no case matched.
                        // speekTime records the start for the elapsed-time test above.
                        SharePrefUtil.saveBoolean(context, "isCanSpeek", false);
                        SharePrefUtil.saveLong(context, "speekTime", System.currentTimeMillis());
                    }
                }
                MyLogger.e("tag", "=alert内容=======" + msg);
                // Runs only when nothing above threw. A failed JSON parse or sound lookup skips
                // these logs.
                MyLogger.e(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                // Opened branch: the extras come from the open intent itself, not from the
                // received branch.
                extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

                // The notification URL is read only for logging and is not used for routing.
                String url = bundle.getString("cn.jpush.android.NOTIFICATION_URL");
                MyLog.e("测试点开通知"+url);

                // If the open intent has no extras, the copy saved when the notification arrived
                // is used instead. That copy belongs to the most recently received notification,
                // not necessarily the one opened.
                if (extras==null){
                    extras=SharePrefUtil.getString(context,"extras","");
                }
                MyLog.e("jpush", "[MyReceiver] 用户点击打开了通知");
                Log.e("tag", "=======点开通知的时候有没有=" + extras);
                // Invalid JSON throws here into the outer catch. That happens before the open
                // report and before any navigation.
                JSONObject  jsonObject = new JSONObject(extras);
                JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID), (byte) 2);
                // Defaults to 0 when the raw text has no push_id. Example: extras without the key
                // send push_id "0" to the statistics endpoint.
                int   push_id=0;
                if (extras.contains("push_id")) {
                    push_id=jsonObject.getInt("push_id");
                }
                Map<String, String> map = new HashMap<>();

                map.put("push_id", push_id+"");
                // Statistics request sent on every open, before the login check and before
                // navigation. Only a successful response is logged.
                HttpUtils.getDateFromSYP(MyApplication.getContext(), Urls.JpushRecordsNew, map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                MyLog.e("测试推送统计1"+response.body());

                            }

                        });

                // JSONException from a missing key in any route below is caught here. In that case
                // the user simply stays where they are.
                try {
                    if (MyMethodUtils.isLogin()) {
                        // The checks are substring tests on the raw JSON text, tried in order. A
                        // payload containing both "turntable" and "type" opens the task page and
                        // never reaches the type routes.
                        if (extras.contains("turntable")) {
                            Intent intent2 = new Intent(MyApplication.getContext(), MyTaskActivity.class);
                            // The task page URL gets the current user id and device=android as
                            // query parameters.
                            String commonUrl = Urls.getTaskWeb + "?user_id=" + MyMethodUtils.getUserId() + "&device=android";
                            intent2.putExtra("commonurl", commonUrl);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent2);

                            Log.e("tag", "=====删除之前的===" + SharePrefUtil.getString(context, "extras", ""));
                            // Overwrites the stored extras with a single space. A later open
                            // without extras therefore no longer finds "turntable" and cannot
                            // repeat this jump.
                            SharePrefUtil.saveString(context, "extras", " ");
                        } else if (extras.contains( "消息列表")) {
                            Intent workIntent = new Intent(context, WorkMessageActivity.class);
                            workIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(workIntent);
                        } else if (extras.contains("type")) {
                            JSONObject jsonPush = new JSONObject(extras);
                            String type = jsonPush.getString("type");
                            // h5 pages need url, title and img in the payload. The page title is
                            // fixed, and title and img are only used as share data.
                            if (type.equals("h5")) {
                                String urlString = jsonPush.getString("url");
                                String title = jsonPush.getString("title");
                                String picUrl = jsonPush.getString("img");
                                Intent intent2 = new Intent(MyApplication.getContext(), CommonX5WebActivity.class);
                                intent2.putExtra("commonurl", urlString);
                                intent2.putExtra("commontittle", "详情");
                                intent2.putExtra("sharetittle", "" + title);
                                intent2.putExtra("sharecontent", "");
                                intent2.putExtra("sharepic", "" + picUrl);
                                intent2.putExtra("from", "PushJumpDetails");
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent2);
//                              楼盘详情
                            } else if (type.equals("buildingDetails")) {
                                // building_id must be an int in the JSON. It goes into the extras
                                // bundle as an int, with name set to "PushJumpDetails" so the
                                // screen can tell it was opened from a push.
                                String building_id = jsonPush.getInt("building_id") + "";
                                Intent intent2 = new Intent(MyApplication.getContext(), BuildingdetailsActivity.class);
                                intent2.putExtra("name", "PushJumpDetails");
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                Bundle bundle3 = new Bundle();
                                bundle3.putInt("building_id", Integer.parseInt(building_id));
                                bundle3.putString("name", "PushJumpDetails");
                                intent2.putExtras(bundle3);
                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent2);
//                                租房盘详情
                            } else if (type.equals("rentDetails")) {
                                // Same as the building route, but keyed by rent_id for the rental
                                // detail screen.
                                String rent_id = jsonPush.getInt("rent_id") + "";
                                Intent intent2 = new Intent(MyApplication.getContext(), RentdetailsActivity.class);
                                intent2.putExtra("name", "PushJumpDetails");
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                Bundle bundle3 = new Bundle();
                                bundle3.putInt("rent_id", Integer.parseInt(rent_id));
                                bundle3.putString("name", "PushJumpDetails");
                                intent2.putExtras(bundle3);
                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent2);
//                              直播
                            } else if (type.equals("LiveList")) {
                                // Started from the application context. Starting from a
                                // non-activity context is why every route here adds
                                // FLAG_ACTIVITY_NEW_TASK.
                                Intent intent2 = new Intent(MyApplication.getContext(), LiveListActivity.class);
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                MyApplication.getContext().startActivity(intent2);
//                                昨日更新
                            } else if (type.equals("UpdatedYesterday")) {
                                // All six list routes open the same container screen and differ
                                // only in WEBPOSITION: HighCommissionItems 1, TakeLook 2,
                                // BusinessAwarded 3, UpdateToday 4, UpdatedYesterday 5,
                                // RecentUpdates 6.
                                Intent intent2 = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent2.putExtra(MyConstants.WEBPOSITION, 5);
                                context.startActivity(intent2);

                            }  else if (type.equals("RecentUpdates")) {
                                Intent intent2 = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent2.putExtra(MyConstants.WEBPOSITION, 6);
                                context.startActivity(intent2);

                            }  else if (type.equals("UpdateToday")) {
                                Intent intent2 = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent2.putExtra(MyConstants.WEBPOSITION, 4);
                                context.startActivity(intent2);

                            }  else if (type.equals("TakeLook")) {
                                Intent intent2 = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent2.putExtra(MyConstants.WEBPOSITION, 2);
                                context.startActivity(intent2);

//                                HighCommissionItems  BusinessAwarded
                            }  else if (type.equals("HighCommissionItems")) {
                                Intent intent2 = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent2.putExtra(MyConstants.WEBPOSITION, 1);
                                context.startActivity(intent2);

                            }  else if (type.equals("BusinessAwarded")) {
                                Intent intent2 = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent2.putExtra(MyConstants.WEBPOSITION, 3);
                                context.startActivity(intent2);

//                                客源或者房源详情
                            }  else if (type.equals("pushFindDetails")) {

                                // post_id must be an int in the JSON. It is sent to NeedDetail
                                // together with the current user id.
                                int post_id = jsonPush.getInt("post_id");
                                final int finalPost_id = post_id;
                                // Asynchronous: the request returns at once, and the screen opens
                                // later in onSuccess, only if the response allows it.
                                OkGo.<String>get(Urls.NeedDetail)
                                        .params("user_id", MyMethodUtils.getUserId())
                                        .params("post_id", post_id)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                try {
                                                    JSONObject jsonObject = new JSONObject(response.body());

                                                    int status = jsonObject.getInt("status");
                                                    jsonObject.getString("msg");
                                                    // 取值
                                                    NeedDetailBean needDetailBean = GsonUtil.getGson().fromJson(response.body(), NeedDetailBean.class);

                                                    // The same response body is parsed into two bean
                                                    // types. NeedDetailBean supplies the post type, and
                                                    // the DemandDetailsBean data is what gets passed to
                                                    // the detail screen.
                                                    NeedDetailBean.DataBean datas = needDetailBean.getData();


                                                    DemandDetailsBean demandDetailsBean = GsonUtil.getGson().fromJson(response.body(), DemandDetailsBean.class);

                                                    DemandDetailsBean.DataBean datas2 = demandDetailsBean.getData();


                                                    // Navigation happens only when status is 200 and the
                                                    // type is housing_resources or tourist_source. Any
                                                    // other status or type opens nothing.
                                                    if (status == 200) {
                                                        MyLog.e("测试是否点击点击了");

                                            String  type = datas.getType();
                                                        datas.getShow_del_btn();

                                                        if (type.equals("housing_resources")){
                                                            //查看房源
                                                            Intent findIntent = new Intent(context, FindDetailsActivity.class);
                                                            findIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                            // The detail screen receives the parsed data as
                                                            // "body" and the post id taken from the push
                                                            // payload.
                                                            findIntent.putExtra("body", datas2);
                                                            findIntent.putExtra("post_id", finalPost_id);
                                                            context.startActivity(findIntent);

                                                        }else if (type.equals("tourist_source")){
                                                            //查看客源
                                                            Intent findIntent = new Intent(context, DemandDetailsActivity.class);
                                                            findIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                            findIntent.putExtra("body", datas2);
                                                            findIntent.putExtra("post_id", finalPost_id);
                                                            context.startActivity(findIntent);

                                                        }

                                                    }

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                        });
                            } else if (type.equals("IntApprovalList")) {
                                // The approval list route needs no payload fields besides type.
                                Intent intent2 = new Intent(context, ApprovalMesActivity.class);
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent2);

                            } else if (type.equals("MessageList")) {
                                // 消息列表不做跳转
                            } else if (type.equals("ClueList")) {
                                // The clue list route opens the find tab screen with no extras.
                                Intent findIntent = new Intent(context, FindTabActivity.class);
                                findIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(findIntent);
                            } else if (type.equals("TelephoneDirectory")) {
                                Intent intent2 = new Intent(MyApplication.getContext(), TelephoneDirectoryActivity.class);
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                MyApplication.getContext().startActivity(intent2);
                            } else if (type.equals("RecommendationCourtesy")) {
                                // The user id is appended directly to the sharPrize base URL, with
                                // no separator added here.
                                int user_id = MyMethodUtils.getUserId();
                                String commonUrl = Urls.sharPrize + user_id;
                                Intent intent2 = new Intent(MyApplication.getContext(), MyCommonX5WebViewActivity.class);
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent2.putExtra("commontittle", "推荐有礼");
                                intent2.putExtra("commonurl", commonUrl);
                                MyApplication.getContext().startActivity(intent2);
//                            跳转品牌活动
                            }else if (type.equals("brandList")) {
                                Intent intent2 = new Intent(context, BrandPresecActivity.class);
                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent2);
//                                品牌详情
                            }else if (type.equals("brandDetails")) {
                                // brand_id must be an int in the JSON. It is passed to the brand
                                // detail screen as "id".
                                int brand_id=jsonPush.getInt("brand_id");

                                Intent intent2 = new Intent(context, BrandDetilsActivity.class);
                                intent2.putExtra("id", brand_id);
                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent2);
//                                消息中心
                            } else if (type.equals("systemMessage")) {
                                Intent intent2 = new Intent(context, MessageDetailsActivity.class);
                                // The message center opens with type 101. The value is passed
                                // through unchanged.
                                intent2.putExtra("type", 101);
                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent2);
//                            跳转web
                            } else if (type.equals("reportWeb")) {
                                String  url2 =jsonPush.getString("url");
                                // Chooses the query separator. Example: "page?a=1" becomes
                                // "page?a=1&user_id=…", while "page" becomes "page?user_id=…".
                                // Both append user_type and device=android.
                                if(url2.contains("?")){
                                    Intent intent2 = new Intent(MyApplication.getContext(), NotittleWebActivityHome.class);
                                    String commonUrl = url2+"&user_id=" + MyMethodUtils.getUserId() + "&user_type=" + MyMethodUtils.getUserType() + "&device=android";
                                    intent2.putExtra("commonurl", commonUrl);
                                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent2);

                                }else{

                                    Intent intent2 = new Intent(MyApplication.getContext(), NotittleWebActivityHome.class);
                                    String commonUrl =url2+"?user_id=" + MyMethodUtils.getUserId() + "&user_type=" + MyMethodUtils.getUserType() + "&device=android";
                                    intent2.putExtra("commonurl", commonUrl);
                                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent2);

                                }
                            }
                        } else {
                            // Logged in, but none of the three markers was found. The home screen
                            // opens with the whole push bundle as extras.
                            Intent i = new Intent(context, MainActivityThree.class);
                            i.putExtras(bundle);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        }
                    } else {
                        // When the user is not logged in, every opened notification leads to the
                        // login screen, whatever its payload.
                        Intent intent2 = new Intent(MyApplication.getContext(), LoginNewActivity.class);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.getContext().startActivity(intent2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                // Rich push callbacks are only logged.
                MyLogger.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
                Log.e("tag", "==RICH PUSH CALLBACK======");
            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // If the connection extra is missing, this reads false.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                MyLogger.e(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                // Every other action is logged and otherwise ignored.
                MyLogger.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            // Catches everything thrown synchronously above, including null bundles and JSON
            // errors. Code inside the network and timer callbacks runs later and is outside this
            // block.
            e.printStackTrace();
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one log line per bundle key. The notification id and connection flag use typed
        // getters, because reading them as strings would not give their values.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // Empty or missing extras are skipped with a log line, so no JSON parse is tried
                // on them.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    MyLogger.e(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Each JSON field gets its own line, labelled with the bundle key and the
                        // field name. optString returns an empty string when the value is null.
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Invalid extras JSON is logged, and the loop continues with the remaining
                    // bundle keys.
                    MyLogger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Any other key is read as a string. A value of another type shows as null,
                // because Bundle.getString returns null for non-String values.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    // 自定义消息暂不处理
    private void processCustomMessage(Context context, Bundle bundle) {
    }
}

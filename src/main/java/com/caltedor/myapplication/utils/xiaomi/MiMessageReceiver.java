/*
 * Handles MiPush callbacks. It records the content, topic, alias and user account of incoming
 * messages, stores the registration id after a successful register command, and turns a tapped
 * notification into an activity launch. The click handler first checks login. It then inspects the
 * content string: two substring markers pick fixed screens, content containing "type" is parsed as
 * JSON and its type field picks a destination and its extras, and anything else opens the main
 * screen. One branch fetches a post from the server and launches only from the HTTP callback.
 * Apart from mRegId, which is logged and saved as soon as it is set, no method in this class reads
 * these fields.
 */
package com.caltedor.myapplication.utils.xiaomi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.caltedor.myapplication.FindTabActivity;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.brand.BrandDetilsActivity;
import com.caltedor.myapplication.brand.BrandPresecActivity;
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
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.web.CommonX5WebActivity;
import com.caltedor.myapplication.utils.web.MyCommonX5WebViewActivity;
import com.caltedor.myapplication.utils.web.NotittleWebActivityHome;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小米推送
 * 可以接收消息和反馈消息
 */
public class MiMessageReceiver extends PushMessageReceiver {

    /**
     * Registration id from the last successful register result. Both onCommandResult and
     * onReceiveRegisterResult set it and persist it through SharePrefUtil.saveMiReqId.
     */
    private String mRegId;
    /**
     * Topic of the last arriving message, or of the last successful subscribe or unsubscribe
     * command, whichever callback ran last.
     */
    private String mTopic;
    /**
     * Alias of the last arriving message, or the argument of the last successful set-alias or
     * unset-alias command.
     */
    private String mAlias;
    /**
     * User account of an arriving message, recorded only when that message has neither a topic nor
     * an alias.
     */
    private String mUserAccount;
    /**
     * Start and end come from arguments 0 and 1 of a successful accept-time command. mEndTime is
     * set to null when only one argument is present.
     */
    private String mStartTime;
    private String mEndTime;
    private String mCommand;
    /**
     * Content of the last pass-through or arrived message. The click handler uses its own local
     * variable of the same name, so a click does not change this field.
     */
    private String mMessage;
    private String mReason;
    private long mResultCode = -1;


    //对消息进行接收
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {

        // Only one of topic, alias or user account is recorded per message, in that order of
        // precedence. For example, a message with both a topic and an alias updates mTopic alone,
        // and the other fields keep their earlier values.
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        }else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }

    }


    //点击推送消息
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message)
    {
        // This local shadows the field, so routing a click depends only on this message's content.
        String  mMessage = message.getContent();

        MyLog.e("==小米推送 收到通知栏消息 mMessage"+mMessage);
        // One catch covers every JSON lookup below. A missing key such as url or building_id
        // throws JSONException before startActivity, so no screen opens for that click.
        try {
        // Without a login, every push leads to the login screen whatever its content.
        if(MyMethodUtils.isLogin()){

            /**
             * 项目首页中奖
             */
            if(mMessage.contains("turntable"))
            {
                // Checked before the JSON branch, so any content containing turntable takes this
                // route, even JSON that also has a type field.
                Intent intent = new Intent(MyApplication.getContext(), MyTaskActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The task page URL carries the user id and device. For example, user 42 yields
                // getTaskWeb followed by ?user_id=42&device=android.
                intent.putExtra("commonurl", Urls.getTaskWeb+"?user_id="+MyMethodUtils.getUserId()+"&device=android");
                context.startActivity(intent);
                Log.e("tag","=====删除之前的==="+ SharePrefUtil.getString(context,"extras",""));
                // Overwrites the stored extras value with a single space instead of removing the
                // key, after logging the old value.
                SharePrefUtil.saveString(context,"extras"," ");
            }else if(mMessage.contains("消息列表")){
                /*
                 * 聊天消息
                 * */
                Intent intent = new Intent(context, WorkMessageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
             }else if(mMessage.contains("type")){
                JSONObject jsonObject=new JSONObject(mMessage);
                // Type is compared case-sensitively against fixed strings. An unmatched type
                // starts nothing, and neither does MessageList, whose branch is empty.
                String type=jsonObject.getString("type");

                if(type.equals("h5")){
                    String url=jsonObject.getString("url");
                    String title=jsonObject.getString("title");
                    String img=jsonObject.getString("img");

                    // Web detail page. The pushed title and image go into the share extras, while
                    // the page heading is a fixed string.
                    Intent intent = new Intent(MyApplication.getContext(), CommonX5WebActivity.class);
                    intent.putExtra("commonurl",url);
                    intent.putExtra("commontittle","详情");
                    intent.putExtra("sharetittle",""+title);
                    intent.putExtra("sharecontent","");
                    intent.putExtra("sharepic",""+img);
                    intent.putExtra("from","PushJumpDetails");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);


                }else if(type.equals("buildingDetails")){

                    // building_id must be an integer in the JSON. It travels in a Bundle that also
                    // repeats the name marker already put as a plain extra; putExtras merges both
                    // under the same key and value.
                    int  build_id=jsonObject.getInt("building_id");
                    Intent intent=new Intent(MyApplication.getContext(), BuildingdetailsActivity.class);
                    intent.putExtra("name","PushJumpDetails");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle bundle=new Bundle();
                    bundle.putInt("building_id",build_id);
                    bundle.putString("name","PushJumpDetails");
                    intent.putExtras(bundle);
                    // addFlags repeats NEW_TASK, which is already set, so the flags stay NEW_TASK
                    // | CLEAR_TOP.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                }else if(type.equals("rentDetails")){

                    // Same pattern as the building branch, keyed by the integer rent_id.
                    int rentId=jsonObject.getInt("rent_id");
                    Intent intent = new Intent(MyApplication.getContext(), RentdetailsActivity.class);
                    intent.putExtra("name","PushJumpDetails");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle bundle=new Bundle();
                    bundle.putInt("rent_id",rentId);
                    bundle.putString("name","PushJumpDetails");
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                }else if(type.equals("LiveList")){ //风采列表
                    Intent intent = new Intent(MyApplication.getContext(), LiveListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Started from the application context rather than the receiver's context.
                    // NEW_TASK is required for any launch from outside an activity.
                    MyApplication.getContext().startActivity(intent);

                }else if(type.equals("UpdatedYesterday")){ //昨日更新项目

                    // Six list types share this one list screen and differ only in the WEBPOSITION
                    // extra: HighCommissionItems 1, TakeLook 2, BusinessAwarded 3, UpdateToday 4,
                    // UpdatedYesterday 5, RecentUpdates 6.
                    Intent intent = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra(MyConstants.WEBPOSITION, 5);
                    context.startActivity(intent);

                }else if(type.equals("RecentUpdates")){ //最近更新项目
                    Intent intent = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra(MyConstants.WEBPOSITION, 6);
                    context.startActivity(intent);
                }

                else if(type.equals("UpdateToday")){ //今日更新项目

                    Intent intent = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra(MyConstants.WEBPOSITION, 4);
                    context.startActivity(intent);

                }else if(type.equals("TakeLook")){ //带看奖列表
                    Intent intent = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra(MyConstants.WEBPOSITION, 2);
                    context.startActivity(intent);

                }else if(type.equals("HighCommissionItems")){ //佣金最高项目
                    Intent intent = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra(MyConstants.WEBPOSITION, 1);
                    context.startActivity(intent);

                }else if(type.equals("BusinessAwarded")){ //获奖公司列表
                    Intent intent = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra(MyConstants.WEBPOSITION, 3);
                    context.startActivity(intent);
                }

                else if(type.equals("pushFindDetails")){ /** 推送的找房找客详情*/
                    // The post is loaded before anything opens. The screen starts only inside the
                    // async callback, after this method has returned.
                    int post_id=jsonObject.getInt("post_id");
                    OkGo.<String>get(Urls.NeedDetail)
                            .params("user_id",MyMethodUtils.getUserId())
                            .params("post_id",post_id)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        // The body is parsed three times: once as a raw JSON
                                        // object for status and msg, and once into each bean type.
                                        // The type is read from NeedDetailBean, while the data
                                        // handed to the screen comes from DemandDetailsBean.
                                        JSONObject jsonObject=new JSONObject(response.body());
                                        int status=jsonObject.getInt("status");
                                        String msg=jsonObject.getString("msg");

                                        NeedDetailBean needDetailBean= GsonUtil.getGson().fromJson(response.body(),NeedDetailBean.class);
                                        NeedDetailBean.DataBean body=needDetailBean.getData();
                                        DemandDetailsBean demandDetailsBean = GsonUtil.getGson().fromJson(response.body(), DemandDetailsBean.class);

                                        DemandDetailsBean.DataBean body_demand = demandDetailsBean.getData();

                                        // A non-200 status opens nothing. A missing status key
                                        // throws inside the callback and is caught there, not by
                                        // the outer handler, because the callback runs later.
                                        if(status==200){
                                            MyLog.e("测试是否点击点击了");
                                            // needtype picks the screen: housing_resources opens
                                            // the find-details screen and tourist_source opens the
                                            // demand-details screen. Both receive the
                                            // DemandDetailsBean data and post_id, and any other
                                            // value opens nothing.
                                            String needtype=body.getType();

                                            body.getShow_del_btn();
                                            if(needtype.equals("housing_resources")){ //推荐找房
                                                Intent intent = new Intent(context, FindDetailsActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                intent.putExtra("body", body_demand);
                                                intent.putExtra("post_id", post_id);
                                                context.startActivity(intent);
                                            }else if(needtype.equals("tourist_source")){ //推荐找客
                                                Intent intent = new Intent(context, DemandDetailsActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                intent.putExtra("body",body_demand);
                                                intent.putExtra("post_id",post_id);
                                                context.startActivity(intent);
                                            }

                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }



                                }
                            });

                }else if(type.equals("IntApprovalList")){
                    // Approval messages open their list screen with no extras.
                    Intent intent = new Intent(context, ApprovalMesActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);

                }else if(type.equals("MessageList")){

                }else if(type.equals("ClueList")){ //我的线索
                    // Clue notices open the find tab screen with no extras.
                    Intent intent = new Intent(context, FindTabActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);

                }else if(type.equals("TelephoneDirectory")){ //通讯录
                    // Like the LiveList branch, this launches from the application context.
                    Intent intent = new Intent(MyApplication.getContext(), TelephoneDirectoryActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    MyApplication.getContext().startActivity(intent);

                }else if(type.equals("RecommendationCourtesy")){ //推荐有礼
                    // The user id is appended directly to sharPrize. For example, user 42 gives
                    // the sharPrize string followed by 42.
                    int userId = MyMethodUtils.getUserId();
                    String commonUrl = Urls.sharPrize + userId;

                    Intent intent = new Intent(MyApplication.getContext(), MyCommonX5WebViewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("commontittle","推荐有礼");
                    intent.putExtra("commonurl", commonUrl);
                    MyApplication.getContext().startActivity(intent);

                }else if(type.equals("brandList")){
                    // Brand list opens with no extras. The details branch below passes the pushed
                    // brand_id under the key id.
                    Intent intent = new Intent(context, BrandPresecActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }else if(type.equals("brandDetails")){
                    Intent in=new Intent(context, BrandDetilsActivity.class);
                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // brand_id is read after the intent is built but before the launch, so a
                    // missing id still prevents the launch.
                    int brand_id=jsonObject.getInt("brand_id");
                    in.putExtra("id",brand_id);
                    context.startActivity(in);
                }else if(type.equals("systemMessage")){
                    Intent intent = new Intent(context, MessageDetailsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The system message screen always gets the fixed type value 101, whatever
                    // else the push contains.
                    intent.putExtra("type",101);
                    context.startActivity(intent);
                }else if(type.equals("reportWeb")){
                    String url = jsonObject.getString("url");
                    // Picks the separator for appending query parameters. For example, a/b?x=1
                    // becomes a/b?x=1&user_id=…, while a/b becomes a/b?user_id=…; both end with
                    // user_type and device=android.
                    if(url.contains("?")){
                        Intent intent = new Intent(MyApplication.getContext(), NotittleWebActivityHome.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("commonurl",url+"&user_id="+ MyMethodUtils.getUserId()+"&user_type="+ MyMethodUtils.getUserType()+"&device=android");
                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent(MyApplication.getContext(), NotittleWebActivityHome.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("commonurl",url+"?user_id="+ MyMethodUtils.getUserId()+"&user_type="+ MyMethodUtils.getUserType()+"&device=android");
                        context.startActivity(intent);
                    }
                }
                
                
                

            }else {
                /**
                 * 默认启动app首页
                 */
                Intent intent = new Intent(context, MainActivityThree.class);
                // The second setFlags replaces the first, so the final flags are NEW_TASK |
                // CLEAR_TOP.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        }else {
            // Logged-out users go to login whatever the message says. Nothing here keeps the
            // message to act on after login.
            Intent intent = new Intent(MyApplication.getContext(), LoginNewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            MyApplication.getContext().startActivity(intent);
        }
        } catch (JSONException e) {
            // JSON errors anywhere in the synchronous routing end here, and no activity is started
            // for that click.
            e.printStackTrace();
        }


    }

    /**
     * Records the same fields, with the same topic, alias, user account precedence as
     * onReceivePassThroughMessage, for notification messages as they arrive.
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {

                mMessage = message.getContent();
                if (!TextUtils.isEmpty(message.getTopic())) {
                    mTopic = message.getTopic();
                } else if (!TextUtils.isEmpty(message.getAlias())) {
                    mAlias = message.getAlias();
                } else if (!TextUtils.isEmpty(message.getUserAccount())) {
                    mUserAccount = message.getUserAccount();
                }

    }


    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {

        // Arguments are read defensively: a null or short argument list leaves cmdArg1 or cmdArg2
        // null instead of throwing.
        String command = message.getCommand();
        MyLog.e("==小米注册 onCommandResult:"+command);
        List<String> arguments = message.getCommandArguments();

        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Each command updates its field only when the result code is 0. A failed command leaves
        // the earlier value in place.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0) {
                // Mirrors the handling in onReceiveRegisterResult, so a register result seen by
                // either callback stores and persists the id the same way.
                mRegId = cmdArg1;
                MyLog.e("==小米注册 mRegId "+mRegId);
                // The save call sits inside the log statement, so the id is persisted and the
                // call's return value is logged in one step.
                MyLog.e("==小米保存 mRegId "+ SharePrefUtil.saveMiReqId(context, mRegId));
            }

        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                // Both set-alias and unset-alias store the command's alias argument, so after an
                // unset mAlias holds the removed alias, not null.
                mAlias = cmdArg1;
            }

        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                // Subscribe and unsubscribe both store the topic argument, so mTopic names the
                // last topic acted on, not the set of subscribed topics.
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0) {
                // For example, arguments 08:00 and 22:00 set the start and end to those strings;
                // with one argument mEndTime becomes null.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }

    }





    /**
     * 小米应用注册
     * according to resultCode, you could know whether the command is execute successfully
     * if (message.getResultCode() = ErrorCode.SUCCESS) {
     * then the commmand is execute successfully.
     * }
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {

        // Only the register command is handled here. Any other command arriving in this callback
        // only produces this log line.
        MyLog.e("==小米注册 onReceiveRegisterResult");

        // Same argument extraction as onCommandResult, with the same null-safe handling of a short
        // or null list.
        String command = message.getCommand();
            List<String> arguments = message.getCommandArguments();
            String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
            String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
            if ("register".equals(command)) {
                // A non-zero result code leaves any earlier mRegId and saved value untouched.
                if (message.getResultCode() == 0) {
                    mRegId = cmdArg1;
                    MyLog.e("==小米注册 mRegId"+mRegId);
                    // Persists the id and logs the result of the save, just as the register branch
                    // of onCommandResult does.
                    MyLog.e("==小米保存 mRegId"+SharePrefUtil.saveMiReqId(context, mRegId));
                }

            }


    }

}

/*
 * Shows a dismissible pop-up carousel of promotional images in a ViewPager that loops and
 * auto-advances every five seconds. The constructor pads the given list with a copy of its last
 * item at the front and a copy of its first item at the end. onPageSelected jumps silently from
 * either copy to the matching real page, and indicator redraws one dot per real page. A shared
 * Disposable timer is started by show and by lifting a finger, and disposed on drag and on
 * dismiss. Tapping an image reports the click, then opens a screen chosen by the item's target
 * type for a logged-in user, or the login screen otherwise.
 */
package com.caltedor.myapplication.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.caltedor.myapplication.MainBeanNew;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.brand.BrandDetilsActivity;
import com.caltedor.myapplication.brand.BrandPresecActivity;
import com.caltedor.myapplication.huanxinchat.WorkMessageActivity;
import com.caltedor.myapplication.huanxinchat.approval.ApprovalMesActivity;
import com.caltedor.myapplication.ui.home.activity.BuildingdetailsActivity;
import com.caltedor.myapplication.ui.home.activity.ListAndMapContainnerActivityNew;
import com.caltedor.myapplication.ui.login.LoginNewActivity;
import com.caltedor.myapplication.ui.me.activity.LiveListActivity;
import com.caltedor.myapplication.ui.me.activity.MyTaskActivity;
import com.caltedor.myapplication.ui.me.activity.TelephoneDirectoryActivity;
import com.caltedor.myapplication.utils.ClientUtils;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.web.CommonX5WebActivity;
import com.caltedor.myapplication.utils.web.MyCommonX5WebViewActivity;
import com.caltedor.myapplication.utils.web.RedMoneyX5WebActivity;
import com.caltedor.myapplication.utils.web.StandardX5WebViewActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyActivityDialog extends Dialog {

    private ViewPager viewPager;

    /**
     * Set to 1 or 0 from MyMethodUtils.isCheck(); nothing else in this class reads it.
     */
    private int              checkFlag;
    /**
     * Handle for the auto-advance interval. At most one is live because time() disposes the old
     * one before subscribing.
     */
    private Disposable       subscribe;
    /**
     * Padded page list: index 0 and the last index hold copies, and real pages are 1 through size
     * - 2.
     */
    private List<MainBeanNew.DataBean.PopupBean> data;
    private Context                              context;
    private RelativeLayout                       rl_big;
    private LinearLayout                         container;

    /**
     * Takes an Activity because some tap branches start screens from it or cast context to
     * Activity.
     */
    public MyActivityDialog(@NonNull Activity context, List<MainBeanNew.DataBean.PopupBean> popup, int position) {
        super(context);
        checkFlag = 0;
        data = new ArrayList<>();
        if (MyMethodUtils.isCheck()) {
            checkFlag = 1;
        } else {
            checkFlag = 0;
        }
        this.context = context;
        // data is the caller's own list, so the padding below also grows the list the caller
        // holds.
        this.data = popup;
        try {
            // Padding example: [A, B, C] becomes [C, A, B, C] after this insert. get(1) then reads
            // A, the original first item shifted by the insert, giving [C, A, B, C, A].
            this.data.add(0, popup.get(popup.size() - 1));
            this.data.add(popup.get(1));
            // An empty list makes the get calls throw, which skips initView and leaves viewPager
            // null. A single item pads to [A, A, A] without error.
            initView(context);
        } catch (Exception e) {

        }
    }


    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.activitycount, null, false);
        viewPager = inflate.findViewById(R.id.vp_activity);
        rl_big = inflate.findViewById(R.id.rl_big);
        container = inflate.findViewById(R.id.container);
        // The dots are built here before the adapter is set, when getCurrentItem() is 0, so no dot
        // is gray yet. onPageSelected rebuilds them once a page is chosen.
        indicator(context);
        inflate.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        initViewPager();
        setContentView(inflate);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));

        // Tapping the outer layout also closes the dialog.
        rl_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    private void indicator(Context context) {
        // Dots are rebuilt from scratch on every call rather than updated in place.
        container.removeAllViews();
        // One real page, a padded list of three, hides the dots entirely.
        if (data.size() - 2 == 1) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        for (int i = 0; i < data.size() - 2; i++) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_circle, container, false);
            View view = inflate.findViewById(R.id.view);
            container.addView(inflate);
            // Real page i sits at pager index i + 1, so pager index 2 turns dot 1 gray and all the
            // others white.
            if (i == viewPager.getCurrentItem() - 1) {
                view.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray));
            } else {
                view.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_white));
            }
        }
    }

    /**
     * 初始化viewPager
     */
    private void initViewPager() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The count includes both padding copies, so the pager can scroll onto them before
                // onPageSelected jumps away.
                return data.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.activitylist_ite_new, container, false);
                // Each page is inflated fresh and removed in destroyItem. The page view itself is
                // the key object that isViewFromObject matches.
                bind(position, inflate);
                container.addView(inflate);
                return inflate;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                Log.e("==onPageSelected==", i + "");
                // Landing on the front copy jumps to the real last page, and landing on the back
                // copy jumps to the real first page, both without animation. With five entries,
                // index 0 goes to 3 and index 4 goes to 1.
                if (i == 0) {
                    viewPager.setCurrentItem(data.size() - 2, false);
                } else if (i == data.size() - 1) {
                    viewPager.setCurrentItem(1, false);
                }
                // Redrawn after any jump so the gray dot follows the real page.
                indicator(context);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Starts on the first real page, skipping the front copy.
        viewPager.setCurrentItem(1);

        // Dragging disposes the auto-advance timer so it does not fight the swipe, and lifting the
        // finger or a cancelled touch starts a new one. Returning false leaves the touch to the ViewPager.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        time();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (subscribe != null)
                            subscribe.dispose();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        time();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Disposing first keeps a single timer running, so repeated calls from show and touch-up
     * restart the five-second countdown instead of stacking ticks.
     */
    private void time() {
        if (subscribe != null) {
            subscribe.dispose();
        }
        // The first tick comes after 5000 ms and the rest every 5000 ms. Ticks are observed on the
        // main thread because they move the ViewPager.
        subscribe = Observable.interval(5000, 5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Advancing past the last real page lands on the back copy, which
                        // onPageSelected turns into a jump to index 1, so the carousel wraps.
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }
                });
    }


    @Override
    public void show() {
        super.show();
        // viewPager stays null when construction threw before initView, and then no timer is
        // started.
        if (viewPager != null) {
            time();
        }
    }

    /**
     * 绑定数据
     *
     * @param position 页数
     * @param inflate  页面
     */
    @SuppressLint("WrongConstant")
    private void bind(final int position, View inflate) {
        ImageView iv_homeactivity = inflate.findViewById(R.id.iv_homeactivity);
        iv_homeactivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is read once per tap; logged-out users get the login screen in the
                // else branch.
                boolean userLive = MyMethodUtils.isLogin();
                try {
                    // ClientUtils.Client receives the item id on every tap, logged in or not,
                    // before any navigation.
                    ClientUtils.Client("Popup", 0, 0
                            , data.get(position).getId(), "");
                    if (userLive) {
                        StatService.onEvent(context, "bannerClick", "bannerClick", 1);
                        MainBeanNew.DataBean.PopupBean popupBean = data.get(position);
                        MainBeanNew.DataBean.PopupBean.TargetBean target = popupBean.getTarget();
                        String share_title = data.get(position).getShare_title();


                        // A null target or null type throws at the comparisons below; the outer
                        // catch handles it, so the tap opens nothing.
                        String type = target.getType();


                        // Branches are tested in order and the first match wins. Most compare type
                        // exactly, but the share-title check comes after the first four types, and
                        // "turntable" only has to appear somewhere in type.
                        if (type.equals("LiveBroadcast")) {
                            Intent intent = new Intent(getContext(), LiveListActivity.class);
                            context.startActivity(intent);
                        } else if (type.equals("MustLogin")) {
                            if (!MyMethodUtils.isLogin()) {
                                MyMethodUtils.startToActivity((Activity) context, LoginNewActivity.class);
                            }
                        } else if (type.equals("LuckDraw")) {
                            int userId = MyMethodUtils.getUserId();
                            // The user id is appended directly to the base URL.
                            String commonUrl = Urls.sharPrize + userId;
                            Intent intent = new Intent(context, MyCommonX5WebViewActivity.class);
                            intent.putExtra("commontittle", "推荐有礼");
                            intent.putExtra("commonurl", commonUrl);
                            context.startActivity(intent);
                        } else if (type.equals("TaskList")) {
                            Intent intent = new Intent(MyApplication.getContext(), MyTaskActivity.class);
                            intent.putExtra("commonurl", Urls.getTaskWeb + "?user_id=" + MyMethodUtils.getUserId() + "&device=android");
                            context.startActivity(intent);

                            // Logs the stored "extras" value, then overwrites it with a single
                            // space.
                            Log.e("tag", "=====删除之前的===" + SharePrefUtil.getString(context, "extras", ""));
                            SharePrefUtil.saveString(context, "extras", " ");



                        } else if ("迎春豪礼".equals(share_title)) {
                            Intent intent = new Intent(context, RedMoneyX5WebActivity.class);
                            intent.putExtra("commonurl", "http://www.springgift.example/api/v2/newSpringIndex?userid=" + MyMethodUtils.getUserId());
                            context.startActivity(intent);
                        } else if (type.equals("SpecialHouse")) {
                            String sharetittle = popupBean.getShare_title() + "";
                            String sharecontent = popupBean.getShare_content() + "";
                            String commonurl = popupBean.getConnect() + "";
                            String sharurl = popupBean.getConnect();
                            String sharepic = popupBean.getImg();
                            Intent intent = new Intent(context, StandardX5WebViewActivity.class);
                            intent.putExtra("commontittle", "特价房源");
                            intent.putExtra("sharetittle", sharetittle);
                            intent.putExtra("sharecontent", sharecontent);
                            intent.putExtra("si", sharepic);
                            // Two URLs are built from connect: su for sharing, with the user id,
                            // and commonurl for loading, which also carries webview=1.
                            intent.putExtra("su", commonurl + "&user_id=" + MyMethodUtils.getUserId());
                            intent.putExtra("commonurl", sharurl + "&user_id=" + MyMethodUtils.getUserId() + "&webview=1");
                            context.startActivity(intent);
                        } else if ("来这儿教程".equals(type)) {
                            Intent intent = new Intent(context, RedMoneyX5WebActivity.class);
                            intent.putExtra("commonurl", "https://mp.weixin.qq.com/s/omAD2AAwXxVLhSTuwwBJ5Q");
                            context.startActivity(intent);
                        } else if ("buildingDetails".equals(type)) {
                            // building_id is turned into a string and parsed back to an int. This
                            // branch also passes name "PopupDetails" to the details screen.
                            int id = Integer.valueOf(target.getBuilding_id() + "");
                            Intent intent = new Intent(MyApplication.getContext(), BuildingdetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("building_id", id);
                            bundle.putString("name", "PopupDetails");
                            intent.putExtras(bundle);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else if (type.equals("buildingDetails")) {
                            int building_id = target.getBuilding_id();
                            Intent intent = new Intent(MyApplication.getContext(), BuildingdetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("building_id", building_id);
                            intent.putExtras(bundle);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else if (type.equals("LiveList")) {
                            // Intents started from the application context carry
                            // FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is
                            // started from outside an Activity.
                            Intent intent1 = new Intent(MyApplication.getContext(), LiveListActivity.class);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getContext().startActivity(intent1);
                        } else if (type.equals("UpdatedYesterday")) {
                            Intent intent3 = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // WEBPOSITION selects which list the list-and-map screen opens: 5
                            // here, then 6, 4, 2, 1 and 3 below. CLEAR_TOP closes any screens
                            // above an existing instance of that activity in the task.
                            intent3.putExtra(MyConstants.WEBPOSITION, 5);
                            context.startActivity(intent3);
                        } else if (type.equals("RecentUpdates")) {
                            Intent intent1 = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent1.putExtra(MyConstants.WEBPOSITION, 6);
                            context.startActivity(intent1);
                        } else if (type.equals("UpdateToday")) {
                            Intent intent1 = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent1.putExtra(MyConstants.WEBPOSITION, 4);
                            context.startActivity(intent1);
                        } else if (type.equals("TakeLook")) {
                            Intent intent1 = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent1.putExtra(MyConstants.WEBPOSITION, 2);
                            context.startActivity(intent1);
                        } else if (type.equals("HighCommissionItems")) {
                            Intent intent1 = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent1.putExtra(MyConstants.WEBPOSITION, 1);
                            context.startActivity(intent1);
                        } else if (type.equals("BusinessAwarded")) {
                            Intent intent1 = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent1.putExtra(MyConstants.WEBPOSITION, 3);
                            context.startActivity(intent1);
                        } else if (type.equals("IntApprovalList")) {
                            Intent intent1 = new Intent(context, ApprovalMesActivity.class);
                            context.startActivity(intent1);
                        } else if (type.equals("MessageList")) {
                            Intent intent1 = new Intent(MyApplication.getContext(), WorkMessageActivity.class);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getContext().startActivity(intent1);
                        } else if (type.equals("ClueList")) {
                            Intent intent1 = new Intent(MyApplication.getContext(), WorkMessageActivity.class);
                            // Opens the same screen as MessageList, with phoneDirectory 3 and
                            // code_find 200 as extras.
                            intent1.putExtra("phoneDirectory", 3);
                            intent1.putExtra("code_find", 200);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getContext().startActivity(intent1);
                        } else if (type.equals("TelephoneDirectory")) {
                            Intent intent1 = new Intent(MyApplication.getContext(), TelephoneDirectoryActivity.class);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getContext().startActivity(intent1);
                        } else if (type.equals("RecommendationCourtesy")) {
                            int userId = MyMethodUtils.getUserId();
                            String commonUrl = Urls.sharPrize + userId;
                            Intent intent = new Intent(MyApplication.getContext(), MyCommonX5WebViewActivity.class);
                            intent.putExtra("commontittle", "推荐有礼");
                            intent.putExtra("commonurl", commonUrl);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getContext().startActivity(intent);
                        } else if (type.equals("h5")) {
                            String url1 = target.getUrl();
                            Intent intent = new Intent(MyApplication.getContext(), CommonX5WebActivity.class);
                            // bar is 1 when the URL contains "building" and 2 otherwise.
                            if (url1.contains("building")) {
                                intent.putExtra("bar", 1);
                            } else {
                                intent.putExtra("bar", 2);
                            }
                            intent.putExtra("from", "PopupDetails");
                            intent.putExtra("commonurl", url1);
                            intent.putExtra("commontittle", "详情");
                            intent.putExtra("sharetittle", "share_title");
                            intent.putExtra("sharecontent", "");
                            intent.putExtra("sharepic", "");
                            context.startActivity(intent);
                        } else if (type.contains("turntable")) {
                            Intent intent = new Intent(MyApplication.getContext(), MyTaskActivity.class);
                            intent.putExtra("commonurl", Urls.getTaskWeb + "?user_id=" + MyMethodUtils.getUserId() + "&device=android");
                            context.startActivity(intent);


                            Log.e("tag", "=====删除之前的===" + SharePrefUtil.getString(context, "extras", ""));
                            SharePrefUtil.saveString(context, "extras", " ");


                        } else if (target.getType().equals("brandLists")) {
                            Intent intent = new Intent(context, BrandPresecActivity.class);
                            context.startActivity(intent);
                        } else if (target.getType().equals("brandDetails")) {
                            // The brand id is passed to the detail screen as extra "id".
                            int id1 = target.getBrand_id();
                            Intent intent = new Intent(context, BrandDetilsActivity.class);
                            intent.putExtra("id", id1);
                            context.startActivity(intent);
                        }
                    } else {
                        //判断是否登录
                        Intent intent = new Intent(context, LoginNewActivity.class);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    // Any exception during navigation, such as a missing target or an unparsable
                    // building id, is only logged.
                    Log.e("TagTry", e.toString());
                }

            }
        });

        // The image loads with the application context and shows the placeholder until it arrives,
        // so the load is not tied to the dialog.
        Glide.with(MyApplication.getContext()).load(data.get(position).getImg()).placeholder(R.drawable.page_headlines7).into(iv_homeactivity);
    }

    @Override
    public void dismiss() {
        // Disposing the timer on dismiss stops ticks from moving the pager of a closed dialog;
        // show starts a new one.
        super.dismiss();
        if (subscribe != null) {
            subscribe.dispose();
        }
    }
}

/*
 * Hosts two tabbed pages of chat conversation fragments in `noVp`, plus a second pager whose
 * single page is the decor view of an embedded `WorkImActivity` run by a `LocalActivityManager`.
 * The two header text views switch between the pages. The `llClient` button opens a drop-down
 * popup menu and dims this window to half alpha. The menu's actions work on the Hyphenate
 * `EMClient` chat manager: one marks every conversation as read, another deletes conversations
 * whose last message is over a week old. After either action, the first page's two child fragments
 * are refreshed and the window's alpha is restored. The lifecycle callbacks are forwarded to the
 * embedded activity through the manager.
 */
package com.caltedor.myapplication.main;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.ContractsActivity;
import com.caltedor.myapplication.huanxinchat.DetailsMessageActivity;
import com.caltedor.myapplication.ui.me.activity.WorkImActivity;
import com.caltedor.myapplication.ui.me.adapter.ViewPageActivityAdapter;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.NoScrollViewPager;
import com.caltedor.myapplication.utils.ViewpageAdapter;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WorkMessgeActivity extends AppCompatActivity {

    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_line_customer)
    TextView tvLineCustomer;
    @BindView(R.id.tv_takelook)
    TextView tvTakelook;
    @BindView(R.id.tv_line_takelook)
    TextView tvLineTakelook;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.noVp)
    NoScrollViewPager noVp;
    @BindView(R.id.ll_finshi)
    LinearLayout llFinshi;
    @BindView(R.id.ll_client)
    LinearLayout llClient;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.vv_tttt)
    View vvTttt;
    @BindView(R.id.llxiaoxii)
    LinearLayout llxiaoxii;
    @BindView(R.id.llfangke)
    LinearLayout llfangke;
    @BindView(R.id.popowinds)
    View popowinds;
    @BindView(R.id.view)
    View view1;
    @BindView(R.id.finshi)
    LinearLayout finshi;
    private ViewpageAdapter adapter;
    private PopupWindow myMakePositionPopup;
    private DetailsMessageActivity detailsMessageActivity1;
    private ContractsActivity contractsActivity;

    /**
     * The window's layout params, captured in `setVsfinshi`. The popup handlers change only their
     * `alpha`, 0.5 to dim the screen while the menu is up and 1 to restore it.
     */
    private WindowManager.LayoutParams attributes;
    /**
     * Pages for `noVp` in tab order: index 0 is the details fragment and index 1 the contacts
     * fragment. The tab handlers select these by the same indexes.
     */
    List<Fragment> list = new ArrayList<>();
    private Bundle bundle;
    private boolean userVisibleHint = false;
    private DetailsMessageActivity otherConversationListFragmentNew;
    private ContractsActivity agentConversationListFragmentNew;
    /**
     * Runs the embedded activity shown in `viewpage`. It is built in single mode, and the
     * lifecycle overrides below forward each stage to it.
     */
    private LocalActivityManager manager;
    private List<View> viewList = new ArrayList<>();
    private View inflate;
    public static View popupAnchor;
    public static View viewById1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        setContentView(R.layout.activity_work_messge);
        ButterKnife.bind(this);
        // The manager has to be created and told `dispatchCreate` before
        // `AddActivitiesToViewPager` starts an activity through it.
        manager = new LocalActivityManager(this, true);
        manager.dispatchCreate(savedInstanceState);
        AddActivitiesToViewPager();
        try {
            userVisibleHint = true;
            // The popup must exist before `setVsfinshi`, which sets its size, content and
            // listeners.
            myMakePositionPopup = new PopupWindow();
            detailsMessageActivity1 = new DetailsMessageActivity();
            contractsActivity = new ContractsActivity();
            list.add(detailsMessageActivity1);
            list.add(contractsActivity);
            // Both fragments get the same `Bundle` instance, holding "put_int" = 1.
            bundle = new Bundle();
            bundle.putInt("put_int", 1);
            detailsMessageActivity1.setArguments(bundle);
            contractsActivity.setArguments(bundle);
            // Builds the popup menu and captures `attributes`. The `llClient` handler reads
            // `attributes`, so this call has to come before that handler can fire.
            setVsfinshi(false);
            llClient.setOnClickListener(new View.OnClickListener() {
                // The four-argument `showAsDropDown` overload exists only from API 19, hence the
                // annotation.
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onClick(View v) {

                    attributes.alpha = 0.5f;
                    getWindow().setAttributes(attributes);
                    // This replaces the animation style set in `setVsfinshi`, so every showing
                    // uses `pop_animation`.
                    myMakePositionPopup.setAnimationStyle(R.style.pop_animation);
                    myMakePositionPopup.showAsDropDown(view1, Gravity.BOTTOM,0, 20);
                }
            });

            finshi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            adapter = new ViewpageAdapter(getSupportFragmentManager(), list);
            noVp.setAdapter(adapter);
            noVp.setCurrentItem(0);
            // Shows the first page, moves the underline to this tab and shows `llClient`, so the
            // menu button is reachable only on the first page.
            tvCustomer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvTakelook.setSelected(true);
                    tvCustomer.setSelected(false);
                    tvCustomer.setTextColor(Color.parseColor("#ffffff"));
                    tvCustomer.setTextSize(16);
                    tvTakelook.setTextColor(Color.parseColor("#ffffff"));
                    tvTakelook.setTextSize(16);
                    tvLineTakelook.setVisibility(View.GONE);
                    tvLineCustomer.setVisibility(View.VISIBLE);
                    llClient.setVisibility(View.VISIBLE);
                    noVp.setCurrentItem(0);
                }
            });

            // Shows the second page, moves the underline here and hides `llClient`, so the popup
            // cannot be opened from this page.
            tvTakelook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvTakelook.setSelected(false);
                    tvCustomer.setSelected(true);
                    tvTakelook.setTextColor(Color.parseColor("#ffffff"));
                    tvTakelook.setTextSize(16);
                    tvCustomer.setTextColor(Color.parseColor("#ffffff"));
                    tvCustomer.setTextSize(16);
                    tvLineTakelook.setVisibility(View.VISIBLE);
                    tvLineCustomer.setVisibility(View.GONE);
                    noVp.setCurrentItem(1);
                    llClient.setVisibility(View.GONE);
                }
            });
            viewById1 = inflate.findViewById(R.id.vv_tttt);
            popupAnchor = inflate.findViewById(R.id.popowinds);
        }catch (Exception e){

        }
    }

    /**
     * Starts `WorkImActivity` with the extra "id" = 2 under the manager id "Home". Its window's
     * decor view becomes the only page of `viewpage`.
     */
    private void AddActivitiesToViewPager() {
        viewList = new ArrayList<>();
        Intent intent = new Intent();
        intent.setClass(WorkMessgeActivity.this, WorkImActivity.class);
        intent.putExtra("id",2);
        viewList.add(getView("Home",intent));
        ViewPageActivityAdapter adapter = new ViewPageActivityAdapter(viewList);
        viewpage.setAdapter(adapter);
    }


    /**
     * The returned view belongs to the window of the activity started under `id`, which stays
     * managed by `manager`.
     */
    private View getView(String id, Intent intent) {

        return  manager.startActivity(id, intent).getDecorView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        manager.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing `isFinishing()` lets the manager finish the embedded activity too when this one
        // is finishing.
        manager.dispatchPause(isFinishing());
    }

    @Override
    protected void onDestroy() {
        // Destroys the embedded activity before this activity's own teardown.
        manager.dispatchDestroy(isFinishing());
        super.onDestroy();
    }

    /**
     * The popup is created once from `onCreate`. The inflated view and its three menu entries are
     * captured by the listeners below. The argument is not read.
     */
    private void setVsfinshi(boolean vsfinshi) {
        final View inflate = LayoutInflater.from(this).inflate(R.layout.layout_popoview, null, false);
        LinearLayout ll_allset = inflate.findViewById(R.id.ll_allset);
        LinearLayout ll_delete_all = inflate.findViewById(R.id.ll_delete_all);
        LinearLayout ll_finshi = inflate.findViewById(R.id.finshi_popuwind);
        myMakePositionPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // The height of 800 px set a few lines further down replaces this `WRAP_CONTENT` value.
        myMakePositionPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        myMakePositionPopup.setContentView(inflate);
        // A background drawable on the popup is what lets an outside touch dismiss it, here
        // without a visible backdrop.
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        myMakePositionPopup.setBackgroundDrawable(dw);
        // This resets alpha to 1 so the screen starts undimmed, and keeps the params for the
        // handlers to change later.
        attributes = getWindow().getAttributes();
        attributes.alpha = 1f;
        getWindow().setAttributes(attributes);
        myMakePositionPopup.setAnimationStyle(R.style.Theme_Design_BottomSheetDialog);
        myMakePositionPopup.setHeight(800);
        // A focusable popup takes key events and outside touches, which is how the back key can
        // close it.
        myMakePositionPopup.setFocusable(true);
        // The back key and a press outside the menu close it without the handlers below, so the
        // window's alpha is put back on every dismiss.
        myMakePositionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });
        // A release above the top of the first menu row dismisses the popup and consumes the
        // event, for example a release at y=50 when `ll_allset` starts at 120. A release at y=200
        // returns false, so the row's own click handling runs.
        myMakePositionPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This is read on each touch because a row's top is only known after the popup is
                // laid out.
                int height = inflate.findViewById(R.id.ll_allset).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        attributes.alpha = 1f;
                        getWindow().setAttributes(attributes);
                        myMakePositionPopup.dismiss();
                        return true;
                    }
                }
                return false;
            }
        });

        // Marks all conversations read and closes the menu. It then calls `receivedDetailsMes` on
        // the `blankFragment` and `bookConversationFragment` fields of the first page, which are
        // used without a null check.
        ll_allset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.e("测试是否点了这里没点");
                EMClient.getInstance().chatManager().markAllConversationsAsRead();
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
                myMakePositionPopup.dismiss();
                detailsMessageActivity1.blankFragment.receivedDetailsMes();
                detailsMessageActivity1.bookConversationFragment.receivedDetailsMes();
            }
        });

        ll_delete_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both times are compared in whole seconds, so the message time in milliseconds is
                // divided by 1000 as well.
                long nowTime = new Date().getTime()/1000;
                MyLog.e("测试欢喜是2222|||"+nowTime);

                // delete conversations whose last message is older than a week
                for (EMConversation conversation : EMClient.getInstance()
                        .chatManager().getAllConversations().values()) {
                    // A conversation without messages has no last message to age, and is kept.
                    if (conversation.getLastMessage() == null) {
                        continue;
                    }
                    long messgeTime = (int) (conversation.getLastMessage().getMsgTime()/1000);
                    // 7*24*60*60 = 604800 seconds. A last message 8 days old gives 691200 and is
                    // deleted, while one exactly 7 days old is kept because the test is strict.
                    if(nowTime - messgeTime > 7*24*60*60){
                        EMClient.getInstance()
                                .chatManager().deleteConversation(conversation.conversationId(), false);
                        MyLog.e("会话id测试后"+conversation.conversationId()+"||||||");
                    }

                }
                // The two child fragments are told after the loop, once every deletion has been
                // made.
                detailsMessageActivity1.blankFragment.receivedDetailsMes();
                detailsMessageActivity1.bookConversationFragment.receivedDetailsMes();
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
                myMakePositionPopup.dismiss();
            }
        });

        // The close entry changes no conversations; it only restores alpha and dismisses.
        ll_finshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
                myMakePositionPopup.dismiss();
            }
        });



    }
}

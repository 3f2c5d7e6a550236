/*
 * Hosts a chat screen with two tabs over a pager that cannot be swiped, holding a
 * DetailsMessageActivity fragment and a ContractsActivity fragment, plus a popup menu of bulk chat
 * actions. onCreate gives both fragments one shared argument bundle and calls setVsfinshi to build
 * the popup before any tap can show it. It also wires the tab labels to switch pages and to show
 * or hide the menu trigger. The popup and the saved window attributes are shared by setVsfinshi's
 * handlers and the trigger: showing the popup dims the window to half opacity, and its dismiss
 * listener restores full opacity. The menu actions mark all chats read or delete old ones, then
 * tell two child fragments of the first page to reload.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.ContractsActivity;
import com.caltedor.myapplication.huanxinchat.DetailsMessageActivity;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.NoScrollViewPager;
import com.caltedor.myapplication.utils.ViewpageAdapter;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class WorkImActivity extends AppCompatActivity {
    @BindView(R.id.tv_takelook)
    TextView tvTakelook;
    @BindView(R.id.tv_line_takelook)
    TextView tvLineTakelook;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_line_customer)
    TextView tvLineCustomer;
    @BindView(R.id.ll_finshi)
    LinearLayout llFinshi;
    @BindView(R.id.ll_client)
    LinearLayout llClient;
    @BindView(R.id.noVp)
    NoScrollViewPager noVp;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    public static View viewById1;
    public static View popupAnchor;


    List<Fragment> list = new ArrayList<>();
    private ViewpageAdapter adapter;
    private Bundle bundle;
    private DetailsMessageActivity detailsMessageActivity1;
    private ContractsActivity contractsActivity;
    private View inflate;

    private boolean userVisibleHint = false;
    private PopupWindow myMakePositionPopup;
    /**
     * The window LayoutParams captured in setVsfinshi. Its alpha switches between 0.5 and 1.0 and
     * is re-applied to dim and restore the screen behind the popup. It stays null until
     * setVsfinshi runs.
     */
    private WindowManager.LayoutParams attributes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(WorkImActivity.this);
        setContentView(R.layout.activity_work_im);
        ButterKnife.bind(this);
        // Any exception in this block is caught and ignored, so the setup steps after a failing
        // one are skipped without any message.
        try {

            userVisibleHint = true;
            myMakePositionPopup = new PopupWindow();

            detailsMessageActivity1 = new DetailsMessageActivity();
            contractsActivity = new ContractsActivity();
            list.add(detailsMessageActivity1);
            list.add(contractsActivity);
            // One Bundle instance is given to both fragments, so each sees put_int = 1.
            bundle = new Bundle();
            bundle.putInt("put_int", 1);
            detailsMessageActivity1.setArguments(bundle);
            contractsActivity.setArguments(bundle);

            // This must run before the trigger listener can fire, because it sets the popup
            // content and captures the attributes that the listener dims.
            setVsfinshi(false);
            llClient.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onClick(View v) {

                    // Dims the activity window while the popup is open. The popup's dismiss
                    // listener sets the alpha back to 1.0.
                    attributes.alpha = 0.5f;
                    getWindow().setAttributes(attributes);
                    myMakePositionPopup.setAnimationStyle(R.style.pop_animation);
                    // The popup is anchored to a view held statically by MainActivityThree, offset
                    // 80 px to the right and 0 down. The last argument is passed as the gravity.
                    myMakePositionPopup.showAsDropDown(MainActivityThree.vv_page, 80, 0, 20);

                }
            });

            adapter = new ViewpageAdapter(getSupportFragmentManager(), list);
            noVp.setAdapter(adapter);
            noVp.setCurrentItem(0);
            // Customer label: shows page 0, moves the underline to the customer side and reveals
            // the menu trigger. Note that the selected state is set on tvTakelook, not tvCustomer.
            tvCustomer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            // The other label shows page 1 and hides the menu trigger, so the popup can only be
            // opened while page 0 is showing.
            tvTakelook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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


        } catch (Exception e) {
        }
    }


    /**
     * Builds the popup's content from layout_popoview and wires its three actions. isCreated is
     * not read. It also captures the window attributes and sets alpha to 1.0, so the screen starts
     * undimmed.
     */
    private void setVsfinshi(boolean isCreated) {
        final View popView = LayoutInflater.from(this).inflate(R.layout.layout_popoview, null, false);
        final LinearLayout ll_allset = popView.findViewById(R.id.ll_allset);
        LinearLayout ll_delete_all = popView.findViewById(R.id.ll_delete_all);
        LinearLayout finshi_popuwind = popView.findViewById(R.id.finshi_popuwind);
        myMakePositionPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        myMakePositionPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //给popview设置view
        myMakePositionPopup.setContentView(popView);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        //设置透明背景
        myMakePositionPopup.setBackgroundDrawable(dw);
        attributes = getWindow().getAttributes();
        attributes.alpha = 1.0f;
        getWindow().setAttributes(attributes);
        // This style is replaced with pop_animation each time the trigger shows the popup.
        myMakePositionPopup.setAnimationStyle(R.style.Theme_Design_BottomSheetDialog);
        // The fixed 800 px height overrides the WRAP_CONTENT height set a few lines above.
        myMakePositionPopup.setHeight(800);
        // A focusable popup receives touches and the back key, and the framework dismisses it on
        // back.
        myMakePositionPopup.setFocusable(true);
        myMakePositionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attributes.alpha = 1.0f;
                getWindow().setAttributes(attributes);
            }
        });

        myMakePositionPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //菜单布局的顶点
                int top = popView.findViewById(R.id.ll_allset).getTop();
                //获取点击位置
                int y = (int) event.getY();
                //如果点击位置在按钮以上    弹出菜单消失否则        响应事件
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // Coordinates are relative to the popup. With top at 300, releasing at y = 100
                    // closes the menu and consumes the event. Any other touch returns false, so
                    // the popup's own views handle it.
                    if (y < top) {

                        attributes.alpha = 1.0f;
                        getWindow().setAttributes(attributes);
                        myMakePositionPopup.dismiss();
                        return true;
                    }
                }


                return false;
            }
        });
        ll_allset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.e("测试是否点了这里没点");
                // Marks every conversation read in the chat SDK, then closes the popup and tells
                // both child fragments of the first page to reload.
                EMClient.getInstance().chatManager().markAllConversationsAsRead();

                attributes.alpha = 1.0f;
                getWindow().setAttributes(attributes);
                myMakePositionPopup.dismiss();
                detailsMessageActivity1.blankFragment.receivedDetailsMes();
                detailsMessageActivity1.bookConversationFragment.receivedDetailsMes();
            }
        });
        ll_delete_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long time = new Date().getTime();
                // Current time in whole seconds, compared with each conversation's last message
                // time below.
                long nowSeconds = time / 1000;
                MyLog.e("测试欢喜是2222|||" + nowSeconds);

                Map<String, EMConversation> allConversations = EMClient.getInstance().chatManager().getAllConversations();
                Collection<EMConversation> values = allConversations.values();
                for (EMConversation conversation : values) {
                    // A conversation without messages has no last message to age, and is kept.
                    if (conversation.getLastMessage() == null) {
                        continue;
                    }
                    long msgTime = conversation.getLastMessage().getMsgTime();
                    int msgSeconds = (int) (msgTime / 1000);
                    // Message times are in milliseconds and are cut down to seconds first. A last
                    // message 8 days old gives a gap of 691200, which is above the limit, so that
                    // conversation is removed.
                    long gapSeconds = nowSeconds - msgSeconds;
                    // 删除超过一周（604800 秒）未更新的会话
                    if (gapSeconds > 604800) {

                        // Deletes by conversation id, passing false for the SDK's delete-messages
                        // flag.
                        EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), false);

                        MyLog.e("会话id测试后" + conversation.conversationId() + "||||||");

                    }
                }
                // The reload happens after the loop, so the lists refresh once with every removed
                // conversation gone.
                detailsMessageActivity1.blankFragment.receivedDetailsMes();
                detailsMessageActivity1.bookConversationFragment.receivedDetailsMes();
                attributes.alpha = 1.0f;
                getWindow().setAttributes(attributes);
                myMakePositionPopup.dismiss();
            }
        });
        finshi_popuwind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button only restores opacity and dismisses the popup, with no chat
                // action.
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
                myMakePositionPopup.dismiss();
            }
        });
    }
}

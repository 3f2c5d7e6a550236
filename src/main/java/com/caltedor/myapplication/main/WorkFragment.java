/*
 * Builds a screen with two tab pages of message fragments, one page showing an embedded activity,
 * and a drop-down menu that acts on chat conversations. onCreateView inflates and binds the
 * layout, starts WorkImActivity inside a LocalActivityManager and shows its window in viewpage,
 * then fills noVp with the two fragments and wires the tab labels to switch between them.
 * setVsfinshi builds the menu popup, whose actions mark all conversations read or delete those
 * idle over seven days, then refresh lists in the first fragment. The shared attributes field dims
 * the host window while the menu shows and is reset on every close path, and the lifecycle
 * callbacks forward to the activity manager.
 */
package com.caltedor.myapplication.main;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseFragment;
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
import java.util.Map;

public class WorkFragment extends BaseFragment {
    private ViewpageAdapter adapter;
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
    private View inflate;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.noVp)
    NoScrollViewPager noVp;
    /**
     * Pages for noVp in index order: 0 is the DetailsMessageActivity fragment, 1 the
     * ContractsActivity fragment; the tab handlers rely on this order.
     */
    List<Fragment> list = new ArrayList<Fragment>();
    @BindView(R.id.ll_finshi)
    LinearLayout llFinshi;
    @BindView(R.id.ll_client)
    LinearLayout llClient;
    /**
     * Static so other classes can reach views of the current layout; set in onCreateView and
     * cleared in onDestroyView only by the instance whose view they still belong to.
     */
    public static View viewById1;
    public static View popupAnchor;
    private boolean userVisibleHint = false;
    private PopupWindow myMakePositionPopup;
    /**
     * Window layout params of the host activity, captured in setVsfinshi; every handler that
     * changes the dim level writes this same object back, so the llClient click needs setVsfinshi
     * to have run first.
     */
    private WindowManager.LayoutParams attributes;
    private DetailsMessageActivity detailsMessageActivity1;
    private DetailsMessageActivity otherConversationListFragmentNew;
    private ContractsActivity contractsActivity;
    private ContractsActivity agentConversationListFragmentNew;
    /**
     * One Bundle instance is shared as the arguments of both fragments.
     */
    private Bundle bundle;
    /**
     * Hosts the embedded activity; it must receive dispatchCreate before any startActivity, and it
     * then follows this fragment's resume, pause and destroy.
     */
    private LocalActivityManager manager;
    private List<View> viewList = new ArrayList<>();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StatusBarUtil.transparencyBar(getActivity());
        inflate = inflater.inflate(R.layout.fragment_work, container, false);
        ButterKnife.bind(this, inflate);
        manager = new LocalActivityManager(getActivity(), true);
        manager.dispatchCreate(savedInstanceState);
        // Needs manager created and dispatched just above, since the page is started through it.
        AddActivitiesToViewPager();
        // Any exception thrown in this block is swallowed, leaving the rest of the setup undone
        // while the inflated view is still returned.
        try {
            userVisibleHint = true;
            myMakePositionPopup = new PopupWindow();
            detailsMessageActivity1 = new DetailsMessageActivity();
            contractsActivity = new ContractsActivity();
            list.add(detailsMessageActivity1);
            list.add(contractsActivity);
            bundle = new Bundle();
            bundle.putInt("put_int", 1);
            detailsMessageActivity1.setArguments(bundle);
            contractsActivity.setArguments(bundle);
            // Runs before the llClient listener is set, so attributes and the popup content exist
            // by the time that listener can fire.
            setVsfinshi(false);
            llClient.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onClick(View v) {
                    // Dims the host window to half opacity; the dismiss listener and each menu
                    // action put it back to 1.
                    attributes.alpha = 0.5f;
                    getActivity().getWindow().setAttributes(attributes);
                    myMakePositionPopup.setAnimationStyle(R.style.pop_animation);
                    // Anchors on the view held in WorkMessgeActivity.popupAnchor, with offsets 80
                    // and 0.
                    myMakePositionPopup.showAsDropDown(WorkMessgeActivity.popupAnchor,  80, 0, 20);
                }
            });
            // Uses the activity's fragment manager rather than a child manager, so the two pages
            // are added to the host activity.
            adapter = new ViewpageAdapter(getActivity().getSupportFragmentManager(), list);
            noVp.setAdapter(adapter);
            noVp.setCurrentItem(0);
            // First tab: shows page 0 and the menu trigger llClient.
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
            // Second tab: shows page 1 and hides llClient, so the menu cannot be opened from this
            // page.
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
            // A finshi argument of 1 hides the close button; any other value, including a missing
            // key that reads as 0, shows it and finishes the host activity on tap. Without
            // arguments the layout's own visibility stands.
            Bundle arguments = getArguments();
            if (arguments != null) {
                int finshi = arguments.getInt("finshi");
                if (finshi == 1) {
                    llFinshi.setVisibility(View.GONE);
                } else {
                    llFinshi.setVisibility(View.VISIBLE);
                    llFinshi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getActivity().finish();
                        }
                    });
                }
            }
        } catch (Exception e) {

        }
        return inflate;
    }

    /**
     * Wraps WorkImActivity, started with extra id 2, as the single page of viewpage; the page is
     * that activity's decor view, so its lifecycle is driven by manager, not by the pager.
     */
    private void AddActivitiesToViewPager() {
        viewList = new ArrayList<>();

        Intent intent1 = new Intent();
        intent1.setClass(getActivity(), WorkImActivity.class);
        intent1.putExtra("id", 2);
        viewList.add(getView("Home", intent1));

        ViewPageActivityAdapter pageAdapter = new ViewPageActivityAdapter(viewList);
        viewpage.setAdapter(pageAdapter);
    }

    /**
     * Starts the activity under the given id in manager and returns the root view of its window.
     */
    private View getView(String id, Intent intent) {
        return manager.startActivity(id, intent).getDecorView();
    }
    /**
     * Builds the menu content and its handlers; every close path restores attributes.alpha to 1 as
     * it dismisses.
     */
    private void setVsfinshi(boolean isFinshi) {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popoview, null, false);
        LinearLayout allSet = popView.findViewById(R.id.ll_allset);
        LinearLayout deleteAll = popView.findViewById(R.id.ll_delete_all);
        LinearLayout finshiPopuwind = popView.findViewById(R.id.finshi_popuwind);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the height is then replaced by a fixed 800
        // pixels below.
        myMakePositionPopup.setWidth(-1);
        myMakePositionPopup.setHeight(-2);
        myMakePositionPopup.setContentView(popView);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        myMakePositionPopup.setBackgroundDrawable(dw);// 必须设置  PopupWindow 背景 否则 不能响应外部点击触发 OnDismissListener

        // Captures the host window's params into the shared field and starts undimmed.
        attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = 1f;
        getActivity().getWindow().setAttributes(attributes);
        //动画效果
        myMakePositionPopup.setAnimationStyle(R.style.Theme_Design_BottomSheetDialog);
        myMakePositionPopup.setHeight(800);
        myMakePositionPopup.setFocusable(true);//决定了点击外部,绘图是否消失
        // The back key and a press outside the menu close it without the handlers below, so the
        // window's alpha is put back on every dismiss.
        myMakePositionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
            }
        });

        // 松手位置在弹窗内容上方时关闭弹窗并恢复窗口透明度
        myMakePositionPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The boundary is the top of ll_allset in the popup's coordinates: with getTop
                // 120, a release at y 50 closes the menu and is consumed, while y 200 falls
                // through to the item listeners.
                final int bottom = popView.findViewById(R.id.ll_allset).getTop();
                final int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < bottom) {
                        attributes.alpha = 1f;
                        getActivity().getWindow().setAttributes(attributes);
                        myMakePositionPopup.dismiss();
                        return true;
                    }
                }
                return false;
            }
        });
        allSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.e("测试是否点了这里没点");
                //全部已读
                EMClient.getInstance().chatManager().markAllConversationsAsRead();
                // After marking read, the window is undimmed, the menu closed and both lists in
                // the first page reloaded.
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                myMakePositionPopup.dismiss();
                detailsMessageActivity1.blankFragment.receivedDetailsMes();
                detailsMessageActivity1.bookConversationFragment.receivedDetailsMes();
            }
        });
        deleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清楚七天前会话
                long viewTimes = (new Date().getTime()) / 1000;
                MyLog.e("测试欢喜是2222|||"+viewTimes);
                Map<String, EMConversation> stringEMConversationMap = EMClient.getInstance().chatManager().getAllConversations();
                for (EMConversation conversation : stringEMConversationMap.values()) {
                    // Conversations without a last message have no age and are kept.
                    if (conversation.getLastMessage() == null) {
                        continue;
                    }
                    //是否清楚七天后的会话
                    long times = (int) (conversation.getLastMessage().getMsgTime()/1000);
                    // 604800 is 7 × 24 × 3600 seconds; e.g. now 1,000,000 and last message at
                    // 390,000 gives 610,000, so the conversation is deleted, while a gap of
                    // exactly 604,800 keeps it.
                    if (viewTimes-times>604800) {
                        EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(),false);
                        MyLog.e("会话id测试后"+conversation.conversationId()+"||||||");
                    }
                }
                // Refreshes run after the loop so the lists reload once with all deletions
                // applied.
                detailsMessageActivity1.blankFragment.receivedDetailsMes();
                detailsMessageActivity1.bookConversationFragment.receivedDetailsMes();
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                myMakePositionPopup.dismiss();

            }

        });
        finshiPopuwind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                myMakePositionPopup.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the embedded activity along with this fragment.
        manager.dispatchResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes on whether the host activity is finishing, so the embedded activity is paused on
        // the same terms.
        manager.dispatchPause(getActivity().isFinishing());
    }

    @Override
    public void onDestroyView() {
        // Destroys the embedded activity as finishing before this view goes away.
        manager.dispatchDestroy(true);
        // The statics are cleared only if they still hold this view's anchor, so a newer
        // WorkFragment that has already set them keeps its values.
        if (popupAnchor == inflate.findViewById(R.id.popowinds)) {
            popupAnchor = null;
            viewById1 = null;
        }
        super.onDestroyView();
    }
}

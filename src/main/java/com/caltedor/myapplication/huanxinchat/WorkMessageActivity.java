/*
 * Shows one of three fragments at a time in the container frame, switched by three TextView tabs.
 * onCreate sets up the status bar, inflates the layout, binds views, stores the user id, then
 * calls initContainer, which shows the otherConversationListFragmentNew instance with the dynamic
 * tab selected. Intent extras can hide the find tab or open the find tab at start. Each tab click
 * replaces the container's content and leaves only the clicked tab selected.
 */
package com.caltedor.myapplication.huanxinchat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.huanxinchat.adapter.TabPageAdapter;
import com.caltedor.myapplication.huanxinchat.fragment.AllConversationListFragmentNew;
import com.caltedor.myapplication.huanxinchat.fragment.CustomerConversationListFragmentNew;
import com.caltedor.myapplication.huanxinchat.fragment.DevelopersConversationListFragmentNew;
import com.caltedor.myapplication.ui.home.activity.FindFragment;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.utils.EaseSharePrefUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkMessageActivity extends BaseActivity {

    private AllConversationListFragmentNew myConversationListFragment;

    private DetailsMessageActivity otherConversationListFragmentNew;
    private AllConversationListFragmentNew allConversationListFragmentNew;
    private ContractsActivity agentConversationListFragmentNew;
    private DevelopersConversationListFragmentNew developersConversationListFragmentNew;
    private CustomerConversationListFragmentNew customerConversationListFragmentNew;
    private FragmentTransaction transaction;

    private FindFragment fragmentFind;

    private FindTabFragment findTabFragment;


    private int userId;
    private FragmentManager supportFragmentManager;
    private String[] strs = {"全部", "其他", "经纪人", "开发商", "客户"};
    private List<Fragment> fragments = new ArrayList<>();
    private List<EMConversation> other = new ArrayList<>();
    private List<EMConversation> agent = new ArrayList<>();
    private List<EMConversation> develop = new ArrayList<>();
    private List<EMConversation> customer = new ArrayList<>();
    private List<EMConversation> all = new ArrayList<>();
    private TabPageAdapter tabPageAdapter;

    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.ll_person)
    TextView llPerson;
    @BindView(R.id.dynamic)
    TextView dynamic;
    @BindView(R.id.find)
    TextView find;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);


        setContentView(R.layout.activity_work);
        // Binding must come before initContainer, which calls setSelected and setVisibility on
        // dynamic and find; without it those fields are still null.
        ButterKnife.bind(this);

        userId = MyMethodUtils.getUserId();
        // The id is stored as its decimal text under "EsuserId", so a userId of 42 is saved as
        // "42".
        EaseSharePrefUtil.saveString(this, "EsuserId", userId + "");

        initContainer();

    }


    /**
     * Builds the three tab fragments once, so later tab switches reuse the same instances. It
     * shows the default tab first and then applies the intent extras, which may override that
     * default.
     */
    private void initContainer() {

        otherConversationListFragmentNew = new DetailsMessageActivity();
        agentConversationListFragmentNew = new ContractsActivity();
        fragmentFind = new FindFragment();
        findTabFragment = new FindTabFragment();

        supportFragmentManager = getSupportFragmentManager();
        dynamic.setSelected(true);
        // commit only schedules the replace, so it has not run yet when the intent checks below
        // execute.
        supportFragmentManager.beginTransaction().replace(R.id.container, otherConversationListFragmentNew).commit();
        Intent intent = getIntent();
        if (intent != null) {
            // An absent extra reads as 0, so the find tab stays visible only when the caller
            // passes exactly 200.
            int code_find = intent.getIntExtra("code_find", 0);
            MyLog.e("测试code_find" + code_find);
            String phoneDirectory = intent.getStringExtra("phoneDirectory");
            if (code_find != 200) {
                find.setVisibility(View.GONE);
            }

            // "3" opens the find tab directly
            if (phoneDirectory != null && phoneDirectory.equals("3")) {
                // findTabFragment has not been added yet, so isVisible is false here and the
                // replace always runs. Being scheduled after the default commit, it wins and the
                // find fragment is what shows.
                if (!findTabFragment.isVisible()) {
                    supportFragmentManager.beginTransaction().replace(R.id.container, findTabFragment).commit();
                }
                // This moves the selected state from dynamic, set above, to find, so the tab
                // highlight matches the fragment that will be shown.
                if (!find.isSelected()) {
                    llPerson.setSelected(false);
                    find.setSelected(true);
                    dynamic.setSelected(false);
                }
            }
        }
    }

    /**
     * Each branch follows the same pattern. The fragment is replaced only if it is not already
     * showing, so tapping the active tab adds no transaction. Then the tapped tab is selected and
     * the other two are cleared.
     */
    @OnClick({R.id.ll_person, R.id.dynamic, R.id.find})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_person:
                // isVisible is true only while the fragment is added, shown and attached to a
                // window. The first tap after the activity starts always replaces.
                if (!agentConversationListFragmentNew.isVisible()) {

                    supportFragmentManager.beginTransaction().replace(R.id.container, agentConversationListFragmentNew).commit();
                }
                if (!llPerson.isSelected()) {
                    llPerson.setSelected(true);
                    find.setSelected(false);
                    dynamic.setSelected(false);
                }
                break;
            case R.id.dynamic:
                if (!otherConversationListFragmentNew.isVisible()) {
                    supportFragmentManager.beginTransaction().replace(R.id.container, otherConversationListFragmentNew).commit();
                }
                if (!dynamic.isSelected()) {
                    dynamic.setSelected(true);
                    find.setSelected(false);
                    llPerson.setSelected(false);
                }
                break;
            case R.id.find:
                // On a launch with phoneDirectory "3", this fragment is already showing, so a tap
                // here changes nothing.
                if (!findTabFragment.isVisible()) {
                    supportFragmentManager.beginTransaction().replace(R.id.container, findTabFragment).commit();
                }
                if (!find.isSelected()) {
                    find.setSelected(true);
                    llPerson.setSelected(false);
                    dynamic.setSelected(false);
                }
                break;
        }
    }
}

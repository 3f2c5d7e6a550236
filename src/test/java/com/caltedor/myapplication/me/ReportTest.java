/*
 * Checks the developer company's report lists on ReportFormActivity for user 1002. tab finds a
 * hosted fragment by class and returns its view, and open clicks a row and returns the URL handed
 * to NotittleWebActivityHome. The promotion tab is exercised through paging and refresh, and the
 * business tab after switching with tv_jiangli. The second test holds BackendStandIn's answers
 * until the activity has been destroyed.
 */
package com.caltedor.myapplication.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.activity.MeActivity;
import com.caltedor.myapplication.ui.me.reportform.ReportFormActivity;
import com.caltedor.myapplication.ui.me.reportform.fragment.BusinessFragment;
import com.caltedor.myapplication.ui.me.reportform.fragment.ExtensionFragment;
import com.caltedor.myapplication.utils.web.NotittleWebActivityHome;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** RP-01 promotion reports and RP-02 business reports of the developer company, each opening its web page. */
public class ReportTest extends AppTestBase {

    static View tab(ReportFormActivity r, Class<? extends Fragment> page) {
        // isInstance also accepts subclasses, and the first match in the fragment manager's order
        // wins; with no match the result is null.
        for (Fragment f : r.getSupportFragmentManager().getFragments()) if (page.isInstance(f)) return f.getView();
        return null;
    }

    static String open(ReportFormActivity r, View tab, int row) {
        RecyclerView rv = tab.findViewById(R.id.rl_list);
        // Me.row lays the row out first so the click lands on a bound holder at that adapter
        // position.
        click(Me.row(rv, row).findViewById(R.id.ll_item));
        Intent web = next(r);
        assertEquals(NotittleWebActivityHome.class.getName(), web.getComponent().getClassName());
        return web.getStringExtra("commonurl");
    }

    @Test
    public void promotionThenBusinessReports() {
        loginAs(1002);
        MeActivity me = start(MeActivity.class, new Intent());
        click(me.findViewById(R.id.tv_repore_from));
        ReportFormActivity r = start(ReportFormActivity.class, next(me));

        View promotion = tab(r, ExtensionFragment.class);
        assertEquals("推广周报", ((TextView) Me.row(promotion.findViewById(R.id.rl_list), 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("推广月报", ((TextView) Me.row(promotion.findViewById(R.id.rl_list), 1).findViewById(R.id.tv_title)).getText().toString());
        // The URL for report 1 must end with the user id, user type 2 and the device; only the
        // ending is compared.
        assertTrue(open(r, promotion, 0).endsWith("/webapi/report/1?user_id=1002&user_type=2&device=android"));
        ((SmartRefreshLayout) promotion.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        // Load-more must ask for page 2 of the type 1 reports; any recorded request matching both
        // passes.
        assertTrue(BackendStandIn.received("/api/v5/user/dateReport").stream().anyMatch(q -> "2".equals(q.param("page")) && "1".equals(q.param("type"))));
        assertEquals(View.VISIBLE, promotion.findViewById(R.id.rl_gone).getVisibility()); // no more reports
        // The count before the pull lets the next asserts show that a new request went out and
        // that it restarted at page 1.
        int asked = BackendStandIn.received("/api/v5/user/dateReport").size();
        ((SmartRefreshLayout) promotion.findViewById(R.id.refreshLayout)).autoRefresh(); // a pull
        settle();
        List<BackendStandIn.Recorded> again = BackendStandIn.received("/api/v5/user/dateReport");
        assertEquals("1", again.get(again.size() - 1).param("page"));
        assertTrue(again.size() > asked);

        click(r.findViewById(R.id.tv_jiangli));
        View business = tab(r, BusinessFragment.class);
        // The business tab holds a single report, the one whose URL ends with report/3.
        assertEquals(1, ((RecyclerView) business.findViewById(R.id.rl_list)).getAdapter().getItemCount());
        assertEquals("招商周报", ((TextView) Me.row(business.findViewById(R.id.rl_list), 0).findViewById(R.id.tv_title)).getText().toString());
        assertTrue(open(r, business, 0).endsWith("/webapi/report/3?user_id=1002&user_type=2&device=android"));
    }

    @Test
    public void loadMoreAnsweredAfterLeavingIsBorne() {
        loginAs(1002);
        // setup takes the activity through create, start and resume; settle runs before answers
        // are held so the first pages of both tabs are already answered.
        ActivityController<ReportFormActivity> c = Robolectric.buildActivity(ReportFormActivity.class, new Intent()).setup();
        settle();
        BackendStandIn.hold();
        try {
            for (Class<? extends Fragment> page : java.util.Arrays.asList(ExtensionFragment.class, BusinessFragment.class))
                ((SmartRefreshLayout) tab(c.get(), page).findViewById(R.id.refreshLayout)).autoLoadMore();
            // Idling the main looper for 100 ms lets both page-2 requests be sent while their
            // answers stay held.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            c.pause().stop().destroy(); // the user leaves before the second pages come
        } finally {
            // release sits in finally so the held answers are let go even when a step above
            // throws.
            BackendStandIn.release();
        }
        settle();
        // Exactly two page-2 requests, one per tab, must have been made, and the test passes only
        // if the answers arriving after destroy throw nothing.
        assertEquals(2, BackendStandIn.received("/api/v5/user/dateReport").stream().filter(q -> "2".equals(q.param("page"))).count());
    }
}

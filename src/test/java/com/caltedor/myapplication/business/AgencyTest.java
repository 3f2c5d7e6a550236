/*
 * Exercises the agency screen's three tabbed lists, the developer's four-tab business screen and
 * the broker's three-tab business screen against rows held in BackendStandIn, signed in as user
 * 1001 or 1004. Many tests hold backend replies while they tap filter bars, pull lists, scroll or
 * leave a screen, then release and settle, so the screens must bear replies that come late, twice
 * or after they are gone. The helpers reach a tab's page through the ViewPager's
 * FragmentPagerAdapter. tab returns the page's text, more triggers a load-more and reports the
 * page and label of the last list request, filterBy works a filter popup, and leaveBeforeReplies
 * opens and closes screens while replies are held. Some tests copy seed rows onto earlier days so
 * that lists grow long enough to scroll.
 */
package com.caltedor.myapplication.business;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.bean.DialogFreeChatNew;
import com.caltedor.myapplication.ui.me.activity.MeActivity;
import com.caltedor.myapplication.ui.me.agency.AgencyActivity;
import com.caltedor.myapplication.ui.me.business.BusinessActivity;
import com.caltedor.myapplication.ui.me.business.activtity.CustomerDetailsActivity;
import com.caltedor.myapplication.ui.me.business.activtity.MoreActivity;
import com.caltedor.myapplication.ui.me.scancode.activity.PersonalBusinessActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowDialog;

/** BZ-01..03: the agency screen's three lists, behind the paid check of the Me page; the developer's and the broker's business lists. */
public class AgencyTest extends BizBase {

    @Test
    public void unpaidMePageShowsManagerDialogPaidOpensAgency() {
        loginAs(1001);
        MeActivity me = start(MeActivity.class, new Intent());
        // User 1001 starts unpaid, so the agency entry must show the manager dialog instead of
        // starting a screen.
        click(me.findViewById(R.id.tv_agency));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof DialogFreeChatNew && d.isShowing());
        // The dialog names the first row of the backend's managers table.
        assertEquals(BackendStandIn.table("managers").get(0).getAsJsonObject().get("name").getAsString(),
                ((TextView) d.findViewById(R.id.tv_name)).getText().toString());
        // next returns null when no activity was started, which proves that the unpaid tap opened
        // nothing.
        assertNull(next(me));

        // Only the backend's record changes, so the same MeActivity instance must open
        // AgencyActivity on its next tap.
        BackendStandIn.setPaid(1001, true);
        click(me.findViewById(R.id.tv_agency));
        assertEquals(AgencyActivity.class.getName(), next(me).getComponent().getClassName());
    }

    @Test
    public void tabsListFollowUpsAppointmentsAndTakeLooks() {
        loginAs(1001);
        AgencyActivity a = start(AgencyActivity.class, new Intent(app(), AgencyActivity.class));
        String s = text(a);
        // In view order, the text starts with the back label, the three tab labels, 更多, and then
        // the first tab's header and row.
        assertTrue(s, s.startsWith("返回\n待跟进\n预约\n待带看\n更多\n待跟进\n星辰科技\n查看详情\n国贸中心"));
        // Equal first and last positions mean the name appears at most once. The page text is the
        // failure message.
        assertEquals(tab(a, 0), tab(a, 0).indexOf("星辰科技"), tab(a, 0).lastIndexOf("星辰科技")); // one row, though onCreateView and onResume both ask for the list
        click(a.findViewById(R.id.rl3));
        assertNotNull(shown(a.findViewById(R.id.viewpage), "刘女士"));
        click(a.findViewById(R.id.rl2));
        assertNotNull(shown(a.findViewById(R.id.viewpage), "陈先生"));
        // clickRow climbs from the shown 陈先生 text to the nearest ancestor that holds an item view
        // and taps it. The started intent then runs as CustomerDetailsActivity.
        clickRow(a, "陈先生", R.id.item);
        CustomerDetailsActivity appt = start(CustomerDetailsActivity.class, next(a));
        // The appointment's details page shows the phone number in tv_name.
        assertEquals("13700000031", ((TextView) appt.findViewById(R.id.tv_name)).getText().toString());
        Set<String> labels = new HashSet<>();
        // Every list request made so far is gathered by label, and together the tabs must have
        // used exactly these three labels.
        BackendStandIn.received("/api/v5/user/business/list").forEach(r -> labels.add(r.params.get("label")));
        assertEquals(new HashSet<>(Arrays.asList("waitingFollow", "appointment", "take_look")), labels);

        clickRow(a, "星辰科技", R.id.item);
        Intent i = next(a);
        assertEquals(CustomerDetailsActivity.class.getName(), i.getComponent().getClassName());
        // The first tab's row passes its customer id, 701, in the id extra.
        assertEquals(701, i.getIntExtra("id", 0));
        // 待跟进 is also a tab label, so clickRow climbs from the first shown match to the nearest
        // ancestor holding a gengduo view and taps that.
        clickRow(a, "待跟进", R.id.gengduo);
        assertEquals(MoreActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void filterTapsBeforeTheirListsAndAnEarlyLeaveAreBorne() {
        loginAs(1001);
        // While replies are held, the filter choices have not arrived, so taps on the filter bars
        // must not open a popup.
        BackendStandIn.hold();
        try {
            ActivityController<AgencyActivity> c = Robolectric.buildActivity(AgencyActivity.class, new Intent(app(), AgencyActivity.class)).setup();
            AgencyActivity a = c.get();
            // rl3 switches to the third tab while its list is still loading.
            a.findViewById(R.id.rl3).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            // Both bars are tapped on the second and third pages before their choices exist.
            for (int i = 1; i <= 2; i++) {
                View page = ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.viewpage)).getAdapter()).getItem(i).getView();
                page.findViewById(R.id.rv_personnel).performClick();
                page.findViewById(R.id.rv_project).performClick();
            }
            // The application has shown no popup at all.
            assertNull(shadowOf(a.getApplication()).getLatestPopupWindow());
            // The screen is destroyed before the release, so every held reply arrives after it is
            // gone.
            c.pause().stop().destroy();
        } finally {
            BackendStandIn.release();
        }
        settle();
        // Exactly three subAccount requests reached BackendStandIn, whatever became of their
        // replies.
        assertEquals(3, BackendStandIn.received("/api/v5/user/business/subAccount").size());
    }

    @Test
    public void loadMoreAnsweredAfterLeavingIsBorne() {
        for (String token : new String[]{null, "tok-expired"}) { // second pages, then session-expired replies
            loginAs(1001);
            ActivityController<AgencyActivity> c = Robolectric.buildActivity(AgencyActivity.class, new Intent(app(), AgencyActivity.class)).setup();
            settle();
            click(c.get().findViewById(R.id.rl2)); // the middle tab: all three pages have their views
            BackendStandIn.hold();
            // In the second round, the user's token on the server no longer matches the saved one,
            // so the held page-2 requests come back as an expired session.
            if (token != null) BackendStandIn.find("users", "id", 1001).addProperty("token", token);
            try {
                // Each of the three pages asks for its second page while replies are held.
                for (int i = 0; i < 3; i++) {
                    View page = ((FragmentPagerAdapter) ((ViewPager) c.get().findViewById(R.id.viewpage)).getAdapter()).getItem(i).getView();
                    ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
                }
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                c.pause().stop().destroy(); // the user leaves before the second pages come
            } finally {
                BackendStandIn.release();
            }
            settle();
        }
        // Two rounds of three pages give six page-2 list requests in all.
        assertEquals(6, BackendStandIn.received("/api/v5/user/business/list").stream().filter(r -> "2".equals(r.param("page"))).count());
    }

    @Test
    public void loadMorePastTheLastPageKeepsTheRowsShown() {
        loginAs(1001);
        AgencyActivity a = start(AgencyActivity.class, new Intent(app(), AgencyActivity.class));
        click(a.findViewById(R.id.rl3));
        // more reports the page and label of the last list request. For example, the middle tab's
        // load-more gives 2/appointment.
        assertEquals("2/appointment", more(a, 1));
        // The load-more goes past the last page, and the first page's row must stay shown.
        assertTrue(tab(a, 1), tab(a, 1).contains("陈先生"));
        assertEquals("2/take_look", more(a, 2));
        assertTrue(tab(a, 2), tab(a, 2).contains("刘女士"));
        // MoreActivity is started with an empty intent, and its own list is also pulled past its
        // end.
        MoreActivity m = start(MoreActivity.class, new Intent());
        ((SmartRefreshLayout) m.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        assertNotNull(shown(m.getWindow().getDecorView(), "刘女士"));
    }

    @Test
    public void moreListScrolledWhileItsRefreshIsOnItsWay() {
        loginAs(1001);
        // Ten extra rows make the list long enough for the 5000 px scroll to move it.
        moreDaysOf702();
        MoreActivity m = start(MoreActivity.class, new Intent());
        BackendStandIn.hold();
        try {
            ((SmartRefreshLayout) m.findViewById(R.id.refreshLayout)).autoRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            ((RecyclerView) m.findViewById(R.id.rv_list)).scrollBy(0, 5000); // before the rows come back
        } finally {
            BackendStandIn.release();
        }
        // The refreshed rows arrive into a list that was scrolled while they were on their way.
        settle();
        assertNotNull(shown(m.getWindow().getDecorView(), "刘女士"));
    }

    /** Copies customer 702 (刘女士, a pending take-look) onto ten earlier days: enough rows to scroll. */
    static void moreDaysOf702() {
        for (int day = 10; day < 20; day++) {
            JsonObject c = BackendStandIn.find("me_biz_customers", "id", 702).deepCopy();
            // Ids 810 to 819, one per day from 10 to 19, keep the copies apart from the seed rows.
            c.addProperty("id", 800 + day);
            c.addProperty("updated_at", "2024-04-" + day + " 10:00:00");
            BackendStandIn.table("me_biz_customers").add(c);
        }
    }

    @Test
    public void aReturnAfterLoadMoreListsTheFirstPageAgain() {
        loginAs(1001);
        ActivityController<AgencyActivity> c = Robolectric.buildActivity(AgencyActivity.class, new Intent(app(), AgencyActivity.class)).setup();
        settle();
        AgencyActivity a = c.get();
        // The first tab has reached page 2 of waitingFollow before the pause and resume.
        assertEquals("2/waitingFollow", more(a, 0));
        c.pause().resume(); // back from a customer's page
        settle();
        // The resume must list the first page again, so its seed row is back.
        assertTrue(tab(a, 0), tab(a, 0).contains("星辰科技"));
        click(a.findViewById(R.id.rl2));
        assertEquals("2/appointment", more(a, 1));
        clickRow(a, "陈先生", R.id.item);
        // The result goes back for the intent that the row started.
        shadowOf(a).receiveResult(next(a), 162112, new Intent()); // the appointment's page asks for a reload
        settle();
        assertTrue(tab(a, 1), tab(a, 1).contains("陈先生"));
    }

    @Test
    public void agencyListsScrolledThenReloaded() {
        loginAs(1001);
        // Ten days of three rows give 30 copies: 20 in me_biz_customers and 10 in
        // me_biz_appointments.
        for (int day = 10; day < 20; day++) // each tab's row on ten earlier days: enough rows to scroll
            for (String[] row : new String[][]{{"me_biz_customers", "701"}, {"me_biz_appointments", "851"}, {"me_biz_customers", "702"}}) {
                JsonObject c = BackendStandIn.find(row[0], "id", Integer.parseInt(row[1])).deepCopy();
                // Each copy's id is 900 plus the table's current size, which keeps ids distinct
                // within a table as rows are added. For example, a table of 5 rows gives the next
                // copy 905.
                c.addProperty("id", 900 + BackendStandIn.table(row[0]).size());
                c.addProperty("updated_at", "2024-04-" + day + " 10:00:00");
                BackendStandIn.table(row[0]).add(c);
            }
        ActivityController<AgencyActivity> c = Robolectric.buildActivity(AgencyActivity.class, new Intent(app(), AgencyActivity.class)).setup();
        settle();
        AgencyActivity a = c.get();
        // Each pair holds the name that the tab must show afterwards and the project to pick in
        // its filter. The first tab has no filter step, so its project is empty.
        String[][] rows = {{"星辰科技", ""}, {"陈先生", "国贸中心"}, {"刘女士", "中关村大厦"}};
        for (int i = 0; i < 3; i++) {
            ((ViewPager) a.findViewById(R.id.viewpage)).setCurrentItem(i);
            settle();
            View page = ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.viewpage)).getAdapter()).getItem(i).getView();
            ((RecyclerView) page.findViewById(R.id.rv_list)).scrollBy(0, 5000); // the sticky bar now names a later row
            settle();
            // The first tab reloads through a pause and resume, and the other tabs through a
            // project picked in their filter popup.
            if (i == 0) {
                c.pause().resume(); // back from a customer's page
                settle();
            } else {
                click(page.findViewById(R.id.rv_project));
                click(shown(shadowOf(a.getApplication()).getLatestPopupWindow().getContentView(), rows[i][1]));
            }
            assertTrue(tab(a, i), tab(a, i).contains(rows[i][0]));
        }
    }

    @Test
    public void listsPulledTwiceBeforeTheirReplyShowEachRowOnce() {
        for (int user : new int[]{1001, 1004}) {
            loginAs(user);
            // User 1001 uses the agency screen and user 1004 the broker's business screen, and
            // both screens have three tabs.
            Class<? extends Activity> screen = user == 1001 ? AgencyActivity.class : PersonalBusinessActivity.class;
            Activity a = start(screen, new Intent());
            // The broker's second and third tabs both expect 周先生.
            String[] names = user == 1001 ? new String[]{"星辰科技", "陈先生", "刘女士"} : new String[]{"刘女士", "周先生", "周先生"};
            for (int i = 0; i < 3; i++) {
                ((ViewPager) a.findViewById(R.id.viewpage)).setCurrentItem(i);
                settle();
                View page = ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.viewpage)).getAdapter()).getItem(i).getView();
                BackendStandIn.hold();
                try {
                    // Both pulls are made before either reply is released, so the two replies land
                    // on the same page.
                    for (int pull = 0; pull < 2; pull++) { // a second pull while the first one's reply is on its way
                        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
                        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                    }
                } finally {
                    BackendStandIn.release();
                }
                settle();
                // Each expected name must appear exactly once after the two replies.
                assertEquals(tab(a, i), tab(a, i).indexOf(names[i]), tab(a, i).lastIndexOf(names[i]));
            }
        }
    }

    /** Opens a deals or losses page's filter, picks this row and confirms (确定). */
    static void filterBy(View page, String pick) {
        click(page.findViewById(R.id.popu_item));
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(shown(filter, pick));
        click(filter.findViewById(R.id.ido));
    }

    /** The text of a tab's page (a FragmentPagerAdapter over the tab fragments). */
    static String tab(Activity a, int i) {
        return allRows(((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.viewpage)).getAdapter()).getItem(i).getView());
    }

    @Test
    public void developerBusinessTabsSplitPendingCustomersDealsAndLosses() {
        loginAs(1001);
        // The developer is marked paid on the backend before the Me page loads.
        BackendStandIn.setPaid(1001, true);
        MeActivity me = start(MeActivity.class, new Intent());
        click(me.findViewById(R.id.tv_business));
        BusinessActivity b = start(BusinessActivity.class, next(me));
        // The (?s) flag lets .* cross the newlines between texts, so the pattern fixes the order:
        // new appointments, then pending follow-ups, then the take-look plan.
        assertTrue(tab(b, 0), tab(b, 0).matches("(?s).*新的预约.*陈先生.*待跟进.*星辰科技.*最近的带看计划.*刘女士.*"));
        // The customers tab must list 星辰科技 once.
        assertTrue(tab(b, 1), tab(b, 1).matches("(?s).*刘女士.*星辰科技.*周先生.*远航物流.*") && tab(b, 1).indexOf("星辰科技") == tab(b, 1).lastIndexOf("星辰科技"));
        // Deals show only 周先生, and losses (the next tab) show only 远航物流.
        assertTrue(tab(b, 2), tab(b, 2).contains("周先生") && !tab(b, 2).contains("远航物流") && !tab(b, 2).contains("星辰科技"));
        assertTrue(tab(b, 3), tab(b, 3).contains("远航物流") && !tab(b, 3).contains("周先生"));
        // The deals tab, index 2, loads more under the label deal.
        assertEquals("2/deal", more(b, 2));
    }

    @Test
    public void filterBarsWaitForTheirChoicesThenFilterAScrolledPendingList() {
        loginAs(1001);
        BackendStandIn.hold(); // the people and projects of the filters are still on their way
        BusinessActivity b;
        try {
            b = Robolectric.buildActivity(BusinessActivity.class, new Intent(app(), BusinessActivity.class)).setup().get();
            // Every bar that a page has is tapped while replies are held, and the null check skips
            // bars a page lacks.
            for (int i = 0; i < 4; i++) { // every list
                View page = ((FragmentPagerAdapter) ((ViewPager) b.findViewById(R.id.viewpage)).getAdapter()).getItem(i).getView();
                for (int bar : new int[]{R.id.popu_item, R.id.rv_personnel, R.id.rv_project})
                    if (page.findViewById(bar) != null) page.findViewById(bar).performClick();
            }
        } finally {
            BackendStandIn.release();
        }
        settle();
        // None of the early taps opened a popup, even after the held replies arrived.
        assertNull(shadowOf(b.getApplication()).getLatestPopupWindow());
        View pending = ((FragmentPagerAdapter) ((ViewPager) b.findViewById(R.id.viewpage)).getAdapter()).getItem(0).getView();
        ((RecyclerView) pending.findViewById(R.id.rv_list)).scrollBy(0, 5000); // the sticky bar now names a later row
        settle();
        // The project filter is used on a pending list that has already been scrolled.
        click(pending.findViewById(R.id.rv_project));
        click(shown(shadowOf(b.getApplication()).getLatestPopupWindow().getContentView(), "中关村大厦")); // one pending row
        // Picking 中关村大厦 keeps 刘女士 and drops 陈先生.
        assertTrue(tab(b, 0), tab(b, 0).contains("刘女士") && !tab(b, 0).contains("陈先生"));
    }

    /** Pulls up a tab's list; gives the page and label that its load-more asked for. */
    static String more(Activity a, int i) {
        View page = ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.viewpage)).getAdapter()).getItem(i).getView();
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        List<BackendStandIn.Recorded> got = BackendStandIn.received("/api/v5/user/business/list");
        return got.get(got.size() - 1).param("page") + "/" + got.get(got.size() - 1).param("label");
    }

    /** Opens screens and leaves each before any of their requests are answered; then the replies come. */
    @SafeVarargs
    static void leaveBeforeReplies(Class<? extends Activity>... screens) {
        BackendStandIn.hold();
        try {
            for (Class<? extends Activity> screen : screens)
                Robolectric.buildActivity(screen, new Intent()).setup().pause().stop().destroy();
        } finally {
            BackendStandIn.release();
        }
        // Settling after the release delivers every held reply to screens that have all been
        // destroyed.
        settle();
    }

    @Test
    public void developerBusinessTabsBearAnEarlyLeave() {
        loginAs(1001);
        leaveBeforeReplies(BusinessActivity.class);
        // Only one deal-labelled list request was made before the screen left.
        assertEquals(1, BackendStandIn.received("/api/v5/user/business/list").stream().filter(r -> "deal".equals(r.param("label"))).count());
    }

    @Test
    public void lossesFilteredByTheChosenReason() {
        loginAs(1001);
        BusinessActivity b = start(BusinessActivity.class, new Intent(app(), BusinessActivity.class));
        View losses = ((FragmentPagerAdapter) ((ViewPager) b.findViewById(R.id.viewpage)).getAdapter()).getItem(3).getView();
        for (String reason : new String[]{"价格不合适", "位置不合适", "价格不合适"}) { // an empty page, then rows again
            filterBy(losses, reason);
            // 远航物流 shows only for 价格不合适, so the expected values run true, false, true.
            assertEquals(reason.equals("价格不合适"), tab(b, 3).contains("远航物流"));
        }
    }

    @Test
    public void dealsFilterClearedShowsEveryDealAgain() {
        loginAs(1001);
        BusinessActivity b = start(BusinessActivity.class, new Intent(app(), BusinessActivity.class));
        View deals = ((FragmentPagerAdapter) ((ViewPager) b.findViewById(R.id.viewpage)).getAdapter()).getItem(2).getView();
        for (String pick : new String[]{"直客", "清空"}) { // 周先生 came through an agent
            filterBy(deals, pick);
            // 直客 hides 周先生 and 清空 brings the row back, so the expected values run false, then
            // true.
            assertEquals(pick.equals("清空"), tab(b, 2).contains("周先生"));
        }
    }

    @Test
    public void dealsAndLossesFilteredByProjectAfterLoadMoreListTheFirstPage() {
        loginAs(1001);
        BusinessActivity b = start(BusinessActivity.class, new Intent(app(), BusinessActivity.class));
        // Each entry gives the tab index, the project to pick, and the row that must show after
        // filtering.
        String[][] tabs = {{"2", "国贸中心", "周先生"}, {"3", "中关村大厦", "远航物流"}};
        for (String[] t : tabs) {
            int i = Integer.parseInt(t[0]);
            // Loading more first means the filter has to list from page 1 again instead of adding
            // to page 2.
            more(b, i);
            click(((FragmentPagerAdapter) ((ViewPager) b.findViewById(R.id.viewpage)).getAdapter()).getItem(i).getView().findViewById(R.id.rv_project));
            click(shown(shadowOf(b.getApplication()).getLatestPopupWindow().getContentView(), t[1]));
            assertTrue(tab(b, i), tab(b, i).contains(t[2]));
        }
    }

    @Test
    public void dealsAndLossesScrolledThenFilteredToNothing() {
        loginAs(1001);
        for (int id : new int[]{703, 704}) // ten more days of the deal and of the loss: enough rows to scroll
            for (int day = 10; day < 20; day++) {
                JsonObject c = BackendStandIn.find("me_biz_customers", "id", id).deepCopy();
                // Ids 70310 to 70319 and 70410 to 70419 keep the copies apart from the seed rows.
                c.addProperty("id", id * 100 + day);
                c.addProperty("updated_at", "2024-04-" + day + " 10:00:00");
                BackendStandIn.table("me_biz_customers").add(c);
            }
        BusinessActivity b = start(BusinessActivity.class, new Intent(app(), BusinessActivity.class));
        String[][] tabs = {{"2", "直客", "周先生"}, {"3", "位置不合适", "远航物流"}};
        for (String[] t : tabs) {
            int i = Integer.parseInt(t[0]);
            ((ViewPager) b.findViewById(R.id.viewpage)).setCurrentItem(i);
            View page = ((FragmentPagerAdapter) ((ViewPager) b.findViewById(R.id.viewpage)).getAdapter()).getItem(i).getView();
            ((RecyclerView) page.findViewById(R.id.rv_list)).scrollBy(0, 5000);
            settle();
            filterBy(page, t[1]); // no such row: the list empties
            assertFalse(tab(b, i), tab(b, i).contains(t[2]));
        }
    }

    @Test
    public void brokerBusinessTabsListItsOwnCustomers() {
        loginAs(1004);
        MeActivity me = start(MeActivity.class, new Intent());
        click(me.findViewById(R.id.tv_business));
        PersonalBusinessActivity p = start(PersonalBusinessActivity.class, next(me));
        // The broker's pending tab shows the take-look plan with 刘女士, but not the developer's
        // 星辰科技.
        assertTrue(tab(p, 0), tab(p, 0).matches("(?s).*最近的带看计划.*刘女士.*") && !tab(p, 0).contains("星辰科技"));
        assertTrue(tab(p, 1), tab(p, 1).contains("刘女士") && tab(p, 1).contains("周先生") && !tab(p, 1).contains("远航物流"));
        assertTrue(tab(p, 2), tab(p, 2).contains("周先生") && !tab(p, 2).contains("刘女士"));
        // The broker's deals tab, index 2, loads more under the label deal.
        assertEquals("2/deal", more(p, 2));
    }

    @Test
    public void brokerBusinessTabsBearAnEarlyLeave() {
        loginAs(1004);
        leaveBeforeReplies(PersonalBusinessActivity.class);
        // Three list requests reached the backend even though the screen left at once.
        assertEquals(3, BackendStandIn.received("/api/v5/user/business/list").size());
    }

    @Test
    public void businessListsBearAnExpiredSessionAnsweredAfterLeaving() {
        loginAs(1004);
        BackendStandIn.find("users", "id", 1004).addProperty("token", "tok-expired"); // the session has ended on the server
        leaveBeforeReplies(PersonalBusinessActivity.class, BusinessActivity.class, AgencyActivity.class);
        // The latest toast after all three screens' late replies must be the expired-session
        // message.
        assertEquals("登录已过期，请重新登录", toast());
    }

    @Test
    public void brokerPendingReloadAfterLoadMoreListsTheFirstPageAgain() {
        loginAs(1004);
        PersonalBusinessActivity p = start(PersonalBusinessActivity.class, new Intent(app(), PersonalBusinessActivity.class));
        assertEquals("2/wait_for_processing", more(p, 0));
        ((FragmentPagerAdapter) ((ViewPager) p.findViewById(R.id.viewpage)).getAdapter()).getItem(0).onActivityResult(110, 162112, new Intent()); // a customer's page asks for a reload
        // After the reload, the first page's row shows again.
        settle();
        assertTrue(tab(p, 0), tab(p, 0).contains("刘女士"));
    }

    @Test
    public void brokerPendingLoadMorePastTheLastPageKeepsTheRowsShown() {
        loginAs(1004);
        PersonalBusinessActivity p = start(PersonalBusinessActivity.class, new Intent(app(), PersonalBusinessActivity.class));
        assertEquals("2/wait_for_processing", more(p, 0));
        // Going past the last page must leave the first page's row shown.
        assertTrue(tab(p, 0), tab(p, 0).contains("刘女士"));
    }

    @Test
    public void brokerCustomersScrolledThenFilteredByStage() {
        loginAs(1004);
        moreDaysOf702();
        PersonalBusinessActivity p = start(PersonalBusinessActivity.class, new Intent(app(), PersonalBusinessActivity.class));
        ((ViewPager) p.findViewById(R.id.viewpage)).setCurrentItem(1);
        View customers = ((FragmentPagerAdapter) ((ViewPager) p.findViewById(R.id.viewpage)).getAdapter()).getItem(1).getView();
        ((RecyclerView) customers.findViewById(R.id.rv_list)).scrollBy(0, 5000);
        settle();
        // The stage filter is opened on a list that has already been scrolled.
        click(customers.findViewById(R.id.popu_item));
        click(shown(shadowOf(p.getApplication()).getLatestPopupWindow().getContentView(), "成交"));
        // 成交 keeps 周先生 and drops every 刘女士 row, including the copies.
        assertTrue(tab(p, 1), tab(p, 1).contains("周先生") && !tab(p, 1).contains("刘女士"));
    }
}

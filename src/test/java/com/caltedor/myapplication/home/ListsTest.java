/*
 * Opens ListAndMapContainnerActivityNew as a building list or, with the space extra, as a space
 * list, then drives filters, taps, swipes and plan buttons on its list page. Views are looked up
 * under page, since the map page uses the same ids. Request parameters are read with last from the
 * newest recorded call to a path. A tap that ClickUtil might drop within a second of the previous
 * one goes through tapAfterAPause or a one-second sleep first.
 */
package com.caltedor.myapplication.home;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.activity.ListAndMapContainnerActivityNew;
import com.caltedor.myapplication.ui.home.activity.MakeBuildingAdapter;
import com.caltedor.myapplication.ui.home.activity.MyListRentAdapter;
import com.caltedor.myapplication.ui.space.adapter.SpaceListAdapter;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.myview.ViewPagerSlide;

import android.support.v4.app.Fragment;
import android.view.View;

import com.caltedor.myapplication.ui.home.activity.MakeFragment;
import com.caltedor.myapplication.ui.space.SpaceActivity;

import org.junit.Test;

/** HB-08 (找楼盘 building list) and RS-01 (找空间 space list), as the bottom bar opens them. */
public class ListsTest extends HomeBase {

    static ListAndMapContainnerActivityNew open(boolean spaces) {
        Intent i = new Intent(app(), ListAndMapContainnerActivityNew.class);
        // The extra values are passed as the bottom bar passes them, and space is added only for
        // the space list.
        i.putExtra("intExtra4", 5);
        if (spaces) i.putExtra("space", 2);
        i.putExtra("cityName", "北京");
        return start(ListAndMapContainnerActivityNew.class, i);
    }

    /** The list page (pager page 1): the map page 0 has views of the same ids. */
    static View page(ListAndMapContainnerActivityNew a) {
        // Returns the view of the first list fragment found; the test fails here if neither kind
        // is attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof MakeFragment || f instanceof SpaceActivity) return f.getView();
        throw new AssertionError("no list page");
    }

    static String last(String path, String key) {
        java.util.List<BackendStandIn.Recorded> r = BackendStandIn.received(path);
        // Newest request to the path; with none recorded, get(-1) throws.
        return r.get(r.size() - 1).param(key);
    }

    @Test
    public void buildingListFilteredByAreaOpensABuilding() {
        loginAs(1004);
        ListAndMapContainnerActivityNew a = open(false);
        MakeBuildingAdapter list = (MakeBuildingAdapter) ((RecyclerView) page(a).findViewById(R.id.rv_buildcontent)).getAdapter();
        assertEquals("北京", last("/api/v5/building/building-list", "city_name"));
        // Four Beijing buildings before any filter.
        assertEquals(4, list.getData().size());

        tapAfterAPause(page(a).findViewById(R.id.rl_make_mianji));
        ((EditText) popup().findViewById(R.id.et_min)).setText("400");
        ((EditText) popup().findViewById(R.id.et_max)).setText("600");
        click(popup().findViewById(R.id.tv_confirm));
        // Min and max are sent joined as "400-600", and only 国贸中心 is left in the list.
        assertEquals("400-600", last("/api/v5/building/building-list", "area"));
        assertEquals(1, list.getData().size());
        assertEquals("国贸中心", list.getData().get(0).getName());

        tapAfterAPause(first(page(a).findViewById(R.id.rv_buildcontent), R.id.rl_leftroot));
        assertEquals(101, next(a).getExtras().getInt("building_id"));
    }

    /** With sliding switched on, a tap still reaches a row of the list page, and a swipe to the right turns to the map page. */
    @Test
    public void slidingPagerPassesTapsOnAndTurnsOnASwipe() throws InterruptedException {
        loginAs(1004);
        ListAndMapContainnerActivityNew a = open(false);
        MakeBuildingAdapter list = (MakeBuildingAdapter) ((RecyclerView) page(a).findViewById(R.id.rv_buildcontent)).getAdapter();
        ViewPagerSlide vp = a.findViewById(R.id.vp_containner);
        vp.setSlide(true);
        int[] row = new int[2], pager = new int[2];
        first(page(a).findViewById(R.id.rv_buildcontent), R.id.rl_leftroot).getLocationInWindow(row);
        vp.getLocationInWindow(pager);
        // Row position relative to the pager, 10 px inside its corner: a row at window (0, 300)
        // under a pager at (0, 100) gives (10, 210).
        float x = row[0] - pager[0] + 10, y = row[1] - pager[1] + 10;
        Thread.sleep(1000); // ClickUtil drops a tap within 1 s of the last
        long t = SystemClock.uptimeMillis();
        vp.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at one point 50 ms apart form a tap, which must reach the row through
        // the pager.
        vp.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
        assertEquals(list.getData().get(0).getId(), next(a).getExtras().getInt("building_id"));

        t = SystemClock.uptimeMillis();
        vp.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        // Ten moves of 25 px every 10 ms carry the finger from x 50 to 300, a swipe to the right.
        for (int i = 1; i <= 10; i++) vp.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50 + i * 25, y, 0));
        vp.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 300, y, 0));
        settle();
        // The swipe turns back to page 0, the map.
        assertEquals(0, vp.getCurrentItem());
    }

    @Test
    public void expandedBuildingShowsItsRents() {
        loginAs(1004);
        ListAndMapContainnerActivityNew a = open(false);
        MakeBuildingAdapter list = (MakeBuildingAdapter) ((RecyclerView) page(a).findViewById(R.id.rv_buildcontent)).getAdapter();
        int rents = list.getData().get(0).getRents().size();
        // The first building must have rents for the expanded list to be worth checking.
        assertTrue(rents > 0);

        click(first(page(a).findViewById(R.id.rv_buildcontent), R.id.rl_rents)); // "显示剩余…条销控"
        RecyclerView shown = (RecyclerView) first(page(a).findViewById(R.id.rv_buildcontent), R.id.rv_make_rent);
        // Expanding shows all of the first building's rents in its inner list.
        assertEquals(rents, ((MyListRentAdapter) shown.getAdapter()).getData().size());
    }

    @Test
    public void rewardTappedAgainStopsFilteringTheList() {
        loginAs(1004);
        ListAndMapContainnerActivityNew a = open(false);
        MakeBuildingAdapter list = (MakeBuildingAdapter) ((RecyclerView) page(a).findViewById(R.id.rv_buildcontent)).getAdapter();
        int all = list.getData().size();

        tapAfterAPause(page(a).findViewById(R.id.rl_make_fenlei));
        View reward = views(popup().findViewById(R.id.rv_rewardtype), R.id.tv_text).get(1); // 带看有奖
        click(reward);
        click(popup().findViewById(R.id.bt_yes));
        // Choosing the second reward type sends pay 1 and shrinks the list.
        assertEquals("1", last("/api/v5/building/building-list", "pay"));
        assertTrue(list.getData().size() < all);

        tapAfterAPause(page(a).findViewById(R.id.rl_make_fenlei));
        click(reward); // deselects it
        click(popup().findViewById(R.id.bt_yes));
        // Tapping the same entry again sends pay as an empty string and brings back the full list.
        assertEquals("", last("/api/v5/building/building-list", "pay"));
        assertEquals(all, list.getData().size());
    }

    @Test
    public void developerCompanyMayNotMakeAPlanFromTheList() {
        loginAs(1002);
        ListAndMapContainnerActivityNew a = open(false);
        tapAfterAPause(page(a).findViewById(R.id.ll_botom));
        assertEquals("开发商无权限制作推荐方案", toast());
        // No screen is started for the developer.
        assertNull(next(a));
    }

    @Test
    public void spaceListSelectAndMakeAPlan() {
        loginAs(1004);
        ListAndMapContainnerActivityNew a = open(true);
        SpaceListAdapter list = (SpaceListAdapter) ((RecyclerView) page(a).findViewById(R.id.rv_list)).getAdapter();
        assertEquals("北京", last("/api/v5/rent/list", "city_name"));
        assertEquals("国贸中心", list.getData().get(0).getProject_name());

        click(first(page(a).findViewById(R.id.rv_list), R.id.ll_item1));
        // The row tap passes the first space's id as rent_id.
        assertEquals(list.getData().get(0).getId(), next(a).getIntExtra("rent_id", 0));
        click(first(page(a), R.id.img_nes1));
        // Selecting one space sets the counter to 1.
        assertEquals("1", ((TextView) page(a).findViewById(R.id.tv_rentcount)).getText().toString());
        click(page(a).findViewById(R.id.ll_bom));
        // The add-cart payload names the selected space, and one cart is stored before the plan
        // preview opens.
        assertTrue(last("/api/v3/int/add-cart", "building_rent").contains("\"rent_id\":" + list.getData().get(0).getId()));
        assertEquals(1, BackendStandIn.table("carts").size());
        assertTrue(next(a).getComponent().getClassName().endsWith(".AdviceBookPreViewActivity"));
    }

    @Test
    public void spaceFiltersAndPlanAreForTheCityAndSentOnce() {
        loginAs(1004);
        ListAndMapContainnerActivityNew a = open(true);
        for (BackendStandIn.Recorded r : BackendStandIn.received("/api/v6/building/filterNew"))
            assertEquals("北京", r.param("city_name"));
        click(first(page(a), R.id.img_nes1));
        click(page(a).findViewById(R.id.ll_bom));
        click(page(a).findViewById(R.id.ll_bom)); // back from the plan, tapped again
        // Splitting on rent_id and subtracting one counts its occurrences: one part before and one
        // after a single id gives 1, so the second tap did not add the space twice.
        assertEquals(1, last("/api/v3/int/add-cart", "building_rent").split("rent_id").length - 1);
    }

    @Test
    public void spacePlanNeedsCertificationAndASelection() {
        loginAs(1004);
        SharePrefUtil.saveInt(app(), "is_review", 0);
        ListAndMapContainnerActivityNew a = open(true);
        click(page(a).findViewById(R.id.ll_bom));
        // With is_review 0, the plan button leads to certification.
        assertTrue(next(a).getComponent().getClassName().endsWith(".CertificationActivity"));

        SharePrefUtil.saveInt(app(), "is_review", 1);
        click(page(a).findViewById(R.id.ll_bom));
        assertEquals("请先选择您要推荐的空间", toast());
        // Once certified but with nothing selected, a toast asks for a space and no add-cart
        // request is made.
        assertTrue(BackendStandIn.received("/api/v3/int/add-cart").isEmpty());
    }
}

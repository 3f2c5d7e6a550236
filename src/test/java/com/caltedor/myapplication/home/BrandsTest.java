/*
 * Drives the brand list screen through logins, taps and pull-to-load calls, then checks both the
 * requests BackendStandIn recorded and what the adapters hold. The first two tests follow one
 * BrandPresecActivity from its opening request through a sort tab. The third opens
 * BrandDetilsActivity directly without logging in. Requests are read back by their position in the
 * recorded list, so each index depends on how many calls the screen has already made.
 */
package com.caltedor.myapplication.home;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.brand.BrandDetilsActivity;
import com.caltedor.myapplication.brand.BrandPresecActivity;
import com.caltedor.myapplication.brand.adapter.BrandPresecAdapter;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** BR-01 (brand list and its sort tabs) and BR-02 (a brand's buildings). */
public class BrandsTest extends HomeBase {

    /**
     * Name of the top row; throws rather than returning null when the adapter holds no brands.
     */
    static String firstBrand(BrandPresecAdapter list) {
        return list.getData().get(0).getBrand_name();
    }

    @Test
    public void sortBrandsThenOpenOneAndItsBuilding() {
        loginAs(1003);
        BrandPresecActivity a = start(BrandPresecActivity.class, new Intent());
        BrandPresecAdapter list = (BrandPresecAdapter) ((RecyclerView) a.findViewById(R.id.rl_presec)).getAdapter();
        // Request 0 is the one made on opening, with condition "4"; request 1 below is the ll2
        // tab's, with "2".
        assertEquals("4", BackendStandIn.received("/api/v5/company/brand/list").get(0).param("condition"));
        assertEquals(2, list.getData().size());
        assertEquals("示例地产", firstBrand(list));

        click(a.findViewById(R.id.ll2));
        assertEquals("2", BackendStandIn.received("/api/v5/company/brand/list").get(1).param("condition"));
        // The same adapter instance is refilled, so the list fetched before the click now shows
        // the other sort's first brand.
        assertEquals("联合置业", firstBrand(list));
        ((SmartRefreshHorizontal) first(a.findViewById(R.id.rl_presec), R.id.shview)).autoLoadMore(); // pulled past its buildings
        settle();
        // The horizontal load-more starts its activity through the application context, hence
        // nextFromApp rather than next(a).
        assertEquals(BrandDetilsActivity.class.getName(), nextFromApp().getComponent().getClassName());

        click(first(a.findViewById(R.id.rl_presec), R.id.rl_item));
        BrandDetilsActivity brand = start(BrandDetilsActivity.class, next(a));
        assertEquals("12", BackendStandIn.received("/api/v5/company/brand/buildings").get(0).param("brand_id"));
        assertTrue(text(brand).contains("望京SOHO"));
        click(first(brand.findViewById(R.id.rl_brand_detils_list), R.id.ll_item));
        assertEquals(103, nextFromApp().getExtras().getInt("building_id"));
    }

    @Test
    public void lowerNewestTabAfterALoadMoreShowsThatSortFromPageOne() {
        loginAs(1003);
        BrandPresecActivity a = start(BrandPresecActivity.class, new Intent());
        BrandPresecAdapter list = (BrandPresecAdapter) ((RecyclerView) a.findViewById(R.id.rl_presec)).getAdapter();
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore(); // page 2: no more brands
        settle();

        click(a.findViewById(R.id.ll6)); // "最新" of the row shown when scrolled, as ll2 above
        // Index 2: request 0 opened the screen and request 1 was the page-2 load more, so the tab
        // click makes the third.
        BackendStandIn.Recorded sorted = BackendStandIn.received("/api/v5/company/brand/list").get(2);
        assertEquals("2", sorted.param("condition"));
        // The new sort restarts at page 1 even though page 2 was already fetched under the old
        // sort.
        assertEquals("1", sorted.param("page"));
        assertEquals(2, list.getData().size());
        assertEquals("联合置业", firstBrand(list));
    }

    @Test
    public void guestIsAskedToLogInBeforeABuilding() {
        Intent i = new Intent(app(), BrandDetilsActivity.class);
        // No loginAs here, so the session holds no user.
        i.putExtra("id", 11);
        BrandDetilsActivity brand = start(BrandDetilsActivity.class, i);
        click(first(brand.findViewById(R.id.rl_brand_detils_list), R.id.ll_item));
        assertTrue(next(brand).getComponent().getClassName().endsWith(".LoginNewActivity"));
        // Being sent to log in stores nothing: user_id still reads the default -1.
        assertEquals(-1, SharePrefUtil.getInt(app(), "user_id", -1));
    }
}

/*
 * Opens RentdetailsActivity for one rent, as a building's rent table would, and checks what it
 * shows, what it requests and what it returns. open() supplies the extras, and both tests log in
 * as user 1004 first. shareNeedsCertification changes the is_review preference between two taps on
 * the same open screen, so the screen has to read the value at tap time.
 */
package com.caltedor.myapplication.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.activity.RentdetailsActivity;
import com.caltedor.myapplication.utils.SharePrefUtil;

import org.junit.Test;

/** RS-02: a rent's details, opened from a building's rent table. */
public class RentDetailsTest extends HomeBase {

    /**
     * The extra "is" goes in as true; the result set on going back carries it as false, with the
     * rent_id.
     */
    static RentdetailsActivity open(int rentId) {
        Intent i = new Intent(app(), RentdetailsActivity.class);
        i.putExtra("rent_id", rentId);
        i.putExtra("my_private", "0");
        i.putExtra("building", 1);
        i.putExtra("is", true);
        return start(RentdetailsActivity.class, i);
    }

    @Test
    public void figuresContactAndSelectionGoBackToTheBuilding() {
        loginAs(1004);
        // Two comma-separated paths must give two pages in the picture pager.
        SpacesTest.rent(101, 0).addProperty("image", "rent/1011a.jpg,rent/1011b.jpg");
        RentdetailsActivity a = open(1011);
        String screen = text(a);
        assertEquals(2, ((android.support.v4.view.ViewPager) a.findViewById(R.id.viewpager)).getAdapter().getCount()); // both pictures
        assertTrue(screen, screen.contains("基本佣金") && screen.contains("带看红包"));
        assertEquals("1011", BackendStandIn.received("/api/v6/rent/detail").get(0).param("rent_id"));
        assertTrue(screen, screen.contains("18层") && screen.contains("75000") && screen.contains("张开发"));

        // The call row dials the rent's contact, and the add button puts the rent into the
        // recommendation plan.
        click(a.findViewById(R.id.ll_callphone));
        assertEquals("tel:13800000001", next(a).getDataString());
        click(a.findViewById(R.id.img_add));
        assertEquals("空间已添加至您的推荐方案", toast());
        click(a.findViewById(R.id.ll_back));
        // Going back returns result code 111 with the chosen rent, so the building screen can tell
        // which rent came back.
        assertEquals(111, shadowOf(a).getResultCode());
        assertFalse(shadowOf(a).getResultIntent().getBooleanExtra("is", true));
        assertEquals(1011, shadowOf(a).getResultIntent().getIntExtra("rent_id", 0));
    }

    @Test
    public void shareNeedsCertification() {
        loginAs(1004);
        // With is_review at 0, sharing leads to certification; at 1 it opens the one-building
        // preview with bid and rd as strings "101" and "1011".
        SharePrefUtil.saveInt(app(), "is_review", 0);
        RentdetailsActivity a = open(1011);
        click(a.findViewById(R.id.rl_sharetoboss));
        assertTrue(next(a).getComponent().getClassName().endsWith(".CertificationActivity"));

        SharePrefUtil.saveInt(app(), "is_review", 1);
        click(a.findViewById(R.id.rl_sharetoboss));
        Intent share = next(a);
        assertTrue(share.getComponent().getClassName().endsWith(".AdviceBookPreViewActivitySingleProject"));
        assertEquals("101", share.getStringExtra("bid"));
        assertEquals("1011", share.getStringExtra("rd"));
    }
}

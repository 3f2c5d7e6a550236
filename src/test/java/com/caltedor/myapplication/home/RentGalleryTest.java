/*
 * Follows a rent's share through to its photo gallery. The rent screen's share intent starts the
 * one-building plan, and the building's row in the plan's list opens PhotoActivty. The gallery
 * shows a one-based position out of the rent's two pictures, and the building name. The rent's
 * image field is set to two paths before anything opens.
 */
package com.caltedor.myapplication.home;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.activity.AdviceBookPreViewActivitySingleProject;
import com.caltedor.myapplication.ui.home.activity.PhotoActivty;
import com.caltedor.myapplication.ui.home.activity.RentdetailsActivity;

import org.junit.Test;

/** HB-20: a rent's gallery, opened from the one-building recommendation a rent's share leads to. */
public class RentGalleryTest extends HomeBase {

    @Test
    public void galleryOfARent() {
        loginAs(1004);
        SpacesTest.rent(101, 0).addProperty("image", "rent/1011a.jpg,rent/1011b.jpg"); // as a broker uploaded them
        RentdetailsActivity rent = RentDetailsTest.open(1011);
        click(rent.findViewById(R.id.rl_sharetoboss));
        AdviceBookPreViewActivitySingleProject plan = start(AdviceBookPreViewActivitySingleProject.class, next(rent));
        RecyclerView rows = plan.findViewById(R.id.recyclerview);
        // The list is scrolled and settled first because findViewHolderForAdapterPosition returns
        // null for a row that has not been laid out.
        rows.scrollToPosition(1); // the building, below the broker's card and its picture
        settle();
        click(first(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fl_container), R.id.rl_photo));
        Intent open = next(plan);
        // The gallery intent may come from the plan screen or from elsewhere in the app, so both
        // queues are tried.
        if (open == null) open = nextFromApp();
        PhotoActivty gallery = start(PhotoActivty.class, open);

        assertEquals("1/2", ((TextView) gallery.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("国贸中心", ((TextView) gallery.findViewById(R.id.tv_building_name)).getText().toString());
        assertEquals("1011", BackendStandIn.received("/api/v3/int/project/plan/plan-rent").get(0).param("rent_id"));
        ((ViewPager) gallery.findViewById(R.id.vp_photovp)).setCurrentItem(1);
        // After paging to item 1 the counter must read 2/2; the count is one-based and uses the
        // picture total.
        assertEquals("2/2", ((TextView) gallery.findViewById(R.id.tv_count)).getText().toString());
    }
}

/*
 * Checks user 1004's list of recommendation books. The first test starts a new book, re-shares a
 * book as a poster, opens its visitor page and deletes it. The second test checks the visitor web
 * page's filter and its JavaScript callbacks. Row actions go through rowView, which reads adapter
 * position 0, so both tests act on book 801. Deletion is checked twice: the record must be gone
 * from BackendStandIn's books table and the title gone from the screen text.
 */
package com.caltedor.myapplication.space;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.booktemplate.BookTeamplateActivity;
import com.caltedor.myapplication.huanxinchat.ChatActivityNew;
import com.caltedor.myapplication.ui.home.activity.BuildingdetailsActivity;
import com.caltedor.myapplication.ui.home.activity.ListAndMapContainnerActivityNew;
import com.caltedor.myapplication.ui.me.activity.AdviceBookListActivity;
import com.caltedor.myapplication.utils.web.X5WebSeeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** PB-04: my recommendations: new, poster again, visitors, delete. PB-05: the visitors page. */
public class AdviceBookListTest extends SpaceBase {

    /**
     * Returns the view with the given id inside the first row. Position 0 must be laid out;
     * otherwise findViewHolderForAdapterPosition gives null and the chained call throws.
     */
    static View rowView(AdviceBookListActivity a, int id) {
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        return rv.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void resharesAsPosterShowsVisitorsAndDeletes() {
        loginAs(1004);
        AdviceBookListActivity a = start(AdviceBookListActivity.class, new Intent());
        // The assert message is the whole screen text, so a failure shows what was actually
        // displayed.
        assertTrue(text(a), text(a).contains("国贸中心推荐方案"));
        click(a.findViewById(R.id.right_tv)); // 新建
        assertEquals(ListAndMapContainnerActivityNew.class.getName(), next(a).getComponent().getClassName());

        // The share button opens a dialog. Its poster item sends pano_id 801 to direct-production
        // and then starts BookTeamplateActivity.
        click(rowView(a, R.id.rl_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_friend)); // 海报
        assertEquals("801", last("/api/v3/int/direct-production").get("pano_id"));
        assertEquals(BookTeamplateActivity.class.getName(), next(a).getComponent().getClassName());

        // The analyse button opens the visitor page in X5WebSeeActivity, with a URL that ends in
        // the book's pano_config_id.
        click(rowView(a, R.id.ll_analyse));
        Intent visitors = next(a);
        assertEquals(X5WebSeeActivity.class.getName(), visitors.getComponent().getClassName());
        assertTrue(visitors.getStringExtra("commonurl").endsWith("pano_config_id=801"));

        // Deleting takes two dialogs: the share sheet's delete item, then the AlertDialog's
        // positive button.
        click(rowView(a, R.id.rl_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_delete));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE)); // 确定
        assertNull(BackendStandIn.find("books", "id", 801));
        assertFalse(text(a).contains("国贸中心推荐方案"));
    }

    @Test
    public void visitorsPageFiltersAndOpensTheBuildingAndAChat() throws Exception {
        loginAs(1004);
        AdviceBookListActivity list = start(AdviceBookListActivity.class, new Intent());
        click(rowView(list, R.id.ll_analyse));
        X5WebSeeActivity a = start(X5WebSeeActivity.class, next(list));
        // The X5 view wraps a platform WebView, whose shadow records the last URL loaded. The
        // first URL is the footprint page for book 801.
        com.tencent.smtt.sdk.WebView web = a.findViewById(R.id.wb_x5);
        android.webkit.WebView page = (android.webkit.WebView) web.getView();
        assertEquals(BackendStandIn.startForApp().base() + "/api/v2/footprint?fp_type=3&pano_config_id=801", shadowOf(page).getLastLoadedUrl());

        click(a.findViewById(R.id.tv_choose));
        // Picking filter item 0 loads javascript:filterUser('2'), so the first item maps to user
        // type 2.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0); // 经纪人
        assertEquals("javascript:filterUser('2')", shadowOf(page).getLastLoadedUrl());

        // js calls the page's BenjiClicent interface. toDetail passes the building id as a string,
        // and the app starts the building page with it as the int extra building_id.
        js(web, "BenjiClicent", "toDetail", "101");
        Intent building = next(a);
        assertEquals(BuildingdetailsActivity.class.getName(), building.getComponent().getClassName());
        assertEquals(101, building.getIntExtra("building_id", 0));
        // toChat takes a user id, name and phone, and starts ChatActivityNew with userId kept as
        // the string 1003.
        js(web, "BenjiClicent", "toChat", "1003", "王客户", "13800000003");
        Intent chat = next(a);
        assertEquals(ChatActivityNew.class.getName(), chat.getComponent().getClassName());
        assertEquals("1003", chat.getStringExtra("userId"));
    }
}

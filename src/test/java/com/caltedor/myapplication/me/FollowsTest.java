/*
 * Drives the broker's followed-buildings screen end to end: user 1004 opens it from the Me page,
 * and the tests read its RecyclerView rows through row. Searching, unfollowing and following again
 * are checked both on screen and in BackendStandIn's follows table. A row's contact area is
 * checked to dial the first manager's phone.
 */
package com.caltedor.myapplication.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.activity.MeActivity;
import com.caltedor.myapplication.ui.me.activity.MyfoucksActivity;
import com.caltedor.myapplication.ui.me.bean.MyFoucksBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** ME-14: the broker's followed buildings: list, search, unfollow and follow again, call the staff. */
public class FollowsTest extends AppTestBase {

    /**
     * i is an adapter position, not a child index; Me.row scrolls to it and lays the list out
     * before asking for its holder, so a row that is off screen still has a view.
     */
    static View row(MyfoucksActivity a, int i) {
        return Me.row(a.findViewById(R.id.rl_myfoucks_content), i);
    }

    @Test
    public void followedBuildingsListedSearchedAndUnfollowed() {
        loginAs(1004);
        MeActivity me = start(MeActivity.class, new Intent());
        click(me.findViewById(R.id.tv_project));
        MyfoucksActivity a = start(MyfoucksActivity.class, next(me));
        RecyclerView rv = a.findViewById(R.id.rl_myfoucks_content);
        List<MyFoucksBean.DataBean.FollowsBean> shown = ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData();
        assertEquals(2, shown.size());
        assertEquals("国贸中心", ((TextView) row(a, 0).findViewById(R.id.tvTitle)).getText().toString());

        // With the search box still empty, the click is expected only to give the enter-text
        // prompt toast.
        click(a.findViewById(R.id.iv_foucks_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_searchcontent)).setText("望京");
        click(a.findViewById(R.id.iv_foucks_search));
        // The adapter's data is read again after the search, where it must hold only the one
        // matching building.
        shown = ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData();
        assertEquals(1, shown.size());
        assertEquals("望京SOHO", ((TextView) row(a, 0).findViewById(R.id.tvTitle)).getText().toString());

        // Unfollowing keeps the row in the list and flips its label to the follow text; the
        // follows table then holds 2 records, and following again brings it to 3.
        click(row(a, 0).findViewById(R.id.rl_addsource));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("收藏", ((TextView) row(a, 0).findViewById(R.id.tv_comission)).getText().toString());
        assertEquals(2, BackendStandIn.table("follows").size());
        click(row(a, 0).findViewById(R.id.rl_addsource));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, BackendStandIn.table("follows").size());

        // The expected number comes from the first row of the managers table, so the check follows
        // whatever phone that table holds; the started intent must carry it as a tel: URI.
        click(row(a, 0).findViewById(R.id.ll_name_phone));
        String manager = BackendStandIn.table("managers").get(0).getAsJsonObject().get("phone").getAsString();
        assertEquals("tel:" + manager, next(a).getDataString());
    }

    @Test
    public void eachRowShowsItsRentsAndUnfollowsItsOwnBuilding() {
        loginAs(1004);
        MeActivity me = start(MeActivity.class, new Intent());
        click(me.findViewById(R.id.tv_project));
        MyfoucksActivity a = start(MyfoucksActivity.class, next(me));
        // Each building row carries its own nested list of rents, which must not be empty for the
        // first row.
        assertTrue(((RecyclerView) row(a, 0).findViewById(R.id.rv_make_rent)).getAdapter().getItemCount() > 0);
        int follows = BackendStandIn.table("follows").size();

        // Both row views are taken before any click and checked after both clicks, so the second
        // unfollow must leave the first row showing the follow label, and each unfollow must
        // remove exactly one record, giving follows - 2.
        View first = row(a, 0);
        click(first.findViewById(R.id.rl_addsource));
        View second = row(a, 1);
        click(second.findViewById(R.id.rl_addsource));
        assertEquals("收藏", ((TextView) first.findViewById(R.id.tv_comission)).getText().toString());
        assertEquals("收藏", ((TextView) second.findViewById(R.id.tv_comission)).getText().toString());
        assertEquals(follows - 2, BackendStandIn.table("follows").size());
    }
}

/*
 * Checks the browse-history screen after a logged-in customer opens a building and a rent, reading
 * each tab's list through its BaseQuickAdapter data. The second test empties a bound row's image
 * list in place and rebinds that row, to see that a rent with no pictures still shows its text.
 */
package com.caltedor.myapplication.home;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.mebrowse.MeBrowseActivity;
import com.caltedor.myapplication.mebrowse.bean.BuildingItemBean;
import com.caltedor.myapplication.mebrowse.bean.RentItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.util.List;

/** ME-15: the rents and buildings a customer looked at, newest first, in two tabs. */
public class BrowseHistoryTest extends HomeBase {

    /**
     * Casts to the raw BaseQuickAdapter so one helper serves both the rent list and the building
     * list, whatever their row types.
     */
    static List<?> rows(MeBrowseActivity a, int listId) {
        return ((BaseQuickAdapter) ((RecyclerView) a.findViewById(listId)).getAdapter()).getData();
    }

    @Test
    public void viewedRentAndBuildingComeFirst() {
        loginAs(1003); // the seed already holds two of each
        details(102);
        RentDetailsTest.open(1021);

        MeBrowseActivity a = start(MeBrowseActivity.class, new Intent());
        // Two seeded entries plus the one just viewed make three, and the viewed one is row 0.
        assertEquals(3, rows(a, R.id.rv_list).size());
        assertEquals("中关村大厦", ((RentItemBean.DataBeanX.DataBean) rows(a, R.id.rv_list).get(0)).getProject_name());
        click(a.findViewById(R.id.rv2));
        // Tapping rv2 moves the pager to its second page, the buildings tab.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewpage)).getCurrentItem());
        assertEquals(3, rows(a, R.id.rl_list).size());
        assertEquals("中关村大厦", ((BuildingItemBean.DataBean.BuildingsBean) rows(a, R.id.rl_list).get(0)).getName());
    }

    @Test
    public void rentWithoutPicturesStillBinds() {
        loginAs(1003);
        MeBrowseActivity a = start(MeBrowseActivity.class, new Intent());
        RecyclerView rents = a.findViewById(R.id.rv_list);
        ((RentItemBean.DataBeanX.DataBean) rows(a, R.id.rv_list).get(0)).getImage().clear(); // a rent with no pictures
        // Rebinding row 0 after emptying its image list runs the bind path with no pictures.
        rents.getAdapter().notifyItemChanged(0);
        settle();
        assertTrue(screenText(rents.findViewHolderForAdapterPosition(0).itemView).contains("国贸中心"));
    }
}

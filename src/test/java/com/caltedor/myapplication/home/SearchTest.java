/*
 * Covers SearchActivityNew, opened from home, and SearchActivity, opened from the map. search()
 * types words and fires the keyboard's action; each test then reads the backend's request log and
 * the screen text. Opening a search screen a second time checks that the earlier choice is kept in
 * history.
 */
package com.caltedor.myapplication.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.amap.api.services.core.PlatformGeocoder;
import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.activity.SearchActivity;
import com.caltedor.myapplication.ui.home.activity.SearchActivityNew;
import com.caltedor.myapplication.utils.constant.MyStringConstants;

import org.junit.Test;

import java.util.Collections;

/** HB-07 (search from home) and HB-11 (search from the map): results, and the history kept in greenDAO. */
public class SearchTest extends HomeBase {

    /**
     * The city given here is what the search sends as city_name.
     */
    static SearchActivityNew openFromHome() {
        Intent i = new Intent(app(), SearchActivityNew.class);
        i.putExtra("space", 2);
        i.putExtra("cityName", "北京");
        i.putExtra("mapOrList", MyStringConstants.main);
        return start(SearchActivityNew.class, i);
    }

    static void search(EditText box, String words) {
        box.setText(words);
        // Firing IME_ACTION_SEARCH acts as the keyboard's search key; settle() lets the request
        // and the redraw finish before the asserts.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    static View firstRow(View container) {
        // The container is a FrameLayout whose first child is the result list; the row returned is
        // the list's first child as laid out.
        RecyclerView results = (RecyclerView) ((FrameLayout) container).getChildAt(0);
        return results.getChildAt(0);
    }

    @Test
    public void keywordResultOpensTheBuildingAndIsRemembered() {
        loginAs(1004);
        SearchActivityNew a = openFromHome();
        assertTrue(text(a).contains("望京SOHO")); // hot words

        search(a.findViewById(R.id.edt_search), "国贸");
        BackendStandIn.Recorded q = BackendStandIn.received("/api/v5/building/search/list").get(0);
        assertEquals("国贸", q.param("search"));
        assertEquals("北京", q.param("city_name"));
        assertTrue(text(a), text(a).contains("找到以下“国贸”相关内容"));
        click(firstRow(a.findViewById(R.id.fl_container1)));
        assertEquals(101, next(a).getIntExtra("building_id", 0));

        // A fresh screen must list the building just opened from the results, showing that the
        // search is remembered.
        SearchActivityNew again = openFromHome();
        assertTrue(screenText(again.findViewById(R.id.fl_container1)).contains("国贸中心"));
    }

    @Test
    public void keywordResultStaysWhenTheMapFindsNoPlace() {
        loginAs(1004);
        // The geocoder is made to find no place; the keyword results must still show.
        shadowOf(PlatformGeocoder.geocoder(app())).setFromLocation(Collections.<Address>emptyList());
        SearchActivityNew a = openFromHome();
        search(a.findViewById(R.id.edt_search), "国贸");
        String shown = screenText(a.findViewById(R.id.fl_container1));
        assertTrue(shown, shown.contains("国贸中心"));
        assertTrue(text(a), text(a).contains("找到以下“国贸”相关内容"));
    }

    @Test
    public void emptyKeywordIsNotSearched() {
        loginAs(1004);
        SearchActivityNew a = openFromHome();
        // An empty keyword is stopped with a toast before any search request is sent.
        search(a.findViewById(R.id.edt_search), "");
        assertEquals("请输入搜索条件", toast());
        assertTrue(BackendStandIn.received("/api/v5/building/search/list").isEmpty());
    }

    @Test
    public void mapSearchPicksABuildingAndKeepsItInHistory() {
        loginAs(1004);
        Intent i = new Intent(app(), SearchActivity.class);
        i.putExtra("mapOrList", MyStringConstants.map);
        SearchActivity a = start(SearchActivity.class, i);

        search(a.findViewById(R.id.edt_search), "中关村");
        // The map search sends its words as "name". Picking a row closes the screen, and a new
        // screen lists that building in its history.
        assertEquals("中关村", BackendStandIn.received("/api/v5/building/building-list").get(0).param("name"));
        click(firstRow(a.findViewById(R.id.fl_container)));
        assertTrue(a.isFinishing());

        SearchActivity again = start(SearchActivity.class, i);
        assertTrue(text(again).contains("中关村大厦"));
    }
}

/*
 * Checks the clue list screens: which rows each tab shows, which detail screen a row opens, and
 * which params each list request carries. Every list request is recorded in order, so
 * received("/api/v5/user/clue/list").get(n) and page(n) read the n-th request of the test, with 0
 * being the one sent when the screen opens. Switching tab, choosing a staff member, loading more
 * and refreshing each send one more request, and the tests count on that order.
 */
package com.caltedor.myapplication.clue;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.clue.activity.ClueDeleteActivity1;
import com.caltedor.myapplication.clue.activity.ClueDeleteActivity3;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** CL-01, CL-02: the clue lists by type, the staff filter, and the invalid clues. */
public class ClueListTest extends ClueBase {

    @Test
    public void typeTabsListCluesAndRowsOpenTheirDetail() {
        loginAs(1001);
        ClueListActivity a = open(ClueListActivity.class);
        // User 1001 first sees the tab holding 陈先生; 周先生 appears only after ll_4 is clicked.
        assertNotNull(shown(a.getWindow().getDecorView(), "陈先生浏览了国贸中心 3 次"));
        assertNull(shown(a.getWindow().getDecorView(), "周先生"));
        clickRow(a, "陈先生", R.id.ll_item);
        Intent i = next(a);
        assertEquals(ClueDeleteActivity3.class.getName(), i.getComponent().getClassName());
        assertEquals("31", i.getStringExtra("id"));

        click(a.findViewById(R.id.ll_4));
        // Request 1 is the tab switch, sent with client "3", and rows of that tab open
        // ClueDeleteActivity1 instead of ClueDeleteActivity3.
        assertEquals("3", BackendStandIn.received("/api/v5/user/clue/list").get(1).params.get("client"));
        clickRow(a, "周先生", R.id.ll_item);
        assertEquals(ClueDeleteActivity1.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void companyFiltersByStaff() {
        // For user 1002, tv_screen opens a staff popup; choosing 张开发 closes it, writes the name
        // into tvName and asks again with user_id 1001.
        loginAs(1002);
        ClueListActivity a = open(ClueListActivity.class);
        assertNotNull(shown(a.getWindow().getDecorView(), "陈先生"));
        click(a.findViewById(R.id.tv_screen));
        PopupWindow p = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        click(((View) shown(p.getContentView(), "张开发")));
        assertFalse(p.isShowing());
        assertEquals("张开发", a.tvName.getText().toString());
        assertEquals("1001", BackendStandIn.received("/api/v5/user/clue/list").get(1).params.get("user_id"));
        assertNotNull(shown(a.getWindow().getDecorView(), "陈先生"));
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        // Loading more keeps user_id 1001 and asks for page 2; the refresh after it goes back to
        // page 1 with the same user_id.
        assertEquals("2/1001", page(2) + "/" + BackendStandIn.received("/api/v5/user/clue/list").get(2).params.get("user_id"));
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoRefresh(); // the label still names 张开发
        settle();
        assertEquals("1/1001", page(3) + "/" + BackendStandIn.received("/api/v5/user/clue/list").get(3).params.get("user_id"));
        click(a.findViewById(R.id.ll_3)); // another type starts again at its first page
        assertEquals("1", page(4));
    }

    /**
     * Reads the page param of the n-th list request, counting from 0.
     */
    static String page(int request) {
        return BackendStandIn.received("/api/v5/user/clue/list").get(request).params.get("page");
    }

    @Test
    public void invalidListShowsOnlyMarkedClues() {
        loginAs(1001);
        // Setting status 2 on clue 31 in the backend puts it on the invalid list, whose request
        // carries status "2"; its row passes gone=1 as an int to the detail screen.
        BackendStandIn.find("clues", "id", 31).addProperty("status", 2);
        ClueListInvalidActivity a = open(ClueListInvalidActivity.class);
        assertEquals("2", BackendStandIn.received("/api/v5/user/clue/list").get(0).params.get("status"));
        clickRow(a, "陈先生", R.id.ll_item);
        Intent i = next(a);
        assertEquals(ClueDeleteActivity3.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("gone", 0));
        click(a.findViewById(R.id.ll_3));
        // After ll_3 the invalid list shows no 陈先生 row, and rl_gone becomes visible.
        assertNull(shown(a.getWindow().getDecorView(), "陈先生"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_gone).getVisibility());
    }
}

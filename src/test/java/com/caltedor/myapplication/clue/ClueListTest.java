package com.caltedor.myapplication.clue;

import static org.junit.Assert.*;

import android.content.Intent;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.clue.activity.ClueDeleteActivity1;
import com.caltedor.myapplication.clue.activity.ClueDeleteActivity3;

import org.junit.Test;

/** CL-01, CL-02: the clue lists by type, the staff filter, and the invalid clues. */
public class ClueListTest extends ClueBase {

    @Test
    public void typeTabsListCluesAndRowsOpenTheirDetail() {
        loginAs(1002);
        ClueListActivity a = open(ClueListActivity.class);
        System.out.println(text(a));
        assertNotNull(shown(a.getWindow().getDecorView(), "陈先生"));
        clickRow(a, "陈先生", R.id.ll_item);
        Intent i = next(a);
        assertEquals(ClueDeleteActivity3.class.getName(), i.getComponent().getClassName());
        assertEquals("31", i.getStringExtra("id"));

        click(a.findViewById(R.id.ll_4));
        assertEquals("3", BackendStandIn.received("/api/v5/user/clue/list").get(1).params.get("client"));
        clickRow(a, "周先生", R.id.ll_item);
        assertEquals(ClueDeleteActivity1.class.getName(), next(a).getComponent().getClassName());
    }
}

/*
 * Builds a recommendation book for one building from AdviceBookPreViewActivitySingleProject, which
 * is opened with the bid and rd extras. A second test checks that a zero price is refused. Opening
 * the screen requests the scheme data for the rd rent. The first test then titles the book, picks
 * the panorama option, cancels the special dialog and commits. The result is read back from
 * BackendStandIn's books table by its title.
 */
package com.caltedor.myapplication.space;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.activity.AdviceBookPreViewActivitySingleProject;
import com.caltedor.myapplication.ui.me.activity.AdviceBookListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** PB-02: a panorama recommendation of one building (from its details page), shared, then my list. */
public class AdviceBookSingleTest extends SpaceBase {

    @Test
    public void makesPanoramaBookOfOneBuilding() {
        loginAs(1004);
        Intent i = new Intent().putExtra("bid", "102").putExtra("rd", "1021");
        AdviceBookPreViewActivitySingleProject a = start(AdviceBookPreViewActivitySingleProject.class, i);
        // The rd extra, 1021, is what reaches the scheme data request as rent_id.
        assertEquals("1021", last("/api/v5/rent/scheme/data").get("rent_id"));
        assertTrue(screenText(row(a.findViewById(R.id.recyclerview), 1)).contains("中关村大厦")); // below the broker's card
        row(a.findViewById(R.id.recyclerview), 0);
        ((EditText) a.findViewById(R.id.tv_title)).setText("中关村单盘");
        click(a.findViewById(R.id.rl_select_vr)); // 全景推荐方案
        click(a.findViewById(R.id.ll_special));
        android.app.Dialog special = ShadowDialog.getLatestDialog();
        // Cancelling must close the special dialog, leaving the screen ready for the commit.
        click(special.findViewById(R.id.cancel_btn)); // 取消
        assertFalse(special.isShowing());
        click(a.findViewById(R.id.tv_commit));

        assertEquals("1", last("/api/v2/int/building-todo").get("type"));
        JsonObject book = BackendStandIn.find("books", "share_title", "中关村单盘");
        // The stored book's first item is building 102, the bid extra passed as a string and
        // stored as an int.
        assertEquals(102, book.getAsJsonArray("items").get(0).getAsJsonObject().get("building_id").getAsInt());
        assertEquals("推荐书预览", ((TextView) a.findViewById(R.id.middle_tv)).getText().toString());
        // Dismissing the share sheet with its cancel item still moves on to the user's book list.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_cancle));
        assertEquals(AdviceBookListActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void zeroPriceIsRefused() {
        loginAs(1004);
        Intent i = new Intent().putExtra("bid", "102").putExtra("rd", "1021");
        AdviceBookPreViewActivitySingleProject a = start(AdviceBookPreViewActivitySingleProject.class, i);
        // The price sits in row 1, below the broker's card. Its text is saved so the refused edit
        // can be shown to leave it unchanged.
        TextView price = row(a.findViewById(R.id.recyclerview), 1).findViewById(R.id.tv_price);
        String before = price.getText().toString();
        click(price);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_modify)).setText("0");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // Typing 0 into the edit dialog and confirming gives the 价格不能为0 toast instead of a new
        // price.
        assertEquals("价格不能为0", toast());
        assertEquals(before, price.getText().toString());
    }
}

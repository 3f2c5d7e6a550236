/*
 * Covers the viewing rooms a broker creates for a building. createRoom logs in as 1004, picks the
 * building through BatSearchActivity, names the room and checks the newest row in the bat_rooms
 * table. The refusal test then tries a second room for the same broker, and the list test deletes
 * the room just created. The search result is handed back to the form by hand, since Robolectric
 * does not pass results between activities.
 */
package com.caltedor.myapplication.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.live.bat.BatCreateActivity;
import com.caltedor.myapplication.live.bat.BatSearchActivity;
import com.caltedor.myapplication.live.bat.BatlistActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** LV-10..12: a viewing room is created for a building found by search; a second one is refused; the list deletes it. */
public class BatTest extends AppTestBase {

    static BatCreateActivity create() {
        // isbat 1 is the extra this form is started with for a new room.
        return start(BatCreateActivity.class, new Intent(app(), BatCreateActivity.class).putExtra("isbat", 1));
    }

    static JsonObject createRoom() {
        ImSession.loginAs(1004);
        BatCreateActivity form = create();
        click(form.findViewById(R.id.tv_xiangmu));
        Intent pick = shadowOf(form).getNextStartedActivity();
        BatSearchActivity search = start(BatSearchActivity.class, pick);
        EditText keyword = search.findViewById(R.id.edt_search);
        keyword.setText("望京");
        // The search runs from the keyboard's search action rather than from a button; settle
        // waits for its reply.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        click(ImSession.row((RecyclerView) search.findViewById(R.id.rl_bat_search), 0).findViewById(R.id.ll_item));
        assertEquals(110, shadowOf(search).getResultCode());
        // Feeds result code 110 and its intent back to the form, as onActivityResult would.
        shadowOf(form).receiveResult(pick, 110, shadowOf(search).getResultIntent());
        ((EditText) form.findViewById(R.id.tv_name)).setText("望京看房团");
        click(form.findViewById(R.id.tv_yes));
        assertTrue(form.isFinishing());
        // The newest room is the last row of bat_rooms; building 103 is the first result the
        // search returned.
        JsonObject room = BackendStandIn.table("bat_rooms").get(BackendStandIn.table("bat_rooms").size() - 1).getAsJsonObject();
        assertEquals("望京看房团", room.get("live_name").getAsString());
        assertEquals(103, room.get("building_id").getAsInt());
        return room;
    }

    @Test
    public void roomCreatedForSearchedBuildingThenSecondRefused() {
        createRoom();
        BatCreateActivity again = create();
        ((EditText) again.findViewById(R.id.tv_name)).setText("再开一间");
        click(again.findViewById(R.id.tv_yes));
        // With a room already open, the broker is asked by a dialog and the form stays open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // end the existing room first?
        assertFalse(again.isFinishing());
        // Cancelling the dialog, as Back would, and tapping again must show the dialog again
        // without closing the form.
        ShadowDialog.getLatestDialog().cancel(); // Back
        click(again.findViewById(R.id.tv_yes)); // asked again, not a crash
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(again.isFinishing());
    }

    @Test
    public void myRoomListedAndDeleted() { // LV-12
        createRoom();
        BatlistActivity rooms = start(BatlistActivity.class, new Intent(app(), BatlistActivity.class));
        RecyclerView mine = rooms.findViewById(R.id.my_batlist);
        assertTrue(screenText(ImSession.row(mine, 0)).contains("望京看房团"));
        // item_to_top is the control tapped to delete the room; the table must end empty because
        // createRoom made the only room.
        click(ImSession.row(mine, 0).findViewById(R.id.item_to_top));
        assertEquals(0, BackendStandIn.table("bat_rooms").size());
    }
}

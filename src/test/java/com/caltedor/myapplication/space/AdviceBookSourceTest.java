/*
 * Makes recommendation books from a source extra, a JSON array of buildings each with its rents.
 * One test makes a plain book shared as a poster, one makes a panorama book, and one edits a
 * price. The source string reaches return-bookdata unchanged as buildings. After the commit, each
 * test finds the book in BackendStandIn by view_uuid pano-802 and checks that its first item
 * carries rent 1021 from that source. The price edit uses the inherited editPriceThenMakeBook,
 * which AdviceBookTest uses too.
 */
package com.caltedor.myapplication.space;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.booktemplate.BookTeamplateActivity;
import com.caltedor.myapplication.ui.home.building_source.activity.AdviceBookPreViewSourceActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** PB-03: a recommendation made from my listings (MyBuildingResourceActivity's "source"), shared as a poster. */
public class AdviceBookSourceTest extends SpaceBase {

    @Test
    public void makesBookFromMyListings() {
        loginAs(1004);
        // One building, 102, with one rent, 1021. The assert below expects the request to carry
        // this exact text.
        Intent i = new Intent().putExtra("source", "[{\"building_id\":102,\"rents\":[{\"rent_id\":1021}]}]");
        AdviceBookPreViewSourceActivity a = start(AdviceBookPreViewSourceActivity.class, i);
        assertEquals("[{\"building_id\":102,\"rents\":[{\"rent_id\":1021}]}]", last("/api/v3/int/return-bookdata").get("buildings"));
        assertTrue(screenText(row(a.findViewById(R.id.recyclerview), 1)).contains("中关村大厦")); // below the broker's card
        row(a.findViewById(R.id.recyclerview), 0);
        click(a.findViewById(R.id.tv_commit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_friend)); // 海报

        JsonObject book = BackendStandIn.find("books", "view_uuid", "pano-802");
        // rent_ids keeps the rent id as the string 1021, although the source holds it as a number.
        assertEquals("1021", book.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("rent_ids").get(0).getAsString());
        assertEquals("推荐书预览", ((TextView) a.findViewById(R.id.middle_tv)).getText().toString());
        assertEquals(BookTeamplateActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void makesPanoramaBookWithItsListings() {
        loginAs(1004);
        Intent i = new Intent().putExtra("source", "[{\"building_id\":102,\"rents\":[{\"rent_id\":1021}]}]");
        AdviceBookPreViewSourceActivity a = start(AdviceBookPreViewSourceActivity.class, i);
        // Tapping the applet option and then the VR option leaves the panorama kind chosen. It is
        // sent as type 1 to intermediary-makebook.
        click(a.findViewById(R.id.rl_select_applet));
        click(a.findViewById(R.id.rl_select_vr)); // 全景推荐方案
        click(a.findViewById(R.id.tv_commit));

        assertEquals("1", last("/api/v3/int/intermediary-makebook").get("type"));
        JsonObject book = BackendStandIn.find("books", "view_uuid", "pano-802");
        assertEquals("1021", book.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("rent_ids").get(0).getAsString());
    }

    @Test
    public void anEditableRentsPriceIsEditedAndKeptInTheReadOnlyBook() {
        loginAs(1004);
        Intent i = new Intent().putExtra("source", "[{\"building_id\":102,\"rents\":[{\"rent_id\":1021}]}]");
        AdviceBookPreViewSourceActivity a = start(AdviceBookPreViewSourceActivity.class, i);
        // Opening from the same source as above, the inherited helper edits the price and makes
        // the book.
        editPriceThenMakeBook(a);
    }
}

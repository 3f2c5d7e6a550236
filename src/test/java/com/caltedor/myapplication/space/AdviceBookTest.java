/*
 * Builds a recommendation book from the selection cart and shares it as a poster. Other tests
 * check that an uncertified user is refused and that a price can be edited. Each test first adds a
 * cart row for user 1004 with cart(...), so the preview has building 101 to show. Committing posts
 * the title to /api/v3/int/second and requests the applet QR code by the new book's id. It then
 * passes a PosterDataBean to BookTeamplateActivity.
 */
package com.caltedor.myapplication.space;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.booktemplate.BookTeamplateActivity;
import com.caltedor.myapplication.ui.home.activity.AdviceBookPreViewActivity;
import com.caltedor.myapplication.ui.home.bean.PosterDataBean;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** PB-01: a recommendation built from the selection cart, shared as a poster. */
public class AdviceBookTest extends SpaceBase {

    /**
     * Adds one cart row holding a user, a building and a single rent with an empty rent text.
     * Gson's JsonParser parses leniently, so the unquoted keys are accepted.
     */
    static void cart(int user, int building, int rent) {
        BackendStandIn.table("carts").add(new JsonParser().parse(
                "{user_id:" + user + ",building_id:" + building + ",rents:[{id:" + rent + ",rent:''}]}"));
    }

    @Test
    public void makesBookFromCartAndOpensPoster() {
        loginAs(1004);
        cart(1004, 101, 1011);
        AdviceBookPreViewActivity a = start(AdviceBookPreViewActivity.class, new Intent());
        assertTrue(screenText(row(a.findViewById(R.id.recyclerview), 1)).contains("国贸中心")); // below the broker's card
        row(a.findViewById(R.id.recyclerview), 0);
        ((EditText) a.findViewById(R.id.tv_title)).setText("国贸优选");
        click(a.findViewById(R.id.tv_commit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_friend)); // 海报

        // The typed title, 国贸优选, is both the request's share_title and the key used to find the
        // stored book.
        assertEquals("国贸优选", last("/api/v3/int/second").get("share_title"));
        JsonObject book = BackendStandIn.find("books", "share_title", "国贸优选");
        assertEquals(1004, book.get("user_id").getAsInt());
        // The QR code path ends in the id the backend gave the book, so it can only be built after
        // the book is looked up.
        assertNotNull(last("/api/v2/program/applets-share-getQrCode/" + book.get("id").getAsInt()));
        Intent poster = next(a);
        assertEquals(BookTeamplateActivity.class.getName(), poster.getComponent().getClassName());
        PosterDataBean bean = (PosterDataBean) poster.getSerializableExtra("postbean");
        // The poster bean must carry a non-empty base64 image.
        assertFalse(bean.getData().getBase64().isEmpty());
    }

    @Test
    public void uncertifiedUserIsSentToCertification() {
        loginAs(1004);
        // Setting is_review to 0 marks the user uncertified. The commit then starts
        // CertificationActivity, and no request reaches /api/v3/int/second.
        SharePrefUtil.saveInt(app(), "is_review", 0);
        cart(1004, 101, 1011);
        AdviceBookPreViewActivity a = start(AdviceBookPreViewActivity.class, new Intent());
        click(a.findViewById(R.id.tv_commit));
        assertTrue(next(a).getComponent().getClassName().endsWith("CertificationActivity"));
        assertTrue(BackendStandIn.received("/api/v3/int/second").isEmpty());
    }

    @Test
    public void anEditableRentsPriceIsEditedAndKeptInTheReadOnlyBook() {
        loginAs(1004);
        cart(1004, 101, 1011);
        AdviceBookPreViewActivity a = start(AdviceBookPreViewActivity.class, new Intent());
        // Same edit-and-make flow as the source test, here starting from the cart.
        editPriceThenMakeBook(a);
    }
}

/*
 * Walks the certification screens for user 1004: one test goes from uncertified through a refused
 * and then accepted submit to the pending state, and the other seeds a rejected review and closes
 * its panel. Both set BackendStandIn data before starting a screen, so the screen sees that state
 * when it opens.
 */
package com.caltedor.myapplication.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.activity.CertificationActivity;
import com.caltedor.myapplication.ui.me.activity.CheckActivity;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** ME-13: an uncertified broker submits a qualification image with a checked backup phone. */
public class CertificationTest extends AppTestBase {

    @Test
    public void qualificationSubmittedThenPending() throws Exception {
        // is_review 0 is set on the stored user before loginAs, so the screen opens as
        // uncertified.
        BackendStandIn.find("users", "id", 1004).addProperty("is_review", 0);
        loginAs(1004);
        CertificationActivity c = start(CertificationActivity.class, new Intent());
        assertEquals("未认证", ((TextView) c.findViewById(R.id.tv_state)).getText().toString());
        click(c.findViewById(R.id.bt_start));
        assertEquals(View.VISIBLE, c.findViewById(R.id.ll_commitcheck).getVisibility());
        // A submit before any image is chosen fails with the upload message.
        click(c.findViewById(R.id.bt_complete));
        assertEquals("上传图片失败请稍后再试", ShadowToast.getTextOfLatestToast());

        Me.pickPicture(() -> click(c.findViewById(R.id.img_upload)));
        settle();
        // ll_addphone opens the backup phone fields; the code is first typed as 000000, which was
        // never issued, and then replaced by the one BackendStandIn issued for 13900000007.
        click(c.findViewById(R.id.ll_addphone));
        ((EditText) c.findViewById(R.id.edt_phone)).setText("13900000007");
        click(c.findViewById(R.id.tv_getcode));
        ((EditText) c.findViewById(R.id.edt_code)).setText("000000");
        click(c.findViewById(R.id.bt_complete));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) c.findViewById(R.id.edt_code)).setText(BackendStandIn.smsCode("13900000007"));
        click(c.findViewById(R.id.bt_complete));
        // An accepted submit returns to MainActivityThree and stores a review whose path starts
        // with the user id and check/, with the backup phone beside it.
        assertEquals(MainActivityThree.class.getName(), next(c).getComponent().getClassName());
        JsonObject rec = BackendStandIn.table("me_reviews").get(0).getAsJsonObject();
        assertTrue(rec.get("path").getAsString().startsWith("1004/check/"));
        assertEquals("13900000007", rec.get("spare_phone").getAsString());

        // A fresh screen reads the pending state: 认证中 as the label, the start button disabled, and
        // is_review 0 kept in shared preferences.
        CertificationActivity again = start(CertificationActivity.class, new Intent());
        assertEquals("认证中", ((TextView) again.findViewById(R.id.tv_state)).getText().toString());
        assertFalse(again.findViewById(R.id.bt_start).isEnabled());
        assertEquals(0, SharePrefUtil.getInt(again, "is_review", -1));
    }

    @Test
    public void rejectedPanelBackArrowCloses() {
        loginAs(1004);
        JsonObject rejected = new JsonObject();
        rejected.addProperty("user_id", 1004);
        // status 2 marks the review as rejected, so CheckActivity opens with ll_check_false
        // visible.
        rejected.addProperty("status", 2);
        BackendStandIn.table("me_reviews").add(rejected);
        CheckActivity c = start(CheckActivity.class, new Intent());
        assertEquals(View.VISIBLE, c.findViewById(R.id.ll_check_false).getVisibility());
        click(c.findViewById(R.id.iv_false_imgback));
        assertTrue(c.isFinishing());
    }
}

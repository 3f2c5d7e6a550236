/*
 * Checks that developer user 1002 can open the add-member screen from team management and invite
 * people from it. Opening the screen requests a team invite for company 5002 with role 1 and shows
 * a QR code. typePhone fills the phone field inside the list and presses the right-hand action. A
 * seven-digit number must be refused with a toast. A valid number must append a dev invite for
 * team 5002 and close the screen.
 */
package com.caltedor.myapplication.space;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.groupmanagernew.AddmemberKActivity;
import com.caltedor.myapplication.ui.me.groupmanagernew.GroupManagerActivityNew;
import com.google.gson.JsonObject;

import org.junit.Test;

/** TM-08: invite members to a developer team by QR code or phone number. */
public class InviteMemberTest extends SpaceBase {

    /**
     * The phone field sits in the view holder at adapter position 1. That holder must already be
     * laid out, or findViewHolderForAdapterPosition returns null and the lookup fails.
     */
    static void typePhone(AddmemberKActivity a, String phone) {
        RecyclerView rv = a.findViewById(R.id.rl_phoneitem);
        EditText et = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_phone); // 0 is the QR header
        et.requestFocus();
        et.setText(phone);
        click(a.findViewById(R.id.tv_right));
    }

    @Test
    public void showsQrCodeAndInvitesByPhone() {
        loginAs(1002);
        GroupManagerActivityNew g = start(GroupManagerActivityNew.class, new Intent());
        DevTeamTest.tapRow(g.findViewById(R.id.rv_content), 1, R.id.ll_addnewmember);
        AddmemberKActivity a = start(AddmemberKActivity.class, next(g));
        assertEquals("5002", last("/api/v2/dev/team-invite").get("company_id"));
        assertEquals("1", last("/api/v2/dev/team-invite").get("role_id")); // 招商经理
        assertNotNull(((ImageView) a.findViewById(R.id.iv_qrcode)).getDrawable());

        typePhone(a, "1380000");
        assertEquals("手机号格式不正确: 1380000", toast());
        typePhone(a, "13800000003");
        // Taking the last element relies on the phone invite being appended after the QR-code
        // invite that was created when the screen opened.
        com.google.gson.JsonArray invites = BackendStandIn.table("team_invites"); // seed, QR code, phone
        JsonObject invite = invites.get(invites.size() - 1).getAsJsonObject();
        assertEquals("dev", invite.get("kind").getAsString());
        assertEquals("13800000003", invite.get("phone").getAsString());
        assertEquals(5002, invite.get("team_id").getAsInt());
        // A valid phone both records the invite and finishes the screen.
        assertTrue(a.isFinishing());
    }
}

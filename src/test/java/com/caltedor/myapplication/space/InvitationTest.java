/*
 * Drives the message-details screen for user 1003, who has two pending team invitations, and
 * checks both answers against the backend tables. One invite is seeded here and the other is not
 * added by this test. Accepting the older invite must add the user to team 3001's members and
 * relabel its row. Declining the newer one must set its invite status to 2 and leave team 3002
 * with no members.
 */
package com.caltedor.myapplication.space;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.activity.MessageDetailsActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

/** TM-12: the invited user accepts or declines team invitations (团队邀请 messages, category 104). */
public class InvitationTest extends SpaceBase {

    @Test
    public void acceptsOneAndDeclinesAnother() {
        // Seeds a pending invite with status 0 for team 3002. It is expected at position 0, which
        // leaves the other invite at position 1.
        BackendStandIn.table("team_invites").add(new JsonParser().parse("{code:'i3002-beef',kind:'int',team_id:3002,role_id:0,"
                + "phone:'13800000003',company_name:'示例中介',created_at:'2024-05-06 09:00:00',status:0}"));
        loginAs(1003);
        // The intent carries a single category-104 message as a JSON array under "json". The
        // screen then loads the invitations itself, and that load shows up as a teammate-list
        // request for user 1003.
        Intent i = new Intent().putExtra("json", "[{\"type1\":\"104\",\"title\":\"团队邀请\",\"content\":\"邀请您加入团队\",\"time\":1}]");
        MessageDetailsActivity a = start(MessageDetailsActivity.class, i);
        assertEquals("1003", last("/api/v1/int/teammate-list").get("user_id"));
        assertTrue(text(a).contains("团队邀请"));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData().size()); // newest first: i3002-beef, i3001-a1b2c3

        // Position 1 is the invite not seeded here, which is team 3001. Tapping its tv_agree sends
        // the join request with action 1.
        click(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_agree));
        assertEquals("1", last("/api/v1/int/teammate-join").get("action"));
        // Reading members index 1 relies on team 3001 already having one member before the join,
        // so the new member comes second.
        JsonObject m = BackendStandIn.find("int_teams", "id", 3001).getAsJsonArray("members").get(1).getAsJsonObject();
        assertEquals(1003, m.get("user_id").getAsInt());
        assertEquals("已接受", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_fuse)).getText().toString());

        // On row 0, the same tv_fuse view that later shows the outcome acts as the decline
        // control.
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_fuse));
        assertEquals(2, BackendStandIn.find("team_invites", "code", "i3002-beef").get("status").getAsInt());
        assertEquals("已拒绝", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_fuse)).getText().toString());
        // Declining must not add anyone to team 3002.
        assertEquals(0, BackendStandIn.find("int_teams", "id", 3002).getAsJsonArray("members").size());
    }
}

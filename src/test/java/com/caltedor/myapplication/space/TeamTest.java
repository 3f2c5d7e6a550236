/*
 * Covers a broker's team screens, and every test logs in as user 1004 through teams(). From
 * GroupManagerActivity's list the tests move on to CreatTeamActivity, EditTeamActivity and
 * RightSettingActivity. Each test clicks through the UI, then checks both the toast and the
 * int_teams records held by BackendStandIn, so it covers what the screen reports and what was
 * stored. follow checks which screen an Intent targets before starting it, and confirm answers the
 * latest AlertDialog.
 */
package com.caltedor.myapplication.space;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.groupmanager.activity.CreatTeamActivity;
import com.caltedor.myapplication.ui.me.groupmanager.activity.EditTeamActivity;
import com.caltedor.myapplication.ui.me.groupmanager.activity.GroupManagerActivity;
import com.caltedor.myapplication.ui.me.groupmanager.activity.RightSettingActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** TM-01..04: a broker's teams (门店): list, create, rename / delete, member rights. */
public class TeamTest extends SpaceBase {

    GroupManagerActivity teams() {
        loginAs(1004);
        return start(GroupManagerActivity.class, new Intent());
    }

    /**
     * Finds a view inside the item at adapter position pos of rv_content. The holder is null until
     * that position is laid out.
     */
    static View row(Activity a, int pos, int id) {
        RecyclerView rv = a.findViewById(R.id.rv_content);
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    /**
     * Takes the next Intent started from from and fails if it names another screen. It then starts
     * that screen with the same Intent, so the extras carry over.
     */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent i = next(from);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return start(screen, i);
    }

    /**
     * Acts on whichever dialog was shown last, so call it right after the click that opens the
     * dialog.
     */
    static void confirm() { // the dialogs' 确定 is their negative button
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
    }

    @Test
    public void listsAndSearchesTeams() {
        GroupManagerActivity a = teams();
        String s = text(a);
        // Passing s as the message prints the whole screen text if the combined contains check
        // fails.
        assertTrue(s, s.contains("示例中介") && s.contains("朝阳门店") && s.contains("李经纪") && s.contains("团队成员 1人"));
        ((EditText) a.findViewById(R.id.et_input)).setText("朝阳");
        click(a.findViewById(R.id.tv_search));
        // The search term is sent as the search parameter, and the list is replaced by the one
        // matching team.
        assertEquals("朝阳", last("/api/v2/int/team-list").get("search"));
        assertEquals("朝阳门店", ((TextView) row(a, 0, R.id.tv_teamname)).getText().toString());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rv_content)).getAdapter().getItemCount());
    }

    @Test
    public void createsTeam() {
        GroupManagerActivity a = teams();
        click(a.findViewById(R.id.tv_create));
        CreatTeamActivity c = follow(a, CreatTeamActivity.class);
        // Committing with an empty name yields a toast. The name is then filled in and committed
        // again.
        click(c.findViewById(R.id.tv_commit));
        assertEquals("请先输入团队名称", toast());
        ((EditText) c.findViewById(R.id.et_team_name)).setText("望京门店");
        click(c.findViewById(R.id.tv_commit));
        assertEquals("创建门店成功", toast());
        // The new team is read back from int_teams by its name, and its parent_id shows it was
        // created under team 3001.
        assertEquals(3001, BackendStandIn.find("int_teams", "username", "望京门店").get("parent_id").getAsInt());
        // A successful create finishes the screen.
        assertTrue(c.isFinishing());
    }

    @Test
    public void renamesThenDeletesTeam() {
        GroupManagerActivity a = teams();
        assertEquals(View.GONE, row(a, 0, R.id.tv_edt).getVisibility()); // the root team is not edited
        // Row 1 is the first editable team, id 3002, which the rename below is checked against.
        click(row(a, 1, R.id.tv_edt));
        Intent i = next(a);
        EditTeamActivity e = start(EditTeamActivity.class, i);
        assertEquals("朝阳门店", ((EditText) e.findViewById(R.id.et_team_name)).getText().toString());
        ((EditText) e.findViewById(R.id.et_team_name)).setText("朝阳一店");
        click(e.findViewById(R.id.tv_commit));
        assertEquals("朝阳一店", BackendStandIn.find("int_teams", "id", 3002).get("username").getAsString());

        // The same Intent reopens the editor, now for the renamed team, to test the delete path.
        e = start(EditTeamActivity.class, i);
        click(e.findViewById(R.id.tv_delete));
        confirm();
        assertEquals("删除团队成功", toast());
        // find returns null once the team record is gone.
        assertNull(BackendStandIn.find("int_teams", "id", 3002));
    }

    @Test
    public void movesMemberAsManagerThenRemovesThem() {
        // Adds user 1003 to team 3001 in the seeded JSON as a plain member (role 0, not a manager)
        // before the screen loads, so it appears at member position 1.
        BackendStandIn.find("int_teams", "id", 3001).getAsJsonArray("members")
                .add(new JsonParser().parse("{user_id:1003,role_id:0,is_manage:0,building_ids:[]}"));
        GroupManagerActivity a = teams();
        RecyclerView members = (RecyclerView) row(a, 0, R.id.rv_members);
        click(row(members, 1).findViewById(R.id.rl_setting));
        RightSettingActivity r = follow(a, RightSettingActivity.class);
        assertEquals("王客户", ((TextView) r.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("示例中介", ((TextView) r.findViewById(R.id.tv_team_name)).getText().toString());
        // Tapping the team name opens a picker. spin(1) followed by tv_ok moves the member to the
        // next team, which the backend check below shows to be 3002.
        click(r.findViewById(R.id.tv_team_name));
        spin(1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        ((com.suke.widget.SwitchButton) r.findViewById(R.id.sbtn_isManager)).toggle(false); // 设为管理员
        // One commit sends both the move and the manager flag. The member ends up first in team
        // 3002 with is_manage 1.
        click(r.findViewById(R.id.tv_commit));
        assertEquals("设置成功", toast());
        JsonObject m = BackendStandIn.find("int_teams", "id", 3002).getAsJsonArray("members").get(0).getAsJsonObject();
        assertEquals(1003, m.get("user_id").getAsInt());
        assertEquals(1, m.get("is_manage").getAsInt());

        // Restarting with the same Intent reopens the settings of that member, now in team 3002,
        // to test removal.
        r = start(RightSettingActivity.class, r.getIntent());
        click(r.findViewById(R.id.tv_delete));
        confirm();
        assertEquals("删除成功", toast());
        // Removal leaves team 3002 with an empty member list.
        assertEquals(0, BackendStandIn.find("int_teams", "id", 3002).getAsJsonArray("members").size());
    }
}

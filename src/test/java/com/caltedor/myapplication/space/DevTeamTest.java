/*
 * Covers a developer's team management: listing teams with their members, refusing a user without
 * rights, creating, editing and deleting teams, and setting a member's role and projects. Users
 * 1001 and 1002 log in through teams(...), which opens GroupManagerActivityNew. Rights are taken
 * away by writing role_id 2 into the first member of dev_teams 5001, either before or after the
 * list opens. Each change is checked on the backend record, found by id or name, and confirm
 * dialogs are passed with TeamTest.confirm.
 */
package com.caltedor.myapplication.space;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.groupmanagernew.CreatTeamKActivity;
import com.caltedor.myapplication.ui.me.groupmanagernew.EditTeamKActivity;
import com.caltedor.myapplication.ui.me.groupmanagernew.GroupManagerActivityNew;
import com.caltedor.myapplication.ui.me.groupmanagernew.RightSettingKActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** TM-05..07: a developer's teams with members and rights (CJ create, TJ add, GL manage). */
public class DevTeamTest extends SpaceBase {

    /**
     * Logs in before starting, so the list loads with that user's rights.
     */
    static GroupManagerActivityNew teams(int user) {
        loginAs(user);
        return start(GroupManagerActivityNew.class, new Intent());
    }

    /** Scrolls the row into view and taps one of its views. */
    static void tapRow(RecyclerView rv, int pos, int id) {
        // Rows off screen are not bound. Without the scroll and settle,
        // findViewHolderForAdapterPosition could give null.
        rv.scrollToPosition(pos);
        settle();
        click(rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id));
    }

    @Test
    public void listsTeamsAndOpensMemberRights() {
        GroupManagerActivityNew a = teams(1001);
        String s = text(a);
        // s is the assert message, so a failure shows the whole screen text.
        assertTrue(s, s.contains("示例地产") && s.contains("招商一部") && s.contains("张开发") && s.contains("暂无团队成员"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_text_ss).getVisibility());
        RecyclerView rv = a.findViewById(R.id.rv_content);
        RecyclerView members = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_members);
        // The first member's setting opens RightSettingKActivity with that member's user_id, 1001.
        click(members.getChildAt(0).findViewById(R.id.rl_setting));
        Intent i = next(a);
        assertEquals(RightSettingKActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1001, i.getIntExtra("user_id", 0));
    }

    @Test
    public void staffWithoutRightsIsRefused() {
        // Set before the list opens, role 2 holds none of CJ, TJ or GL. Opening is then refused
        // with a toast and shows ll_text_ss1 rather than ll_text_ss.
        BackendStandIn.find("dev_teams", "id", 5001).getAsJsonArray("members").get(0).getAsJsonObject().addProperty("role_id", 2);
        GroupManagerActivityNew a = teams(1001); // 普通招商: no CJ / TJ / GL
        assertEquals("您没有权限...", toast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_text_ss1).getVisibility());
        // Editing row 1 is refused as well and starts nothing, so next(a) gives null.
        tapRow(a.findViewById(R.id.rv_content), 1, R.id.ll_edt);
        assertEquals("您没有权限...", toast());
        assertNull(next(a));
    }

    /** Rights taken away while the list is open: the next search reads the new ones. */
    @Test
    public void searchReadsTheLatestRights() {
        GroupManagerActivityNew a = teams(1001);
        // The role changes only after the list has loaded. The search must still refuse, so the
        // rights have to be read again rather than kept from the first load.
        BackendStandIn.find("dev_teams", "id", 5001).getAsJsonArray("members").get(0).getAsJsonObject().addProperty("role_id", 2);
        click(a.findViewById(R.id.tv_search));
        assertEquals("您没有权限...", toast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_text_ss1).getVisibility());
    }

    @Test
    public void createsTeamWithProject() {
        GroupManagerActivityNew a = teams(1002);
        click(a.findViewById(R.id.tv_create));
        CreatTeamKActivity c = start(CreatTeamKActivity.class, next(a));
        ((EditText) c.findViewById(R.id.et_team_name)).setText("招商二部");
        click(c.findViewById(R.id.tv_commit));
        // A commit without a project is refused. Tapping project row 1 then picks building 102,
        // which is stored as building_ids [102].
        assertEquals("请先选择项目", toast());
        tapRow(c.findViewById(R.id.rv_projects), 1, R.id.rl_item);
        click(c.findViewById(R.id.tv_commit));
        assertEquals("创建团队成功", toast());
        JsonObject t = BackendStandIn.find("dev_teams", "username", "招商二部");
        assertEquals("[102]", t.get("building_ids").toString());
    }

    @Test
    public void editsThenDeletesTeam() {
        GroupManagerActivityNew a = teams(1002);
        // Row 1 of user 1002's list is team 5002, 招商一部, which holds 101. Adding project row 1
        // gives [101,102].
        tapRow(a.findViewById(R.id.rv_content), 1, R.id.ll_edt);
        Intent i = next(a);
        EditTeamKActivity e = start(EditTeamKActivity.class, i);
        assertEquals("招商一部", ((EditText) e.findViewById(R.id.et_team_name)).getText().toString());
        tapRow(e.findViewById(R.id.rv_projects), 1, R.id.rl_item); // add 中关村大厦
        ((EditText) e.findViewById(R.id.et_team_name)).setText("招商A部");
        click(e.findViewById(R.id.tv_commit));
        JsonObject t = BackendStandIn.find("dev_teams", "id", 5002);
        assertEquals("招商A部", t.get("username").getAsString());
        assertEquals("[101,102]", t.get("building_ids").toString());

        // Reopens team 5002 with the same Intent, this time to delete it.
        e = start(EditTeamKActivity.class, i);
        click(e.findViewById(R.id.tv_delete));
        TeamTest.confirm();
        assertEquals("删除团队成功", toast());
        assertNull(BackendStandIn.find("dev_teams", "id", 5002));
    }

    @Test
    public void changesMemberRoleAndProjectsThenRemovesThem() {
        GroupManagerActivityNew a = teams(1002);
        RecyclerView rv = a.findViewById(R.id.rv_content);
        RecyclerView members = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_members);
        click(members.getChildAt(0).findViewById(R.id.rl_setting)); // 张开发, 招商经理
        Intent i = next(a);
        RightSettingKActivity r = start(RightSettingKActivity.class, i);
        // Opening the setting screen asks role-building for user 1001's role and projects.
        assertEquals("1001", last("/api/v3/dev/role-building").get("user_id"));
        click(r.findViewById(R.id.tv_role_type));
        // spin(1) picks the second role, shown as 普通招商 once tv_ok confirms it.
        spin(1);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals("普通招商", ((android.widget.TextView) r.findViewById(R.id.tv_role_type)).getText().toString());
        tapRow(r.findViewById(R.id.rv_projectList), 1, R.id.rl_item); // drop 中关村大厦
        ((com.suke.widget.SwitchButton) r.findViewById(R.id.sbtn_isManager)).toggle(false); // 设为管理员
        click(r.findViewById(R.id.tv_commit));
        assertEquals("设置成功", toast());
        // With the manager switch off, the request sends manager 0. The stored member then has
        // role 2 and only building 101 left.
        assertEquals("0", last("/api/v3/dev/role-setting").get("manager"));
        JsonObject m = BackendStandIn.find("dev_teams", "id", 5001).getAsJsonArray("members").get(0).getAsJsonObject();
        assertEquals(2, m.get("role_id").getAsInt());
        assertEquals("[101]", m.get("building_ids").toString());

        // A fresh setting screen for the same member is opened for the removal.
        r = start(RightSettingKActivity.class, i);
        click(r.findViewById(R.id.tv_delete));
        TeamTest.confirm();
        // After confirming the delete, team 5001 has no members left.
        assertEquals(0, BackendStandIn.find("dev_teams", "id", 5001).getAsJsonArray("members").size());
    }
}

/*
 * Walks developer user 1002 through the role list. It creates a role with the permissions at rows
 * 0 and 2, reopens the list and edits the role to add row 1, then deletes it from the editor after
 * a confirm dialog. Each step is checked by its toast and by the dev_roles table. There config_id
 * holds the chosen permission ids, comma-joined in ascending order.
 */
package com.caltedor.myapplication.space;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.groupmanagernew.AddRoleActivity;
import com.caltedor.myapplication.ui.me.groupmanagernew.GroupManagerActivityNew;
import com.caltedor.myapplication.ui.me.groupmanagernew.RoleActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** TM-10 roles of a developer company, TM-11 create, edit and delete a custom role. */
public class RoleTest extends SpaceBase {

    @Test
    public void createsEditsAndDeletesCustomRole() {
        loginAs(1002);
        GroupManagerActivityNew g = start(GroupManagerActivityNew.class, new Intent());
        click(g.findViewById(R.id.tv_user_red));
        RoleActivity roles = start(RoleActivity.class, next(g));
        assertTrue(text(roles).contains("招商经理") && text(roles).contains("默认角色"));

        click(roles.findViewById(R.id.ll_addrole));
        AddRoleActivity add = start(AddRoleActivity.class, next(roles));
        ((EditText) add.findViewById(R.id.ed_name)).setText("渠道专员");
        RecyclerView powers = add.findViewById(R.id.addrole_rv);
        DevTeamTest.tapRow(powers, 0, R.id.rl_name);
        DevTeamTest.tapRow(powers, 2, R.id.rl_name);
        click(add.findViewById(R.id.addrole_yes));
        assertEquals("创建成功", toast());
        JsonObject role = BackendStandIn.find("dev_roles", "role_name", "渠道专员");
        // Rows 0 and 2 of the permission list are stored as config ids 1 and 3.
        assertEquals("1,3", role.get("config_id").getAsString());

        // The list is started again so the new role is loaded. It sits at position 2, after the
        // two roles shown before.
        roles = start(RoleActivity.class, new Intent());
        DevTeamTest.tapRow(roles.findViewById(R.id.rv_roleview), 2, R.id.role_peizhi);
        Intent edit = next(roles);
        AddRoleActivity e = start(AddRoleActivity.class, edit);
        DevTeamTest.tapRow(e.findViewById(R.id.addrole_rv), 1, R.id.rl_name); // add permission 2
        click(e.findViewById(R.id.addrole_yes));
        assertEquals("编辑成功", toast());
        // The object from the first find is read again. This assert relies on it reflecting later
        // changes to the table.
        assertEquals("1,2,3", role.get("config_id").getAsString());

        // A new editor is started from the same edit intent, this time to delete the role.
        e = start(AddRoleActivity.class, edit);
        click(e.findViewById(R.id.ll_delete));
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE)); // 删除
        assertEquals("删除成功", toast());
        assertNull(BackendStandIn.find("dev_roles", "role_name", "渠道专员"));
    }
}

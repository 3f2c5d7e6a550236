/*
 * Covers viewing and editing broker 1004's profile. editor opens the settings screen through
 * SettingTest.settings, checks each field UserInfoActivity shows, then follows the edit button
 * into ChangeUserInfoActivity, where both tests start. Saved changes are checked on the users
 * record in BackendStandIn. The company picker runs as a separate ChangeCompanyActivity whose
 * result the test hands back to the editor by hand.
 */
package com.caltedor.myapplication.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.activity.ChangeCompanyActivity;
import com.caltedor.myapplication.ui.me.activity.ChangeUserInfoActivity;
import com.caltedor.myapplication.ui.me.activity.UserInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** ME-07 view profile, ME-08 edit profile, ME-09 company search / join. */
public class ProfileTest extends AppTestBase {

    static ChangeUserInfoActivity editor() {
        loginAs(1004);
        click(SettingTest.settings().findViewById(R.id.rl_setting_userinfo));
        // UserInfoActivity is started with an empty Intent rather than the one the settings click
        // produced, so the fields checked below must come from the logged-in session.
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        assertEquals("李经纪", text(info, R.id.tv_userinfo_truename));
        assertEquals("13800000004", text(info, R.id.tv_userinfo_phone));
        assertEquals("li_broker", text(info, R.id.tv_userinfo_wechatnumber));
        assertEquals("li@broker.example", text(info, R.id.tv_userinfo_mail));
        assertEquals("示例中介", text(info, R.id.tv_userinfo_company));
        click(info.findViewById(R.id.tv_userinfo_edit));
        return start(ChangeUserInfoActivity.class, next(info));
    }

    @Test
    public void profileShownThenEditedWithNewAvatar() throws Exception {
        ChangeUserInfoActivity edit = editor();
        assertEquals("李经纪", text(edit, R.id.tv_changeuserinfo_changename));
        ((EditText) edit.findViewById(R.id.tv_changeuserinfo_changename)).setText("李大经纪");
        ((EditText) edit.findViewById(R.id.et_changeuserinfo_changewechat)).setText("li_new");
        // Me.pickPicture writes me.jpg to the Pictures folder and picks the first album item, so
        // the stored head_img checked below ends in that file name.
        Me.pickPicture(() -> click(edit.findViewById(R.id.cv_changephote)));
        settle();
        click(edit.findViewById(R.id.btn_changeuserinfo_commit));
        assertTrue(edit.isFinishing());
        // Only the name and chat id were edited; email and company must come through the save
        // unchanged, and head_img is built from the user id, a check folder and the picked file
        // name: 1004/check/me.jpg.
        JsonObject u = BackendStandIn.find("users", "id", 1004);
        assertEquals("李大经纪", u.get("real_name").getAsString());
        assertEquals("li_new", u.get("wechat").getAsString());
        assertEquals("li@broker.example", u.get("email").getAsString());
        assertEquals("示例中介", u.get("company_name").getAsString());
        assertEquals("1004/check/me.jpg", u.get("head_img").getAsString());
    }

    @Test
    public void companyPickedFromSearchOrTyped() {
        ChangeUserInfoActivity edit = editor();
        click(edit.findViewById(R.id.tv_chageuserinfocompany));
        Intent toSearch = shadowOf(edit).getNextStartedActivityForResult().intent;
        ChangeCompanyActivity c = start(ChangeCompanyActivity.class, toSearch);
        ((EditText) c.findViewById(R.id.et_make_search)).setText("联合");
        click(c.findViewById(R.id.iv_make_search));
        RecyclerView list = c.findViewById(R.id.rv_comlist);
        // The list is measured and laid out at 1000 by 2000 so that getChildAt(0) has a child to
        // return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("联合置业", ((TextView) list.getChildAt(0).findViewById(R.id.tv_company_name)).getText().toString());
        click(list.getChildAt(0));
        assertTrue(c.isFinishing());
        assertEquals(2001, BackendStandIn.find("users", "id", 1004).get("join_company_id").getAsInt());
        // Robolectric does not route the picker's result back to the editor, so it is passed to
        // edit by hand with the same intent that started the search.
        shadowOf(edit).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(c).getResultIntent());
        assertEquals("联合置业", text(edit, R.id.tv_chageuserinfocompany));

        // Reusing toSearch opens the picker again, now with a name that the search does not find,
        // which offers the typed name itself.
        c = start(ChangeCompanyActivity.class, toSearch);
        ((EditText) c.findViewById(R.id.et_make_search)).setText("新星工作室");
        click(c.findViewById(R.id.iv_make_search));
        assertEquals(View.VISIBLE, c.findViewById(R.id.ll_click).getVisibility());
        assertEquals("使用<新星工作室>作为公司名称", text(c, R.id.tv_note1));
        // The typed name is both returned in the changename extra and stored as company_name on
        // the user.
        click(c.findViewById(R.id.ll_click));
        assertEquals("新星工作室", shadowOf(c).getResultIntent().getStringExtra("changename"));
        assertEquals("新星工作室", BackendStandIn.find("users", "id", 1004).get("company_name").getAsString());
    }
}

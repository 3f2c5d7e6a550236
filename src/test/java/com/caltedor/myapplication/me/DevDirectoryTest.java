/*
 * Exercises the developer's phone directories from user 1001's Me page: the paid gate, the
 * platform and private lists with their filters, a company's call, conversion to a customer and a
 * new service, and editing a private record's contacts or full details. directories opens the
 * screen, list finds a tab's RecyclerView through the fragment manager, and company opens a row's
 * details from the Intent started for result. Child screens are started by hand and their results
 * handed back with receiveResult, so a parent refreshes only when the test delivers one. One test
 * holds BackendStandIn replies to check the pickers before their options arrive and releases them
 * in finally.
 */
package com.caltedor.myapplication.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.bean.DialogFreeChatNew;
import com.caltedor.myapplication.ui.me.activity.MeActivity;
import com.caltedor.myapplication.ui.me.directories.PhoneDirectoriesActivity;
import com.caltedor.myapplication.ui.me.directories.activity.AddServerActivity;
import com.caltedor.myapplication.ui.me.directories.activity.EditPhoneDetailsActivity;
import com.caltedor.myapplication.ui.me.directories.activity.EditPhonePrivateActivity;
import com.caltedor.myapplication.ui.me.directories.activity.PhoneCompanyDetailsActivity;
import com.caltedor.myapplication.ui.me.directories.activity.PhoneDetailsActivity;
import com.caltedor.myapplication.ui.me.directories.fragment.PlatformFragment;
import com.caltedor.myapplication.ui.me.directories.fragment.PrivateFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** PD-04/05 the developer's platform and private directories (paid), PD-06 a company: call and convert,
 * PD-07 open a service, PD-08 the served record, PD-09/10 editing it. */
public class DevDirectoryTest extends AppTestBase {

    /**
     * Finds the tab's fragment by class rather than by position; it returns null when that
     * fragment is not added yet, which is why the private-tab tests click tv_jiangli before asking
     * for PrivateFragment.
     */
    static RecyclerView list(PhoneDirectoriesActivity d, Class<? extends Fragment> tab) {
        for (Fragment f : d.getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.rvlist);
        return null;
    }

    /**
     * Counts the adapter's data, not the laid-out children.
     */
    static int size(RecyclerView rv) {
        return ((BaseQuickAdapter) rv.getAdapter()).getData().size();
    }

    /**
     * Clicks a row in the latest dialog's recyclerview, the shape every filter and phone picker
     * here shares.
     */
    static void choose(int row) {
        click(Me.row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview), row));
    }

    /** The developer staff account opens the directory from its Me page; only a paid account gets in. */
    static PhoneDirectoriesActivity directories() {
        // The first tap, while 1001 is unpaid, shows DialogFreeChatNew and starts nothing; setPaid
        // then lets the second tap open the directories.
        loginAs(1001);
        MeActivity me = start(MeActivity.class, new Intent());
        click(me.findViewById(R.id.tv_directory));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogFreeChatNew);
        assertNull(next(me));
        BackendStandIn.setPaid(1001, true);
        click(me.findViewById(R.id.tv_directory));
        return start(PhoneDirectoriesActivity.class, next(me));
    }

    static PhoneCompanyDetailsActivity company(PhoneDirectoriesActivity d, Class<? extends Fragment> tab, int row) {
        click(Me.row(list(d, tab), row).findViewById(R.id.ct));
        // The ct view starts the details screen for result, so its Intent is read from the
        // for-result record.
        return start(PhoneCompanyDetailsActivity.class, shadowOf(d).getNextStartedActivityForResult().intent);
    }

    @Test
    public void unpaidDeveloperIsAskedToContactTheManager() {
        // 1002 is never set as paid; the dialog shows the name of the first entry in the managers
        // table.
        loginAs(1002);
        MeActivity me = start(MeActivity.class, new Intent());
        click(me.findViewById(R.id.tv_directory));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof DialogFreeChatNew);
        String manager = BackendStandIn.table("managers").get(0).getAsJsonObject().get("name").getAsString();
        assertEquals(manager, ((TextView) ask.findViewById(R.id.tv_name)).getText().toString());
        assertNull(next(me));
    }

    @Test
    public void platformListFilteredThenCompanyCalledAndConverted() {
        PhoneDirectoriesActivity d = directories();
        RecyclerView platform = list(d, PlatformFragment.class);
        // Two platform rows before filtering; type row 2 sends industry 金融 on the latest list
        // request and leaves one row.
        assertEquals(2, size(platform));
        click(d.findViewById(R.id.rl_type));
        choose(2); // 金融
        assertEquals(1, size(platform));
        assertEquals("云帆资本", ((TextView) Me.row(platform, 0).findViewById(R.id.tv_company_name)).getText().toString());
        assertEquals("金融", Me.last("/api/v5/telephoneDirectory/telephone-directory/directoryList").param("industry"));

        PhoneCompanyDetailsActivity c = company(d, PlatformFragment.class, 0);
        assertEquals("云帆资本", text(c, R.id.tv_name));
        assertEquals("中关村大厦", text(c, R.id.tv_make_name));
        click(c.findViewById(R.id.tv_phone));
        // tv_phone offers a choice of numbers, and row 0 starts a tel: Intent.
        choose(0); // 公司电话
        assertTrue(next(c).getDataString().startsWith("tel:"));

        // Converting needs the positive button of a support AlertDialog; after settle the screen
        // finishes and a customer for the company exists with company_id 1002.
        click(c.findViewById(R.id.tv_follow));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(c.isFinishing());
        JsonObject customer = BackendStandIn.find("me_biz_customers", "customer_name", "云帆资本");
        assertEquals(1002, customer.get("company_id").getAsInt());
        // The details screen's result is handed back with request code 123, after which the
        // filtered platform list is empty, so the converted company has left it.
        shadowOf(d).receiveResult(c.getIntent(), 123, shadowOf(c).getResultIntent());
        assertEquals(0, size(platform));
    }

    @Test
    public void privateListFilteredByStaffThenServedRecordContactsEdited() {
        PhoneDirectoriesActivity d = directories();
        click(d.findViewById(R.id.tv_jiangli));
        RecyclerView mine = list(d, PrivateFragment.class);
        assertEquals(2, size(mine)); // served 星辰科技, own 远航物流
        click(((View) mine.getParent().getParent()).findViewById(R.id.tv_screen)); // the list sits in its refresh layout
        choose(1); // 张开发
        assertEquals(1, size(mine));
        // Choosing staff row 1 sends user_id 1001 and leaves one row, the served record.
        assertEquals("1001", Me.last("/api/v5/telephoneDirectory/telephone-directory/directoryList").param("user_id"));

        PhoneCompanyDetailsActivity c = company(d, PrivateFragment.class, 0);
        assertEquals("星辰科技", text(c, R.id.tv_name));
        // tv_details opens PhoneDetailsActivity, whose rows pair a label in tv1 with a value in
        // tv2; its tv_follow starts the editor for result.
        click(c.findViewById(R.id.tv_details));
        PhoneDetailsActivity info = start(PhoneDetailsActivity.class, next(c));
        RecyclerView rows = info.findViewById(R.id.rv_list);
        assertEquals("公司名称", ((TextView) Me.row(rows, 0).findViewById(R.id.tv1)).getText().toString());
        assertEquals("星辰科技", ((TextView) Me.row(rows, 0).findViewById(R.id.tv2)).getText().toString());
        click(info.findViewById(R.id.tv_follow));
        Intent toEdit = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(EditPhoneDetailsActivity.class.getName(), toEdit.getComponent().getClassName());

        EditPhoneDetailsActivity e = start(EditPhoneDetailsActivity.class, toEdit);
        RecyclerView contacts = e.findViewById(R.id.rv_list);
        // Adding a contact appends a blank row at index 1 below the existing one.
        click(Me.row(contacts, 0).findViewById(R.id.tv_action)); // 添加更多联系人
        View added = Me.row(contacts, 1);
        ((EditText) added.findViewById(R.id.ed_company_name)).setText("赵前台");
        ((EditText) added.findViewById(R.id.ed_agent_name)).setText("前台");
        // A new contact with a name and a title but no phone is refused; once the phone is set,
        // saving finishes the screen and record 901 holds two contacts.
        click(e.findViewById(R.id.tv_follow));
        assertEquals("请添加联系人电话", ShadowToast.getTextOfLatestToast());
        ((EditText) Me.row(contacts, 1).findViewById(R.id.ed_company_type)).setText("13900000011");
        click(e.findViewById(R.id.tv_follow));
        assertTrue(e.isFinishing());
        JsonObject rec = BackendStandIn.find("me_directory", "id", 901);
        assertEquals(2, rec.getAsJsonArray("contacts").size());
        assertEquals("赵前台", rec.getAsJsonArray("contacts").get(1).getAsJsonObject().get("contacts_name").getAsString());
    }

    @Test
    public void ownRecordEditedInFull() {
        PhoneDirectoriesActivity d = directories();
        click(d.findViewById(R.id.tv_jiangli));
        // Row 1 is the developer's own record 903; its edit Intent is started as
        // EditPhonePrivateActivity, which edits scale, remarks and contacts together.
        PhoneCompanyDetailsActivity c = company(d, PrivateFragment.class, 1);
        assertEquals("远航物流", text(c, R.id.tv_name));
        click(c.findViewById(R.id.tv_details));
        PhoneDetailsActivity info = start(PhoneDetailsActivity.class, next(c));
        click(info.findViewById(R.id.tv_follow));
        Intent toEdit = shadowOf(info).getNextStartedActivityForResult().intent;
        EditPhonePrivateActivity e = start(EditPhonePrivateActivity.class, toEdit);
        assertEquals("远航物流", ((EditText) e.findViewById(R.id.ed_customer_name)).getText().toString());
        ((EditText) e.findViewById(R.id.ed_commpay_gm)).setText("100-199人");
        ((EditText) e.findViewById(R.id.ed_content)).setText("仓储扩张中");
        View row = Me.row(e.findViewById(R.id.rv_list), 0);
        ((EditText) row.findViewById(R.id.ed_company_name)).setText("钱经理");
        ((EditText) row.findViewById(R.id.ed_agent_name)).setText("总经理");
        ((EditText) row.findViewById(R.id.ed_company_type)).setText("13900000012");
        // Saving finishes the editor and writes scale, remarks and the first contact onto record
        // 903.
        click(e.findViewById(R.id.tv_follow));
        assertTrue(e.isFinishing());
        JsonObject rec = BackendStandIn.find("me_directory", "id", 903);
        assertEquals("100-199人", rec.get("scale").getAsString());
        assertEquals("仓储扩张中", rec.get("remarks").getAsString());
        assertEquals("钱经理", rec.getAsJsonArray("contacts").get(0).getAsJsonObject().get("contacts_name").getAsString());
        // Request code 1111 hands the editor's result to the details screen, and after settle its
        // text shows the new remarks, so it reloaded.
        shadowOf(info).receiveResult(toEdit, 1111, shadowOf(e).getResultIntent());
        settle();
        assertTrue(screenText(info.getWindow().getDecorView()).contains("仓储扩张中"));
    }

    @Test
    public void ownRecordPickersConfirmedBeforeTheirOptionsArrive() {
        loginAs(1001);
        BackendStandIn.hold(); // the options are still on their way
        // release sits in finally so held replies are let through even when an assertion fails.
        try {
            // The editor is built straight from an Intent carrying id 903, without going through
            // the lists.
            EditPhonePrivateActivity e = Robolectric.buildActivity(EditPhonePrivateActivity.class, new Intent(app(), EditPhonePrivateActivity.class).putExtra("id", 903)).setup().get();
            // For each picker, confirming with tv_ok before any options have loaded must leave the
            // shown text unchanged.
            for (int picker : new int[]{R.id.tv_customer_company, R.id.tv_customer_type}) {
                String before = text(e, picker);
                e.findViewById(picker).performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
                assertEquals(before, text(e, picker));
            }
        } finally {
            BackendStandIn.release();
        }
    }

    @Test
    public void serviceOpenedWithTypeTextAndPhoto() throws Exception {
        PhoneDirectoriesActivity d = directories();
        // Platform row 1 has no service yet, so ll2 starts hidden and becomes visible only after
        // one is added.
        PhoneCompanyDetailsActivity c = company(d, PlatformFragment.class, 1);
        assertEquals("云帆资本", text(c, R.id.tv_name));
        assertEquals(View.GONE, c.findViewById(R.id.ll2).getVisibility());
        click(c.findViewById(R.id.tv_add_service));
        Intent toAdd = shadowOf(c).getNextStartedActivityForResult().intent;
        AddServerActivity a = start(AddServerActivity.class, toAdd);
        // A submit with nothing filled in is refused with the description message.
        click(a.findViewById(R.id.tv_add));
        assertEquals("请填写补充描述后在提交", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.tv_company));
        Dialog pick = ShadowDialog.getLatestDialog();
        // The wheel is scrolled by 40 dp, converted to pixels with the screen density, and tv_ok
        // takes the item there, 上门拜访.
        pick.findViewById(R.id.wheel_view).scrollTo(0, (int) (40 * a.getResources().getDisplayMetrics().density));
        click(pick.findViewById(R.id.tv_ok));
        assertEquals("上门拜访", text(a, R.id.tv_company));
        // The first child of the photo list's first item is clicked to pick a picture, and the
        // positive button of the dialog that follows confirms it.
        Me.pickPicture(() -> click(((android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(R.id.rv_photo_show)).getChildAt(0)).getChildAt(0)));
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) a.findViewById(R.id.ed_content)).setText("上门介绍了园区政策");
        click(a.findViewById(R.id.tv_add));
        assertTrue(a.isFinishing());
        // Company 902's first service stores the chosen follow type and an image path under
        // 1001/file/.
        JsonObject service = BackendStandIn.find("me_directory", "id", 902).getAsJsonArray("services").get(0).getAsJsonObject();
        assertEquals("上门拜访", service.get("follow").getAsString());
        assertTrue(service.get("image").toString().contains("1001/file/"));

        // Request code 111 returns the add screen's result; after settle the details screen shows
        // ll2.
        shadowOf(c).receiveResult(toAdd, 111, shadowOf(a).getResultIntent());
        settle();
        assertEquals(View.VISIBLE, c.findViewById(R.id.ll2).getVisibility());
    }
}

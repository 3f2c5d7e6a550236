/*
 * Covers the customer screen opened from the agency lists, where the logged-in role decides which
 * service lines show, which follow-up form tv_follow opens and who may switch a service. details
 * opens customer 702 with valueType 3. Each test logs in as 1001 or 1004 first, then checks the
 * screen, the serviceOnOff and serviceCreate requests BackendStandIn recorded and the customer row
 * it stores. The archive test chains ArchivesActivity, EditArchivesActivity and BehaviorActivity,
 * starting each from the intent the previous one started and feeding the edit result back by hand.
 */
package com.caltedor.myapplication.business;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.activtity.ArchivesActivity;
import com.caltedor.myapplication.ui.me.business.activtity.EditArchivesActivity;
import com.caltedor.myapplication.ui.me.business.activtity.FollowUpActivity;
import com.caltedor.myapplication.ui.me.scancode.activity.BehaviorActivity;
import com.caltedor.myapplication.ui.me.scancode.activity.PersonalBusinessDetailsActivity;
import com.caltedor.myapplication.ui.me.scancode.activity.PersonalFollowUpActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.suke.widget.SwitchButton;
import com.qiniu.android.storage.UploadManager;

import org.junit.Test;

import java.util.Map;

/** BZ-07 (a customer with service lines per role, its archive and history), BZ-08 (switch a service), BZ-11 (broker's service record). */
public class PersonalDetailsTest extends BizBase {

    /** As the agency lists open a broker-brought customer (typeValue 3). */
    static PersonalBusinessDetailsActivity details(int id) {
        // valueType 3 and an empty type are the extras under which the screen shows the
        // broker-brought customer.
        Intent i = new Intent(app(), PersonalBusinessDetailsActivity.class).putExtra("id", id).putExtra("valueType", 3).putExtra("type", "");
        return start(PersonalBusinessDetailsActivity.class, i);
    }

    @Test
    public void developerSeesBrokerServicesAndSwitchesOne() {
        loginAs(1001);
        PersonalBusinessDetailsActivity a = details(702);
        assertEquals("刘女士", ((TextView) a.findViewById(R.id.name1)).getText().toString());
        assertEquals("李经纪", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        // User 1001 clicks tv_kfs before the service row can be switched; the broker in the next
        // test switches it directly.
        click(a.findViewById(R.id.tv_kfs));
        clickRow(a, "经纪人预约看房", R.id.ll_button1);
        // Switching sends service_id "2" and sets on_off of the customer's first stored service to
        // 0.
        assertEquals("2", BackendStandIn.received("/api/v5/user/business/serviceOnOff").get(0).params.get("service_id"));
        assertEquals(0, BackendStandIn.find("me_biz_customers", "id", 702).getAsJsonArray("services").get(0).getAsJsonObject().get("on_off").getAsInt());

        click(a.findViewById(R.id.tv_follow));
        Intent i = next(a);
        assertEquals(FollowUpActivity.class.getName(), i.getComponent().getClassName());
        // For user 1001 tv_follow opens FollowUpActivity with bount 1, while for the broker below
        // it opens PersonalFollowUpActivity.
        assertEquals(1, i.getIntExtra("bount", 0));
    }

    @Test
    public void brokerSwitchesOwnServiceOff() {
        loginAs(1004);
        PersonalBusinessDetailsActivity a = details(702);
        clickRow(a, "经纪人预约看房", R.id.ll_button1);
        assertEquals(0, BackendStandIn.find("me_biz_customers", "id", 702).getAsJsonArray("services").get(0).getAsJsonObject().get("on_off").getAsInt());
        // Climbs from the view showing the service title to the nearest ancestor that holds
        // sbtn_iswhow1, so the switch checked is the one in that title's row.
        View row = shown(a.findViewById(R.id.rv2), "经纪人预约看房");
        while (row.findViewById(R.id.sbtn_iswhow1) == null) row = (View) row.getParent();
        // The switch must show the off state that is now stored, not the state it had before the
        // click.
        assertFalse(((SwitchButton) row.findViewById(R.id.sbtn_iswhow1)).isChecked());
    }

    @Test
    public void archiveIsCompletedAndItsHistoryShown() {
        loginAs(1001);
        PersonalBusinessDetailsActivity d = details(702);
        click(d.findViewById(R.id.tv_details));
        ArchivesActivity a = start(ArchivesActivity.class, next(d));
        String s = allRows(a.findViewById(R.id.rv_list));
        // Each archive row reads as a value line followed by its label line, so each contains
        // check pins a value to its label.
        assertTrue(s, s.contains("刘女士\n客户名称") && s.contains("13700000032\n刘女士") && s.contains("20个\n需求工位") && s.contains("代理信息\n李经纪\n经纪人"));
        click(a.findViewById(R.id.tv_edit));
        Intent edit = next(a);
        EditArchivesActivity e = start(EditArchivesActivity.class, edit);
        assertEquals("刘女士", text(e, R.id.tv_customer_name));
        ((TextView) e.findViewById(R.id.tv_customer_company)).setText("刘氏贸易");
        type(e, R.id.ed3, "25");
        click(e.findViewById(R.id.yes));
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        // Hands RESULT_OK back to the archive screen; settle then lets it reload so that the
        // edited company and the count of 25 show.
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, null);
        settle();
        s = allRows(a.findViewById(R.id.rv_list));
        assertTrue(s, s.contains("刘氏贸易\n客户公司") && s.contains("25个\n需求工位"));

        clickRow(a, "代理信息", R.id.tv_behavior);
        BehaviorActivity h = start(BehaviorActivity.class, next(a));
        s = allRows(h.findViewById(R.id.rv_list));
        // The history row shows the take-look record, with its time on the next line.
        assertTrue(s, s.contains("看房预约：中关村大厦 经纪人预约看房\n2024-05-04 11:00:00"));
    }

    @Test
    public void brokerAddsServiceRecord() throws Exception {
        loginAs(1004);
        PersonalBusinessDetailsActivity a = details(702);
        assertNotNull(shown(a.findViewById(R.id.rv2), "经纪人预约看房"));
        click(a.findViewById(R.id.tv_follow));
        Intent i = next(a);
        assertEquals(PersonalFollowUpActivity.class.getName(), i.getComponent().getClassName());
        PersonalFollowUpActivity f = start(PersonalFollowUpActivity.class, i);
        click(f.findViewById(R.id.tv_company));
        // Picks the contact method from the wheel before the text, photo and switch are filled in.
        wheelPick("微信");
        ((EditText) f.findViewById(R.id.ed_content)).setText("微信发了户型图");
        BaseQuickAdapter photos = (BaseQuickAdapter) ((RecyclerView) f.findViewById(R.id.rv_photo_show)).getAdapter();
        pickImage(photos.getHeaderLayout().getChildAt(0));
        ((SwitchButton) f.findViewById(R.id.sbtn_iswhow)).setChecked(false);
        settle();
        click(f.findViewById(R.id.tv_add));

        Map<String, String> p = BackendStandIn.received("/api/v5/user/business/serviceCreate").get(0).params;
        assertEquals("702", p.get("customer_id"));
        // follow_up is sent as "2" for this choice; the stored services grow from one to two and
        // the form returns result code 123.
        assertEquals("2", p.get("follow_up"));
        assertEquals("0", p.get("on_off"));
        assertEquals("微信发了户型图", p.get("describe"));
        assertTrue(UploadManager.uploaded.containsKey(p.get("image")));
        assertEquals(2, BackendStandIn.find("me_biz_customers", "id", 702).getAsJsonArray("services").size());
        assertEquals(123, shadowOf(f).getResultCode());
    }
}

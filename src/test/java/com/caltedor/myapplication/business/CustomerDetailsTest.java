/*
 * Drives the customer-details screen through Robolectric, covering the take-look list, a
 * customer's details and follow-up, an appointment marked invalid and a customer handed to another
 * manager. Each test logs in as a user id and starts the screen through details or start. It then
 * clicks views and checks both the requests BackendStandIn recorded and the rows it now stores.
 * Customer 701 is opened with an empty type and appointment 851 with "appointments", so the one
 * activity serves both kinds of record depending on that extra.
 */
package com.caltedor.myapplication.business;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.app.AlertDialog;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.activtity.CustomerDetailsActivity;
import com.caltedor.myapplication.ui.me.business.activtity.FollowUpActivity;
import com.caltedor.myapplication.ui.me.business.activtity.MoreActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** BZ-04 (all take-looks), BZ-05 (customer and appointment details), BZ-06 (hand a customer over). */
public class CustomerDetailsTest extends BizBase {

    /**
     * Builds the intent as a list would, with the record id and the type extra that selects
     * customer or appointment mode.
     */
    static CustomerDetailsActivity details(int id, String type) {
        Intent i = new Intent(app(), CustomerDetailsActivity.class).putExtra("id", id).putExtra("type", type);
        return start(CustomerDetailsActivity.class, i);
    }

    @Test
    public void moreListsTakeLooksAndOpensOne() {
        loginAs(1001);
        MoreActivity m = start(MoreActivity.class, new Intent());
        // The first recorded list request must carry label take_look, which is what limits this
        // list to take-looks.
        assertEquals("take_look", BackendStandIn.received("/api/v5/user/business/list").get(0).params.get("label"));
        clickRow(m, "刘女士", R.id.item);
        // The tapped row must start the details screen for customer 702, read from the id extra of
        // the started intent.
        assertEquals(702, next(m).getIntExtra("id", 0));
    }

    @Test
    public void customerShowsContactAndServicesThenFollowUp() {
        loginAs(1001);
        CustomerDetailsActivity a = details(701, "");
        String s = text(a);
        // The first argument puts the whole screen text into the failure message; the newline
        // after the company name checks that it ends its own line.
        assertTrue(s, s.contains("星辰科技\n") && s.contains("王客户") && s.contains("客户到访国贸中心18层"));
        click(a.findViewById(R.id.tv_follow));
        Intent i = next(a);
        assertEquals(FollowUpActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(101, i.getIntExtra("building_id", 0));
    }

    @Test
    public void companyAccountMayNotFollowUp() {
        loginAs(1002);
        CustomerDetailsActivity a = details(701, "");
        click(a.findViewById(R.id.tv_follow));
        // User 1002 is refused with a toast, and the null from next shows that no screen was
        // started.
        assertEquals("开发商无权限处理", ShadowToast.getTextOfLatestToast());
        assertNull(next(a));
    }

    @Test
    public void appointmentMarkedInvalid() {
        loginAs(1001);
        CustomerDetailsActivity a = details(851, "appointments");
        assertEquals("陈先生", ((TextView) a.findViewById(R.id.name)).getText().toString());
        assertEquals("13700000031", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        click(a.findViewById(R.id.tv_yj));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("invalid", BackendStandIn.received("/api/v5/user/business/appointmentProcessing").get(0).params.get("behavior"));
        // After the invalid request the stored status of appointment 851 must be 2, and the screen
        // closes with result code 162112 for its caller.
        assertEquals(2, BackendStandIn.find("me_biz_appointments", "id", 851).get("status").getAsInt());
        assertTrue(a.isFinishing());
        assertEquals(162112, shadowOf(a).getResultCode());
    }

    @Test
    public void noOtherManagerToHandOverTo() {
        loginAs(1001);
        CustomerDetailsActivity a = details(701, "");
        click(a.findViewById(R.id.tv_yj));
        // With user 1001 the only manager available, confirming the picker sends no transfer and
        // the screen stays open.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertTrue(BackendStandIn.received("/api/v5/user/business/customerTransfer").isEmpty());
        assertFalse(a.isFinishing());
    }

    @Test
    public void customerHandedToAnotherManager() {
        // A deep copy, so adding the clone leaves user 1001's row unchanged; with its new id and
        // name it gives the picker a second manager.
        JsonObject zhao = BackendStandIn.find("users", "id", 1001).deepCopy();
        zhao.addProperty("id", 1006);
        zhao.addProperty("real_name", "赵招商");
        BackendStandIn.table("users").add(zhao);
        loginAs(1001);
        CustomerDetailsActivity a = details(701, "");
        click(a.findViewById(R.id.tv_yj));
        Dialog wheel = ShadowDialog.getLatestDialog();
        assertNotNull(shown(wheel.getWindow().getDecorView(), "赵招商"));
        click(wheel.findViewById(R.id.tv_ok));
        assertEquals("1006", BackendStandIn.received("/api/v5/user/business/customerTransfer").get(0).params.get("recipient"));
        // The transfer both sends recipient "1006" and moves the stored customer to that user, and
        // the screen returns 1111.
        assertEquals(1006, BackendStandIn.find("me_biz_customers", "id", 701).get("user_id").getAsInt());
        assertEquals(1111, shadowOf(a).getResultCode());
    }
}

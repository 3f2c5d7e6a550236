/*
 * Drives a broker's customer screens as user 1004: linking take-look 502 to a customer, creating a
 * customer with contacts, and adding a contact either typed in or picked from a recommendation's
 * visitors. Each test first checks the toast given for missing input, then fills the form and
 * reads the result back from BackendStandIn's le_clients and le_looks tables. Screens are chained
 * by taking the next started intent and starting it by hand, so each screen gets only what that
 * intent carries. clickItem climbs from a shown text to its RecyclerView row before clicking.
 */
package com.caltedor.myapplication.clue;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.factory.customer.AddContractActivity;
import com.caltedor.myapplication.ui.factory.customer.ChooseAdviceActivity;
import com.caltedor.myapplication.ui.factory.customer.ChooseBookContractActivity;
import com.caltedor.myapplication.ui.factory.customer.ChooseCustomerActivity;
import com.caltedor.myapplication.ui.factory.customer.CreateCustomerActivity;
import com.caltedor.myapplication.ui.view.wheelview.WheelView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** CU-05..CU-07: link a take-look to a customer, create a customer with a contact, add a contact (typed or a recommendation's visitor). */
public class CustomerTest extends ClueBase {

    @Test
    public void linkLookToChosenCustomer() {
        loginAs(1004);
        ChooseCustomerActivity a = open(ChooseCustomerActivity.class, "look_id", 502);
        // With no customer chosen, binding only shows a toast and sends no client-relation
        // request.
        click(a.findViewById(R.id.tv_bind));
        assertEquals("请选择要关联的客户", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendStandIn.received("/api/v2/int/le/client-relation").isEmpty());

        ((View) shown(a.getWindow().getDecorView(), "星辰科技").getParent()).performClick();
        // The customer was chosen by clicking the parent of the 星辰科技 text; tv_bind now sends look
        // 502 with client 601, and the look's int_client_id becomes 601.
        click(a.findViewById(R.id.tv_bind));
        Map<String, String> p = BackendStandIn.received("/api/v2/int/le/client-relation").get(0).params;
        assertEquals("502/601", p.get("look_id") + "/" + p.get("client_id"));
        assertEquals(601, BackendStandIn.find("le_looks", "id", 502).get("int_client_id").getAsInt());
        assertTrue(a.isFinishing());
    }

    @Test
    public void createCustomerWithContactAndLinkTheLook() {
        loginAs(1004);
        CreateCustomerActivity a = open(CreateCustomerActivity.class, "from", "bind", "look_id", 502);
        // Commit checks the type first and the remaining details after, so each stage of an
        // incomplete form gets its own toast.
        click(a.findViewById(R.id.tv_commit));
        assertEquals("请选择客户类型", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.tv_type));
        Dialog d = ShadowDialog.getLatestDialog();
        ((WheelView) d.findViewById(R.id.wheel_view)).scrollTo(0, (int) (40 * a.getResources().getDisplayMetrics().density));
        // The wheel was scrolled one row down, so tv_ok writes the second type, 金融, which is saved
        // as client_type 2.
        click(d.findViewById(R.id.tv_ok));
        assertEquals("金融", ((TextView) a.findViewById(R.id.tv_type)).getText().toString());
        type(a, R.id.edt_client_name, "云帆传媒");
        click(a.findViewById(R.id.tv_commit));
        // A type and a name alone are not enough to commit.
        assertEquals("请完善客户信息", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.ctl_add));
        // ctl_add starts AddContractActivity with from "create"; once it finishes, tv_num and the
        // form's list show the new contact.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("create", i.getStringExtra("from"));
        AddContractActivity c = start(AddContractActivity.class, i);
        type(c, R.id.edt_name, "刘女士");
        type(c, R.id.edt_phone1, "13700000032");
        click(c.findViewById(R.id.tv_commit));
        assertTrue(c.isFinishing());
        // tv_num counts contacts against 5, so one contact reads 1/5.
        assertEquals("1/5", ((TextView) a.findViewById(R.id.tv_num)).getText().toString());
        assertNotNull(shown(a.findViewById(R.id.recyclerview), "刘女士"));
        click(a.findViewById(R.id.ctl_add));
        c = start(AddContractActivity.class, shadowOf(a).getNextStartedActivity());
        type(c, R.id.edt_name, "王助理");
        type(c, R.id.edt_phone1, "13700000033");
        click(c.findViewById(R.id.tv_commit));

        // Area 150 and price 9 complete the form; commit then creates 云帆传媒 with both contacts
        // under different ids and links look 502 to the new client.
        type(a, R.id.edt_area, "150");
        type(a, R.id.edt_price_from, "9");
        click(a.findViewById(R.id.tv_commit));
        JsonObject made = BackendStandIn.find("le_clients", "client_name", "云帆传媒");
        assertEquals(2, made.get("client_type").getAsInt());
        assertEquals("13700000032", made.getAsJsonArray("contacts").get(0).getAsJsonObject().getAsJsonArray("client_phones").get(0).getAsString());
        assertNotEquals(made.getAsJsonArray("contacts").get(0).getAsJsonObject().get("id"), made.getAsJsonArray("contacts").get(1).getAsJsonObject().get("id"));
        assertEquals(made.get("id"), BackendStandIn.find("le_looks", "id", 502).get("int_client_id"));
        assertTrue(a.isFinishing());
    }

    /** Clicks the list row that shows t. */
    static void clickItem(Activity a, String t) {
        // Starts at the view showing t and climbs parents until the view whose parent is a
        // RecyclerView, which is the row; t must lie inside a RecyclerView row.
        View v = shown(a.getWindow().getDecorView(), t);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        click(v);
    }

    @Test
    public void contactPickedFromARecommendationsVisitors() {
        loginAs(1004);
        AddContractActivity a = open(AddContractActivity.class, "clientId", 601);
        // tv_book_list lists client 601's recommendations, and picking 国贸中心推荐方案 opens that
        // recommendation's visitors.
        click(a.findViewById(R.id.tv_book_list));
        ChooseAdviceActivity books = start(ChooseAdviceActivity.class, next(a));
        clickItem(books, "国贸中心推荐方案");
        ChooseBookContractActivity v = start(ChooseBookContractActivity.class, next(books));
        assertNotNull(shown(v.getWindow().getDecorView(), "开发小张"));
        type(v, R.id.edt_search, "无此人");
        click(v.findViewById(R.id.img_search));
        assertNull(shown(v.getWindow().getDecorView(), "小王")); // no match: the old rows go
        type(v, R.id.edt_search, ""); // cleared: all visitors again
        // Clearing the box needs no img_search click: after settle every visitor is listed again.
        settle();
        clickItem(v, "小王");
        // The chosen visitor becomes contacts[1] of client 601, with that visitor's name and phone
        // list.
        click(v.findViewById(R.id.tv_commit));
        JsonObject added = BackendStandIn.find("le_clients", "id", 601).getAsJsonArray("contacts").get(1).getAsJsonObject();
        assertEquals("小王/[\"13800000003\"]", added.get("client_name").getAsString() + "/" + added.get("client_phones"));
    }

    @Test
    public void addContactNeedsNameAndAPhone() {
        loginAs(1004);
        AddContractActivity a = open(AddContractActivity.class, "clientId", 601);
        // The name is checked before the phone, and neither empty case sends client-contact-store.
        click(a.findViewById(R.id.tv_commit));
        assertEquals("联系人姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edt_name, "孙助理");
        click(a.findViewById(R.id.tv_commit));
        assertEquals("至少填写一个联系方式", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendStandIn.received("/api/v2/int/le/client-contact-store").isEmpty());

        type(a, R.id.edt_phone1, "13700000041");
        type(a, R.id.edt_phone2, "13700000042");
        type(a, R.id.edt_remark, "前台");
        // With two phones and a remark, the new contact keeps both phones in order along with the
        // remark, and the screen finishes.
        click(a.findViewById(R.id.tv_commit));
        JsonObject added = BackendStandIn.find("le_clients", "id", 601).getAsJsonArray("contacts").get(1).getAsJsonObject();
        assertEquals("孙助理/前台/[\"13700000041\",\"13700000042\"]", added.get("client_name").getAsString() + "/"
                + added.get("client_remarks").getAsString() + "/" + added.get("client_phones"));
        assertTrue(a.isFinishing());
    }
}

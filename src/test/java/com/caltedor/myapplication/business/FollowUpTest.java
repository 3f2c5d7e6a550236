/*
 * Exercises the follow-up form that records a service on a customer, together with its
 * building-search screen, and checks the serviceCreate request it sends and the customer stage
 * stored afterwards. followUp opens the form with the extras the details screen passes.
 * visitWithTheFirstRent walks a visit registration up to a confirmed rent, and created reads the
 * parameters of the first recorded create request. Tests then type values, pick options through
 * wheelPick and submit with tv_add. The lost-customer test also runs the search screen and hands
 * its result back by hand, because Robolectric does not deliver one activity's result to another.
 */
package com.caltedor.myapplication.business;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.activtity.FollowUpActivity;
import com.caltedor.myapplication.ui.me.business.activtity.SearchBuildingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.qiniu.android.storage.UploadManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** BZ-09 (record a service on a customer) and BZ-10 (pick the building a lost customer went to). */
public class FollowUpTest extends BizBase {

    /** As CustomerDetailsActivity's tv_follow opens it. */
    static FollowUpActivity followUp(int id, int building) {
        // Customer id, building id, demand_type 1 and an empty type are the extras this form is
        // started with here.
        Intent i = new Intent(app(), FollowUpActivity.class).putExtra("id", id).putExtra("building_id", building)
                .putExtra("demand_type", 1).putExtra("type", "");
        return start(FollowUpActivity.class, i);
    }

    /** A visit registration by user 1001, its time confirmed and the rent of 200 picked. */
    static FollowUpActivity visitWithTheFirstRent() {
        loginAs(1001);
        FollowUpActivity f = followUp(701, 101);
        // The order matters: the service type is picked first, then the time is confirmed, then
        // the add row is opened and the rent showing 200 is picked and confirmed with rent_yes.
        click(f.findViewById(R.id.tv_company));
        wheelPick("看房登记");
        click(f.findViewById(R.id.tv_time));
        confirm();
        clickRow(f, "添加", R.id.ll_add_item);
        clickRow(f, "200", R.id.ll_renttitle);
        click(f.findViewById(R.id.rent_yes));
        return f;
    }

    static Map<String, String> created() {
        // Only the first create request is read, so a test that submitted twice would see only the
        // earlier parameters.
        return BackendStandIn.received("/api/v5/user/business/serviceCreate").get(0).params;
    }

    @Test
    public void visitRegisteredWithRentTimeTextAndPhoto() throws Exception {
        FollowUpActivity f = visitWithTheFirstRent();
        // A remove entry in rv_list shows that the picked rent was added to the form.
        assertNotNull(shown(f.findViewById(R.id.rv_list), "移除"));
        ((EditText) f.findViewById(R.id.ed_content)).setText("带客户看了18层");
        BaseQuickAdapter photos = (BaseQuickAdapter) ((RecyclerView) f.findViewById(R.id.rv_photo_show)).getAdapter();
        // The first child of the photo adapter's header is the control that adds an image.
        pickImage(photos.getHeaderLayout().getChildAt(0));
        click(f.findViewById(R.id.tv_add));

        Map<String, String> p = created();
        assertEquals("3", p.get("service_type"));
        // Service type 3 must match the stage stored on the customer after submitting; rent_id is
        // the id of the rent showing 200.
        assertEquals("1011", p.get("rent_id"));
        assertEquals(((TextView) f.findViewById(R.id.tv_time)).getText().toString(), p.get("visiting_time"));
        assertEquals("带客户看了18层", p.get("describe"));
        // The image parameter must be a key the upload manager recorded, so the photo was uploaded
        // before the create request named it.
        assertTrue(UploadManager.uploaded.containsKey(p.get("image")));
        assertEquals(3, BackendStandIn.find("me_biz_customers", "id", 701).get("stage").getAsInt());
        assertEquals(110, shadowOf(f).getResultCode());
    }

    @Test
    public void rentsConfirmedAgainAreSentOnce() {
        FollowUpActivity f = visitWithTheFirstRent();
        clickRow(f, "添加", R.id.ll_add_item);
        // Confirming the same rent a second time must still send rent_id "1011" alone, not the id
        // repeated.
        click(f.findViewById(R.id.rent_yes));
        ((EditText) f.findViewById(R.id.ed_content)).setText("带客户看了18层");
        click(f.findViewById(R.id.tv_add));
        assertEquals("1011", created().get("rent_id"));
    }

    @Test
    public void fractionalDailyRentGivesTheAnnualRent() {
        FollowUpActivity f = visitWithTheFirstRent();
        ((EditText) f.findViewById(R.id.ed_free)).setText("30");
        ((EditText) f.findViewById(R.id.ed_area_ri)).setText("12.5"); // as the rent of 200 is priced
        // The expected figure matches 365 − 30 = 335 days with the 30 typed into ed_free: 200 ×
        // 12.5 = 2500 and 2500 × 335 = 837500, so the fractional price is kept rather than cut to
        // 12.
        assertEquals("837500", ((TextView) f.findViewById(R.id.ed_area_nian)).getText().toString()); // 200 × 12.5 × 335
    }

    @Test
    public void freePeriodTypedWithItsUnitStillGivesTheAnnualRent() {
        FollowUpActivity f = visitWithTheFirstRent();
        ((EditText) f.findViewById(R.id.ed_area_ri)).setText("12");
        ((EditText) f.findViewById(R.id.ed_free)).getText().append("30天"); // typed: the field asks for days (天)
        // Here the price goes in first and the free period is typed after it, so the annual rent
        // must be worked out again when ed_free changes and must ignore the unit character: 200 ×
        // 12 = 2400, and 2400 × 335 = 804000.
        assertEquals("804000", ((TextView) f.findViewById(R.id.ed_area_nian)).getText().toString()); // 200 × 12 × 335
    }

    @Test
    public void lostCustomerWithReasonAndBuildingFromSearch() {
        loginAs(1001);
        FollowUpActivity f = followUp(701, 101);
        click(f.findViewById(R.id.tv_company));
        wheelPick("流失");
        click(f.findViewById(R.id.tv_loss));
        wheelPick("选择其他项目");
        click(f.findViewById(R.id.tv_loss_go));
        // Copies of building 101 with new ids and names, added before the search screen starts so
        // that its first page already holds them.
        for (int id = 901; id <= 905; id++) { // a full first page of ten: enough rows to scroll
            JsonObject b = BackendStandIn.find("buildings", "id", 101).deepCopy();
            b.addProperty("id", id);
            b.addProperty("name", "国贸" + id);
            BackendStandIn.table("buildings").add(b);
        }
        // The search screen is started for a result, so its intent comes from the
        // started-for-result record and is reused below when the result is fed back.
        Intent search = shadowOf(f).getNextStartedActivityForResult().intent;
        SearchBuildingActivity s = start(SearchBuildingActivity.class, search);
        click(s.findViewById(R.id.tv_follow));
        // Confirming with no building picked only shows a toast.
        assertEquals("请选择楼宇...", ShadowToast.getTextOfLatestToast());
        // While BackendStandIn holds replies, the typed search and the scroll both happen before
        // any list reply arrives; release lets the replies through and settle processes them.
        BackendStandIn.hold();
        try {
            ((EditText) s.findViewById(R.id.edt)).setText("望京");
            ((RecyclerView) s.findViewById(R.id.rv_list)).scrollBy(0, 5000); // before the search's rows come back
        } finally {
            BackendStandIn.release();
        }
        settle();
        // The second recorded list request must be the search, carrying the typed name; the first
        // is the initial load.
        assertEquals("望京", BackendStandIn.received("/api/v3/dev/building-lists").get(1).params.get("name"));
        clickRow(s, "望京SOHO", R.id.rl_item);
        click(s.findViewById(R.id.tv_follow));
        assertEquals(111, shadowOf(s).getResultCode());
        // Hands the search screen's result intent to the form by hand, as the form would receive
        // it in onActivityResult.
        shadowOf(f).receiveResult(search, 111, shadowOf(s).getResultIntent());
        assertEquals("望京SOHO", ((TextView) f.findViewById(R.id.tv_loss_go)).getText().toString());
        click(f.findViewById(R.id.tv_add));

        // Service type 7 goes with loss_record_id 3 from the chosen reason and loss_go from the
        // searched building; the customer's stored stage follows the service type.
        assertEquals("7", created().get("service_type"));
        assertEquals("3", created().get("loss_record_id"));
        assertEquals("望京SOHO", created().get("loss_go"));
        assertEquals(7, BackendStandIn.find("me_biz_customers", "id", 701).get("stage").getAsInt());
    }

    @Test
    public void filingNeedsCompleteCustomerInfo() {
        loginAs(1001);
        FollowUpActivity f = followUp(702, 102);
        click(f.findViewById(R.id.tv_company));
        wheelPick("意向书备案");
        click(f.findViewById(R.id.tv_add));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Customer 702 lacks details that a filing needs, so tv_add shows this dialog instead of
        // sending anything.
        assertEquals("客户信息尚不完整，请前往完善", shadowOf(d).getMessage().toString());
        assertTrue(BackendStandIn.received("/api/v5/user/business/serviceCreate").isEmpty());
    }
}

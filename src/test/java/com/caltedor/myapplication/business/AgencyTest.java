package com.caltedor.myapplication.business;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.bean.DialogFreeChatNew;
import com.caltedor.myapplication.ui.me.activity.MeActivity;
import com.caltedor.myapplication.ui.me.agency.AgencyActivity;
import com.caltedor.myapplication.ui.me.business.activtity.CustomerDetailsActivity;
import com.caltedor.myapplication.ui.me.business.activtity.MoreActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.robolectric.shadows.ShadowDialog;

/** BZ-01..03: the agency screen's three lists, behind the paid check of the Me page. */
public class AgencyTest extends BizBase {

    @Test
    public void unpaidMePageShowsManagerDialogPaidOpensAgency() {
        loginAs(1001);
        MeActivity me = start(MeActivity.class, new Intent());
        click(me.findViewById(R.id.tv_agency));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof DialogFreeChatNew && d.isShowing());
        assertEquals(BackendStandIn.table("managers").get(0).getAsJsonObject().get("name").getAsString(),
                ((TextView) d.findViewById(R.id.tv_name)).getText().toString());
        assertNull(next(me));

        BackendStandIn.setPaid(1001, true);
        click(me.findViewById(R.id.tv_agency));
        assertEquals(AgencyActivity.class.getName(), next(me).getComponent().getClassName());
    }

    @Test
    public void tabsListFollowUpsAppointmentsAndTakeLooks() {
        loginAs(1001);
        AgencyActivity a = start(AgencyActivity.class, new Intent(app(), AgencyActivity.class));
        String s = text(a);
        assertTrue(s, s.startsWith("返回\n待跟进\n预约\n待带看\n更多\n待跟进\n星辰科技\n查看详情\n国贸中心"));
        click(a.findViewById(R.id.rl3));
        assertNotNull(shown(a.findViewById(R.id.viewpage), "刘女士"));
        click(a.findViewById(R.id.rl2));
        assertNotNull(shown(a.findViewById(R.id.viewpage), "陈先生"));
        Set<String> labels = new HashSet<>();
        BackendStandIn.received("/api/v5/user/business/list").forEach(r -> labels.add(r.params.get("label")));
        assertEquals(new HashSet<>(Arrays.asList("waitingFollow", "appointment", "take_look")), labels);

        clickRow(a, "星辰科技", R.id.item);
        Intent i = next(a);
        assertEquals(CustomerDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(701, i.getIntExtra("id", 0));
        clickRow(a, "待跟进", R.id.gengduo);
        assertEquals(MoreActivity.class.getName(), next(a).getComponent().getClassName());
    }
}

package com.caltedor.myapplication.business;

import static org.junit.Assert.*;

import android.content.Intent;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.agency.AgencyActivity;

import org.junit.Test;

/** BZ-01..03: the agency screen's three lists. */
public class AgencyTest extends BizBase {

    @Test
    public void threeTabsListTheirCustomers() {
        loginAs(1001);
        AgencyActivity a = start(AgencyActivity.class, new Intent(app(), AgencyActivity.class));
        System.out.println("== 1\n" + text(a));
        click(a.findViewById(R.id.rl2));
        System.out.println("== 2\n" + text(a));
        click(a.findViewById(R.id.rl3));
        System.out.println("== 3\n" + text(a));
        BackendStandIn.received("/api/v5/user/business/list").forEach(r -> System.out.println(r.params));
    }
}

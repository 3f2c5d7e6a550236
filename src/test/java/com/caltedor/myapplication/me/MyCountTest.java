/*
 * Walks broker 1004 through the account screen: a 60.00 balance with a +50.00 income and a -20.00
 * withdrawal record, then a withdrawal of the whole balance that needs the SMS code BackendStandIn
 * issued for the broker's phone. A made-up code is refused first, the accepted one leads to
 * ApplyMoneyActivity, and reopening the account shows the balance at 0.00 with a -60.00 record.
 */
package com.caltedor.myapplication.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.activity.ApplyMoneyActivity;
import com.caltedor.myapplication.ui.me.activity.MeActivity;
import com.caltedor.myapplication.ui.me.activity.MyCountActivity;
import com.caltedor.myapplication.ui.me.activity.WithidrawActivity;

import org.junit.Test;

/** My account (broker Me page tv_mycount): the balance, the income and withdrawal records, a withdrawal. */
public class MyCountTest extends AppTestBase {

    @Test
    public void accountListsRecordsAndWithdrawsTheBalance() {
        loginAs(1004);
        MeActivity me = start(MeActivity.class, new Intent());
        click(me.findViewById(R.id.tv_mycount));
        MyCountActivity a = start(MyCountActivity.class, next(me));
        assertEquals("60.00", text(a, R.id.tv_money));
        assertNotNull(shown(a.findViewById(R.id.viewpager), "+50.00"));
        assertNotNull(shown(a.findViewById(R.id.viewpager), "-20.00"));

        click(a.findViewById(R.id.tv_withdraw));
        WithidrawActivity w = start(WithidrawActivity.class, next(a));
        assertEquals("60.00元", text(w, R.id.tv_money));
        type(w, R.id.et_count, "li@pay.example");
        type(w, R.id.et_name, "李经纪");
        // tv_timer is clicked before any code is typed, and the real code is read back from
        // BackendStandIn.smsCode only after the wrong one is refused.
        click(w.findViewById(R.id.tv_timer));
        type(w, R.id.et_vercode, "000000");
        click(w.findViewById(R.id.tv_commit));
        assertEquals("验证码错误", toast());
        type(w, R.id.et_vercode, BackendStandIn.smsCode("13800000004"));
        click(w.findViewById(R.id.tv_commit));
        Intent done = next(w);
        assertEquals(ApplyMoneyActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(1, done.getIntExtra("state", -1));
        assertEquals("60.00", done.getStringExtra("pay_money"));

        // A fresh activity is started so the balance and records are loaded again after the
        // withdrawal: 60.00 - 60.00 gives 0.00.
        a = start(MyCountActivity.class, new Intent());
        assertEquals("0.00", text(a, R.id.tv_money));
        assertNotNull(shown(a.findViewById(R.id.viewpager), "-60.00"));
    }
}

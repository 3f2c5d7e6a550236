package com.caltedor.myapplication.me;

import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.ui.me.activity.MeActivity;
import android.content.Intent;
import org.junit.Test;

public class ZzSmokeTest extends AppTestBase {
    @Test
    public void smoke() {
        for (int id = 1001; id <= 1004; id++) {
            Me.loginAs(id);
            MeActivity a = start(MeActivity.class, new Intent());
            System.out.println("== " + id + " ==\n" + screenText(a.getWindow().getDecorView()));
        }
    }
}

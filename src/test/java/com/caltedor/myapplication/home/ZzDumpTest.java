package com.caltedor.myapplication.home;

import android.app.Activity;
import android.content.Intent;
import com.caltedor.myapplication.ui.home.activity.*;
import com.caltedor.myapplication.brand.*;
import org.junit.Test;

public class ZzDumpTest extends HomeBase {
    static void dump(Activity a) { System.out.println("=== " + a.getClass().getSimpleName() + "\n" + screenText(a.getWindow().getDecorView())); }

    @Test public void make() {
        loginAs(1004);
        Intent i = new Intent(app(), ListAndMapContainnerActivityNew.class);
        i.putExtra("intExtra4", 5); i.putExtra("cityName", "北京");
        dump(start(ListAndMapContainnerActivityNew.class, i));
        i = new Intent(app(), ListAndMapContainnerActivityNew.class);
        i.putExtra("intExtra4", 5); i.putExtra("space", 2); i.putExtra("cityName", "北京");
        dump(start(ListAndMapContainnerActivityNew.class, i));
    }
    @Test public void search() {
        loginAs(1004);
        Intent i = new Intent(app(), SearchActivityNew.class);
        i.putExtra("space", 2); i.putExtra("cityName", "北京"); i.putExtra("mapOrList", "main");
        dump(start(SearchActivityNew.class, i));
    }
    @Test public void rent() {
        loginAs(1004);
        Intent i = new Intent(app(), RentdetailsActivity.class);
        i.putExtra("rent_id", 1011);
        dump(start(RentdetailsActivity.class, i));
    }
    @Test public void brand() {
        loginAs(1004);
        dump(start(BrandPresecActivity.class, new Intent()));
    }
}

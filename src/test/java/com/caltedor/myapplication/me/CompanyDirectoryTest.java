/*
 * Checks the company phone directory opened from the Me page: the nearby list with its district
 * and status filters, a company's details with call and create-customer, and the search screen
 * with its history. directory logs in user 1004, allows location, opens the list and sets a
 * position, and both tests start from it. Lists are counted through the BaseQuickAdapter data, so
 * every loaded item counts, not only the rows laid out.
 */
package com.caltedor.myapplication.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.factory.customer.CreateCustomerActivity;
import com.caltedor.myapplication.ui.me.activity.CompanyDetailsActivity;
import com.caltedor.myapplication.ui.me.activity.MeActivity;
import com.caltedor.myapplication.ui.me.activity.TelephoneDirectoryActivity;
import com.caltedor.myapplication.ui.me.activity.TelephoneDirectorySearchActivity;
import com.caltedor.myapplication.ui.me.directories.activity.PhoneCompanyDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** PD-01 nearby company directory with filters, PD-03 a company's details and phone, PD-02 search by name. */
public class CompanyDirectoryTest extends AppTestBase {

    /**
     * Reads the company name shown in row i of a directory list.
     */
    static String name(RecyclerView rv, int i) {
        return ((TextView) Me.row(rv, i).findViewById(R.id.tv_company)).getText().toString();
    }

    static TelephoneDirectoryActivity directory() {
        loginAs(1004);
        // Location is allowed before the list opens and the position is set after it, then settle
        // lets the list load for that point.
        Me.allowLocation();
        MeActivity me = start(MeActivity.class, new Intent());
        click(me.findViewById(R.id.tv_telephone));
        TelephoneDirectoryActivity d = start(TelephoneDirectoryActivity.class, next(me));
        Me.fix(116.47, 39.99); // next to 远航物流
        settle();
        return d;
    }

    @Test
    public void nearbyListFilteredThenCompanyCalled() {
        TelephoneDirectoryActivity d = directory();
        RecyclerView rv = d.findViewById(R.id.recyclerview);
        assertEquals(3, ((BaseQuickAdapter) rv.getAdapter()).getData().size());
        assertEquals("远航物流", name(rv, 0));
        // The list request sends the set longitude 116.47 as x, and the company nearest that point
        // comes first.
        assertEquals("116.47", BackendStandIn.received("/api/v5/company/directory/list").get(0).param("x"));

        click(d.findViewById(R.id.rl_position));
        Dialog pick = ShadowDialog.getLatestDialog();
        assertEquals("选择公司所在城区", ((TextView) pick.findViewById(R.id.tv_title)).getText().toString());
        // Picking the district row reloads the list: three companies become two and the label
        // shows the chosen district.
        click(Me.row(pick.findViewById(R.id.recyclerview), 1)); // 朝阳
        assertEquals("朝阳", ((TextView) d.findViewById(R.id.tv_position)).getText().toString());
        assertEquals(2, ((BaseQuickAdapter) rv.getAdapter()).getData().size());
        assertEquals("星辰科技", name(rv, 1));

        click(Me.row(rv, 1));
        CompanyDetailsActivity c = start(CompanyDetailsActivity.class, next(d));
        assertEquals("星辰科技", ((TextView) c.findViewById(R.id.tv_company)).getText().toString());
        assertEquals("在招职位(1个)", ((TextView) c.findViewById(R.id.tv_job_num)).getText().toString());
        assertEquals("国贸中心", ((TextView) c.findViewById(R.id.tv_make_name)).getText().toString());
        // Calling needs the positive button of a confirm dialog; only after it and settle is the
        // tel: Intent started.
        click(c.findViewById(R.id.tv_call));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("tel:01065000901", next(c).getDataString());
        click(c.findViewById(R.id.tv_create));
        assertEquals(CreateCustomerActivity.class.getName(), next(c).getComponent().getClassName());

        // The status filter narrows the list to one company, 星辰科技, which was row 1 before.
        click(d.findViewById(R.id.rl_status));
        click(Me.row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview), 1)); // 已查看电话
        assertEquals(1, ((BaseQuickAdapter) rv.getAdapter()).getData().size());
        assertEquals("星辰科技", name(rv, 0));
    }

    @Test
    public void searchByNameKeepsHistory() {
        TelephoneDirectoryActivity d = directory();
        click(d.findViewById(R.id.img_search));
        Intent toSearch = next(d);
        TelephoneDirectorySearchActivity s = start(TelephoneDirectorySearchActivity.class, toSearch);
        // An empty search is refused by a toast; an unknown name then shows the empty-result
        // message in tv_mes.
        click(s.findViewById(R.id.img_search));
        assertEquals("搜索关键字不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) s.findViewById(R.id.edt_search)).setText("不存在的公司");
        click(s.findViewById(R.id.img_search));
        assertEquals("没有找到相关公司，请换个关键词试试。", ((TextView) s.findViewById(R.id.tv_mes)).getText().toString());
        ((EditText) s.findViewById(R.id.edt_search)).setText("资本");
        click(s.findViewById(R.id.img_search));
        RecyclerView rv = s.findViewById(R.id.recyclerview);
        assertEquals("云帆资本", name(rv, 0));
        assertEquals("找到以下“ 资本 ”相关公司", ((TextView) s.findViewById(R.id.tv_search_result)).getText().toString());

        // Starting the search screen again with the same Intent shows the saved keyword 资本 as the
        // first history row; tapping it runs that search, and the first result opens
        // PhoneCompanyDetailsActivity for company id 902.
        TelephoneDirectorySearchActivity again = start(TelephoneDirectorySearchActivity.class, toSearch);
        RecyclerView history = again.findViewById(R.id.recyclerview_history);
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_history).getVisibility());
        assertEquals("资本", ((TextView) Me.row(history, 0).findViewById(R.id.tv_mes)).getText().toString());
        click(Me.row(history, 0));
        click(Me.row(again.findViewById(R.id.recyclerview), 0));
        Intent details = next(again);
        assertEquals(PhoneCompanyDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(902, details.getIntExtra("id", 0));
        // The unknown name, 资本 and the history tap each search, so at least three requests are
        // expected; the count is checked as a minimum.
        assertTrue(BackendStandIn.received("/api/v5/company/directory/search").size() >= 3);
    }
}

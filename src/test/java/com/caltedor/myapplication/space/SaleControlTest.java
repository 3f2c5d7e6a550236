/*
 * Tests sharing a building's sales control from the space-management list as user 1002. The main
 * path chooses one rent and opens the template web page. It checks that a link to another site
 * leaves for the browser. It then calls the page's JavaScript bridges, first to pick template 2
 * and then to send a picture URL, and ends with one share log and a toast because WeChat is
 * absent. The other tests check that a list filtered by project shares the filtered building, and
 * that tapping a loaded row passes on exactly one rent.
 */
package com.caltedor.myapplication.space;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.kongjian.ContainerActivity;
import com.caltedor.myapplication.ui.me.kongjian.SelectControlModelWebActivity;
import com.caltedor.myapplication.ui.me.kongjian.ShareSaleControlActivity;
import com.caltedor.myapplication.ui.me.kongjian.ShareSaleControlWebActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** PB-09 choose rents of a building for a sales-control share, PB-10 its template page and share. */
public class SaleControlTest extends SpaceBase {

    @Test
    public void choosesRentsAndSharesTemplatePicture() throws Exception {
        loginAs(1002);
        ContainerActivity list = SpaceManageTest.open(1);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_zhuanfa)); // 转发
        ShareSaleControlActivity s = start(ShareSaleControlActivity.class, next(list));
        // Opening the share screen requests the rents of building 101.
        assertEquals("101", last("/api/v1/dev/share-rents").get("building_id"));
        RecyclerView rents = s.findViewById(R.id.recycleview);
        assertEquals(2, rents.getAdapter().getItemCount());

        click(s.findViewById(R.id.ll_choose_all)); // none chosen
        click(s.findViewById(R.id.bt_share));
        // Sharing with nothing chosen is refused with a toast.
        assertEquals("至少选择一个销控", toast());
        // Tapping row 1 chooses rent 1012, the id later seen in the preview URL.
        click(rents.findViewHolderForAdapterPosition(1).itemView);
        click(s.findViewById(R.id.bt_share));
        Intent i = next(s);
        assertEquals(SelectControlModelWebActivity.class.getName(), i.getComponent().getClassName());

        SelectControlModelWebActivity m = start(SelectControlModelWebActivity.class, i);
        WebView web = m.findViewById(R.id.wb_x5);
        // The template page is loaded from the same base URL that serves the API.
        assertEquals(BackendStandIn.startForApp().base() + "/web/v1/share-rents-list", web.getUrl());
        // Calls the client's override hook on the underlying platform WebView, as a link tap
        // would.
        shadowOf((android.webkit.WebView) web.getView()).getWebViewClient().shouldOverrideUrlLoading((android.webkit.WebView) web.getView(), "https://www.other.example/");
        assertEquals("https://www.other.example/", next(m).getDataString()); // another site: the browser, not the bridged view
        // Calls toMakeContrler on the BenjiClicent bridge with template 2. The next intent must
        // carry a preview URL built from the building, the user, user type 2 and the chosen rent.
        js(web, "BenjiClicent", "toMakeContrler", "2");
        Intent preview = next(m);
        assertTrue(preview.getStringExtra("url"), preview.getStringExtra("url").contains("share-rents2?building_id=101&user_id=1002&user_type=2&rents_ids=1012"));

        ShareSaleControlWebActivity w = start(ShareSaleControlWebActivity.class, preview);
        // The share page reports the picture URL through the shareJs bridge. That logs the share
        // with building 101 before the share dialog opens.
        js(w.findViewById(R.id.wb_x5), "shareJs", "sendUrl", BackendStandIn.startForApp().base() + "/share/pic.png");
        assertEquals("101", last("/api/v1/share-rent-log").get("building_id"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wechat));
        assertEquals("应用程序未安装", toast()); // no WeChat on this device
        // The log is written exactly once, even though WeChat is missing.
        assertEquals(1, BackendStandIn.table("share_logs").size());
    }

    @Test
    public void sharesTheBuildingOfAFilteredList() {
        loginAs(1002);
        ContainerActivity list = SpaceManageTest.open(1);
        click(list.findViewById(R.id.tv_quanbu)); // project picker
        // The project picker is a popup window, so its latest instance is taken from the
        // application shadow.
        RecyclerView names = shadowOf(list.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerview_poput);
        // Child 2 is taken from the laid-out children of the picker, not by adapter position.
        click(names.getChildAt(2).findViewById(R.id.item_hh)); // 中关村大厦
        RecyclerView rv = list.findViewById(R.id.rv_list);
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_zhuanfa));
        start(ShareSaleControlActivity.class, next(list));
        // After filtering, row 0 is building 102, so the share requests 102 instead of 101.
        assertEquals("102", last("/api/v1/dev/share-rents").get("building_id"));
    }

    @Test
    public void tapOnALoadedRowLeavesIt() {
        loginAs(1002);
        ContainerActivity list = SpaceManageTest.open(1);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_zhuanfa));
        ShareSaleControlActivity s = start(ShareSaleControlActivity.class, next(list));
        click(((RecyclerView) s.findViewById(R.id.recycleview)).findViewHolderForAdapterPosition(0).itemView);
        click(s.findViewById(R.id.bt_share));
        // Exactly one rent is passed on under "selectlists" after the tap on row 0.
        assertEquals(1, ((java.util.List<?>) next(s).getSerializableExtra("selectlists")).size());
    }
}

/*
 * Covers the mini-program share of a building's sales control for user 1001, opened from the first
 * row of the space-management list. Without a WeChat unionid on the user, sharing queries the
 * binding, ends with a toast that the WeChat client is not installed, and never makes a share.
 * With a unionid set, the share request carries both rent ids and creates a book for the user. Its
 * poster option then hands a PosterDataBean with non-empty base64 to the template screen.
 */
package com.caltedor.myapplication.space;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.booktemplate.BookTeamplateActivity;
import com.caltedor.myapplication.ui.home.bean.PosterDataBean;
import com.caltedor.myapplication.ui.me.kongjian.ContainerActivity;
import com.caltedor.myapplication.ui.me.kongjian.ShareSaleControlAppletActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** PB-11: a mini-program sales-control share (staff account); WeChat must be bound first. PB-06: its poster. */
public class SaleControlAppletTest extends SpaceBase {

    /**
     * Used by both tests: it logs in, opens list 1 and follows the first row's ll_zhuanfa control.
     * It checks that the intent targets the applet share screen before starting it.
     */
    ShareSaleControlAppletActivity open() {
        loginAs(1001);
        ContainerActivity list = SpaceManageTest.open(1);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_zhuanfa));
        Intent i = next(list);
        assertEquals(ShareSaleControlAppletActivity.class.getName(), i.getComponent().getClassName());
        return start(ShareSaleControlAppletActivity.class, i);
    }

    @Test
    public void unboundWechatNeedsAuthorisation() {
        ShareSaleControlAppletActivity a = open();
        click(a.findViewById(R.id.ll_share));
        // The binding check is sent even though the share then stops.
        assertFalse(BackendStandIn.received("/api/v2/dev/userWx").isEmpty());
        assertEquals("微信客户端未安装", toast());
        // No share is made while WeChat is unbound.
        assertTrue(BackendStandIn.received("/api/v2/dev/makeBuilding").isEmpty());
    }

    @Test
    public void makesShareAndOpensPoster() {
        // Gives user 1001 a unionid before the screen opens, so the share gets past the binding
        // step.
        BackendStandIn.find("users", "id", 1001).addProperty("unionid", "wx-union-1001");
        ShareSaleControlAppletActivity a = open();
        // Both rents of the building are listed, and both go into rents_id below.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recycleview)).getAdapter().getItemCount());
        click(a.findViewById(R.id.ll_share));
        assertEquals("1011,1012", last("/api/v2/dev/makeBuilding").get("rents_id"));
        JsonObject book = BackendStandIn.find("books", "view_uuid", "pano-802");
        // The created book belongs to the logged-in user.
        assertEquals(1001, book.get("user_id").getAsInt());

        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_friend)); // 海报
        Intent poster = next(a);
        assertEquals(BookTeamplateActivity.class.getName(), poster.getComponent().getClassName());
        PosterDataBean bean = (PosterDataBean) poster.getSerializableExtra("postbean");
        // The poster needs the share's picture data, so base64 must not be empty.
        assertFalse(bean.getData().getBase64().isEmpty());
        BookTeamplateActivity t = start(BookTeamplateActivity.class, poster);
        assertTrue(text(t), text(t).contains("国贸中心"));
    }
}

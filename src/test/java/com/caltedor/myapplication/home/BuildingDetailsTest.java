/*
 * Opens BuildingdetailsActivity for a seeded building through details. It then checks the screen
 * text, the requests and tables BackendStandIn recorded, and the intents and toasts each tap
 * produces. Most tests log in as user 1004, and some change stored flags or seed data first, so
 * those steps must come before details builds the screen. A screen reached from a tap is either
 * started with the captured intent or read from the next started activity. The dialer's intent is
 * the one read through the application context.
 */
package com.caltedor.myapplication.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.brand.BuildingBrandActivity;
import com.caltedor.myapplication.ui.home.activity.BuildingdetailsActivity;
import com.caltedor.myapplication.ui.home.activity.CommitErroActivity;
import com.caltedor.myapplication.ui.home.activity.RentdetailsActivity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.caltedor.myapplication.ui.home.activity.ImageActivty;
import com.caltedor.myapplication.utils.web.MyX5WebVIewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** HB-12..HB-17, BR-03: a building's details and what can be done there. */
public class BuildingDetailsTest extends HomeBase {

    @Test
    public void detailsShowBuildingRentsAndOpenARent() {
        loginAs(1004);
        // Runs before details so the two comma-separated image paths are in the data the screen
        // loads, giving the count "2" checked below.
        SpacesTest.rent(101, 0).addProperty("image", "rent/1011a.jpg,rent/1011b.jpg"); // as a broker uploaded them
        BuildingdetailsActivity a = details(101);

        String screen = text(a);
        assertEquals("101", BackendStandIn.received("/api/v6/building/detail").get(0).param("building_id"));
        assertTrue(screen, screen.contains("国贸中心") && screen.contains("CBD核心 地铁直达") && screen.contains("200㎡") && screen.contains("张开发"));
        assertTrue(screen, screen.contains("1个月\n500元") && screen.contains("\n5个\n") && screen.contains("基本佣金\n个人奖励")); // its incentives
        assertEquals("2", ((TextView) first(first(a, R.id.rv_rent), R.id.tv_img_count)).getText().toString()); // the rent's pictures
        click(first(first(a, R.id.rv_rent), R.id.rl_photo));
        Intent rent = next(a);
        assertEquals(RentdetailsActivity.class.getName(), rent.getComponent().getClassName());
        // The photo tap passes the rent's id as an int extra; 0 here would mean it was missing.
        assertEquals(1011, rent.getIntExtra("rent_id", 0));
    }

    @Test
    public void refreshEventKeepsOneSetOfRentsThatStillOpen() {
        loginAs(1004);
        BuildingdetailsActivity a = details(101);
        int rows = ((RecyclerView) a.findViewById(R.id.rv_cyview)).getAdapter().getItemCount();

        EventBus.getDefault().post("刷新"); // as AddSpaceActivity2 posts once a space is saved
        settle();
        // Reloading after the event must replace the rows rather than append a second copy, so the
        // count stays as before.
        assertEquals(rows, ((RecyclerView) a.findViewById(R.id.rv_cyview)).getAdapter().getItemCount());
        click(first(first(a, R.id.rv_rent), R.id.rl_photo));
        assertEquals(1011, next(a).getIntExtra("rent_id", 0));
    }

    @Test
    public void noRewardButtonForABuildingWithoutAPlan() {
        loginAs(1004);
        BuildingdetailsActivity a = details(101); // its detail carries no building_plans
        assertNull(shown(a.getWindow().getDecorView(), "申请奖励")); // its link would have no plan id
    }

    @Test
    public void followThenUnfollow() {
        loginAs(1004);
        BuildingdetailsActivity a = details(102);

        click(a.findViewById(R.id.iv_bd_fouck));
        assertEquals("收藏成功", toast());
        // The seed holds three follows, so following adds a fourth and unfollowing brings the
        // table back to three.
        assertEquals(4, BackendStandIn.table("follows").size());
        // The star switches to the filled drawable, checked by the resource it was created from.
        assertEquals(R.drawable.list_star_display_yes1, shadowOf(((android.widget.ImageView) a.findViewById(R.id.iv_bd_fouck)).getDrawable()).getCreatedFromResId());
        click(a.findViewById(R.id.iv_bd_fouck));
        assertEquals("取消成功", toast());
        assertEquals(3, BackendStandIn.table("follows").size());
    }

    @Test
    public void callOrChatWithTheAgent() {
        loginAs(1004);
        BuildingdetailsActivity a = details(101);

        click(first(a, R.id.tv_yes_phone));
        click(popup().findViewById(R.id.tv_phone));
        // The dial intent is started through the application context, so it is read with
        // nextFromApp.
        Intent dial = nextFromApp();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());

        click(first(a, R.id.tv_yes_phone));
        click(popup().findViewById(R.id.ll_im_gone));
        // Chat instead starts from the activity and carries the agent's chat id, and a
        // building-add-im request is recorded for the building.
        Intent chat = next(a);
        assertTrue(chat.getComponent().getClassName().endsWith(".ChatActivityNew"));
        assertEquals("hx_1001", chat.getStringExtra("userId"));
        assertEquals("101", BackendStandIn.received("/api/v2/int/building-add-im").get(0).param("building_id"));
    }

    @Test
    public void uncertifiedUserIsSentToCertificationInsteadOfCalling() {
        loginAs(1004);
        // Stored before details so the screen reads is_review as 0 when it is built.
        com.caltedor.myapplication.utils.SharePrefUtil.saveInt(app(), "is_review", 0);
        BuildingdetailsActivity a = details(101);

        click(first(a, R.id.tv_yes_phone));
        click(popup().findViewById(R.id.tv_phone));
        assertTrue(next(a).getComponent().getClassName().endsWith(".CertificationActivity"));
        // No dial intent follows the redirect.
        assertNull(nextFromApp());
    }

    @Test
    public void selectedRentGoesIntoTheCart() {
        loginAs(1004);
        BuildingdetailsActivity a = details(101);

        click(first(a, R.id.ll_rentitem));
        click(a.findViewById(R.id.rl_addtocarlist));
        String carts = BackendStandIn.received("/api/v1/int/edit-cart").get(0).param("carts");
        // Only containment is checked: the cart JSON holds the building id as a number and the
        // rent id as a quoted string.
        assertTrue(carts, carts.contains("\"building_id\":101") && carts.contains("\"id\":\"1011\""));
        assertEquals(1, BackendStandIn.table("carts").size());
        // Adding to the cart closes the details screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void cartButtonWithoutASelectionAsksForOne() {
        loginAs(1004);
        BuildingdetailsActivity a = details(101);

        click(a.findViewById(R.id.rl_addtocarlist));
        assertEquals("请先选择销控", toast());
        // Without a selected rent, no edit-cart request is made and the screen stays open.
        assertTrue(BackendStandIn.received("/api/v1/int/edit-cart").isEmpty());
        assertFalse(a.isFinishing());
    }

    @Test
    public void reportWrongData() {
        loginAs(1004);
        BuildingdetailsActivity a = details(101);
        click(a.findViewById(R.id.ll_commiterro));
        CommitErroActivity e = start(CommitErroActivity.class, next(a));

        // Submitting with nothing typed is refused before any report is stored.
        click(e.findViewById(R.id.tv_commiterro));
        assertEquals("请填写纠错信息", toast());
        click(e.findViewById(R.id.tv_erro_phone));
        ((android.widget.EditText) e.findViewById(R.id.et_erro)).setText("电话打不通");
        click(e.findViewById(R.id.tv_commiterro));
        assertEquals("感谢您的支持", toast());
        String message = BackendStandIn.table("error_reports").get(0).getAsJsonObject().get("message").getAsString();
        // Checked with contains, since the stored message may hold more than the typed text.
        assertTrue(message, message.contains("电话打不通"));
        assertEquals("101", BackendStandIn.table("error_reports").get(0).getAsJsonObject().get("building_id").getAsString());
    }

    @Test
    public void brandInfoOfTheBuilding() {
        loginAs(1004);
        BuildingdetailsActivity a = details(101);
        click(a.findViewById(R.id.rl_tiaozhuangengduo));
        BuildingBrandActivity b = start(BuildingBrandActivity.class, next(a));

        String screen = text(b);
        assertEquals("101", BackendStandIn.received("/api/v4/int/brand-info").get(0).param("building_id"));
        assertTrue(screen, screen.contains("示例地产") && screen.contains("北京市朝阳区建国门外大街1号"));
    }

    @Test
    public void shareTheBuildingsVrTour() {
        loginAs(1004);
        BuildingdetailsActivity a = details(101);
        click(first(a, R.id.img_vr)); // page 0: the VR cover
        Intent vr = next(a);
        // The VR page's share link is passed in the sharephone extra and ends with the building's
        // VR path.
        assertTrue(vr.getStringExtra("sharephone").endsWith("/vr/vr-101"));
        MyX5WebVIewActivity page = start(MyX5WebVIewActivity.class, vr);

        click(page.findViewById(R.id.iv_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wechat));
        assertEquals("您已成功分享", toast());
        // Sharing closes the share dialog once the success toast shows.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the gallery decodes the saved JPEG
    public void picturesFullScreenAndSaved() {
        loginAs(1004);
        BuildingdetailsActivity a = details(101);
        click(views(a.getWindow().getDecorView(), R.id.img_vr).get(1)); // page 1: the first photo
        ImageActivty pictures = start(ImageActivty.class, next(a));

        // Opened from page 1 of two pictures, the counter reads 2/2; turning to page 0 makes it
        // 1/2.
        assertEquals("2/2", ((TextView) pictures.findViewById(R.id.tv_count)).getText().toString());
        ((ViewPager) pictures.findViewById(R.id.vp_photovp)).setCurrentItem(0);
        assertEquals("1/2", ((TextView) pictures.findViewById(R.id.tv_count)).getText().toString());
        click(first(first(pictures, R.id.vp_photovp), R.id.img_xiazai));
        assertEquals("图片保存成功,请前往相册查看....", toast());
        // Saving the picture broadcasts a media-scanner request, the first broadcast the
        // application sent.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }
}

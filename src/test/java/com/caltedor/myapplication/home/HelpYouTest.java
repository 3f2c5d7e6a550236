/*
 * Reaches the request form and the listing application from the home page of MainActivityThree,
 * fills their fields, and checks toasts and the rows BackendStandIn stores. openRequestForm logs
 * in as customer 1003 and taps after a pause so the tap is not dropped. typeAreaPriceAndRemark
 * fills every field but the area. The area picker is a popup whose first district and first area
 * give 朝阳-国贸, and the second test opens it several times to check what a cleared or repeated
 * choice sends.
 */
package com.caltedor.myapplication.home;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.main.HelpyouActivity;
import com.caltedor.myapplication.ui.main.MyHelpyouActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

/** HB-21 (post a "help me find" request) and HB-22 (apply to list a project), from the home page. */
public class HelpYouTest extends HomeBase {

    static HelpyouActivity openRequestForm() {
        loginAs(1003);
        MainActivityThree main = MainScreenTest.launch();
        // The pause lets ClickUtil pass the tap; started gives the intent the main screen launched
        // for the named activity.
        tapAfterAPause(main.findViewById(R.id.home_crente));
        return start(HelpyouActivity.class, MainScreenTest.started(main, "HelpyouActivity"));
    }

    static void typeAreaPriceAndRemark(HelpyouActivity a) {
        // Area range 100 to 300 and price range 5 to 10, plus a remark the stored demand is
        // checked against.
        type(a, R.id.ed_manji1, "100");
        type(a, R.id.ed_manji2, "300");
        type(a, R.id.ed_qian_1, "5");
        type(a, R.id.ed_qian_2, "10");
        type(a, R.id.ed_content, "近地铁");
    }

    @Test
    public void customerPostsARentRequestInOneArea() {
        HelpyouActivity a = openRequestForm();

        click(a.findViewById(R.id.ll_zu));
        click(a.findViewById(R.id.tv_type1));
        typeAreaPriceAndRemark(a);
        click(a.findViewById(R.id.tv_yes));
        // Every field but the area is filled, so the area check is the one that fails.
        assertEquals("商圈为空,请选择商圈在提交", toast());

        click(a.findViewById(R.id.rl_add));
        View areas = popup();
        click(first(areas.findViewById(R.id.rv_01), R.id.tv_first));
        click(first(areas.findViewById(R.id.rv_02), R.id.tv_item));
        click(areas.findViewById(R.id.tv_pop_confirm));
        // The first district and the first area, joined with a dash.
        assertEquals("朝阳-国贸", ((TextView) a.findViewById(R.id.tv_add)).getText().toString());
        click(a.findViewById(R.id.tv_yes));
        JsonObject demand = BackendStandIn.table("demands").get(0).getAsJsonObject();
        assertEquals("1", demand.get("type").getAsString());
        assertEquals("近地铁", demand.get("remark").getAsString());
        // The city comes from the location set up before each test in HomeBase.
        assertEquals("北京", demand.get("city_name").getAsString());
        // A dialog stays open after the demand is saved.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** A cleared area is not sent; an area confirmed again is sent once. */
    @Test
    public void areaClearedOrConfirmedAgainIsSentRight() {
        HelpyouActivity a = openRequestForm();
        typeAreaPriceAndRemark(a);

        click(a.findViewById(R.id.rl_add));
        View areas = popup();
        click(first(areas.findViewById(R.id.rv_01), R.id.tv_first));
        click(first(areas.findViewById(R.id.rv_02), R.id.tv_item));
        click(areas.findViewById(R.id.tv_pop_confirm));
        click(a.findViewById(R.id.rl_add));
        // Reopening the popup and clearing it empties the chosen area, so the next submit is
        // refused again.
        click(areas.findViewById(R.id.tv_pop_clear));
        click(a.findViewById(R.id.tv_yes));
        assertEquals("商圈为空,请选择商圈在提交", toast());

        click(a.findViewById(R.id.rl_add));
        click(first(areas.findViewById(R.id.rv_02), R.id.tv_item));
        click(areas.findViewById(R.id.tv_pop_confirm));
        click(a.findViewById(R.id.rl_add));
        // Confirming a second time without a change must not add the area again.
        click(areas.findViewById(R.id.tv_pop_confirm));
        assertEquals("朝阳-国贸", ((TextView) a.findViewById(R.id.tv_add)).getText().toString());
        click(a.findViewById(R.id.tv_yes));
        // Exactly "11", not the id listed twice, shows that the repeated confirm sent one area.
        assertEquals("11", BackendStandIn.table("demands").get(0).getAsJsonObject().get("landmark_ids").getAsString());
    }

    @Test
    public void developerMayNotPostRequests() {
        loginAs(1002);
        MainActivityThree main = MainScreenTest.launch();
        tapAfterAPause(main.findViewById(R.id.home_crente));
        assertEquals("开发商暂无权限", toast());
        // No form was started for the developer account.
        assertNull(MainScreenTest.started(main, "HelpyouActivity"));
    }

    @Test
    public void applyToListAProjectWithACard() throws Exception {
        loginAs(1003);
        MainActivityThree main = MainScreenTest.launch();
        tapAfterAPause(main.findViewById(R.id.home_ruzhu));
        MyHelpyouActivity a = start(MyHelpyouActivity.class, MainScreenTest.started(main, "MyHelpyouActivity"));
        type(a, R.id.ed_company, "望京新楼");
        type(a, R.id.ed_name, "王客户");
        type(a, R.id.ed_phone, "13800000003");
        click(a.findViewById(R.id.yes));
        assertEquals("请上传个人名片", toast());

        // A three-byte file is written to the public Pictures folder before the album dialog
        // opens; item 0 of that dialog is then checked and confirmed.
        File card = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "card.jpg");
        card.getParentFile().mkdirs();
        Files.write(card.toPath(), new byte[]{1, 2, 3});
        click(a.findViewById(R.id.img));
        android.app.AlertDialog album = ShadowAlertDialog.getLatestAlertDialog();
        album.getListView().setItemChecked(0, true);
        click(album.getButton(DialogInterface.BUTTON_POSITIVE));
        click(a.findViewById(R.id.yes));
        JsonObject sent = BackendStandIn.table("settle_ins").get(0).getAsJsonObject();
        assertEquals("望京新楼", sent.get("project_name").getAsString());
        assertEquals("13800000003", sent.get("phone").getAsString());
        // Only non-emptiness of carte is checked, once a card has been picked.
        assertFalse(sent.get("carte").getAsString().isEmpty());
    }
}

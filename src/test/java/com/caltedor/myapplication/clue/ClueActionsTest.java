/*
 * Drives the clue detail and convert screens through whole user flows, checking both what the
 * screens show and which requests reach BackendStandIn. Each test logs in first, then opens a
 * screen with the extras its caller would pass; track() builds the detail screen for clue 31 and
 * record 311. Backend state set between clicks, such as the paid flag or a clue's
 * conversion_status, changes what the next click does, so the order of setup and clicks matters.
 * Requests are read back with received(path).get(n), where n counts calls to that path in the
 * order they were sent.
 */
package com.caltedor.myapplication.clue;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.clue.activity.ClueDeleteActivity1;
import com.caltedor.myapplication.clue.activity.ClueDetailsTwoActivity;
import com.caltedor.myapplication.clue.activity.CustomerActivity;
import com.caltedor.myapplication.huanxinchat.bean.DialogFreeChat;
import com.caltedor.myapplication.ui.view.wheelview.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** CL-07..CL-09: the paid phone, marking a clue invalid, converting it into a customer. */
public class ClueActionsTest extends ClueBase {

    /**
     * Opens the detail for clue 31 with record 311 and client "1"; these three values come back as
     * the id, client and id2 params of the getPhone request in the phone test.
     */
    static ClueDetailsTwoActivity track() {
        return open(ClueDetailsTwoActivity.class, "clue_id", "31", "record_id", "311", "id", "31", "client", "1");
    }

    @Test
    public void phoneNeedsPaidUserElseShowsManager() {
        loginAs(1001);
        ClueDetailsTwoActivity a = track();
        // Before the user is paid, the phone row shows a DialogFreeChat naming the manager and
        // starts no activity, so next(a) stays null.
        click(a.findViewById(R.id.rl_phone));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof DialogFreeChat && d.isShowing());
        assertEquals("赵经理", ((TextView) d.findViewById(R.id.tv_name)).getText().toString());
        assertNull(next(a));

        // Setting the paid flag on the already open screen makes the second click dial; get(1)
        // reads the second getPhone request, so the first click also reached the backend.
        BackendStandIn.setPaid(1001, true);
        click(a.findViewById(R.id.rl_phone));
        Intent dial = next(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000031", dial.getDataString());
        Map<String, String> p = BackendStandIn.received("/api/v5/user/clue/getPhone").get(1).params;
        assertEquals("31/1/311", p.get("id") + "/" + p.get("client") + "/" + p.get("id2"));
    }

    @Test
    public void markInvalidClosesDetailAndDropsTheRow() {
        loginAs(1001);
        ClueListActivity list = open(ClueListActivity.class);
        // ll_4 switches the list to the tab holding 周先生, and that row starts ClueDeleteActivity1.
        click(list.findViewById(R.id.ll_4));
        clickRow(list, "周先生", R.id.ll_item);
        Intent i = next(list);
        // The started intent is kept so the same intent can be handed back to the list with the
        // result later.
        ClueDeleteActivity1 d = start(ClueDeleteActivity1.class, i);
        click(d.findViewById(R.id.bj));
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming sends statusMark with status "2", the same status the invalid list filters
        // on, and the backend row for clue 33 changes before the screen finishes with result 110.
        assertEquals("2", BackendStandIn.received("/api/v5/user/clue/statusMark").get(0).params.get("status"));
        assertEquals(2, BackendStandIn.find("clues", "id", 33).get("status").getAsInt());
        assertTrue(d.isFinishing());
        assertEquals(110, shadowOf(d).getResultCode());

        // Handing result 110 back to the list for the same intent and settling leaves no 周先生 row
        // on screen.
        shadowOf(list).receiveResult(i, 110, null);
        settle();
        assertNull(shown(list.getWindow().getDecorView(), "周先生"));
    }

    @Test
    public void convertWithFollowUpTextAndPhoto() throws Exception {
        loginAs(1001);
        ClueDetailsTwoActivity t = track();
        // On a clue not yet converted, tv_phone starts CustomerActivity rather than dialing.
        click(t.findViewById(R.id.tv_phone));
        Intent i = next(t);
        assertEquals(CustomerActivity.class.getName(), i.getComponent().getClassName());
        CustomerActivity a = start(CustomerActivity.class, i);

        click(a.findViewById(R.id.tv_company));
        Dialog pick = ShadowDialog.getLatestDialog();
        WheelView wheel = pick.findViewById(R.id.wheel_view);
        // At density 2 this scrolls 80 pixels; tv_ok then writes the second wheel entry, 微信沟通,
        // into tv_company.
        wheel.scrollTo(0, (int) (40 * a.getResources().getDisplayMetrics().density)); // one 40dp row down
        click(pick.findViewById(R.id.tv_ok));
        assertEquals("微信沟通", ((TextView) a.findViewById(R.id.tv_company)).getText().toString());

        // The picture must be on disk in the public Pictures folder before the album dialog opens,
        // so the dialog has an entry to pick.
        File pic = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "card.jpg");
        pic.getParentFile().mkdirs();
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        ViewGroup rv = a.findViewById(R.id.rv_photo_show);
        // The first child of the photo grid's first cell opens the album dialog, where item 0 is
        // chosen and the positive button confirms it.
        click(((ViewGroup) rv.getChildAt(0)).getChildAt(0));
        android.app.AlertDialog album = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(album).clickOnItem(0);
        click(album.getButton(DialogInterface.BUTTON_POSITIVE));

        ((android.widget.EditText) a.findViewById(R.id.ed_content)).setText("已电话联系");
        click(a.findViewById(R.id.tv_add));
        // The six params are joined with slashes so one assertion shows them all: behavior
        // conversion, client 1, the typed text, follow_up 2 for the second wheel entry, and ids 31
        // and 311.
        Map<String, String> p = BackendStandIn.received("/api/v5/user/clue/customersConvert").get(0).params;
        assertEquals("conversion/1/已电话联系/2/31/311", p.get("behavior") + "/" + p.get("client") + "/" + p.get("describe") + "/"
                + p.get("follow_up") + "/" + p.get("id") + "/" + p.get("id2"));
        // The image path is matched by pattern, user 1001, then file, a number and index 0 with
        // .jpg, because the test does not fix that number.
        assertTrue(p.get("img"), p.get("img").matches("1001/file/\\d+/0\\.jpg"));
        // The backend marks clue 31 converted, and the success dialog's positive button then
        // finishes the screen with result 123456.
        assertEquals(1, BackendStandIn.find("clues", "id", 31).get("conversion_status").getAsInt());
        android.app.AlertDialog done = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        click(done.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(123456, shadowOf(a).getResultCode());
    }

    @Test
    public void convertedClueCannotConvertAgain() {
        loginAs(1001);
        // Passing conversion_status 1 as an int extra makes the detail screen show the converted
        // label and hide wuxiao.
        ClueDetailsTwoActivity t = open(ClueDetailsTwoActivity.class, "clue_id", "31", "record_id", "311", "id", "31", "client", "1", "conversion_status", 1);
        assertEquals("已转化为客户", ((TextView) t.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(View.GONE, t.findViewById(R.id.wuxiao).getVisibility());

        // The backend row is marked converted too, so the submit below is answered with the
        // already-converted toast.
        BackendStandIn.find("clues", "id", 31).addProperty("conversion_status", 1);
        CustomerActivity a = open(CustomerActivity.class, "cliend", "1", "id1", "31", "id2", "311");
        click(a.findViewById(R.id.tv_add));
        assertEquals("该线索已转化为客户", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}

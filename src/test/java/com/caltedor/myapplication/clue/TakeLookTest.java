/*
 * Covers a broker's take-look screens: the history list with its relation filter and paging,
 * keyword search, a single record, and editing a record with a note and a photo. pickItem clicks
 * an entry of the latest AlertDialog list and settles, and last(path) returns the params of the
 * most recent request to that path. Look 501 shows the client 星辰科技 while 502, at 中关村大厦, has none,
 * and the filter and edit checks rest on that difference; one test copies 502 under ids 503 to 512
 * to give the list a second page.
 */
package com.caltedor.myapplication.clue;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.factory.customer.ChooseCustomerActivity;
import com.caltedor.myapplication.ui.factory.customer.CreateCustomerActivity;
import com.caltedor.myapplication.ui.factory.customer.EditTakeDetailsActivity;
import com.caltedor.myapplication.ui.factory.customer.SearchCustomerOrTakeHistoryActivity;
import com.caltedor.myapplication.ui.factory.customer.TakeDetailsActivity;
import com.caltedor.myapplication.ui.factory.customer.TakeHistoryActivity;
import com.caltedor.myapplication.ui.factory.customer.adapter.TakeListAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/** CU-01..CU-04: a broker's take-look history, its search, a record and its edit. */
public class TakeLookTest extends ClueBase {

    static void pickItem(int which) {
        // settle lets the request sent by the choice be answered before the test checks the list.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(which);
        settle();
    }

    static Map<String, String> last(String path) {
        // Needs at least one recorded request, since get(size - 1) on an empty list throws.
        List<BackendStandIn.Recorded> r = BackendStandIn.received(path);
        return r.get(r.size() - 1).params;
    }

    @Test
    public void historyFiltersByLinkAndOpensRecordOrBinding() {
        loginAs(1004);
        TakeHistoryActivity a = open(TakeHistoryActivity.class);
        View root = a.getWindow().getDecorView();
        assertNotNull(shown(root, "星辰科技"));
        // 暂无 is what the row of a look with no customer shows.
        assertNotNull(shown(root, "暂无"));
        click(a.findViewById(R.id.tv_takelook)); // the selected tab opens the relation filter
        pickItem(2); // 未关联客户
        // That entry sends is_relation "2", and the linked 国贸中心 look leaves the list.
        assertEquals("2", last("/api/v2/int/le/look-list").get("is_relation"));
        assertNull(shown(root, "国贸中心"));

        ((View) shown(root, "中关村大厦").getParent()).performClick();
        // A click on the row body opens the record with look_id 502 as an int, while
        // tv_bind_customer in the same row offers the binding choices instead.
        Intent i = next(a);
        assertEquals(TakeDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(502, i.getIntExtra("look_id", 0));
        clickRow(a, "中关村大厦", R.id.tv_bind_customer);
        pickItem(1); // 关联到老客户
        i = next(a);
        assertEquals(ChooseCustomerActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(502, i.getIntExtra("look_id", 0));
    }

    @Test
    public void historyLoadsPageTwoAndAFilterStartsAgainAtPageOne() { // 12 looks, 10 a page
        // Copies of 502 get ids 503 to 512, so page 2 holds the last two of the twelve looks.
        for (int id = 503; id <= 512; id++) {
            JsonObject look = BackendStandIn.find("le_looks", "id", 502).deepCopy();
            look.addProperty("id", id);
            BackendStandIn.table("le_looks").add(look);
        }
        loginAs(1004);
        TakeHistoryActivity a = open(TakeHistoryActivity.class);
        RecyclerView looks = a.findViewById(R.id.recyclerview);
        // Scrolling to row 9, the last row of page 1, makes the list ask for more; after settle
        // the adapter holds all 12.
        looks.scrollToPosition(9);
        settle();
        assertEquals(12, ((TakeListAdapter) looks.getAdapter()).getData().size()); // page 2 was asked for
        // asked counts the requests so far, so get(asked) is the first one sent by the filter,
        // which asks for page 1 again and lists 501 first.
        int asked = BackendStandIn.received("/api/v2/int/le/look-list").size();
        click(a.findViewById(R.id.tv_takelook));
        pickItem(0); // 全部带看
        assertEquals("1", BackendStandIn.received("/api/v2/int/le/look-list").get(asked).params.get("page"));
        assertEquals(501, ((TakeListAdapter) looks.getAdapter()).getData().get(0).getId());
    }

    @Test
    public void searchFindsLooksByKeyword() {
        loginAs(1004);
        SearchCustomerOrTakeHistoryActivity a = open(SearchCustomerOrTakeHistoryActivity.class);
        ((EditText) a.findViewById(R.id.edt_search)).setText("中关村");
        click(a.findViewById(R.id.img_search));
        // The search uses look-list with the keyword param, and only the matching 中关村大厦 look is
        // shown.
        assertEquals("中关村", last("/api/v2/int/le/look-list").get("keyword"));
        View root = a.getWindow().getDecorView();
        assertNotNull(shown(root, "中关村大厦"));
        assertNull(shown(root, "国贸中心"));
    }

    @Test
    public void recordShowsLookAndOpensEdit() {
        loginAs(1004);
        // Record 501 shows building, client, the tv_recept name and the note, and its photo list
        // holds 2 items.
        TakeDetailsActivity a = open(TakeDetailsActivity.class, "look_id", 501);
        assertEquals("国贸中心", ((TextView) a.findViewById(R.id.tv_building_name)).getText().toString());
        assertEquals("星辰科技", ((TextView) a.findViewById(R.id.tv_client)).getText().toString());
        assertEquals("张开发", ((TextView) a.findViewById(R.id.tv_recept)).getText().toString());
        assertEquals("客户对26层比较满意", ((TextView) a.findViewById(R.id.edt_note)).getText().toString());
        assertEquals(2, ((android.support.v7.widget.RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        click(a.findViewById(R.id.tv_edit));
        Intent i = next(a);
        assertEquals(EditTakeDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(501, i.getIntExtra("look_id", 0));
    }

    @Test
    public void editSavesNoteAndPhotoAndOffersBinding() throws Exception {
        loginAs(1004);
        // look_id goes in as an int extra through a Bundle.
        Bundle b = new Bundle();
        b.putInt("look_id", 502);
        EditTakeDetailsActivity a = start(EditTakeDetailsActivity.class, new Intent(app(), EditTakeDetailsActivity.class).putExtras(b));
        // Look 502 has no customer, so tv_client reads 暂无客户, and clicking it offers choices whose
        // entry 0 starts CreateCustomerActivity with from "bind".
        assertEquals("暂无客户", ((TextView) a.findViewById(R.id.tv_client)).getText().toString());
        click(a.findViewById(R.id.tv_client));
        pickItem(0); // 创建新客户
        Intent i = next(a);
        assertEquals(CreateCustomerActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("bind", i.getStringExtra("from"));

        // The picture must be on disk before the album dialog opens, so the dialog has an entry to
        // pick.
        File pic = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "look.jpg");
        pic.getParentFile().mkdirs();
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        ViewGroup rv = a.findViewById(R.id.rv_photoShow);
        click(((ViewGroup) rv.getChildAt(0)).getChildAt(0));
        AlertDialog album = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(album).clickOnItem(0);
        click(album.getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) a.findViewById(R.id.edt_note)).setText("客户想看高区");
        // Saving sends the note as int_content and look_files as each uploaded path followed by a
        // comma, for example ending in /file/7.jpg, and one file is stored on look 502.
        click(a.findViewById(R.id.tv_edit));
        Map<String, String> p = last("/api/v2/int/le/look-edit");
        assertEquals("客户想看高区", p.get("int_content"));
        assertTrue(p.get("look_files"), p.get("look_files").matches(".+/file/\\d+\\.jpg,"));
        assertEquals(1, BackendStandIn.find("le_looks", "id", 502).getAsJsonArray("files").size());
        assertTrue(a.isFinishing());
    }
}

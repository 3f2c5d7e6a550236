/*
 * Tests adding, editing and deleting rents of building 101 from the space-management list as user
 * 1001. Each result is checked in the buildings table and in the recorded requests. Adding starts
 * from a type dialog, is refused without a price, then sends type 1 and appends a third rent.
 * Editing saves the new price on rent 1011, and deleting leaves one rent. Further tests check a
 * digit typed before the decimal point, an image group kept on save, and a photo picked from the
 * album that is uploaded under a key starting with the user id and saved on the rent.
 */
package com.caltedor.myapplication.space;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.app.AlertDialog;
import android.widget.EditText;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.space.AddSpaceKActivity;
import com.caltedor.myapplication.ui.home.space.EditSpaceKActivity;
import com.caltedor.myapplication.ui.home.space.SelectPhotoKActivity;
import com.caltedor.myapplication.ui.me.kongjian.ContainerActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** RS-09 add a space, RS-10 edit or delete one (developer). */
public class SpaceEditTest extends SpaceBase {

    /**
     * Returns the rents array held by the buildings table. Tests use it both to seed rents before
     * a screen loads and to read saves.
     */
    static JsonArray rentsOf(int building) {
        return BackendStandIn.find("buildings", "id", building).getAsJsonArray("rents");
    }

    /** Opens the decoration wheel and confirms its first entry (毛坯). */
    static void pickDecoration(android.app.Activity a) {
        click(a.findViewById(R.id.tv_selectdes));
        // tv_ok confirms whatever the wheel shows, which is its first entry because it was not
        // turned.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
    }

    @Test
    public void addsRentFromSpaceList() {
        loginAs(1001);
        ContainerActivity list = SpaceManageTest.open(1);
        click(list.findViewById(R.id.tv_add1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok)); // 写字楼（出租）
        Intent i = next(list);
        // The container passes its current building as bdselect, and the add screen then fetches
        // that building's groups.
        assertEquals("101", i.getStringExtra("bdselect"));
        AddSpaceKActivity a = start(AddSpaceKActivity.class, i);
        assertEquals("101", last("/api/v2/dev/return-group").get("building_id"));

        click(a.findViewById(R.id.btn_commentbutton));
        // An empty form is refused on the price first.
        assertEquals("价格不能为空", toast());
        type(a, R.id.et_rent, "6.5");
        type(a, R.id.et_buildingnum, "A");
        type(a, R.id.et_floor, "12");
        type(a, R.id.et_workstationcount, "1201");
        type(a, R.id.et_area, "320");
        pickDecoration(a);
        click(a.findViewById(R.id.btn_commentbutton));

        assertEquals("添加空间成功", toast());
        assertTrue(a.isFinishing());
        // Building 101 starts with two rents, so the new one lands at index 2.
        assertEquals(3, rentsOf(101).size());
        assertEquals("320", rentsOf(101).get(2).getAsJsonObject().get("area").getAsString());
        assertEquals("1", last("/api/v2/dev/add-rent").get("type"));
    }

    @Test
    public void editsThenDeletesRent() {
        loginAs(1001);
        ContainerActivity list = SpaceManageTest.open(1);
        click(SpaceManageTest.firstRent(list));
        Intent i = next(list);
        EditSpaceKActivity a = start(EditSpaceKActivity.class, i);
        // The first rent of 101 opens with its price of 12.5 pre-filled.
        assertEquals("12.5", ((EditText) a.findViewById(R.id.et_rent)).getText().toString());
        type(a, R.id.et_rent, "13");
        type(a, R.id.et_buildingnum, "B");
        type(a, R.id.et_workstationcount, "1801");
        pickDecoration(a);
        click(a.findViewById(R.id.btn_commentbutton));
        // The save is sent for rent 1011, the first rent of 101.
        assertEquals("1011", last("/api/v2/dev/edit-rent").get("rent_id"));
        assertEquals("13", rentsOf(101).get(0).getAsJsonObject().get("rent").getAsString());

        // A new editor is started from the same intent, this time for the delete.
        a = start(EditSpaceKActivity.class, i);
        click(a.findViewById(R.id.tv_delete));
        Dialog d = ShadowDialog.getLatestDialog();
        click(((AlertDialog) d).getButton(AlertDialog.BUTTON_NEGATIVE)); // 确定
        // One of the two rents remains, and the editor closes.
        assertEquals(1, rentsOf(101).size());
        assertTrue(a.isFinishing());
    }

    /** RS-10: a digit typed in front of the rent's point joins the price the field holds. */
    @Test
    public void digitTypedBeforeThePointJoinsThePrice() {
        loginAs(1001);
        ContainerActivity list = SpaceManageTest.open(1);
        click(SpaceManageTest.firstRent(list));
        EditSpaceKActivity a = start(EditSpaceKActivity.class, next(list));
        type(a, R.id.et_rent, "2.35");
        ((EditText) a.findViewById(R.id.et_rent)).getText().insert(0, "1");
        assertEquals("12.35", ((EditText) a.findViewById(R.id.et_rent)).getText().toString());
    }

    /** RS-10: a space shown with a real-scene group keeps it when saved without a new pick. */
    @Test
    public void editKeepsRealSceneGroup() {
        // Seeds rent 1011 with image_type 1 and image 71 before the list loads, so the editor
        // opens showing that group.
        rentsOf(101).get(0).getAsJsonObject().addProperty("image_type", 1);
        rentsOf(101).get(0).getAsJsonObject().addProperty("image", "71");
        loginAs(1001);
        ContainerActivity list = SpaceManageTest.open(1);
        click(SpaceManageTest.firstRent(list));
        EditSpaceKActivity a = start(EditSpaceKActivity.class, next(list));
        type(a, R.id.et_buildingnum, "B");
        type(a, R.id.et_workstationcount, "1801");
        pickDecoration(a);
        click(a.findViewById(R.id.btn_commentbutton));
        // No new pick was made, yet the save still sends and stores 71.
        assertEquals("71", last("/api/v2/dev/edit-rent").get("image"));
        assertEquals("71", rentsOf(101).get(0).getAsJsonObject().get("image").getAsString());
    }

    /** RS-11: a new photo picked from the album is uploaded and sent with the edited space. */
    @Test
    public void picksUploadsAndSavesPhoto() throws Exception {
        // Writes a three-byte room.jpg into the public pictures folder, so the album dialog has
        // one entry to pick.
        java.io.File pics = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        pics.mkdirs();
        java.nio.file.Files.write(new java.io.File(pics, "room.jpg").toPath(), new byte[]{1, 2, 3});
        loginAs(1001);
        ContainerActivity list = SpaceManageTest.open(1);
        click(SpaceManageTest.firstRent(list));
        EditSpaceKActivity e = start(EditSpaceKActivity.class, next(list));
        click(e.findViewById(R.id.rl_changeimg));
        Intent pick = next(e);
        SelectPhotoKActivity p = start(SelectPhotoKActivity.class, pick);
        click(((android.view.ViewGroup) ((android.support.v7.widget.RecyclerView) p.findViewById(R.id.rv_photoShow)).getChildAt(0)).getChildAt(0)); // add tile (header)
        AlertDialog album = (AlertDialog) ShadowDialog.getLatestDialog();
        // Chooses album row 0 and confirms it with the positive button.
        album.getListView().performItemClick(null, 0, 0);
        click(album.getButton(AlertDialog.BUTTON_POSITIVE));
        click(p.findViewById(R.id.tv_btnyes));
        Intent result = org.robolectric.Shadows.shadowOf(p).getResultIntent();
        // The picker returns imgtype 0 and the upload key under "img".
        assertEquals("0", result.getStringExtra("imgtype"));
        String key = result.getStringExtra("img");
        // The key must start with the user's id followed by /file/ and appear in UploadManager's
        // uploaded map.
        assertTrue(key, key.startsWith("1001/file/") && com.qiniu.android.storage.UploadManager.uploaded.containsKey(key));

        // The picker's result is delivered by hand to the editor, under the original pick intent.
        org.robolectric.Shadows.shadowOf(e).receiveResult(pick, android.app.Activity.RESULT_OK, result);
        type(e, R.id.et_buildingnum, "B");
        type(e, R.id.et_workstationcount, "1801");
        pickDecoration(e);
        click(e.findViewById(R.id.btn_commentbutton));
        // The uploaded key is what the save sends and stores as the rent's image.
        assertEquals(key, last("/api/v2/dev/edit-rent").get("image"));
        assertEquals(key, rentsOf(101).get(0).getAsJsonObject().get("image").getAsString());
    }
}

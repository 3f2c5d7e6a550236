package com.caltedor.myapplication.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.activity.BuildingdetailsActivity;
import com.caltedor.myapplication.ui.home.building_source.activity.MyBuildingResourceActivity;
import com.caltedor.myapplication.ui.home.building_source.activity.SelectProjectActivity;
import com.caltedor.myapplication.ui.home.building_source.adapter.MySourseAdapter;
import com.caltedor.myapplication.ui.home.space.AddSpaceActivity2;
import com.caltedor.myapplication.ui.home.space.EditSpaceActivity2;
import com.caltedor.myapplication.ui.home.space.SelectPhotoActivity;
import com.caltedor.myapplication.ui.home.space.adapter.SelectPhotoAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

/** RS-03..RS-07: a broker lists his rents, adds one with photos, edits and deletes it. */
public class SpacesTest extends HomeBase {

    static JsonObject rent(int buildingId, int index) {
        return BackendStandIn.find("buildings", "id", buildingId).getAsJsonArray("rents").get(index).getAsJsonObject();
    }

    @Test
    public void addARentWithPhotosFromTheBuilding() throws Exception {
        loginAs(1004);
        BuildingdetailsActivity details = details(101);
        click(details.findViewById(R.id.rl_addsource_new));
        AddSpaceActivity2 add = start(AddSpaceActivity2.class, next(details));

        click(add.findViewById(R.id.rl_changeimg));
        Intent pick = next(add);
        SelectPhotoActivity photos = start(SelectPhotoActivity.class, pick);
        SelectPhotoAdapter shown = (SelectPhotoAdapter) ((RecyclerView) photos.findViewById(R.id.rv_photoShow)).getAdapter();
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "room.jpg");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        click(shown.getHeaderLayout().getChildAt(0));
        android.app.AlertDialog album = ShadowAlertDialog.getLatestAlertDialog();
        album.getListView().setItemChecked(0, true);
        click(album.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(1, shown.getData().size());
        click(photos.findViewById(R.id.tv_btnyes));
        shadowOf(add).receiveResult(pick, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());

        type(add, R.id.et_area, "260");
        type(add, R.id.et_rent, "150");
        click(add.findViewById(R.id.btn_commentbutton));
        assertEquals("价格必须在1-100之间", toast());
        type(add, R.id.et_rent, "9.5");
        type(add, R.id.et_floor, "12层");
        click(add.findViewById(R.id.btn_commentbutton));
        assertEquals("添加空间成功", toast());
        JsonObject added = rent(101, 2);
        assertEquals(9.5, added.get("price").getAsDouble(), 0);
        assertEquals("12层", added.get("floor").getAsString());
        assertTrue(added.get("image").getAsString(), added.get("image").getAsString().matches("1004/file/\\d+\\.jpg"));
        assertTrue(add.isFinishing());
        MyBuildingResourceActivity mine = start(MyBuildingResourceActivity.class, new Intent());
        click(mine.findViewById(R.id.rl_select_mysource));
        assertTrue(text(mine), text(mine).contains("260㎡")); // the area as written
    }

    @Test
    public void emptyPriceIsRefused() {
        loginAs(1004);
        Intent i = new Intent(app(), AddSpaceActivity2.class);
        i.putExtra("renttype", "1");
        i.putExtra("bdselect", "101");
        i.putExtra("building_name", "国贸中心");
        AddSpaceActivity2 add = start(AddSpaceActivity2.class, i);
        type(add, R.id.et_area, "260");
        click(add.findViewById(R.id.btn_commentbutton));
        assertEquals("价格不能为空", toast());
        assertTrue(BackendStandIn.received("/api/v3/int/add-rent").isEmpty());
    }

    @Test
    public void myRentsByScopeAndPickAProjectForANewOne() {
        loginAs(1004);
        rent(102, 0).addProperty("user_id", 1004);
        MyBuildingResourceActivity mine = start(MyBuildingResourceActivity.class, new Intent());
        MySourseAdapter list = (MySourseAdapter) ((RecyclerView) mine.findViewById(R.id.rv_buildingResource)).getAdapter();
        assertEquals(4, list.getData().size()); // every building with rents
        click(mine.findViewById(R.id.rl_select_mysource));
        assertEquals("1", ListsTest.last("/api/v3/int/my-rents", "sync"));
        assertEquals(1, list.getData().size());
        assertEquals("中关村大厦", list.getData().get(0).getName());

        click(mine.findViewById(R.id.rl_addsource));
        SelectProjectActivity pick = start(SelectProjectActivity.class, next(mine));
        EditText name = pick.findViewById(R.id.edt_search);
        name.setText("望京");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        assertEquals("望京", BackendStandIn.received("/api/v3/int/buildingList").get(0).param("name"));
        click(first(pick.findViewById(R.id.rv_myproject), R.id.rl_addsource));
        Intent add = next(pick);
        assertEquals(AddSpaceActivity2.class.getName(), add.getComponent().getClassName());
        assertEquals("103", add.getStringExtra("bdselect"));
    }

    @Test
    public void myRentsAreaFilterDroppedOnReturnLeavesItsTab() {
        loginAs(1004);
        ActivityController<MyBuildingResourceActivity> c = Robolectric.buildActivity(MyBuildingResourceActivity.class).setup();
        settle();
        MyBuildingResourceActivity mine = c.get();
        tapAfterAPause(mine.findViewById(R.id.rl_make_mianji));
        ((EditText) popup().findViewById(R.id.et_min)).setText("400");
        ((EditText) popup().findViewById(R.id.et_max)).setText("600");
        click(popup().findViewById(R.id.tv_confirm));
        assertEquals("400-600", ListsTest.last("/api/v3/int/my-rents", "area"));
        c.pause().stop().restart().resume(); // back from a rent's page: the list is fetched again, unfiltered
        settle();
        assertEquals("", ListsTest.last("/api/v3/int/my-rents", "area"));
        assertEquals("面积", text(mine, R.id.tv_make_mianji));
    }

    @Test
    public void editThenDeleteMyRent() {
        loginAs(1004);
        rent(102, 0).addProperty("user_id", 1004);
        MyBuildingResourceActivity mine = start(MyBuildingResourceActivity.class, new Intent());
        click(mine.findViewById(R.id.rl_select_mysource));
        click(first(mine.findViewById(R.id.rv_buildingResource), R.id.ll_rentitem));
        Intent open = next(mine);
        EditSpaceActivity2 edit = start(EditSpaceActivity2.class, open);

        type(edit, R.id.et_rent, "8.8");
        click(edit.findViewById(R.id.btn_commentbutton));
        assertEquals(8.8, rent(102, 0).get("price").getAsDouble(), 0);
        assertEquals("", BackendStandIn.received("/api/v3/int/edit-rent").get(0).param("time_appointment")); // 随时入驻, untouched
        assertTrue(edit.isFinishing());

        EditSpaceActivity2 again = start(EditSpaceActivity2.class, open);
        click(again.findViewById(R.id.tv_delete));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE)); // 确定
        assertEquals(0, BackendStandIn.find("buildings", "id", 102).getAsJsonArray("rents").size());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }
}

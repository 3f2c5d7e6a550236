/*
 * Tests for publishing to the square check the screen that opens next, the request parameters and
 * the new row in the posts table. They cover a demand and a building resource. demandForm fills
 * the fields both demand tests share and leaves the region unset, so each test decides whether to
 * pick one. The new post is checked as row 3 of the posts table.
 */
package com.caltedor.myapplication.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.ChoiceActivity;
import com.caltedor.myapplication.huanxinchat.DemandActivity;
import com.caltedor.myapplication.huanxinchat.ResourcesActivity;
import com.google.gson.JsonObject;
import com.caltedor.myapplication.huanxinchat.ReleaseSuccessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** FD-02..03: publishing a demand or a building resource to the square. */
public class PostTest extends AppTestBase {

    static DemandActivity demandForm() {
        ImSession.loginAs(1004);
        DemandActivity form = start(DemandActivity.class, new Intent(app(), DemandActivity.class));
        click(form.findViewById(R.id.rl_type));
        // Accepts the type dialog with its default choice, then enters area 300 and budget 8.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok)); // 求租写字楼
        ((EditText) form.findViewById(R.id.ed_area)).setText("300");
        ((EditText) form.findViewById(R.id.ed_budget)).setText("8");
        return form;
    }

    @Test
    public void demandPublishedWithRegion() {
        DemandActivity form = demandForm();
        click(form.findViewById(R.id.rl_region));
        View picker = shadowOf(form.getApplication()).getLatestPopupWindow().getContentView();
        // Picks row 0 of the first region list and row 1 of the second, which shows as "朝阳-望京".
        click(ImSession.row((RecyclerView) picker.findViewById(R.id.rv_01), 0).findViewById(R.id.tv_first));
        click(ImSession.row((RecyclerView) picker.findViewById(R.id.rv_02), 1).findViewById(R.id.tv_item));
        click(picker.findViewById(R.id.tv_pop_confirm));
        assertEquals("朝阳-望京", ((TextView) form.findViewById(R.id.tv_region)).getText().toString());
        ((EditText) form.findViewById(R.id.edt_content)).setText("客户求租望京300平");
        click(form.findViewById(R.id.btn_yes));
        assertEquals(ReleaseSuccessActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // The request sends the picked landmark as "12", while the stored post keeps the joined
        // region names.
        assertEquals("12", BackendStandIn.received("/api/v3/int/post/create_need").get(0).params.get("need_landmark"));
        assertEquals("朝阳-望京", BackendStandIn.find("posts", "id", 3).get("district_landmark").getAsString());
    }

    @Test
    public void demandNeedsRegion() {
        DemandActivity form = demandForm();
        click(form.findViewById(R.id.btn_yes));
        // Without a region the form shows this toast and sends no create_need request.
        assertEquals("区域不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendStandIn.received("/api/v3/int/post/create_need").isEmpty());
    }

    @Test
    public void resourcePublishedWithBuildingAndPhoto() throws Exception {
        java.io.File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Writes a three-byte lobby.jpg to the public pictures directory so the album dialog has
        // one image to list.
        java.nio.file.Files.write(new java.io.File(pictures, "lobby.jpg").toPath(), new byte[]{1, 2, 3});
        ImSession.loginAs(1004);
        ResourcesActivity form = start(ResourcesActivity.class, new Intent(app(), ResourcesActivity.class));
        // rl_xuanze uses startActivityIfNeeded, which Robolectric does not record: the picker is started as it would be
        ChoiceActivity choice = start(ChoiceActivity.class, new Intent(form, ChoiceActivity.class));
        click(ImSession.row((RecyclerView) choice.findViewById(R.id.recyclerview), 0).findViewById(R.id.ll_choose_all));
        // The picker's result is delivered with request code 0 and result code 111, after which
        // the building name shows as "国贸中心".
        shadowOf(form).callOnActivityResult(0, 111, shadowOf(choice).getResultIntent());
        assertEquals("国贸中心", ((TextView) form.findViewById(R.id.tv_name)).getText().toString());
        ((ViewGroup) ((RecyclerView) form.findViewById(R.id.rv_photoShow)).getChildAt(0)).getChildAt(0).performClick(); // the add-photo header
        AlertDialog album = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checks the album's first item, the written image, before confirming.
        album.getListView().setItemChecked(0, true);
        click(album.getButton(AlertDialog.BUTTON_POSITIVE));
        ((EditText) form.findViewById(R.id.ed_content)).setText("国贸中心整层招租");
        click(form.findViewById(R.id.rl_Release));
        assertEquals(ReleaseSuccessActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        JsonObject post = BackendStandIn.find("posts", "id", 3);
        assertEquals(101, post.get("building_id").getAsInt());
        // The stored post gets building 101, and its images array ends with the uploaded .jpg
        // path.
        assertTrue(post.get("images").toString().endsWith(".jpg\"]"));
    }
}

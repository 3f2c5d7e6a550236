/*
 * Drives the developer's space-management screen, ContainerActivity, under Robolectric. open
 * builds its launch Intent with two seeded buildings and the XK flag. The tests then check two
 * things: the parameters sent to /api/v4/dev/space-management, and what the rents adapter shows
 * afterwards. rents and firstRent reach into nested RecyclerViews, an outer list with one row per
 * building and an inner list with one row per rent, so the first building's row must already be
 * laid out. Each test logs in as user 1001 before opening the screen.
 */
package com.caltedor.myapplication.space;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.space.EditSpaceKActivity;
import com.caltedor.myapplication.ui.me.kongjian.ContainerActivity;
import com.caltedor.myapplication.ui.me.kongjian.adapter.RvRentsAdapterNew;
import com.caltedor.myapplication.ui.me.kongjian.bean.BnameAndIdBean;
import com.caltedor.myapplication.ui.me.workmessage.util.PhotoKActivty;

import org.junit.Test;

import java.util.ArrayList;

/** RS-08: a developer's spaces per building (楼宇管理 → 空间), with the XK rights flag. */
public class SpaceManageTest extends SpaceBase {

    /** As ThreeFragment3/4 tv_management opens it; kj is the server's XK flag. */
    static ContainerActivity open(int kj) {
        // Ids 101 and 102 must match the seeded buildings, because the tests later expect them in
        // the building_id parameter and in the project picker.
        ArrayList<BnameAndIdBean> bs = new ArrayList<>();
        for (int id : new int[]{101, 102}) {
            BnameAndIdBean b = new BnameAndIdBean();
            b.setBuidingId(id);
            b.setBuidingName(id == 101 ? "国贸中心" : "中关村大厦");
            bs.add(b);
        }
        // Only kj varies across the tests. With 1, a rent row opens the editor; with 0, both rent
        // rows and tv_add1 show the no-rights toast instead.
        Intent i = new Intent(app(), ContainerActivity.class).putExtra("wf", 2).putExtra("bidandname", bs)
                .putExtra("beans", new ArrayList<>()).putExtra("bbbb", 1).putExtra("kj", kj);
        return start(ContainerActivity.class, i);
    }

    static RvRentsAdapterNew rents(ContainerActivity a) {
        return (RvRentsAdapterNew) ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter();
    }

    /** The first rent row of the first building. */
    static View firstRent(ContainerActivity a) {
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // Position 0 of the outer list is the first building. Its row holds an inner rv_item list,
        // and each inner child has its own rv_item view, the clickable rent row. The holder lookup
        // yields null unless that outer row is laid out.
        RecyclerView inner = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_item);
        return inner.getChildAt(0).findViewById(R.id.rv_item);
    }

    @Test
    public void listsFiltersAndPicksProject() {
        loginAs(1001);
        ContainerActivity a = open(1);
        // The first query covers both buildings as a comma-joined list, in the order of the intent
        // extra.
        assertEquals("101,102", last("/api/v4/dev/space-management").get("building_id"));
        assertEquals("国贸中心", rents(a).getData().get(0).getName());
        // The first building has two rents, and a 200㎡ figure appears somewhere in the screen
        // text.
        assertEquals(2, rents(a).getData().get(0).getRent().size());
        assertTrue(text(a).contains("200㎡"));

        click(a.findViewById(R.id.ll_3)); // 办公室 (type 2): none seeded
        // The filter triggers a new query rather than filtering locally: type is sent as 2, and
        // the first building comes back with no rents.
        assertEquals("2", last("/api/v4/dev/space-management").get("type"));
        assertEquals(0, rents(a).getData().get(0).getRent().size());

        click(a.findViewById(R.id.tv_quanbu)); // project picker
        PopupWindow p = org.robolectric.Shadows.shadowOf(a.getApplication()).getLatestPopupWindow();
        RecyclerView names = p.getContentView().findViewById(R.id.recyclerview_poput);
        // Child 2 of the picker list selects building 102, after which only that id is queried and
        // that building's name leads the data.
        click(names.getChildAt(2).findViewById(R.id.item_hh));
        assertEquals("102", last("/api/v4/dev/space-management").get("building_id"));
        assertEquals("中关村大厦", rents(a).getData().get(0).getName());
    }

    @Test
    public void rentOpensEditorOnlyWithRights() {
        loginAs(1001);
        ContainerActivity a = open(1);
        click(firstRent(a));
        Intent edit = next(a);
        assertEquals(EditSpaceKActivity.class.getName(), edit.getComponent().getClassName());

        // A fresh activity opened with kj 0 refuses both a rent row and tv_add1 with the same
        // toast, and starts nothing.
        a = open(0);
        click(firstRent(a));
        assertEquals("没有管理权限,请联系管理员", toast());
        click(a.findViewById(R.id.tv_add1));
        assertEquals("没有管理权限,请联系管理员", toast());
        assertNull(next(a));
    }

    /** RS-13: a rent's photos open in the gallery; one without photos says so. */
    @Test
    public void rentPhotosOpenGallery() {
        // Edits building 101's first rent in the seeded JSON in place, setting its image field to
        // two comma-separated paths. The second half of the test removes the field again.
        com.google.gson.JsonObject rent = com.caltedor.backend.BackendStandIn.find("buildings", "id", 101).getAsJsonArray("rents").get(0).getAsJsonObject();
        rent.addProperty("image", "rent/a.jpg,rent/b.jpg");
        loginAs(1001);
        ContainerActivity a = open(1);
        // img_rent sits beside the rent row inside their common parent, hence the getParent hop.
        click(((View) firstRent(a).getParent()).findViewById(R.id.img_rent));
        Intent i = next(a);
        // The comma string arrives split into a list, printed in List.toString's comma-space form.
        assertEquals("[rent/a.jpg, rent/b.jpg]", i.getSerializableExtra("img").toString());
        PhotoKActivty g = start(PhotoKActivty.class, i);
        // The gallery starts on the first of the two images and titles itself with the rent's
        // building name.
        assertEquals("1/2", ((android.widget.TextView) g.findViewById(R.id.tv_position)).getText().toString());
        assertEquals("国贸中心", ((android.widget.TextView) g.findViewById(R.id.tv_projectname)).getText().toString());

        rent.remove("image");
        // A new activity is opened so the rents are fetched again, this time without an image
        // field.
        a = open(1);
        click(((View) firstRent(a).getParent()).findViewById(R.id.img_rent));
        assertEquals("暂无更多图片....", toast());
    }
}

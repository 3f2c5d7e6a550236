/*
 * Follows a two-building recommendation book from the book list into the poster template screen,
 * through the poster editor and the main-building chooser, and back again. The test seeds book 900
 * for user 1004 with buildings 101 and 102 and picks the third template. Results are fed back by
 * hand with receiveResult, first from the chooser to the editor and then from the editor to the
 * template screen. It checks that the new main building and the edited theme reach the template,
 * and that the saved PosterDataBean keeps building 102's picture.
 */
package com.caltedor.myapplication.space;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.booktemplate.BookTeamplateActivity;
import com.caltedor.myapplication.booktemplate.EditPosterActivity;
import com.caltedor.myapplication.booktemplate.SelectPosterProjectActivity;
import com.caltedor.myapplication.ui.home.bean.PosterDataBean;
import com.caltedor.myapplication.ui.me.activity.AdviceBookListActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** PB-06 poster templates, PB-07 editing a poster, PB-08 choosing its main building. */
public class PosterTest extends SpaceBase {

    @Test
    public void switchesTemplateEditsTextAndMainBuilding() {
        // The book lists building 101 before 102, each with one rent. This order makes 国贸中心 the
        // first main building and puts 中关村大厦 at row 1 of the chooser.
        BackendStandIn.table("books").add(new JsonParser().parse("{id:900,user_id:1004,type:2,share_title:'两盘推荐',share_content:'CBD',"
                + "thumb_img:'building/101.jpg',view_uuid:'pano-900',created_at:'2024-05-06 10:00:00',message:'',"
                + "items:[{building_id:101,rent_ids:[1011]},{building_id:102,rent_ids:[1021]}],visitors:[],settings:{}}"));
        loginAs(1004);
        AdviceBookListActivity list = start(AdviceBookListActivity.class, new Intent());
        click(AdviceBookListTest.rowView(list, R.id.rl_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_friend)); // 海报
        BookTeamplateActivity t = start(BookTeamplateActivity.class, next(list));

        click(t.findViewById(R.id.rl_t3)); // third template
        // Views are looked up inside rl_contanner so the asserts read the template currently drawn
        // there.
        TextView name = t.findViewById(R.id.rl_contanner).findViewById(R.id.tv_projectnanme);
        assertEquals("国贸中心", name.getText().toString());
        TextView distance = t.findViewById(R.id.rl_contanner).findViewById(R.id.tv_distance), position = t.findViewById(R.id.rl_contanner).findViewById(R.id.tv_position);
        // The two fields are joined with a single space so that one expected string covers both.
        assertEquals("距离国贸地铁0.4千米 朝阳  国贸", distance.getText() + " " + position.getText()); // the nearest station
        click(t.findViewById(R.id.tv_edit));
        Intent edit = next(t);
        EditPosterActivity e = start(EditPosterActivity.class, edit);
        assertEquals("强烈推荐", ((EditText) e.findViewById(R.id.edt_them)).getText().toString());
        // The editor shows both buildings, main first, separated by a slash.
        assertEquals("国贸中心/中关村大厦", ((TextView) e.findViewById(R.id.tv_secondprojectname)).getText().toString());

        click(e.findViewById(R.id.tv_changeproject));
        Intent choose = next(e);
        SelectPosterProjectActivity s = start(SelectPosterProjectActivity.class, choose);
        DevTeamTest.tapRow(s.findViewById(R.id.rv_projects), 1, R.id.rl_select); // 中关村大厦 as main
        click(s.findViewById(R.id.tv_commit));
        // The chooser's result is delivered under the original request intent, which the editor
        // matches before it updates its main building.
        shadowOf(e).receiveResult(choose, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        assertEquals("中关村大厦", ((TextView) e.findViewById(R.id.tv_projectname)).getText().toString());
        ((EditText) e.findViewById(R.id.edt_them)).setText("限时特惠");
        click(e.findViewById(R.id.tv_save));
        // The saved bean is read from the editor's result intent under the "si" extra.
        PosterDataBean saved = (PosterDataBean) shadowOf(e).getResultIntent().getSerializableExtra("si");
        assertEquals("building/102.jpg", saved.getData().getBuilding().get(1).getThumb_img()); // the new main building keeps its picture

        // Passing the editor's result back under the edit intent must redraw the template with the
        // new main building and theme.
        shadowOf(t).receiveResult(edit, Activity.RESULT_OK, shadowOf(e).getResultIntent());
        TextView shown = t.findViewById(R.id.rl_contanner).findViewById(R.id.tv_projectnanme);
        assertEquals("中关村大厦", shown.getText().toString());
        assertEquals("限时特惠", ((TextView) t.findViewById(R.id.rl_contanner).findViewById(R.id.tv_theam)).getText().toString());
    }
}

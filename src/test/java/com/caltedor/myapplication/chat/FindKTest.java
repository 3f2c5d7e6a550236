/*
 * Drives the developer-side cooperation square and its detail, publish and delete screens under
 * Robolectric against the seeded BackendStandIn tables, logging in through ImSession first so the
 * IM login and shared preferences match a real session. Most tests go through openPost, which
 * returns the Intent that a tapped square row fired, then start that Intent and check clicks by
 * the next started activity, the latest dialog, the backend's tables or its recorded requests.
 * Paid-only contact is always tested in the same order: one tap while unpaid, setPaid, then the
 * same tap again on the same activity. Tests that call hold release it in a finally block, so a
 * failing assertion cannot leave later requests held.
 */
package com.caltedor.myapplication.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.workmessage.DemandDetailsKActivity;
import com.caltedor.myapplication.ui.me.workmessage.FindDetailsKActivity;
import com.caltedor.myapplication.ui.me.workmessage.MyDetailsKActivity;
import com.caltedor.myapplication.ui.me.workmessage.ReleaseSuccessKActivity;
import com.caltedor.myapplication.ui.me.workmessage.ResourcesKActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.ui.me.workmessage.WorkMessageKActivity;
import com.caltedor.myapplication.ui.me.workmessage.bean.FindKBean;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** FD-10..15: the developer's cooperation square; a demand's poster is called only on the paid plan. */
public class FindKTest extends AppTestBase {

    /**
     * Logs in as seed user 1001, starts the square and taps the ll_lin view of the row at adapter
     * position row. It returns the Intent that tap started, or null if the tap started nothing.
     * Callers then read its component, so a tap that starts nothing fails with an exception rather
     * than an assertion. In these tests row 0 opens another user's demand and row 1 opens 1001's
     * own post.
     */
    static Intent openPost(int row) {
        ImSession.loginAs(1001);
        WorkMessageKActivity square = start(WorkMessageKActivity.class, new Intent(app(), WorkMessageKActivity.class));
        click(ImSession.row((RecyclerView) square.findViewById(R.id.rv_find), row).findViewById(R.id.ll_lin));
        return shadowOf(square).getNextStartedActivity();
    }

    @Test
    public void squareOpensMyPostAndDemandWhosePosterIsCalledWhenPaid() {
        // Row 1 belongs to the logged-in user, so the square routes it to the owner's details
        // screen and not to a demand screen.
        assertEquals(MyDetailsKActivity.class.getName(), openPost(1).getComponent().getClassName());
        DemandDetailsKActivity demand = start(DemandDetailsKActivity.class, openPost(0));
        String screen = screenText(demand.getWindow().getDecorView());
        assertTrue(screen, screen.contains("求租办公室") && screen.contains("客户求租国贸附近200平办公室"));
        // While unpaid, the phone tap must show a dialog and start no dialer.
        click(demand.findViewById(R.id.img_phone));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(demand).getNextStartedActivity());
        // Only the plan changes between the two taps, and the activity is not recreated, so the
        // second tap shows whether the plan is checked at click time rather than when the screen
        // loaded.
        BackendStandIn.setPaid(1001, true);
        click(demand.findViewById(R.id.img_phone));
        // The dial intent carries the demand poster's number as a tel: URI.
        assertEquals("tel:13800000004", shadowOf(demand).getNextStartedActivity().getDataString());
    }

    @Test
    public void demandLeftBeforeItArrives() {
        Intent demand = openPost(0);
        // With responses held, the detail screen is created, paused, stopped and destroyed while
        // its request is still pending. Releasing in finally lets the late reply arrive after the
        // activity is gone, and settle then runs whatever callback it triggers.
        BackendStandIn.hold();
        try {
            Robolectric.buildActivity(DemandDetailsKActivity.class, demand).setup().pause().stop().destroy();
        } finally {
            BackendStandIn.release();
        }
        settle();
        // Exactly one need_detail request is recorded. Tearing the screen down must neither repeat
        // the fetch nor fail when the reply comes back late.
        assertEquals(1, BackendStandIn.received("/api/v3/dev/post/need_detail").size());
    }

    @Test
    public void postDetailsMadeAgainAskForTheSamePost() { // as after a rotation
        ImSession.loginAs(1001);
        Intent i = new Intent(app(), FindDetailsKActivity.class);
        i.putExtra("post_id", 1);
        // setup runs create, start and resume. settle then drains the first round of requests
        // before recreate, so both rounds are counted in one list.
        ActivityController<FindDetailsKActivity> c = Robolectric.buildActivity(FindDetailsKActivity.class, i).setup();
        settle();
        // recreate destroys and rebuilds the activity the way a configuration change does, and the
        // new instance must read post_id from the same Intent.
        c.recreate();
        settle();
        java.util.List<BackendStandIn.Recorded> asked = BackendStandIn.received("/api/v3/dev/post/detail");
        assertEquals(6, asked.size()); // the screen and its two pages, twice
        // Each recorded request must carry the extra's post_id. Parameters are compared as the
        // string "1" because they are recorded as text.
        for (BackendStandIn.Recorded r : asked) assertEquals("1", r.param("post_id"));
    }

    @Test
    public void developerOwnResourceOpensOnce() { // FD-10 → FD-15, user type 2
        // Adds post 3, a housing resource owned by developer 1002 with user_type 2 on building
        // 101. Gson's lenient JsonParser accepts the unquoted keys and single-quoted strings.
        BackendStandIn.table("posts").add(new JsonParser().parse("{id:3,type:'housing_resources',user_id:1002,user_type:2,building_id:101,"
                + "content:'整层招租',images:[],view_count:0,created_at:'2024-05-06 10:00:00',contacts:[]}"));
        // When the owner logs in, the test expects this new post at row 0 of the square.
        ImSession.loginAs(1002);
        WorkMessageKActivity square = start(WorkMessageKActivity.class, new Intent(app(), WorkMessageKActivity.class));
        click(ImSession.row((RecyclerView) square.findViewById(R.id.rv_find), 0).findViewById(R.id.ll_lin));
        assertEquals(MyDetailsKActivity.class.getName(), shadowOf(square).getNextStartedActivity().getComponent().getClassName());
        // A second getNextStartedActivity returning null shows the tap started exactly one
        // activity and no duplicate.
        assertNull(shadowOf(square).getNextStartedActivity());
    }

    @Test
    public void postTappedBeforeItArrivesDoesNothing() { // FD-13
        ImSession.loginAs(1001);
        Intent i = new Intent(app(), FindDetailsKActivity.class);
        i.putExtra("post_id", 1);
        BackendStandIn.hold(); // a slow network: the post is not there yet
        try {
            // setup runs with responses still held, so the details screen exists without its post
            // data.
            FindDetailsKActivity details = org.robolectric.Robolectric.buildActivity(FindDetailsKActivity.class, i).setup().get();
            click(details.findViewById(R.id.img_phone));
            click(details.findViewById(R.id.img_wixin));
            // Tapping both contact buttons before the post has loaded must start nothing and must
            // not throw on the missing data.
            assertNull(shadowOf(details).getNextStartedActivity());
        } finally {
            BackendStandIn.release();
        }
    }

    @Test
    public void developerPublishesResourceForACompanyBuilding() { // FD-11
        ImSession.loginAs(1001);
        ResourcesKActivity form = start(ResourcesKActivity.class, new Intent(app(), ResourcesKActivity.class));
        RecyclerView buildings = form.findViewById(R.id.rv_item);
        // The publish form lists the logged-in developer's buildings, two for seed user 1001.
        assertEquals(2, ((BaseQuickAdapter) buildings.getAdapter()).getData().size());
        // Chooses the second building, which the final assertion ties to building 102.
        click(ImSession.row(buildings, 1).findViewById(R.id.ll_choose_all));
        // Release with empty content must be refused, so no success screen starts.
        click(form.findViewById(R.id.rl_Release));
        assertNull(shadowOf(form).getNextStartedActivity()); // no text yet
        ((EditText) form.findViewById(R.id.ed_content)).setText("中关村大厦整层招租");
        click(form.findViewById(R.id.rl_Release));
        assertEquals(ReleaseSuccessKActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // The published post gets id 3, after the seeded posts 1 and 2. Its building_id shows that
        // choosing row 1 stored building 102.
        assertEquals(102, BackendStandIn.find("posts", "id", 3).get("building_id").getAsInt());
    }

    @Test
    public void myPostsTabThenDeleteMyPost() { // FD-12, FD-15
        ImSession.loginAs(1001);
        WorkMessageKActivity square = start(WorkMessageKActivity.class, new Intent(app(), WorkMessageKActivity.class));
        // tv_takelook switches the square to the my-posts list in rv_released.
        click(square.findViewById(R.id.tv_takelook));
        RecyclerView mine = square.findViewById(R.id.rv_released);
        assertEquals(1, ((BaseQuickAdapter) mine.getAdapter()).getData().size()); // loaded on create and on resume, shown once
        for (Object post : ((BaseQuickAdapter) mine.getAdapter()).getData()) // only mine
            assertEquals(1001, ((FindKBean.DataBeanX.DataBean) post).getUser_id());
        // Opens the user's only post, which is post 1 with the content checked below.
        click(ImSession.row(mine, 0).findViewById(R.id.ll_lin));
        MyDetailsKActivity post = start(MyDetailsKActivity.class, shadowOf(square).getNextStartedActivity());
        assertTrue(screenText(post.getWindow().getDecorView()).contains("国贸中心18层200平精装现房招租"));
        click(post.findViewById(R.id.rl_delete));
        // Confirming with the dialog's positive button is what sends the delete. The screen must
        // finish, and post 1 must be gone from the backend table.
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(post.isFinishing());
        assertNull(BackendStandIn.find("posts", "id", 1));
    }

    @Test
    public void systemPostWithDemandAndFootprintsChatsOnlyWhenPaid() { // FD-10 → FD-13
        // Adds post 3, a system post holding broker 1004's office demand: need_type 2, two
        // landmarks after a district prefix, an area of 200 and a price of 30000.
        BackendStandIn.table("posts").add(new JsonParser().parse("{id:3,type:'system',user_id:1004,user_type:1,need_type:2,district_landmark:'朝阳-国贸 望京',"
                + "need_price:'30000',need_area:'200',content:'',images:[],view_count:0,created_at:'2024-05-06 10:00:00',contacts:[]}")); // a broker's demand
        // A footprint row ties poster 1004 to building 102, which the footprints tab must show by
        // name.
        BackendStandIn.table("me_history").add(new JsonParser().parse("{user_id:1004,building_id:102}")); // the poster viewed a building
        ImSession.loginAs(1001);
        WorkMessageKActivity square = start(WorkMessageKActivity.class, new Intent(app(), WorkMessageKActivity.class));
        View row = ImSession.row((RecyclerView) square.findViewById(R.id.rv_find), 0);
        // The test joins the range text and the price text with one "/". The expected value shows
        // the district before "-" dropped, each landmark followed by two spaces, then the area 200
        // and the monthly price 30000 from the seeded post.
        assertEquals("国贸  望京  /办公室/200/㎡/30000/元/月", ((TextView) row.findViewById(R.id.tv_Range)).getText() + "/" + ((TextView) row.findViewById(R.id.tv_price)).getText());
        click(row.findViewById(R.id.ll_lin));
        FindDetailsKActivity details = start(FindDetailsKActivity.class, shadowOf(square).getNextStartedActivity());
        String demand = screenText(details.getWindow().getDecorView());
        // The details screen shows the demand's landmark, its area with ㎡ and its price per month.
        assertTrue(demand, demand.contains("国贸") && demand.contains("200㎡") && demand.contains("30000元/月"));
        click(details.findViewById(R.id.tv_takelook)); // 访客足迹
        String screen = screenText(details.getWindow().getDecorView());
        // The footprints tab lists the poster's company, name and title, each ending a line, and
        // the name of building 102 they viewed.
        assertTrue(screen, screen.contains("示例中介\n") && screen.contains("李经纪\n") && screen.contains("高级顾问\n") && screen.contains("中关村大厦"));
        click(details.findViewById(R.id.img_wixin));
        // While unpaid, the chat tap only shows a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        BackendStandIn.setPaid(1001, true);
        click(details.findViewById(R.id.img_wixin));
        // Once paid, the chat opens with the poster's IM id 1004 as userId.
        assertEquals("1004", shadowOf(details).getNextStartedActivity().getStringExtra("userId"));
    }
}

/*
 * Drives the broker's square (FindTabActivity) and the huanxinchat detail screens against the
 * seeded backend, where post 1 is user 1001's housing resource and post 2 is user 1004's demand.
 * openPost logs in, checks both posts are listed, taps a row and returns the Intent it fired, and
 * each test starts that Intent. Contact buttons are checked while unpaid and again after setPaid
 * on the same activity. The delete tests confirm the AlertDialog and then reset a static post_id,
 * because static fields outlive a single test.
 */
package com.caltedor.myapplication.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.FindTabActivity;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.BuildingDetailsActivityNew;
import com.caltedor.myapplication.huanxinchat.ChatActivityNew;
import com.caltedor.myapplication.huanxinchat.DemandDetailsActivity;
import com.caltedor.myapplication.huanxinchat.FindDetailsActivity;
import com.caltedor.myapplication.huanxinchat.MyDemandDetailsActivity;
import com.caltedor.myapplication.huanxinchat.MyDetailsActivity;
import com.caltedor.myapplication.utils.photoshow.PhotoSimpleActivty;

import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** FD-01, FD-04..09: the broker's square; a resource post's publisher is reached only by a paying user. */
public class FindTest extends AppTestBase {

    /**
     * Logs in as me, starts the square and asserts exactly two rows, so a change in seed data
     * fails here before any tap. It then taps the row's ll_view and returns the started Intent.
     * Row 0 is the demand (post 2) and row 1 is the resource (post 1).
     */
    static Intent openPost(int me, int row) {
        ImSession.loginAs(me);
        FindTabActivity find = start(FindTabActivity.class, new Intent(app(), FindTabActivity.class));
        RecyclerView posts = find.findViewById(R.id.rv_find);
        assertEquals(2, posts.getAdapter().getItemCount());
        click(ImSession.row(posts, row).findViewById(R.id.ll_view));
        return shadowOf(find).getNextStartedActivity();
    }

    @Test
    public void squareListsPostsAndOpensOthersAndMine() {
        // User 1004 owns the demand at row 0, so it opens the owner's demand screen.
        assertEquals(MyDemandDetailsActivity.class.getName(), openPost(1004, 0).getComponent().getClassName());
        Intent other = openPost(1004, 1);
        assertEquals(FindDetailsActivity.class.getName(), other.getComponent().getClassName());
        // post_id is read with a default of 0, so 1 proves the extra was set to the tapped post.
        assertEquals(1, other.getIntExtra("post_id", 0));
        // Changes post 1's picture and building 101's thumbnail and gives the demand a picture. A
        // fresh square is then started so the rows bind the new data.
        BackendStandIn.find("posts", "id", 1).getAsJsonArray("images").set(0, new JsonPrimitive("post/1b.jpg")); // new pictures
        BackendStandIn.find("buildings", "id", 101).addProperty("thumb_img", "building/101b.jpg");
        BackendStandIn.find("posts", "id", 2).getAsJsonArray("images").add("post/2a.jpg"); // the demand's picture
        FindTabActivity find = start(FindTabActivity.class, new Intent(app(), FindTabActivity.class));
        RecyclerView posts = find.findViewById(R.id.rv_find);
        // Tapping row 1's first picture opens the photo viewer with that post's image list in the
        // serializable "img" extra.
        click(ImSession.row(posts, 1).findViewById(R.id.img_file_one));
        Intent photos = shadowOf(find).getNextStartedActivity();
        assertEquals(PhotoSimpleActivty.class.getName(), photos.getComponent().getClassName());
        assertEquals("[post/1b.jpg]", photos.getSerializableExtra("img").toString());
        View second = ImSession.row(posts, 1);
        // Scrolling so row 0 partly comes back in view rebinds it after row 1. The tap below
        // checks that row 0's new picture does not replace the image list row 1's view hands out.
        posts.scrollBy(0, second.getTop() - 1); // back up until the post above peeks in (bound last)
        click(second.findViewById(R.id.img_file_one));
        assertEquals("[post/1b.jpg]", next(find).getSerializableExtra("img").toString()); // still its own pictures
        // Polls at most 50 rounds, rebinding row 1 and settling each time, until both the post
        // picture and the building thumbnail have been requested. The bound keeps a missing
        // request failing at the asserts instead of hanging.
        for (int t = 0; t < 50 && (BackendStandIn.received("/post/1b.jpg").isEmpty() || BackendStandIn.received("/building/101b.jpg").isEmpty()); t++) { // the image loader's own thread asks for it
            ImSession.row(posts, 1);
            settle();
        }
        assertFalse(BackendStandIn.received("/post/1b.jpg").isEmpty());
        assertFalse(BackendStandIn.received("/building/101b.jpg").isEmpty()); // the post's building picture: its host follows app.backend
    }

    @Test
    public void publisherReachedOnlyWhenPaid() {
        FindDetailsActivity post = start(FindDetailsActivity.class, openPost(1004, 1));
        // The post's content, region and building name appear on consecutive lines.
        assertTrue(screenText(post.getWindow().getDecorView()).contains("国贸中心18层200平精装现房招租\n国贸\n国贸中心\n"));
        click(ImSession.row((RecyclerView) post.findViewById(R.id.rv_img), 0).findViewById(R.id.img_file_one)); // the post's picture
        assertEquals(PhotoSimpleActivty.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());
        assertEquals("距国贸地铁站400米", text(post, R.id.tv_lregion)); // the building's nearest station
        click(post.findViewById(R.id.img_map));
        // The map intent carries the building's longitude as map_x, compared within 1e-9.
        assertEquals(116.461, next(post).getDoubleExtra("map_x", 0), 1e-9); // and its own point
        click(post.findViewById(R.id.img_phone));
        click(post.findViewById(R.id.img_wixin));
        // While unpaid, neither the phone tap nor the chat tap starts an activity.
        assertNull(shadowOf(post).getNextStartedActivity());
        BackendStandIn.setPaid(1004, true);
        click(post.findViewById(R.id.img_phone));
        // Once paid, the phone tap dials publisher 1001's number.
        assertEquals("tel:13800000001", shadowOf(post).getNextStartedActivity().getDataString());
        click(post.findViewById(R.id.img_wixin));
        Intent chat = shadowOf(post).getNextStartedActivity();
        assertEquals(ChatActivityNew.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with the publisher's IM id, 1001.
        assertEquals("1001", chat.getStringExtra("userId"));
        // After both paid contacts, post 1's contacts list ends up holding 1004 exactly once.
        assertEquals("[1004]", BackendStandIn.find("posts", "id", 1).get("contacts").toString());
    }

    @Test
    public void myPostsTabOpensMyDemandWhichIDelete() {
        ImSession.loginAs(1004);
        FindTabActivity find = start(FindTabActivity.class, new Intent(app(), FindTabActivity.class));
        // tv_takelook switches to the user's own posts in rv_released, and for 1004 only the
        // demand is there.
        click(find.findViewById(R.id.tv_takelook));
        RecyclerView mine = find.findViewById(R.id.rv_released);
        assertEquals(1, mine.getAdapter().getItemCount());
        click(ImSession.row(mine, 0).findViewById(R.id.ll_view));
        MyDemandDetailsActivity post = start(MyDemandDetailsActivity.class, shadowOf(find).getNextStartedActivity());
        String screen = screenText(post.getWindow().getDecorView());
        assertTrue(screen, screen.contains("求租办公室") && screen.contains("张开发\n开发商")); // a responder, a developer
        // The delete control's id is rv_delete on this screen, and nothing is removed until the
        // dialog is confirmed.
        click(post.findViewById(R.id.rv_delete));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(post.isFinishing());
        // After the positive button, the screen finishes and post 2 is gone from the backend.
        assertNull(BackendStandIn.find("posts", "id", 2));
        MyDemandDetailsActivity.post_id = 1; // the square consumes this flag when it resumes; other tests start afresh
    }

    @Test
    public void demandPosterReachedByPayingUser() { // FD-06
        // The plan is paid before the screen opens, so the first taps already reach the poster.
        BackendStandIn.setPaid(1001, true);
        // For 1001, row 0 is 1004's demand and opens the non-owner demand screen.
        DemandDetailsActivity post = start(DemandDetailsActivity.class, openPost(1001, 0));
        click(post.findViewById(R.id.img_phone));
        assertEquals("tel:13800000004", shadowOf(post).getNextStartedActivity().getDataString());
        click(post.findViewById(R.id.img_wixin));
        // The chat opens with the demand poster's IM id, 1004.
        assertEquals("1004", shadowOf(post).getNextStartedActivity().getStringExtra("userId"));
    }

    @Test
    public void myResourceDeleted() { // FD-08
        // For 1001, row 1 is their own resource and opens the owner's details screen.
        MyDetailsActivity post = start(MyDetailsActivity.class, openPost(1001, 1));
        assertTrue(screenText(post.getWindow().getDecorView()).contains("国贸中心18层200平精装现房招租"));
        click(ImSession.row((RecyclerView) post.findViewById(R.id.rv_img), 0).findViewById(R.id.img_file_one)); // my post's picture
        assertEquals(PhotoSimpleActivty.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());
        click(post.findViewById(R.id.rv_delete));
        // Confirming deletes post 1 and finishes the screen, checked below.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(post.isFinishing());
        assertNull(BackendStandIn.find("posts", "id", 1));
        MyDetailsActivity.post_id = 1; // as above
    }

    @Test
    public void postsBuildingShownAndPublisherChattedWhenPaid() { // FD-09
        FindDetailsActivity post = start(FindDetailsActivity.class, openPost(1004, 1));
        // btn_details opens the building behind the post. The building screen lists the building
        // and its developer contact.
        click(post.findViewById(R.id.btn_details));
        BuildingDetailsActivityNew building = start(BuildingDetailsActivityNew.class, shadowOf(post).getNextStartedActivity());
        String screen = screenText(building.getWindow().getDecorView());
        assertTrue(screen, screen.contains("国贸中心") && screen.contains("张开发\n开发商"));
        click(building.findViewById(R.id.img_wixin));
        // While unpaid, the building screen's chat tap starts nothing.
        assertNull(shadowOf(building).getNextStartedActivity());
        BackendStandIn.setPaid(1004, true);
        click(building.findViewById(R.id.img_wixin));
        // Once paid, the same tap chats with developer 1001.
        assertEquals("1001", shadowOf(building).getNextStartedActivity().getStringExtra("userId"));
    }
}

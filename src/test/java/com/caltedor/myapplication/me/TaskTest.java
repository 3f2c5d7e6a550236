/*
 * Drives user 1004 from the Me page through the task hall web page and the My tasks list into one
 * task's details, then submits that task with a card image. Each step takes the Intent from
 * next(...) and starts the following activity with it, so the screens must be opened in this
 * order. BackendStandIn serves the data and records the requests. The final asserts read it to
 * check the submitted task_id, the new status in me_tasks and the refreshed list row.
 */
package com.caltedor.myapplication.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.activity.MeActivity;
import com.caltedor.myapplication.ui.me.activity.MyTaskActivity;
import com.caltedor.myapplication.ui.me.activity.TaskDetailsActivity;
import com.caltedor.myapplication.utils.Urls;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** ME-16 task centre (hall page, my tasks) and ME-17 submitting a running task with a card image. */
public class TaskTest extends AppTestBase {

    /**
     * Finds the RecyclerView again on each call. An assert made after the submit therefore reads
     * the rows bound at that moment.
     */
    static View row(MyTaskActivity a, int i) {
        return Me.row(a.findViewById(R.id.rv_mytask), i);
    }

    @Test
    public void taskHallThenMyTasksThenSubmit() throws Exception {
        // User 1004 is the id that both the hall URL and the task list URL below must carry.
        loginAs(1004);
        MeActivity me = start(MeActivity.class, new Intent());
        click(me.findViewById(R.id.img_task));
        Intent hall = next(me);
        // The hall URL is Urls.getTaskWeb plus the user id and device query. MyTaskActivity is
        // then started with this very Intent.
        assertEquals(Urls.getTaskWeb + "?user_id=1004&device=android", hall.getStringExtra("commonurl"));
        MyTaskActivity tasks = start(MyTaskActivity.class, hall);
        // The web view is expected at BackendStandIn's base URL plus /task/taskList-api for the
        // same user.
        assertEquals(BackendStandIn.startForApp().base() + "/task/taskList-api?user_id=1004", ((WebView) tasks.findViewById(R.id.wb_x5)).getUrl());

        // The second tab shows the native list titled 我的任务, holding the three tasks the backend
        // returns for this user.
        click(tasks.findViewById(R.id.rb_main_two));
        assertEquals("我的任务", ((TextView) tasks.findViewById(R.id.tv_mymessage)).getText().toString());
        RecyclerView rv = tasks.findViewById(R.id.rv_mytask);
        assertEquals(3, ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData().size());
        assertEquals("国贸中心", ((TextView) row(tasks, 0).findViewById(R.id.tv_projectname)).getText().toString());
        // Row 0 is still running, so it shows the time-left block that opens its details.
        assertEquals(View.VISIBLE, row(tasks, 0).findViewById(R.id.rl_lefttime_into).getVisibility());
        assertEquals(View.VISIBLE, row(tasks, 2).findViewById(R.id.rl_checstatus).getVisibility()); // deadline passed

        // Tapping row 0's time-left block opens TaskDetailsActivity, which shows the 50元 price.
        click(row(tasks, 0).findViewById(R.id.rl_lefttime_into));
        TaskDetailsActivity d = start(TaskDetailsActivity.class, next(tasks));
        assertEquals("50元", ((TextView) d.findViewById(R.id.tv_taskprice)).getText().toString());
        // Committing before a card image is picked is refused with the toast asking for the card.
        click(d.findViewById(R.id.tv_commit));
        assertEquals("请上传招商经理名片", ShadowToast.getTextOfLatestToast());
        // Me.pickPicture wraps the tap on iv_card, and settle() runs what is pending before the
        // second commit.
        Me.pickPicture(() -> click(d.findViewById(R.id.iv_card)));
        settle();
        click(d.findViewById(R.id.tv_commit));
        assertTrue(d.isFinishing());
        // The review request carries task 801, and the stored task moves to status 2. Row 0 shows
        // that status by hiding its time-left block.
        assertEquals("801", BackendStandIn.received("/api/v1/task/task-review").get(0).param("task_id"));
        assertEquals(2, BackendStandIn.table("me_tasks").get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals(View.GONE, row(tasks, 0).findViewById(R.id.rl_lefttime_into).getVisibility()); // list refreshed: in review
    }
}

package com.caltedor.myapplication.space;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;

import org.robolectric.shadows.ShadowToast;

/** Session as LoginUtil keeps it, and what a screen shows or starts. */
abstract class SpaceBase extends AppTestBase {


    /** Turns the latest dialog's wheel to this row, as a finger would. */
    static void spin(int row) {
        android.view.View w = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.caltedor.myapplication.R.id.wheel_view);
        w.scrollTo(0, row * (int) (w.getResources().getDisplayMetrics().density * 40));
    }

    /** The row of a list at this position, scrolled into view: a loaded picture above may push it out of the list's height. */
    static android.view.View row(android.support.v7.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Params of the last request the stand-in received on this path. */
    static java.util.Map<String, String> last(String path) {
        java.util.List<BackendStandIn.Recorded> l = BackendStandIn.received(path);
        return l.isEmpty() ? null : l.get(l.size() - 1).params;
    }
}

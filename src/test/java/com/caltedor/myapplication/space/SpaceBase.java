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

    /**
     * Lets the first building of a recommendation's list be edited, as an answer can, sets its rent's price to 8, then
     * makes the book (海报): there the price stays 8 and no longer reacts to a tap.
     */
    @SuppressWarnings("unchecked")
    static void editPriceThenMakeBook(Activity a) {
        android.support.v7.widget.RecyclerView list = a.findViewById(com.caltedor.myapplication.R.id.recyclerview);
        ((com.chad.library.adapter.base.BaseQuickAdapter<com.caltedor.myapplication.ui.home.bean.CarListBean.DataBean, ?>) list.getAdapter()).getData().get(0).setFlag(true);
        list.getAdapter().notifyDataSetChanged();
        android.widget.TextView price = row(list, 1).findViewById(com.caltedor.myapplication.R.id.tv_price);
        org.junit.Assert.assertTrue(price.isClickable());
        click(price);
        ((android.widget.EditText) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.caltedor.myapplication.R.id.edt_modify)).setText("8");
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.caltedor.myapplication.R.id.tv_sure));
        org.junit.Assert.assertEquals("8", price.getText().toString());

        click(a.findViewById(com.caltedor.myapplication.R.id.tv_commit));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.caltedor.myapplication.R.id.ll_share_friend)); // 海报
        price = row(list, 1).findViewById(com.caltedor.myapplication.R.id.tv_price);
        org.junit.Assert.assertEquals("8", price.getText().toString()); // the screen kept it with its rent
        org.junit.Assert.assertFalse(price.isClickable()); // the made book is read-only
    }

    /** Params of the last request the stand-in received on this path. */
    static java.util.Map<String, String> last(String path) {
        java.util.List<BackendStandIn.Recorded> l = BackendStandIn.received(path);
        return l.isEmpty() ? null : l.get(l.size() - 1).params;
    }
}

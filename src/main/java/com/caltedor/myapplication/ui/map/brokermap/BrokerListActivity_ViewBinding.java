/*
 * Connects BrokerListActivity's four annotated view fields to views in its layout and releases
 * them again. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root. unbind nulls the fields and the stored target, so a
 * second call throws IllegalStateException.
 */
package com.caltedor.myapplication.ui.map.brokermap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrokerListActivity_ViewBinding implements Unbinder {
    private BrokerListActivity target;

    @UiThread
    public BrokerListActivity_ViewBinding (BrokerListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrokerListActivity_ViewBinding (BrokerListActivity target, View source) {
        this.target = target;

        // Each lookup fails at once with an error naming the field when the id is missing or the
        // view has another type, rather than leaving the field null.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RelativeLayout.class);
        target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
        target.slFind = Utils.findRequiredViewAsType(source, R.id.sl_find_fragment1, "field 'slFind'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind () {
        BrokerListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind hits the null check above.
        this.target = null;

        target.llBack = null;
        target.rvTitle = null;
        target.rlList = null;
        target.slFind = null;
    }
}

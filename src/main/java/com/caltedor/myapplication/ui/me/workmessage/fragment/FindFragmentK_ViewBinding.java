/*
 * Generated ButterKnife binding for FindFragmentK: the constructor assigns each annotated view
 * field by resource id from the inflated layout, and unbind, which FindFragmentK calls from
 * onDestroyView, nulls them again.
 */
package com.caltedor.myapplication.ui.me.workmessage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FindFragmentK_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind; a second unbind finds it null and throws.
     */
    private FindFragmentK target;

    @UiThread
    public FindFragmentK_ViewBinding(FindFragmentK target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if an id is missing from the layout or
        // belongs to a view of another class.
        target.findFinsh = Utils.findRequiredViewAsType(source, R.id.find_finsh, "field 'findFinsh'", LinearLayout.class);
        target.tvFindContent = Utils.findRequiredViewAsType(source, R.id.tv_find_Content, "field 'tvFindContent'", TextView.class);
        target.tvFindNews = Utils.findRequiredViewAsType(source, R.id.tv_find_News, "field 'tvFindNews'", TextView.class);
        target.rlFindRefresh = Utils.findRequiredViewAsType(source, R.id.rl_find_Refresh, "field 'rlFindRefresh'", RelativeLayout.class);
        target.rvFind = Utils.findRequiredViewAsType(source, R.id.rv_find, "field 'rvFind'", RecyclerView.class);
        // slFind is typed by the RefreshLayout interface, so the view with this id must implement
        // it for the cast to succeed.
        target.slFind = Utils.findRequiredViewAsType(source, R.id.sl_find_fragment1, "field 'slFind'", RefreshLayout.class);
        target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindFragmentK target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each view field so FindFragmentK keeps no view references after its view is
        // destroyed.
        target.findFinsh = null;
        target.tvFindContent = null;
        target.tvFindNews = null;
        target.rlFindRefresh = null;
        target.rvFind = null;
        target.slFind = null;
        target.rvTitle = null;
    }
}

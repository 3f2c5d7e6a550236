/*
 * Generated ButterKnife binding that fills DemandKFragment's view fields from an inflated layout
 * and clears them again. The constructor looks up every field by resource id in the given source
 * view, and unbind nulls the same fields; a binding can be unbound only once.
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

public class DemandKFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null state to detect a second call.
     */
    private DemandKFragment target;

    @UiThread
    public DemandKFragment_ViewBinding(DemandKFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing from source or the view is not of the given class, so the layout must contain
        // every id listed here.
        target.llCt = Utils.findRequiredViewAsType(source, R.id.ll_ct, "field 'llCt'", LinearLayout.class);
        target.rvGoneVis = Utils.findRequiredViewAsType(source, R.id.rv_gone_vis, "field 'rvGoneVis'", RelativeLayout.class);
        target.rlVisGone = Utils.findRequiredViewAsType(source, R.id.rl_vis_gone, "field 'rlVisGone'", RelativeLayout.class);
        target.tvQy = Utils.findRequiredViewAsType(source, R.id.tv_qy, "field 'tvQy'", TextView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
        target.tvXm = Utils.findRequiredViewAsType(source, R.id.tv_xm, "field 'tvXm'", TextView.class);
        target.rvDemand = Utils.findRequiredViewAsType(source, R.id.rv_demand, "field 'rvDemand'", RecyclerView.class);
        target.objectName = Utils.findRequiredViewAsType(source, R.id.object_name, "field 'objectName'", TextView.class);
        target.objectValue = Utils.findRequiredViewAsType(source, R.id.object_value, "field 'objectValue'", TextView.class);
        // Plain findRequiredView: viewCt is only required to exist and is kept as a View, with no
        // type check.
        target.viewCt = Utils.findRequiredView(source, R.id.view_ct, "field 'viewCt'");
        target.objectName1 = Utils.findRequiredViewAsType(source, R.id.object_name1, "field 'objectName1'", TextView.class);
        target.objectValue1 = Utils.findRequiredViewAsType(source, R.id.object_value1, "field 'objectValue1'", TextView.class);
        target.objectName2 = Utils.findRequiredViewAsType(source, R.id.object_name2, "field 'objectName2'", TextView.class);
        target.objectValue2 = Utils.findRequiredViewAsType(source, R.id.object_value2, "field 'objectValue2'", TextView.class);
        // Field names and ids differ here: tv_name1 through tv_name4 are filled from ids name_1
        // through name_4.
        target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.name_1, "field 'tv_name1'", TextView.class);
        target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.name_2, "field 'tv_name2'", TextView.class);
        target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.name_3, "field 'tv_name3'", TextView.class);
        target.tv_name4 = Utils.findRequiredViewAsType(source, R.id.name_4, "field 'tv_name4'", TextView.class);
        target.llGone = Utils.findRequiredViewAsType(source, R.id.ll_gone, "field 'llGone'", LinearLayout.class);
        target.vrGone = Utils.findRequiredViewAsType(source, R.id.vr_gone, "field 'vrGone'", RelativeLayout.class);
        target.rlQy = Utils.findRequiredViewAsType(source, R.id.rl_qy, "field 'rlQy'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DemandKFragment target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field bound in the constructor is set back to null, in the same order, so no view
        // outlives the binding through the fragment.
        target.llCt = null;
        target.rvGoneVis = null;
        target.rlVisGone = null;
        target.tvQy = null;
        target.llParent = null;
        target.tvXm = null;
        target.rvDemand = null;
        target.objectName = null;
        target.objectValue = null;
        target.viewCt = null;
        target.objectName1 = null;
        target.objectValue1 = null;
        target.objectName2 = null;
        target.objectValue2 = null;
        target.tv_name1 = null;
        target.tv_name2 = null;
        target.tv_name3 = null;
        target.tv_name4 = null;
        target.llGone = null;
        target.vrGone = null;
        target.rlQy = null;
    }
}

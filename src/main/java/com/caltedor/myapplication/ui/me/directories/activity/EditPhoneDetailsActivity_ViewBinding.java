/*
 * Wires the views of an EditPhoneDetailsActivity layout to that activity's fields and detaches
 * them again. The constructor finds each of fifteen views by resource id inside a source view,
 * checks its widget type, and assigns it to the activity field of the same role. unbind takes the
 * target, clears the stored reference, then nulls every one of those fields. The one-argument
 * constructor searches the window's decor view, so the activity must already have set its content
 * view.
 */
package com.caltedor.myapplication.ui.me.directories.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class EditPhoneDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind. unbind uses it to detect a repeated call.
     */
    private EditPhoneDetailsActivity target;

    @UiThread
    public EditPhoneDetailsActivity_ViewBinding(EditPhoneDetailsActivity target) {
        // The decor view holds the whole window hierarchy, so every id below is searched within
        // the activity's current layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPhoneDetailsActivity_ViewBinding(EditPhoneDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view has another class.
        // The activity's initView relies on these fields being set before it runs.
        target.finshi = Utils.findRequiredViewAsType(source, R.id.finshi, "field 'finshi'", RelativeLayout.class);
        target.toptitile = Utils.findRequiredViewAsType(source, R.id.toptitile, "field 'toptitile'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
        target.commpayName = Utils.findRequiredViewAsType(source, R.id.commpay_name, "field 'commpayName'", TextView.class);
        target.commpayType = Utils.findRequiredViewAsType(source, R.id.commpay_type, "field 'commpayType'", TextView.class);
        target.commpayHy = Utils.findRequiredViewAsType(source, R.id.commpay_hy, "field 'commpayHy'", TextView.class);
        target.commpayGm = Utils.findRequiredViewAsType(source, R.id.commpay_gm, "field 'commpayGm'", TextView.class);
        target.commpayXm = Utils.findRequiredViewAsType(source, R.id.commpay_xm, "field 'commpayXm'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        target.gone = Utils.findRequiredViewAsType(source, R.id.gone, "field 'gone'", RelativeLayout.class);
        target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", RelativeLayout.class);
        target.commpayAddpas = Utils.findRequiredViewAsType(source, R.id.commpay_addpas, "field 'commpayAddpas'", TextView.class);
        target.commpayPhone = Utils.findRequiredViewAsType(source, R.id.commpay_phone, "field 'commpayPhone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditPhoneDetailsActivity target = this.target;
        // A second unbind throws, since the first call already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared after the target reference, so the activity keeps no references
        // to its views once unbind returns.
        target.finshi = null;
        target.toptitile = null;
        target.title = null;
        target.commpayName = null;
        target.commpayType = null;
        target.commpayHy = null;
        target.commpayGm = null;
        target.commpayXm = null;
        target.rvList = null;
        target.tvPhone = null;
        target.tvFollow = null;
        target.gone = null;
        target.view = null;
        target.commpayAddpas = null;
        target.commpayPhone = null;
    }
}

/*
 * Connects a ModifyPriceDialog to its layout by looking up four views by id and assigning them to
 * the dialog's package-private fields. The cancel and sure views also get debounced click
 * listeners that forward to the dialog's onClick. unbind reverses all of this and may run only
 * once per binding.
 */
package com.caltedor.myapplication.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class ModifyPriceDialog_ViewBinding implements Unbinder {
    private ModifyPriceDialog target;

    private View viewTvCancle;
    private View viewTvSure;

    @UiThread
    public ModifyPriceDialog_ViewBinding(ModifyPriceDialog target) {
        // Falls back to the dialog window's decor view as the root searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPriceDialog_ViewBinding(final ModifyPriceDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field description when the id is missing from the
        // layout, so a renamed id breaks binding at construction.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.edtModify = Utils.findRequiredViewAsType(source, R.id.edt_modify, "field 'edtModify'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
        target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        viewTvCancle = view;
        // The debounced listener suppresses rapid repeat clicks and passes the clicked view to
        // onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        viewTvSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPriceDialog target = this.target;
        // target is cleared right after this check, so a second unbind throws instead of
        // succeeding silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPrice = null;
        target.edtModify = null;
        target.tvCancle = null;
        target.tvSure = null;

        // Listeners are removed from the cached views so the views no longer reference the dialog
        // through the anonymous classes.
        viewTvCancle.setOnClickListener(null);
        viewTvCancle = null;
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
    }
}

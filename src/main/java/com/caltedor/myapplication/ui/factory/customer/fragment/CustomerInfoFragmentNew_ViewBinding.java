/*
 * Links CustomerInfoFragmentNew's llAdd and recyclerview fields to views under the given root, and
 * routes clicks on the add row to the fragment's onClick. The constructor fails at once if either
 * id is missing or has the wrong type. unbind clears both fields and the listener and may run only
 * once per binding.
 */
package com.caltedor.myapplication.ui.factory.customer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class CustomerInfoFragmentNew_ViewBinding implements Unbinder {
    private CustomerInfoFragmentNew target;

    private View llAddView;

    @UiThread
    public CustomerInfoFragmentNew_ViewBinding(final CustomerInfoFragmentNew target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the view is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onClick'");
        target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
        llAddView = view;
        // The debouncing listener ignores further clicks until its reset runs on the main thread,
        // so a quick double tap starts the add screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerInfoFragmentNew target = this.target;
        // A second unbind throws, so the fragment must call unbind exactly once for each bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llAdd = null;
        target.recyclerview = null;

        // Removing the listener drops the view's reference back to the fragment through
        // target.onClick.
        llAddView.setOnClickListener(null);
        llAddView = null;
    }
}

/*
 * Links four fields of CustomerInfoFragment, a name label, two text fields and a list, to views
 * found under the given root. Each lookup throws at once if its id is absent or the view is not of
 * the requested type. No listeners are attached, so unbind only clears the fields. It throws
 * IllegalStateException if it is called a second time.
 */
package com.caltedor.myapplication.ui.factory.customer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class CustomerInfoFragment_ViewBinding implements Unbinder {
    private CustomerInfoFragment target;

    @UiThread
    public CustomerInfoFragment_ViewBinding(CustomerInfoFragment target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // edtAreaTo and edtPriceTo are looked up as TextView, so any TextView subclass such as
        // EditText in the layout will pass the cast.
        target.edtAreaTo = Utils.findRequiredViewAsType(source, R.id.edt_area_to, "field 'edtAreaTo'", TextView.class);
        target.edtPriceTo = Utils.findRequiredViewAsType(source, R.id.edt_price_to, "field 'edtPriceTo'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerInfoFragment target = this.target;
        // Setting target to null first makes any later unbind call fail with this exception rather
        // than nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.edtAreaTo = null;
        target.edtPriceTo = null;
        target.recyclerview = null;
    }
}

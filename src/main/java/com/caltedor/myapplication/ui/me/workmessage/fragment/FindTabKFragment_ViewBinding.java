/*
 * Connects FindTabKFragment's annotated view fields to the views in an inflated layout and clears
 * them again later. The constructor looks up each id in source and assigns it with its type
 * checked, throwing if a view is absent or of another class. unbind nulls every field and the
 * target reference, so a second call throws IllegalStateException.
 */
package com.caltedor.myapplication.ui.me.workmessage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class FindTabKFragment_ViewBinding implements Unbinder {
	private FindTabKFragment target;

	@UiThread
	public FindTabKFragment_ViewBinding(FindTabKFragment target, View source) {
		this.target = target;

		// The quoted text names the field in the exception raised when this id cannot be found or
		// cast.
		target.findFinsh = Utils.findRequiredViewAsType(source, R.id.find_finsh, "field 'findFinsh'", LinearLayout.class);
		target.rlRelease = Utils.findRequiredViewAsType(source, R.id.rl_Release, "field 'rlRelease'", RelativeLayout.class);
		target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
		target.tvLineCustomer = Utils.findRequiredViewAsType(source, R.id.tv_line_customer, "field 'tvLineCustomer'", TextView.class);
		target.tvTakelook = Utils.findRequiredViewAsType(source, R.id.tv_takelook, "field 'tvTakelook'", TextView.class);
		target.tvLineTakelook = Utils.findRequiredViewAsType(source, R.id.tv_line_takelook, "field 'tvLineTakelook'", TextView.class);
		target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FindTabKFragment target = this.target;
		// Makes unbind one-shot: once the target has been dropped, any further call fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target reference is dropped before the fields are nulled, so this binding keeps no
		// hold on the fragment.
		this.target = null;

		target.findFinsh = null;
		target.rlRelease = null;
		target.tvCustomer = null;
		target.tvLineCustomer = null;
		target.tvTakelook = null;
		target.tvLineTakelook = null;
		target.viewpager = null;
	}
}

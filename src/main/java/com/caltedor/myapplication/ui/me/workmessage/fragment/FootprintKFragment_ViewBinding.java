/*
 * Binds FootprintKFragment's RecyclerView field to rv_footprint in the given view, throwing if
 * that view is missing or is not a RecyclerView. unbind clears the field and the target, and
 * throws IllegalStateException if called a second time.
 */
package com.caltedor.myapplication.ui.me.workmessage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class FootprintKFragment_ViewBinding implements Unbinder {
	private FootprintKFragment target;

	@UiThread
	public FootprintKFragment_ViewBinding(FootprintKFragment target, View source) {
		this.target = target;

		target.rvFootprint = Utils.findRequiredViewAsType(source, R.id.rv_footprint, "field 'rvFootprint'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FootprintKFragment target = this.target;
		// Makes unbind one-shot: any call after the first fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvFootprint = null;
	}
}

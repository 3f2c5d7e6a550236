/*
 * Looks up SelectDialog's cancel, recyclerview and title views under a root view, assigns them to
 * the dialog's fields, and forwards debounced cancel clicks to the dialog's onClick. unbind clears
 * the fields and the listener and may be called once.
 */
package com.caltedor.myapplication.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class SelectDialog_ViewBinding implements Unbinder
{
	/**
	 * Nulled by unbind; a null here means the bindings are already cleared.
	 */
	private SelectDialog target;

	/**
	 * The cancel view, saved only so unbind can detach its click listener.
	 */
	private View         view2131232671;

	@UiThread
	public SelectDialog_ViewBinding(SelectDialog target)
	{
		// Requires the dialog's window, whose decor view is searched for every id.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SelectDialog_ViewBinding(final SelectDialog target, View source)
	{
		this.target = target;

		View view;
		// findRequiredView throws with this description if the id is missing, and castView throws
		// if the view is not a TextView.
		view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
		target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
		view2131232671 = view;
		// Forwards the clicked view so the dialog can switch on its id.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'",
				RecyclerView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		SelectDialog target = this.target;
		// Reached on a repeated call, since the first call cleared target.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvCancle = null;
		target.recyclerview = null;
		target.tvTitle = null;

		// Detached after the fields are nulled; the saved view still holds the reference this
		// needs.
		view2131232671.setOnClickListener(null);
		view2131232671 = null;
	}
}

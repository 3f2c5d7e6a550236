/*
 * Binds ShareMiniDialog's pager and its four clickable views under a root view, routing each click
 * through a debouncing listener to the dialog's single onClick, which branches on view id. unbind
 * clears the five fields and the four listeners and throws on a second call.
 */
package com.caltedor.myapplication.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class ShareMiniDialog_ViewBinding implements Unbinder
{
	private ShareMiniDialog target;

	/**
	 * These four saved views are the click targets, kept only so unbind can detach their
	 * listeners, in constructor order: tv_commit, img_close, tv_single, tv_all.
	 */
	private View            view2131232727;
	private View            view2131231223;
	private View            view2131233114;
	private View            view2131232594;

	@UiThread
	public ShareMiniDialog_ViewBinding(ShareMiniDialog target)
	{
		// Uses the window's decor view as the lookup root, so the dialog's content must already be
		// set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ShareMiniDialog_ViewBinding(final ShareMiniDialog target, View source)
	{
		this.target = target;

		View view;
		// viewpager has no click binding, so it is looked up directly as its type and not saved.
		target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
		// findRequiredView throws with this description if the id is missing; castView then throws
		// if the view is not a TextView.
		view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
		target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
		view2131232727 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
		target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
		view2131231223 = view;
		// All four listeners pass the clicked view itself, so onClick can tell them apart by id.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_single, "field 'tvSingle' and method 'onClick'");
		target.tvSingle = Utils.castView(view, R.id.tv_single, "field 'tvSingle'", TextView.class);
		view2131233114 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
		target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
		view2131232594 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		ShareMiniDialog target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first makes any later unbind call throw instead of clearing twice.
		this.target = null;

		target.viewpager = null;
		target.tvCommit = null;
		target.imgClose = null;
		target.tvSingle = null;
		target.tvAll = null;

		// Listeners are removed after the fields are nulled; the saved views still hold the
		// references needed.
		view2131232727.setOnClickListener(null);
		view2131232727 = null;
		view2131231223.setOnClickListener(null);
		view2131231223 = null;
		view2131233114.setOnClickListener(null);
		view2131233114 = null;
		view2131232594.setOnClickListener(null);
		view2131232594 = null;
	}
}

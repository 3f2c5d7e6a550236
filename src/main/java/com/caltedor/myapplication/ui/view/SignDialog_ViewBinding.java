/*
 * Binds SignDialog's seven day icons, message text, sign button, image and ll container under a
 * root view, and sends clicks on bt_sign, ll and ll_close through debouncing listeners to the
 * dialog's onClick. unbind clears the eleven fields and the three listeners and throws if run
 * twice.
 */
package com.caltedor.myapplication.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class SignDialog_ViewBinding implements Unbinder
{
	/**
	 * Nulled by unbind; that null is what marks the bindings as cleared.
	 */
	private SignDialog target;

	/**
	 * The saved click views, in order bt_sign, ll and ll_close, held only so unbind can remove
	 * their listeners.
	 */
	private View       view2131230814;
	private View       view2131231549;
	private View       view2131231635;

	@UiThread
	public SignDialog_ViewBinding(SignDialog target)
	{
		// The dialog window's decor view is the search root, so the window must exist.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SignDialog_ViewBinding(final SignDialog target, View source)
	{
		this.target = target;

		View view;
		// Each required lookup throws if the id is missing or the view is the wrong type, so the
		// layout must contain all of them.
		target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
		target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
		target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
		target.imgFour = Utils.findRequiredViewAsType(source, R.id.img_four, "field 'imgFour'", ImageView.class);
		target.imgFive = Utils.findRequiredViewAsType(source, R.id.img_five, "field 'imgFive'", ImageView.class);
		target.imgSix = Utils.findRequiredViewAsType(source, R.id.img_six, "field 'imgSix'", ImageView.class);
		target.imgSeven = Utils.findRequiredViewAsType(source, R.id.img_seven, "field 'imgSeven'", ImageView.class);
		target.tvSignMes = Utils.findRequiredViewAsType(source, R.id.tv_sign_mes, "field 'tvSignMes'", TextView.class);
		view = Utils.findRequiredView(source, R.id.bt_sign, "field 'btSign' and method 'onClick'");
		target.btSign = Utils.castView(view, R.id.bt_sign, "field 'btSign'", Button.class);
		view2131230814 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
		// ll is both a field and a click target, so it is found once, cast, saved and given a
		// listener.
		view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onClick'");
		target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
		view2131231549 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		// ll_close has no field on the dialog, so only its view is saved, for unbind.
		view = Utils.findRequiredView(source, R.id.ll_close, "method 'onClick'");
		view2131231635 = view;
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
		SignDialog target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Cleared first, so a repeated unbind throws at the check above instead of nulling fields
		// again.
		this.target = null;

		target.imgOne = null;
		target.imgTwo = null;
		target.imgThree = null;
		target.imgFour = null;
		target.imgFive = null;
		target.imgSix = null;
		target.imgSeven = null;
		target.tvSignMes = null;
		target.btSign = null;
		target.img = null;
		target.ll = null;

		// The three listeners are detached after the fields; the saved views still hold the needed
		// references.
		view2131230814.setOnClickListener(null);
		view2131230814 = null;
		view2131231549.setOnClickListener(null);
		view2131231549 = null;
		view2131231635.setOnClickListener(null);
		view2131231635 = null;
	}
}

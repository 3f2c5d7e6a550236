/*
 * Binds MotifyNameActivity's title bar views and input field by id, and sends clicks on the back
 * icon and done text to its onClick. Each lookup throws with its quoted description when a view is
 * missing or of the wrong type, so the layout must hold all five ids. unbind nulls the five fields
 * and then detaches both listeners through the views kept here.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class MotifyNameActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind; unbind uses it to guard against a second
   * call.
   */
  private MotifyNameActivity target;

  private View ivBackView;

  private View tvTittledoneView;

  @UiThread
  public MotifyNameActivity_ViewBinding(MotifyNameActivity target) {
    // Searches from the window's decor view, so ButterKnife.bind must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotifyNameActivity_ViewBinding(final MotifyNameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // This is a debounced wrapper: a click arriving before the main-thread re-enable is dropped,
    // so taps in one burst do not call setResult and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tittledone, "field 'tvTittledone' and method 'onClick'");
    target.tvTittledone = Utils.castView(view, R.id.tv_tittledone, "field 'tvTittledone'", TextView.class);
    tvTittledoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MotifyNameActivity target = this.target;
    // A repeat unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTittle = null;
    target.ivBack = null;
    target.tvTittledone = null;
    target.rlTittle = null;
    target.etInput = null;

    // ivBackView and tvTittledoneView still reach the views here, even after the target fields
    // above were nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTittledoneView.setOnClickListener(null);
    tvTittledoneView = null;
  }
}

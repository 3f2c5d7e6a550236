/*
 * Connects SelectQesKActivity's annotated fields to the views in its layout and routes taps on the
 * back, commit and add-question views to its onClick. The one-argument constructor uses the
 * window's decor view as the root for every lookup. unbind undoes each assignment and listener,
 * and it may run only once.
 */
package com.caltedor.myapplication.livek;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class SelectQesKActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the binding has already been released.
   */
  private SelectQesKActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View view7f090366;

  private View view7f09006b;

  private View view7f09042b;

  @UiThread
  public SelectQesKActivity_ViewBinding(SelectQesKActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectQesKActivity_ViewBinding(final SelectQesKActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed form throw when the id is missing from the layout; the quoted
    // text names the field in that message.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f090366 = view;
    // DebouncingOnClickListener drops taps that arrive right after one it has just handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    target.rvSelectques = Utils.findRequiredViewAsType(source, R.id.rv_selectques, "field 'rvSelectques'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view7f09006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setquestion, "field 'llSetquestion' and method 'onClick'");
    target.llSetquestion = Utils.castView(view, R.id.ll_setquestion, "field 'llSetquestion'", LinearLayout.class);
    view7f09042b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectQesKActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references between the activity and its views;
    // after this the activity's view fields are null.
    target.tvTittle = null;
    target.llBack = null;
    target.rlTittle = null;
    target.rvSelectques = null;
    target.btnCommit = null;
    target.llSetquestion = null;

    view7f090366.setOnClickListener(null);
    view7f090366 = null;
    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
    view7f09042b.setOnClickListener(null);
    view7f09042b = null;
  }
}

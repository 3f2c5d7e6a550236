/*
 * Binds TwoFragmentActivity's annotated view fields by finding each id under a root view, and
 * sends clicks on the search icon and cancel text to its onClick through debouncing listeners.
 * unbind nulls those fields and removes both listeners. The target is cleared first, so a second
 * unbind throws IllegalStateException.
 */
package com.caltedor.myapplication.ui.addresList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class TwoFragmentActivity_ViewBinding implements Unbinder {
  private TwoFragmentActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View ivSerchListenerView;
  private View tvClCancleListenerView;

  @UiThread
  public TwoFragmentActivity_ViewBinding(TwoFragmentActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoFragmentActivity_ViewBinding(final TwoFragmentActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type; the message names the field that
    // failed.
    target.tabTab1 = Utils.findRequiredViewAsType(source, R.id.tab_tab1, "field 'tabTab1'", TabLayout.class);
    target.rvSecondPosition = Utils.findRequiredViewAsType(source, R.id.rv_secondPosition, "field 'rvSecondPosition'", RecyclerView.class);
    target.etSearchmanager = Utils.findRequiredViewAsType(source, R.id.et_searchmanager, "field 'etSearchmanager'", EditText.class);
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_serch, "field 'ivSerch' and method 'onClick'");
    target.ivSerch = Utils.castView(view, R.id.iv_serch, "field 'ivSerch'", ImageView.class);
    ivSerchListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cl_cancle, "field 'tvClCancle' and method 'onClick'");
    target.tvClCancle = Utils.castView(view, R.id.tv_cl_cancle, "field 'tvClCancle'", TextView.class);
    tvClCancleListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoFragmentActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTab1 = null;
    target.rvSecondPosition = null;
    target.etSearchmanager = null;
    target.rvContacts = null;
    target.ivSerch = null;
    target.tvClCancle = null;
    target.llText = null;

    ivSerchListenerView.setOnClickListener(null);
    ivSerchListenerView = null;
    tvClCancleListenerView.setOnClickListener(null);
    tvClCancleListenerView = null;
  }
}

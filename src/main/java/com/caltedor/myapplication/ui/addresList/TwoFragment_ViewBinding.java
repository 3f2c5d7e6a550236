/*
 * Finds the views of a TwoFragment layout by resource id, stores them in the fragment's fields,
 * and attaches click listeners to two of them that forward to the fragment's onClick. unbind
 * reverses this. The constructor must run after the layout under source exists, and unbind can be
 * called only once. The binding keeps its own references to the two clickable views so that unbind
 * can still detach their listeners after it has nulled the fragment's fields.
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

public class TwoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. A null value marks the bindings as already cleared.
   */
  private TwoFragment target;

  /**
   * Kept separately from target.ivSerch so unbind can remove the listener after that field is
   * nulled.
   */
  private View ivSerchView;

  private View tvClCancleView;

  @UiThread
  public TwoFragment_ViewBinding(final TwoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type.
    // The quoted text names the field in that error message.
    target.tabTab1 = Utils.findRequiredViewAsType(source, R.id.tab_tab1, "field 'tabTab1'", TabLayout.class);
    target.rvSecondPosition = Utils.findRequiredViewAsType(source, R.id.rv_secondPosition, "field 'rvSecondPosition'", RecyclerView.class);
    target.etSearchmanager = Utils.findRequiredViewAsType(source, R.id.et_searchmanager, "field 'etSearchmanager'", EditText.class);
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    View view;
    // Looked up as a plain View first, then cast, because the same View object is also stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_serch, "field 'ivSerch' and method 'onClick'");
    target.ivSerch = Utils.castView(view, R.id.iv_serch, "field 'ivSerch'", ImageView.class);
    ivSerchView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled.
    // Both clickable views call the same target.onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cl_cancle, "field 'tvClCancle' and method 'onClick'");
    target.tvClCancle = Utils.castView(view, R.id.tv_cl_cancle, "field 'tvClCancle'", TextView.class);
    tvClCancleView = view;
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
    TwoFragment target = this.target;
    // A second unbind call throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTab1 = null;
    target.rvSecondPosition = null;
    target.etSearchmanager = null;
    target.rvContacts = null;
    target.ivSerch = null;
    target.tvClCancle = null;
    target.llText = null;

    // Detaches through the binding's own references, because the matching target fields were
    // already nulled above.
    ivSerchView.setOnClickListener(null);
    ivSerchView = null;
    tvClCancleView.setOnClickListener(null);
    tvClCancleView = null;
  }
}

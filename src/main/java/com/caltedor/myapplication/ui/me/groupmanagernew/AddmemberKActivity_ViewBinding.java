/*
 * Binds the views of an AddmemberKActivity to its fields and sends clicks on four of them to the
 * activity's single onClick handler. unbind later undoes all of this. The two-argument constructor
 * looks up each view by id under a root view and fails if a required view is missing. It then
 * casts the view to the field's type. For each clickable view it keeps the view in a private field
 * so that unbind can detach its listener. unbind may run only once; a second call throws.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class AddmemberKActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  private AddmemberKActivity target;

  /**
   * The clickable views are kept here only so that unbind can still reach them, to remove their
   * listeners, after the activity's own fields have been cleared.
   */
  private View ivBackView;

  private View tvRightView;

  private View llAddView;

  private View rlAddphoneView;

  @UiThread
  public AddmemberKActivity_ViewBinding(AddmemberKActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddmemberKActivity_ViewBinding(final AddmemberKActivity target, View source) {
    this.target = target;

    View view;
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a burst of taps
    // reaches onClick once. All four clickable views share the same onClick, which tells them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    target.rlPhoneitem = Utils.findRequiredViewAsType(source, R.id.rl_phoneitem, "field 'rlPhoneitem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onClick'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addphone, "field 'rl_addphone' and method 'onClick'");
    // The field is typed TextView, so castView fails at bind time if the layout element with this
    // id is of another type.
    target.rl_addphone = Utils.castView(view, R.id.rl_addphone, "field 'rl_addphone'", TextView.class);
    rlAddphoneView = view;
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
    AddmemberKActivity target = this.target;
    // The field is cleared just below, so a second call finds null here and throws instead of
    // touching views that are already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTittle = null;
    target.ivBack = null;
    target.tvRight = null;
    target.rlTittle = null;
    target.rlPhoneitem = null;
    target.llAdd = null;
    target.rl_addphone = null;

    // Removing the listeners means these views no longer reach the activity through the anonymous
    // listeners, which captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    rlAddphoneView.setOnClickListener(null);
    rlAddphoneView = null;
  }
}

/*
 * Uses ButterKnife to wire EditTalkActivity's layout. It finds each view by id, stores it in the
 * activity's bound fields, and attaches click listeners on the back row and the save button that
 * forward to the activity's onClick. It also keeps those two clickable views so unbind can detach
 * their listeners and clear every field, after which a second unbind is refused.
 */
package com.caltedor.myapplication.businesscard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class EditTalkActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private EditTalkActivity target;

  /**
   * Kept only so unbind can remove the back row's listener.
   */
  private View view2131231701;

  private View view2131233077;

  @UiThread
  public EditTalkActivity_ViewBinding(EditTalkActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTalkActivity_ViewBinding(final EditTalkActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the layout lacks that id or the
    // view has a different type.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onClick'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    view2131231701 = view;
    // A debouncing listener ignores taps that arrive in quick succession until the first one is
    // handled, then forwards the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.edtOne = Utils.findRequiredViewAsType(source, R.id.edt_one, "field 'edtOne'", EditText.class);
    target.edtTwo = Utils.findRequiredViewAsType(source, R.id.edt_two, "field 'edtTwo'", EditText.class);
    target.edtThree = Utils.findRequiredViewAsType(source, R.id.edt_three, "field 'edtThree'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131233077 = view;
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
    EditTalkActivity target = this.target;
    // A second unbind throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.llLeftBack = null;
    target.middleTv = null;
    target.rightTv = null;
    target.rightIv = null;
    target.edtOne = null;
    target.edtTwo = null;
    target.edtThree = null;
    target.tvSave = null;

    // Removing the listeners drops the callbacks that point back at the activity.
    view2131231701.setOnClickListener(null);
    view2131231701 = null;
    view2131233077.setOnClickListener(null);
    view2131233077 = null;
  }
}

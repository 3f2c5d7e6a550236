/*
 * Connects EditInfoActivity's annotated fields to its layout views by id. Clicks on the back area,
 * the right-hand title text and the type row go to the activity's onClick. Each lookup is
 * required, so a missing view, or a view of another class, makes the constructor throw. unbind
 * clears every field, removes the three click listeners and fails if it is called a second time.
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

public class EditInfoActivity_ViewBinding implements Unbinder {
  private EditInfoActivity target;

  /**
   * Kept so that unbind can remove the back area's click listener.
   */
  private View view2131231701;

  /**
   * Kept so that unbind can remove the listener from right_tv, which the activity uses as its save
   * button.
   */
  private View view2131232030;

  /**
   * Kept so that unbind can remove the listener from the type row, which opens the picker.
   */
  private View view2131231631;

  @UiThread
  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    View view;
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onClick'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    view2131231701 = view;
    // The debouncing listener ignores further clicks until the main thread runs its next posted
    // task, which stops a double tap from handling the same click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    view2131232030 = view;
    // Routes right_tv clicks to onClick, where the form is read and commit sends it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtCompany = Utils.findRequiredViewAsType(source, R.id.edt_company, "field 'edtCompany'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_type, "field 'llChooseType' and method 'onClick'");
    target.llChooseType = Utils.castView(view, R.id.ll_choose_type, "field 'llChooseType'", LinearLayout.class);
    view2131231631 = view;
    // Routes type-row clicks to onClick, which opens the bottom-sheet picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInfoActivity target = this.target;
    // target is cleared on the first call, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.llLeftBack = null;
    target.middleTv = null;
    target.rightTv = null;
    target.rightIv = null;
    target.edtName = null;
    target.edtCompany = null;
    target.edtPhone = null;
    target.tvType = null;
    target.llChooseType = null;
    target.tvSave = null;
    target.edtRemark = null;

    // Removing the listeners drops their references to the activity before the stored views are
    // released.
    view2131231701.setOnClickListener(null);
    view2131231701 = null;
    view2131232030.setOnClickListener(null);
    view2131232030 = null;
    view2131231631.setOnClickListener(null);
    view2131231631 = null;
  }
}

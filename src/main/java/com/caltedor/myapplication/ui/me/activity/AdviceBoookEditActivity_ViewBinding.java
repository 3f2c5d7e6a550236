/*
 * Connects the views of an AdviceBoookEditActivity layout to that activity's fields and sends
 * clicks on three of them to its onViewClicked method. The constructor looks up every view in one
 * fixed pass and stores each in a field of the target. If a required id is missing or has the
 * wrong type, the Utils lookups fail at bind time. The target and the three kept views are shared
 * with unbind, which reverses the work and may run only once per binding.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.suke.widget.SwitchButton;

public class AdviceBoookEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its marker that the bindings
   * were already cleared.
   */
  private AdviceBoookEditActivity target;

  /**
   * Keeps the back image view only so unbind can detach its click listener later; the next two
   * fields do the same for the picture icon and the done text.
   */
  private View view2131231390;

  private View view2131231391;

  private View view2131232772;

  @UiThread
  public AdviceBoookEditActivity_ViewBinding(AdviceBoookEditActivity target) {
    // Uses the window's decor view as the search root, so it only finds the views after the
    // activity has called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceBoookEditActivity_ViewBinding(final AdviceBoookEditActivity target, View source) {
    this.target = target;

    View view;
    // Finding and casting are split here because the same view is needed both as a typed field and
    // as the owner of a click listener. The description string only appears in the failure
    // message.
    view = Utils.findRequiredView(source, R.id.iv_edit_back, "field 'ivEditBack' and method 'onViewClicked'");
    target.ivEditBack = Utils.castView(view, R.id.iv_edit_back, "field 'ivEditBack'", ImageView.class);
    view2131231390 = view;
    // All three listeners pass the clicked view to the same onViewClicked, so that method must
    // tell the back icon, picture icon and done text apart by id. The debouncing wrapper drops
    // repeat taps that arrive too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_pic, "field 'ivEditPic' and method 'onViewClicked'");
    target.ivEditPic = Utils.castView(view, R.id.iv_edit_pic, "field 'ivEditPic'", ImageView.class);
    view2131231391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so the find and the cast are done in one call.
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.etEditName = Utils.findRequiredViewAsType(source, R.id.et_edit_name, "field 'etEditName'", EditText.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.etEditTittle = Utils.findRequiredViewAsType(source, R.id.et_edit_tittle, "field 'etEditTittle'", EditText.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.etEditInfo = Utils.findRequiredViewAsType(source, R.id.et_edit_info, "field 'etEditInfo'", EditText.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", TextView.class);
    // The toggles come from the com.suke.widget SwitchButton library and pair with the text views
    // by suffix, from tv0 with switchButton0 through tv8 with switchButton8.
    target.switchButton0 = Utils.findRequiredViewAsType(source, R.id.switch_button0, "field 'switchButton0'", SwitchButton.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.switchButton1 = Utils.findRequiredViewAsType(source, R.id.switch_button1, "field 'switchButton1'", SwitchButton.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.switchButton2 = Utils.findRequiredViewAsType(source, R.id.switch_button2, "field 'switchButton2'", SwitchButton.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.switchButton3 = Utils.findRequiredViewAsType(source, R.id.switch_button3, "field 'switchButton3'", SwitchButton.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.switchButton4 = Utils.findRequiredViewAsType(source, R.id.switch_button4, "field 'switchButton4'", SwitchButton.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.switchButton5 = Utils.findRequiredViewAsType(source, R.id.switch_button5, "field 'switchButton5'", SwitchButton.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.switchButton6 = Utils.findRequiredViewAsType(source, R.id.switch_button6, "field 'switchButton6'", SwitchButton.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.switchButton7 = Utils.findRequiredViewAsType(source, R.id.switch_button7, "field 'switchButton7'", SwitchButton.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.switchButton8 = Utils.findRequiredViewAsType(source, R.id.switch_button8, "field 'switchButton8'", SwitchButton.class);
    // This is the third and last view in this class that gets a click listener.
    view = Utils.findRequiredView(source, R.id.tv_edit_done, "field 'tvEditDone' and method 'onViewClicked'");
    target.tvEditDone = Utils.castView(view, R.id.tv_edit_done, "field 'tvEditDone'", TextView.class);
    view2131232772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditNote = Utils.findRequiredViewAsType(source, R.id.tv_edit_note, "field 'tvEditNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceBoookEditActivity target = this.target;
    // A second unbind reaches this check and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so the guard above holds even if a later step throws.
    this.target = null;

    // Every bound field is set to null so the activity keeps no view references after unbind.
    target.ivEditBack = null;
    target.ivEditPic = null;
    target.tvName1 = null;
    target.etEditName = null;
    target.tvTittle = null;
    target.etEditTittle = null;
    target.tvInfo = null;
    target.etEditInfo = null;
    target.tv0 = null;
    target.switchButton0 = null;
    target.tv1 = null;
    target.switchButton1 = null;
    target.tv2 = null;
    target.switchButton2 = null;
    target.tv3 = null;
    target.switchButton3 = null;
    target.tv4 = null;
    target.switchButton4 = null;
    target.tv5 = null;
    target.switchButton5 = null;
    target.tv6 = null;
    target.switchButton6 = null;
    target.tv7 = null;
    target.switchButton7 = null;
    target.tv8 = null;
    target.switchButton8 = null;
    target.tvEditDone = null;
    target.tvEditNote = null;

    // Only the three views that got listeners were kept, so only they need their listeners removed
    // before the references are dropped.
    view2131231390.setOnClickListener(null);
    view2131231390 = null;
    view2131231391.setOnClickListener(null);
    view2131231391 = null;
    view2131232772.setOnClickListener(null);
    view2131232772 = null;
  }
}

/*
 * Wires a SpecialDialog to its layout. The constructor looks up nine text views and nine
 * SwitchButtons by id and stores them in the dialog's fields. It then attaches a debounced click
 * listener to the cancel button that calls the dialog's no-argument onClick. unbind undoes all of
 * this by clearing every field and the listener, and it may run only once per binding instance.
 */
package com.caltedor.myapplication.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.suke.widget.SwitchButton;

public class SpecialDialog_ViewBinding implements Unbinder {
  private SpecialDialog target;

  /**
   * Holds the cancel button only so that unbind can detach its listener; it is null after unbind.
   */
  private View view7f0909aa;

  @UiThread
  public SpecialDialog_ViewBinding(SpecialDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content must already be set or
    // each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialDialog_ViewBinding(final SpecialDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view has another type. A
    // layout missing any of these ids therefore fails here rather than later with a null field.
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onClick'");
    view7f0909aa = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // dispatched, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialDialog target = this.target;
    // A second call throws because the first cleared target; the local copy lets the rest of this
    // method still reach the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listener drops the anonymous class's reference to the dialog, which the button
    // would otherwise keep.
    view7f0909aa.setOnClickListener(null);
    view7f0909aa = null;
  }
}

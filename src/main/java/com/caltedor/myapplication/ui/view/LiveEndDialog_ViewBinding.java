/*
 * Connects LiveEndDialog's annotated fields and its onClick handler to views found under a root
 * view, and undoes this in unbind. For each clickable row, the button and the close view, it looks
 * the view up, casts it, keeps it in a field and attaches a listener that forwards to
 * target.onClick. Views without a click binding are only looked up and assigned. unbind clears the
 * dialog's fields, then detaches every listener, and a second unbind throws IllegalStateException.
 */
package com.caltedor.myapplication.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class LiveEndDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; it is set to null by unbind, which is how a second unbind is detected.
   */
  private LiveEndDialog target;

  /**
   * Each clickable view is kept in a field so unbind can detach its listener. rl_close has no
   * field in the dialog, so view2131232084 is the only holder of that view.
   */
  private View view2131231753;

  private View view2131231754;

  private View view2131231755;

  private View view2131231756;

  private View view2131231757;

  private View view2131231758;

  private View view2131231759;

  private View view2131230811;

  private View view2131232084;

  /**
   * Uses the dialog's window decor view as the search root, so the content must already be set, or
   * the required lookups fail.
   */
  @UiThread
  public LiveEndDialog_ViewBinding(LiveEndDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * ButterKnife.bind(this, view) in LiveEndDialog.init reaches this constructor with the inflated
   * layout as source, before setContentView.
   */
  @UiThread
  public LiveEndDialog_ViewBinding(final LiveEndDialog target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup, and each value is copied to its own field
    // before the next lookup overwrites it.
    View view;
    // A required lookup raises an error naming the quoted field or method when the id is absent or
    // the view has another type, so a layout missing any of these ids fails here rather than
    // later.
    target.imgQuestion1 = Utils.findRequiredViewAsType(source, R.id.img_question1, "field 'imgQuestion1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_question1, "field 'llQuestion1' and method 'onClick'");
    target.llQuestion1 = Utils.castView(view, R.id.ll_question1, "field 'llQuestion1'", LinearLayout.class);
    view2131231753 = view;
    // Clicks pass through the debouncing listener, which drops rapid repeats, then go to the
    // dialog's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgQuestion2 = Utils.findRequiredViewAsType(source, R.id.img_question2, "field 'imgQuestion2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_question2, "field 'llQuestion2' and method 'onClick'");
    target.llQuestion2 = Utils.castView(view, R.id.ll_question2, "field 'llQuestion2'", LinearLayout.class);
    view2131231754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgQuestion3 = Utils.findRequiredViewAsType(source, R.id.img_question3, "field 'imgQuestion3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_question3, "field 'llQuestion3' and method 'onClick'");
    target.llQuestion3 = Utils.castView(view, R.id.ll_question3, "field 'llQuestion3'", LinearLayout.class);
    view2131231755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgQuestion4 = Utils.findRequiredViewAsType(source, R.id.img_question4, "field 'imgQuestion4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_question4, "field 'llQuestion4' and method 'onClick'");
    target.llQuestion4 = Utils.castView(view, R.id.ll_question4, "field 'llQuestion4'", LinearLayout.class);
    view2131231756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgQuestion5 = Utils.findRequiredViewAsType(source, R.id.img_question5, "field 'imgQuestion5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_question5, "field 'llQuestion5' and method 'onClick'");
    target.llQuestion5 = Utils.castView(view, R.id.ll_question5, "field 'llQuestion5'", LinearLayout.class);
    view2131231757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgQuestion6 = Utils.findRequiredViewAsType(source, R.id.img_question6, "field 'imgQuestion6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_question6, "field 'llQuestion6' and method 'onClick'");
    target.llQuestion6 = Utils.castView(view, R.id.ll_question6, "field 'llQuestion6'", LinearLayout.class);
    view2131231758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgQuestion7 = Utils.findRequiredViewAsType(source, R.id.img_question7, "field 'imgQuestion7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_question7, "field 'llQuestion7' and method 'onClick'");
    target.llQuestion7 = Utils.castView(view, R.id.ll_question7, "field 'llQuestion7'", LinearLayout.class);
    view2131231759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text box and the seven labels are only looked up; they get no listener and no view
    // field.
    target.edtQuestion = Utils.findRequiredViewAsType(source, R.id.edt_question, "field 'edtQuestion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    view2131230811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    // rl_close is bound only to onClick, with no target field, and is found under the same source
    // view.
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onClick'");
    view2131232084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it clears every bound field on the dialog, then detaches and drops
   * each listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiveEndDialog target = this.target;
    // Because target is cleared just below, calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQuestion1 = null;
    target.llQuestion1 = null;
    target.imgQuestion2 = null;
    target.llQuestion2 = null;
    target.imgQuestion3 = null;
    target.llQuestion3 = null;
    target.imgQuestion4 = null;
    target.llQuestion4 = null;
    target.imgQuestion5 = null;
    target.llQuestion5 = null;
    target.imgQuestion6 = null;
    target.llQuestion6 = null;
    target.imgQuestion7 = null;
    target.llQuestion7 = null;
    target.edtQuestion = null;
    target.btCommit = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;

    // Listeners are removed from the kept views, so those views no longer call back into the
    // dialog.
    view2131231753.setOnClickListener(null);
    view2131231753 = null;
    view2131231754.setOnClickListener(null);
    view2131231754 = null;
    view2131231755.setOnClickListener(null);
    view2131231755 = null;
    view2131231756.setOnClickListener(null);
    view2131231756 = null;
    view2131231757.setOnClickListener(null);
    view2131231757 = null;
    view2131231758.setOnClickListener(null);
    view2131231758 = null;
    view2131231759.setOnClickListener(null);
    view2131231759 = null;
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
    view2131232084.setOnClickListener(null);
    view2131232084 = null;
  }
}

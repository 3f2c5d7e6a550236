/*
 * Connects SendNormalMoneyActivity's fields to its title bar, the money and count inputs, the
 * balance text and the submit button, and sends taps on the back and submit views to its onClick.
 * The one-argument constructor searches the window's decor view. unbind clears every field and
 * listener and may run only once.
 */
package com.caltedor.myapplication.livek;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class SendNormalMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the binding has already been released.
   */
  private SendNormalMoneyActivity target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View view7f090366;

  private View view7f09006a;

  @UiThread
  public SendNormalMoneyActivity_ViewBinding(SendNormalMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendNormalMoneyActivity_ViewBinding(final SendNormalMoneyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or the view has a different type;
    // the quoted text names the field in that message.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f090366 = view;
    // DebouncingOnClickListener drops taps that arrive right after one it has just handled, so a
    // fast double tap on back or submit calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    target.etFirstmoney = Utils.findRequiredViewAsType(source, R.id.et_firstmoney, "field 'etFirstmoney'", EditText.class);
    // This view is bound as an EditText, so the activity field must be declared with a type that
    // an EditText can be assigned to.
    target.tvSecondmoney = Utils.findRequiredViewAsType(source, R.id.tv_secondmoney, "field 'tvSecondmoney'", EditText.class);
    target.etThirdmoney = Utils.findRequiredViewAsType(source, R.id.et_thirdmoney, "field 'etThirdmoney'", EditText.class);
    target.etTotalcount = Utils.findRequiredViewAsType(source, R.id.et_totalcount, "field 'etTotalcount'", EditText.class);
    target.etTotalmoney = Utils.findRequiredViewAsType(source, R.id.et_totalmoney, "field 'etTotalmoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commentbutton, "field 'btnCommentbutton' and method 'onClick'");
    target.btnCommentbutton = Utils.castView(view, R.id.btn_commentbutton, "field 'btnCommentbutton'", Button.class);
    view7f09006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendNormalMoneyActivity target = this.target;
    // A second unbind throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field and removing both listeners drops the references between the activity
    // and its views; after this the activity's view fields are null.
    target.tvTittle = null;
    target.llBack = null;
    target.rlTittle = null;
    target.etFirstmoney = null;
    target.tvSecondmoney = null;
    target.etThirdmoney = null;
    target.etTotalcount = null;
    target.etTotalmoney = null;
    target.btnCommentbutton = null;
    target.tvBalance = null;

    view7f090366.setOnClickListener(null);
    view7f090366 = null;
    view7f09006a.setOnClickListener(null);
    view7f09006a = null;
  }
}

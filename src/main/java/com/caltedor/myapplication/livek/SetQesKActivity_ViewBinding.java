/*
 * Binds the question-setup screen's views into the fields of a SetQesKActivity and routes clicks
 * to its single onClick method. Views are looked up under a given root view. Each of the six
 * clickable views (back row, four answer rows and the submit button) gets a
 * DebouncingOnClickListener that forwards the clicked view to target.onClick, which must tell them
 * apart by id. The clickable views are also kept in this object so that unbind can detach their
 * listeners. unbind nulls every bound field, and a second call throws IllegalStateException.
 */
package com.caltedor.myapplication.livek;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class SetQesKActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private SetQesKActivity target;

  /**
   * Keeps the back row only so unbind can remove its click listener; each of the following five
   * view fields does the same for one clickable view.
   */
  private View llBackView;
  private View llAnswer1View;
  private View llAnswer2View;
  private View llAnswer3View;
  private View llAnswer4View;
  private View btnCommentbuttonView;

  @UiThread
  public SetQesKActivity_ViewBinding(SetQesKActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set, or the required lookups fail because the ids are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetQesKActivity_ViewBinding(final SetQesKActivity target, View source) {
    this.target = target;

    View view;
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    // One lookup serves both the field and the listener, and the description names both so a
    // missing-view failure says which member needed it.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing base class drops rapid repeat clicks, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    target.etQues = Utils.findRequiredViewAsType(source, R.id.et_ques, "field 'etQues'", EditText.class);
    target.ivSelectAnswer1 = Utils.findRequiredViewAsType(source, R.id.iv_select_answer1, "field 'ivSelectAnswer1'", ImageView.class);
    target.etAnswer1 = Utils.findRequiredViewAsType(source, R.id.et_answer1, "field 'etAnswer1'", EditText.class);
    // Answer rows 1 to 4 repeat the back-row pattern, and all of them report to the same onClick
    // as the back row.
    view = Utils.findRequiredView(source, R.id.ll_answer1, "field 'llAnswer1' and method 'onClick'");
    target.llAnswer1 = Utils.castView(view, R.id.ll_answer1, "field 'llAnswer1'", LinearLayout.class);
    llAnswer1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSelectAnswer2 = Utils.findRequiredViewAsType(source, R.id.iv_select_answer2, "field 'ivSelectAnswer2'", ImageView.class);
    target.etAnswer2 = Utils.findRequiredViewAsType(source, R.id.et_answer2, "field 'etAnswer2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_answer2, "field 'llAnswer2' and method 'onClick'");
    target.llAnswer2 = Utils.castView(view, R.id.ll_answer2, "field 'llAnswer2'", LinearLayout.class);
    llAnswer2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSelectAnswer3 = Utils.findRequiredViewAsType(source, R.id.iv_select_answer3, "field 'ivSelectAnswer3'", ImageView.class);
    target.etAnswer3 = Utils.findRequiredViewAsType(source, R.id.et_answer3, "field 'etAnswer3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_answer3, "field 'llAnswer3' and method 'onClick'");
    target.llAnswer3 = Utils.castView(view, R.id.ll_answer3, "field 'llAnswer3'", LinearLayout.class);
    llAnswer3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSelectAnswer4 = Utils.findRequiredViewAsType(source, R.id.iv_select_answer4, "field 'ivSelectAnswer4'", ImageView.class);
    target.etAnswer4 = Utils.findRequiredViewAsType(source, R.id.et_answer4, "field 'etAnswer4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_answer4, "field 'llAnswer4' and method 'onClick'");
    target.llAnswer4 = Utils.castView(view, R.id.ll_answer4, "field 'llAnswer4'", LinearLayout.class);
    llAnswer4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button is wired like the rows above, so onClick also receives it and must branch
    // on its id.
    view = Utils.findRequiredView(source, R.id.btn_commentbutton, "field 'btnCommentbutton' and method 'onClick'");
    target.btnCommentbutton = Utils.castView(view, R.id.btn_commentbutton, "field 'btnCommentbutton'", Button.class);
    btnCommentbuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three views are plain lookups with no listener, so they need no entry among the
    // kept views.
    target.etMoeny = Utils.findRequiredViewAsType(source, R.id.et_moeny, "field 'etMoeny'", EditText.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.tvEvarageprice = Utils.findRequiredViewAsType(source, R.id.tv_evarageprice, "field 'tvEvarageprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetQesKActivity target = this.target;
    // Reading target into a local and then checking it makes a second unbind fail fast instead of
    // writing into a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding views after the binding is released.
    target.tvTittle = null;
    target.llBack = null;
    target.rlTittle = null;
    target.etQues = null;
    target.ivSelectAnswer1 = null;
    target.etAnswer1 = null;
    target.llAnswer1 = null;
    target.ivSelectAnswer2 = null;
    target.etAnswer2 = null;
    target.llAnswer2 = null;
    target.ivSelectAnswer3 = null;
    target.etAnswer3 = null;
    target.llAnswer3 = null;
    target.ivSelectAnswer4 = null;
    target.etAnswer4 = null;
    target.llAnswer4 = null;
    target.btnCommentbutton = null;
    target.etMoeny = null;
    target.etCount = null;
    target.tvEvarageprice = null;

    // The listeners capture the activity, so they are cleared before the references are dropped;
    // otherwise a surviving view could still call onClick on it.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llAnswer1View.setOnClickListener(null);
    llAnswer1View = null;
    llAnswer2View.setOnClickListener(null);
    llAnswer2View = null;
    llAnswer3View.setOnClickListener(null);
    llAnswer3View = null;
    llAnswer4View.setOnClickListener(null);
    llAnswer4View = null;
    btnCommentbuttonView.setOnClickListener(null);
    btnCommentbuttonView = null;
  }
}

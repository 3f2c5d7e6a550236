/*
 * Binds the views of a ChangeCompanyActivity layout to that activity's fields and sends clicks on
 * seven of them to the activity's single onClick method. The two-argument constructor looks up
 * each id under the source view, casts it to the field's type, and keeps each clickable view so
 * unbind can detach its listener later. The one-argument constructor uses the activity window's
 * decor view as the source. unbind clears every bound field and click listener, and it may succeed
 * only once because a second call throws.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ChangeCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared, which
   * unbind uses to reject repeat calls.
   */
  private ChangeCompanyActivity target;

  /**
   * Views that got a click listener, kept only so unbind can remove it; each is assigned in the
   * two-argument constructor before unbind can run.
   */
  private View view7f0a0171;
  private View view7f0a0165;
  private View view7f0a0169;
  private View view7f0a018a;
  private View view7f0a03b7;
  private View view7f0a029b;
  private View view7f0a0192;

  @UiThread
  public ChangeCompanyActivity_ViewBinding(ChangeCompanyActivity target) {
    // The decor view is the root of the whole window, so every id is searched across the
    // activity's full content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeCompanyActivity_ViewBinding(final ChangeCompanyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source, and the description string
    // names the field and method in that error, so a layout missing any of these ids fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.iv_make_back, "field 'ivMakeBack' and method 'onClick'");
    target.ivMakeBack = Utils.castView(view, R.id.iv_make_back, "field 'ivMakeBack'", ImageView.class);
    view7f0a0171 = view;
    // The debouncing listener ignores clicks that come in quick succession. Every handler here
    // forwards to the same target.onClick, which must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search EditText also gets a click listener, so tapping the field calls onClick as well
    // as focusing it.
    view = Utils.findRequiredView(source, R.id.et_make_search, "field 'etMakeSearch' and method 'onClick'");
    target.etMakeSearch = Utils.castView(view, R.id.et_make_search, "field 'etMakeSearch'", EditText.class);
    view7f0a0165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_make_search, "field 'ivMakeSearch' and method 'onClick'");
    target.ivMakeSearch = Utils.castView(view, R.id.iv_make_search, "field 'ivMakeSearch'", ImageView.class);
    view7f0a0169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_make_cancel, "field 'tvMakeCancel' and method 'onClick'");
    target.tvMakeCancel = Utils.castView(view, R.id.tv_make_cancel, "field 'tvMakeCancel'", TextView.class);
    view7f0a03b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llText, tvNote2, rvComlist, ivCleartext and ivFace are bound without a listener, so no view
    // reference is kept for them.
    target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_note1, "field 'tvNote1' and method 'onClick'");
    target.tvNote1 = Utils.castView(view, R.id.tv_note1, "field 'tvNote1'", TextView.class);
    view7f0a029b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNote2 = Utils.findRequiredViewAsType(source, R.id.tv_note2, "field 'tvNote2'", TextView.class);
    target.rvComlist = Utils.findRequiredViewAsType(source, R.id.rv_comlist, "field 'rvComlist'", RecyclerView.class);
    target.ivCleartext = Utils.findRequiredViewAsType(source, R.id.iv_cleartext, "field 'ivCleartext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onClick'");
    target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    view7f0a018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click, "field 'llClick' and method 'onClick'");
    target.llClick = Utils.castView(view, R.id.ll_click, "field 'llClick'", LinearLayout.class);
    view7f0a0192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeCompanyActivity target = this.target;
    // Calling unbind twice throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMakeBack = null;
    target.etMakeSearch = null;
    target.ivMakeSearch = null;
    target.tvMakeCancel = null;
    target.llText = null;
    target.tvNote1 = null;
    target.tvNote2 = null;
    target.rvComlist = null;
    target.ivCleartext = null;
    target.llClear = null;
    target.llClick = null;
    target.ivFace = null;

    // Removing the listeners drops the anonymous handlers that reference the activity, and nulling
    // the stored views releases them from this object.
    view7f0a0171.setOnClickListener(null);
    view7f0a0171 = null;
    view7f0a0165.setOnClickListener(null);
    view7f0a0165 = null;
    view7f0a0169.setOnClickListener(null);
    view7f0a0169 = null;
    view7f0a03b7.setOnClickListener(null);
    view7f0a03b7 = null;
    view7f0a029b.setOnClickListener(null);
    view7f0a029b = null;
    view7f0a018a.setOnClickListener(null);
    view7f0a018a = null;
    view7f0a0192.setOnClickListener(null);
    view7f0a0192 = null;
  }
}

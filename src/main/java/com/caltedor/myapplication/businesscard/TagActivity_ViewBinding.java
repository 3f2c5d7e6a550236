/*
 * Wires TagActivity's views to its fields and its taps to onClick, and tears both down again. The
 * constructor looks up sixteen views by id and stores them in the activity's fields. It then
 * attaches a debouncing click listener to seven of them, each forwarding to the same
 * target.onClick, so that method must tell the views apart by id. The seven clicked views are also
 * kept here so unbind can detach their listeners; unbind may run only once, and afterwards the
 * activity's bound fields are null.
 */
package com.caltedor.myapplication.businesscard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.caltedor.myapplication.ui.view.ClearEditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

/** ButterKnife binding of TagActivity's @BindView fields and @OnClick views. */
public class TagActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is also how a second unbind is detected.
   */
  private TagActivity target;
  /**
   * Views that carry click listeners, kept only so unbind can remove them.
   */
  private View llLeftBackView;
  private View rightTvView;
  private View llZiseView;
  private View llYellowView;
  private View llRedView;
  private View llBlueView;
  private View llGreenView;

  @UiThread
  public TagActivity_ViewBinding(TagActivity target) {
    // Binds against the window's decor view, so it must run after setContentView or every lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagActivity_ViewBinding(final TagActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type, so a layout change fails at bind time rather than as a later
    // NullPointerException.
    target.llLeftBack = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.llZise = Utils.findRequiredViewAsType(source, R.id.ll_zise, "field 'llZise'", LinearLayout.class);
    target.llYellow = Utils.findRequiredViewAsType(source, R.id.ll_yellow, "field 'llYellow'", LinearLayout.class);
    target.llRed = Utils.findRequiredViewAsType(source, R.id.ll_red, "field 'llRed'", LinearLayout.class);
    target.llBlue = Utils.findRequiredViewAsType(source, R.id.ll_blue, "field 'llBlue'", LinearLayout.class);
    target.llGreen = Utils.findRequiredViewAsType(source, R.id.ll_green, "field 'llGreen'", LinearLayout.class);
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", ClearEditText.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    // Click bindings look each view up again without a type, since only setOnClickListener is
    // needed.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left_back, "method 'onClick'");
    llLeftBackView = view;
    // The debouncing listener ignores further taps until the main thread re-enables clicks after
    // the first one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onClick'");
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zise, "method 'onClick'");
    llZiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yellow, "method 'onClick'");
    llYellowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_red, "method 'onClick'");
    llRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blue, "method 'onClick'");
    llBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_green, "method 'onClick'");
    llGreenView = view;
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
    TagActivity target = this.target;
    // Calling unbind a second time throws, so it must be called exactly once, after which the
    // binding is spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity must not use these fields; doing so throws NullPointerException.
    target.llLeftBack = null;
    target.middleTv = null;
    target.rightTv = null;
    target.rightIv = null;
    target.llZise = null;
    target.llYellow = null;
    target.llRed = null;
    target.llBlue = null;
    target.llGreen = null;
    target.edt = null;
    target.leftIv = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    // The anonymous listeners capture the target, so removing them stops the views from keeping
    // the activity reachable.
    llLeftBackView.setOnClickListener(null);
    llLeftBackView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    llZiseView.setOnClickListener(null);
    llZiseView = null;
    llYellowView.setOnClickListener(null);
    llYellowView = null;
    llRedView.setOnClickListener(null);
    llRedView = null;
    llBlueView.setOnClickListener(null);
    llBlueView = null;
    llGreenView.setOnClickListener(null);
    llGreenView = null;
  }
}

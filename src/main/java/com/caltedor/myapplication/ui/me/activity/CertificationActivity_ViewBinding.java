/*
 * Looks up the views of the CertificationActivity layout, stores them in the activity's fields,
 * and sends clicks on eleven of them to the activity's single onClick method. The constructor does
 * all of the lookup and listener wiring in one pass. unbind reverses that work: it nulls every
 * activity field, detaches each listener and drops the views it kept. The two steps must run in
 * order, on the UI thread, after the activity's layout is in place, and unbind may run only once.
 */
package com.caltedor.myapplication.ui.me.activity;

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

public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value here is how a later unbind call detects
   * that the bindings are already cleared.
   */
  private CertificationActivity target;

  /**
   * Each of these fields keeps one clickable view so that unbind can remove its listener; views
   * that only fill a field get no entry here.
   */
  private View llLeftBackView;
  private View imgUploadView;
  private View tvGetcodeView;
  private View btCompleteView;
  private View ivPassImgbackView;
  private View ivWaitImgbackView;
  private View ivFalseImgbackView;
  private View tvCheckagainView;
  private View llAddphoneView;
  private View btStartView;
  private View rightTvView;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // Searches from the window's decor view, so the content view must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class; the
    // quoted string names the field in that error.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    View view;
    // Clickable views are found once, cast into the activity field, kept in the matching *View
    // field and then given a listener, so all four uses refer to the same view object.
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onClick'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    llLeftBackView = view;
    // Every listener forwards to the same target.onClick, so the activity must tell the views
    // apart by id; the debouncing base class drops a click that arrives before the previous
    // click's reset has run, so a quick double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_upload, "field 'imgUpload' and method 'onClick'");
    target.imgUpload = Utils.castView(view, R.id.img_upload, "field 'imgUpload'", ImageView.class);
    imgUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    tvGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'btComplete' and method 'onClick'");
    target.btComplete = Utils.castView(view, R.id.bt_complete, "field 'btComplete'", Button.class);
    btCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pass_imgback, "field 'ivPassImgback' and method 'onClick'");
    target.ivPassImgback = Utils.castView(view, R.id.iv_pass_imgback, "field 'ivPassImgback'", ImageView.class);
    ivPassImgbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Layout-only views such as this one fill a field but get no listener and no *View field, so
    // unbind only nulls them.
    target.rlCheckSuccess = Utils.findRequiredViewAsType(source, R.id.rl_check_success, "field 'rlCheckSuccess'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_wait_imgback, "field 'ivWaitImgback' and method 'onClick'");
    target.ivWaitImgback = Utils.castView(view, R.id.iv_wait_imgback, "field 'ivWaitImgback'", ImageView.class);
    ivWaitImgbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCheckWait = Utils.findRequiredViewAsType(source, R.id.ll_check_wait, "field 'llCheckWait'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_false_imgback, "field 'ivFalseImgback' and method 'onClick'");
    target.ivFalseImgback = Utils.castView(view, R.id.iv_false_imgback, "field 'ivFalseImgback'", ImageView.class);
    ivFalseImgbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checkagain, "field 'tvCheckagain' and method 'onClick'");
    target.tvCheckagain = Utils.castView(view, R.id.tv_checkagain, "field 'tvCheckagain'", TextView.class);
    tvCheckagainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCheckFalse = Utils.findRequiredViewAsType(source, R.id.ll_check_false, "field 'llCheckFalse'", LinearLayout.class);
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    target.imgUpordown = Utils.findRequiredViewAsType(source, R.id.img_upordown, "field 'imgUpordown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_addphone, "field 'llAddphone' and method 'onClick'");
    target.llAddphone = Utils.castView(view, R.id.ll_addphone, "field 'llAddphone'", LinearLayout.class);
    llAddphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_start, "field 'btStart' and method 'onClick'");
    target.btStart = Utils.castView(view, R.id.bt_start, "field 'btStart'", Button.class);
    btStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.llCommitcheck = Utils.findRequiredViewAsType(source, R.id.ll_commitcheck, "field 'llCommitcheck'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called on the same binding at most once; after it returns, the activity's view fields
   * are all null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CertificationActivity target = this.target;
    // A second call fails here instead of calling setOnClickListener on the *View fields that the
    // first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before any other step, so the binding counts as released even if a
    // later step throws.
    this.target = null;

    // Any activity code that reads these fields after unbind gets null, so it must not run once
    // the bindings are released.
    target.leftIv = null;
    target.llLeftBack = null;
    target.middleTv = null;
    target.rightIv = null;
    target.imgUpload = null;
    target.edtPhone = null;
    target.edtCode = null;
    target.tvGetcode = null;
    target.btComplete = null;
    target.ivPassImgback = null;
    target.rlCheckSuccess = null;
    target.ivWaitImgback = null;
    target.llCheckWait = null;
    target.ivFalseImgback = null;
    target.tvCheckagain = null;
    target.llCheckFalse = null;
    target.ll_check = null;
    target.imgUpordown = null;
    target.llAddphone = null;
    target.llPhone = null;
    target.tvState = null;
    target.btStart = null;
    target.llStatus = null;
    target.llCommitcheck = null;
    target.rightTv = null;

    // Detaching the listeners frees the anonymous classes that capture the activity, so a view
    // that outlives the activity no longer holds it.
    llLeftBackView.setOnClickListener(null);
    llLeftBackView = null;
    imgUploadView.setOnClickListener(null);
    imgUploadView = null;
    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
    btCompleteView.setOnClickListener(null);
    btCompleteView = null;
    ivPassImgbackView.setOnClickListener(null);
    ivPassImgbackView = null;
    ivWaitImgbackView.setOnClickListener(null);
    ivWaitImgbackView = null;
    ivFalseImgbackView.setOnClickListener(null);
    ivFalseImgbackView = null;
    tvCheckagainView.setOnClickListener(null);
    tvCheckagainView = null;
    llAddphoneView.setOnClickListener(null);
    llAddphoneView = null;
    btStartView.setOnClickListener(null);
    btStartView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}

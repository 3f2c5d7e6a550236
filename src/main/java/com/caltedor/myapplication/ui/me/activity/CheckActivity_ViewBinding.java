/*
 * Wires a CheckActivity to its views. It looks up sixteen views by id and stores them in the
 * activity's fields, then attaches a click handler to nine of them that forwards each click to the
 * activity's onClick. unbind reverses this: it clears the fields, detaches the nine listeners and
 * drops its own reference, and it may be called only once. Every lookup is required and throws
 * when the id is absent or the view has another type, so the binding must be created after the
 * activity's layout is in place.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.caltedor.myapplication.R;

/** In the shape butterknife-compiler 8.8.1 generates; the generated file was missing. */
public class CheckActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already released.
   */
  private CheckActivity target;

  /**
   * Each clickable view is kept here, apart from the activity's fields, so that unbind can still
   * detach its listener after those fields have been set to null.
   */
  private View viewiv_check_back;
  private View viewtv_commit;
  private View viewiv_check_show;
  private View viewrl_check_success;
  private View viewiv_wait_imgback;
  private View viewiv_pass_imgback;
  private View viewiv_false_imgback;
  private View viewtv_checkagain;
  private View viewiv_uploadPic;

  /**
   * Searches the whole window through the decor view, so it sees every view the activity has
   * inflated; it must run after setContentView.
   */
  @UiThread
  public CheckActivity_ViewBinding(CheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous listeners below can capture it.
   */
  @UiThread
  public CheckActivity_ViewBinding(final CheckActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each lookup's result is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // The quoted string names the field in the error raised when the id is missing or the view has
    // the wrong type.
    target.ivCheckBack = Utils.findRequiredViewAsType(source, R.id.iv_check_back, "field 'ivCheckBack'", ImageView.class);
    target.tvCheckTittle = Utils.findRequiredViewAsType(source, R.id.tv_check_tittle, "field 'tvCheckTittle'", TextView.class);
    target.tvCheckNotes = Utils.findRequiredViewAsType(source, R.id.tv_check_notes, "field 'tvCheckNotes'", TextView.class);
    target.ivCheckShow = Utils.findRequiredViewAsType(source, R.id.iv_check_show, "field 'ivCheckShow'", ImageView.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    target.ivUploadPic = Utils.findRequiredViewAsType(source, R.id.iv_uploadPic, "field 'ivUploadPic'", ImageView.class);
    target.rlUploadpic = Utils.findRequiredViewAsType(source, R.id.rl_uploadpic, "field 'rlUploadpic'", RelativeLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.ivWaitImgback = Utils.findRequiredViewAsType(source, R.id.iv_wait_imgback, "field 'ivWaitImgback'", ImageView.class);
    target.llCheckWait = Utils.findRequiredViewAsType(source, R.id.ll_check_wait, "field 'llCheckWait'", LinearLayout.class);
    target.ivPassImgback = Utils.findRequiredViewAsType(source, R.id.iv_pass_imgback, "field 'ivPassImgback'", ImageView.class);
    target.rlCheckSuccess = Utils.findRequiredViewAsType(source, R.id.rl_check_success, "field 'rlCheckSuccess'", RelativeLayout.class);
    target.ivFalseImgback = Utils.findRequiredViewAsType(source, R.id.iv_false_imgback, "field 'ivFalseImgback'", ImageView.class);
    target.tvCheckagain = Utils.findRequiredViewAsType(source, R.id.tv_checkagain, "field 'tvCheckagain'", TextView.class);
    target.llCheckFalse = Utils.findRequiredViewAsType(source, R.id.ll_check_false, "field 'llCheckFalse'", LinearLayout.class);
    // A second, untyped lookup of an id already bound above; this one exists only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.iv_check_back, "method 'onClick'");
    viewiv_check_back = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine handlers call the same target.onClick, which has to tell the views apart by the
        // View passed in, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    viewtv_commit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_show, "method 'onClick'");
    viewiv_check_show = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_success, "method 'onClick'");
    viewrl_check_success = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The wait, pass and fail back images each get their own handler, but all of them are routed
    // to the same onClick.
    view = Utils.findRequiredView(source, R.id.iv_wait_imgback, "method 'onClick'");
    viewiv_wait_imgback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pass_imgback, "method 'onClick'");
    viewiv_pass_imgback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_false_imgback, "method 'onClick'");
    viewiv_false_imgback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checkagain, "method 'onClick'");
    viewtv_checkagain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_uploadPic is both a bound field (ivUploadPic) and a click target; both lookups return the
    // same view.
    view = Utils.findRequiredView(source, R.id.iv_uploadPic, "method 'onClick'");
    viewiv_uploadPic = view;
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
    CheckActivity target = this.target;
    // A second call throws here instead of repeating the clearing, because this.target is already
    // null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so a repeat call is rejected even if a later step throws.
    this.target = null;

    // With the activity's view fields set to null, the views are no longer reachable through them,
    // and any later use of a field raises NullPointerException.
    target.ivCheckBack = null;
    target.tvCheckTittle = null;
    target.tvCheckNotes = null;
    target.ivCheckShow = null;
    target.tvUpload = null;
    target.ivUploadPic = null;
    target.rlUploadpic = null;
    target.tvCommit = null;
    target.llCheck = null;
    target.ivWaitImgback = null;
    target.llCheckWait = null;
    target.ivPassImgback = null;
    target.rlCheckSuccess = null;
    target.ivFalseImgback = null;
    target.tvCheckagain = null;
    target.llCheckFalse = null;

    // Listeners are removed through the kept references, because the activity's fields were just
    // set to null; each reference is then dropped as well.
    viewiv_check_back.setOnClickListener(null);
    viewiv_check_back = null;
    viewtv_commit.setOnClickListener(null);
    viewtv_commit = null;
    viewiv_check_show.setOnClickListener(null);
    viewiv_check_show = null;
    viewrl_check_success.setOnClickListener(null);
    viewrl_check_success = null;
    viewiv_wait_imgback.setOnClickListener(null);
    viewiv_wait_imgback = null;
    viewiv_pass_imgback.setOnClickListener(null);
    viewiv_pass_imgback = null;
    viewiv_false_imgback.setOnClickListener(null);
    viewiv_false_imgback = null;
    viewtv_checkagain.setOnClickListener(null);
    viewtv_checkagain = null;
    viewiv_uploadPic.setOnClickListener(null);
    viewiv_uploadPic = null;
  }
}

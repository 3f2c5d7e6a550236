/*
 * Binds ComponyInfoActivity's views and click handling through butterknife. The main constructor
 * looks up eighteen views by id and stores them in the activity's fields. It then puts a debounced
 * click listener on twelve views, and every one of those listeners calls the activity's single
 * onClick(View). The private view fields keep those twelve views so unbind can take their
 * listeners off again. unbind clears the activity's fields and the listeners, and it can run only
 * once per binding.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.caltedor.myapplication.R;

/** In the shape butterknife-compiler 8.8.1 generates; the generated file was missing. */
public class ComponyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set back to null by unbind; a null value means the bindings are
   * already cleared.
   */
  private ComponyInfoActivity target;

  /**
   * One field per view that has a click listener, kept only so unbind can remove that listener.
   */
  private View viewiv_back;
  private View viewtv_comname;
  private View viewivright1;
  private View viewtv_website;
  private View viewivright2;
  private View viewcv_logo;
  private View viewivright3;
  private View viewiv_qrcode;
  private View viewivright4;
  private View viewivright5;
  private View viewtv_addphone;
  private View viewbtn_commentbutton;

  /**
   * Binds against the window's decor view, so every id must be somewhere in the activity's
   * content.
   */
  @UiThread
  public ComponyInfoActivity_ViewBinding(ComponyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root view that all ids are looked up under; the activity is final so the
   * anonymous listeners can call it.
   */
  @UiThread
  public ComponyInfoActivity_ViewBinding(final ComponyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing under source or the
    // view has another type. The quoted text only names the field in that message.
    target.btnCommentbutton = Utils.findRequiredViewAsType(source, R.id.btn_commentbutton, "field 'btnCommentbutton'", Button.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivright1 = Utils.findRequiredViewAsType(source, R.id.ivright1, "field 'ivright1'", ImageView.class);
    target.ivright2 = Utils.findRequiredViewAsType(source, R.id.ivright2, "field 'ivright2'", ImageView.class);
    target.ivright3 = Utils.findRequiredViewAsType(source, R.id.ivright3, "field 'ivright3'", ImageView.class);
    target.ivright4 = Utils.findRequiredViewAsType(source, R.id.ivright4, "field 'ivright4'", ImageView.class);
    target.ivright5 = Utils.findRequiredViewAsType(source, R.id.ivright5, "field 'ivright5'", ImageView.class);
    target.cvLogo = Utils.findRequiredViewAsType(source, R.id.cv_logo, "field 'cvLogo'", CircleImageView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    // rl_phone is bound as a RecyclerView, so the layout must declare it as one or binding fails
    // at startup.
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RecyclerView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvAddphone = Utils.findRequiredViewAsType(source, R.id.tv_addphone, "field 'tvAddphone'", TextView.class);
    target.rlAddPhone = Utils.findRequiredViewAsType(source, R.id.rl_addPhone, "field 'rlAddPhone'", RelativeLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvComname = Utils.findRequiredViewAsType(source, R.id.tv_comname, "field 'tvComname'", TextView.class);
    target.tvWebsite = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'tvWebsite'", TextView.class);
    // iv_back is looked up a second time for its click handler. Views such as tv_tittle or ll_item
    // are bound only as fields and get no listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewiv_back = view;
    // butterknife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After a click, other clicks on any bound view are dropped until the main thread posts the
    // re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve click views reach the same onClick, so the activity must tell them apart by
        // p0.getId().
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comname, "method 'onClick'");
    viewtv_comname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivright1, "method 'onClick'");
    viewivright1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_website, "method 'onClick'");
    viewtv_website = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivright2, "method 'onClick'");
    viewivright2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_logo, "method 'onClick'");
    viewcv_logo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivright3, "method 'onClick'");
    viewivright3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "method 'onClick'");
    viewiv_qrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivright4, "method 'onClick'");
    viewivright4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivright5, "method 'onClick'");
    viewivright5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addphone, "method 'onClick'");
    viewtv_addphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_commentbutton is both a field and a click view; it is the last listener set.
    view = Utils.findRequiredView(source, R.id.btn_commentbutton, "method 'onClick'");
    viewbtn_commentbutton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * It must run on the same thread as binding. A second call throws because target was cleared by
   * the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    ComponyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views are released, so the activity stops being reachable from
    // this object even if a later line throws.
    this.target = null;

    // The fields are set to null so the activity holds no view references after unbinding.
    target.btnCommentbutton = null;
    target.ivBack = null;
    target.ivright1 = null;
    target.ivright2 = null;
    target.ivright3 = null;
    target.ivright4 = null;
    target.ivright5 = null;
    target.cvLogo = null;
    target.ivQrcode = null;
    target.rlTittle = null;
    target.tvTittle = null;
    target.rlPhone = null;
    target.textView2 = null;
    target.tvAddphone = null;
    target.rlAddPhone = null;
    target.llItem = null;
    target.tvComname = null;
    target.tvWebsite = null;

    // Each anonymous listener captures the activity, so removing the listeners breaks the
    // view-to-activity link.
    viewiv_back.setOnClickListener(null);
    viewiv_back = null;
    viewtv_comname.setOnClickListener(null);
    viewtv_comname = null;
    viewivright1.setOnClickListener(null);
    viewivright1 = null;
    viewtv_website.setOnClickListener(null);
    viewtv_website = null;
    viewivright2.setOnClickListener(null);
    viewivright2 = null;
    viewcv_logo.setOnClickListener(null);
    viewcv_logo = null;
    viewivright3.setOnClickListener(null);
    viewivright3 = null;
    viewiv_qrcode.setOnClickListener(null);
    viewiv_qrcode = null;
    viewivright4.setOnClickListener(null);
    viewivright4 = null;
    viewivright5.setOnClickListener(null);
    viewivright5 = null;
    viewtv_addphone.setOnClickListener(null);
    viewtv_addphone = null;
    viewbtn_commentbutton.setOnClickListener(null);
    viewbtn_commentbutton = null;
  }
}

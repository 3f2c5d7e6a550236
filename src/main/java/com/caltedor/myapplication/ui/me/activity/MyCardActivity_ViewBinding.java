/*
 * Binds MyCardActivity's views and click handling through butterknife. The constructor stores
 * seventeen views in the activity's fields and puts a debounced click listener on ten of them.
 * Every one of those listeners calls the activity's onViewClicked(View). Private fields keep the
 * ten click views so unbind can remove their listeners. unbind nulls the activity's fields and
 * listeners, and a second call throws.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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
public class MyCardActivity_ViewBinding implements Unbinder {
  /**
   * A null value here means unbind has already run.
   */
  private MyCardActivity target;

  /**
   * One field per view that has a click listener, kept only so unbind can remove that listener.
   */
  private View viewll_back;
  private View viewimg_unbind;
  private View viewll_takephoto;
  private View viewll_intoname;
  private View viewtv_describe;
  private View viewll_intojob;
  private View viewll_intowechat;
  private View viewedt_card_address;
  private View viewll_intocompony;
  private View viewedt_card_compony;

  /**
   * Uses the window's decor view as the lookup root, so the ids must be in the activity's content
   * view.
   */
  @UiThread
  public MyCardActivity_ViewBinding(MyCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The activity is final so the anonymous listeners can call onViewClicked on it.
   */
  @UiThread
  public MyCardActivity_ViewBinding(final MyCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is absent under source or the view is
    // not of the given class. The quoted text only labels the field in that error.
    target.ivPhotoSmall = Utils.findRequiredViewAsType(source, R.id.iv_photo_small, "field 'ivPhotoSmall'", CircleImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvCardJob = Utils.findRequiredViewAsType(source, R.id.tv_card_job, "field 'tvCardJob'", TextView.class);
    target.tvCardWechat = Utils.findRequiredViewAsType(source, R.id.tv_card_wechat, "field 'tvCardWechat'", TextView.class);
    target.tvCardPhone = Utils.findRequiredViewAsType(source, R.id.tv_card_phone, "field 'tvCardPhone'", TextView.class);
    // edt_card_compony and edt_card_address are bound as plain TextView, which also matches an
    // EditText, because it is a subclass.
    target.edtCardCompony = Utils.findRequiredViewAsType(source, R.id.edt_card_compony, "field 'edtCardCompony'", TextView.class);
    target.edtCardAddress = Utils.findRequiredViewAsType(source, R.id.edt_card_address, "field 'edtCardAddress'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.llIntoname = Utils.findRequiredViewAsType(source, R.id.ll_intoname, "field 'llIntoname'", LinearLayout.class);
    target.llIntojob = Utils.findRequiredViewAsType(source, R.id.ll_intojob, "field 'llIntojob'", LinearLayout.class);
    target.llIntowechat = Utils.findRequiredViewAsType(source, R.id.ll_intowechat, "field 'llIntowechat'", LinearLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // img_unbind is both a field here and a click view below.
    target.imgUnbind = Utils.findRequiredViewAsType(source, R.id.img_unbind, "field 'imgUnbind'", ImageView.class);
    target.llIntocompony = Utils.findRequiredViewAsType(source, R.id.ll_intocompony, "field 'llIntocompony'", LinearLayout.class);
    target.rlHeight = Utils.findRequiredViewAsType(source, R.id.rl_height, "field 'rlHeight'", RelativeLayout.class);
    target.llTakephoto = Utils.findRequiredViewAsType(source, R.id.ll_takephoto, "field 'llTakephoto'", LinearLayout.class);
    // The click wiring repeats the lookup by id, even for views already stored above. Views such
    // as tv_card_phone or rl_height get no listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewll_back = view;
    // All ten listeners share butterknife's single debounce flag. A tap on one view blocks taps on
    // any other bound view until the main thread posts the reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click view reaches the same method, so onViewClicked must branch on p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_unbind, "method 'onViewClicked'");
    viewimg_unbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_takephoto, "method 'onViewClicked'");
    viewll_takephoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intoname, "method 'onViewClicked'");
    viewll_intoname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_describe, "method 'onViewClicked'");
    viewtv_describe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intojob, "method 'onViewClicked'");
    viewll_intojob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intowechat, "method 'onViewClicked'");
    viewll_intowechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address and company fields get click listeners, so tapping them goes through
    // onViewClicked like the other rows.
    view = Utils.findRequiredView(source, R.id.edt_card_address, "method 'onViewClicked'");
    viewedt_card_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intocompony, "method 'onViewClicked'");
    viewll_intocompony = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_card_compony, "method 'onViewClicked'");
    viewedt_card_compony = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * It must run once on the UI thread; calling it again throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the activity is no longer reachable from this object.
    this.target = null;

    // The activity's fields are nulled so it keeps no references into the destroyed view tree.
    target.ivPhotoSmall = null;
    target.tvCardName = null;
    target.ivPhoto = null;
    target.tvCardJob = null;
    target.tvCardWechat = null;
    target.tvCardPhone = null;
    target.edtCardCompony = null;
    target.edtCardAddress = null;
    target.tvDescribe = null;
    target.llIntoname = null;
    target.llIntojob = null;
    target.llIntowechat = null;
    target.llBack = null;
    target.imgUnbind = null;
    target.llIntocompony = null;
    target.rlHeight = null;
    target.llTakephoto = null;

    // The listeners capture the activity, so they are removed to release it from the views.
    viewll_back.setOnClickListener(null);
    viewll_back = null;
    viewimg_unbind.setOnClickListener(null);
    viewimg_unbind = null;
    viewll_takephoto.setOnClickListener(null);
    viewll_takephoto = null;
    viewll_intoname.setOnClickListener(null);
    viewll_intoname = null;
    viewtv_describe.setOnClickListener(null);
    viewtv_describe = null;
    viewll_intojob.setOnClickListener(null);
    viewll_intojob = null;
    viewll_intowechat.setOnClickListener(null);
    viewll_intowechat = null;
    viewedt_card_address.setOnClickListener(null);
    viewedt_card_address = null;
    viewll_intocompony.setOnClickListener(null);
    viewll_intocompony = null;
    viewedt_card_compony.setOnClickListener(null);
    viewedt_card_compony = null;
  }
}

/*
 * Connects the views of a MeFragment layout to the fragment's fields, and sends every click on the
 * bound clickable views to the one target.onClick method, which must tell them apart by the View
 * it receives. The constructor looks up each id in the given source view, casts it to the field's
 * type and stores it on the fragment. Clickable views also get a DebouncingOnClickListener and are
 * kept in this object's own fields. unbind must run once, after construction: it clears the
 * fragment's fields, detaches the listeners and drops every stored reference, and a second call
 * throws.
 */
package com.caltedor.myapplication.ui.me.fragment;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled in. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private MeFragment target;

  /**
   * This field and the fourteen like it below each keep one view that got a click listener in the
   * constructor. unbind needs them because it clears the fragment's own fields first, leaving no
   * other way to reach these views.
   */
  private View view2131231445;

  private View view2131231444;

  private View view2131231446;

  private View view2131232159;

  private View view2131232155;

  private View view2131232157;

  private View view2131232079;

  private View view2131232154;

  private View view2131232221;

  private View view2131232223;

  private View view2131232156;

  private View view2131232234;

  private View view2131231590;

  private View view2131232136;

  private View view2131231799;

  /**
   * Must run on the UI thread. Every lookup is required: if source lacks one of these ids, or the
   * view there is of another type than the field, the Utils call throws an IllegalStateException.
   * Its message names the field, such as "field 'ivMeHead'", so binding fails at once instead of
   * leaving a null field behind.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for each clickable id. Each view is found once, cast for the fragment's field, saved
    // in this object's field and given the listener, so one object serves all three purposes.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_me_head, "field 'ivMeHead' and method 'onClick'");
    target.ivMeHead = Utils.castView(view, R.id.iv_me_head, "field 'ivMeHead'", CircleImageView.class);
    view2131231445 = view;
    // The listener captures target, the final constructor parameter, so the clicked view keeps the
    // fragment reachable until unbind removes it. DebouncingOnClickListener lets one click through
    // and drops further debounced clicks that arrive before the main thread's next pass, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are fetched and cast in one call and get no listener, so this object
    // keeps no field for them; unbind only nulls them on the fragment.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_me_edit, "field 'ivMeEdit' and method 'onClick'");
    target.ivMeEdit = Utils.castView(view, R.id.iv_me_edit, "field 'ivMeEdit'", ImageView.class);
    view2131231444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_me_setting, "field 'ivMeSetting' and method 'onClick'");
    target.ivMeSetting = Utils.castView(view, R.id.iv_me_setting, "field 'ivMeSetting'", ImageView.class);
    view2131231446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMymessage = Utils.findRequiredViewAsType(source, R.id.tv_mymessage, "field 'tvMymessage'", TextView.class);
    target.tvMyadbook = Utils.findRequiredViewAsType(source, R.id.tv_myadbook, "field 'tvMyadbook'", TextView.class);
    target.tvMynote = Utils.findRequiredViewAsType(source, R.id.tv_mynote, "field 'tvMynote'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvMyadvice = Utils.findRequiredViewAsType(source, R.id.tv_myadvice, "field 'tvMyadvice'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mymessage, "field 'rlMymessage' and method 'onClick'");
    target.rlMymessage = Utils.castView(view, R.id.rl_mymessage, "field 'rlMymessage'", RelativeLayout.class);
    view2131232159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myavbook, "field 'rlMyavbook' and method 'onClick'");
    target.rlMyavbook = Utils.castView(view, R.id.rl_myavbook, "field 'rlMyavbook'", RelativeLayout.class);
    view2131232155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myfoucks, "field 'rlMyfoucks' and method 'onClick'");
    target.rlMyfoucks = Utils.castView(view, R.id.rl_myfoucks, "field 'rlMyfoucks'", RelativeLayout.class);
    view2131232157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check, "field 'rlCheck' and method 'onClick'");
    target.rlCheck = Utils.castView(view, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
    view2131232079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myadvice, "field 'rlMyadvice' and method 'onClick'");
    target.rlMyadvice = Utils.castView(view, R.id.rl_myadvice, "field 'rlMyadvice'", RelativeLayout.class);
    view2131232154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    view2131232221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMycount = Utils.findRequiredViewAsType(source, R.id.tv_mycount, "field 'tvMycount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shops, "field 'rlShops' and method 'onClick'");
    // Although it sits under an rl_ id, this view is cast to TextView, so the layout must hold a
    // TextView or a subclass at that id or the cast check throws.
    target.rlShops = Utils.castView(view, R.id.rl_shops, "field 'rlShops'", TextView.class);
    view2131232223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mycount, "field 'rlMycount' and method 'onClick'");
    target.rlMycount = Utils.castView(view, R.id.rl_mycount, "field 'rlMycount'", RelativeLayout.class);
    view2131232156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_task, "field 'rlTask' and method 'onClick'");
    target.rlTask = Utils.castView(view, R.id.rl_task, "field 'rlTask'", RelativeLayout.class);
    view2131232234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnreadNum = Utils.findRequiredViewAsType(source, R.id.tv_unread_num, "field 'tvUnreadNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131231590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_live, "field 'rlLive' and method 'onClick'");
    target.rlLive = Utils.castView(view, R.id.rl_live, "field 'rlLive'", RelativeLayout.class);
    view2131232136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onClick'");
    target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    view2131231799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper means a subclass that overrides this must still call it. The target is read into a
   * local and the field is nulled before anything else, so a repeated call fails at the check
   * instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old views be collected once the layout is dropped,
    // even while the fragment object itself lives on.
    target.ivMeHead = null;
    target.tvName = null;
    target.ivMeEdit = null;
    target.ivMeSetting = null;
    target.tvMymessage = null;
    target.tvMyadbook = null;
    target.tvMynote = null;
    target.tvCheck = null;
    target.tvMyadvice = null;
    target.tvShare = null;
    target.rlMymessage = null;
    target.rlMyavbook = null;
    target.rlMyfoucks = null;
    target.rlCheck = null;
    target.rlMyadvice = null;
    target.rlShare = null;
    target.tvPhone = null;
    target.tvMycount = null;
    target.rlShops = null;
    target.rlMycount = null;
    target.tvTask = null;
    target.rlTask = null;
    target.tvUnreadNum = null;
    target.llBack = null;
    target.middleTv = null;
    target.rlLive = null;
    target.ivSign = null;
    target.llSign = null;

    // Removing each listener breaks the link from view to fragment that the anonymous listener
    // holds; without it, a view kept elsewhere would keep the fragment alive. None of these fields
    // is null here, because the constructor either sets all of them or throws.
    view2131231445.setOnClickListener(null);
    view2131231445 = null;
    view2131231444.setOnClickListener(null);
    view2131231444 = null;
    view2131231446.setOnClickListener(null);
    view2131231446 = null;
    view2131232159.setOnClickListener(null);
    view2131232159 = null;
    view2131232155.setOnClickListener(null);
    view2131232155 = null;
    view2131232157.setOnClickListener(null);
    view2131232157 = null;
    view2131232079.setOnClickListener(null);
    view2131232079 = null;
    view2131232154.setOnClickListener(null);
    view2131232154 = null;
    view2131232221.setOnClickListener(null);
    view2131232221 = null;
    view2131232223.setOnClickListener(null);
    view2131232223 = null;
    view2131232156.setOnClickListener(null);
    view2131232156 = null;
    view2131232234.setOnClickListener(null);
    view2131232234 = null;
    view2131231590.setOnClickListener(null);
    view2131231590 = null;
    view2131232136.setOnClickListener(null);
    view2131232136 = null;
    view2131231799.setOnClickListener(null);
    view2131231799 = null;
  }
}

/*
 * Looks up the six views of PhotoKActivty by id and assigns them to its fields. It also sends
 * clicks on rl_tittle to onViewClicked through a debouncing listener. unbind clears those fields
 * and the click listener, and it can run only once.
 */
package com.caltedor.myapplication.ui.me.workmessage.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class PhotoKActivty_ViewBinding implements Unbinder {
  private PhotoKActivty target;

  private View rlTittleView;

  @UiThread
  public PhotoKActivty_ViewBinding(PhotoKActivty target) {
    // With no root view given, the window's decor view is searched, so every id must be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoKActivty_ViewBinding(final PhotoKActivty target, View source) {
    this.target = target;

    View view;
    target.vpPhotovp = Utils.findRequiredViewAsType(source, R.id.vp_photovp, "field 'vpPhotovp'", ViewPager.class);
    target.tvProjectname = Utils.findRequiredViewAsType(source, R.id.tv_projectname, "field 'tvProjectname'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    // rl_tittle is found as a plain View first, because it is both cast into a field and kept in
    // rlTittleView for its listener.
    view = Utils.findRequiredView(source, R.id.rl_tittle, "field 'rlTittle' and method 'onViewClicked'");
    target.rlTittle = Utils.castView(view, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    rlTittleView = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked and finish are not called
    // twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imgXiazai = Utils.findRequiredViewAsType(source, R.id.img_xiazai, "field 'imgXiazai'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoKActivty target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPhotovp = null;
    target.tvProjectname = null;
    target.ivBack = null;
    target.tvPosition = null;
    target.rlTittle = null;
    target.imgXiazai = null;

    // Removing the listener stops it from holding on to the old target after unbind.
    rlTittleView.setOnClickListener(null);
    rlTittleView = null;
  }
}

/*
 * Wires ImageActivty's views to its fields with ButterKnife. The constructor looks up the pager,
 * back button, count text and image by id under the source view, stores them on the activity, and
 * routes back-button clicks to the activity's onClick(). unbind() undoes this and may be called
 * only once.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class ImageActivty_ViewBinding implements Unbinder {
  private ImageActivty target;

  private View view2131230783;

  @UiThread
  public ImageActivty_ViewBinding(ImageActivty target) {
    // With no explicit source, views are searched under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageActivty_ViewBinding(final ImageActivty target, View source) {
    this.target = target;

    View view;
    target.vpPhotovp = Utils.findRequiredViewAsType(source, R.id.vp_photovp, "field 'vpPhotovp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so unbind() can detach the click listener.
    view2131230783 = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a rapid
    // double tap calls onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.imgXiazai = Utils.findRequiredViewAsType(source, R.id.img_xiazai, "field 'imgXiazai'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPhotovp = null;
    target.back = null;
    target.tvCount = null;
    target.imgXiazai = null;

    view2131230783.setOnClickListener(null);
    view2131230783 = null;
  }
}

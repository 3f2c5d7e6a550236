/*
 * Binds the views of a CustomerDetailsActivity layout to that activity's fields, and releases them
 * again, in ButterKnife's Unbinder form. The constructor finds each id under a source view, checks
 * its class and stores it on the target. unbind then clears those same fields and drops the stored
 * target. Binding needs the layout to be inflated already, and unbind may run only once per
 * binding.
 */
package com.caltedor.myapplication.ui.me.business.activtity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields were filled by the constructor. It is set to null by unbind,
   * and that null is how a repeated unbind is detected.
   */
  private CustomerDetailsActivity target;

  @UiThread
  public CustomerDetailsActivity_ViewBinding(CustomerDetailsActivity target) {
    // This delegates to the two-argument constructor with the window's decor view as the root. It
    // therefore only works after the activity has set its content view; before that, the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerDetailsActivity_ViewBinding(CustomerDetailsActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.cotent = Utils.findRequiredViewAsType(source, R.id.cotent, "field 'cotent'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    // The field name and the id differ here. The lookup uses R.id.rl1, and the quoted text is used
    // only in the exception message if that id is missing or has another class.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.finshi = Utils.findRequiredViewAsType(source, R.id.finshi, "field 'finshi'", ImageView.class);
    target.tvYj = Utils.findRequiredViewAsType(source, R.id.tv_yj, "field 'tvYj'", TextView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", RelativeLayout.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    // The lookup goes by R.id.rv_list. The quoted description only appears in the error thrown
    // when that view is absent or is not a RecyclerView.
    target.archiveRecycler = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv1'", RecyclerView.class);
    target.serviceRecycler = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.gone = Utils.findRequiredViewAsType(source, R.id.gone, "field 'gone'", RelativeLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.serviceLayout = Utils.findRequiredViewAsType(source, R.id.llllll, "field 'llllll'", LinearLayout.class);
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", TextView.class);
    target.llLaiyuan = Utils.findRequiredViewAsType(source, R.id.ll_laiyuan, "field 'llLaiyuan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDetailsActivity target = this.target;
    // A second call finds the target already cleared and throws, instead of silently nulling
    // fields on an activity that may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.name = null;
    target.cotent = null;
    target.img = null;
    target.contentLayout = null;
    target.finshi = null;
    target.tvYj = null;
    target.view = null;
    target.tvFollow = null;
    target.tvName = null;
    target.imgType = null;
    target.archiveRecycler = null;
    target.serviceRecycler = null;
    target.gone = null;
    target.llPhone = null;
    target.serviceLayout = null;
    target.llTopTitle = null;
    target.llLaiyuan = null;
  }
}

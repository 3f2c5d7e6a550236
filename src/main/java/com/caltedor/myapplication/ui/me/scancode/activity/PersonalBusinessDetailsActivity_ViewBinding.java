/*
 * Connects a PersonalBusinessDetailsActivity to its layout. Each constructor looks up the listed
 * ids under a root view and assigns the results to the activity's fields, and unbind sets the same
 * fields back to null. unbind may run only once after construction, and between those calls the
 * fields hold live views.
 */
package com.caltedor.myapplication.ui.me.scancode.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.caltedor.myapplication.R;

/** In the shape butterknife-compiler 8.8.1 generates; the generated file was missing. */
public class PersonalBusinessDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private PersonalBusinessDetailsActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the lookups below throw.
   */
  @UiThread
  public PersonalBusinessDetailsActivity_ViewBinding(PersonalBusinessDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalBusinessDetailsActivity_ViewBinding(final PersonalBusinessDetailsActivity target, View source) {
    this.target = target;

    // Bound as a plain View, so any view class carrying this id passes the type check.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", View.class);
    // Each lookup throws IllegalStateException when the id is missing under source or the view is
    // not of the given class; the quoted text names the field in that message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.cotent = Utils.findRequiredViewAsType(source, R.id.cotent, "field 'cotent'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
    target.tvKfs = Utils.findRequiredViewAsType(source, R.id.tv_kfs, "field 'tvKfs'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    // The field rv1 is filled from the id rv_list, while rv2 below uses the id rv2, so any id
    // rename in the layout must follow this mapping and not the field names.
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv1'", RecyclerView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    // The field named view receives a RelativeLayout, and llTopTitle further down receives a
    // TextView; the activity's declared field types must accept these classes.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", RelativeLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.cotent1 = Utils.findRequiredViewAsType(source, R.id.cotent1, "field 'cotent1'", TextView.class);
    target.finshi = Utils.findRequiredViewAsType(source, R.id.finshi, "field 'finshi'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.imgType1 = Utils.findRequiredViewAsType(source, R.id.img_type1, "field 'imgType1'", ImageView.class);
    target.llPhone1 = Utils.findRequiredViewAsType(source, R.id.ll_phone1, "field 'llPhone1'", LinearLayout.class);
    // gone is bound as a RelativeLayout, like rl1, rl11 and rl12, and each of them is found by an
    // id with the same name as its field.
    target.gone = Utils.findRequiredViewAsType(source, R.id.gone, "field 'gone'", RelativeLayout.class);
    target.llllll = Utils.findRequiredViewAsType(source, R.id.llllll, "field 'llllll'", LinearLayout.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", TextView.class);
    target.tvYj = Utils.findRequiredViewAsType(source, R.id.tv_yj, "field 'tvYj'", TextView.class);
    target.rl11 = Utils.findRequiredViewAsType(source, R.id.rl11, "field 'rl11'", RelativeLayout.class);
    target.llLaiyuan = Utils.findRequiredViewAsType(source, R.id.ll_laiyuan, "field 'llLaiyuan'", LinearLayout.class);
    target.rl12 = Utils.findRequiredViewAsType(source, R.id.rl12, "field 'rl12'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalBusinessDetailsActivity target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here in the same order; keeping the two
    // lists in step stops the activity from holding views after unbind.
    target.title = null;
    target.img = null;
    target.tvName = null;
    target.name = null;
    target.cotent = null;
    target.llPhone = null;
    target.tvMe = null;
    target.tvKfs = null;
    target.tvFollow = null;
    target.tvDetails = null;
    target.rv1 = null;
    target.rl1 = null;
    target.view = null;
    target.time = null;
    target.imgType = null;
    target.cotent1 = null;
    target.finshi = null;
    target.tvName1 = null;
    target.name1 = null;
    target.imgType1 = null;
    target.llPhone1 = null;
    target.gone = null;
    target.llllll = null;
    target.rv2 = null;
    target.llTopTitle = null;
    target.tvYj = null;
    target.rl11 = null;
    target.llLaiyuan = null;
    // rl12 is the last field the constructor sets, so after this line the activity holds no view
    // reference from this binding.
    target.rl12 = null;
  }
}

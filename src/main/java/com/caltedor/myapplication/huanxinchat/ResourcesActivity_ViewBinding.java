/*
 * Binds the views of ResourcesActivity for ButterKnife and releases them again. Each constructor
 * looks up each @BindView id in the source view, checks its type and writes it into the matching
 * field of the target. unbind nulls those same fields and drops the target, and a second unbind
 * throws.
 */
package com.caltedor.myapplication.huanxinchat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class ResourcesActivity_ViewBinding implements Unbinder {
  private ResourcesActivity target;

  @UiThread
  public ResourcesActivity_ViewBinding(ResourcesActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourcesActivity_ViewBinding(ResourcesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, so a
    // layout change shows up here at bind time.
    target.findFinsh = Utils.findRequiredViewAsType(source, R.id.find_finsh, "field 'findFinsh'", LinearLayout.class);
    target.rlRelease = Utils.findRequiredViewAsType(source, R.id.rl_Release, "field 'rlRelease'", RelativeLayout.class);
    target.rvPhotoShow = Utils.findRequiredViewAsType(source, R.id.rv_photoShow, "field 'rvPhotoShow'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgMarketing = Utils.findRequiredViewAsType(source, R.id.img_Marketing, "field 'imgMarketing'", ImageView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvGallery = Utils.findRequiredViewAsType(source, R.id.tv_Gallery, "field 'tvGallery'", TextView.class);
    target.llR = Utils.findRequiredViewAsType(source, R.id.ll_R, "field 'llR'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rlGh = Utils.findRequiredViewAsType(source, R.id.rl_gh, "field 'rlGh'", RelativeLayout.class);
    target.rlXuanze = Utils.findRequiredViewAsType(source, R.id.rl_xuanze, "field 'rlXuanze'", RelativeLayout.class);
    target.rlGenghuan = Utils.findRequiredViewAsType(source, R.id.rl_genghuan, "field 'rlGenghuan'", RelativeLayout.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.tvGeshu = Utils.findRequiredViewAsType(source, R.id.tv_geshu, "field 'tvGeshu'", TextView.class);
    target.rlEdt = Utils.findRequiredViewAsType(source, R.id.rl_edt, "field 'rlEdt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourcesActivity target = this.target;
    // The target reference acts as the bound flag; clearing it before the fields makes any later
    // unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findFinsh = null;
    target.rlRelease = null;
    target.rvPhotoShow = null;
    target.tvName = null;
    target.imgMarketing = null;
    target.tvArea = null;
    target.tvGallery = null;
    target.llR = null;
    target.tvPrice = null;
    target.tvState = null;
    target.rlContent = null;
    target.rlGh = null;
    target.rlXuanze = null;
    target.rlGenghuan = null;
    target.edContent = null;
    target.tvGeshu = null;
    target.rlEdt = null;
  }
}

/*
 * Looks up the six views of ResourcesKActivity by id and stores them in its bound fields, failing
 * when a required view is missing or has another type. unbind sets those fields back to null.
 */
package com.caltedor.myapplication.ui.me.workmessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class ResourcesKActivity_ViewBinding implements Unbinder {
  private ResourcesKActivity target;

  @UiThread
  public ResourcesKActivity_ViewBinding(ResourcesKActivity target) {
    // With no root given, the search covers the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourcesKActivity_ViewBinding(ResourcesKActivity target, View source) {
    this.target = target;

    target.findFinsh = Utils.findRequiredViewAsType(source, R.id.find_finsh, "field 'findFinsh'", LinearLayout.class);
    target.rlRelease = Utils.findRequiredViewAsType(source, R.id.rl_Release, "field 'rlRelease'", RelativeLayout.class);
    target.rvPhotoShow = Utils.findRequiredViewAsType(source, R.id.rv_photo_show, "field 'rvPhotoShow'", RecyclerView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.tvGeshu = Utils.findRequiredViewAsType(source, R.id.tv_geshu, "field 'tvGeshu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourcesKActivity target = this.target;
    // target is cleared right after this check, so only the first unbind succeeds and any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findFinsh = null;
    target.rlRelease = null;
    target.rvPhotoShow = null;
    target.rvItem = null;
    target.edContent = null;
    target.tvGeshu = null;
  }
}

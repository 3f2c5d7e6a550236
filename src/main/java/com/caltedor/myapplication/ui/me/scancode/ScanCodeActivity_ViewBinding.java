/*
 * Connects a ScanCodeActivity to the twenty views of its layout. The one-argument constructor
 * passes the window's decor view as the search root to the two-argument one. That constructor
 * looks up each id under source and stores the view in the matching activity field. unbind nulls
 * the same fields and clears target, so it can run once per binding.
 */
package com.caltedor.myapplication.ui.me.scancode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.player.util.barview.CircleImageView;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  private ScanCodeActivity target;

  @UiThread
  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set
    // when this runs, as ScanCodeActivity does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodeActivity_ViewBinding(ScanCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is missing under
    // source or the view is not of the given class, for example CircleImageView for img.
    target.finsih = Utils.findRequiredViewAsType(source, R.id.finsih, "field 'finsih'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.buildingName = Utils.findRequiredViewAsType(source, R.id.building_name, "field 'buildingName'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.imgScan = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'imgScan'", ImageView.class);
    target.ic = Utils.findRequiredViewAsType(source, R.id.ic, "field 'ic'", RelativeLayout.class);
    target.llBaocun = Utils.findRequiredViewAsType(source, R.id.ll_baocun, "field 'llBaocun'", LinearLayout.class);
    target.llShar = Utils.findRequiredViewAsType(source, R.id.ll_shar, "field 'llShar'", LinearLayout.class);
    // The view with id constraintLayout must be a LinearLayout, the type of the activity field it
    // fills.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", RelativeLayout.class);
    target.imgDanxuan1 = Utils.findRequiredViewAsType(source, R.id.img_danxuan1, "field 'imgDanxuan1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.imgDanxuan2 = Utils.findRequiredViewAsType(source, R.id.img_danxuan2, "field 'imgDanxuan2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.llFukan = Utils.findRequiredViewAsType(source, R.id.ll_fukan, "field 'llFukan'", LinearLayout.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodeActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field filled by the constructor is set back to null here, so the activity no longer
    // refers to those views.
    target.finsih = null;
    target.img = null;
    target.name = null;
    target.phone = null;
    target.buildingName = null;
    target.ll = null;
    target.imgScan = null;
    target.ic = null;
    target.llBaocun = null;
    target.llShar = null;
    target.constraintLayout = null;
    target.title = null;
    target.llImg = null;
    target.imgDanxuan1 = null;
    target.tv1 = null;
    target.imgDanxuan2 = null;
    target.tv2 = null;
    target.llFukan = null;
    target.rl1 = null;
    target.rl2 = null;
  }
}

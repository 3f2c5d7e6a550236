/*
 * Generated ButterKnife binder for MyRankFragment: the constructor finds the four bound views by
 * id in the given root view and stores them in the fragment's fields. unbind clears those fields,
 * and it can run once per binding.
 */
package com.caltedor.myapplication.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyRankFragment_ViewBinding implements Unbinder {
  private MyRankFragment target;

  @UiThread
  public MyRankFragment_ViewBinding(MyRankFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted field name goes into that error message.
    target.tvMineRank = Utils.findRequiredViewAsType(source, R.id.tv_mine_rank, "field 'tvMineRank'", TextView.class);
    target.tvMineNoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_noney, "field 'tvMineNoney'", TextView.class);
    target.rlMinerank = Utils.findRequiredViewAsType(source, R.id.rl_minerank, "field 'rlMinerank'", RelativeLayout.class);
    target.ivRankMineHead = Utils.findRequiredViewAsType(source, R.id.iv_rank_mine_head, "field 'ivRankMineHead'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRankFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMineRank = null;
    target.tvMineNoney = null;
    target.rlMinerank = null;
    target.ivRankMineHead = null;
  }
}

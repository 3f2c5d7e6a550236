/*
 * Binds SelectPhotoActivity's views to its fields by id and sends clicks on six of them to
 * onViewClicked: back, the photo-mode icon, the photo grid, the confirm button and both mode rows.
 * Every lookup is required, so binding must happen after the layout is set, or it throws for a
 * missing id. unbind clears the fields and the listeners and may be called only once.
 */
package com.caltedor.myapplication.ui.me.kongjian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class SelectPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null on unbind, which is how a second unbind is
   * detected.
   */
  private SelectPhotoActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity's fields
   * are nulled.
   */
  private View viewIvBack;
  private View viewPhotoSelect;
  private View viewRvPhotoShow;
  private View viewTvBtnyes;
  private View viewRlNormalimg;
  private View viewRlVrimag;

  @UiThread
  public SelectPhotoActivity_ViewBinding(SelectPhotoActivity target) {
    // Without a given source view, the window's decor view is searched, since it holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPhotoActivity_ViewBinding(final SelectPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    // A view with a click handler is looked up once, cast to the field's type, stored for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's re-enable has
    // run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_photoSelect, "field 'ivPhotoSelect' and method 'onViewClicked'");
    target.ivPhotoSelect = Utils.castView(view, R.id.iv_photoSelect, "field 'ivPhotoSelect'", ImageView.class);
    viewPhotoSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_photoShow, "field 'rvPhotoShow' and method 'onViewClicked'");
    target.rvPhotoShow = Utils.castView(view, R.id.rv_photoShow, "field 'rvPhotoShow'", RecyclerView.class);
    viewRvPhotoShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step and need no stored copy.
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
    target.tvTop2 = Utils.findRequiredViewAsType(source, R.id.tv_top2, "field 'tvTop2'", TextView.class);
    target.ivVrSelect = Utils.findRequiredViewAsType(source, R.id.iv_vrSelect, "field 'ivVrSelect'", ImageView.class);
    target.rvVrShow = Utils.findRequiredViewAsType(source, R.id.rv_vrShow, "field 'rvVrShow'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_btnyes, "field 'tvBtnyes' and method 'onViewClicked'");
    target.tvBtnyes = Utils.castView(view, R.id.tv_btnyes, "field 'tvBtnyes'", TextView.class);
    viewTvBtnyes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_normalimg, "field 'rlNormalimg' and method 'onViewClicked'");
    target.rlNormalimg = Utils.castView(view, R.id.rl_normalimg, "field 'rlNormalimg'", RelativeLayout.class);
    viewRlNormalimg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vrimag, "field 'rlVrimag' and method 'onViewClicked'");
    target.rlVrimag = Utils.castView(view, R.id.rl_vrimag, "field 'rlVrimag'", RelativeLayout.class);
    viewRlVrimag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPhotoActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the old layout.
    target.tvTittle = null;
    target.ivBack = null;
    target.rlTittle = null;
    target.tvLine = null;
    target.tvTop = null;
    target.ivPhotoSelect = null;
    target.rvPhotoShow = null;
    target.tvLine2 = null;
    target.tvTop2 = null;
    target.ivVrSelect = null;
    target.rvVrShow = null;
    target.tvBtnyes = null;
    target.rlNormalimg = null;
    target.rlVrimag = null;

    // Removing each listener stops the stored views from keeping the activity reachable through
    // target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewPhotoSelect.setOnClickListener(null);
    viewPhotoSelect = null;
    viewRvPhotoShow.setOnClickListener(null);
    viewRvPhotoShow = null;
    viewTvBtnyes.setOnClickListener(null);
    viewTvBtnyes = null;
    viewRlNormalimg.setOnClickListener(null);
    viewRlNormalimg = null;
    viewRlVrimag.setOnClickListener(null);
    viewRlVrimag = null;
  }
}

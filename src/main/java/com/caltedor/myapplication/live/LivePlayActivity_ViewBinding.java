/*
 * Ties LivePlayActivity's seven view fields and its onClick handler to the layout. The constructor
 * finds each view by id and assigns it to the activity, then attaches a click listener to the
 * iv_close, iv_gyro and iv_vrmodel views that calls target.onClick. unbind must be called at most
 * once; it nulls the fields and detaches the three listeners.
 */
package com.caltedor.myapplication.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import de.hdodenhof.circleimageview.CircleImageView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

/** ButterKnife binding of LivePlayActivity's @BindView fields and @OnClick views. */
public class LivePlayActivity_ViewBinding implements Unbinder {
  private LivePlayActivity target;
  private View ivCloseView;
  private View ivGyroView;
  private View ivVrmodelView;

  @UiThread
  public LivePlayActivity_ViewBinding(LivePlayActivity target) {
    // With only the activity given, lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePlayActivity_ViewBinding(final LivePlayActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another class, so any mismatch
    // between layout and field shows up as soon as the activity binds.
    target.ivGyro = Utils.findRequiredViewAsType(source, R.id.iv_gyro, "field 'ivGyro'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivVrmodel = Utils.findRequiredViewAsType(source, R.id.iv_vrmodel, "field 'ivVrmodel'", ImageView.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tv_liveName, "field 'tvLiveName'", TextView.class);
    target.ivLiveHead = Utils.findRequiredViewAsType(source, R.id.iv_live_head, "field 'ivLiveHead'", CircleImageView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvnotice, "field 'tvNotice'", MarqueeView.class);
    View view;
    // Looked up a second time as a click source; the reference is kept only so unbind can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    // The debouncing listener ignores a tap that comes before the last one was processed. Every
    // listener here calls the same target.onClick, which has to branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gyro, "method 'onClick'");
    ivGyroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vrmodel, "method 'onClick'");
    ivVrmodelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call hits the check above and throws.
    this.target = null;

    target.ivGyro = null;
    target.ivClose = null;
    target.ivVrmodel = null;
    target.llNotice = null;
    target.tvLiveName = null;
    target.ivLiveHead = null;
    target.tvNotice = null;
    // Detaching the listeners keeps the views from holding on to the activity after unbind.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivGyroView.setOnClickListener(null);
    ivGyroView = null;
    ivVrmodelView.setOnClickListener(null);
    ivVrmodelView = null;
  }
}

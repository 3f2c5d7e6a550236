/*
 * Connects LivePlayKActivity's annotated fields to the player layout's views and routes clicks to
 * its onClick. These are the VR mode, gyro, send-money, close and switch icons. The name label,
 * red-money panel and round head image are bound as fields only, without click handling. Each
 * clickable view is kept in a matching field so that unbind can remove its listener and clear
 * every reference it set. unbind is allowed only once.
 */
package com.caltedor.myapplication.livek;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LivePlayKActivity_ViewBinding implements Unbinder {
  private LivePlayKActivity target;

  private View ivVrmodelViewRef;
  private View ivGyroViewRef;
  private View ivLiveSendmoneyViewRef;
  private View ivCloseViewRef;
  private View switchRealViewRef;

  @UiThread
  public LivePlayKActivity_ViewBinding(LivePlayKActivity target) {
    // Searches from the decor view, so the ids may be anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePlayKActivity_ViewBinding(final LivePlayKActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast to ImageView and kept as a ref, so the same object
    // gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_vrmodel, "field 'ivVrmodel' and method 'onClick'");
    target.ivVrmodel = Utils.castView(view, R.id.iv_vrmodel, "field 'ivVrmodel'", ImageView.class);
    ivVrmodelViewRef = view;
    // All five listeners call the same onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gyro, "field 'ivGyro' and method 'onClick'");
    target.ivGyro = Utils.castView(view, R.id.iv_gyro, "field 'ivGyro'", ImageView.class);
    ivGyroViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_sendmoney, "field 'ivLiveSendmoney' and method 'onClick'");
    target.ivLiveSendmoney = Utils.castView(view, R.id.iv_live_sendmoney, "field 'ivLiveSendmoney'", ImageView.class);
    ivLiveSendmoneyViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvLiveName, rlRedmoney and ivLiveHead get no listener, so unbind only nulls them.
    target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tv_liveName, "field 'tvLiveName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlRedmoney = Utils.findRequiredViewAsType(source, R.id.rl_redmoney, "field 'rlRedmoney'", RelativeLayout.class);
    // The cast to CircleImageView fails at bind time if the layout uses another view class for
    // this id.
    target.ivLiveHead = Utils.findRequiredViewAsType(source, R.id.iv_live_head, "field 'ivLiveHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.switch_real, "field 'switchReal' and method 'onClick'");
    target.switchReal = Utils.castView(view, R.id.switch_real, "field 'switchReal'", ImageView.class);
    switchRealViewRef = view;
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
    LivePlayKActivity target = this.target;
    // Clearing target first means a repeated call fails at this check instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVrmodel = null;
    target.ivGyro = null;
    target.ivLiveSendmoney = null;
    target.tvLiveName = null;
    target.ivClose = null;
    target.rlRedmoney = null;
    target.ivLiveHead = null;
    target.switchReal = null;

    // Detaching each listener stops a pending debounced click from reaching the finished activity.
    ivVrmodelViewRef.setOnClickListener(null);
    ivVrmodelViewRef = null;
    ivGyroViewRef.setOnClickListener(null);
    ivGyroViewRef = null;
    ivLiveSendmoneyViewRef.setOnClickListener(null);
    ivLiveSendmoneyViewRef = null;
    ivCloseViewRef.setOnClickListener(null);
    ivCloseViewRef = null;
    switchRealViewRef.setOnClickListener(null);
    switchRealViewRef = null;
  }
}

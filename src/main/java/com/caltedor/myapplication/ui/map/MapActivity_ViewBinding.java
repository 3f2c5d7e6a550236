/*
 * Binds MapActivity's views by id from a source view: the map view and the back image go into the
 * activity's fields. The back image also gets a click listener that ignores rapid repeat clicks
 * and calls the activity's onClick. unbind clears those fields and the listener, and it may run
 * only once.
 */
package com.caltedor.myapplication.ui.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.caltedor.myapplication.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View tvMapbackView;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Searches for the ids under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    target.gdMap = Utils.findRequiredViewAsType(source, R.id.gd_map, "field 'gdMap'", MapView.class);
    // The one found view is both cast into the field and kept in tvMapbackView, so unbind can
    // still detach its listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.tv_mapback, "field 'tvMapback' and method 'onClick'");
    target.tvMapback = Utils.castView(view, R.id.tv_mapback, "field 'tvMapback'", ImageView.class);
    tvMapbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gdMap = null;
    target.tvMapback = null;

    tvMapbackView.setOnClickListener(null);
    tvMapbackView = null;
  }
}

/*
 * Binds ClueDeleteActivity3's six view fields to the views with matching ids, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any root it is given. Each lookup throws if the id is missing or the
 * view has another type, so the layout must contain all six.
 */
package com.caltedor.myapplication.clue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClueDeleteActivity3_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null here marks the bindings as already cleared.
   */
  private ClueDeleteActivity3 target;

  @UiThread
  public ClueDeleteActivity3_ViewBinding(ClueDeleteActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClueDeleteActivity3_ViewBinding(ClueDeleteActivity3 target, View source) {
    this.target = target;

    target.llFinshi = Utils.findRequiredViewAsType(source, R.id.ll_finshi, "field 'llFinshi'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.commpay = Utils.findRequiredViewAsType(source, R.id.commpay, "field 'commpay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClueDeleteActivity3 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.llFinshi = null;
    target.name = null;
    target.type = null;
    target.imgHead = null;
    target.rvList = null;
    target.commpay = null;
  }
}

/*
 * Binds the views of a SearchActivityNew layout to the activity's fields with Butter Knife, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * lookup root, while the two-argument one accepts any root. Each lookup requires a view of the
 * stated type under that id, so a layout lacking one fails during construction, not later.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.view.ClearEditText;

public class SearchActivityNew_ViewBinding implements Unbinder {
  private SearchActivityNew target;

  @UiThread
  public SearchActivityNew_ViewBinding(SearchActivityNew target) {
    // Needs the activity's content already set, since the decor view is searched right away.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivityNew_ViewBinding(SearchActivityNew target, View source) {
    this.target = target;

    // The quoted description only feeds the error message raised when the view is absent or of
    // another type.
    target.imgFinshi = Utils.findRequiredViewAsType(source, R.id.img_finshi, "field 'imgFinshi'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.flContainer1 = Utils.findRequiredViewAsType(source, R.id.fl_container1, "field 'flContainer1'", FrameLayout.class);
    target.tvTextView = Utils.findRequiredViewAsType(source, R.id.tv_text_view, "field 'tvTextView'", TextView.class);
    target.llTitleGson = Utils.findRequiredViewAsType(source, R.id.ll_title_gson, "field 'llTitleGson'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivityNew target = this.target;
    // A second unbind finds target null and throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first keeps the binding from holding the activity after this call.
    this.target = null;

    target.imgFinshi = null;
    target.edtSearch = null;
    target.tvSearch = null;
    target.flContainer = null;
    target.flContainer1 = null;
    target.tvTextView = null;
    target.llTitleGson = null;
  }
}

/*
 * Connects MyHelpyouActivity's annotated view fields to the views in its layout and later clears
 * them. The one-argument constructor searches from the window's decor view, so the content view
 * must already be set, and each lookup must find a view of the stated class or the constructor
 * throws. unbind nulls the stored activity first and then each field, and a second call throws
 * IllegalStateException.
 */
package com.caltedor.myapplication.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyHelpyouActivity_ViewBinding implements Unbinder {
  private MyHelpyouActivity target;

  @UiThread
  public MyHelpyouActivity_ViewBinding(MyHelpyouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHelpyouActivity_ViewBinding(MyHelpyouActivity target, View source) {
    this.target = target;

    target.llFinshi = Utils.findRequiredViewAsType(source, R.id.ll_finshi, "field 'llFinshi'", LinearLayout.class);
    target.edCompany = Utils.findRequiredViewAsType(source, R.id.ed_company, "field 'edCompany'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", TextView.class);
    target.ll_name_phone = Utils.findRequiredViewAsType(source, R.id.ll_name_phone, "field 'll_name_phone'", LinearLayout.class);
    // The field im_icon is bound to the view with id im_im, so renaming either the id or the field
    // means changing this line too.
    target.im_icon = Utils.findRequiredViewAsType(source, R.id.im_im, "field 'im_icon'", CircleImageView.class);
    target.tv_icon_name = Utils.findRequiredViewAsType(source, R.id.tv_icon_name, "field 'tv_icon_name'", TextView.class);
    target.tv_title_ruzhu = Utils.findRequiredViewAsType(source, R.id.tv_title_ruzhu, "field 'tv_title_ruzhu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHelpyouActivity target = this.target;
    // Reading and then nulling target makes unbind usable once; the check turns a repeated call
    // into an exception rather than a second clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFinshi = null;
    target.edCompany = null;
    target.edName = null;
    target.edPhone = null;
    target.img = null;
    target.yes = null;
    target.ll_name_phone = null;
    target.im_icon = null;
    target.tv_icon_name = null;
    target.tv_title_ruzhu = null;
  }
}

/*
 * Wires the views of the EditSpaceKActivity layout into the activity's fields and sends clicks on
 * seven of them to the activity's single onClick method. The constructor looks up each view by id
 * under a root view and stores it on the target. For each clickable view it also keeps the view in
 * a private field, so unbind can later detach its listener. unbind reverses the work: it nulls
 * every bound field, clears each stored listener and drops the target, and it may run only once
 * per binding.
 */
package com.caltedor.myapplication.ui.home.space;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.suke.widget.SwitchButton;

/**
 * Holds the bound activity until unbind; a null target marks the binding as already released.
 */
public class EditSpaceKActivity_ViewBinding implements Unbinder {
  private EditSpaceKActivity target;

  /**
   * This field and the six like it below each keep one view that got a click listener, so unbind
   * can remove the listener without looking the view up again.
   */
  private View view2131232759;

  private View view2131231343;

  private View view2131230826;

  private View view2131232608;

  private View view2131232056;

  private View view2131233093;

  private View view2131232075;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content. Call this only after setContentView; otherwise the required lookups throw.
   */
  @UiThread
  public EditSpaceKActivity_ViewBinding(EditSpaceKActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSpaceKActivity_ViewBinding(final EditSpaceKActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // text only names the field in that error message.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    // Clickable views are fetched once as a plain View, then cast for the field, so the same
    // lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231343 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been handed
    // on, so a quick double tap reaches onClick once. All seven listeners call the same onClick,
    // so the activity must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131232759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    target.etBuildingnum = Utils.findRequiredViewAsType(source, R.id.et_buildingnum, "field 'etBuildingnum'", EditText.class);
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'etFloor'", EditText.class);
    target.etWorkstationcount = Utils.findRequiredViewAsType(source, R.id.et_workstationcount, "field 'etWorkstationcount'", EditText.class);
    target.tvRent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tvRent'", TextView.class);
    target.etRent = Utils.findRequiredViewAsType(source, R.id.et_rent, "field 'etRent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_selectdes, "field 'tvSelectdes' and method 'onClick'");
    target.tvSelectdes = Utils.castView(view, R.id.tv_selectdes, "field 'tvSelectdes'", TextView.class);
    view2131233093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // SwitchButton is a library widget; the layout must use that class at this id or the type
    // check throws.
    target.sbtnIsShow = Utils.findRequiredViewAsType(source, R.id.sbtn_isShow, "field 'sbtnIsShow'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.btn_commentbutton, "field 'btnCommentbutton' and method 'onClick'");
    target.btnCommentbutton = Utils.castView(view, R.id.btn_commentbutton, "field 'btnCommentbutton'", Button.class);
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.roomorposition = Utils.findRequiredViewAsType(source, R.id.roomorposition, "field 'roomorposition'", TextView.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.rlUsearea = Utils.findRequiredViewAsType(source, R.id.rl_usearea, "field 'rlUsearea'", RelativeLayout.class);
    target.rlEdtLouzuo = Utils.findRequiredViewAsType(source, R.id.rl_edt_louzuo, "field 'rlEdtLouzuo'", RelativeLayout.class);
    target.rlEdtLouceng = Utils.findRequiredViewAsType(source, R.id.rl_edt_louceng, "field 'rlEdtLouceng'", RelativeLayout.class);
    target.etEdtOfficecount = Utils.findRequiredViewAsType(source, R.id.et_edt_officecount, "field 'etEdtOfficecount'", EditText.class);
    target.rlEdtOfficecount = Utils.findRequiredViewAsType(source, R.id.rl_edt_officecount, "field 'rlEdtOfficecount'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_availabletime, "field 'tvAvailabletime' and method 'onClick'");
    target.tvAvailabletime = Utils.castView(view, R.id.tv_availabletime, "field 'tvAvailabletime'", TextView.class);
    view2131232608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both the time text and its enclosing row forward to onClick, so a tap on either reaches the
    // same handler and is told apart only by id.
    view = Utils.findRequiredView(source, R.id.rl_availabletime, "field 'rlAvailabletime' and method 'onClick'");
    target.rlAvailabletime = Utils.castView(view, R.id.rl_availabletime, "field 'rlAvailabletime'", RelativeLayout.class);
    view2131232056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSeparation = Utils.findRequiredViewAsType(source, R.id.tv_separation, "field 'tvSeparation'", TextView.class);
    target.etSeparation = Utils.findRequiredViewAsType(source, R.id.et_separation, "field 'etSeparation'", EditText.class);
    target.rlSeparation = Utils.findRequiredViewAsType(source, R.id.rl_separation, "field 'rlSeparation'", RelativeLayout.class);
    target.ivChangeimg = Utils.findRequiredViewAsType(source, R.id.iv_changeimg, "field 'ivChangeimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_changeimg, "field 'rlChangeimg' and method 'onClick'");
    target.rlChangeimg = Utils.castView(view, R.id.rl_changeimg, "field 'rlChangeimg'", RelativeLayout.class);
    view2131232075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDirection = Utils.findRequiredViewAsType(source, R.id.et_direction, "field 'etDirection'", EditText.class);
    target.rlDirection = Utils.findRequiredViewAsType(source, R.id.rl_direction, "field 'rlDirection'", RelativeLayout.class);
    target.sbtnIsShow1 = Utils.findRequiredViewAsType(source, R.id.sbtn_isShow1, "field 'sbtnIsShow1'", SwitchButton.class);
  }

  /**
   * Call once, on the UI thread, when the activity no longer needs its views; a second call throws
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditSpaceKActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail fast instead of touching
    // released views.
    this.target = null;

    // Nulling the fields lets the views, and the layout they belong to, be collected even while
    // the activity object is still referenced.
    target.tvTittle = null;
    target.ivBack = null;
    target.tvDelete = null;
    target.rlTittle = null;
    target.etBuildingnum = null;
    target.etFloor = null;
    target.etWorkstationcount = null;
    target.tvRent = null;
    target.etRent = null;
    target.tvSelectdes = null;
    target.sbtnIsShow = null;
    target.btnCommentbutton = null;
    target.roomorposition = null;
    target.etArea = null;
    target.rlUsearea = null;
    target.rlEdtLouzuo = null;
    target.rlEdtLouceng = null;
    target.etEdtOfficecount = null;
    target.rlEdtOfficecount = null;
    target.tvTime = null;
    target.tvAvailabletime = null;
    target.rlAvailabletime = null;
    target.tvSeparation = null;
    target.etSeparation = null;
    target.rlSeparation = null;
    target.ivChangeimg = null;
    target.rlChangeimg = null;
    target.etDirection = null;
    target.rlDirection = null;
    target.sbtnIsShow1 = null;

    // Each anonymous listener captured the activity, so removing them stops the views from keeping
    // the activity reachable.
    view2131231343.setOnClickListener(null);
    view2131231343 = null;
    view2131232759.setOnClickListener(null);
    view2131232759 = null;
    view2131233093.setOnClickListener(null);
    view2131233093 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
    view2131232608.setOnClickListener(null);
    view2131232608 = null;
    view2131232056.setOnClickListener(null);
    view2131232056 = null;
    view2131232075.setOnClickListener(null);
    view2131232075 = null;
  }
}

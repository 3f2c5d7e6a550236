/*
 * Wires EditSpaceActivity's annotated fields to its layout and routes clicks on seven of those
 * views to the activity's onClick. The constructor finds each view by id and casts it to the
 * field's type. For clickable views it also installs a debouncing listener and keeps a private
 * reference to the view. unbind clears the activity's fields, then uses those kept references to
 * detach the listeners, so once unbound the views no longer reach the activity.
 */
package com.caltedor.myapplication.ui.me.kongjian;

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

public class EditSpaceActivity_ViewBinding implements Unbinder {
  private EditSpaceActivity target;

  /**
   * References to the clickable views, held apart from the activity's fields so unbind can still
   * detach their listeners after those fields are set to null.
   */
  private View ivBackView;
  private View tvDeleteView;
  private View tvSelectdesView;
  private View btnCommentbuttonView;
  private View tvAvailabletimeView;
  private View rlAvailabletimeView;
  private View rlChangeimgView;

  @UiThread
  public EditSpaceActivity_ViewBinding(EditSpaceActivity target) {
    // Searches the whole window, so setContentView must already have run. The two-argument form
    // lets a caller supply a different root view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSpaceActivity_ViewBinding(final EditSpaceActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is first fetched untyped so it can serve both as
    // the listener host and as the source for the typed cast.
    View view;
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    // The description names both the field and the onClick method, so a missing id reports both in
    // the exception. The cast on the next line fails separately if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // After a click, the debouncing listener ignores further clicks on every debounced view until
    // a re-enable step posted to the main thread has run. A quick double tap therefore calls
    // onClick only once. All seven views forward to the same onClick, which must tell them apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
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
    tvSelectdesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch is bound as a plain field and gets no listener from this binding.
    target.sbtnIsShow = Utils.findRequiredViewAsType(source, R.id.sbtn_isShow, "field 'sbtnIsShow'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.btn_commentbutton, "field 'btnCommentbutton' and method 'onClick'");
    target.btnCommentbutton = Utils.castView(view, R.id.btn_commentbutton, "field 'btnCommentbutton'", Button.class);
    btnCommentbuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views fetched with findRequiredViewAsType get no listener. Only the seven fetched through
    // findRequiredView are clickable through this binding.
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
    tvAvailabletimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_availabletime and rl_availabletime both forward to onClick, each arriving with its own
    // id, so the activity must handle both ids to react to either one.
    view = Utils.findRequiredView(source, R.id.rl_availabletime, "field 'rlAvailabletime' and method 'onClick'");
    target.rlAvailabletime = Utils.castView(view, R.id.rl_availabletime, "field 'rlAvailabletime'", RelativeLayout.class);
    rlAvailabletimeView = view;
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
    rlChangeimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDirection = Utils.findRequiredViewAsType(source, R.id.et_direction, "field 'etDirection'", EditText.class);
    target.rlDirection = Utils.findRequiredViewAsType(source, R.id.rl_direction, "field 'rlDirection'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSpaceActivity target = this.target;
    // target serves as the bound flag. A second unbind finds it null and throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Detaching each listener drops the anonymous object that captured target. After that the
    // views no longer hold a reference to the activity, and clicks after unbind reach nothing.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvSelectdesView.setOnClickListener(null);
    tvSelectdesView = null;
    btnCommentbuttonView.setOnClickListener(null);
    btnCommentbuttonView = null;
    tvAvailabletimeView.setOnClickListener(null);
    tvAvailabletimeView = null;
    rlAvailabletimeView.setOnClickListener(null);
    rlAvailabletimeView = null;
    rlChangeimgView.setOnClickListener(null);
    rlChangeimgView = null;
  }
}

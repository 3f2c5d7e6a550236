/*
 * Looks up every view AddSpaceActivity uses in its layout, stores each in a field of the activity,
 * and routes eight clickable views to the activity's single onClick through debouncing listeners.
 * The constructor does all the binding at once. unbind reverses it by dropping the activity
 * reference, nulling the activity's view fields and removing the listeners, and it may run only
 * once. The views kept in the *Click fields exist only so that unbind can find the same instances
 * again to detach their listeners.
 */
package com.caltedor.myapplication.ui.me.kongjian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.suke.widget.SwitchButton;

public class AddSpaceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private AddSpaceActivity target;

  /**
   * Each *Click field holds the view that was given a click listener, from construction until
   * unbind.
   */
  private View tvSelectdesClick;

  private View btnCommentbuttonClick;

  private View llRentTypeClick;

  private View llBackClick;

  private View rlIsNextClick;

  private View tvAvailabletimeClick;

  private View rlAvailabletimeClick;

  private View rlChangeimgClick;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window. setContentView must already have run, or the required lookups below fail.
   */
  @UiThread
  public AddSpaceActivity_ViewBinding(AddSpaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field, if the id is absent or the view is not of the
   * requested type. A layout change that drops or retypes any of these ids therefore breaks the
   * screen at bind time.
   */
  @UiThread
  public AddSpaceActivity_ViewBinding(final AddSpaceActivity target, View source) {
    this.target = target;

    // Reused for every clickable view. Each one is found once, cast into its activity field,
    // remembered in its *Click field and then given its listener.
    View view;
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    // Despite the et prefix, this view is bound as a TextView, so the layout may declare it as any
    // TextView, not only an EditText.
    target.etRenttype = Utils.findRequiredViewAsType(source, R.id.et_renttype, "field 'etRenttype'", TextView.class);
    target.etBuildingnum = Utils.findRequiredViewAsType(source, R.id.et_buildingnum, "field 'etBuildingnum'", EditText.class);
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'etFloor'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.roomorposition = Utils.findRequiredViewAsType(source, R.id.roomorposition, "field 'roomorposition'", TextView.class);
    target.etWorkstationcount = Utils.findRequiredViewAsType(source, R.id.et_workstationcount, "field 'etWorkstationcount'", EditText.class);
    target.tvRent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tvRent'", TextView.class);
    target.etRent = Utils.findRequiredViewAsType(source, R.id.et_rent, "field 'etRent'", EditText.class);
    // Click targets are found and cast in two steps so that one instance serves as the field, the
    // remembered view and the listener owner.
    view = Utils.findRequiredView(source, R.id.tv_selectdes, "field 'tvSelectdes' and method 'onClick'");
    target.tvSelectdes = Utils.castView(view, R.id.tv_selectdes, "field 'tvSelectdes'", TextView.class);
    tvSelectdesClick = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. All eight targets funnel into this same onClick, so the activity
        // must branch on the view id to tell them apart.
        target.onClick(p0);
      }
    });
    target.sbtnIsShow = Utils.findRequiredViewAsType(source, R.id.sbtn_isShow, "field 'sbtnIsShow'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.btn_commentbutton, "field 'btnCommentbutton' and method 'onClick'");
    target.btnCommentbutton = Utils.castView(view, R.id.btn_commentbutton, "field 'btnCommentbutton'", Button.class);
    btnCommentbuttonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_rentType, "field 'llRentType' and method 'onClick'");
    // Although the field name starts with ll, the view is cast to RelativeLayout. The layout must
    // declare ll_rentType as a RelativeLayout or a subclass, or the cast throws.
    target.llRentType = Utils.castView(view, R.id.ll_rentType, "field 'llRentType'", RelativeLayout.class);
    llRentTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    // Here the ll prefix does match the type: ll_back is cast to LinearLayout.
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCreatnext = Utils.findRequiredViewAsType(source, R.id.tv_creatnext, "field 'tvCreatnext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_isNext, "field 'rlIsNext' and method 'onClick'");
    target.rlIsNext = Utils.castView(view, R.id.rl_isNext, "field 'rlIsNext'", RelativeLayout.class);
    rlIsNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivNextstatus = Utils.findRequiredViewAsType(source, R.id.iv_nextstatus, "field 'ivNextstatus'", ImageView.class);
    target.rlAddspaceBuildingnum = Utils.findRequiredViewAsType(source, R.id.rl_addspace_buildingnum, "field 'rlAddspaceBuildingnum'", RelativeLayout.class);
    target.rlAddspaceBuildingfloor = Utils.findRequiredViewAsType(source, R.id.rl_addspace_buildingfloor, "field 'rlAddspaceBuildingfloor'", RelativeLayout.class);
    target.tvOfficeCount = Utils.findRequiredViewAsType(source, R.id.tv_officeCount, "field 'tvOfficeCount'", TextView.class);
    target.etOfficecount = Utils.findRequiredViewAsType(source, R.id.et_officecount, "field 'etOfficecount'", EditText.class);
    target.rlOfficecount = Utils.findRequiredViewAsType(source, R.id.rl_officecount, "field 'rlOfficecount'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_availabletime, "field 'tvAvailabletime' and method 'onClick'");
    target.tvAvailabletime = Utils.castView(view, R.id.tv_availabletime, "field 'tvAvailabletime'", TextView.class);
    tvAvailabletimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_availabletime, "field 'rlAvailabletime' and method 'onClick'");
    target.rlAvailabletime = Utils.castView(view, R.id.rl_availabletime, "field 'rlAvailabletime'", RelativeLayout.class);
    rlAvailabletimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSeparation = Utils.findRequiredViewAsType(source, R.id.tv_separation, "field 'tvSeparation'", TextView.class);
    target.etSeparation = Utils.findRequiredViewAsType(source, R.id.et_separation, "field 'etSeparation'", EditText.class);
    target.rlSeparation = Utils.findRequiredViewAsType(source, R.id.rl_separation, "field 'rlSeparation'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_changeimg, "field 'rlChangeimg' and method 'onClick'");
    target.rlChangeimg = Utils.castView(view, R.id.rl_changeimg, "field 'rlChangeimg'", RelativeLayout.class);
    rlChangeimgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivInto = Utils.findRequiredViewAsType(source, R.id.iv_into, "field 'ivInto'", ImageView.class);
    target.etDirection = Utils.findRequiredViewAsType(source, R.id.et_direction, "field 'etDirection'", EditText.class);
    target.rlDirection = Utils.findRequiredViewAsType(source, R.id.rl_direction, "field 'rlDirection'", RelativeLayout.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.ivChage = Utils.findRequiredViewAsType(source, R.id.iv_chage, "field 'ivChage'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and the field is nulled before anything else. A repeated
    // call then hits the guard and throws instead of touching the activity again.
    AddSpaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding the views after unbinding. Activity
    // code that reads these fields afterwards sees null.
    target.tvTittle = null;
    target.ivBack = null;
    target.tvDelete = null;
    target.rlTittle = null;
    target.etRenttype = null;
    target.etBuildingnum = null;
    target.etFloor = null;
    target.etArea = null;
    target.roomorposition = null;
    target.etWorkstationcount = null;
    target.tvRent = null;
    target.etRent = null;
    target.tvSelectdes = null;
    target.sbtnIsShow = null;
    target.btnCommentbutton = null;
    target.rlArea = null;
    target.llRentType = null;
    target.llBack = null;
    target.tvCreatnext = null;
    target.rlIsNext = null;
    target.ivNextstatus = null;
    target.rlAddspaceBuildingnum = null;
    target.rlAddspaceBuildingfloor = null;
    target.tvOfficeCount = null;
    target.etOfficecount = null;
    target.rlOfficecount = null;
    target.tvTime = null;
    target.tvAvailabletime = null;
    target.rlAvailabletime = null;
    target.tvSeparation = null;
    target.etSeparation = null;
    target.rlSeparation = null;
    target.rlChangeimg = null;
    target.ivInto = null;
    target.etDirection = null;
    target.rlDirection = null;
    target.textView5 = null;
    target.ivChage = null;
    target.ivRight = null;

    // Listeners are removed from the remembered views so later clicks no longer reach the
    // activity. The guard above ensures these fields are still set at this point.
    tvSelectdesClick.setOnClickListener(null);
    tvSelectdesClick = null;
    btnCommentbuttonClick.setOnClickListener(null);
    btnCommentbuttonClick = null;
    llRentTypeClick.setOnClickListener(null);
    llRentTypeClick = null;
    llBackClick.setOnClickListener(null);
    llBackClick = null;
    rlIsNextClick.setOnClickListener(null);
    rlIsNextClick = null;
    tvAvailabletimeClick.setOnClickListener(null);
    tvAvailabletimeClick = null;
    rlAvailabletimeClick.setOnClickListener(null);
    rlAvailabletimeClick = null;
    rlChangeimgClick.setOnClickListener(null);
    rlChangeimgClick = null;
  }
}

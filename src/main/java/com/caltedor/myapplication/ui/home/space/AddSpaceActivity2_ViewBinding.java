/*
 * Connects an AddSpaceActivity2 instance to its layout. The constructor looks up each required
 * view by id, checks its class and stores it in the activity's fields. It also attaches debounced
 * click listeners to eight of those views, all forwarding to the activity's single onClick(View).
 * Those eight views are kept here as well so that unbind() can detach their listeners. unbind()
 * may run once after construction and nulls every activity field and listener; a missing view or
 * one of the wrong class makes construction throw instead of leaving a field null.
 */
package com.caltedor.myapplication.ui.home.space;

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

public class AddSpaceActivity2_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null and uses that to detect a second call.
   */
  private AddSpaceActivity2 target;

  /**
   * Clickable views are kept only so unbind() can remove their listeners; the plain bound views
   * have no listener and need no such copy.
   */
  private View tvSelectdesView;
  private View btnCommentbuttonView;
  private View llRentTypeView;
  private View llBackView;
  private View rlIsNextView;
  private View tvAvailabletimeView;
  private View rlAvailabletimeView;
  private View rlChangeimgView;

  /**
   * Binds against the activity's decor view, so each id is searched in the whole window; the
   * activity's content view must already be set or the required lookups fail.
   */
  @UiThread
  public AddSpaceActivity2_ViewBinding(AddSpaceActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view to search, for layouts that are not the activity window. Must run on the
   * main thread, since it reads views and sets listeners.
   */
  @UiThread
  public AddSpaceActivity2_ViewBinding(final AddSpaceActivity2 target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the looked-up view while its field is cast, its
    // copy is kept and its listener is set.
    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    // etRenttype is bound as a TextView, so the layout may declare any TextView subclass for
    // et_renttype.
    target.etRenttype = Utils.findRequiredViewAsType(source, R.id.et_renttype, "field 'etRenttype'", TextView.class);
    target.etBuildingnum = Utils.findRequiredViewAsType(source, R.id.et_buildingnum, "field 'etBuildingnum'", EditText.class);
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'etFloor'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.roomorposition = Utils.findRequiredViewAsType(source, R.id.roomorposition, "field 'roomorposition'", TextView.class);
    target.etWorkstationcount = Utils.findRequiredViewAsType(source, R.id.et_workstationcount, "field 'etWorkstationcount'", EditText.class);
    target.tvRent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tvRent'", TextView.class);
    target.etRent = Utils.findRequiredViewAsType(source, R.id.et_rent, "field 'etRent'", EditText.class);
    // Clickable views are first found untyped so that the same instance can be cast for the field,
    // kept for unbind() and given a listener; the message mentions onClick because the lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.tv_selectdes, "field 'tvSelectdes' and method 'onClick'");
    target.tvSelectdes = Utils.castView(view, R.id.tv_selectdes, "field 'tvSelectdes'", TextView.class);
    tvSelectdesView = view;
    // Every listener forwards to the same target.onClick with the clicked view, so the activity
    // must branch on the view it receives. The debouncing base drops a repeat click that arrives
    // before the previous one's re-enable has run on the main thread, so a quick double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Switch widget from an external library; it is bound like the plain views, with no listener
    // set here.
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
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_rentType, "field 'llRentType' and method 'onClick'");
    // Cast as RelativeLayout; if the layout declares a different class for ll_rentType, castView
    // throws here.
    target.llRentType = Utils.castView(view, R.id.ll_rentType, "field 'llRentType'", RelativeLayout.class);
    llRentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIsshow = Utils.findRequiredViewAsType(source, R.id.tv_isshow, "field 'tvIsshow'", TextView.class);
    target.tvCreatnext = Utils.findRequiredViewAsType(source, R.id.tv_creatnext, "field 'tvCreatnext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_isNext, "field 'rlIsNext' and method 'onClick'");
    target.rlIsNext = Utils.castView(view, R.id.rl_isNext, "field 'rlIsNext'", RelativeLayout.class);
    rlIsNextView = view;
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
    // tv_availabletime and rl_availabletime each get their own listener, so the handler receives
    // whichever of the two views was tapped and must accept both ids if they are to act alike.
    view = Utils.findRequiredView(source, R.id.tv_availabletime, "field 'tvAvailabletime' and method 'onClick'");
    target.tvAvailabletime = Utils.castView(view, R.id.tv_availabletime, "field 'tvAvailabletime'", TextView.class);
    tvAvailabletimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.rl_changeimg, "field 'rlChangeimg' and method 'onClick'");
    target.rlChangeimg = Utils.castView(view, R.id.rl_changeimg, "field 'rlChangeimg'", RelativeLayout.class);
    rlChangeimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound without listeners; all are required, so any id absent from the
    // layout stops binding here.
    target.ivInto = Utils.findRequiredViewAsType(source, R.id.iv_into, "field 'ivInto'", ImageView.class);
    target.etDirection = Utils.findRequiredViewAsType(source, R.id.et_direction, "field 'etDirection'", EditText.class);
    target.rlDirection = Utils.findRequiredViewAsType(source, R.id.rl_direction, "field 'rlDirection'", RelativeLayout.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.ivChage = Utils.findRequiredViewAsType(source, R.id.iv_chage, "field 'ivChage'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'rlNumber'", RelativeLayout.class);
    target.etPersoncount = Utils.findRequiredViewAsType(source, R.id.et_personcount, "field 'etPersoncount'", EditText.class);
    target.rlPersonCount = Utils.findRequiredViewAsType(source, R.id.rl_person_count, "field 'rlPersonCount'", RelativeLayout.class);
    target.rlRoom = Utils.findRequiredViewAsType(source, R.id.rl_room, "field 'rlRoom'", RelativeLayout.class);
    target.tvBuildingName = Utils.findRequiredViewAsType(source, R.id.tv_buildingName, "field 'tvBuildingName'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.tvUnitArea = Utils.findRequiredViewAsType(source, R.id.tv_unit_area, "field 'tvUnitArea'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvUnitCount = Utils.findRequiredViewAsType(source, R.id.tv_unit_count, "field 'tvUnitCount'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.roomorposition1 = Utils.findRequiredViewAsType(source, R.id.roomorposition1, "field 'roomorposition1'", TextView.class);
    target.etWorkstationcount1 = Utils.findRequiredViewAsType(source, R.id.et_workstationcount1, "field 'etWorkstationcount1'", EditText.class);
    target.rlRoom1 = Utils.findRequiredViewAsType(source, R.id.rl_room1, "field 'rlRoom1'", RelativeLayout.class);
  }

  /**
   * Releases the activity's views and listeners. Subclasses that override it must call this
   * version.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddSpaceActivity2 target = this.target;
    // A null target means unbind() already ran; this check makes a second call fail here rather
    // than on the already-nulled kept views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above even if a later step here throws.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; activity code that
    // reads these fields after unbind() gets a NullPointerException.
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
    target.tvIsshow = null;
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
    target.etNumber = null;
    target.rlNumber = null;
    target.etPersoncount = null;
    target.rlPersonCount = null;
    target.rlRoom = null;
    target.tvBuildingName = null;
    target.area = null;
    target.tvUnitArea = null;
    target.tv = null;
    target.tvUnitCount = null;
    target.tvUnitPrice = null;
    target.roomorposition1 = null;
    target.etWorkstationcount1 = null;
    target.rlRoom1 = null;

    // Listeners are removed from the kept views because each anonymous listener holds the
    // activity; clearing them lets the views stop referencing it.
    tvSelectdesView.setOnClickListener(null);
    tvSelectdesView = null;
    btnCommentbuttonView.setOnClickListener(null);
    btnCommentbuttonView = null;
    llRentTypeView.setOnClickListener(null);
    llRentTypeView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlIsNextView.setOnClickListener(null);
    rlIsNextView = null;
    tvAvailabletimeView.setOnClickListener(null);
    tvAvailabletimeView = null;
    rlAvailabletimeView.setOnClickListener(null);
    rlAvailabletimeView = null;
    rlChangeimgView.setOnClickListener(null);
    rlChangeimgView = null;
  }
}

/*
 * Looks up the views of ThreeFragment3's inflated layout by id, stores them in the fragment's
 * fields, and sends every clickable view's clicks to the fragment's single onClick(View) method.
 * The constructor does all the binding in one pass over the source view. Each view that gets a
 * listener is also kept in a private field of this class, so unbind() can detach the listener
 * later. unbind() clears the fragment's view fields and those listeners, and it may run only once
 * per binding. Between the constructor and unbind() the binding holds the fragment as its target,
 * and the fragment's view fields point into that source view.
 */
package com.caltedor.myapplication.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.caltedor.myapplication.R;
import com.tencent.smtt.sdk.WebView;
import de.hdodenhof.circleimageview.CircleImageView;

/** Binds the views of ThreeFragment3's layout into its fields and routes their clicks (ButterKnife 8 form). */
public class ThreeFragment3_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind(); unbind() sets it to null and uses that null to
   * reject a second call.
   */
  private ThreeFragment3 target;

  /**
   * Each *ClickView field holds the exact view that got a listener in the constructor, because
   * unbind() needs that reference to remove the listener again.
   */
  private View ivCustomerPhoneClickView;
  private View ivMeSettingClickView;
  private View rlImgClickView;
  private View imgForwardMycardClickView;
  private View tvMessageClickView;
  private View tvAddressSelectClickView;
  private View tvMycountClickView;
  private View tvSourceClickView;
  private View tvPeripheryClickView;
  private View tvTeamClickView;
  private View tvCooperationClickView;
  private View tvManagementClickView;
  private View tvControlClickView;
  private View tvPanoramaClickView;
  private View tvLiveClickView;
  private View tvDirectoryClickView;
  private View tvBusinessClickView;
  private View tvAgencyClickView;
  private View tvReporeFromClickView;
  private View tvShangbanClickView;
  private View tvMp4ClickView;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong class throws an
   * IllegalStateException and stops the binding at that point, so any views bound earlier keep
   * their fields and listeners.
   */
  @UiThread
  public ThreeFragment3_ViewBinding(final ThreeFragment3 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string goes
    // into that exception's message to show which field or method needed the view.
    view = Utils.findRequiredView(source, R.id.img_forward_mycard, "field 'imgForwardMycard' and method 'onClick'");
    // castView checks the found view against ImageView and reports a class mismatch with the same
    // kind of description instead of a bare ClassCastException.
    target.imgForwardMycard = Utils.castView(view, R.id.img_forward_mycard, "field 'imgForwardMycard'", ImageView.class);
    imgForwardMycardClickView = view;
    // DebouncingOnClickListener drops clicks that follow too closely after one it has just
    // dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same target.onClick with the clicked view,
        // so the fragment must tell the sources apart by view id. target is final so these
        // anonymous listeners can capture it.
        target.onClick(p0);
      }
    });
    // Unlike the other lookups, this id comes from the com.hyphenate.easeui R class, not the app's
    // R. The view must still sit under source with that id and be a CircleImageView.
    target.imgHead = Utils.findRequiredViewAsType(source, com.hyphenate.easeui.R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llGuanli1 = Utils.findRequiredViewAsType(source, R.id.ll_guanli1, "field 'llGuanli1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_me_setting, "field 'ivMeSetting' and method 'onClick'");
    target.ivMeSetting = Utils.castView(view, R.id.iv_me_setting, "field 'ivMeSetting'", ImageView.class);
    ivMeSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_phone, "field 'ivCustomerPhone' and method 'onClick'");
    target.ivCustomerPhone = Utils.castView(view, R.id.iv_customer_phone, "field 'ivCustomerPhone'", ImageView.class);
    ivCustomerPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only, with no listener, so unbind() clears it but has no listener to remove
    // for it.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cooperation, "field 'tvCooperation' and method 'onClick'");
    target.tvCooperation = Utils.castView(view, R.id.tv_cooperation, "field 'tvCooperation'", TextView.class);
    tvCooperationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvImMessage = Utils.findRequiredViewAsType(source, R.id.tv_im_message, "field 'tvImMessage'", TextView.class);
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
    target.tvImMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_im_message1, "field 'tvImMessage1'", TextView.class);
    target.llPosition1 = Utils.findRequiredViewAsType(source, R.id.ll_position1, "field 'llPosition1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_live, "field 'tvLive' and method 'onClick'");
    target.tvLive = Utils.castView(view, R.id.tv_live, "field 'tvLive'", TextView.class);
    tvLiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_directory, "field 'tvDirectory' and method 'onClick'");
    target.tvDirectory = Utils.castView(view, R.id.tv_directory, "field 'tvDirectory'", TextView.class);
    tvDirectoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mycount, "field 'tvMycount' and method 'onClick'");
    target.tvMycount = Utils.castView(view, R.id.tv_mycount, "field 'tvMycount'", TextView.class);
    tvMycountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business, "field 'tvBusiness' and method 'onClick'");
    target.tvBusiness = Utils.castView(view, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    tvBusinessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_img, "field 'rlImg' and method 'onClick'");
    target.rlImg = Utils.castView(view, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    rlImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The required type is the com.tencent.smtt.sdk WebView, not android.webkit.WebView, so the
    // layout must declare that class or castView fails.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'onClick'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    tvTeamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_management, "field 'tvManagement' and method 'onClick'");
    target.tvManagement = Utils.castView(view, R.id.tv_management, "field 'tvManagement'", TextView.class);
    tvManagementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_control, "field 'tvControl' and method 'onClick'");
    target.tvControl = Utils.castView(view, R.id.tv_control, "field 'tvControl'", TextView.class);
    tvControlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repore_from, "field 'tvReporeFrom' and method 'onClick'");
    target.tvReporeFrom = Utils.castView(view, R.id.tv_repore_from, "field 'tvReporeFrom'", TextView.class);
    tvReporeFromClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleName1 = Utils.findRequiredViewAsType(source, R.id.tv_title_name1, "field 'tvTitleName1'", TextView.class);
    target.tvTitleName2 = Utils.findRequiredViewAsType(source, R.id.tv_title_name2, "field 'tvTitleName2'", TextView.class);
    target.llTitleNew = Utils.findRequiredViewAsType(source, R.id.ll_title_new, "field 'llTitleNew'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_periphery, "field 'tvPeriphery' and method 'onClick'");
    target.tvPeriphery = Utils.castView(view, R.id.tv_periphery, "field 'tvPeriphery'", TextView.class);
    tvPeripheryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_select, "field 'tvAddressSelect' and method 'onClick'");
    target.tvAddressSelect = Utils.castView(view, R.id.tv_address_select, "field 'tvAddressSelect'", TextView.class);
    tvAddressSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agency, "field 'tvAgency' and method 'onClick'");
    target.tvAgency = Utils.castView(view, R.id.tv_agency, "field 'tvAgency'", TextView.class);
    tvAgencyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onClick'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_panorama, "field 'tvPanorama' and method 'onClick'");
    target.tvPanorama = Utils.castView(view, R.id.tv_panorama, "field 'tvPanorama'", TextView.class);
    tvPanoramaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mp4, "field 'tvMp4' and method 'onClick'");
    target.tvMp4 = Utils.castView(view, R.id.tv_mp4, "field 'tvMp4'", TextView.class);
    tvMp4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_source, "field 'tvSource' and method 'onClick'");
    target.tvSource = Utils.castView(view, R.id.tv_source, "field 'tvSource'", TextView.class);
    tvSourceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_shangban gets only a click listener and fills no fragment field; the description names
    // just the method for that reason.
    view = Utils.findRequiredView(source, R.id.tv_shangban, "method 'onClick'");
    // This field is the only reference to the tv_shangban view that the binding keeps, so unbind()
    // relies on it to detach the listener.
    tvShangbanClickView = view;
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
    ThreeFragment3 target = this.target;
    // A second call throws here, before any field is touched, so fields that were already cleared
    // are never cleared again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding itself no longer refers to the fragment, whatever happens in
    // the steps below.
    this.target = null;

    // Nulls each fragment field the constructor filled. tv_shangban has no field, so no line here
    // clears one for it.
    target.imgForwardMycard = null;
    target.imgHead = null;
    target.tvName = null;
    target.llGuanli1 = null;
    target.ivMeSetting = null;
    target.ivCustomerPhone = null;
    target.ll = null;
    target.tvCooperation = null;
    target.tvImMessage = null;
    target.llPosition = null;
    target.tvImMessage1 = null;
    target.llPosition1 = null;
    target.tvLive = null;
    target.tvDirectory = null;
    target.tvMycount = null;
    target.tvBusiness = null;
    target.rlImg = null;
    target.web = null;
    target.tvTeam = null;
    target.tvManagement = null;
    target.tvControl = null;
    target.tvReporeFrom = null;
    target.tvTitleName = null;
    target.tvTitleName1 = null;
    target.tvTitleName2 = null;
    target.llTitleNew = null;
    target.tvPeriphery = null;
    target.tvAddressSelect = null;
    target.tvAgency = null;
    target.tvMessage = null;
    target.tvPanorama = null;
    target.tvMp4 = null;
    target.tvSource = null;

    // Each listener is set to null before its field is dropped. Otherwise the view would keep the
    // anonymous listener, and through it the fragment, alive. The order of these pairs does not
    // matter.
    ivCustomerPhoneClickView.setOnClickListener(null);
    ivCustomerPhoneClickView = null;
    ivMeSettingClickView.setOnClickListener(null);
    ivMeSettingClickView = null;
    rlImgClickView.setOnClickListener(null);
    rlImgClickView = null;
    imgForwardMycardClickView.setOnClickListener(null);
    imgForwardMycardClickView = null;
    tvMessageClickView.setOnClickListener(null);
    tvMessageClickView = null;
    tvAddressSelectClickView.setOnClickListener(null);
    tvAddressSelectClickView = null;
    tvMycountClickView.setOnClickListener(null);
    tvMycountClickView = null;
    tvSourceClickView.setOnClickListener(null);
    tvSourceClickView = null;
    tvPeripheryClickView.setOnClickListener(null);
    tvPeripheryClickView = null;
    tvTeamClickView.setOnClickListener(null);
    tvTeamClickView = null;
    tvCooperationClickView.setOnClickListener(null);
    tvCooperationClickView = null;
    tvManagementClickView.setOnClickListener(null);
    tvManagementClickView = null;
    tvControlClickView.setOnClickListener(null);
    tvControlClickView = null;
    tvPanoramaClickView.setOnClickListener(null);
    tvPanoramaClickView = null;
    tvLiveClickView.setOnClickListener(null);
    tvLiveClickView = null;
    tvDirectoryClickView.setOnClickListener(null);
    tvDirectoryClickView = null;
    tvBusinessClickView.setOnClickListener(null);
    tvBusinessClickView = null;
    tvAgencyClickView.setOnClickListener(null);
    tvAgencyClickView = null;
    tvReporeFromClickView.setOnClickListener(null);
    tvReporeFromClickView = null;
    // tv_shangban was bound for its click only, so clearing its listener here is the only cleanup
    // it needs.
    tvShangbanClickView.setOnClickListener(null);
    tvShangbanClickView = null;
    tvMp4ClickView.setOnClickListener(null);
    tvMp4ClickView = null;
  }
}

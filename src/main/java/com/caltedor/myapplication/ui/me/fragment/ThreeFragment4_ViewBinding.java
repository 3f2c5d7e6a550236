/*
 * Binds ThreeFragment4's layout: the constructor finds each required view by id under a source
 * view, casts it, stores it in a fragment field, and, for clickable views, attaches a debounced
 * listener that forwards to the fragment's onClick(View). Views with listeners are also kept in
 * this class's private *ClickView fields. unbind() undoes both, first by nulling the fragment's
 * fields and then by removing each listener through those saved views. The target field links the
 * two calls: it is set in the constructor, and unbind() checks it and sets it to null, so
 * unbinding can happen only once per binding.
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

/** Binds the views of ThreeFragment4's layout into its fields and routes their clicks (ButterKnife 8 form). */
public class ThreeFragment4_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind(); a null value means this binding was
   * already unbound.
   */
  private ThreeFragment4 target;

  /**
   * These fields exist only so unbind() can find and clear each click listener. The constructor
   * assigns each one, and unbind() sets each back to null.
   */
  private View tvOfflineClickView;
  private View tvPeripheryClickView;
  private View imgForwardMycardClickView;
  private View tvTeamClickView;
  private View tvScanCodeClickView;
  private View tvMp4ClickView;
  private View tvDirectoryClickView;
  private View tvManagementClickView;
  private View tvCooperationClickView;
  private View tvReporeFromClickView;
  private View tvMysourceClickView;
  private View tvAgencyClickView;
  private View tvMycountClickView;
  private View tvControlClickView;
  private View tvXkClickView;
  private View tvPanoramaClickView;
  private View tvLiveClickView;
  private View tvBusinessClickView;
  private View tvSourceClickView;
  private View tvMailListClickView;
  private View tvMessageClickView;
  private View ivMeSettingClickView;
  private View ivCustomerPhoneClickView;
  private View tvAdviceBookClickView;
  private View tvAddressSelectClickView;
  private View tvShangbanClickView;
  private View rlImgClickView;

  /**
   * Must run on the UI thread with source as the root of the inflated layout. Each lookup is
   * required: an id missing from source, or a view of the wrong class, throws
   * IllegalStateException at that point and ends the binding.
   */
  @UiThread
  public ThreeFragment4_ViewBinding(final ThreeFragment4 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the cast for views that only need a field; a
    // missing id or a class other than TextView throws.
    target.tvCompayeName = Utils.findRequiredViewAsType(source, R.id.tv_compaye_name, "field 'tvCompayeName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvImMessage = Utils.findRequiredViewAsType(source, R.id.tv_im_message, "field 'tvImMessage'", TextView.class);
    target.tvImMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_im_message1, "field 'tvImMessage1'", TextView.class);
    // Clickable views use two steps: findRequiredView first, then castView, so the same view
    // object can be stored in the field, saved for unbind(), and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onClick'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageClickView = view;
    // The debouncing listener drops a click that arrives right after one it has just dispatched,
    // so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners funnel into the one target.onClick, which receives the clicked view and
        // has to branch on its id.
        target.onClick(p0);
      }
    });
    // This id is written in mixed case; the lookup matches R.id.tv_mailList exactly, so renaming
    // it in the layout requires the same change here.
    view = Utils.findRequiredView(source, R.id.tv_mailList, "field 'tvMailList' and method 'onClick'");
    target.tvMailList = Utils.castView(view, R.id.tv_mailList, "field 'tvMailList'", TextView.class);
    tvMailListClickView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_business, "field 'tvBusiness' and method 'onClick'");
    target.tvBusiness = Utils.castView(view, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    tvBusinessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live, "field 'tvLive' and method 'onClick'");
    target.tvLive = Utils.castView(view, R.id.tv_live, "field 'tvLive'", TextView.class);
    tvLiveClickView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_xk, "field 'tvXk' and method 'onClick'");
    target.tvXk = Utils.castView(view, R.id.tv_xk, "field 'tvXk'", TextView.class);
    tvXkClickView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_mysource, "field 'tvMysource' and method 'onClick'");
    target.tvMysource = Utils.castView(view, R.id.tv_mysource, "field 'tvMysource'", TextView.class);
    tvMysourceClickView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_management, "field 'tvManagement' and method 'onClick'");
    target.tvManagement = Utils.castView(view, R.id.tv_management, "field 'tvManagement'", TextView.class);
    tvManagementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cooperation, "field 'tvCooperation' and method 'onClick'");
    target.tvCooperation = Utils.castView(view, R.id.tv_cooperation, "field 'tvCooperation'", TextView.class);
    tvCooperationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_periphery, "field 'tvPeriphery' and method 'onClick'");
    target.tvPeriphery = Utils.castView(view, R.id.tv_periphery, "field 'tvPeriphery'", TextView.class);
    tvPeripheryClickView = view;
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
    // Here img_head comes from the app's own R class. The view found must be a CircleImageView, or
    // castView throws.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.llTitleNew = Utils.findRequiredViewAsType(source, R.id.ll_title_new, "field 'llTitleNew'", LinearLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleName1 = Utils.findRequiredViewAsType(source, R.id.tv_title_name1, "field 'tvTitleName1'", TextView.class);
    target.tvTitleName2 = Utils.findRequiredViewAsType(source, R.id.tv_title_name2, "field 'tvTitleName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_customer_phone, "field 'ivCustomerPhone' and method 'onClick'");
    target.ivCustomerPhone = Utils.castView(view, R.id.iv_customer_phone, "field 'ivCustomerPhone'", ImageView.class);
    ivCustomerPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookup goes by R.id.tv_aaaaaaa and the result is stored in tvAdviceBook. The field name and
    // the id do not match, so a search by either one alone will miss the other.
    view = Utils.findRequiredView(source, R.id.tv_aaaaaaa, "field 'tvAdviceBook' and method 'onClick'");
    target.tvAdviceBook = Utils.castView(view, R.id.tv_aaaaaaa, "field 'tvAdviceBook'", TextView.class);
    tvAdviceBookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain field with no listener, so unbind() only nulls it.
    target.llGd = Utils.findRequiredViewAsType(source, R.id.ll_gd, "field 'llGd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_mp4, "field 'tvMp4' and method 'onClick'");
    target.tvMp4 = Utils.castView(view, R.id.tv_mp4, "field 'tvMp4'", TextView.class);
    tvMp4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_code, "field 'tvScanCode' and method 'onClick'");
    target.tvScanCode = Utils.castView(view, R.id.tv_scan_code, "field 'tvScanCode'", TextView.class);
    tvScanCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'onClick'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    tvTeamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_forward_mycard, "field 'imgForwardMycard' and method 'onClick'");
    target.imgForwardMycard = Utils.castView(view, R.id.img_forward_mycard, "field 'imgForwardMycard'", ImageView.class);
    imgForwardMycardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_me_setting, "field 'ivMeSetting' and method 'onClick'");
    target.ivMeSetting = Utils.castView(view, R.id.iv_me_setting, "field 'ivMeSetting'", ImageView.class);
    ivMeSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
    // In this binding tv_shangban fills a fragment field of the same name and also gets a
    // listener, so unbind() must clear both.
    view = Utils.findRequiredView(source, R.id.tv_shangban, "field 'tv_shangban' and method 'onClick'");
    target.tv_shangban = Utils.castView(view, R.id.tv_shangban, "field 'tv_shangban'", TextView.class);
    tvShangbanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPosition1 = Utils.findRequiredViewAsType(source, R.id.ll_position1, "field 'llPosition1'", LinearLayout.class);
    target.llTitleNew1 = Utils.findRequiredViewAsType(source, R.id.ll_title_new1, "field 'llTitleNew1'", LinearLayout.class);
    // Plain LinearLayout field bound by its identically named id; it gets no listener.
    target.lllllll = Utils.findRequiredViewAsType(source, R.id.lllllll, "field 'lllllll'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_img, "field 'rlImg' and method 'onClick'");
    target.rlImg = Utils.castView(view, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    rlImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_offline is the last clickable view the constructor binds. Its listener forwards to
    // onClick like all the others.
    view = Utils.findRequiredView(source, R.id.tv_offline, "field 'tvOffline' and method 'onClick'");
    target.tvOffline = Utils.castView(view, R.id.tv_offline, "field 'tvOffline'", TextView.class);
    tvOfflineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last lookup. If it throws, every listener above is already attached and the constructor
    // returns no binding on which unbind() could be called.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeFragment4 target = this.target;
    // The guard runs before any field is cleared, so a repeated call fails at once and does
    // nothing else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own link to the fragment first; the local variable keeps it long
    // enough to clear the fields below.
    this.target = null;

    // Nulls every view field the constructor assigned, in the same order as the constructor.
    target.tvCompayeName = null;
    target.tvName = null;
    target.tvImMessage = null;
    target.tvImMessage1 = null;
    target.tvMessage = null;
    target.tvMailList = null;
    target.tvSource = null;
    target.tvBusiness = null;
    target.tvLive = null;
    target.tvPanorama = null;
    target.tvXk = null;
    target.tvControl = null;
    target.tvReporeFrom = null;
    target.tvMysource = null;
    target.tvDirectory = null;
    target.tvManagement = null;
    target.tvCooperation = null;
    target.tvPeriphery = null;
    target.tvMycount = null;
    target.tvAddressSelect = null;
    target.tvAgency = null;
    target.imgHead = null;
    target.llTitleNew = null;
    target.tvTitleName = null;
    target.tvTitleName1 = null;
    target.tvTitleName2 = null;
    target.ivCustomerPhone = null;
    target.tvAdviceBook = null;
    target.llGd = null;
    target.tvMp4 = null;
    target.tvScanCode = null;
    target.tvTeam = null;
    target.imgForwardMycard = null;
    target.ivMeSetting = null;
    target.llPosition = null;
    // Cleared like the other fields; its listener is removed further down through
    // tvShangbanClickView.
    target.tv_shangban = null;
    target.llPosition1 = null;
    target.llTitleNew1 = null;
    target.lllllll = null;
    target.ll = null;
    target.rlImg = null;
    target.tvOffline = null;
    target.web = null;

    // Each listener is set to null before its saved view is dropped, so a view that outlives the
    // fragment no longer calls onClick or keeps the fragment reachable.
    tvOfflineClickView.setOnClickListener(null);
    tvOfflineClickView = null;
    tvPeripheryClickView.setOnClickListener(null);
    tvPeripheryClickView = null;
    imgForwardMycardClickView.setOnClickListener(null);
    imgForwardMycardClickView = null;
    tvTeamClickView.setOnClickListener(null);
    tvTeamClickView = null;
    tvScanCodeClickView.setOnClickListener(null);
    tvScanCodeClickView = null;
    tvMp4ClickView.setOnClickListener(null);
    tvMp4ClickView = null;
    tvDirectoryClickView.setOnClickListener(null);
    tvDirectoryClickView = null;
    tvManagementClickView.setOnClickListener(null);
    tvManagementClickView = null;
    tvCooperationClickView.setOnClickListener(null);
    tvCooperationClickView = null;
    tvReporeFromClickView.setOnClickListener(null);
    tvReporeFromClickView = null;
    tvMysourceClickView.setOnClickListener(null);
    tvMysourceClickView = null;
    tvAgencyClickView.setOnClickListener(null);
    tvAgencyClickView = null;
    tvMycountClickView.setOnClickListener(null);
    tvMycountClickView = null;
    tvControlClickView.setOnClickListener(null);
    tvControlClickView = null;
    tvXkClickView.setOnClickListener(null);
    tvXkClickView = null;
    tvPanoramaClickView.setOnClickListener(null);
    tvPanoramaClickView = null;
    tvLiveClickView.setOnClickListener(null);
    tvLiveClickView = null;
    tvBusinessClickView.setOnClickListener(null);
    tvBusinessClickView = null;
    tvSourceClickView.setOnClickListener(null);
    tvSourceClickView = null;
    tvMailListClickView.setOnClickListener(null);
    tvMailListClickView = null;
    tvMessageClickView.setOnClickListener(null);
    tvMessageClickView = null;
    ivMeSettingClickView.setOnClickListener(null);
    ivMeSettingClickView = null;
    ivCustomerPhoneClickView.setOnClickListener(null);
    ivCustomerPhoneClickView = null;
    tvAdviceBookClickView.setOnClickListener(null);
    tvAdviceBookClickView = null;
    tvAddressSelectClickView.setOnClickListener(null);
    tvAddressSelectClickView = null;
    // The saved tv_shangban view is the same object as the field cleared above, so this removes
    // the listener set in the constructor.
    tvShangbanClickView.setOnClickListener(null);
    tvShangbanClickView = null;
    rlImgClickView.setOnClickListener(null);
    rlImgClickView = null;
  }
}

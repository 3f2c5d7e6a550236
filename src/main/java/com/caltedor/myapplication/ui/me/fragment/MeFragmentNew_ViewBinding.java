/*
 * Binds the widgets of the MeFragmentNew layout to that fragment's fields and routes taps on 21 of
 * them to the fragment's single onClick method. The constructor looks up each widget by resource
 * ID under the source view, checks its type and assigns it to the matching field on the target.
 * For each clickable widget it also keeps the View in a private field here and attaches a
 * debouncing click listener. unbind() reverses this: it nulls every target field, detaches each
 * listener and drops this object's own references, so it must be called once, after construction,
 * when the fragment's view is torn down.
 */
package com.caltedor.myapplication.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.tencent.smtt.sdk.WebView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements the ButterKnife Unbinder contract, so the caller keeps the returned instance and
 * calls unbind() on it exactly once to release the views.
 */
public class MeFragmentNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() runs; unbind() uses a null value here to detect a
   * second call.
   */
  private MeFragmentNew target;

  /**
   * Each of these fields holds the same View object that was also cast into the target's field.
   * unbind() nulls the target field first, so it needs this second reference to remove the
   * listener afterwards.
   */
  private View llBackView;
  private View ivMeSettingView;
  private View llMsgView;
  private View llAddressSelectView;
  private View llProjectView;
  private View llMycountView;
  private View llSignView;
  private View llRecommendView;
  private View llForwardMycardView;
  private View imgForwardMycardView;
  private View llStatusView;
  private View llTaskView;
  private View llUpdateView;
  private View llMysourceView;
  private View llMycustomerView;
  private View llShopsView;
  private View llTelephoneView;
  private View llDatacenterView;
  private View llBroadcastView;
  private View llMessageView;
  private View llBatView;

  /**
   * Must run on the UI thread, because it reads the view hierarchy and sets listeners. The source
   * view must already contain every ID below, since all lookups are required ones.
   */
  @UiThread
  public MeFragmentNew_ViewBinding(final MeFragmentNew target, View source) {
    this.target = target;

    // Reused scratch variable: it holds the raw View between the lookup, the cast into the target
    // field and the listener setup for each clickable widget.
    View view;
    // The description string passed here is used only in the exception that the required lookup
    // throws when no view with this ID exists under source, so a missing ID in the layout fails at
    // bind time rather than later.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener suppresses a repeated click that arrives before it re-enables itself
    // on the main thread, so a double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable widget forwards to this same target method with the tapped view, so
        // onClick has to tell the widgets apart, typically by v.getId().
        target.onClick(v);
      }
    });
    // Display-only widgets use a combined find-and-cast. They get no listener and no private View
    // field here, so unbind() only has to null them on the target.
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.tv_add_contact, "field 'middleTv'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_update_info, "field 'tvUpdateInfo'", TextView.class);
    // This is an ImageView rather than a LinearLayout. castView checks the actual class and throws
    // if the layout declares a different widget type for this ID.
    view = Utils.findRequiredView(source, R.id.iv_me_setting, "field 'ivMeSetting' and method 'onClick'");
    target.ivMeSetting = Utils.castView(view, R.id.iv_me_setting, "field 'ivMeSetting'", ImageView.class);
    ivMeSettingView = view;
    // This follows the same pattern as the back row: the listener is stored on the view, and the
    // view is kept in ivMeSettingView for later removal.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field is named tvStatus, but it is bound to the tv_status_go ID. Renaming either side
    // requires matching the other, or the lookup fails.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_go, "field 'tvStatus'", TextView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_msg, "field 'llMsg' and method 'onClick'");
    target.llMsg = Utils.castView(view, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    llMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Text fields that belong to a clickable row, such as this one and ll_address_select, are
    // bound separately. Taps on the text reach onClick only if they fall through to the row
    // itself.
    target.tvAddressNews = Utils.findRequiredViewAsType(source, R.id.tv_address_news, "field 'tvAddressNews'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address_select, "field 'llAddressSelect' and method 'onClick'");
    target.llAddressSelect = Utils.castView(view, R.id.ll_address_select, "field 'llAddressSelect'", LinearLayout.class);
    llAddressSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvProjectNews = Utils.findRequiredViewAsType(source, R.id.tv_project_news, "field 'tvProjectNews'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_project, "field 'llProject' and method 'onClick'");
    target.llProject = Utils.castView(view, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    llProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvMoney is shown without a listener, while its surrounding ll_mycount row below is the
    // clickable part.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mycount, "field 'llMycount' and method 'onClick'");
    target.llMycount = Utils.castView(view, R.id.ll_mycount, "field 'llMycount'", LinearLayout.class);
    llMycountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The sign and recommend rows have no paired text field here; they are bound only as clickable
    // containers.
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onClick'");
    target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    llSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend' and method 'onClick'");
    target.llRecommend = Utils.castView(view, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    llRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forward_mycard, "field 'llForwardMycard' and method 'onClick'");
    target.llForwardMycard = Utils.castView(view, R.id.ll_forward_mycard, "field 'llForwardMycard'", LinearLayout.class);
    llForwardMycardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The card forward action is bound twice, once as the ll_forward_mycard row and once as the
    // img_forward_mycard image. Both deliver to the same onClick, so a handler for one ID does not
    // cover the other.
    view = Utils.findRequiredView(source, R.id.img_forward_mycard, "field 'imgForwardMycard' and method 'onClick'");
    target.imgForwardMycard = Utils.castView(view, R.id.img_forward_mycard, "field 'imgForwardMycard'", ImageView.class);
    imgForwardMycardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvStatusInfo sits beside the ll_status row; it is a different field from tvStatus, which is
    // bound to tv_status_go above.
    target.tvStatusInfo = Utils.findRequiredViewAsType(source, R.id.tv_status_info, "field 'tvStatusInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_status, "field 'llStatus' and method 'onClick'");
    target.llStatus = Utils.castView(view, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    llStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task, "field 'llTask' and method 'onClick'");
    target.llTask = Utils.castView(view, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    llTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The web field is typed with the imported WebView from the smtt SDK package, not
    // android.webkit.WebView. The type check fails if the layout uses the platform class for this
    // ID.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_update, "field 'llUpdate' and method 'onClick'");
    target.llUpdate = Utils.castView(view, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
    llUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSourceNews = Utils.findRequiredViewAsType(source, R.id.tv_source_news, "field 'tvSourceNews'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mysource, "field 'llMysource' and method 'onClick'");
    target.llMysource = Utils.castView(view, R.id.ll_mysource, "field 'llMysource'", LinearLayout.class);
    llMysourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mycustomer, "field 'llMycustomer' and method 'onClick'");
    target.llMycustomer = Utils.castView(view, R.id.ll_mycustomer, "field 'llMycustomer'", LinearLayout.class);
    llMycustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shops, "field 'llShops' and method 'onClick'");
    target.llShops = Utils.castView(view, R.id.ll_shops, "field 'llShops'", LinearLayout.class);
    llShopsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The company message text is bound without a click handler, while the neighbouring
    // ll_telephone row receives taps.
    target.tvCompanyMes = Utils.findRequiredViewAsType(source, R.id.tv_company_mes, "field 'tvCompanyMes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_telephone, "field 'llTelephone' and method 'onClick'");
    target.llTelephone = Utils.castView(view, R.id.ll_telephone, "field 'llTelephone'", LinearLayout.class);
    llTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_datacenter, "field 'llDatacenter' and method 'onClick'");
    target.llDatacenter = Utils.castView(view, R.id.ll_datacenter, "field 'llDatacenter'", LinearLayout.class);
    llDatacenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_broadcast, "field 'llBroadcast' and method 'onClick'");
    target.llBroadcast = Utils.castView(view, R.id.ll_broadcast, "field 'llBroadcast'", LinearLayout.class);
    llBroadcastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMessageText = Utils.findRequiredViewAsType(source, R.id.tv_message_text, "field 'tvMessageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onClick'");
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvBatMes is the last display field; ll_bat after it is the last of the 21 clickable widgets
    // set up by this constructor.
    target.tvBatMes = Utils.findRequiredViewAsType(source, R.id.tv_bat_mes, "field 'tvBatMes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bat, "field 'llBat' and method 'onClick'");
    target.llBat = Utils.castView(view, R.id.ll_bat, "field 'llBat'", LinearLayout.class);
    llBatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The CallSuper annotation requires any subclass that overrides this method to call
   * super.unbind(), or the fields and listeners below stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local variable first, so the null check and the clearing below
    // work on one value even though the field is reset right away.
    MeFragmentNew target = this.target;
    // A second call fails fast instead of silently succeeding. For example, calling unbind() in
    // both onDestroyView and onDestroy throws on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the widget fields are nulled. After this line the binding counts
    // as released, even if a later statement throws.
    this.target = null;

    // These 37 assignments null every widget field on the fragment, so a stale fragment instance
    // no longer holds on to the destroyed view hierarchy.
    target.llBack = null;
    target.middleTv = null;
    target.imgHead = null;
    target.tvNickname = null;
    target.tvCompany = null;
    target.tvUpdateInfo = null;
    target.ivMeSetting = null;
    target.tvStatus = null;
    target.tvMsgNum = null;
    target.llMsg = null;
    target.tvAddressNews = null;
    target.llAddressSelect = null;
    target.tvProjectNews = null;
    target.llProject = null;
    target.tvMoney = null;
    target.llMycount = null;
    target.llSign = null;
    target.llRecommend = null;
    target.llForwardMycard = null;
    target.imgForwardMycard = null;
    target.tvStatusInfo = null;
    target.llStatus = null;
    target.llTask = null;
    target.web = null;
    target.llUpdate = null;
    target.tvSourceNews = null;
    target.llMysource = null;
    target.llMycustomer = null;
    target.llShops = null;
    target.tvCompanyMes = null;
    target.llTelephone = null;
    target.llDatacenter = null;
    target.llBroadcast = null;
    target.tvMessageText = null;
    target.llMessage = null;
    target.tvBatMes = null;
    target.llBat = null;

    // Each anonymous listener captured the fragment as target. Setting the listener to null breaks
    // that link from the views back to the fragment, and then the stored View reference is
    // dropped.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivMeSettingView.setOnClickListener(null);
    ivMeSettingView = null;
    llMsgView.setOnClickListener(null);
    llMsgView = null;
    llAddressSelectView.setOnClickListener(null);
    llAddressSelectView = null;
    llProjectView.setOnClickListener(null);
    llProjectView = null;
    llMycountView.setOnClickListener(null);
    llMycountView = null;
    llSignView.setOnClickListener(null);
    llSignView = null;
    llRecommendView.setOnClickListener(null);
    llRecommendView = null;
    llForwardMycardView.setOnClickListener(null);
    llForwardMycardView = null;
    imgForwardMycardView.setOnClickListener(null);
    imgForwardMycardView = null;
    llStatusView.setOnClickListener(null);
    llStatusView = null;
    llTaskView.setOnClickListener(null);
    llTaskView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
    llMysourceView.setOnClickListener(null);
    llMysourceView = null;
    llMycustomerView.setOnClickListener(null);
    llMycustomerView = null;
    llShopsView.setOnClickListener(null);
    llShopsView = null;
    llTelephoneView.setOnClickListener(null);
    llTelephoneView = null;
    llDatacenterView.setOnClickListener(null);
    llDatacenterView = null;
    llBroadcastView.setOnClickListener(null);
    llBroadcastView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    // The order inside each pair matters: the listener is removed while the reference is still
    // non-null. Swapping the two lines would throw a NullPointerException.
    llBatView.setOnClickListener(null);
    llBatView = null;
  }
}

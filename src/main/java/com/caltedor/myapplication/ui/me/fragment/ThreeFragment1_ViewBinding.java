/*
 * Binds the views of an inflated layout to fields of a ThreeFragment1 and sends taps on twenty of
 * them to its single onClick method, using ButterKnife helpers. The constructor looks up each view
 * by resource id under the source view and stores it on the target. For each clickable view it
 * also keeps a private reference and attaches a debouncing listener. unbind reverses this: it
 * nulls all 35 target fields, detaches the 20 listeners and drops its own references, and it can
 * succeed only once per binding. The constructor must complete before unbind, because unbind
 * dereferences every click-view field without a null check.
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
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class ThreeFragment1_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set in the constructor and cleared by unbind, whose null check
   * uses it to detect a second call.
   */
  private ThreeFragment1 target;

  /**
   * Each ...ClickView field holds the same View instance that was cast into the matching target
   * field. It is kept here so unbind can still remove the listener after the target's fields have
   * been nulled.
   */
  private View ivCustomerPhoneClickView;

  private View ivMeSettingClickView;

  private View imgForwardMycardClickView;

  private View tvMessageClickView;

  private View tvAddressSelectClickView;

  private View tvMycountClickView;

  private View tvMysourceClickView;

  private View tvFindClickView;

  private View tvDatacenterClickView;

  private View tvBroadcastClickView;

  private View tvBatClickView;

  private View tvShopsClickView;

  private View tvTelephoneClickView;

  private View tvProjectClickView;

  private View imgTaskClickView;

  private View rlImgClickView;

  private View tvAddressSelect1ClickView;

  private View tvBusinessClickView;

  private View tvMp4ClickView;

  private View tvShangbanClickView;

  /**
   * Runs on the UI thread because view lookups and listener registration touch the view hierarchy.
   * source must contain every id below. A missing id, or a view of the wrong class, throws
   * IllegalStateException with the quoted field/method description in its message, so the layout
   * and the fragment's fields must change together.
   */
  @UiThread
  public ThreeFragment1_ViewBinding(final ThreeFragment1 target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The raw View is needed both for the cast
    // into the target field and for attaching the listener and keeping the reference.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_customer_phone, "field 'ivCustomerPhone' and method 'onClick'");
    // castView checks the found view against ImageView before assigning it, so an id that points
    // at a different widget type fails during binding rather than at first use.
    target.ivCustomerPhone = Utils.castView(view, R.id.iv_customer_phone, "field 'ivCustomerPhone'", ImageView.class);
    ivCustomerPhoneClickView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling doClick, so a quick
    // double tap does not run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view forwards to the same target.onClick and passes the tapped view, so
        // onClick must tell the controls apart by that view's id. The anonymous listener captures
        // the final target parameter, which is why unbind removes each listener.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_me_setting, "field 'ivMeSetting' and method 'onClick'");
    target.ivMeSetting = Utils.castView(view, R.id.iv_me_setting, "field 'ivMeSetting'", ImageView.class);
    ivMeSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // imgHead's id comes from com.hyphenate.easeui.R instead of the app's R class, so the inflated
    // layout must contain a view with that library resource id.
    target.imgHead = Utils.findRequiredViewAsType(source, com.hyphenate.easeui.R.id.img_head, "field 'imgHead'", CircleImageView.class);
    // Views bound without a click handler use findRequiredViewAsType, which does the lookup and
    // the type check in one call and keeps no local reference. unbind therefore only nulls their
    // target fields.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompayeName = Utils.findRequiredViewAsType(source, R.id.tv_compaye_name, "field 'tvCompayeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_forward_mycard, "field 'imgForwardMycard' and method 'onClick'");
    target.imgForwardMycard = Utils.castView(view, R.id.img_forward_mycard, "field 'imgForwardMycard'", ImageView.class);
    imgForwardMycardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onClick'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_select, "field 'tvAddressSelect' and method 'onClick'");
    target.tvAddressSelect = Utils.castView(view, R.id.tv_address_select, "field 'tvAddressSelect'", TextView.class);
    tvAddressSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mycount, "field 'tvMycount' and method 'onClick'");
    target.tvMycount = Utils.castView(view, R.id.tv_mycount, "field 'tvMycount'", TextView.class);
    tvMycountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mysource, "field 'tvMysource' and method 'onClick'");
    target.tvMysource = Utils.castView(view, R.id.tv_mysource, "field 'tvMysource'", TextView.class);
    tvMysourceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find, "field 'tvFind' and method 'onClick'");
    target.tvFind = Utils.castView(view, R.id.tv_find, "field 'tvFind'", TextView.class);
    tvFindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_datacenter, "field 'tvDatacenter' and method 'onClick'");
    target.tvDatacenter = Utils.castView(view, R.id.tv_datacenter, "field 'tvDatacenter'", TextView.class);
    tvDatacenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_broadcast, "field 'tvBroadcast' and method 'onClick'");
    target.tvBroadcast = Utils.castView(view, R.id.tv_broadcast, "field 'tvBroadcast'", TextView.class);
    tvBroadcastClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llTitleNew = Utils.findRequiredViewAsType(source, R.id.ll_title_new, "field 'llTitleNew'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bat, "field 'tvBat' and method 'onClick'");
    target.tvBat = Utils.castView(view, R.id.tv_bat, "field 'tvBat'", TextView.class);
    tvBatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shops, "field 'tvShops' and method 'onClick'");
    target.tvShops = Utils.castView(view, R.id.tv_shops, "field 'tvShops'", TextView.class);
    tvShopsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_telephone, "field 'tvTelephone' and method 'onClick'");
    target.tvTelephone = Utils.castView(view, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    tvTelephoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onClick'");
    target.tvProject = Utils.castView(view, R.id.tv_project, "field 'tvProject'", TextView.class);
    tvProjectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_task, "field 'imgTask' and method 'onClick'");
    target.imgTask = Utils.castView(view, R.id.img_task, "field 'imgTask'", ImageView.class);
    imgTaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The web field is typed as the com.tencent.smtt.sdk WebView, so the layout must declare that
    // class at R.id.web. A plain android.webkit.WebView there fails the type check.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.tvImMessage = Utils.findRequiredViewAsType(source, R.id.tv_im_message, "field 'tvImMessage'", TextView.class);
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvImMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_im_message1, "field 'tvImMessage1'", TextView.class);
    target.llPosition1 = Utils.findRequiredViewAsType(source, R.id.ll_position1, "field 'llPosition1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_img, "field 'rlImg' and method 'onClick'");
    target.rlImg = Utils.castView(view, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    rlImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_select1, "field 'tvAddressSelect1' and method 'onClick'");
    target.tvAddressSelect1 = Utils.castView(view, R.id.tv_address_select1, "field 'tvAddressSelect1'", TextView.class);
    tvAddressSelect1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The suffixed ids (tvImMessage1, llPosition1, tvAddressSelect1, llTitleNew1) are distinct
    // from their unsuffixed counterparts. Each one binds to its own field, and both views of every
    // pair must exist in the layout.
    target.llTitleNew1 = Utils.findRequiredViewAsType(source, R.id.ll_title_new1, "field 'llTitleNew1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_business, "field 'tvBusiness' and method 'onClick'");
    target.tvBusiness = Utils.castView(view, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    tvBusinessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mp4, "field 'tvMp4' and method 'onClick'");
    target.tvMp4 = Utils.castView(view, R.id.tv_mp4, "field 'tvMp4'", TextView.class);
    tvMp4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvFuli = Utils.findRequiredViewAsType(source, R.id.tv_fuli, "field 'tvFuli'", TextView.class);
    // The description strings and the target field use tv_shangban, while the local reference is
    // named tvShangbanClickView. Renaming the fragment field means updating the strings, the
    // assignment and the unbind line together.
    view = Utils.findRequiredView(source, R.id.tv_shangban, "field 'tv_shangban' and method 'onClick'");
    target.tv_shangban = Utils.castView(view, R.id.tv_shangban, "field 'tv_shangban'", TextView.class);
    tvShangbanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeFragment1 target = this.target;
    // A second unbind on the same binding throws here, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds the fragment and any later call reaches the
    // check above.
    this.target = null;

    // Nulling the 35 view fields lets the fragment drop its view hierarchy. Any fragment code that
    // reads these fields after unbind gets null.
    target.ivCustomerPhone = null;
    target.ivMeSetting = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvCompayeName = null;
    target.imgForwardMycard = null;
    target.tvMessage = null;
    target.tvAddressSelect = null;
    target.tvMycount = null;
    target.ll = null;
    target.tvTitleName = null;
    target.tvMysource = null;
    target.tvFind = null;
    target.tvDatacenter = null;
    target.tvBroadcast = null;
    target.llTitleNew = null;
    target.tvBat = null;
    target.tvShops = null;
    target.tvTelephone = null;
    target.tvProject = null;
    target.rlTitle = null;
    target.imgTask = null;
    target.web = null;
    target.tvImMessage = null;
    target.llPosition = null;
    target.banner = null;
    target.tvImMessage1 = null;
    target.llPosition1 = null;
    target.rlImg = null;
    target.tvAddressSelect1 = null;
    target.llTitleNew1 = null;
    target.tvBusiness = null;
    target.tvMp4 = null;
    target.tvFuli = null;
    target.tv_shangban = null;

    // Removing each listener drops the anonymous listener and the target it captured, so a view
    // that outlives the fragment no longer keeps the fragment reachable. These fields are non-null
    // only if the constructor completed.
    ivCustomerPhoneClickView.setOnClickListener(null);
    ivCustomerPhoneClickView = null;
    ivMeSettingClickView.setOnClickListener(null);
    ivMeSettingClickView = null;
    imgForwardMycardClickView.setOnClickListener(null);
    imgForwardMycardClickView = null;
    tvMessageClickView.setOnClickListener(null);
    tvMessageClickView = null;
    tvAddressSelectClickView.setOnClickListener(null);
    tvAddressSelectClickView = null;
    tvMycountClickView.setOnClickListener(null);
    tvMycountClickView = null;
    tvMysourceClickView.setOnClickListener(null);
    tvMysourceClickView = null;
    tvFindClickView.setOnClickListener(null);
    tvFindClickView = null;
    tvDatacenterClickView.setOnClickListener(null);
    tvDatacenterClickView = null;
    tvBroadcastClickView.setOnClickListener(null);
    tvBroadcastClickView = null;
    tvBatClickView.setOnClickListener(null);
    tvBatClickView = null;
    tvShopsClickView.setOnClickListener(null);
    tvShopsClickView = null;
    tvTelephoneClickView.setOnClickListener(null);
    tvTelephoneClickView = null;
    tvProjectClickView.setOnClickListener(null);
    tvProjectClickView = null;
    imgTaskClickView.setOnClickListener(null);
    imgTaskClickView = null;
    rlImgClickView.setOnClickListener(null);
    rlImgClickView = null;
    tvAddressSelect1ClickView.setOnClickListener(null);
    tvAddressSelect1ClickView = null;
    tvBusinessClickView.setOnClickListener(null);
    tvBusinessClickView = null;
    tvMp4ClickView.setOnClickListener(null);
    tvMp4ClickView = null;
    // Last of the 20 clickable views. A clickable binding added to the constructor needs a
    // matching setOnClickListener(null) and null assignment here, or its listener keeps
    // referencing the fragment.
    tvShangbanClickView.setOnClickListener(null);
    tvShangbanClickView = null;
  }
}

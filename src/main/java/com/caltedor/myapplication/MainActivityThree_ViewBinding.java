/*
 * Binds views from MainActivityThree's layout to the activity's fields by id and sends clicks on
 * four of them to its onClick method, using Butter Knife's lookup helpers. The constructor fills
 * the fields and keeps the four clickable views in its own fields. Later, unbind nulls the
 * activity's fields and detaches those listeners. A binding can be unbound only once, and every id
 * must exist under the searched view with the declared class, or construction throws.
 */
package com.caltedor.myapplication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.utils.NoScrollViewPager;

public class MainActivityThree_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private MainActivityThree target;

  /**
   * Each of these four views holds a listener that captures the activity. They are kept here so
   * unbind can detach the listeners after the activity's own fields are nulled.
   */
  private View rbMainOneView;

  private View rbMainThreeView;

  private View rbMainTwoView;

  private View rbMainFourView;

  @UiThread
  public MainActivityThree_ViewBinding(MainActivityThree target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivityThree_ViewBinding(final MainActivityThree target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view is not of the named class; the
    // quoted text only feeds that message.
    target.flMainHomepage = Utils.findRequiredViewAsType(source, R.id.fl_main_homepage, "field 'flMainHomepage'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.rb_main_one, "field 'rbMainOne' and method 'onClick'");
    target.rbMainOne = Utils.castView(view, R.id.rb_main_one, "field 'rbMainOne'", RadioButton.class);
    rbMainOneView = view;
    // The debouncing listener ignores clicks on any debounced view until it re-enables itself on
    // the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_main_three, "field 'rbMainThree' and method 'onClick'");
    target.rbMainThree = Utils.castView(view, R.id.rb_main_three, "field 'rbMainThree'", TextView.class);
    rbMainThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_main_two, "field 'rbMainTwo' and method 'onClick'");
    target.rbMainTwo = Utils.castView(view, R.id.rb_main_two, "field 'rbMainTwo'", TextView.class);
    rbMainTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_main_four, "field 'rbMainFour' and method 'onClick'");
    target.rbMainFour = Utils.castView(view, R.id.rb_main_four, "field 'rbMainFour'", RadioButton.class);
    rbMainFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMainUnreadnum = Utils.findRequiredViewAsType(source, R.id.tv_main_unreadnum, "field 'tvMainUnreadnum'", TextView.class);
    target.tvMessageTips = Utils.findRequiredViewAsType(source, R.id.tv_message_tips, "field 'tvMessageTips'", TextView.class);
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivityThree target = this.target;
    // A second call finds target null and throws, so a double unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMainHomepage = null;
    target.rbMainOne = null;
    target.rbMainThree = null;
    target.rbMainTwo = null;
    target.rbMainFour = null;
    target.tvMainUnreadnum = null;
    target.tvMessageTips = null;
    target.llPosition = null;

    rbMainOneView.setOnClickListener(null);
    rbMainOneView = null;
    rbMainThreeView.setOnClickListener(null);
    rbMainThreeView = null;
    rbMainTwoView.setOnClickListener(null);
    rbMainTwoView = null;
    rbMainFourView.setOnClickListener(null);
    rbMainFourView = null;
  }
}

/*
 * Binds PlayVideoActivity to its layout, in the pattern ButterKnife uses. The constructor looks up
 * each annotated view by id under a root view, assigns it into the activity's field, and attaches
 * a debouncing click listener to four views that forwards to the activity's onClick. unbind
 * reverses this: it nulls the activity's fields and removes those listeners. It may run only once,
 * and a second call throws.
 */
package com.caltedor.myapplication.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.player.renderer.PanoPlayerSurfaceView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private PlayVideoActivity target;

  /**
   * These four clickable views are kept so unbind can detach their listeners after the activity's
   * own fields are cleared.
   */
  private View ivLiveHead;
  private View ivClose;
  private View imgPlay;
  private View imgShare;

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing or of the wrong type makes this throw, with the quoted
    // description in the message.
    target.playview = Utils.findRequiredViewAsType(source, R.id.playview, "field 'playview'", PanoPlayerSurfaceView.class);
    view = Utils.findRequiredView(source, R.id.iv_live_head, "field 'ivLiveHead' and method 'onClick'");
    target.ivLiveHead = Utils.castView(view, R.id.iv_live_head, "field 'ivLiveHead'", CircleImageView.class);
    ivLiveHead = view;
    // The debouncing listener swallows rapid repeat taps before calling the activity's onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tv_liveName, "field 'tvLiveName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llLivehead = Utils.findRequiredViewAsType(source, R.id.ll_livehead, "field 'llLivehead'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVideotime = Utils.findRequiredViewAsType(source, R.id.tv_videotime, "field 'tvVideotime'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onClick'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    imgPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShare = view;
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
    PlayVideoActivity target = this.target;
    // Guards against a second unbind: the target is nulled just below, so a repeat call lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playview = null;
    target.ivLiveHead = null;
    target.tvLiveName = null;
    target.tvCount = null;
    target.llLivehead = null;
    target.ivClose = null;
    target.tvVideotime = null;
    target.seekbar = null;
    target.imgPlay = null;
    target.imgShare = null;

    // Clearing the listeners drops the anonymous classes that reference the activity, so the views
    // no longer keep it reachable.
    ivLiveHead.setOnClickListener(null);
    ivLiveHead = null;
    ivClose.setOnClickListener(null);
    ivClose = null;
    imgPlay.setOnClickListener(null);
    imgPlay = null;
    imgShare.setOnClickListener(null);
    imgShare = null;
  }
}

/*
 * Binds a CommitErroActivity's widgets to its fields and sends clicks on eight of them to the
 * activity's single onViewClicked method. The constructor looks up each view by id under a root
 * view and casts it to the field's type. For the clickable views it also keeps the view in a
 * private field here and attaches a debouncing listener. unbind nulls the activity's ten fields
 * first and then detaches the eight listeners using the views kept here. It works once per
 * instance; a second call throws.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class CommitErroActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, so it doubles as the flag that rejects a
     * second unbind.
     */
    private CommitErroActivity target;

    /**
     * These eight fields keep each clickable view so unbind can still reach it after the matching
     * activity field has been nulled.
     */
    private View view2131231393;
    private View view2131232782;
    private View view2131232780;
    private View view2131232781;
    private View view2131232779;
    private View view2131232778;
    private View view2131232729;
    private View view2131232100;

    @UiThread
    public CommitErroActivity_ViewBinding(CommitErroActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the whole activity
        // window; the content view must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommitErroActivity_ViewBinding(final CommitErroActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under the root; the description string only
        // feeds that error message.
        view = Utils.findRequiredView(source, R.id.iv_erro_back, "field 'ivErroBack' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, so a layout change of widget type
        // fails here at bind time rather than later.
        target.ivErroBack = Utils.castView(view, R.id.iv_erro_back, "field 'ivErroBack'", ImageView.class);
        view2131231393 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click on any
        // such listener has been released, which stops double taps from firing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call the same method and pass the clicked view, so the
                // activity must tell them apart by that argument.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_erro_price, "field 'tvErroPrice' and method 'onViewClicked'");
        target.tvErroPrice = Utils.castView(view, R.id.tv_erro_price, "field 'tvErroPrice'", TextView.class);
        view2131232782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_erro_phone, "field 'tvErroPhone' and method 'onViewClicked'");
        target.tvErroPhone = Utils.castView(view, R.id.tv_erro_phone, "field 'tvErroPhone'", TextView.class);
        view2131232780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_erro_position, "field 'tvErroPosition' and method 'onViewClicked'");
        target.tvErroPosition = Utils.castView(view, R.id.tv_erro_position, "field 'tvErroPosition'", TextView.class);
        view2131232781 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_erro_controler, "field 'tvErroControler' and method 'onViewClicked'");
        target.tvErroControler = Utils.castView(view, R.id.tv_erro_controler, "field 'tvErroControler'", TextView.class);
        view2131232779 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_erro_area, "field 'tvErroArea' and method 'onViewClicked'");
        target.tvErroArea = Utils.castView(view, R.id.tv_erro_area, "field 'tvErroArea'", TextView.class);
        view2131232778 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The edit field gets no click handler, so lookup and cast happen in one call and no
        // reference is kept here.
        target.etErro = Utils.findRequiredViewAsType(source, R.id.et_erro, "field 'etErro'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_commiterro, "field 'tvCommiterro' and method 'onViewClicked'");
        target.tvCommiterro = Utils.castView(view, R.id.tv_commiterro, "field 'tvCommiterro'", TextView.class);
        view2131232729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like etErro, this layout is only bound, not listened to.
        target.llReward = Utils.findRequiredViewAsType(source, R.id.ll_reward, "field 'llReward'", LinearLayout.class);
        // The reward row is a RelativeLayout but goes through the same click path as the text
        // views.
        view = Utils.findRequiredView(source, R.id.rl_erro_reward, "field 'rlErroReward' and method 'onViewClicked'");
        target.rlErroReward = Utils.castView(view, R.id.rl_erro_reward, "field 'rlErroReward'", RelativeLayout.class);
        view2131232100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommitErroActivity target = this.target;
        // Guards against a second call, since target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivErroBack = null;
        target.tvErroPrice = null;
        target.tvErroPhone = null;
        target.tvErroPosition = null;
        target.tvErroControler = null;
        target.tvErroArea = null;
        target.etErro = null;
        target.tvCommiterro = null;
        target.llReward = null;
        target.rlErroReward = null;

        // Removing each listener drops the anonymous listener objects, each of which holds the
        // activity; the view fields are then nulled too.
        view2131231393.setOnClickListener(null);
        view2131231393 = null;
        view2131232782.setOnClickListener(null);
        view2131232782 = null;
        view2131232780.setOnClickListener(null);
        view2131232780 = null;
        view2131232781.setOnClickListener(null);
        view2131232781 = null;
        view2131232779.setOnClickListener(null);
        view2131232779 = null;
        view2131232778.setOnClickListener(null);
        view2131232778 = null;
        view2131232729.setOnClickListener(null);
        view2131232729 = null;
        view2131232100.setOnClickListener(null);
        view2131232100 = null;
    }
}

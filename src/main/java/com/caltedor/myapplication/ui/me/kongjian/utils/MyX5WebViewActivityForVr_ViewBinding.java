/*
 * Binds the activity's annotated fields to views in its layout and routes taps on the back and
 * share buttons to its onClick. Constructing it looks up each view by id, casts it to the field's
 * type and sets a debouncing click listener. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.caltedor.myapplication.ui.me.kongjian.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.web.MyTXWebView;

public class MyX5WebViewActivityForVr_ViewBinding implements Unbinder {
    private MyX5WebViewActivityForVr target;

    private View ivBackView;
    private View ivShareView;

    @UiThread
    public MyX5WebViewActivityForVr_ViewBinding(MyX5WebViewActivityForVr target) {
        // The window's decor view is the lookup root, so this binding must be built after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyX5WebViewActivityForVr_ViewBinding(final MyX5WebViewActivityForVr target, View source) {
        this.target = target;

        View view;
        // A "required" lookup fails with a message naming the field if the id is absent or of the
        // wrong type.
        target.wbX5 = Utils.findRequiredViewAsType(source, R.id.wb_x5, "field 'wbX5'", MyTXWebView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The view is kept here so unbind can detach its listener after the activity's fields are
        // cleared.
        ivBackView = view;
        // Debouncing drops a click that comes too soon after another, so a fast double tap calls
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyX5WebViewActivityForVr target = this.target;
        // target is cleared first, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wbX5 = null;
        target.ivBack = null;
        target.ivShare = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}

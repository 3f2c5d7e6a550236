/*
 * ButterKnife binding for NotittleWebActivityHome that finds the required R.id.view in the
 * window's decor view, or in a given root, and assigns it to target.view. unbind clears that field
 * and throws IllegalStateException if called again.
 */
package com.caltedor.myapplication.utils.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class NotittleWebActivityHome_ViewBinding implements Unbinder {
    private NotittleWebActivityHome target;

    @UiThread
    public NotittleWebActivityHome_ViewBinding(NotittleWebActivityHome target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotittleWebActivityHome_ViewBinding(NotittleWebActivityHome target,
                                               View source) {
        this.target = target;

        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        NotittleWebActivityHome target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
    }
}

/*
 * Copies each bound view of PhoneDirectoriesActivity into its field and clears those fields again
 * on unbind. The one-argument constructor uses the window's decor view as the root, so ids are
 * searched across the whole window. The two-argument constructor looks up eight ids under the
 * given root. unbind clears the target reference before it nulls the fields, so a second call
 * throws instead of running twice.
 */
package com.caltedor.myapplication.ui.me.directories;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.NoScrollViewPager;

public class PhoneDirectoriesActivity_ViewBinding implements Unbinder {
    private PhoneDirectoriesActivity target;

    @UiThread
    public PhoneDirectoriesActivity_ViewBinding(PhoneDirectoriesActivity target) {
        // The decor view is the root of the whole window, so this constructor only works after the
        // activity has called setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneDirectoriesActivity_ViewBinding(PhoneDirectoriesActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class. The quoted field name is only used in that error message.
        target.imgFanhui = Utils.findRequiredViewAsType(source, R.id.img_fanhui, "field 'imgFanhui'", LinearLayout.class);
        target.kjBg = Utils.findRequiredViewAsType(source, R.id.kj_bg, "field 'kjBg'", LinearLayout.class);
        target.tvKongjian = Utils.findRequiredViewAsType(source, R.id.tv_kongjian, "field 'tvKongjian'", TextView.class);
        target.kjJl = Utils.findRequiredViewAsType(source, R.id.kj_jl, "field 'kjJl'", LinearLayout.class);
        target.tvJiangli = Utils.findRequiredViewAsType(source, R.id.tv_jiangli, "field 'tvJiangli'", TextView.class);
        target.tvQuanbu = Utils.findRequiredViewAsType(source, R.id.tv_quanbu, "field 'tvQuanbu'", LinearLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneDirectoriesActivity target = this.target;
        // The target is read into a local variable and then cleared. This makes unbind a one-time
        // operation: the second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgFanhui = null;
        target.kjBg = null;
        target.tvKongjian = null;
        target.kjJl = null;
        target.tvJiangli = null;
        target.tvQuanbu = null;
        target.rlTop = null;
        target.viewpage = null;
    }
}

/*
 * Fills Fragment1's eight bound view fields from the inflated layout by resource ID when
 * ButterKnife.bind runs, and sets them to null again on unbind.
 */
package com.caltedor.myapplication.ui.me.scancode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

//客户
public class Fragment1_ViewBinding implements Unbinder {
    private Fragment1 target;

    @UiThread
    public Fragment1_ViewBinding(Fragment1 target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.gengduo = Utils.findRequiredViewAsType(source, R.id.gengduo, "field 'gengduo'", TextView.class);
        target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", RelativeLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
        target.rl_gone = Utils.findRequiredViewAsType(source, R.id.rl_gone, "field 'rl_gone'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields, so a second unbind throws instead of running
        // again; afterwards Fragment1's views are null, which its network callbacks detect through
        // refreshLayout.
        Fragment1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.refreshLayout = null;
        target.name = null;
        target.gengduo = null;
        target.titile = null;
        target.tvTime = null;
        target.item = null;
        target.rl_gone = null;
    }
}

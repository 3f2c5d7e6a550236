/*
 * Connects Fragment2 to its layout: the constructor looks up seven views in source by id and
 * stores each one in the matching Fragment2 field, and unbind sets those fields back to null.
 * Fragment2 gets it through ButterKnife.bind in onCreateView and releases it in onDestroyView.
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

public class Fragment2_ViewBinding implements Unbinder
{
    private Fragment2 target;

    @UiThread
    public Fragment2_ViewBinding(Fragment2 target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type, so a layout mismatch shows up at bind time.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.popuItem = Utils.findRequiredViewAsType(source, R.id.popu_item, "field 'popuItem'", TextView.class);
        target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", RelativeLayout.class);
        target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
        target.rl_gone = Utils.findRequiredViewAsType(source, R.id.rl_gone, "field 'rl_gone'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        Fragment2 target = this.target;
        // target acts as a one-time flag: the first unbind clears it, and a second call throws
        // instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.refreshLayout = null;
        target.tvTime = null;
        target.popuItem = null;
        target.titile = null;
        target.item = null;
        target.rl_gone = null;
    }
}

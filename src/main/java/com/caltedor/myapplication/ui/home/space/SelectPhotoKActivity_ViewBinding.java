/*
 * Binds the views of a photo-selection screen onto fields of SelectPhotoKActivity and routes
 * clicks from six of them to its single onViewClicked method. The constructor does all lookups and
 * listener wiring at once, and fails if a required id is missing from the layout. unbind later
 * clears the activity's fields and detaches each listener. The six clickable views are kept in
 * this object's own fields because unbind still needs them after the activity's references are
 * gone. An instance is single use: a second unbind throws.
 */
package com.caltedor.myapplication.ui.home.space;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class SelectPhotoKActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null value marks the bindings as
     * already released.
     */
    private SelectPhotoKActivity target;

    /**
     * Kept only so unbind can remove its click listener; view2 through view6 serve the same role
     * for the other clickable views.
     */
    private View view;

    private View view2;

    private View view3;

    private View view4;

    private View view5;

    private View view6;

    @UiThread
    public SelectPhotoKActivity_ViewBinding(SelectPhotoKActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPhotoKActivity_ViewBinding(final SelectPhotoKActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // absent or the view has another type, so a layout change fails here instead of leaving a
        // null field.
        target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
        // Clickable views are looked up untyped first, because the same View is both cast into the
        // activity's field and kept here for listener removal.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        //转换
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view = view;
        //添加点击事件
        view.setOnClickListener(new DebouncingOnClickListener() {
            // ButterKnife's debouncing listener drops clicks that arrive before its re-enable,
            // posted to the main thread after each click, has run, so a quick double tap reaches
            // onViewClicked once.
            @Override
            public void doClick(View p0) {
                // Every clickable view calls the same onViewClicked, so the activity must tell
                // them apart by the passed view's id.
                target.onViewClicked(p0);
            }
        });
        target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
        target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_photoSelect, "field 'ivPhotoSelect' and method 'onViewClicked'");
        target.ivPhotoSelect = Utils.castView(view2, R.id.iv_photoSelect, "field 'ivPhotoSelect'", ImageView.class);
        this.view2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The RecyclerView itself gets a click listener here, separate from any click handling on
        // its items.
        View view3 = Utils.findRequiredView(source, R.id.rv_photoShow, "field 'rvPhotoShow' and method 'onViewClicked'");
        target.rvPhotoShow = Utils.castView(view3, R.id.rv_photoShow, "field 'rvPhotoShow'", RecyclerView.class);
        this.view3 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
        target.tvTop2 = Utils.findRequiredViewAsType(source, R.id.tv_top2, "field 'tvTop2'", TextView.class);
        // ivVrSelect and rvVrShow are bound without listeners, unlike their photo counterparts
        // ivPhotoSelect and rvPhotoShow.
        target.ivVrSelect = Utils.findRequiredViewAsType(source, R.id.iv_vrSelect, "field 'ivVrSelect'", ImageView.class);
        target.rvVrShow = Utils.findRequiredViewAsType(source, R.id.rv_vrShow, "field 'rvVrShow'", RecyclerView.class);
        View view4 = Utils.findRequiredView(source, R.id.tv_btnyes, "field 'tvBtnyes' and method 'onViewClicked'");
        target.tvBtnyes = Utils.castView(view4, R.id.tv_btnyes, "field 'tvBtnyes'", TextView.class);
        this.view4 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.rl_normalimg, "field 'rlNormalimg' and method 'onViewClicked'");
        target.rlNormalimg = Utils.castView(view5, R.id.rl_normalimg, "field 'rlNormalimg'", RelativeLayout.class);
        this.view5 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.rl_vrimag, "field 'rlVrimag' and method 'onViewClicked'");
        target.rlVrimag = Utils.castView(view6, R.id.rl_vrimag, "field 'rlVrimag'", RelativeLayout.class);
        this.view6 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPhotoKActivity target = this.target;
        // After the first unbind target is null, so a repeated call throws instead of touching
        // released views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field loop so the object counts as released from this point on.
        this.target = null;

        target.tvTittle = null;
        target.ivBack = null;
        target.rlTittle = null;
        target.tvLine = null;
        target.tvTop = null;
        target.ivPhotoSelect = null;
        target.rvPhotoShow = null;
        target.tvLine2 = null;
        target.tvTop2 = null;
        target.ivVrSelect = null;
        target.rvVrShow = null;
        target.tvBtnyes = null;
        target.rlNormalimg = null;
        target.rlVrimag = null;

        // Each listener is removed so the views no longer hold anonymous listeners that reference
        // the activity; the view fields are then nulled.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
    }
}

/*
 * Connects ExclusiveMoneyActivity's annotated fields to views in its layout and routes clicks on
 * the back area and the send button to its onClick. Construction looks up each view by id and
 * keeps the two clickable views, so that unbind can later detach their listeners. unbind then
 * nulls every field and may run only once.
 */
package com.caltedor.myapplication.livek;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class ExclusiveMoneyActivity_ViewBinding implements Unbinder {
    private ExclusiveMoneyActivity target;

    private View view2131231590;
    private View view2131230826;

    @UiThread
    public ExclusiveMoneyActivity_ViewBinding(ExclusiveMoneyActivity target) {
        // Given only the activity, lookups start from its window's decor view, so the activity's
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExclusiveMoneyActivity_ViewBinding(final ExclusiveMoneyActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, naming the field, when the id is absent, so a layout missing
        // any of these ids stops binding at that point.
        target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        view2131231590 = view;
        // The debouncing listener drops a click that arrives too soon after another, so a rapid
        // double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
        target.etFirstmoney = Utils.findRequiredViewAsType(source, R.id.et_firstmoney, "field 'etFirstmoney'", EditText.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_commentbutton, "field 'btnCommentbutton' and method 'onClick'");
        target.btnCommentbutton = Utils.castView(view, R.id.btn_commentbutton, "field 'btnCommentbutton'", Button.class);
        view2131230826 = view;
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
        ExclusiveMoneyActivity target = this.target;
        // A second unbind throws, so the activity must release its Unbinder exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTittle = null;
        target.llBack = null;
        target.rlTittle = null;
        target.etFirstmoney = null;
        target.tvBalance = null;
        target.btnCommentbutton = null;

        // The listeners are removed so that the views no longer reach the activity through the
        // forwarding anonymous classes.
        view2131231590.setOnClickListener(null);
        view2131231590 = null;
        view2131230826.setOnClickListener(null);
        view2131230826 = null;
    }
}

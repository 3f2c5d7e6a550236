/*
 * Shows a gift-rule dialog built from one layout, where tapping the rule image closes it. Each
 * constructor hands its arguments to Dialog and then inflates that layout.
 */
package com.caltedor.myapplication.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.caltedor.myapplication.R;

public class MyGiftRuleDialog extends Dialog {
    private Context context;

    public MyGiftRuleDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Like the other two constructors, this one stores the context and inflates the layout.
     */
    public MyGiftRuleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    /**
     * Cancel behaviour and listener go to Dialog unchanged before the layout is inflated.
     */
    public MyGiftRuleDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * Inflated with the dialog's own inflater and no parent, so the root layout params from the
     * XML are not applied. The whole view then becomes the content.
     */
    private void init() {
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_gift, null);
        ImageView ivRule = dialogView.findViewById(R.id.iv_rule);
        // The rule image is the one control wired in init, and tapping it dismisses the dialog.
        ivRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(dialogView);
    }



}

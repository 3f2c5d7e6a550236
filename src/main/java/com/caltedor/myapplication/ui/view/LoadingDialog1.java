/*
 * Shows a loading image in a second, non-cancelable Dialog styled loading_dialog, driven by this
 * dialog's show and dismiss. init inflates dialog_loading1, loads drawable bb into its image with
 * Glide and sets the dialog_view container as the inner dialog's full-size content. The outer
 * dialog gets no content of its own. Every constructor runs init, and a show after a dismiss runs
 * it again.
 */
package com.caltedor.myapplication.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.caltedor.myapplication.R;

public class LoadingDialog1 extends Dialog {
    /**
     * The inner dialog that holds the visible content; it is null between a dismiss and the next
     * show.
     */
    Dialog mLoadingDialog;

    public LoadingDialog1(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LoadingDialog1(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected LoadingDialog1(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_loading1, null, false);
        LinearLayout mLayoutView = inflate.findViewById(R.id.dialog_view);
        ImageView mIVShow = inflate.findViewById(R.id.iv_show);
        // Glide loads the image asynchronously, so it can appear after the dialog is already
        // shown.
        Glide.with(context).load(R.drawable.bb).into(mIVShow);
        // The loading content is shown in a separate, non-cancelable dialog
        mLoadingDialog = new Dialog(context, R.style.loading_dialog);
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setContentView(
                mLayoutView,
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
        );
    }

    @Override
    public void show() {
        super.show();
        // Rebuilds the inner dialog with this dialog's context when an earlier dismiss has cleared
        // it.
        if (mLoadingDialog == null) {
            init(getContext());
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            // The inner dialog is dropped after the first dismiss. A later show on the same
            // instance builds a new inner dialog.
            mLoadingDialog = null;
        }

    }

}

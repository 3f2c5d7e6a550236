/*
 * Shows an app-update prompt built from an UpdataBean, downloads the package through UpdateUtil
 * when the confirm button is tapped, and then offers to install it. init reads the bean, inflates
 * and binds the layout, sizes the window and fills in the update notes. onClick drives a two-stage
 * flow in which the isInstall flag decides whether a tap starts a download or installs the
 * downloaded file. A forced update hides the cancel button and divider and ignores the back key,
 * so the user cannot close it with cancel, back or an outside tap.
 */
package com.caltedor.myapplication.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.bean.UpdataBean;
import com.caltedor.myapplication.utils.UpdateUtil;

import java.io.File;

public class UpdateDialog extends Dialog {

    @BindView(R.id.tv_update_content)
    TextView tvUpdateContent;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_sure_update)
    TextView tvSureUpdate;
    @BindView(R.id.pb_download)
    ProgressBar pbDownload;
    private UpdataBean bean;

    /**
     * Taken from the bean. It stays false when the dialog is built without one, which keeps cancel
     * visible and back enabled.
     */
    private boolean isForce;
    private String url;
    private String content;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    /**
     * False until a download completes; from then on the confirm button installs apkFile instead
     * of downloading again.
     */
    private boolean isInstall;
    private File apkFile;
    public UpdateDialog(@NonNull Context context, UpdataBean bean) {
        super(context);
        this.bean = bean;
        this.init(context);
    }

    /**
     * Without a bean, url and content stay null, so the notes area is empty and a confirm tap
     * passes a null url to UpdateUtil.
     */
    public UpdateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.init(context);
    }

    protected UpdateDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.init(context);
    }

    private void init(Context context) {
        // The bean must be assigned before init runs, which is why the first constructor sets it
        // before calling init.
        if (bean != null) {
            isForce = bean.isIsforce();
            url = bean.getUrl();
            content = bean.getContent();
        }
        // split takes a regex, so the pipe is escaped. Null content gives no segments and
        // therefore an empty text.
        String[] strings = content == null ? new String[0] : content.split("\\|");
        Log.e("content", String.valueOf(content));
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_update, null, false);
        // Binding against the inflated view works before setContentView because the lookups search
        // that view, not the window.
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is five sixths of the screen; for example, 1080 px gives 900 px, and integer
        // division truncates any remainder.
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels * 5 / 6;
        attributes.width = widthPixels;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_shape_dialog_update_white_radius));
        if (isForce) {
            viewLine.setVisibility(View.GONE);
            tvCancle.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
            tvCancle.setVisibility(View.VISIBLE);
        }
        // Outside taps never dismiss the dialog, for forced and optional updates alike.
        setCanceledOnTouchOutside(false);

        // Each '|'-separated segment of the update notes goes on its own line
        StringBuilder contentbuilder = new StringBuilder();
        for (int i = 0; i < strings.length; i++) {
            Log.e("content", strings[i]);
            // Only the last segment skips the newline, so "a|b|c" becomes three lines with no
            // trailing break.
            if (i != strings.length-1) {
                contentbuilder.append(strings[i] + "\n");
            } else {
                contentbuilder.append(strings[i]);
            }
        }

        tvUpdateContent.setText(contentbuilder.toString());

    }


    @OnClick({R.id.tv_cancle, R.id.tv_sure_update})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_cancle:
                this.dismiss();
                break;
            case R.id.tv_sure_update:
                // isInstall picks the stage. The first tap, and any tap after a failure, starts a
                // download saved as caltedor.apk; a tap after completion installs the file.
                if (!isInstall) {
                    UpdateUtil.updateVersion(view.getContext(), url, "caltedor.apk", new UpdateUtil.onDownLoadListener() {


                        @Override
                        public void onProgress(int progress) {
                            Context applicationContext = view.getContext();
                            tvCancle.setVisibility(View.GONE);
                            viewLine.setVisibility(View.GONE);
                            tvUpdateContent.setVisibility(View.GONE);
                            pbDownload.setVisibility(View.VISIBLE);
                            // Each progress report switches the dialog to the progress view and
                            // disables the button, so the download cannot be restarted while it
                            // runs.
                            pbDownload.setProgress(progress);
                            tvSureUpdate.setText(progress + "%");
                            tvSureUpdate.setClickable(false);
                        }

                        @Override
                        public void onComplete(File file) {
                            tvSureUpdate.setText("点击安装应用");
                            tvSureUpdate.setClickable(true);
                            apkFile = file;
                            // Setting isInstall here routes the next confirm tap to installation.
                            isInstall = true;
                        }

                        @Override
                        public void onDownFailed(String error) {
                            pbDownload.setVisibility(View.GONE);
                            tvUpdateContent.setVisibility(View.VISIBLE);
                            // Cancel options come back only for optional updates. isInstall stays
                            // false, so the next tap retries the download.
                            if (!isForce) {
                                viewLine.setVisibility(View.VISIBLE);
                                tvCancle.setVisibility(View.VISIBLE);
                            }
                            tvSureUpdate.setText("下载失败，点击重试");
                            tvSureUpdate.setClickable(true);
                        }
                    });
                }else {
                    // If the file no longer exists, the tap does nothing.
                    if (apkFile != null && apkFile.exists()) {
                        UpdateUtil.installApk(view.getContext(),apkFile);
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A forced update swallows the back key. Otherwise the pending download is cancelled
        // before the dialog is dismissed.
        if (isForce) {
            return;
        }
        UpdateUtil.cancle();
        super.onBackPressed();

    }
}

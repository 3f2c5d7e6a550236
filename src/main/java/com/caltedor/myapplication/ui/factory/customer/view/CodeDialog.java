/*
 * A dialog that shows a bitmap above a text label and closes from its own close icon. The
 * constructor inflates the layout and binds the views through CodeDialog_ViewBinding, so setData
 * can fill them right after construction. The window background is made transparent so only the
 * inflated layout is drawn.
 */
package com.caltedor.myapplication.ui.factory.customer.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.R;

public class CodeDialog extends Dialog {
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_close)
    ImageView imgClose;

    public CodeDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * Only puts the given bitmap and text into the bound views; it does not show the dialog, so
     * call show separately.
     */
    public void setData(Bitmap bitmap, String name){
        imgCode.setImageBitmap(bitmap);
        tvName.setText(name);
    }

    /**
     * 初始化View
     */
    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dailog_code, null, false);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
    }

    @OnClick(R.id.img_close)
    public void onClick() {
        dismiss();
    }
}

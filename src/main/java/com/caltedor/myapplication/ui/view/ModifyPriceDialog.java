/*
 * Shows a price-editing dialog two thirds of the screen wide, with the current price as a label
 * and a filtered input field that takes focus and brings up the soft keyboard. A caller passes the
 * price and a set of context values through setData, registers a modifyListener, then calls show,
 * which clears the input. Confirming a non-empty, non-zero entry hands the text back to the
 * listener with the stored context values unchanged. Cancelling, or confirming an empty field,
 * dismisses the dialog.
 */
package com.caltedor.myapplication.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.PriceInputFilter;
import com.caltedor.myapplication.utils.ToastUtils;

public class ModifyPriceDialog extends Dialog {
    @BindView(R.id.tv_price)
    TextView    tvPrice;
    @BindView(R.id.edt_modify)
    EditText    edtModify;
    @BindView(R.id.tv_cancle)
    TextView    tvCancle;
    @BindView(R.id.tv_sure)
    TextView    tvSure;
    private modifyListener listener;
    /**
     * These four context values and type are stored by setData and returned untouched to the
     * listener on confirm; the dialog never reads them itself.
     */
    private TextView       textView;
    private String         extra;
    private TextView       tvlittle;
    private int            type;
    private String         area;
    private Context        context;

    public ModifyPriceDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_modifyprice, null, false);
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Integer math: a 1080-pixel-wide screen gives 1080 * 2 / 3 = 720 pixels.
        attributes.width = screenWidth * 2 / 3;
        edtModify.setFocusable(true);
        edtModify.setFocusableInTouchMode(true);
        edtModify.requestFocus();
        // The keyboard request is deferred 200 ms so it runs after the focus request above, not in
        // the middle of construction.
        edtModify.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput();

            }
        }, 200);
        edtModify.setFilters(new InputFilter[]{new PriceInputFilter()});
    }

    private void showSoftInput() {
        InputMethodManager m = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        m.showSoftInput(edtModify, 0);
    }

    public void setModifyListener(modifyListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.tv_cancle, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_sure:
                // Empty input closes the dialog without calling the listener. Any text whose value
                // is zero, such as "0", "0.0" or "0.00", is rejected. A valid entry does not
                // dismiss the dialog here.
                if (!TextUtils.isEmpty(edtModify.getText())) {
                    if (isZeroPrice(edtModify.getText().toString())) {
                        ToastUtils.showShort("价格不能为0");
                    } else {
                        // setModifyListener must be called before this point, because a valid
                        // confirm with no listener set throws a NullPointerException.
                        listener.modifySure(edtModify.getText().toString(), textView, extra, tvlittle, type, area);
                    }
                } else {
                    dismiss();
                }

                break;
        }
    }

    /**
     * signum ignores scale, so "-0" and "0E5" also count as zero. Text that does not parse, such
     * as ".", makes this return false, and that entry goes on to the listener.
     */
    private boolean isZeroPrice(String text) {
        try {
            return new BigDecimal(text).signum() == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * price only fills the display label; the other five arguments are kept for the listener.
     */
    public void setData(String price, TextView textView, String extra, TextView tvlittle, int type, String area) {
        tvPrice.setText(price);
        this.textView = textView;
        this.extra = extra;
        this.tvlittle = tvlittle;
        this.type = type;
        this.area = area;
    }

    @Override
    public void show() {
        // The field is cleared on every show, so a reused dialog instance starts each edit empty.
        super.show();
        edtModify.setText("");
    }

    public interface modifyListener {
        void modifySure(String content, TextView textView, String extra, TextView tvlittle, int type, String area);
    }
}

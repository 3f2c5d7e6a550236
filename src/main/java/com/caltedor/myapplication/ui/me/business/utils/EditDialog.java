/*
 * Builds its whole view in the constructor from code, with no layout resource, and reports button
 * presses through one listener set afterwards. Each click reads the listener field at that moment,
 * so the listener may be set at any time before a click.
 */
package com.caltedor.myapplication.ui.me.business.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Asks for one line of text. 确定 passes the typed text to posClickListener (empty text is
 * ignored), 取消 passes it to negCliclListener; both close the dialog.
 */
public class EditDialog extends Dialog {

    public interface OnPosNegClickListener {
        void posClickListener(String content);

        void negCliclListener(String negStr);
    }

    /**
     * Null until setOnPosNegClickListener runs; both handlers check for null, so without a
     * listener the neg button still dismisses, and the pos button dismisses only when the trimmed
     * text is non-empty.
     */
    private OnPosNegClickListener onPosNegClickListener;

    public EditDialog(@NonNull Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Declared final so the anonymous click handlers can read its text when they run.
        final EditText editText = new EditText(context);
        editText.setHint("请输入");
        root.addView(editText);
        LinearLayout buttons = new LinearLayout(context);
        Button neg = new Button(context);
        neg.setText("取消");
        Button pos = new Button(context);
        pos.setText("确定");
        buttons.addView(neg);
        buttons.addView(pos);
        root.addView(buttons);
        setContentView(root);
        neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPosNegClickListener != null) {
                    // Passes the raw text, untrimmed and possibly empty, unlike the pos path.
                    onPosNegClickListener.negCliclListener(editText.getText().toString());
                }
                dismiss();
            }
        });
        pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first makes input of only spaces count as empty: for example, "  "
                // becomes "", the method returns early, and the dialog stays open with no
                // callback.
                String content = editText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                if (onPosNegClickListener != null) {
                    onPosNegClickListener.posClickListener(content);
                }
                dismiss();
            }
        });
    }

    /**
     * Replaces any earlier listener, and passing null just mutes both callbacks.
     */
    public void setOnPosNegClickListener(OnPosNegClickListener listener) {
        onPosNegClickListener = listener;
    }
}

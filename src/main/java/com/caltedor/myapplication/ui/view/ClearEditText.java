/*
 * Places a clear icon in the right compound-drawable slot only while the field has focus and holds
 * text. A touch released over that slot empties the field. The focus listener and the text watcher
 * both recompute visibility, and each calls setClearIconVisible, which keeps the other three
 * drawables.
 */
package com.caltedor.myapplication.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带清除按钮的输入框: while focused and not empty, a clear icon at the right end empties it.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Bounds are set by hand because setCompoundDrawables, used below, draws with the
        // drawable's own bounds; without them the icon would have no size.
        mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // 18 dp in pixels, e.g. density 2.0 gives 36 px square.
        int size = (int) (getResources().getDisplayMetrics().density * 18);
        mClearDrawable.setBounds(0, 0, size, size);
        // Hidden at start, since a new field has neither focus nor text.
        setClearIconVisible(false);
        // Replaces any focus listener set earlier, so outside code that calls
        // setOnFocusChangeListener would drop this behaviour.
        setOnFocusChangeListener((v, hasFocus) -> setClearIconVisible(hasFocus && length() > 0));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks focus as well as length, because setText from code can change the text
                // while the field is not focused.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of getCompoundDrawables is the right-hand drawable, which is non-null only while
        // the clear icon is shown.
        Drawable right = getCompoundDrawables()[2];
        // The hit zone is the strip between the right padding and the text area. For example,
        // width 300, total right padding 50 and plain right padding 10 accept only x between 250
        // and 290.
        if (right != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            // Emptying the text fires onTextChanged with length 0, which hides the icon.
            setText("");
            // Returning true consumes the release, so the tap does not also move the cursor.
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables, so only the right slot changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}

package com.caltedor.myapplication.businesscard;

/**
 * Called with the wheel position picked in a BottomDialog.
 */
public interface onSureClickListener {
    void onClick(int position);
}

/*
 * Filters typed text so the field keeps only edits that still parse as a float within inclusive
 * bounds. Returning null keeps the edit, returning "" drops the inserted text. Before the range
 * test it also turns a leading "." into "0.", caps input at two decimals, and limits leading
 * zeros.
 */
package com.caltedor.myapplication.ui.me.kongjian.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {

    private float min, max;

    public InputFilterMinMax(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterMinMax(String min, String max) {
        // Float.valueOf throws NumberFormatException on non-numeric text, so bad bounds fail here
        // at construction.
        this.min = Float.valueOf(min);
        this.max = Float.valueOf(max);
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {


        try {
            //输入的第一个字符是小数点时补成"0."
            if (source.equals(".") && dest.toString().length() == 0) {
                return "0.";
            }
            //最多两位小数
            if (dest.toString().contains(".")) {
                int index = dest.toString().indexOf(".");
                // Example: dest "3.14" has its dot at index 1, and ".14" has length 3, so a
                // keystroke after the dot is dropped while one before it still reaches the range
                // check.
                if (dest.toString().substring(index).length() == 3 && dstart > index) {
                    return "";
                }
            } else {
                // With no dot and no digit 1-9 present, e.g. dest "00", the tail from the first
                // zero has length 2, so any further insertion is dropped.
                if (!(dest.toString().contains("1") || dest.toString().contains("2") ||
                        dest.toString().contains("3") || dest.toString().contains("4") ||
                        dest.toString().contains("5") || dest.toString().contains("6")
                        || dest.toString().contains("7") || dest.toString().contains("8") ||
                        dest.toString().contains("9")) && dest.toString().contains("0")) {
                    int index = dest.toString().indexOf("0");
                    if (dest.toString().substring(index).length() == 2) {
                        return "";
                    }
                }
            }

            // The candidate is dest with dstart..dend replaced by the inserted slice. Text that
            // will not parse, such as "-" or an emptied field, lands in the catch and falls
            // through to "". For a deletion the source is already empty, so that return still lets
            // it through.
            float input = Float.valueOf(dest.toString().substring(0, dstart)
                    + source.subSequence(start, end).toString()
                    + dest.toString().substring(dend));
            if (isInRange(min, max, input)) {
                return null;
            }
        } catch (Exception nfe) {
        }
        return "";
    }

    private boolean isInRange(float a, float b, float c) {
        // The bounds may come in either order and both ends count, so (10, 1) accepts 1 through
        // 10.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}

/*
 * Restricts an EditText to price input by building the text an edit would produce and then
 * accepting or rejecting that edit. Returning source keeps the typed text, returning "" drops it,
 * and in one case "." is put in its place. The checks cover a lone dot, more than two decimals, a
 * leading zero and values of 1000000 or more, and any parse error rejects the edit.
 */
package com.caltedor.myapplication.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class PriceInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The candidate value is the current text with the range being edited replaced by the
        // new text, at the cursor position.
        String oldValue = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length()).toString(); //预期输入结果

        MyLog.e("当前输入框内容是" + oldValue);


        try {

            // When the edit deletes everything, source is empty as well, so returning "" still
            // lets the field be cleared.
            if (oldValue.length() <= 0) return "";

            if (oldValue.contains(".")) {
                // substring(0) is the whole candidate, so this only matches a field holding
                // nothing but ".".
                if (oldValue.substring(0).equals(".")) {
                    MyLog.e("首位不能是小数点");
                    return "";
                } else {
                    String substring = oldValue.substring(oldValue.indexOf(".") + 1, oldValue.length());
                    // Counts the digits after the first dot: "12.34" has two and passes, while
                    // "12.345" has three and is rejected.
                    if (substring.length() <= 2) {

                        try {
                            double v = Double.parseDouble(oldValue);
                            if (v >= 1000000) {
                                MyLog.e("价格不能超过100000");
                                return "";
                            }

                            // A zero such as "0.00" is logged but still accepted.
                            if (v == 0) {
                                MyLog.e("价格不能为0");
                                return source;
                            }
                            return source.toString();
                        } catch (Exception e) {
                            return "";
                        }
                    } else {
                        MyLog.e("不能超过两位小数");
                        return "";

                    }
                }
            }else if (oldValue.substring(0, 1).equals("0")) {
                if (oldValue.length() > 1) {
                    String substring = oldValue.substring(1);
                    if (substring.equals(".")) {
                        return source;
                    } else {
                        // Returning "." replaces the typed character: with "0" in the field,
                        // typing "5" yields "0." instead of "05".
                        MyLog.e("首位是0，第二位请输入小数点");
                        return ".";
                    }
                } else {
                    MyLog.e("不能全是0");
                    return source;
                }
            } else {
                if (oldValue.length() > 1) {
                    String substring = oldValue.substring(1);
                    if (substring.equals(".")) {
                        int value = Integer.parseInt(oldValue);
                        if (value >= 1000000) {
                            MyLog.e("价格不能超过100000");
                            return "";
                        }
                        if (value == 0) {
                            MyLog.e("首位是");
                            return "";
                        }
                        return source.toString();
                    } else {
                        MyLog.e("首位是0 第二位请输入小数点");
                        // For whole numbers, "123" parses to 123 and is accepted, while "1000000"
                        // is rejected.
                        int i = Integer.parseInt(oldValue);
                        if (i >= 1000000) {
                            MyLog.e("价格不能超过100000");
                            return "";
                        }
                        return source.toString();
                    }
                } else {
                    return source;
                }

            }

        } catch (Exception e) {

            // This also catches NumberFormatException, so "12345678901", which exceeds int range,
            // makes the keystroke drop.
            return "";

        }


    }

}

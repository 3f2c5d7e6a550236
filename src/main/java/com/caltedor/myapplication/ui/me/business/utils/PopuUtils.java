/*
 * Declares an empty class with no fields or methods.
 */
package com.caltedor.myapplication.ui.me.business.utils;

public class PopuUtils {
}

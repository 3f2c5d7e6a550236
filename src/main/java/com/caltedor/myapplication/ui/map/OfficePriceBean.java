/*
 * A class with no fields or methods, so an instance carries no state.
 */
package com.caltedor.myapplication.ui.map;

public class OfficePriceBean {
}

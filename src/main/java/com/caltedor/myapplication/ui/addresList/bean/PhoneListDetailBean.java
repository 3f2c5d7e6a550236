/*
 * Empty package-private type used as the item payload inside PhoneListBean.
 */
package com.caltedor.myapplication.ui.addresList.bean;

class PhoneListDetailBean {
}

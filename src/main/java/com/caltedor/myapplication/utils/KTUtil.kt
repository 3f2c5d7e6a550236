/*
 * Kotlin helpers that parse JSON with the shared Gson instance, start activities with optional
 * extras, and load images into ImageViews with Glide.
 */
package com.caltedor.myapplication.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.ParameterizedTypeImpl
import com.caltedor.myapplication.utils.gson.GsonUtil
import com.solvafen.developer.devcomehere.base.ResultBean

/**
 *  using：kotlin common byUtil
 */

private inline fun <reified T> json(jsonStr: String): T {
    // Passes only the raw class of T, so any type arguments of T are erased before Gson sees them.
    return GsonUtil.getGson().fromJson<T>(jsonStr, T::class.java)
}

private inline fun <reified T> jsonFromObject(jsonStr: String): ResultBean<T> {
    // Builds a parameterized type from ResultBean and T so Gson knows the type of the wrapped
    // data, which T::class.java alone cannot carry.
    return GsonUtil.getGson().fromJson<ResultBean<T>>(jsonStr, ParameterizedTypeImpl(ResultBean::class.java, arrayOf(T::class.java)))
}

private inline fun <reified T> jsonFromArray(jsonStr: String): ResultBean<List<T>> {
    // Same as jsonFromObject with one more level of nesting: the data type is a List of T inside
    // ResultBean.
    return GsonUtil.getGson().fromJson<ResultBean<List<T>>>(jsonStr, ParameterizedTypeImpl(ResultBean::class.java, arrayOf(ParameterizedTypeImpl(List::class.java, arrayOf(T::class.java)))))
}
/**
 * Android跳转简称
 */
private inline fun <reified T : Activity> Activity.goToActivity(bundle: Bundle? = null) {
    val intent = Intent(this, T::class.java)
    // Extras are attached only when a bundle is given; with null, the activity starts from an
    // intent without extras.
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    startActivity(intent)
}
/**
 * android fragment跳转
 */
private inline fun <reified T : Activity> Fragment.goToActivity(bundle: Bundle? = null) {
    // Uses the fragment's host activity as the context for the intent.
    val intent = Intent(activity, T::class.java)
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    startActivity(intent)
}

/**
 *圆形图片加载
 */
inline fun loadCircleImage(context: Context, imageView: ImageView, url: String, placeHolder: Int = R.drawable.head_boy2) {
    // Glide shows the placeholder drawable, head_boy2 by default, until the url loads, then
    // applies GlideCircleTransform.
    Glide.with(context).load(url).placeholder(placeHolder).transform(GlideCircleTransform(context)).into(imageView)
}

inline fun loadRectangleImage(context: Context, imageView: ImageView, url: String, placeHolder: Int = R.drawable.head_boy2) {
    Glide.with(context).load(url)
            .placeholder(placeHolder)
            .transform(GlideRoundTransform(context))
            .into(imageView)
}

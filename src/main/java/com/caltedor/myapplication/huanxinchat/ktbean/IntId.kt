/*
 * Immutable data class holding one user's profile fields, with company typed loosely as Any.
 */
package com.caltedor.myapplication.huanxinchat.ktbean

data class IntId(
    val company: Any,
    val company_name: String,
    val head_img: String,
    val id: Int,
    val nickname: String,
    val phone: String,
    val real_name: String,
    val type: Int
)

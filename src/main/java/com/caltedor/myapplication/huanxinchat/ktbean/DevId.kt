/*
 * Holds one profile: names, phone, head image, company name and numeric type.
 */
package com.caltedor.myapplication.huanxinchat.ktbean

data class DevId(
    val company_name: String,
    val head_img: String,
    val id: Int,
    val nickname: String,
    val phone: String,
    val real_name: String,
    val type: Int
)

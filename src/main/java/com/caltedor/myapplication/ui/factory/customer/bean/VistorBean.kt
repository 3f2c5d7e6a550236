/*
 * Holds one visitor record as a data class, with several fields typed Any so they accept values of
 * any type.
 */
package com.caltedor.myapplication.ui.factory.customer.bean

/**
 * Generated equality and hashing cover every field, including the mutable isSelect, so changing
 * isSelect changes equality.
 */
data class VistorBean(
    val access_token: String,
    val city: Any,
    val country: Any,
    val country_code: Any,
    val created_at: String,
    val deleted_at: Any,
    val headimgurl: String,
    val hx_id: String,
    val id: Int,
    val nickname: String,
    val openid: String,
    val openid_applets: String,
    val phone_number: String,
    val province: Any,
    val pure_phone: Any,
    val refresh_token: String,
    val sex: Int,
    val token_time: Any,
    val unionid: String,
    val updated_at: String,
    var isSelect: Int,
    val client_remarks: String
)

/*
 * Holds one immutable sixteen-field record with no logic; the generated equals, hashCode, copy and
 * toString cover every field.
 */
package com.caltedor.myapplication.huanxinchat.ktbean

/**
 * app, applets and type are plain Ints with no range checks; no field is nullable, so every value
 * must be present at construction.
 */
data class ContractsMesBean (val app: Int,
                            val applets: Int,
                            val company_name: String,
                            val head_img: String,
                            val headimgurl: String,
                            val hx_id: String,
                            val id: Int,
                            val letter: String,
                            val nickname: String,
                            val phone: String,
                            val pure_phone: String,
                            val real_name: String,
                            val source: String,
                            val title: String,
                            val type: Int,
                            val unionid: String)

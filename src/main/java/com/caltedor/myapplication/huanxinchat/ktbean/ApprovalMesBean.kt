/*
 * Holds one immutable fourteen-field record with no logic of its own; Kotlin derives equals,
 * hashCode, copy and toString from all fields.
 */
package com.caltedor.myapplication.huanxinchat.ktbean

/**
 * Amounts and timestamps stay plain strings, so callers must parse them; every field is non-null
 * and must be supplied.
 */
data class ApprovalMesBean( val building_id: Int,
                            val building_name: String,
                            val contact_name: String,
                            val contact_phone: String,
                            val approvalNo: String,
                            val created_at: String,
                            val updated_at:String,
                            val customer_name: String,
                            val id: Int,
                            val pay_status: Int,
                            val status: Int,
                            val pay_amount:String,
                            val user_head_img:String,
                            val user_real_name:String)

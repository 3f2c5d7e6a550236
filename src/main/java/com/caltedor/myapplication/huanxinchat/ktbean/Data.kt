/*
 * Groups numeric ids and codes with nested objects for one record.
 */
package com.caltedor.myapplication.huanxinchat.ktbean

/**
 * dev_company_id holds a whole DevCompany, not an id.
 */
data class Data(
    val activity_id: Int,
    val activity_type: Int,
    val building: Building,
    val building_id: Int,
    val created_at: String,
    val dev_company_id:DevCompany,
    val dev_id: DevId,
    val id: Int,
    val int_id: IntId,
    val single_num: Int,
    val take_look_id: TakeLookId,
    val type: Int,
    val user_type: Int
)

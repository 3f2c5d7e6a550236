/*
 * Holds one company's detail record as read-only fields, nesting a Building and a list of Post
 * entries.
 */
package com.caltedor.myapplication.ui.me.bean

data class CompanyDetailsBean(
    val building: Building,
    val building_id: Int,
    val building_name: String,
    val company_name: String,
    val created_at: String,
    val deleted_at: Any,
    val district_name: String,
    val id: Int,
    val image_url: String,
    val industry: String,
    val legal_person: String,
    val location: String,
    val phone: String,
    val position_num: Int,
    val post: List<Post>,
    val scale: String,
    val updated_at: String,
    val work_address: String
)

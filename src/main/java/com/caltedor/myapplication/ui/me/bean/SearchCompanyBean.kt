/*
 * Holds a shorter company summary than CompanyDetailsBean, adding an integer status field.
 */
package com.caltedor.myapplication.ui.me.bean

data class SearchCompanyBean(
    val building_name: String,
    val company_name: String,
    val id: Int,
    val image_url: String,
    val industry: String,
    val legal_person: String,
    val scale: String,
    val status: Int
)

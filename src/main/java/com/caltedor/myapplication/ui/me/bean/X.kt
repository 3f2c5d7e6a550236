/*
 * Carries one record's building, company, location and contact fields.
 */
package com.caltedor.myapplication.ui.me.bean

data class X(
    val building_id:Int,
    val building_name:String,
    val company_name:String,
    val district_name:String,
    val id:Int,
    val image_url:String,
    val industry:String,
    val legal_person:String,
    val location:String,
    val phone:String,
    val position_num:Int,
    val scale:String,
    val work_address:String,
    var status : Int
)

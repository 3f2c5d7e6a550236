/*
 * Holds the detail of one look record: client, developer and int ids and names, the building,
 * content, attached File entries and the rent and user lists, serializable as a whole.
 */
package com.caltedor.myapplication.ui.factory.customer.bean

import com.caltedor.myapplication.ui.home.activity.MakeBuilSearchBean
import com.caltedor.myapplication.ui.home.bean.BuildingDetailsBean
import java.io.Serializable

/**
 * Only rent and users are var, so those two lists can be reassigned after the object is built;
 * every other property stays fixed from construction.
 */
data class LookDetail(
    val activity_id: Int,
    val channel_name: String,
    val client_name: String,
    val created_at: String,
    val dev_client_id: Int,
    val dev_company_id: Int,
    val dev_head_img: String,
    val dev_id: Int,
    val dev_name: String,
    val dev_phone: String,
    val `files`: List<File>,
    val id: Int,
    val int_client_id: Int,
    val int_id: Int,
    val look_building_name: String,
    val look_building_id: Int,
    val int_content: String,
    val single_num: Int,
    val type: Int,
    val updated_at: String,
    var rent: List<BuildingDetailsBean.StatisticsBean.RentBean>,
    var users: List<MakeBuilSearchBean.DataBean.BuildingsBean.UserInfoBean>
) : Serializable

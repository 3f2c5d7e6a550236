/*
 * One entry of MesBean's list; DialogFreeChat reads only its name, head_img and phone.
 */
package com.caltedor.myapplication.huanxinchat.bean

data class Data(
    val created_at: String,
    val deleted_at: Any,
    val head_img: String,
    val id: Int,
    val name: String,
    val phone: String,
    val title: String,
    val updated_at: String
)

/*
 * Holds one client record with a name and three numeric ids.
 */
package com.caltedor.myapplication.huanxinchat.ktbean

data class DevClient(
    val channel_user_id: Int,
    val client_name: String,
    val company_client_id: Int,
    val id: Int
)

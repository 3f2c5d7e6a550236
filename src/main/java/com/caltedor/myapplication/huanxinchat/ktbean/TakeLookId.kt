/*
 * Ties one record id to a DevClient and an IntClient, each nested object stored beside its integer
 * id.
 */
package com.caltedor.myapplication.huanxinchat.ktbean

data class TakeLookId(
    val dev_client: DevClient,
    val dev_client_id: Int,
    val id: Int,
    val int_client: IntClient,
    val int_client_id: Int
)

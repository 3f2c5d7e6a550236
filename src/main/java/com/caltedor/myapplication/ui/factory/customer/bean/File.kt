/*
 * Holds one file entry with its id, look_id and timestamps.
 */
package com.caltedor.myapplication.ui.factory.customer.bean

data class File(
    val created_at: String,
    val `file`: String,
    val id: Int,
    val look_id: Int,
    val updated_at: String
)

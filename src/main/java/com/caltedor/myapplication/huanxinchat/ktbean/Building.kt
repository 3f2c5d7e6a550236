/*
 * Immutable three-field value, equal only when id, name and thumb_img all match.
 */
package com.caltedor.myapplication.huanxinchat.ktbean

data class Building(
        val id: Int,
        val name: String,
        val thumb_img: String
)

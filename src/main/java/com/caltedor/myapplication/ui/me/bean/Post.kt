/*
 * Holds one post entry; num_people is kept as text, not a number.
 */
package com.caltedor.myapplication.ui.me.bean

data class Post(
    val another_post: String,
    val id: Int,
    val num_people: String
)

/*
 * Holds one building's name, district, metro line, station, distance, landmark, image, map, rent
 * and area units and x/y coordinate strings as non-null immutable values.
 */
package com.caltedor.myapplication.ui.me.bean

data class Building(
    val areaUnit: String,
    val building_image_type: Int,
    val commission_month: String,
    val district_name: String,
    val id: Int,
    val landmark1_id: Int,
    val landmark_name: String,
    val line_name: String,
    val map: String,
    val metro_distance: Double,
    val name: String,
    val rentUnit: String,
    val station_id: Int,
    val station_name: String,
    val thumb_img: String,
    val x: String,
    val y: String
)

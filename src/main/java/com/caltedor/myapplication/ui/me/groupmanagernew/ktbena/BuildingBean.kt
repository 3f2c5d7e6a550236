/*
 * Holds one building id; being a var, it can be reassigned after construction.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew.ktbena

data class BuildingBean(
    //建筑物id
    var building_id:Int
)

package com.caltedor.myapplication.ui.me.bean

/**
 * A directory row: the list answer's X under the name the screens and the adapter use.
 */
typealias CompanyInfo = X

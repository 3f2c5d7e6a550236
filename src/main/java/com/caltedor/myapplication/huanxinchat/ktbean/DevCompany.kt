/*
 * Pairs a company id with a username; Data holds one as dev_company_id.
 */
package com.caltedor.myapplication.huanxinchat.ktbean

data class DevCompany(
    val id: Int,
    val username: String
)

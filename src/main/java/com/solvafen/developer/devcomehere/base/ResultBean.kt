/*
 * Generic serializable wrapper pairing a status code and message with typed data.
 */
package com.solvafen.developer.devcomehere.base

import java.io.Serializable

/**
 * Java serialization also needs the runtime value of data to be serializable.
 */
data class ResultBean<T>(
        val status: Int,
        val msg : String,
        val data : T
) : Serializable

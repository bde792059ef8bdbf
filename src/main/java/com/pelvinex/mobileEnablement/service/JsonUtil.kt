/*
 * Turns any object into JSON text through one shared Gson instance.
 */
package com.pelvinex.mobileEnablement.service

import com.google.gson.Gson

object JsonUtil {
    private val gson = Gson()

    fun convertObjectToJson(value: Any): String = gson.toJson(value)
}

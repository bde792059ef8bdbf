/*
 * Holds the app part of an integrity verdict: the recognition verdict, package name and version
 * code as strings, plus a list of further verdicts. All of these are nullable and mapped by Gson.
 */
package com.pelvinex.integrity.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AppIntegrity(

    @SerializedName("appRecognitionVerdict")
    var appRecognitionVerdict: String? = null,

    @SerializedName("packageName")
    var packageName: String? = null,

    @SerializedName("versionCode")
    var versionCode: String? = null,

    @SerializedName("")
    var extraVerdicts: List<String>? = null

): Serializable

/*
 * Environment case holding a caller-chosen name, base URL and a context path that defaults to
 * empty.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.environment

data class CustomEnvironment(
    @JvmField var name: String,
    val baseUrl: String,
    val contextPath: String = ""
) : Environment() {

    override fun toString(): String = "CUSTOM(name=$name, baseUrl=$baseUrl, contextPath=$contextPath)"
}

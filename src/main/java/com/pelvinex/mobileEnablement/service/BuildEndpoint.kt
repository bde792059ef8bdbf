package com.pelvinex.mobileEnablement.service

import com.pelvinex.mobileFoundation.dataProvider.Endpoint

// Joins the URL parts, leaving out absent ones; the separator is empty as where the existing code
// joins a base URL and a path (app/crypto/ApiClient.kt:70), because that text is hidden.
fun buildEndpoint(vararg parts: String?): Endpoint = Endpoint(parts.filterNotNull().joinToString(separator = ""))

package com.pelvinex.mobileEnablement.service

import com.pelvinex.mobileFoundation.dataProvider.DataProvider
import com.pelvinex.mobileFoundation.dataProvider.Headers
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.okhttp.OKHttpDataProvider

// Base of the SDK's services: the environment they address and the data provider they send through.
open class BaseService(val environmentConfig: EnvironmentConfiguration, httpConfig: HttpConfiguration) {
    val dataProvider: DataProvider = OKHttpDataProvider(httpConfig)

    // Headers every request starts from; services add their own through newBuilder().
    val defaultHeaders: Headers = Headers.Builder().build()
}

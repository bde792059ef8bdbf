package com.pelvinex.mobileEnablement.module.inAppCore

import android.content.Context

/**
 * The application context that the host handed to the core's factory.
 */
object ApplicationContextProvider {
    lateinit var context: Context
}

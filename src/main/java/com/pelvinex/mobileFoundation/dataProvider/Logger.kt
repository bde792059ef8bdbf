package com.pelvinex.mobileFoundation.dataProvider

import android.util.Log

// Writes the SDK's debug messages to the platform log while logging is enabled.
object Logger {
    private var loggingEnabled = false

    fun setLoggingEnabled(enabled: Boolean) {
        loggingEnabled = enabled
    }

    fun log(message: String) {
        if (loggingEnabled) {
            Log.d(Logger::class.java.simpleName, message)
        }
    }
}

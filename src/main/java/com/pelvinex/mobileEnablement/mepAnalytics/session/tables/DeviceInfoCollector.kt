package com.pelvinex.mobileEnablement.mepAnalytics.session.tables

/** Refreshes the identity that an instant app keeps in memory: it is dropped and collected again. */
internal object DeviceInfoCollector {
    fun refresh() {
        DeviceIdentityCollector.getEntries().clear()
    }
}

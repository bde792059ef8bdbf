package com.pelvinex.mobileEnablement.dms.model

/**
 * Source of a device fingerprint session reported with the software statement.
 */
enum class UebaSource {
    THREAT_METRIX
}

package com.pelvinex.mobileEnablement.mepAnalytics.session.tables

import android.os.Build
import com.pelvinex.mobileEnablement.cryptoClient.CryptoClientProvider
import com.pelvinex.mobileEnablement.cryptoClient.Token

/**
 * The device identity and token that the analytics session registers and authenticates with: the four
 * identifiers that [clearSession] collects, read back by the fetchers, and the crypto client's token.
 */
interface EnvironmentProbe {
    fun getAccessToken2(): String = CharTable.getAccessTokenValue(this)

    fun getManufacturer(): String = CharTable.getDeviceManufacturer(this)

    fun getExpiryTime2(): Long = CharTable.getTokenExpiry(this)

    fun getToken2(): Token = CharTable.getTokenObject(this)

    suspend fun isSessionValid(): Boolean = CharTable.hasAccessTokenAsync(this)

    suspend fun clearSession()

    suspend fun fetchManufacturer(): String

    suspend fun fetchTokenId(): String

    suspend fun fetchSessionId(): String

    suspend fun fetchAccessToken(): String

    suspend fun refreshSession()

    /** The members' defaults, as the in-app core's device info has them. */
    object CharTable {
        fun getAccessTokenValue(probe: EnvironmentProbe): String =
            CryptoClientProvider.getCryptoClient().getAccessToken().orEmpty()

        fun getDeviceManufacturer(probe: EnvironmentProbe): String = Build.MANUFACTURER

        fun getTokenExpiry(probe: EnvironmentProbe): Long = CryptoClientProvider.getCryptoClient().getExpiryTime()

        fun getTokenObject(probe: EnvironmentProbe): Token = CryptoClientProvider.getCryptoClient().getToken()!!

        // Valid only when all four identifiers are present and non-empty.
        suspend fun hasAccessTokenAsync(probe: EnvironmentProbe): Boolean =
            probe.fetchSessionId().isNotEmpty() && probe.fetchTokenId().isNotEmpty() &&
                probe.fetchManufacturer().isNotEmpty() && probe.fetchAccessToken().isNotEmpty()
    }
}

/*
 * Describes a wallet's provisioning outcome; only the provision and token statuses are required,
 * and the rest default to empty strings or -1.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.card

import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus

data class SamsungPayWalletInfo(
    @JvmField var provisionStatus: VPProvisionStatus,
    var tokenStatus: VPTokenStatus,
    var walletId: String? = "",
    var deviceId: String? = "",
    var errorReason: String? = "",
    var status: Int? = -1
)

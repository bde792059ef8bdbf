package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.pelvinex.mobileEnablement.pushProvisioning.session.CardAdapter
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels

/**
 * The view model that [com.pelvinex.mobileEnablement.pushProvisioning.factory.ProvisioningViewModelFactory]
 * builds. No leg uses it and no piece of it is in the tree: it holds what its factory hands in.
 */
class CardProvisioningViewModel(
    application: Application,
    val cardInfo: PushProvisioningModels.CardInformation,
    val paymentSession: CardAdapter,
    val deviceId: String,
    val locale: String,
    val referenceId: String
) : AndroidViewModel(application)

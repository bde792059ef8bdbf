package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.pelvinex.mobileEnablement.pushProvisioning.events.SingleLiveEvent

/**
 * Base view model for provisioning flows.
 *
 * Holds common state (loading flag, ready flag, events) and lifecycle hooks ([reset]).
 * Subclasses implement [startProvisioning].
 */
abstract class BaseProvisioningViewModel(application: Application) : AndroidViewModel(application) {

    val loadingState: MutableLiveData<Boolean> = MutableLiveData()

    protected var ready = false

    abstract fun startProvisioning()

    /** Hook for subclasses; does nothing by default. */
    open fun reset() {
    }

    val events: SingleLiveEvent<Unit> = SingleLiveEvent()

    /** Hook for subclasses to handle a result; does nothing by default. */
    open fun handleResult(requestCode: Int, resultCode: Int, data: Intent?, flag: Boolean = false) {
    }
}

/*
 * Runs one card push-provisioning request by branching on the request's wallet code and passing
 * the implementation object and shared string values to the matching start routine on
 * VisaVCEHPushProvisioningInterfaceImpl. The eventType and userProvisionMode holders are
 * Ref.ObjectRef cells, so their element is read when run executes. Only the Google Pay branch can
 * suspend; the other branches call their routine directly and return.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces

import android.os.Process
import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningRequest
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.util.Random
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

// Body of the coroutine started by startProvisioning
internal class StartProvisioningCoroutine(
    private val request: VPCardProvisioningRequest,
    private val impl: VisaVCEHPushProvisioningInterfaceImpl,
    private val eventType: Ref.ObjectRef<String>,
    private val userProvisionMode: Ref.ObjectRef<String>
) {
    /**
     * Logs the wallet code, then takes exactly one branch; wallet codes outside the five listed
     * fall to the empty else and do nothing.
     */
    suspend fun run() {
        Logger.log("startCardProvisioning : ${request.walletCode}")
        when (request.walletCode) {
            VPSupportedWalletCode.GooglePayPushProvision -> {
                // Starting the Google Pay in-app provisioning flow
                // The dispatcher receives the continuation as the last array element and may suspend
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    var stubArray : Array<Any> = arrayOf(impl, eventType.element, userProvisionMode.element, continuation)
                    var test2 : Int = -1974894658
                    var rand : Random = Random()
                    var int2 : Int = 1974894670
                    var rand2 : Int = rand.nextInt()

                    var thread : Thread = Thread.currentThread()
                    var threadPrioirty : Int = thread.getPriority()

                    var threadCount : Int = Thread.activeCount()
                    var myPid : Int = Process.myPid()
                    // dispatch receives the stub array together with the process id, a fresh
                    // random int, the active thread count and the current thread priority; if it
                    // returns COROUTINE_SUSPENDED, run stays suspended until the continuation in
                    // the array is resumed, otherwise its result completes the call at once.
                    VisaVCEHPushProvisioningInterfaceImpl.dispatch(
                        int2,
                        myPid,
                        stubArray,
                        test2,
                        rand2, threadCount, threadPrioirty)
                }
                }
            // Samsung Pay receives only the implementation and event type, not the provision mode.
            VPSupportedWalletCode.SamsungPayPushProvision -> {
                // Starting the Samsung Pay in-app provisioning flow
                 VisaVCEHPushProvisioningInterfaceImpl.startProvisioningSamsung(
                    this.impl,
                    this.eventType.element
                )
                }
            VPSupportedWalletCode.VCEHPushProvision -> {
                 // Only this branch also passes the request's wallet name.
                 VisaVCEHPushProvisioningInterfaceImpl.startProvisioningVceh(
                    this.impl,
                    this.request.walletName,
                    this.eventType.element
                )
            }
            VPSupportedWalletCode.MCTCPushProvision -> {
                // ToDo: implement MCTC provisioning
                TODO()
            }
            VPSupportedWalletCode.SwooPayPushProvision -> {
                // ToDo: implement SwooPay provisioning
                TODO()
            }
            else -> {}
        }
    }
}

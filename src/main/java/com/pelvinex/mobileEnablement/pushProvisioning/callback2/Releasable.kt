/*
 * Contract for objects that can be told to release their resources.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.callback2

interface Releasable {
    fun release()
}

/*
 * Delivers each set value at most once: setValue raises a shared pending flag, and only the
 * observer callback that clears it first sees the value.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

@Suppress("ALL")
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Observe the internal MutableLiveData
        super.observe(owner, Observer {
            // With several observers only one wins the flag and the rest miss the event; a replay
            // to a resubscribing observer finds pending false and is dropped.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Used for cases where T is Unit, to make calls cleaner.
     */
    fun trigger() {
        value = Unit as T
    }

    companion object

}

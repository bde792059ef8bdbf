/*
 * Creates SamsungPayViewModel for a ViewModelProvider, passing it the application, a
 * CardProvisioner and an optional FlowProvisioner. create accepts only classes that
 * SamsungPayViewModel can be assigned to and otherwise throws IllegalArgumentException with a
 * message built by decode. decode lets DecodeState5.prepare turn the input chars, a derived key
 * and a seed into a char array. It then rewrites each char past a four-char header in place
 * through a reflectively resolved method and returns only the part after the header.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.factory

import android.app.Application
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel.SamsungPayViewModel
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.card.CardProvisioner
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState5
import com.pelvinex.mobileEnablement.pushProvisioning.launcher.FlowProvisioner

import java.lang.reflect.Method

/**
 * configStore may be null and is handed to the ViewModel as it is.
 */
class StatusViewModelFactory(private val application: Application, private val repository: CardProvisioner, private val configStore: FlowProvisioner?)
    : ViewModelProvider.AndroidViewModelFactory(application) {


    /**
     * The unchecked cast is valid because this branch runs only when T is SamsungPayViewModel or
     * one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(SamsungPayViewModel::class.java)) {
                SamsungPayViewModel(application,repository, configStore) as T
            } else {
                // The seed passed to decode comes from a TextUtils.indexOf call rather than a
                // literal, and the decoded message is interned.
                throw IllegalArgumentException(decode("", TextUtils.indexOf("", "",0)).intern())
            }
    }

    companion object {
        /**
         * Used twice: it is xored with a constant to form the key given to prepare, and it is
         * passed unchanged as the third argument of every char transform.
         */
        private val decodeKey = -2367141314908904577L

        // Builds a string from keyed chars: every char after the four-char header is mixed with
        // one of the header chars and run through a reflectively resolved transform.
        private fun decode(value: String?, seed: Int): String {
            val chars = value?.toCharArray()
            val state = DecodeState5()
            // The loop writes its results back into this array, and the first four entries serve
            // only as mixing chars.
            val decoded = DecodeState5.prepare(decodeKey xor 0x7bc75a538741231L, chars, seed)
            // Starting at 4 skips the header, and offset counts positions after it; index 9 gives
            // offset 5 and mixes with header char decoded[1], because 9 % 4 is 1.
            state.index = 4
            while (state.index < decoded.size) {
                state.offset = state.index - 4
                val position = state.index
                // The xor with a header char happens before the transform, so each output depends
                // on the char, its header partner, its position after the header and the key.
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val step = state.offset.toLong()
                val key = decodeKey
                decoded[position] = try {
                    // Resolved by key first; resolve runs only when lookup yields null, and it is
                    // given three long parameter types to match the invoke below.
                    var method: Any? = ReflectionCache.lookup(-334790979)
                    if (method == null) {
                        val first = -1 - TextUtils.indexOf("", '0', 0)
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = ReflectionCache.resolve(
                            first,
                            51 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            1591070324, false, "",
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, mixed, step, key) as Char
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException so callers see the target's own exception.
                    throw e.cause ?: e
                }
                // state.index changes nowhere else in this loop, so progress through the array
                // rests on this call, which receives state as both arguments.
                try {
                    var method: Any? = ReflectionCache.lookup(259613134)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = ReflectionCache.resolve(
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1,
                            51 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            (android.os.Process.myPid() shr 22).toChar(),
                            -1113075449, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four header chars; decoded needs at least four entries, or this String
            // constructor throws.
            return String(decoded, 4, decoded.size - 4)
        }
    }
}

/*
 * Holds the claims of a device assertion, mapped to JSON keys by Gson, with default audience and
 * issuer-kind values produced by a character decoder in the companion object. The companion's init
 * block sets the shared xorKey first, because decodeString reads it. Only after that are the two
 * constants decoded. Each call to decodeString takes a slot number computed from a platform call.
 * It unmasks every character after a four-character seed, using methods resolved reflectively
 * through MethodLookup, and returns the text without the seed.
 */
package com.pelvinex.mobileenablement.modulecore.models

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import app.crypto.DecodeState2
import app.crypto.MethodLookup

/**
 * Only aud, issKnd and appMetadata have defaults; iss, exp, iat and jti must always be supplied by
 * the caller.
 */
data class DeviceAssertionClaimSet(
    @SerializedName("aud")
    val aud: List<String> = listOf(
        decodeString("", SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).intern()
    ),
    @SerializedName("iss_knd")
    val issKnd: String = decodeString("", Process.getGidForName("") + 1).intern(),
    @SerializedName("iss")
    val iss: String,
    @SerializedName("exp")
    val exp: Long,
    @SerializedName("iat")
    val iat: Long,
    @SerializedName("jti")
    val jti: String,
    @SerializedName("app_metadata")
    val appMetadata: Map<String, Any> = emptyMap()
) {
    companion object {
        // Key used to decode the obfuscated string constants
        private var xorKey: Long = 0L

        @JvmField
        val AUDIENCE_VISA: String

        @JvmField
        val ISSUER_KIND_APP_INSTANCE_ID: String

        init {
            // This call must come before both decodes below, since decodeString reads xorKey and
            // would otherwise see its initial 0L.
            initXorKey()
            // currentThreadTimeMillis is never negative, so compareTo(-1L) returns 1 and the slot
            // passed here is 1 - 1 = 0.
            AUDIENCE_VISA = decodeString(
                "",
                1 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
            ).intern()
            ISSUER_KIND_APP_INSTANCE_ID = decodeString(
                "",
                1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
            ).intern()
        }

        private fun initXorKey() {
            xorKey = -6663164198973176368L
        }

        /**
         * Decodes an obfuscated string: the first four decoded chars are a seed,
         * the rest are unmasked one by one through reflectively resolved helpers.
         */
        private fun decodeString(
            encrypted: String?,
            slot: Int,
        ): String {
            // A null input gives a null array, which goes to decodeChars unchanged.
            val sourceChars = encrypted?.toCharArray()
            val state = DecodeState2()
            // The first four chars of the returned array act as a seed that is reused by every
            // later step and then dropped.
            val decodedChars = DecodeState2.decodeChars(xorKey xor 0xf4c2cf85c6ed32a6uL.toLong(), sourceChars, slot)
            state.field = 4
            // The loop never increments state.field itself, so it moves on only when the advance
            // method invoked below changes the shared state.
            while (state.field < decodedChars.size) {
                state.status = state.field - 4
                val index = state.field
                // Each char from index 4 on is XORed with seed char index % 4; for example, index
                // 6 pairs with seed index 2.
                val mixed = (decodedChars[state.field].code xor decodedChars[state.field % 4].code).toLong()
                val status = state.status.toLong()
                val key = xorKey
                val decoded = try {
                    // A cached lookup is tried first, and the method is resolved only on a miss;
                    // either way it is invoked as a static with three long arguments.
                    var charMethod: Any? = MethodLookup.find(1396230769)
                    if (charMethod == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        charMethod = MethodLookup.resolve(
                            View.resolveSize(0, 0) + 14,
                            if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1,
                            (Process.myTid() shr 22).toChar(),
                            -1287880817,
                            false,
                            "",
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE),
                        )
                    }
                    (charMethod as Method).invoke(null, mixed, status, key) as Char
                } catch (e: Throwable) {
                    // This unwraps the reflection wrapper so the helper's own exception reaches
                    // the caller.
                    throw e.cause ?: e
                }
                decodedChars[index] = decoded
                try {
                    // Both parameters receive the same state object, which carries the loop index
                    // across iterations.
                    var advanceMethod: Any? = MethodLookup.find(674154645)
                    if (advanceMethod == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        advanceMethod = MethodLookup.resolve(
                            13 - KeyEvent.getModifierMetaStateMask().toByte(),
                            if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1,
                            (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toChar(),
                            -936739477,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four seed chars are skipped, so the result holds only the unmasked chars.
            return String(decodedChars, 4, decodedChars.size - 4)
        }
    }
}

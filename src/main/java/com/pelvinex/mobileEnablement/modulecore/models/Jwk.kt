/*
 * Holds one JSON Web Key as six nullable string fields that Gson fills by their JSON names, and
 * compares instances field by field. The companion object builds three string constants once, when
 * the class loads. Its init block fills the key table first and then decodes each constant from an
 * int array through decryptConstant, which writes its result into a one-slot array.
 * decryptConstant reads keyTable and calls helpers that are resolved by reflection, so
 * initKeyTable must run before any decode.
 */
package com.pelvinex.mobileenablement.modulecore.models

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import app.crypto.CipherState
import app.crypto.MethodLookup

/**
 * Every field defaults to null, so a JSON object without one of these names still deserializes and
 * simply leaves that field null.
 */
data class Jwk(
    @SerializedName("use") val use: String? = null,
    @SerializedName("kid") val kid: String? = null,
    @SerializedName("kty") val kty: String? = null,
    @SerializedName("crv") val crv: String? = null,
    @SerializedName("x") val x: String? = null,
    @SerializedName("y") val y: String? = null,

    ) {
    companion object {
        /**
         * Stays null until initKeyTable runs; decryptConstant needs it to hold at least 18 words,
         * because it reads subkeys[16] and subkeys[17].
         */
        private var keyTable: IntArray? = null

        @JvmField
        val USE_SIGNATURE: String

        @JvmField
        val CRV_P256: String

        @JvmField
        val KTY_EC: String


        /**
         * The order matters: the three decodes below all read keyTable, so it is filled first.
         */
        init {
            initKeyTable()
            val useData = intArrayOf(538685531, -940583634)
            // complexToFraction(0, 0.0f, 0.0f) gives 0.0f, so compareTo returns 0 and the length
            // is 3, which is within the 4 chars that two ints decode to.
            val useLength = 3 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)
            val useResult = arrayOfNulls<Any>(1)
            decryptConstant(useData, useLength,
                useResult
            )
            // intern() returns the canonical pooled String, so equal literals elsewhere share one
            // instance with this constant.
            USE_SIGNATURE = (useResult[0] as String).intern()
            val crvData = intArrayOf(-1443456723, -598171941, -864013237, 1112171423)
            // While the max key code stays below 65536 the shift gives 0, so the length is 5 of
            // the 8 chars that four ints produce.
            val crvLength = (KeyEvent.getMaxKeyCode() shr 16) + 5
            val crvResult = arrayOfNulls<Any>(1)
            decryptConstant(crvData, crvLength,
                crvResult
            )
            CRV_P256 = (crvResult[0] as String).intern()
            val ktyData = intArrayOf(2063975549, -1079115327)
            val ktyLength = KeyEvent.getModifierMetaStateMask().toByte() + 3
            val ktyResult = arrayOfNulls<Any>(1)
            decryptConstant(ktyData, ktyLength,
                ktyResult
            )
            KTY_EC = (ktyResult[0] as String).intern()
        }

        // Placeholder for the 18-word key schedule used by decryptConstant
        private fun initKeyTable() {
            keyTable = IntArray(18)
        }

        // Decodes an obfuscated constant with a 16-round Feistel cipher keyed by keyTable
        private fun decryptConstant(data: IntArray, length: Int, out: Array<Any?>) {
            // The cipher state holds the block halves and the pair index, and it is passed to the
            // reflective helpers.
            val state = CipherState()
            val block = CharArray(4)
            // Each Int becomes two 16-bit chars, so a pair of ints yields four characters of
            // output.
            val chars = CharArray(data.size * 2)
            var table = keyTable
            if (table != null) {
                val transformed = IntArray(table.size)
                for (index in table.indices) {
                    transformed[index] = try {
                        var method = MethodLookup.cached(-1510414589)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 14,
                                1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                                (Color.rgb(0, 0, 0) + 16777216).toChar(),
                                1174164221, false, "p",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, table[index]) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps any exception in InvocationTargetException;
                        // rethrowing its cause surfaces the helper's own error instead.
                        throw e.cause ?: e
                    }
                }
                table = transformed
            }
            // The !! throws if keyTable is null, which is why initKeyTable must already have run.
            val size = table!!.size
            val subkeys = IntArray(size)
            var source = keyTable
            if (source != null) {
                val copied = IntArray(source.size)
                for (index in source.indices) {
                    copied[index] = try {
                        var method = MethodLookup.cached(-1510414589)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                14 - Color.green(0),
                                AudioTrack.getMinVolume().compareTo(0.0f),
                                Color.blue(0).toChar(),
                                1174164221, false, "p",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, source[index]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = copied
            }
            // subkeys gets the first size words of the transformed source, which has the same
            // length as table.
            System.arraycopy(source, 0, subkeys, 0, size)
            state.index = 0
            // Nothing in this loop body changes state.index except the reflective call that
            // receives state, so that call has to advance it, or the loop never ends.
            while (state.index < data.size) {
                // Two data ints form one 64-bit block. For example, 0x00410042 splits into the
                // chars 0x0041 and 0x0042.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] =
                    data[state.index + 1].toChar()

                state.left = ((block[0].code shl 16) + block[1].code)
                state.right = ((block[2].code shl 16) + block[3].code)
                // The subkeys are permuted before each block and again after it, so every block is
                // decoded with a different key order.
                CipherState.permuteKeys(subkeys)

                for (round in 0 until 16) {
                    state.left = state.left xor subkeys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val result = try {
                        var method = MethodLookup.cached(-1843698102)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                PointF.length(0.0f, 0.0f).compareTo(0.0f) + 14,
                                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1,
                                (1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                                1914688436, false, "y",
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // This is a standard Feistel step: the old right half becomes the new left
                    // half, and the round result becomes the new right half.
                    state.left = state.right
                    state.right = result
                }
                // This swap undoes the last round's exchange, so the final whitening words pair
                // with the halves as the cipher structure expects.
                val swap = state.left
                state.left = state.right
                state.right = swap

                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.permuteKeys(subkeys)
                // The output index is state.index * 2 because each int yields two chars. The block
                // therefore fills the four slots from that offset onward.
                chars[state.index * 2] = block[0]
                chars[(state.index * 2) + 1] =
                    block[1]
                chars[(state.index * 2) + 2] =
                    block[2]
                chars[(state.index * 2) + 3] =
                    block[3]

                try {
                    var method = MethodLookup.cached(-1195932471)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (android.os.Process.myPid() shr 22) + 14,
                            ImageFormat.getBitsPerPixel(0) + 1,
                            (1 - AudioTrack.getMaxVolume().compareTo(0.0f)).toChar(),
                            1488138551, false, "w",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept, which drops any padding left in the final
            // block.
            val text = String(chars, 0, length)
            out[0] = text
        }
    }

    /**
     * This compares all six fields with ==, which is null-safe in Kotlin, so two keys with every
     * field null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Jwk) {
            return false
        }
        if (use != other.use) {
            return false
        }
        if (kid != other.kid) {
            return false
        }
        if (kty != other.kty) {
            return false
        }
        if (crv != other.crv) {
            return false
        }
        if (x != other.x) {
            return false
        }
        if (y != other.y) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // This applies the usual 31-multiplier fold. A null field adds 0, so a Jwk with all fields
        // null hashes to 0, and equal objects always produce equal hashes.
        var sum = (use?.hashCode() ?: 0) * 31
        sum = (sum + (kid?.hashCode() ?: 0)) * 31
        sum = (sum + (kty?.hashCode() ?: 0)) * 31
        sum = (sum + (crv?.hashCode() ?: 0)) * 31
        sum = (sum + (x?.hashCode() ?: 0)) * 31
        return sum + (y?.hashCode() ?: 0)
    }

}

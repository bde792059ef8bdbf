package com.pelvinex.mobileEnablement.mepAnalytics.session.tables

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.BlockCipher
import com.guard.runtime.reflect.ReflectionCache
import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.Method

internal class PrivateKeyLoader : suspend (CoroutineScope) -> String? {

    // The counter arithmetic picks the path; the even paths end in a NullPointerException.
    override suspend fun invoke(scope: CoroutineScope): String? {
        var step = stateCounter + 55
        callCounter = step % 128
        val failBeforeReturn = step % 2 == 0
        step = callCounter + 41
        stateCounter = step % 128
        val failAfterLookup = step % 2 != 0
        step = stateCounter + 23
        callCounter = step % 128
        val result = lookupEntry()
        if (failAfterLookup || failBeforeReturn) {
            throw NullPointerException()
        }
        step = callCounter + 73
        stateCounter = step % 128
        return result
    }

    private fun lookupEntry(): String? {
        var step = callCounter + 11
        stateCounter = step % 128
        val table = DeviceIdentityCollector.getEntries()
        val decoded = arrayOfNulls<Any>(1)
        if (step % 2 != 0) {
            decode(intArrayOf(), 51 ushr TextUtils.getOffsetAfter("", 0), decoded)
        } else {
            decode(intArrayOf(), 10 - TextUtils.getOffsetAfter("", 0), decoded)
        }
        val value = table[(decoded[0] as String).intern()]
        step = callCounter + 69
        stateCounter = step % 128
        return value as String?
    }

    companion object {
        private var nameTable = byteArrayOf()
        private var blockCounter = 0
        private var keyCounter = 1
        private var stateCounter = 0
        private var callCounter = 1
        private val keySchedule = intArrayOf()

        // Reflective failures are rethrown as their cause when one is present.
        private inline fun <T> unwrapping(call: () -> T): T =
            try {
                call()
            } catch (thrown: Throwable) {
                throw thrown.cause ?: thrown
            }

        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        private fun decode(iArr: IntArray, i: Int, objArr: Array<Any?>) {
            val identityArray = BlockCipher()
            val keyBuffer = CharArray(4)
            val decodedStringBuffer = CharArray(iArr.size * 2)

            var asIntKeys = keySchedule
            val firstPass = IntArray(asIntKeys.size)
            for (index in asIntKeys.indices) {
                firstPass[index] = unwrapping {
                    val method = ReflectionCache.lookup(-1018990638) ?: ReflectionCache.load(
                        20 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (15173 - signOf(AudioTrack.getMinVolume())).toChar(),
                        1277 - TextUtils.lastIndexOf("", '0'),
                        1743015037,
                        false,
                        nameTable[0].let { seed -> decodeString(seed, (seed - 1).toByte().toInt(), seed) },
                        arrayOf(Int::class.java)
                    )
                    (method as Method).invoke(null, asIntKeys[index]) as Int
                }
            }
            var step = keyCounter + 49
            blockCounter = step % 128
            asIntKeys = firstPass

            val keyCount = asIntKeys.size
            val tableOfReversedKeyIndices = IntArray(keyCount)
            var sourceKeys = keySchedule
            val secondPass = IntArray(sourceKeys.size)
            step = keyCounter + 53
            blockCounter = step % 128
            var keyIndex = 0
            while (keyIndex < sourceKeys.size) {
                step = keyCounter + 79
                blockCounter = step % 128
                if (step % 2 != 0) {
                    secondPass[keyIndex] = unwrapping {
                        val method = ReflectionCache.lookup(-1018990638) ?: ReflectionCache.load(
                            21 - signOf(SystemClock.elapsedRealtime()),
                            (signOf(ViewConfiguration.getScrollFriction()) + 15172).toChar(),
                            signOf(AudioTrack.getMinVolume()) + 1278,
                            1743015037,
                            false,
                            nameTable[0].let { seed -> decodeString(seed, (seed - 1).toByte().toInt(), seed) },
                            arrayOf(Int::class.java)
                        )
                        (method as Method).invoke(null, sourceKeys[keyIndex]) as Int
                    }
                    continue
                }
                secondPass[keyIndex] = unwrapping {
                    val method = ReflectionCache.lookup(-1018990638) ?: ReflectionCache.load(
                        TextUtils.indexOf("", "", 0, 0) + 20,
                        (15173 - View.MeasureSpec.getMode(0)).toChar(),
                        1278 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        1743015037,
                        false,
                        nameTable[0].let { seed -> decodeString(seed, (seed - 1).toByte().toInt(), seed) },
                        arrayOf(Int::class.java)
                    )
                    (method as Method).invoke(null, sourceKeys[keyIndex]) as Int
                }
                keyIndex++
            }
            sourceKeys = secondPass
            System.arraycopy(sourceKeys, 0, tableOfReversedKeyIndices, 0, keyCount)

            identityArray.position = 0
            while (identityArray.position < iArr.size) {
                step = blockCounter + 25
                keyCounter = step % 128
                keyBuffer[0] = (iArr[identityArray.position] shr 16).toChar()
                keyBuffer[1] = iArr[identityArray.position].toChar()
                keyBuffer[2] = (iArr[identityArray.position + 1] shr 16).toChar()
                keyBuffer[3] = iArr[identityArray.position + 1].toChar()
                identityArray.left = (keyBuffer[0].code shl 16) + keyBuffer[1].code
                identityArray.right = (keyBuffer[2].code shl 16) + keyBuffer[3].code
                BlockCipher.swapKeyOrder(tableOfReversedKeyIndices)
                var innerLoopCounter = 0
                while (innerLoopCounter < 16) {
                    step = blockCounter + 9
                    keyCounter = step % 128
                    identityArray.left = identityArray.left xor tableOfReversedKeyIndices[innerLoopCounter]
                    val mixed = BlockCipher.mix(identityArray.left)
                    if (step % 2 == 0) {
                        val decipheredBlock = unwrapping {
                            val method = ReflectionCache.lookup(-1381944328) ?: ReflectionCache.load(
                                TextUtils.indexOf("", '0', 0) + 20,
                                (14897 - (android.os.Process.myPid() shr 22)).toChar(),
                                TextUtils.getTrimmedLength("") + 1317,
                                151392343,
                                false,
                                nameTable[0].let { seed ->
                                    val offset = (seed - 1).toByte()
                                    decodeString(seed, offset.toInt(), (offset.toInt() and 7).toByte())
                                },
                                arrayOf(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                            (method as Method).invoke(null, identityArray, mixed, identityArray, identityArray) as Int
                        }
                        identityArray.left = identityArray.right
                        identityArray.right = decipheredBlock
                        innerLoopCounter += 36
                        continue
                    }
                    val decipheredBlock = unwrapping {
                        val method = ReflectionCache.lookup(-1381944328) ?: ReflectionCache.load(
                            View.combineMeasuredStates(0, 0) + 19,
                            (14897 - Color.blue(0)).toChar(),
                            signOf(ExpandableListView.getPackedPositionForGroup(0)) + 1317,
                            151392343,
                            false,
                            nameTable[0].let { seed ->
                                val offset = (seed - 1).toByte()
                                decodeString(seed, offset.toInt(), (offset.toInt() and 7).toByte())
                            },
                            arrayOf(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, identityArray, mixed, identityArray, identityArray) as Int
                    }
                    identityArray.left = identityArray.right
                    identityArray.right = decipheredBlock
                    innerLoopCounter++
                }
                val swappedValue = identityArray.left
                identityArray.left = identityArray.right
                identityArray.right = swappedValue
                identityArray.right = identityArray.right xor tableOfReversedKeyIndices[16]
                identityArray.left = identityArray.left xor tableOfReversedKeyIndices[17]
                keyBuffer[0] = (identityArray.left ushr 16).toChar()
                keyBuffer[1] = identityArray.left.toChar()
                keyBuffer[2] = (identityArray.right ushr 16).toChar()
                keyBuffer[3] = identityArray.right.toChar()
                BlockCipher.swapKeyOrder(tableOfReversedKeyIndices)
                decodedStringBuffer[identityArray.position * 2] = keyBuffer[0]
                decodedStringBuffer[identityArray.position * 2 + 1] = keyBuffer[1]
                decodedStringBuffer[identityArray.position * 2 + 2] = keyBuffer[2]
                decodedStringBuffer[identityArray.position * 2 + 3] = keyBuffer[3]
                // Advances the block position.
                unwrapping {
                    val method = ReflectionCache.lookup(1610004893) ?: ReflectionCache.load(
                        20 - signOf(ViewConfiguration.getScrollFriction()),
                        (64013 - TextUtils.getTrimmedLength("")).toChar(),
                        1094 - View.MeasureSpec.getSize(0),
                        -78538190,
                        false,
                        nameTable.let { table ->
                            val seed = table[0]
                            decodeString(seed, (seed - 1).toByte().toInt(), table.size.toByte())
                        },
                        arrayOf(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, identityArray, identityArray)
                }
            }
            objArr[0] = String(decodedStringBuffer, 0, i)
        }

        private fun decodeString(length: Byte, iArr: Int, b3: Byte): String {
            val cipherArray = nameTable
            val lastIndex = length * 3
            var cipherKeyOffset = iArr + 4
            var decodingState = b3 + 113
            val stringBuilderPlaceholder = ByteArray(lastIndex + 1)
            var reversePosition = 0
            while (true) {
                cipherKeyOffset++
                stringBuilderPlaceholder[reversePosition] = decodingState.toByte()
                if (reversePosition == lastIndex) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(stringBuilderPlaceholder.size) {
                        (stringBuilderPlaceholder[it].toInt() and 0xff).toChar()
                    })
                }
                reversePosition++
                decodingState -= cipherArray[cipherKeyOffset]
            }
        }
    }
}

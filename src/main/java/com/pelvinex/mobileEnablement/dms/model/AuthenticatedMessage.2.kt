package com.pelvinex.mobileEnablement.dms.model

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.protection.runtime.BlockCipher
import com.protection.runtime.CharCipherState
import com.protection.runtime.reflect.MethodTable
import com.protection.runtime.reflect.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class AuthenticatedMessage {

    private var authenticityKey: ByteArray? = null

    companion object {

        private var encodedStrings: ByteArray? = null
        private var methodNameBytes: ByteArray? = null
        private var reflectionNameBytes: ByteArray? = null
        private var reflectionNameKey: Int = 0
        private var methodNameKey: Int = 0
        private var keyMask: Long = 0
        private var branchCounter: Int = 0
        private var branchToggle: Int = 0
        private var stepCounter: Int = 0
        private var seedIndex: Int = 0
        private var seed: Int = 0
        private var stepToggle: Int = 0

        @JvmStatic
        internal fun initReflectionNames() {
            reflectionNameBytes = byteArrayOf()
            reflectionNameKey = 92
        }

        @JvmStatic
        internal fun initMethodNames() {
            methodNameBytes = byteArrayOf()
            methodNameKey = 69
        }

        private fun rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }
    }

    class Builder {

        companion object {

            private var encodedStrings: ByteArray? = null
            private var encodedStringsKey: Int = 0
            private var methodNameBytes: ByteArray? = null
            private var reflectionNameBytes: ByteArray? = null
            private var reflectionNameKey: Int = 0
            private var methodNameKey: Int
            private var branchCounter: Int
            private var branchToggle: Int
            private var flowCounter: Int
            private var flowToggle: Int
            private var cipherKeys: IntArray?
            private var accumulator: Long
            private var xorKey: Int
            private var xorMask: Char

            init {
                methodNameKey = 0
                initMethodNames()
                branchCounter = 0
                branchToggle = 1
                initReflectionNames()
                initEncodedStrings()
                flowCounter = 0
                flowToggle = 1
                cipherKeys = intArrayOf()
                accumulator = 4331278593268033555L
                xorKey = 1976296770
                xorMask = '\ue542'
            }

            private fun decodeBlocks(input: IntArray, length: Int, out: Array<Any?>) {
                try {
                    val parity = 2 % 2
                    val blockCipher = BlockCipher()
                    val block = CharArray(4)
                    val decoded = CharArray(input.size * 2)
                    val failure: Throwable = run decode@{
                        var keys = cipherKeys
                        if (keys != null) {
                            val count = keys.size
                            val mapped = IntArray(count)
                            var index = 0
                            while (index < count) {
                                val toggle = branchToggle + 31
                                branchCounter = toggle % 128
                                if (toggle % 2 != 0) {
                                    val key = keys[index]
                                    val mappedKey: Int = try {
                                        val args = arrayOf<Any?>(key)
                                        var method = ReflectionCache.lookup(-1018990638)
                                        if (method == null) {
                                            val nameLength = View.MeasureSpec.getMode(0) + 20
                                            val nameKey = (15173 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                                            val nameOffset = View.MeasureSpec.getSize(0) + 1278
                                            val zero: Byte = 0
                                            method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1743015037, false,
                                                    decodeName(7.toByte(), zero, zero.toInt()),
                                                    arrayOf<Class<*>>(Integer.TYPE))
                                        }
                                        (method as Method).invoke(null, *args) as Int
                                    } catch (e2: Throwable) {
                                        return@decode e2
                                    }
                                    mapped[index] = mappedKey
                                    continue
                                }
                                val key = keys[index]
                                val mappedKey: Int = try {
                                    val args = arrayOf<Any?>(key)
                                    var method = ReflectionCache.lookup(-1018990638)
                                    if (method == null) {
                                        val nameLength = 20 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                        val nameKey = (15173 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                                        val nameOffset = 1326 - AndroidCharacter.getMirror('0').code
                                        val zero: Byte = 0
                                        method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1743015037, false,
                                                decodeName(7.toByte(), zero, zero.toInt()),
                                                arrayOf<Class<*>>(Integer.TYPE))
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e2: Throwable) {
                                    return@decode e2
                                }
                                mapped[index] = mappedKey
                                index++
                            }
                            keys = mapped
                        }
                        val count = keys!!.size
                        val roundKeys = IntArray(count)
                        var source = cipherKeys
                        if (source != null) {
                            val sourceLength = source.size
                            val remapped = IntArray(sourceLength)
                            var index = 0
                            while (index < sourceLength) {
                                val toggle = branchCounter + 1
                                branchToggle = toggle % 128
                                if (toggle % 2 == 0) {
                                    val key = source[index]
                                    val mappedKey: Int = try {
                                        val args = arrayOf<Any?>(key)
                                        var method = ReflectionCache.lookup(-1018990638)
                                        if (method == null) {
                                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                            val nameLength = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 19
                                            val nameKey = (15173 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                                            val nameOffset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1278
                                            val zero: Byte = 0
                                            method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1743015037, false,
                                                    decodeName(7.toByte(), zero, zero.toInt()),
                                                    arrayOf<Class<*>>(Integer.TYPE))
                                        }
                                        (method as Method).invoke(null, *args) as Int
                                    } catch (e2: Throwable) {
                                        return@decode e2
                                    }
                                    remapped[index] = mappedKey
                                    index = index shr 1
                                    continue
                                }
                                val key = source[index]
                                val mappedKey: Int = try {
                                    val args = arrayOf<Any?>(key)
                                    var method = ReflectionCache.lookup(-1018990638)
                                    if (method == null) {
                                        val nameLength = 20 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                        val nameKey = (15173 - View.MeasureSpec.getMode(0)).toChar()
                                        val nameOffset = 1278 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                        val zero: Byte = 0
                                        method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1743015037, false,
                                                decodeName(7.toByte(), zero, zero.toInt()),
                                                arrayOf<Class<*>>(Integer.TYPE))
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e2: Throwable) {
                                    return@decode e2
                                }
                                remapped[index] = mappedKey
                                index++
                            }
                            source = remapped
                        }
                        System.arraycopy(source, 0, roundKeys, 0, count)
                        blockCipher.index = 0
                        while (blockCipher.index < input.size) {
                            val step = branchCounter + 17
                            branchToggle = step % 128
                            val stepParity = step % 2
                            block[0] = (input[blockCipher.index] shr 16).toChar()
                            block[1] = input[blockCipher.index].toChar()
                            block[2] = (input[blockCipher.index + 1] shr 16).toChar()
                            block[3] = input[blockCipher.index + 1].toChar()
                            blockCipher.left = (block[0].code shl 16) + block[1].code
                            blockCipher.right = (block[2].code shl 16) + block[3].code
                            BlockCipher.expandKey(roundKeys)
                            // 16 Feistel rounds over the two halves of the block
                            for (round in 0 until 16) {
                                blockCipher.left = blockCipher.left xor roundKeys[round]
                                val mixed = BlockCipher.roundFunction(blockCipher.left)
                                val nextRight: Int = try {
                                    val args = arrayOfNulls<Any>(4)
                                    args[3] = blockCipher
                                    args[2] = blockCipher
                                    args[1] = mixed
                                    args[0] = blockCipher
                                    var method = ReflectionCache.lookup(-1381944328)
                                    if (method == null) {
                                        val nameLength = ExpandableListView.getPackedPositionGroup(0L) + 19
                                        val nameKey = (ExpandableListView.getPackedPositionChild(0L) + 14898).toChar()
                                        val nameOffset = 1317 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                        val zero: Byte = 0
                                        val zeroCopy: Byte = zero
                                        method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 151392343, false,
                                                decodeName(zero, zeroCopy, zeroCopy.toInt()),
                                                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java))
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e3: Throwable) {
                                    return@decode e3
                                }
                                blockCipher.left = blockCipher.right
                                blockCipher.right = nextRight
                            }
                            val swap = blockCipher.left
                            blockCipher.left = blockCipher.right
                            blockCipher.right = swap
                            blockCipher.right = blockCipher.right xor roundKeys[16]
                            blockCipher.left = blockCipher.left xor roundKeys[17]
                            val finalLeft = blockCipher.left
                            val finalRight = blockCipher.right
                            block[0] = (blockCipher.left ushr 16).toChar()
                            block[1] = blockCipher.left.toChar()
                            block[2] = (blockCipher.right ushr 16).toChar()
                            block[3] = blockCipher.right.toChar()
                            BlockCipher.expandKey(roundKeys)
                            decoded[blockCipher.index * 2] = block[0]
                            decoded[blockCipher.index * 2 + 1] = block[1]
                            decoded[blockCipher.index * 2 + 2] = block[2]
                            decoded[blockCipher.index * 2 + 3] = block[3]
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = blockCipher
                                args[0] = blockCipher
                                var method = ReflectionCache.lookup(1610004893)
                                if (method == null) {
                                    val nameLength = TextUtils.indexOf("", '0') + 20
                                    val nameKey = ((ViewConfiguration.getTouchSlop() shr 8) + 64013).toChar()
                                    val nameOffset = 1094 - View.MeasureSpec.getSize(0)
                                    val three: Byte = 3
                                    val zero = (three - 3).toByte()
                                    method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -78538190, false,
                                            decodeName(three, zero, zero.toInt()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e4: Throwable) {
                                return@decode e4
                            }
                        }
                        out[0] = String(decoded, 0, length)
                        return
                    }
                    val cause = failure.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw failure
                } catch (undeclared: Throwable) {
                    throw rethrow(undeclared)
                }
            }

            private fun xorDecodeString(keyShift: Int, rotatingKey: String?, firstCharMask: Char, encoded: String?,
                                        substitutionKey: String?, out: Array<Any?>) {
                try {
                    val parity = 2 % 2
                    val substitutionChars: CharArray?
                    if (substitutionKey != null) {
                        val step = branchToggle + 13
                        branchCounter = step % 128
                        if (step % 2 != 0) {
                            substitutionChars = substitutionKey.toCharArray()
                            val trap = 27 / 0
                        } else {
                            substitutionChars = substitutionKey.toCharArray()
                        }
                    } else {
                        substitutionChars = null
                    }
                    val encodedChars: CharArray?
                    if (encoded != null) {
                        val step = branchToggle + 49
                        branchCounter = step % 128
                        if (step % 2 != 0) {
                            encoded.toCharArray()
                            (null as Any?)!!.hashCode()
                            throw NullPointerException()
                        }
                        encodedChars = encoded.toCharArray()
                    } else {
                        encodedChars = null
                    }
                    val rotatingChars = rotatingKey?.toCharArray()
                    val state = CharCipherState()
                    val rotatingLength = rotatingChars!!.size
                    val rotating = CharArray(rotatingLength)
                    val substitutionLength = substitutionChars!!.size
                    val substitution = CharArray(substitutionLength)
                    System.arraycopy(rotatingChars, 0, rotating, 0, rotatingLength)
                    System.arraycopy(substitutionChars, 0, substitution, 0, substitutionLength)
                    rotating[0] = (rotating[0].code xor firstCharMask.code).toChar()
                    substitution[2] = (substitution[2].code + keyShift.toChar().code).toChar()
                    val outputLength = encodedChars!!.size
                    val decoded = CharArray(outputLength)
                    state.index = 0
                    val failure: Throwable = run decode@{
                        while (state.index < outputLength) {
                            val substitutionIndex: Int
                            val targetIndex: Int
                            try {
                                val stateArgs = arrayOf<Any?>(state)
                                var method = ReflectionCache.lookup(909885260)
                                if (method == null) {
                                    val nameLength = (android.os.Process.myPid() shr 22) + 20
                                    val nameKey = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                                    val nameOffset = 1395 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                    val nameStart = (methodNameKey + 1).toByte()
                                    val zero: Byte = 0
                                    method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -1835229981, false,
                                            decodeName(nameStart, zero, zero.toInt()),
                                            arrayOf<Class<*>>(Any::class.java))
                                }
                                substitutionIndex = (method as Method).invoke(null, *stateArgs) as Int
                                val nextArgs = arrayOf<Any?>(state)
                                var nextMethod = ReflectionCache.lookup(-1504960606)
                                if (nextMethod == null) {
                                    val nameLength = 26 - Color.red(0)
                                    val nameKey = (61254 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                                    val nameOffset = (ViewConfiguration.getWindowTouchSlop() shr 8) + 655
                                    val nameStart = methodNameKey.toByte()
                                    val zero: Byte = 0
                                    nextMethod = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 48970765, false,
                                            decodeName(nameStart, zero, zero.toInt()),
                                            arrayOf<Class<*>>(Any::class.java))
                                }
                                targetIndex = (nextMethod as Method).invoke(null, *nextArgs) as Int
                            } catch (e2: Throwable) {
                                return@decode e2
                            }
                            val rotatingProduct = rotating[state.index % 4].code * 32718
                            val substitutionChar = substitution[substitutionIndex]
                            try {
                                val args = arrayOfNulls<Any>(3)
                                args[2] = substitutionChar.code
                                args[1] = rotatingProduct
                                args[0] = state
                                var method = ReflectionCache.lookup(1161058117)
                                if (method == null) {
                                    val nameLength = 16 - TextUtils.indexOf("", '0', 0, 0)
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    method = ReflectionCache.resolve(nameLength,
                                            (26079
                                                    - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                                            49 - (ViewConfiguration.getEdgeSlop() shr 16), -510429974, false, "",
                                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e2: Throwable) {
                                return@decode e2
                            }
                            val targetProduct = rotating[targetIndex].code * 32718
                            val currentChar = substitution[substitutionIndex]
                            val replacement: Char
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = currentChar.code
                                args[0] = targetProduct
                                var method = ReflectionCache.lookup(1459292988)
                                if (method == null) {
                                    val nameLength = (ViewConfiguration.getJumpTapTimeout() shr 16) + 20
                                    val nameKey = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                                    val nameOffset = 1073 - ExpandableListView.getPackedPositionChild(0L)
                                    val nameStart = (methodNameKey - 4).toByte()
                                    val zero: Byte = 0
                                    method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -228841325, false,
                                            decodeName(nameStart, zero, zero.toInt()),
                                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                                }
                                replacement = (method as Method).invoke(null, *args) as Char
                            } catch (e2: Throwable) {
                                return@decode e2
                            }
                            substitution[targetIndex] = replacement
                            rotating[targetIndex] = state.current
                            val position = state.index
                            val encodedChar = encodedChars[state.index]
                            decoded[position] = ((rotating[targetIndex].code xor encodedChar.code).toLong()
                                    xor (accumulator xor 0x7145f96e75cbe542L)
                                    xor (xorKey.toLong() xor 0x7145f96e75cbe542L).toInt().toLong()
                                    xor (xorMask.code.toLong() xor 0x7145f96e75cbe542L).toInt().toChar().code.toLong())
                                    .toInt().toChar()
                            state.index++
                        }
                        out[0] = String(decoded)
                        return
                    }
                    val cause = failure.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw failure
                } catch (undeclared: Throwable) {
                    throw rethrow(undeclared)
                }
            }
        }

        private var accessToken: String? = null
        @JvmField
        var appInstanceId: String? = null
        private var authenticityKey: ByteArray? = null
        @JvmField
        var deviceSubjectId: String? = null
        private var refreshToken: String? = null
        private var requestBody: String? = null
        @JvmField
        var requestMethod: String? = null
        private var requestQueryUrl: String? = null
        @JvmField
        var requestUrl: String? = null
        @JvmField
        var scheme: String? = null

        @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class,
                InvocationTargetException::class)
        constructor() {
            try {
                var timingField = ReflectionCache.lookup(-847116261)
                if (timingField == null) {
                    val nameLength = 19 - View.getDefaultSize(0, 0)
                    val nameKey = View.MeasureSpec.getSize(0).toChar()
                    val nameOffset = 995 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val fieldName = arrayOfNulls<Any>(1)
                    decodeFieldName(zero.toInt(), minusOne.toInt(), (minusOne + 1).toByte(), fieldName)
                    timingField = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false,
                            fieldName[0] as String, null)
                }
                val stored = (timingField as Field).get(null) as Array<Any?>?
                var longValue = 0L
                var record: Array<Any?>? = null
                if (stored != null) {
                    val storedTime = (stored[1] as LongArray)[0]
                    longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                    if (storedTime > longValue) {
                        record = arrayOfNulls(2)
                        record[0] = IntArray(1)
                        val times = LongArray(1)
                        record[1] = times
                        val copiedTime = (stored[1] as LongArray)[0]
                        times[0] = copiedTime
                        val activeCount = Thread.activeCount()
                        val mixed = -640524621 +
                                ((0xff67b7df.toInt() or activeCount.inv()).inv() or (0x38f9efa3 or activeCount).inv()) * -272 +
                                ((0xd727b6de.toInt() or activeCount).inv() or 0x28400101) * -272 +
                                ((activeCount or 0x28d84921).inv() or 0x10b9eea2) * 272 - 680588496
                        val shifted = (mixed shl 13) xor mixed
                        val folded = shifted xor (shifted ushr 17)
                        (record[0] as IntArray)[0] = folded xor (folded shl 5)
                    }
                }
                if (record == null) {
                    try {
                        val args = arrayOf<Any?>(-680588496)
                        val bs = reflectionNameBytes!!
                        val classNameOffset = bs[21]
                        val classNameLength = bs[47].toShort()
                        val className = arrayOfNulls<Any>(1)
                        decodeReflectionName(classNameOffset.toInt(), classNameLength.toInt(),
                                classNameLength.toByte().toInt(), className)
                        val holder = Class.forName(className[0] as String)
                        val methodNameOffset = bs[13]
                        val methodNameLength = bs[139].toShort()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeReflectionName(methodNameOffset.toInt(), methodNameLength.toInt(),
                                methodNameLength.toByte().toInt(), methodName)
                        record = holder.getMethod(methodName[0] as String, Integer.TYPE)
                                .invoke(null, *args) as Array<Any?>?
                    } catch (e1: Throwable) {
                        val cause = e1.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e1
                    }
                    longValue = (record!![1] as LongArray)[0]
                }
                val advanced = longValue + 4901L
                (record!![1] as LongArray)[0] = advanced
                var storeField = ReflectionCache.lookup(-847116261)
                if (storeField == null) {
                    val nameLength = TextUtils.getTrimmedLength("") + 19
                    val nameKey = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                    val nameOffset = 994 - TextUtils.indexOf("", '0')
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val fieldName = arrayOfNulls<Any>(1)
                    decodeFieldName(zero.toInt(), minusOne.toInt(), (minusOne + 1).toByte(), fieldName)
                    storeField = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false,
                            fieldName[0] as String, null)
                }
                (storeField as Field).set(null, record)
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }
    }
}

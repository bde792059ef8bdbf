/*
 * Builds a two-entry string array once, while the object initializes, and hands it out through
 * getStrings. The init block first calls initKeys to set the shared key fields. It then fills
 * entry 0 with decodeShifted and entry 1 with decodeIndexed; each writes its output into a
 * one-slot result array, which init casts to String and interns. Both decoders read and update the
 * same mutable counters and key fields. They look up helper methods by integer id in
 * ReflectionCache, resolve them only when no cached method is found, and invoke them by
 * reflection. Because the decoders read the key fields, initKeys must run before either of them.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.session

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState4

import java.lang.reflect.Method

/**
 * Holds a small table of strings that are decoded once when the object is loaded.
 */
internal object StringTable {
    /**
     * Each decoder advances flowCounter0 and flowCounter1 modulo 128, and the parity of the sums
     * picks which branch runs.
     */
    private var flowCounter0: Int = 0
    private var flowCounter1: Int = 1
    /**
     * Passed through a reflected helper in decodeIndexed; the helper's result is subtracted from
     * every decoded char code.
     */
    private var charKey: Int = 0
    /**
     * Chooses the char path in decodeIndexed, but only when useBytes is false.
     */
    private var useChars: Boolean = false
    /**
     * Lookup table for decodeIndexed. When it is non-null, each entry is first mapped through a
     * helper, and decoded codes index into the mapped copy.
     */
    private var alphabet: CharArray? = null
    /**
     * Second argument to the per-char helper in decodeShifted.
     */
    private var charSeed: Int = 0
    private var useBytes: Boolean = false
    /**
     * Only read, once at the end of init; nothing in this object writes it.
     */
    private var initCounter: Int = 0
    /**
     * Parity state for getStrings, advanced modulo 128 on every call.
     */
    private var accessCounter0: Int = 1
    private var accessCounter1: Int = 0
    /**
     * Assigned exactly once, at the end of init, after both entries are decoded.
     */
    private val decodedStrings: Array<String>
    private var initState: Int = 0

    init {
        // Marks that initialization is in progress; the end of init overwrites it.
        initState = 1
        // Must run first, because both decoders read alphabet, charKey, charSeed, useChars and
        // useBytes.
        initKeys()
        // Results of these calls are discarded.
        TextUtils.lastIndexOf("", '0', 0)
        TypedValue.complexToFraction(0, 0.0f, 0.0f)
        ViewConfiguration.getJumpTapTimeout()
        ExpandableListView.getPackedPositionForChild(0, 0)
        TypedValue.complexToFraction(0, 0.0f, 0.0f)
        SystemClock.elapsedRealtime()
        View.combineMeasuredStates(0, 0)
        ExpandableListView.getPackedPositionForChild(0, 0)
        ViewConfiguration.getGlobalActionKeyTimeout()
        View.MeasureSpec.makeMeasureSpec(0, 0)
        KeyEvent.keyCodeFromString("")
        TextUtils.lastIndexOf("", '0', 0)
        ViewConfiguration.getFadingEdgeLength()
        android.os.Process.getThreadPriority(0)
        KeyEvent.getMaxKeyCode()
        TextUtils.indexOf("", '0', 0, 0)
        ExpandableListView.getPackedPositionForGroup(0)
        View.combineMeasuredStates(0, 0)
        ImageFormat.getBitsPerPixel(0)
        TextUtils.indexOf("", "")
        View.resolveSizeAndState(0, 0, 0)
        View.MeasureSpec.makeMeasureSpec(0, 0)
        ExpandableListView.getPackedPositionType(0L)
        TextUtils.indexOf("", "", 0)
        ViewConfiguration.getKeyRepeatTimeout()
        View.MeasureSpec.getSize(0)
        TextUtils.lastIndexOf("", '0')
        ExpandableListView.getPackedPositionGroup(0L)
        AudioTrack.getMaxVolume()
        ViewConfiguration.getKeyRepeatTimeout()
        Color.green(0)
        Color.blue(0)
        ViewConfiguration.getMaximumFlingVelocity()
        TypedValue.complexToFraction(0, 0.0f, 0.0f)
        SystemClock.elapsedRealtime()
        CdmaCellLocation.convertQuartSecToDecDegrees(0)
        Color.red(0)
        Color.green(0)
        View.resolveSize(0, 0)
        MotionEvent.axisFromString("")
        TextUtils.getOffsetBefore("", 0)
        ViewConfiguration.getKeyRepeatDelay()
        ViewConfiguration.getPressedStateDuration()
        android.os.Process.getElapsedCpuTime()
        KeyEvent.keyCodeFromString("")
        Color.argb(0, 0, 0, 0)
        TextUtils.getOffsetBefore("", 0)
        ExpandableListView.getPackedPositionGroup(0L)
        ViewConfiguration.getKeyRepeatTimeout()
        TextUtils.getOffsetAfter("", 0)
        ViewConfiguration.getScrollFriction()
        TextUtils.getOffsetAfter("", 0)
        android.os.Process.getGidForName("")
        ViewConfiguration.getJumpTapTimeout()
        // Length, rotation and offset for the first entry come from platform calls plus constants;
        // decodeShifted sizes its output with the length.
        val firstLength = ImageFormat.getBitsPerPixel(0) + 43
        val firstRotation = 17 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val firstOffset = 117 - ExpandableListView.getPackedPositionType(0L)
        val strings = arrayOfNulls<String>(2)
        // The decoders return Unit and write their output into slot 0 of an array like this one.
        val firstResult = arrayOfNulls<Any>(1)
        decodeShifted(firstLength, true, firstRotation, "", firstOffset, firstResult)
        // The cast throws if the decoder left the slot null. Interning stores the canonical
        // instance of the string.
        strings[0] = (firstResult[0] as String).intern()
        val secondOffset = TextUtils.getCapsMode("", 0, 0) + 127
        val secondResult = arrayOfNulls<Any>(1)
        // initKeys sets useBytes, so decodeIndexed takes its byte path here, which reads bytesText
        // and ignores the null indices and text.
        decodeIndexed(secondOffset, null, null, "", secondResult)
        strings[1] = (secondResult[0] as String).intern()
        @Suppress("UNCHECKED_CAST")
        decodedStrings = strings as Array<String>
        // initCounter is still at its initial 0, so initState becomes 0 + 5 = 5, and 5 % 128 = 5.
        val nextState = initCounter + 5
        initState = nextState % 128
    }

    /**
     * For each position it adds offset to the source char's code, replaces that char with the
     * result of the helper called with (code, charSeed), then calls a second helper to step the
     * state. It can then rotate the chars left by rotation and reverse them, and it stores the
     * String in result[0]. The loops never increment state.index themselves, so they end only when
     * the stepping helper advances it.
     */
    private fun decodeShifted(
        length: Int,
        reverse: Boolean,
        rotation: Int,
        text: String?,
        offset: Int,
        result: Array<Any?>,
    ) {
        // Null when text is null; the !! below then throws NullPointerException as soon as length
        // is above zero.
        val source = text?.toCharArray()
        val state = DecodeState()
        var chars = CharArray(length)
        state.index = 0
        while (state.index < length) {
            val step = flowCounter0 + 13
            flowCounter1 = step % 128
            state.current = source!![state.index]
            chars[state.index] = (offset + state.current.code).toChar()
            val position = state.index
            val original = chars[position]
            val seed = charSeed
            // The cache is consulted first, so resolve runs only on a miss for this id.
            val transformed = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = seed
                args[0] = original.code
                var method = ReflectionCache.find(-665905968)
                if (method == null) {
                    val barShift = ViewConfiguration.getScrollBarSize() shr 8
                    val elapsed = SystemClock.elapsedRealtime()
                    method = ReflectionCache.resolve(
                        barShift,
                        51 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                        1787929625,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java, Int::class.java),
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (thrown: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException.
                // Rethrowing the cause surfaces the helper's own exception to callers.
                throw thrown.cause ?: thrown
            }
            chars[position] = transformed
            // The resolved helper steps the decode state.
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = state
                args[0] = state
                var method = ReflectionCache.find(-828753709)
                if (method == null) {
                    method = ReflectionCache.resolve(
                        View.MeasureSpec.makeMeasureSpec(0, 0),
                        Color.argb(0, 0, 0, 0) + 50,
                        View.resolveSizeAndState(0, 0, 0).toChar(),
                        2084866074,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (thrown: Throwable) {
                throw thrown.cause ?: thrown
            }
        }
        // Left rotation. For example, with length 5, rotation 2 and chars "abcde", copy[0..1] "ab"
        // lands at 3..4 and copy[2..4] "cde" lands at 0..2, giving "cdeab". A rotation larger than
        // length makes arraycopy throw IndexOutOfBoundsException.
        if (rotation > 0) {
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
        }
        if (reverse) {
            val branch = flowCounter1 + 101
            flowCounter0 = branch % 128
            val reversed: CharArray
            if (branch % 2 != 0) {
                reversed = CharArray(length)
                state.index = 1
            } else {
                reversed = CharArray(length)
                state.index = 0
            }
            while (state.index < length) {
                val step = flowCounter1 + 1
                flowCounter0 = step % 128
                // Mirror read. For length 4, index 0 takes chars[3] and index 3 takes chars[0].
                reversed[state.index] = chars[length - state.index - 1]
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = ReflectionCache.find(-828753709)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                            (android.os.Process.getThreadPriority(0) + 20) shr 6,
                            49 - TextUtils.lastIndexOf("", '0'),
                            (android.os.Process.getGidForName("") + 1).toChar(),
                            2084866074,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (thrown: Throwable) {
                    throw thrown.cause ?: thrown
                }
            }
            // The reversed array replaces chars, so result[0] holds the reversed text.
            chars = reversed
        }
        result[0] = String(chars)
    }

    /**
     * Returns the shared array itself, not a copy, so a caller's writes are seen by every later
     * caller. The NullPointerException branch needs next to be even. The parity of next equals the
     * parity of accessCounter0, because 39 + 31 = 70 is even and modulo 128 keeps parity. For
     * example, starting at 1: step 40, next 71 (odd), and accessCounter0 becomes 71. Since
     * accessCounter0 starts odd and is written only here, the throw is not reached.
     */
    fun getStrings(): Array<String> {
        val step = accessCounter0 + 39
        accessCounter1 = step % 128
        val counter = accessCounter1
        val strings = decodedStrings
        val next = counter + 31
        accessCounter0 = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return strings
    }

    /**
     * Picks one of three paths. The byte path runs when useBytes is set, the char path when only
     * useChars is set, and the index path otherwise. Before that, it maps alphabet through a
     * helper and derives keyValue from charKey through another helper. In every path, each input
     * value shifted by offset indexes the table, and the looked-up char has keyValue taken off.
     * The byte and char paths walk their input from last to first.
     */
    private fun decodeIndexed(
        offset: Int,
        indices: IntArray?,
        text: String?,
        bytesText: String?,
        result: Array<Any?>,
    ) {
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        val bytes = if (bytesText != null) (bytesText as java.lang.String).getBytes("") else null
        val source: CharArray?
        if (text != null) {
            val branch = flowCounter1 + 27
            flowCounter0 = branch % 128
            if (branch % 2 != 0) {
                text.toCharArray()
                throw NullPointerException()
            }
            source = text.toCharArray()
        } else {
            source = null
        }
        val state = DecodeState4()
        // If alphabet is null, table stays null, and every table!! below throws on non-empty
        // input.
        var table = alphabet
        if (table != null) {
            val size = table.size
            val mapped = CharArray(size)
            val branch = flowCounter0 + 111
            flowCounter1 = branch % 128
            var position = 0
            while (position < size) {
                val step = flowCounter0 + 103
                flowCounter1 = step % 128
                if (step % 2 == 0) {
                    val original = table[position]
                    val mappedChar = try {
                        val args = arrayOf<Any?>(original.code)
                        var method = ReflectionCache.find(782633346)
                        if (method == null) {
                            val emptyIndex = TextUtils.indexOf("", "")
                            val second = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 50
                            val elapsed = SystemClock.elapsedRealtime()
                            method = ReflectionCache.resolve(
                                emptyIndex,
                                second,
                                ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) - 1).toChar(),
                                -1669809845,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java),
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }
                    mapped[position] = mappedChar
                    position--
                    continue
                }
                // Maps one alphabet entry through the helper and moves forward, so mapped[i]
                // corresponds to alphabet[i].
                val original = table[position]
                val mappedChar = try {
                    val args = arrayOf<Any?>(original.code)
                    var method = ReflectionCache.find(782633346)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = ReflectionCache.resolve(
                            if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1,
                            50 - View.resolveSizeAndState(0, 0, 0),
                            TextUtils.getTrimmedLength("").toChar(),
                            -1669809845,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (thrown: Throwable) {
                    throw thrown.cause ?: thrown
                }
                mapped[position] = mappedChar
                position++
            }
            table = mapped
        }
        // keyValue is computed once and subtracted from every looked-up char in the byte and char
        // paths.
        val key = charKey
        val keyValue = try {
            val args = arrayOf<Any?>(key)
            val cached = ReflectionCache.find(782603555)
            ((if (cached == null) ReflectionCache.resolve(
                -1 - TextUtils.lastIndexOf("", '0', 0, 0),
                50 - (ViewConfiguration.getTouchSlop() shr 8),
                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                -1669650966,
                false,
                "",
                arrayOf<Class<*>>(Int::class.java),
            ) else cached) as Method).invoke(null, *args) as Int
        } catch (thrown: Throwable) {
            throw thrown.cause ?: thrown
        }
        // Checked before useChars, so the byte path wins when both flags are set, as initKeys sets
        // them.
        if (useBytes) {
            val branch = flowCounter1 + 85
            flowCounter0 = branch % 128
            state.length = bytes!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            // The loop body never increments state.index; only the reflected helper advances it.
            while (state.index < state.length) {
                // Bytes are read in reverse and are signed (-128..127). For example, with 3 bytes,
                // index 0 reads bytes[2]; a byte of 5 with offset 10 indexes table[15], and that
                // char's code minus keyValue becomes the output char.
                decoded[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - keyValue).toChar()
                // The resolved helper steps the decode state.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = ReflectionCache.find(1223906730)
                    if (method == null) {
                        val first = -1 - ExpandableListView.getPackedPositionChild(0L)
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        method = ReflectionCache.resolve(
                            first,
                            51 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            -97655453,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (thrown: Throwable) {
                    throw thrown.cause ?: thrown
                }
            }
            result[0] = String(decoded)
            return
        }
        if (useChars) {
            val branch = flowCounter0 + 69
            flowCounter1 = branch % 128
            state.length = source!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                // For example, a source char with code 110 and offset 100 reads table[10]. A code
                // below offset gives a negative index, which throws.
                decoded[state.index] = (table!![source[state.length - 1 - state.index].code - offset].code - keyValue).toChar()
                // The resolved helper steps the decode state.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = ReflectionCache.find(1223906730)
                    if (method == null) {
                        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val first = if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1
                        val second = 50 - (android.os.Process.myTid() shr 22)
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = ReflectionCache.resolve(
                            first,
                            second,
                            (1 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)).toChar(),
                            -97655453,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (thrown: Throwable) {
                    throw thrown.cause ?: thrown
                }
            }
            result[0] = String(decoded)
            return
        }
        // Reached only when both flags are false; indices must then be non-null.
        state.length = indices!!.size
        val decoded = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
            val step = flowCounter0 + 41
            flowCounter1 = step % 128
            if (step % 2 == 0) {
                decoded[state.index] = (table!![indices[state.length + state.index] - offset].code shr keyValue).toChar()
            } else {
                // Reverse walk. For length 3, index 0 reads indices[2], and that value minus
                // offset indexes the table.
                decoded[state.index] = (table!![indices[state.length - 1 - state.index] - offset].code - keyValue).toChar()
            }
            // Unlike the byte and char paths, this loop advances its own index.
            state.index++
        }
        val decodedText = String(decoded)
        val last = flowCounter0 + 5
        flowCounter1 = last % 128
        if (last % 2 == 0) {
            throw NullPointerException()
        }
        result[0] = decodedText
    }

    /**
     * Sets every key field the decoders read; init calls it before decoding. Calling it again
     * resets these fields to the same values.
     */
    internal fun initKeys() {
        alphabet = charArrayOf()
        charKey = 1944579020
        useChars = true
        useBytes = true
        charSeed = 1501386692
    }
}

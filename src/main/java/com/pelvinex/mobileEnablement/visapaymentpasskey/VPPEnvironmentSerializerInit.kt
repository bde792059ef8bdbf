/*
 * Builds a kotlinx enum serializer for VPPEnvironment whose serial name is produced at runtime
 * rather than written as a literal, which is why the file suppresses visibility errors to reach
 * the internal createSimpleEnumSerializer. Object initialisation sets key before any call.
 * createSerializer then passes an empty input to decodeString, which fills a one-slot array.
 * decodeString rewrites each char after the first four through a method found by reflection, then
 * returns the remaining chars.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelvinex.mobileenablement.visapaymentpasskey

import android.graphics.ImageFormat
import android.os.Process
import android.view.MotionEvent
import android.view.View
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import app.crypto.DecodeState2
import app.crypto.MethodLookup

/**
 * Builds the serializer for [VPPEnvironment].
 */
internal object VPPEnvironmentSerializerInit : () -> KSerializer<VPPEnvironment> {

    /**
     * Read by decodeString as its seed; initKey sets it once when the object is created.
     */
    private var key: Long = 0L

    init {
        initKey()
    }

    /**
     * Each call runs createSerializer again, so the name is decoded anew every time.
     */
    override fun invoke(): KSerializer<VPPEnvironment> {
        return createSerializer()
    }

    @OptIn(InternalSerializationApi::class)
    fun createSerializer(): KSerializer<VPPEnvironment> {
        val result = arrayOfNulls<Any>(1)
        decodeString("", -1 - ExpandableListView.getPackedPositionChild(0L), result)
        // decodeString writes result[0] unless it throws, so the cast only fails if decoding
        // fails.
        return createSimpleEnumSerializer(
            (result[0] as String).intern(),
            VPPEnvironment.values(),
        )
    }

    private fun initKey() {
        key = -2688257280242610824L
    }

    /**
     * Decodes an encoded string and stores the plain text in result[0].
     */
    private fun decodeString(
        input: String?,
        offset: Int,
        result: Array<Any?>,
    ) {
        // A null input stays null and is passed on unchanged.
        val cArr = input?.toCharArray()
        val loopState = DecodeState2()
        val out = DecodeState2.decode(key xor 0xf4c2cf85c6ed32a6uL.toLong(), cArr, offset)
        // The first four chars are never rewritten; they act as a repeating mask.
        loopState.index = 4
        while (loopState.index < out.size) {
            loopState.offset = loopState.index - 4
            val position = loopState.index
            // For example, at index 6 this is out[6] xor out[2].
            val mixed = (out[loopState.index].code xor out[loopState.index % 4].code).toLong()
            // Starts at 0 for the first rewritten char (index 4).
            val step = loopState.offset.toLong()
            val seed = key
            val decoded: Char
            try {
                var charMethod = MethodLookup.cached(1396230769)
                if (charMethod == null) {
                    charMethod = MethodLookup.resolve(
                        13 - ImageFormat.getBitsPerPixel(0),
                        -1 - Process.getGidForName(""),
                        View.MeasureSpec.getMode(0).toChar(),
                        -1287880817,
                        false,
                        "",
                        arrayOf<Class<*>>(
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                        ),
                    )
                }
                decoded = (charMethod as Method).invoke(null, mixed, step, seed) as Char
            } catch (e: Throwable) {
                // Reflection wraps errors thrown by the target; rethrowing the cause surfaces the
                // real error.
                throw e.cause ?: e
            }
            // Uses the saved position, since the next call may change loopState.index.
            out[position] = decoded
            try {
                // The loop body changes loopState.index only through this call.
                var advanceMethod = MethodLookup.cached(674154645)
                if (advanceMethod == null) {
                    advanceMethod = MethodLookup.resolve(
                        14 - ExpandableListView.getPackedPositionGroup(0L),
                        View.resolveSize(0, 0),
                        (-1 - MotionEvent.axisFromString("")).toChar(),
                        -936739477,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }
                (advanceMethod as Method).invoke(null, loopState, loopState)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Drops the four mask chars; an array of exactly four gives an empty string.
        result[0] = String(out, 4, out.size - 4)
    }
}

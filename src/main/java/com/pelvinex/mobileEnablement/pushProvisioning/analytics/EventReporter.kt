/*
 * Sends analytics events and crash events to an IMepAnalytics gateway that init creates and
 * stores. The parameter keys, group names and event types are never written as plain text; they
 * come from two decoders, decryptPairs and decryptStream, whose mixing steps are reflective
 * methods found through MethodResolver and whose constants initKeys sets when the companion loads.
 * Timestamps, a system-property check and the tagged-event path run through dispatch, which picks
 * a routine from a value mixed out of its arguments. The gateway, the decoder keys and the mod-128
 * counters all live in the companion and are shared by every call on the single instance. init
 * must run before any report method, because every report method drops its event while analytics
 * is null.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.analytics

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.mepAnalytics.IMepAnalytics
import com.pelvinex.mobileEnablement.mepAnalytics.MepAnalyticsEvent
import com.pelvinex.mobileEnablement.mepAnalytics.MepAnalyticsGateway
import com.pelvinex.mobileEnablement.mepAnalytics.MepCrashlyticsEvent
import com.pelvinex.mobileEnablement.pushProvisioning.codec.DecodeState2
import com.pelvinex.mobileEnablement.pushProvisioning.codec.IndexHolder2
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.wallet2.WalletServiceFactory
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Random
import java.util.TimeZone

/**
 * Reports SDK events and crashes through the MEP analytics gateway.
 */
class EventReporter private constructor() {

    /**
     * Creates the gateway from a decoded name and sets two default parameters on it before it is
     * stored. The first is the session id from getSessionId and the second is the wallet device
     * id. Until this runs, analytics stays null and every report method skips pushing its event.
     */
    fun init(context: Context) {
        // Each counter update adds a constant and reduces it mod 128, so stepCounter and
        // branchCounter stay in 0..127.
        val next = branchCounter + 49
        stepCounter = next % 128
        // getDoubleTapTimeout is in milliseconds, so any value below 65536 shifts right by 16 to
        // 0. That makes nameLength 12, the number of characters decryptPairs keeps.
        val nameLength = 12 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val nameOut = arrayOfNulls<Any>(1)
        decryptPairs("", nameLength, nameOut)
        // intern returns the canonical String instance. The cast throws ClassCastException if the
        // decoder left something other than a String in the out slot.
        val instance = MepAnalyticsGateway.createInstance((nameOut[0] as String).intern())
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // The nested if maps a float to -1, 0 or 1 before the conversion to Char, and this pattern
        // recurs throughout the file. complexToFraction with data 0 yields 0, so the seed here is
        // char 0.
        val firstKeyChar = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
        val firstKeyOffset = KeyEvent.getModifierMetaStateMask().toByte() + 1131648644
        val firstKeyOut = arrayOfNulls<Any>(1)
        decryptStream(firstKeyChar, "", firstKeyOffset, "", "", firstKeyOut)
        // INSTANCE is the same object as this, because the private constructor is called only
        // once, in the companion's init block.
        instance.setDefaultEventParameter((firstKeyOut[0] as String).intern(), INSTANCE.getSessionId(context))
        val complexValue = TypedValue.complexToFloat(0)
        val secondKeyChar = ((if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 52140).toChar()
        val secondKeyOffset = View.resolveSize(0, 0) + 809319498
        val secondKeyOut = arrayOfNulls<Any>(1)
        decryptStream(secondKeyChar, "", secondKeyOffset, "", "", secondKeyOut)
        // The string template turns whatever getDeviceId returns into a String, so the default
        // parameter is always a String value.
        instance.setDefaultEventParameter(
            (secondKeyOut[0] as String).intern(),
            "${WalletServiceFactory.create().getDeviceId()}"
        )
        // The gateway is published only after both default parameters are set, so no event can be
        // pushed without them.
        analytics = instance
        val last = stepCounter + 121
        branchCounter = last % 128
    }

    /**
     * Decodes a base string and calls dispatch with the same selector constants as checkRuntime,
     * so the result must be the Boolean branch. The string is then logged and returned.
     */
    fun getSessionId(context: Context): String {
        val next = stepCounter + 1
        branchCounter = next % 128
        val keyChar: Char
        // Counter parity picks one of two seed expressions. MeasureSpec.getMode(0) is 0, so both
        // sides give 54699: 54699 ushr 0 and 0 + 54699 are equal.
        if (next % 2 == 0) {
            keyChar = (54699 ushr View.MeasureSpec.getMode(0)).toChar()
        } else {
            keyChar = (View.MeasureSpec.getMode(0) + 54699).toChar()
        }
        val keyOffset = KeyEvent.normalizeMetaState(0) - 95064051
        val keyOut = arrayOfNulls<Any>(1)
        decryptStream(keyChar, "", keyOffset, "", "", keyOut)
        var result = (keyOut[0] as String).intern()
        val args = arrayOf<Any?>(this)
        // The bounded random value, the process id, the CPU time and the thread priority are only
        // mixed into dispatch's selector; the selector constants decide the routine.
        val nextInt = Random().nextInt(1597112505)
        val myPid = android.os.Process.myPid()
        val cpuTime = android.os.Process.getElapsedCpuTime().toInt()
        // The Boolean cast needs dispatch to take the system-property branch. The base and offset
        // here, -1012098177 and 1012098178, sum to 1, the selector value that branch tests for.
        if (dispatch(myPid, Thread.currentThread().priority, args, -1012098177, cpuTime, 1012098178, nextInt) as Boolean) {
            result = result + ""
        }

        // The session id is written to the shared Logger before it is returned.
        Logger.log("" + result)

        val last = stepCounter + 25
        branchCounter = last % 128
        return result
    }

    /**
     * Pushes an event built from a decoded group, a decoded event type, the caller's code and a
     * parameter map. The map holds a timestamp and the description, each under a decoded key.
     */
    fun reportError(code: String, description: String) {
        val next = branchCounter + 61
        stepCounter = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        // The gateway is read once into a local, so this call uses one reference even if analytics
        // is reassigned meanwhile.
        val current = analytics
        if (current == null) {
            val skip = branchCounter + 3
            stepCounter = skip % 128
            return
        }

        // LinkedHashMap keeps insertion order, so the gateway receives parameters in the order
        // they are put here.
        val parameters: MutableMap<String, Any> = LinkedHashMap()
        val timeKeyLength = 13 - TextUtils.getOffsetAfter("", 0)
        val timeKeyOut = arrayOfNulls<Any>(1)
        decryptPairs("", timeKeyLength, timeKeyOut)
        val timeKey = (timeKeyOut[0] as String).intern()
        val timeArgs = arrayOf<Any?>(INSTANCE)
        val myTid = android.os.Process.myTid()
        val myPid = android.os.Process.myPid()
        val nextInt = Random().nextInt()
        // The timestamp comes from dispatch's default branch, formatTimestamp. The base and
        // offset, -453683107 and 453683107, sum to 0, and the String cast fails if a different
        // branch answers.
        parameters[timeKey] = dispatch(myPid, android.os.Process.myUid(), timeArgs, -453683107, nextInt, 453683107, myTid) as String
        // convertQuartSecToDecDegrees(0) is 0 quarter-seconds divided out to 0.0 degrees. Its sign
        // is 0, so the description key is decoded to length 9.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val descriptionKeyLength = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 9
        val descriptionKeyOut = arrayOfNulls<Any>(1)
        decryptPairs("", descriptionKeyLength, descriptionKeyOut)
        parameters[(descriptionKeyOut[0] as String).intern()] = description
        val groupChar = Gravity.getAbsoluteGravity(0, 0).toChar()
        val groupOffset = View.resolveSize(0, 0)
        val groupOut = arrayOfNulls<Any>(1)
        decryptStream(groupChar, "", groupOffset, "", "", groupOut)
        val group = (groupOut[0] as String).intern()
        // uptimeMillis is positive once the device is up, so the sign is 1 and 1 - 1 gives seed
        // char 0 for the event type.
        val uptime = SystemClock.uptimeMillis()
        val eventTypeChar = (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
        // Touch slop in pixels is far below 256, so shifting right by 8 gives offset 0.
        val eventTypeOffset = ViewConfiguration.getTouchSlop() shr 8
        val eventTypeOut = arrayOfNulls<Any>(1)
        decryptStream(eventTypeChar, "", eventTypeOffset, "", "", eventTypeOut)
        val eventType = (eventTypeOut[0] as String).intern()

        // MepAnalyticsEvent takes group, event type, code and parameters in that order. The
        // caller's code goes in the third slot.
        current.pushEvent(MepAnalyticsEvent(group, eventType, code, parameters))
    }

    /**
     * Builds the same timestamp and description parameters as reportError. It differs in the
     * decoded group and in the event type, which comes from decryptPairs instead of decryptStream.
     */
    fun reportAlert(code: String, description: String) {
        val next = stepCounter + 61
        branchCounter = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        val current = analytics
        if (current == null) {
            val skip = stepCounter + 87
            branchCounter = skip % 128
            return
        }

        val parameters: MutableMap<String, Any> = LinkedHashMap()
        // Any double-tap timeout below 65536 ms shifts to 0, so the timestamp key length is 13,
        // the same length reportError reaches.
        val timeKeyLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 13
        val timeKeyOut = arrayOfNulls<Any>(1)
        decryptPairs("", timeKeyLength, timeKeyOut)
        val timeKey = (timeKeyOut[0] as String).intern()
        val timeArgs = arrayOf<Any?>(INSTANCE)
        val myTid = android.os.Process.myTid()
        val myPid = android.os.Process.myPid()
        val nextInt = Random().nextInt()
        parameters[timeKey] = dispatch(myPid, android.os.Process.myUid(), timeArgs, -453683107, nextInt, 453683107, myTid) as String
        val complexValue = TypedValue.complexToFloat(0)
        // complexToFloat(0) is 0.0, its sign is 0, and 9 - 0 gives the same description key length
        // of 9 as reportError.
        val descriptionKeyLength = 9 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)
        val descriptionKeyOut = arrayOfNulls<Any>(1)
        decryptPairs("", descriptionKeyLength, descriptionKeyOut)
        parameters[(descriptionKeyOut[0] as String).intern()] = description
        // Window touch slop shifts right by 8 to 0, so the group seed is 44363 plus 0.
        val groupChar = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 44363).toChar()
        val groupOffset = ViewConfiguration.getKeyRepeatTimeout() shr 16
        val groupOut = arrayOfNulls<Any>(1)
        decryptStream(groupChar, "", groupOffset, "", "", groupOut)
        val group = (groupOut[0] as String).intern()
        val maxVolume = AudioTrack.getMaxVolume()
        // AudioTrack.getMaxVolume returns 1.0f, so the sign is 1 and the event type is decoded to
        // 25 - 1 = 24 characters.
        val eventTypeLength = 25 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        val eventTypeOut = arrayOfNulls<Any>(1)
        decryptPairs("", eventTypeLength, eventTypeOut)
        val eventType = (eventTypeOut[0] as String).intern()

        current.pushEvent(MepAnalyticsEvent(group, eventType, code, parameters))
    }

    /**
     * Pushes an event whose map holds the description, a timestamp and two fixed key/value pairs.
     * Every key and value of the fixed pairs comes from the decoders. Nothing is pushed and no
     * counter is updated when analytics is null.
     */
    fun reportWarning(code: String, description: String) {
        val next = branchCounter + 121
        stepCounter = next % 128
        val current = analytics
        if (current != null) {
            val parameters: MutableMap<String, Any> = LinkedHashMap()
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            // A positive zoom-controls timeout gives sign 1, so the seed is 1 - 1 = char 0.
            val descriptionKeyChar = (1 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toChar()
            // getBitsPerPixel returns -1 for format 0, which is not a known image format. The
            // offset becomes -1 - 1129162490 = -1129162491, the same offset reportInfo,
            // reportMetric and reportTransaction use for their first key.
            val descriptionKeyOffset = ImageFormat.getBitsPerPixel(0) - 1129162490
            val descriptionKeyOut = arrayOfNulls<Any>(1)
            decryptStream(descriptionKeyChar, "", descriptionKeyOffset, "", "", descriptionKeyOut)
            parameters[(descriptionKeyOut[0] as String).intern()] = description
            // Color.argb(0, 0, 0, 0) packs to 0, so the timestamp key length stays 13.
            val timeKeyLength = 13 - Color.argb(0, 0, 0, 0)
            val timeKeyOut = arrayOfNulls<Any>(1)
            decryptPairs("", timeKeyLength, timeKeyOut)
            val timeKey = (timeKeyOut[0] as String).intern()
            val timeArgs = arrayOf<Any?>(INSTANCE)
            val myTid = android.os.Process.myTid()
            val myPid = android.os.Process.myPid()
            val nextInt = Random().nextInt()
            parameters[timeKey] = dispatch(myPid, android.os.Process.myUid(), timeArgs, -453683107, nextInt, 453683107, myTid) as String
            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // The global-action key timeout is positive, so the sign adds 1 and the seed is 18039.
            // reportInfo reaches the same seed as 18039 - Color.blue(0).
            val firstKeyChar = ((if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 18038).toChar()
            val firstKeyOffset = ViewConfiguration.getScrollBarSize() shr 8
            val firstKeyOut = arrayOfNulls<Any>(1)
            decryptStream(firstKeyChar, "", firstKeyOffset, "", "", firstKeyOut)
            val firstKey = (firstKeyOut[0] as String).intern()
            // normalizeMetaState(0) returns 0, so the first fixed value is decoded to 16
            // characters.
            val firstValueLength = KeyEvent.normalizeMetaState(0) + 16
            val firstValueOut = arrayOfNulls<Any>(1)
            decryptPairs("", firstValueLength, firstValueOut)
            parameters[firstKey] = (firstValueOut[0] as String).intern()
            val threadTime = SystemClock.currentThreadTimeMillis()
            // This compares with -1 rather than 0, so any non-negative thread time gives 1. The
            // seed is then 6338, the value reportInfo reaches with 6338 + getDefaultSize(0, 0).
            val secondKeyChar = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 6337).toChar()
            val secondKeyOffset = ViewConfiguration.getScrollBarSize() shr 8
            val secondKeyOut = arrayOfNulls<Any>(1)
            decryptStream(secondKeyChar, "", secondKeyOffset, "", "", secondKeyOut)
            val secondKey = (secondKeyOut[0] as String).intern()
            // getDefaultSize(0, 0) returns 0, so the second fixed value has length 15.
            val secondValueLength = 15 - View.getDefaultSize(0, 0)
            val secondValueOut = arrayOfNulls<Any>(1)
            decryptPairs("", secondValueLength, secondValueOut)
            parameters[secondKey] = (secondValueOut[0] as String).intern()
            val groupChar = ((KeyEvent.getMaxKeyCode() shr 16) + 38561).toChar()
            val groupOffset = ExpandableListView.getPackedPositionChild(0L) + 804264578
            val groupOut = arrayOfNulls<Any>(1)
            decryptStream(groupChar, "", groupOffset, "", "", groupOut)
            val group = (groupOut[0] as String).intern()
            // elapsedRealtimeNanos is positive after boot, giving event-type seed 3238.
            // reportState also reaches this seed.
            val nanos = SystemClock.elapsedRealtimeNanos()
            val eventTypeChar = ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 3237).toChar()
            val eventTypeOffset = ViewConfiguration.getEdgeSlop() shr 16
            val eventTypeOut = arrayOfNulls<Any>(1)
            decryptStream(eventTypeChar, "", eventTypeOffset, "", "", eventTypeOut)
            val eventType = (eventTypeOut[0] as String).intern()

            current.pushEvent(MepAnalyticsEvent(group, eventType, code, parameters))

            val last = stepCounter + 77
            branchCounter = last % 128
        }
    }

    /**
     * Builds the same parameters in the same order as reportWarning, and most decoder inputs
     * resolve to the same seeds, offsets and lengths. It differs in how the group is decoded.
     */
    fun reportInfo(code: String, description: String) {
        val next = stepCounter + 45
        branchCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        val current = analytics
        if (current != null) {
            val parameters: MutableMap<String, Any> = LinkedHashMap()
            val descriptionKeyChar = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
            // Color.argb(0, 0, 0, 0) is 0, giving offset -1129162491, the same first-key offset as
            // reportWarning.
            val descriptionKeyOffset = Color.argb(0, 0, 0, 0) - 1129162491
            val descriptionKeyOut = arrayOfNulls<Any>(1)
            decryptStream(descriptionKeyChar, "", descriptionKeyOffset, "", "", descriptionKeyOut)
            parameters[(descriptionKeyOut[0] as String).intern()] = description
            val timeKeyLength = 13 - (ViewConfiguration.getScrollBarSize() shr 8)
            val timeKeyOut = arrayOfNulls<Any>(1)
            decryptPairs("", timeKeyLength, timeKeyOut)
            val timeKey = (timeKeyOut[0] as String).intern()
            val timeArgs = arrayOf<Any?>(INSTANCE)
            val myTid = android.os.Process.myTid()
            val myPid = android.os.Process.myPid()
            val nextInt = Random().nextInt()
            parameters[timeKey] = dispatch(myPid, android.os.Process.myUid(), timeArgs, -453683107, nextInt, 453683107, myTid) as String
            val firstKeyChar = (18039 - Color.blue(0)).toChar()
            val friction = ViewConfiguration.getScrollFriction()
            // Scroll friction is a positive constant, so the sign is 1 and the offset is 1 - 1 =
            // 0. This matches the offset reportWarning gets from getScrollBarSize() shr 8.
            val firstKeyOffset = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) - 1
            val firstKeyOut = arrayOfNulls<Any>(1)
            decryptStream(firstKeyChar, "", firstKeyOffset, "", "", firstKeyOut)
            val firstKey = (firstKeyOut[0] as String).intern()
            // Thread ids stay below 4194304, the value at which a right shift by 22 becomes
            // non-zero, so the length is 16.
            val firstValueLength = 16 - (android.os.Process.myTid() shr 22)
            val firstValueOut = arrayOfNulls<Any>(1)
            decryptPairs("", firstValueLength, firstValueOut)
            parameters[firstKey] = (firstValueOut[0] as String).intern()
            val secondKeyChar = (View.getDefaultSize(0, 0) + 6338).toChar()
            // As with the thread id, a process id below 4194304 shifts right by 22 to offset 0.
            val secondKeyOffset = android.os.Process.myPid() shr 22
            val secondKeyOut = arrayOfNulls<Any>(1)
            decryptStream(secondKeyChar, "", secondKeyOffset, "", "", secondKeyOut)
            val secondKey = (secondKeyOut[0] as String).intern()
            val secondValueLength = 15 - Color.argb(0, 0, 0, 0)
            val secondValueOut = arrayOfNulls<Any>(1)
            decryptPairs("", secondValueLength, secondValueOut)
            parameters[secondKey] = (secondValueOut[0] as String).intern()
            // A packed child position sets the type bit in the sign bit of the long, so the value
            // is negative. That gives sign -1 and group seed 33215.
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val groupChar = ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 33216).toChar()
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an Int. The
            // offset is therefore 1015296378 - 16777216.
            val groupOffset = Color.rgb(0, 0, 0) + 1015296378
            val groupOut = arrayOfNulls<Any>(1)
            decryptStream(groupChar, "", groupOffset, "", "", groupOut)
            val group = (groupOut[0] as String).intern()
            val eventTypeChar = (TextUtils.lastIndexOf("", '0', 0) + 3239).toChar()
            val eventTypeOffset = Color.blue(0)
            val eventTypeOut = arrayOfNulls<Any>(1)
            decryptStream(eventTypeChar, "", eventTypeOffset, "", "", eventTypeOut)
            val eventType = (eventTypeOut[0] as String).intern()

            current.pushEvent(MepAnalyticsEvent(group, eventType, code, parameters))
            return
        }
        // This counter update runs only on the path where analytics is null.
        val skip = stepCounter + 39
        branchCounter = skip % 128
        if (skip % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Sends all arguments to dispatch's tagged-event branch. That branch unpacks them by position,
     * so the array layout here must match the indices read there.
     */
    fun reportTagged(
        description: String,
        tag: String,
        product: String,
        analyticsGroup: String,
        name: String,
        type: String = "",
        detail: String = ""
    ) {
        // Slot 0 holds the reporter and slots 1 to 7 hold the arguments in declaration order. The
        // empty-string defaults for type and detail make the receiving branch leave those
        // parameters out.
        val args = arrayOf<Any?>(this, description, tag, product, analyticsGroup, name, type, detail)
        val nextInt = Random().nextInt()
        // maxMemory is a Long narrowed to Int, and uptime is narrowed too. Both are only mixed
        // into the selector alongside the active thread count and a random value.
        val maxMemory = Runtime.getRuntime().maxMemory().toInt()
        val activeCount = Thread.activeCount()
        // The base and offset, -742575265 and 742575267, sum to 2, the selector value the
        // tagged-event branch tests for. The null that branch returns is discarded.
        dispatch(maxMemory, SystemClock.uptimeMillis().toInt(), args, -742575265, activeCount, 742575267, nextInt)
    }

    /**
     * Pushes an event whose only parameter is a timestamp. The caller's description goes in the
     * first constructor slot, which the other methods fill with a decoded group.
     */
    fun reportAction(description: String, eventCode: String) {
        val next = branchCounter + 57
        stepCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val current = analytics
        if (current != null) {
            val parameters: MutableMap<String, Any> = LinkedHashMap()
            // indexOf of an empty pattern is added to 13 to form the timestamp key length passed
            // to decryptPairs.
            val timeKeyLength = TextUtils.indexOf("", "", 0) + 13
            val timeKeyOut = arrayOfNulls<Any>(1)
            decryptPairs("", timeKeyLength, timeKeyOut)
            val timeKey = (timeKeyOut[0] as String).intern()
            val timeArgs = arrayOf<Any?>(INSTANCE)
            val myTid = android.os.Process.myTid()
            val myPid = android.os.Process.myPid()
            val nextInt = Random().nextInt()
            parameters[timeKey] = dispatch(myPid, android.os.Process.myUid(), timeArgs, -453683107, nextInt, 453683107, myTid) as String
            // Color.green(0) is 0, so the event type is decoded to 28 characters.
            val eventTypeLength = Color.green(0) + 28
            val eventTypeOut = arrayOfNulls<Any>(1)
            decryptPairs("", eventTypeLength, eventTypeOut)
            val eventType = (eventTypeOut[0] as String).intern()

            // eventCode goes in the third slot, the one reportError fills with its code argument.
            current.pushEvent(MepAnalyticsEvent(description, eventType, eventCode, parameters))

            val last = branchCounter + 89
            stepCounter = last % 128
            if (last % 2 != 0) {
                throw NullPointerException()
            }
            return
        }
    }

    /**
     * Pushes an event whose map holds the caller's context, a timestamp and the event name. The
     * caller's type and description fill the event-type and code slots directly, and only the
     * group is decoded.
     */
    fun reportMetric(description: String, type: String, context: String, eventName: String) {
        val next = branchCounter + 97
        stepCounter = next % 128
        // Event building happens only when the updated counter is even.
        if (next % 2 == 0) {
            val current = analytics
            if (current != null) {
                val parameters: MutableMap<String, Any> = LinkedHashMap()
                val contextKeyChar = Color.green(0).toChar()
                // PointF.length(0, 0) is the hypotenuse of a zero vector, 0.0, so the sign is 0
                // and the offset is -1129162491.
                val length = PointF.length(0.0f, 0.0f)
                val contextKeyOffset = -1129162491 + (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                val contextKeyOut = arrayOfNulls<Any>(1)
                decryptStream(contextKeyChar, "", contextKeyOffset, "", "", contextKeyOut)
                // The context argument is a plain String stored as a value. It is not an Android
                // Context.
                parameters[(contextKeyOut[0] as String).intern()] = context
                val minVolume = AudioTrack.getMinVolume()
                // AudioTrack.getMinVolume returns 0.0f, so the sign is 0 and the timestamp key
                // length is 13 - 0 = 13.
                val timeKeyLength = 13 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                val timeKeyOut = arrayOfNulls<Any>(1)
                decryptPairs("", timeKeyLength, timeKeyOut)
                val timeKey = (timeKeyOut[0] as String).intern()
                val timeArgs = arrayOf<Any?>(INSTANCE)
                val myTid = android.os.Process.myTid()
                val myPid = android.os.Process.myPid()
                val nextInt = Random().nextInt()
                parameters[timeKey] = dispatch(myPid, android.os.Process.myUid(), timeArgs, -453683107, nextInt, 453683107, myTid) as String
                // The scroll default delay shifts right by 16 to 0 for any value under 65536 ms,
                // giving an event-name key length of 9.
                val eventNameKeyLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 9
                val eventNameKeyOut = arrayOfNulls<Any>(1)
                decryptPairs("", eventNameKeyLength, eventNameKeyOut)
                parameters[(eventNameKeyOut[0] as String).intern()] = eventName
                val minVolumeAgain = AudioTrack.getMinVolume()
                // A zero minimum volume gives group seed char 0. A positive elapsed CPU time gives
                // offset 1 - 1 = 0.
                val groupChar = (if (minVolumeAgain > 0.0f) 1 else if (minVolumeAgain == 0.0f) 0 else -1).toChar()
                val cpuTime = android.os.Process.getElapsedCpuTime()
                val groupOffset = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1
                val groupOut = arrayOfNulls<Any>(1)
                decryptStream(groupChar, "", groupOffset, "", "", groupOut)
                val group = (groupOut[0] as String).intern()

                // Slots are filled as group, type, description and parameters, so description
                // fills the code position.
                current.pushEvent(MepAnalyticsEvent(group, type, description, parameters))

                val last = stepCounter + 69
                branchCounter = last % 128
                if (last % 2 == 0) {
                    throw NullPointerException()
                }
                return
            }
            return
        }
        throw NullPointerException()
    }

    /**
     * Pushes a payment event whose map holds source, a fixed pair, transaction, a second fixed
     * pair, CVV status, a timestamp and expiration, in that order. The scheme and network fill the
     * event-type and code slots directly, and only the group is decoded.
     */
    fun reportTransaction(
        paymentNetwork: String,
        paymentScheme: String,
        source: String,
        cvvStatus: String,
        transaction: String,
        expiration: String
    ) {
        val next = stepCounter + 53
        branchCounter = next % 128
        val current = analytics
        if (current != null) {
            val parameters: MutableMap<String, Any> = LinkedHashMap()
            // A key-repeat delay below 65536 ms shifts right by 16 to 0, giving seed char 0.
            val sourceKeyChar = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
            // A tap timeout shifted right by 16 is 0, so the offset is -1129162491, matching the
            // first-key offset elsewhere.
            val sourceKeyOffset = -1129162491 - (ViewConfiguration.getTapTimeout() shr 16)
            val sourceKeyOut = arrayOfNulls<Any>(1)
            decryptStream(sourceKeyChar, "", sourceKeyOffset, "", "", sourceKeyOut)
            parameters[(sourceKeyOut[0] as String).intern()] = source
            val firstKeyChar = ExpandableListView.getPackedPositionGroup(0L).toChar()
            val firstKeyOffset = ViewConfiguration.getJumpTapTimeout() shr 16
            val firstKeyOut = arrayOfNulls<Any>(1)
            decryptStream(firstKeyChar, "", firstKeyOffset, "", "", firstKeyOut)
            val firstKey = (firstKeyOut[0] as String).intern()
            // Color.blue(0) is 0, so the first fixed value has length 3, the same length
            // reportAccess and ReportICCData decode for their fixed values.
            val firstValueLength = 3 - Color.blue(0)
            val firstValueOut = arrayOfNulls<Any>(1)
            decryptPairs("", firstValueLength, firstValueOut)
            parameters[firstKey] = (firstValueOut[0] as String).intern()
            val transactionKeyLength = 12 - TextUtils.lastIndexOf("", '0')
            val transactionKeyOut = arrayOfNulls<Any>(1)
            decryptPairs("", transactionKeyLength, transactionKeyOut)
            parameters[(transactionKeyOut[0] as String).intern()] = transaction
            val secondKeyChar = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
            val secondKeyOffset = ViewConfiguration.getDoubleTapTimeout() shr 16
            val secondKeyOut = arrayOfNulls<Any>(1)
            decryptStream(secondKeyChar, "", secondKeyOffset, "", "", secondKeyOut)
            val secondKey = (secondKeyOut[0] as String).intern()
            val secondValueChar = (TextUtils.lastIndexOf("", '0') + 1).toChar()
            val secondValueOffset = Color.alpha(0)
            val secondValueOut = arrayOfNulls<Any>(1)
            decryptStream(secondValueChar, "", secondValueOffset, "", "", secondValueOut)
            parameters[secondKey] = (secondValueOut[0] as String).intern()
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // A zero fraction gives sign 0 and seed 32297. reportAccess decodes its feature key
            // from the same seed and offset.
            val cvvKeyChar = ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 32297).toChar()
            val cvvKeyOffset = android.os.Process.myTid() shr 22
            val cvvKeyOut = arrayOfNulls<Any>(1)
            decryptStream(cvvKeyChar, "", cvvKeyOffset, "", "", cvvKeyOut)
            parameters[(cvvKeyOut[0] as String).intern()] = cvvStatus
            // getDeadChar(0, 0) returns 0 because no accent combines, so the timestamp key length
            // is 13.
            val timeKeyLength = 13 - KeyEvent.getDeadChar(0, 0)
            val timeKeyOut = arrayOfNulls<Any>(1)
            decryptPairs("", timeKeyLength, timeKeyOut)
            val timeKey = (timeKeyOut[0] as String).intern()
            val timeArgs = arrayOf<Any?>(INSTANCE)
            val myTid = android.os.Process.myTid()
            val myPid = android.os.Process.myPid()
            val nextInt = Random().nextInt()
            parameters[timeKey] = dispatch(myPid, android.os.Process.myUid(), timeArgs, -453683107, nextInt, 453683107, myTid) as String
            // Tap timeout shifted right by 16 is 0, giving an expiration key length of 9.
            val expirationKeyLength = (ViewConfiguration.getTapTimeout() shr 16) + 9
            val expirationKeyOut = arrayOfNulls<Any>(1)
            decryptPairs("", expirationKeyLength, expirationKeyOut)
            parameters[(expirationKeyOut[0] as String).intern()] = expiration
            val length = PointF.length(0.0f, 0.0f)
            // The zero vector length gives sign 0, so the group is decoded to 12 characters.
            val groupLength = 12 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
            val groupOut = arrayOfNulls<Any>(1)
            decryptPairs("", groupLength, groupOut)
            val group = (groupOut[0] as String).intern()

            // The constructor order puts paymentScheme as the event type and paymentNetwork as the
            // code.
            current.pushEvent(MepAnalyticsEvent(group, paymentScheme, paymentNetwork, parameters))

            val last = stepCounter + 9
            branchCounter = last % 128
        }
    }

    /**
     * Pushes an event whose map holds the name, a timestamp and, when non-empty, the analytics
     * group and type. The caller's context string fills the code slot. Event building happens only
     * when the updated counter is even.
     */
    fun reportState(context: String, name: String, analyticsGroup: String = "", type: String = "") {
        val next = branchCounter + 57
        stepCounter = next % 128
        if (next % 2 == 0) {
            val current = analytics
            if (current != null) {
                val parameters: MutableMap<String, Any> = LinkedHashMap()
                val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val nameKeyChar = ((if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) - 1).toChar()
                // A long-press timeout below 65536 ms shifts to 0, so the offset is 2106880379.
                // dispatch's tagged-event branch reaches the same offset for its tag key.
                val nameKeyOffset = 2106880379 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val nameKeyOut = arrayOfNulls<Any>(1)
                decryptStream(nameKeyChar, "", nameKeyOffset, "", "", nameKeyOut)
                parameters[(nameKeyOut[0] as String).intern()] = name
                // Color.rgb(0, 0, 0) is -16777216, so -16777203 - (-16777216) gives the usual
                // timestamp key length of 13.
                val timeKeyLength = -16777203 - Color.rgb(0, 0, 0)
                val timeKeyOut = arrayOfNulls<Any>(1)
                decryptPairs("", timeKeyLength, timeKeyOut)
                val timeKey = (timeKeyOut[0] as String).intern()
                val timeArgs = arrayOf<Any?>(INSTANCE)
                val myTid = android.os.Process.myTid()
                val myPid = android.os.Process.myPid()
                val nextInt = Random().nextInt()
                parameters[timeKey] = dispatch(myPid, android.os.Process.myUid(), timeArgs, -453683107, nextInt, 453683107, myTid) as String
                // The empty-string defaults mean the group and type entries are left out rather
                // than stored as empty values.
                if (analyticsGroup.isNotEmpty()) {
                    val groupKeyChar = (26517 - KeyEvent.getDeadChar(0, 0)).toChar()
                    val groupKeyOffset = 300800814 - android.os.Process.getGidForName("")
                    val groupKeyOut = arrayOfNulls<Any>(1)
                    decryptStream(groupKeyChar, "", groupKeyOffset, "", "", groupKeyOut)
                    parameters[(groupKeyOut[0] as String).intern()] = analyticsGroup
                }
                if (type.isNotEmpty()) {
                    // Both updates start from the same branchCounter snapshot. Only the second
                    // value, counter + 119, decides which pair of decoder inputs produces the type
                    // key.
                    val counter = branchCounter
                    val first = counter + 95
                    stepCounter = first % 128
                    val second = counter + 119
                    stepCounter = second % 128
                    val typeKey: Any?
                    if (second % 2 != 0) {
                        val typeKeyChar = (ImageFormat.getBitsPerPixel(1) * -1).toChar()
                        val fraction = TypedValue.complexToFraction(1, 1.0f, 0.0f)
                        val typeKeyOffset = -1129162491 % (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                        val typeKeyOut = arrayOfNulls<Any>(1)
                        decryptStream(typeKeyChar, "", typeKeyOffset, "", "", typeKeyOut)
                        typeKey = typeKeyOut[0]
                    } else {
                        val typeKeyChar = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val typeKeyOffset = -1129162491 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                        val typeKeyOut = arrayOfNulls<Any>(1)
                        decryptStream(typeKeyChar, "", typeKeyOffset, "", "", typeKeyOut)
                        typeKey = typeKeyOut[0]
                    }
                    // Both branches leave a decoder result in typeKey, and it is cast and interned
                    // the same way.
                    parameters[(typeKey as String).intern()] = type
                }
                val maxVolume = AudioTrack.getMaxVolume()
                // A maximum volume of 1.0f has sign 1, so the group seed is 1 - 1 = char 0.
                val groupChar = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val groupOffset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) - 1551935524
                val groupOut = arrayOfNulls<Any>(1)
                decryptStream(groupChar, "", groupOffset, "", "", groupOut)
                val group = (groupOut[0] as String).intern()
                // getBitsPerPixel(0) is -1, so the seed is 3238, the same event-type seed
                // reportWarning reaches.
                val eventTypeChar = (ImageFormat.getBitsPerPixel(0) + 3239).toChar()
                val eventTypeOffset = -1 - TextUtils.indexOf("", '0', 0)
                val eventTypeOut = arrayOfNulls<Any>(1)
                decryptStream(eventTypeChar, "", eventTypeOffset, "", "", eventTypeOut)
                val eventType = (eventTypeOut[0] as String).intern()

                // The context argument fills the code slot of the event.
                current.pushEvent(MepAnalyticsEvent(group, eventType, context, parameters))

                val last = branchCounter + 45
                stepCounter = last % 128
                if (last % 2 != 0) {
                    throw NullPointerException()
                }
            }
            return
        }
        throw NullPointerException()
    }

    /**
     * Pushes an access event whose map holds a timestamp, a fixed pair, the aggregator, a second
     * fixed pair, the feature and the provider. The device argument fills the code slot.
     */
    fun reportAccess(device: String, feature: String, aggregator: String, provider: String) {
        val next = branchCounter + 13
        stepCounter = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        // The elvis return drops the event when init has not stored a gateway yet.
        val current = analytics ?: return

        val parameters: MutableMap<String, Any> = LinkedHashMap()
        val timeKeyLength = 13 - Color.green(0)
        val timeKeyOut = arrayOfNulls<Any>(1)
        decryptPairs("", timeKeyLength, timeKeyOut)
        val timeKey = (timeKeyOut[0] as String).intern()
        val timeArgs = arrayOf<Any?>(INSTANCE)
        val myTid = android.os.Process.myTid()
        val myPid = android.os.Process.myPid()
        val nextInt = Random().nextInt()
        parameters[timeKey] = dispatch(myPid, android.os.Process.myUid(), timeArgs, -453683107, nextInt, 453683107, myTid) as String
        val firstKeyChar = View.MeasureSpec.getMode(0).toChar()
        val nanos = SystemClock.elapsedRealtimeNanos()
        // A positive realtime clock gives sign 1, so the offset for the first fixed key is 1 - 1 =
        // 0.
        val firstKeyOffset = 1 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
        val firstKeyOut = arrayOfNulls<Any>(1)
        decryptStream(firstKeyChar, "", firstKeyOffset, "", "", firstKeyOut)
        val firstKey = (firstKeyOut[0] as String).intern()
        val firstValueLength = 3 - (ViewConfiguration.getScrollBarSize() shr 8)
        val firstValueOut = arrayOfNulls<Any>(1)
        decryptPairs("", firstValueLength, firstValueOut)
        parameters[firstKey] = (firstValueOut[0] as String).intern()
        // Process ids below 4194304 shift right by 22 to 0, so the aggregator key length is 13.
        val aggregatorKeyLength = 13 - (android.os.Process.myPid() shr 22)
        val aggregatorKeyOut = arrayOfNulls<Any>(1)
        decryptPairs("", aggregatorKeyLength, aggregatorKeyOut)
        parameters[(aggregatorKeyOut[0] as String).intern()] = aggregator
        val secondKeyChar = Gravity.getAbsoluteGravity(0, 0).toChar()
        val secondKeyOffset = ViewConfiguration.getDoubleTapTimeout() shr 16
        val secondKeyOut = arrayOfNulls<Any>(1)
        decryptStream(secondKeyChar, "", secondKeyOffset, "", "", secondKeyOut)
        val secondKey = (secondKeyOut[0] as String).intern()
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        // The packed child position is negative, so the sign is -1 and the seed is -1 + 1 = char
        // 0.
        val secondValueChar = ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1).toChar()
        val secondValueOffset = ViewConfiguration.getJumpTapTimeout() shr 16
        val secondValueOut = arrayOfNulls<Any>(1)
        decryptStream(secondValueChar, "", secondValueOffset, "", "", secondValueOut)
        parameters[secondKey] = (secondValueOut[0] as String).intern()
        val maxVolume = AudioTrack.getMaxVolume()
        // A maximum volume of 1.0f makes the seed 32298 - 1 = 32297, the same seed as the
        // CVV-status key in reportTransaction.
        val featureKeyChar = (32298 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
        val featureKeyOffset = android.os.Process.myTid() shr 22
        val featureKeyOut = arrayOfNulls<Any>(1)
        decryptStream(featureKeyChar, "", featureKeyOffset, "", "", featureKeyOut)
        parameters[(featureKeyOut[0] as String).intern()] = feature
        val providerKeyLength = 9 - TextUtils.getOffsetBefore("", 0)
        val providerKeyOut = arrayOfNulls<Any>(1)
        decryptPairs("", providerKeyLength, providerKeyOut)
        parameters[(providerKeyOut[0] as String).intern()] = provider
        val groupChar = (24738 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
        val length = PointF.length(0.0f, 0.0f)
        // The zero vector length gives sign 0, so the offset is -1578192755.
        val groupOffset = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) - 1578192755
        val groupOut = arrayOfNulls<Any>(1)
        decryptStream(groupChar, "", groupOffset, "", "", groupOut)
        val group = (groupOut[0] as String).intern()
        val maxVolumeAgain = AudioTrack.getMaxVolume()
        // A maximum volume of 1.0f gives 1 + 23 = 24, the event-type length reportAlert also
        // reaches.
        val eventTypeLength = (if (maxVolumeAgain > 0.0f) 1 else if (maxVolumeAgain == 0.0f) 0 else -1) + 23
        val eventTypeOut = arrayOfNulls<Any>(1)
        decryptPairs("", eventTypeLength, eventTypeOut)
        val eventType = (eventTypeOut[0] as String).intern()

        // The device string fills the code position of the event.
        current.pushEvent(MepAnalyticsEvent(group, eventType, device, parameters))

        val last = branchCounter + 61
        stepCounter = last % 128
        if (last % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Pushes a crash event carrying a timestamp parameter. The map and timestamp are built before
     * the null check, so that work runs even when no gateway exists.
     */
    fun reportCrash(error: String, description: String) {
        val parameters: MutableMap<String, Any> = LinkedHashMap()
        val timeKeyLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 13
        val timeKeyOut = arrayOfNulls<Any>(1)
        decryptPairs("", timeKeyLength, timeKeyOut)
        val timeKey = (timeKeyOut[0] as String).intern()
        // this is passed rather than INSTANCE. They are the same object, and formatTimestamp only
        // casts slot 0.
        val timeArgs = arrayOf<Any?>(this)
        val myTid = android.os.Process.myTid()
        val myPid = android.os.Process.myPid()
        val nextInt = Random().nextInt()
        parameters[timeKey] = dispatch(myPid, android.os.Process.myUid(), timeArgs, -453683107, nextInt, 453683107, myTid) as String
        val current = analytics
        if (current != null) {
            // Color.blue(0) is 0, so the first constructor argument is decoded to 20 characters.
            val firstLength = 20 - Color.blue(0)
            val firstOut = arrayOfNulls<Any>(1)
            decryptPairs("", firstLength, firstOut)
            val first = (firstOut[0] as String).intern()
            val productChar = (Color.red(0) + 27097).toChar()
            // combineMeasuredStates(0, 0) is 0, so the offset is -1617448846.
            val productOffset = -1617448846 - View.combineMeasuredStates(0, 0)
            val productOut = arrayOfNulls<Any>(1)
            decryptStream(productChar, "", productOffset, "", "", productOut)
            val product = (productOut[0] as String).intern()

            // MepCrashlyticsEvent receives the decoded first value and product, a null third
            // argument, then the caller's error and description, then the parameters.
            current.pushEvent(MepCrashlyticsEvent(first, product, null, error, description, parameters))
            return
        }
        val skip = branchCounter + 35
        stepCounter = skip % 128
        if (skip % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * Reports a Throwable as a crash event with a timestamp parameter. A null message becomes an
     * empty string, and the full stack trace text is sent as the context.
     */
    fun reportThrowable(throwable: Throwable) {
        val parameters: MutableMap<String, Any> = LinkedHashMap()
        val timeKeyLength = Color.red(0) + 13
        val timeKeyOut = arrayOfNulls<Any>(1)
        decryptPairs("", timeKeyLength, timeKeyOut)
        val timeKey = (timeKeyOut[0] as String).intern()
        val timeArgs = arrayOf<Any?>(this)
        val myTid = android.os.Process.myTid()
        val myPid = android.os.Process.myPid()
        val nextInt = Random().nextInt()
        parameters[timeKey] = dispatch(myPid, android.os.Process.myUid(), timeArgs, -453683107, nextInt, 453683107, myTid) as String
        val current = analytics
        if (current != null) {
            // The maximum fling velocity stays below 65536, so shifting right by 16 gives 0 and
            // the product name is decoded to 15 characters.
            val productLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 15
            val productOut = arrayOfNulls<Any>(1)
            decryptPairs("", productLength, productOut)
            val product = (productOut[0] as String).intern()
            val message = throwable.message

            // Named arguments are used here, so parameter order does not matter. The analytics
            // group is explicitly null.
            current.pushEvent(
                MepCrashlyticsEvent(
                        analyticsGroup = null,
                        product = product,
                        exception = message ?: "",
                        context = throwable.stackTraceToString(),
                        eventParams = parameters
                )
            )
        }
    }

    /**
     * Pushes an event whose map holds a fixed pair, the error code, the message, a timestamp, a
     * second fixed pair and the data, in that order. eventCodeParam fills the code slot.
     */
    fun ReportICCData(eventCodeParam: String, errorCodeParam: String, msgParam: String, dataParam: String) {
        val current = analytics
        if (current != null) {
            val parameters: MutableMap<String, Any> = LinkedHashMap()
            // Color.alpha(0) is 0, so the first fixed key uses seed char 0 and an offset of
            // scroll-bar size shifted right by 8, which is 0.
            val firstKeyChar = Color.alpha(0).toChar()
            val firstKeyOffset = ViewConfiguration.getScrollBarSize() shr 8
            val firstKeyOut = arrayOfNulls<Any>(1)
            decryptStream(firstKeyChar, "", firstKeyOffset, "", "", firstKeyOut)
            val firstKey = (firstKeyOut[0] as String).intern()
            val firstValueChar = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
            val firstValueOffset = TextUtils.lastIndexOf("", '0') + 1
            val firstValueOut = arrayOfNulls<Any>(1)
            decryptStream(firstValueChar, "", firstValueOffset, "", "", firstValueOut)
            parameters[firstKey] = (firstValueOut[0] as String).intern()
            // normalizeMetaState(0) is 0, so the error key seed is 32297, the same seed the CVV
            // and feature keys use.
            val errorKeyChar = (32297 - KeyEvent.normalizeMetaState(0)).toChar()
            val errorKeyOffset = KeyEvent.getModifierMetaStateMask().toByte() + 1
            val errorKeyOut = arrayOfNulls<Any>(1)
            decryptStream(errorKeyChar, "", errorKeyOffset, "", "", errorKeyOut)
            parameters[(errorKeyOut[0] as String).intern()] = errorCodeParam
            val msgKeyLength = 12 - TextUtils.indexOf("", '0', 0)
            val msgKeyOut = arrayOfNulls<Any>(1)
            decryptPairs("", msgKeyLength, msgKeyOut)
            parameters[(msgKeyOut[0] as String).intern()] = msgParam
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            // The packed child position is negative, so the sign is -1 and 14 - 1 gives the usual
            // timestamp key length of 13.
            val timeKeyLength = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 14
            val timeKeyOut = arrayOfNulls<Any>(1)
            decryptPairs("", timeKeyLength, timeKeyOut)
            val timeKey = (timeKeyOut[0] as String).intern()
            val timeArgs = arrayOf<Any?>(INSTANCE)
            val myTid = android.os.Process.myTid()
            val myPid = android.os.Process.myPid()
            val nextInt = Random().nextInt()
            parameters[timeKey] = dispatch(myPid, android.os.Process.myUid(), timeArgs, -453683107, nextInt, 453683107, myTid) as String
            val threadTime = SystemClock.currentThreadTimeMillis()
            // The thread time is never below -1, so the sign is 1 and the seed is 1 - 1 = char 0.
            val secondKeyChar = (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val secondKeyOffset = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
            val secondKeyOut = arrayOfNulls<Any>(1)
            decryptStream(secondKeyChar, "", secondKeyOffset, "", "", secondKeyOut)
            val secondKey = (secondKeyOut[0] as String).intern()
            val fractionAgain = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // A zero fraction gives 0 + 3, so the second fixed value is decoded to 3 characters.
            val secondValueLength = (if (fractionAgain > 0.0f) 1 else if (fractionAgain == 0.0f) 0 else -1) + 3
            val secondValueOut = arrayOfNulls<Any>(1)
            decryptPairs("", secondValueLength, secondValueOut)
            parameters[secondKey] = (secondValueOut[0] as String).intern()
            val dataKeyLength = 9 - KeyEvent.keyCodeFromString("")
            val dataKeyOut = arrayOfNulls<Any>(1)
            decryptPairs("", dataKeyLength, dataKeyOut)
            parameters[(dataKeyOut[0] as String).intern()] = dataParam
            // Window touch slop shifted right by 8 is 0, so the group is decoded to 12 characters.
            val groupLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 12
            val groupOut = arrayOfNulls<Any>(1)
            decryptPairs("", groupLength, groupOut)
            val group = (groupOut[0] as String).intern()
            val eventTypeChar = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
            val eventTypeOffset = ExpandableListView.getPackedPositionType(0L)
            val eventTypeOut = arrayOfNulls<Any>(1)
            decryptStream(eventTypeChar, "", eventTypeOffset, "", "", eventTypeOut)
            val eventType = (eventTypeOut[0] as String).intern()

            current.pushEvent(MepAnalyticsEvent(group, eventType, eventCodeParam, parameters))

            // This counter update runs only after an event is pushed. The null path below makes
            // its own update.
            val last = branchCounter + 99
            stepCounter = last % 128
            return
        }
        val skip = branchCounter + 5
        stepCounter = skip % 128
        if (skip % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Returns the String from dispatch using the same selector constants the report methods use
     * for their timestamp parameters.
     */
    private fun getFlowName(): String {
        val args = arrayOf<Any?>(this)
        val myTid = android.os.Process.myTid()
        val myPid = android.os.Process.myPid()
        val nextInt = Random().nextInt()
        return dispatch(myPid, android.os.Process.myUid(), args, -453683107, nextInt, 453683107, myTid) as String
    }

    /**
     * Returns the Boolean from dispatch using the same selector constants getSessionId uses, so
     * the system-property branch must answer.
     */
    private fun checkRuntime(): Boolean {
        val args = arrayOf<Any?>(this)
        val nextInt = Random().nextInt(1597112505)
        val myPid = android.os.Process.myPid()
        val cpuTime = android.os.Process.getElapsedCpuTime().toInt()
        return dispatch(myPid, Thread.currentThread().priority, args, -1012098177, cpuTime, 1012098178, nextInt) as Boolean
    }

    /**
     * Holds every piece of mutable state, and the init block runs after all property initializers.
     * Because of that order, the keys assigned by initKeys are not reset to their zero defaults
     * after being set.
     */
    companion object Helpers {

        // Counters driving the parity checks of the decoders
        private var decodeCounter = 0
        /**
         * decodeCounter and decodeStep are reduced mod 128 on every update.
         */
        private var decodeStep = 1

        /**
         * Decoder key material starts at zero and is set only by initKeys. Both decoders read
         * these fields, so decoding depends on initKeys having run.
         */
        private var leftAddKey = '\u0000'
        private var rightAddKey = '\u0000'
        private var rightCallKey = '\u0000'
        private var leftCallKey = '\u0000'
        private var streamMaskLong = 0L
        private var streamMaskInt = 0
        private var streamMaskChar = '\u0000'

        /**
         * Null until init stores the gateway. Every report path checks it before pushing an event.
         */
        private var analytics: IMepAnalytics? = null

        // Counters driving the parity checks of the reporting methods
        private var stepCounter = 0
        /**
         * initSeed and initStep feed only the parity check in the companion's init block.
         */
        private var initSeed = 1
        private var branchCounter = 1
        private var initStep = 0

        @JvmField
        val INSTANCE: EventReporter
        val instance: EventReporter get() = INSTANCE

        init {
            // The keys are assigned before the reporter is constructed. After this block finishes,
            // no code path can reach a decoder with unset keys.
            initKeys()
            INSTANCE = EventReporter()
            val step = initSeed + 31
            initStep = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        /**
         * Picks the routine to run from a selector mixed out of all the arguments:
         * 1 checks system properties, 2 pushes a tagged event, anything else formats the current time.
         */
        @JvmStatic
        fun dispatch(
            firstNoise: Int,
            secondNoise: Int,
            args: Array<Any?>,
            selectorBase: Int,
            thirdNoise: Int,
            selectorOffset: Int,
            fourthNoise: Int
        ): Any? {
            // The selector base, offset and fourth noise value are combined in four bitwise terms
            // that feed the stage and selector polynomials below.
            val invBase = selectorBase.inv()
            val invFourth = fourthNoise.inv()
            val termA = (selectorOffset.inv() or invBase).inv() or (invBase or fourthNoise).inv() or
                    (invFourth or selectorOffset or selectorBase).inv()
            val termB = invBase or selectorOffset
            val termC = (fourthNoise or selectorOffset).inv() or termB.inv()
            val termD = termB or invFourth
            // All of this arithmetic is Int math that wraps on overflow, so the large constants
            // and the square stay within 32 bits.
            val linear = selectorOffset + selectorBase + firstNoise + -1468046718 * thirdNoise + 327422179 * secondNoise
            val square = linear * linear
            val stage = selectorOffset * -645773371 + 280972133 + selectorBase * -645772067 + termA * -652 +
                    termC * -652 + termD * 652 + -645772719 * firstNoise + 1523302178 * thirdNoise +
                    1475409363 * secondNoise + square * -1007288320
            val selector = 677926197 * selectorOffset + 1810235392 + 1154460365 * selectorBase +
                    termA * -238267084 + -238267084 * termC + 238267084 * termD + 916193280 * firstNoise +
                    1933049856 * thirdNoise + 743702528 * secondNoise + 286654464 * square +
                    stage * stage * -492175360
            // Selector 1 runs the system-property check, selector 2 runs the tagged-event path,
            // and any other value returns a formatted timestamp.
            if (selector != 1) {
                if (selector != 2) {
                    return formatTimestamp(args)
                }
                // Slots 0 to 7 are read in the order reportTagged packs them, and each cast throws
                // if a slot holds a different type.
                val reporter = args[0] as EventReporter
                val description = args[1] as String
                val tag = args[2] as String
                val product = args[3] as String
                val analyticsGroup = args[4] as String
                val name = args[5] as String
                val type = args[6] as String
                val detail = args[7] as String
                // Nothing is pushed and null is returned when no gateway has been stored.
                val current = analytics
                if (current != null) {
                    val parameters: MutableMap<String, Any> = LinkedHashMap()
                    val length = PointF.length(0.0f, 0.0f)
                    val tagKeyChar = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
                    // getDeadChar(0, 0) is 0, so the tag key offset is 2106880379, the same offset
                    // reportState uses for its name key.
                    val tagKeyOffset = KeyEvent.getDeadChar(0, 0) + 2106880379
                    val tagKeyOut = arrayOfNulls<Any>(1)
                    decryptStream(tagKeyChar, "", tagKeyOffset, "", "", tagKeyOut)
                    parameters[(tagKeyOut[0] as String).intern()] = tag
                    val firstKeyChar = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                    val firstKeyOffset = ViewConfiguration.getScrollDefaultDelay() shr 16
                    val firstKeyOut = arrayOfNulls<Any>(1)
                    decryptStream(firstKeyChar, "", firstKeyOffset, "", "", firstKeyOut)
                    val firstKey = (firstKeyOut[0] as String).intern()
                    val firstValueChar = (25659 - Color.alpha(0)).toChar()
                    val firstValueOffset = ExpandableListView.getPackedPositionGroup(0L) + 1142037870
                    val firstValueOut = arrayOfNulls<Any>(1)
                    decryptStream(firstValueChar, "", firstValueOffset, "", "", firstValueOut)
                    parameters[firstKey] = (firstValueOut[0] as String).intern()
                    val friction = ViewConfiguration.getScrollFriction()
                    // Scroll friction is positive, so the product key length is 14 - 1 = 13.
                    val productKeyLength = 14 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
                    val productKeyOut = arrayOfNulls<Any>(1)
                    decryptPairs("", productKeyLength, productKeyOut)
                    parameters[(productKeyOut[0] as String).intern()] = product
                    val groupKeyChar = View.getDefaultSize(0, 0).toChar()
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    // convertQuartSecToDecDegrees(0) is 0.0, so the group key offset is 0.
                    val groupKeyOffset = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
                    val groupKeyOut = arrayOfNulls<Any>(1)
                    decryptStream(groupKeyChar, "", groupKeyOffset, "", "", groupKeyOut)
                    parameters[(groupKeyOut[0] as String).intern()] = analyticsGroup
                    val nameKeyChar = ((ViewConfiguration.getScrollBarSize() shr 8) + 36028).toChar()
                    val nameKeyOffset = 1732966532 - TextUtils.indexOf("", '0', 0, 0)
                    val nameKeyOut = arrayOfNulls<Any>(1)
                    decryptStream(nameKeyChar, "", nameKeyOffset, "", "", nameKeyOut)
                    parameters[(nameKeyOut[0] as String).intern()] = name
                    val timeKeyLength = 13 - TextUtils.indexOf("", "", 0, 0)
                    val timeKeyOut = arrayOfNulls<Any>(1)
                    decryptPairs("", timeKeyLength, timeKeyOut)
                    val timeKey = (timeKeyOut[0] as String).intern()
                    val timeArgs = arrayOf<Any?>(INSTANCE)
                    val myTid = android.os.Process.myTid()
                    val myPid = android.os.Process.myPid()
                    val nextInt = Random().nextInt()
                    parameters[timeKey] = dispatch(myPid, android.os.Process.myUid(), timeArgs, -453683107, nextInt, 453683107, myTid) as String
                    // Empty type or detail strings skip their parameters, which is how
                    // reportTagged's defaults take effect.
                    if (type.length > 0) {
                        val typeKeyChar = (26517 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val typeKeyOffset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 300800814
                        val typeKeyOut = arrayOfNulls<Any>(1)
                        decryptStream(typeKeyChar, "", typeKeyOffset, "", "", typeKeyOut)
                        parameters[(typeKeyOut[0] as String).intern()] = type
                        val next = stepCounter + 89
                        branchCounter = next % 128
                    }
                    // A non-empty detail is stored only on the odd-parity path of this counter
                    // update. On the even path the detail is not added to the map.
                    if (detail.length > 0) {
                        val next = stepCounter + 123
                        var nextStep = next % 128
                        branchCounter = nextStep
                        if (next % 2 != 0) {
                            nextStep += 121
                            stepCounter = nextStep % 128
                            val detailKey: Any?
                            if (nextStep % 2 != 0) {
                                val detailKeyChar = View.combineMeasuredStates(0, 0).toChar()
                                val detailKeyOffset = ViewConfiguration.getScrollBarSize() % 55 * -1129162491
                                val detailKeyOut = arrayOfNulls<Any>(1)
                                decryptStream(detailKeyChar, "", detailKeyOffset, "", "", detailKeyOut)
                                detailKey = detailKeyOut[0]
                            } else {
                                val detailKeyChar = View.combineMeasuredStates(0, 0).toChar()
                                val detailKeyOffset = -1129162491 - (ViewConfiguration.getScrollBarSize() shr 8)
                                val detailKeyOut = arrayOfNulls<Any>(1)
                                decryptStream(detailKeyChar, "", detailKeyOffset, "", "", detailKeyOut)
                                detailKey = detailKeyOut[0]
                            }
                            parameters[(detailKey as String).intern()] = detail
                        }
                    }
                    // Thread ids below 4194304 shift right by 22 to 0, so the group is decoded to
                    // 11 characters.
                    val groupLength = (android.os.Process.myTid() shr 22) + 11
                    val groupOut = arrayOfNulls<Any>(1)
                    decryptPairs("", groupLength, groupOut)
                    val group = (groupOut[0] as String).intern()
                    val eventTypeChar = (TextUtils.getCapsMode("", 0, 0) + 3238).toChar()
                    // resolveSizeAndState(0, 0, 0) returns 0, so the event-type offset is 0.
                    val eventTypeOffset = View.resolveSizeAndState(0, 0, 0)
                    val eventTypeOut = arrayOfNulls<Any>(1)
                    decryptStream(eventTypeChar, "", eventTypeOffset, "", "", eventTypeOut)
                    val eventType = (eventTypeOut[0] as String).intern()

                    // The description unpacked from slot 1 fills the code position.
                    current.pushEvent(MepAnalyticsEvent(group, eventType, description, parameters))

                    val last = branchCounter + 85
                    stepCounter = last % 128
                    // The tagged branch always returns null, and reportTagged ignores the result.
                    return null
                }
                return null
            }
            return checkSystemProperties(args)
        }

        /**
         * Sets the four round keys and the three stream masks both decoders read. The companion's
         * init block calls it before any decoding can happen.
         */
        @JvmStatic
        internal fun initKeys() {
            rightAddKey = '\u77f4'
            rightCallKey = '\ub43f'
            leftAddKey = '\u2949'
            leftCallKey = '\u4a29'
            streamMaskLong = 1890315026212092680L
            streamMaskInt = 540475308
            streamMaskChar = '\uffac'
        }

        // Current time formatted with a decoded pattern and time zone
        private fun formatTimestamp(args: Array<Any?>): Any {
            val reporter = args[0] as EventReporter
            // The maximum drawing cache size is shifted right by 24, so any size below 16777216
            // bytes gives seed char 0.
            val patternChar = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
            val patternOffset = 562968642 - ExpandableListView.getPackedPositionType(0L)
            val patternOut = arrayOfNulls<Any>(1)
            decryptStream(patternChar, "", patternOffset, "", "", patternOut)
            val pattern = (patternOut[0] as String).intern()
            // Locale.US fixes digits and month and day names regardless of the device locale.
            val locale = Locale.US
            val format = SimpleDateFormat(pattern, locale)
            val zoneChar = (TextUtils.indexOf("", '0') + 52787).toChar()
            val zoneOffset = KeyEvent.getModifierMetaStateMask().toByte() + 1393946298
            val zoneOut = arrayOfNulls<Any>(1)
            decryptStream(zoneChar, "", zoneOffset, "", "", zoneOut)
            // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so an unexpected
            // decoded ID still yields a zone.
            format.timeZone = TimeZone.getTimeZone((zoneOut[0] as String).intern())
            // The wall-clock time is used, so the result follows any change the user makes to the
            // system clock.
            val now = System.currentTimeMillis()
            val formatted: String = format.format(Date(now))
            val next = stepCounter + 37
            branchCounter = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return formatted
        }

        // True when either of two decoded system properties is set to a non-empty value
        private fun checkSystemProperties(args: Array<Any?>): Any {
            var found = false
            val reporter = args[0] as EventReporter
            // System.getProperty throws for a null or empty key and can throw SecurityException,
            // and the decoders can throw. Any such Exception is logged and leaves found false.
            try {
                val firstChar = (15468 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                val firstOffset = ViewConfiguration.getJumpTapTimeout() shr 16
                val firstOut = arrayOfNulls<Any>(1)
                decryptStream(firstChar, "", firstOffset, "", "", firstOut)
                val property = System.getProperty((firstOut[0] as String).intern())
                val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                // A positive global-action timeout gives 1 + 13, so the second property name is
                // decoded to 14 characters.
                val secondLength = (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 13
                val secondOut = arrayOfNulls<Any>(1)
                decryptPairs("", secondLength, secondOut)
                val property1 = System.getProperty((secondOut[0] as String).intern())
                // The second property is checked only when the first did not already set found.
                var checkSecond = true
                if (property != null) {
                    if (property.length > 0) {
                        val next = stepCounter + 1
                        branchCounter = next % 128
                        if (next % 2 != 0) {
                            found = true
                            checkSecond = false
                        }
                    } else {
                        val next = stepCounter + 123
                        branchCounter = next % 128
                    }
                }
                if (checkSecond && property1 != null) {
                    if (property1.length <= 0) {
                        val next = branchCounter + 81
                        stepCounter = next % 128
                    } else {
                        found = true
                    }
                }

                // Both property values are logged, including nulls, before the result is returned.
                Logger.log("" + property + " " + property1)

            } catch (e: Exception) {
                Logger.log("" + e.localizedMessage)
            }
            val last = branchCounter + 53
            stepCounter = last % 128
            return found
        }

        // Decodes character pairs with sixteen rounds of a block cipher whose mixing steps are resolved reflectively
        private fun decryptPairs(encoded: String?, length: Int, out: Array<Any?>) {
            val entry = decodeCounter + 25
            var entryStep = entry % 128
            decodeStep = entryStep
            val chars: CharArray?
            if (encoded != null) {
                entryStep += 83
                decodeCounter = entryStep % 128
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            val source = chars!!
            // holder.index is the read position. Only the reflective call after each pair changes
            // it, so that call must move it forward for the loop to end.
            val holder = IndexHolder2()
            val decoded = CharArray(source.size)
            holder.index = 0
            val block = CharArray(2)
            // Each pass reads index and index + 1, so the encoded text must have an even length.
            while (holder.index < source.size) {
                block[0] = source[holder.index]
                block[1] = source[holder.index + 1]
                // sum starts at 58224 and drops by 40503 each round. After round 0 it is 17721,
                // and after all 16 rounds it is 58224 - 648048 = -589824.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The add key is XORed with a fixed 64-bit constant, narrowed to Int and then
                    // to Char, so only its low 16 bits enter the mix.
                    val leftMix = (left.code + sum) xor
                            ((left.code shl 4) + (leftAddKey.code.toLong() xor 0x2b3e464a2a19f216L).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val leftKey = leftCallKey
                    val newRight = try {
                        val callArgs = arrayOfNulls<Any>(4)
                        callArgs[3] = leftKey.code
                        callArgs[2] = leftShift
                        callArgs[1] = leftMix
                        callArgs[0] = right.code
                        // MethodResolver.lookup returns a cached method for the id, and resolve is
                        // called only when nothing is cached. Both rounds use the same id and
                        // parameter types.
                        var method: Any? = MethodResolver.lookup(-311475020)
                        if (method == null) {
                            val fadingShift = ViewConfiguration.getFadingEdgeLength() shr 16
                            val uptime = SystemClock.uptimeMillis()
                            method = MethodResolver.resolve(
                                fadingShift,
                                51 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                                KeyEvent.keyCodeFromString("").toChar(), 1605497981, false, "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *callArgs) as Char
                    } catch (thrown: Throwable) {
                        // Reflective calls wrap failures in InvocationTargetException. Rethrowing
                        // the cause passes the original exception to the caller.
                        throw thrown.cause ?: thrown
                    }
                    // The new right half is stored before the left is mixed, so the second step of
                    // the round uses the updated right value.
                    block[1] = newRight
                    val leftValue = block[0]
                    val rightMix = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (rightAddKey.code.toLong() xor 0x2b3e464a2a19f216L).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val rightKey = rightCallKey
                    val newLeft = try {
                        val callArgs = arrayOfNulls<Any>(4)
                        callArgs[3] = rightKey.code
                        callArgs[2] = rightShift
                        callArgs[1] = rightMix
                        callArgs[0] = leftValue.code
                        var method: Any? = MethodResolver.lookup(-311475020)
                        if (method == null) {
                            val touchShift = ViewConfiguration.getTouchSlop() shr 8
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = MethodResolver.resolve(
                                touchShift,
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 51,
                                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(), 1605497981,
                                false, "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *callArgs) as Char
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // Both halves are written back at the current index before the reflective call
                // advances it.
                decoded[holder.index] = block[0]
                decoded[holder.index + 1] = block[1]
                try {
                    val callArgs = arrayOfNulls<Any>(2)
                    // The same holder is passed as both arguments, so the method can read and
                    // update the index through one object.
                    callArgs[1] = holder
                    callArgs[0] = holder
                    var method: Any? = MethodResolver.lookup(1106906578)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            ViewConfiguration.getScrollDefaultDelay() shr 16,
                            50 - Drawable.resolveOpacity(0, 0),
                            ExpandableListView.getPackedPositionGroup(0L).toChar(), -215696101, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *callArgs)
                } catch (thrown: Throwable) {
                    throw thrown.cause ?: thrown
                }
                val next = decodeStep + 59
                decodeCounter = next % 128
            }
            // The String constructor throws IndexOutOfBoundsException if length exceeds the
            // decoded size, so length must not be greater than the encoded length.
            out[0] = String(decoded, 0, length)
        }

        // Decodes a string with a key stream that is updated reflectively for every character
        private fun decryptStream(
            seed: Char,
            keyText: String?,
            offset: Int,
            dataText: String?,
            stateText: String?,
            out: Array<Any?>
        ) {
            val stateChars: CharArray?
            if (stateText != null) {
                val next = decodeStep + 95
                decodeCounter = next % 128
                stateChars = stateText.toCharArray()
            } else {
                stateChars = null
            }
            val dataChars: CharArray?
            if (dataText != null) {
                val next = decodeCounter + 3
                decodeStep = next % 128
                dataChars = dataText.toCharArray()
            } else {
                dataChars = null
            }
            // Null state, key or data text makes a not-null assertion below throw
            // NullPointerException.
            val keyChars = keyText?.toCharArray()
            val state = DecodeState2()
            // working is indexed by state.index % 4, and keyStream[2] is written, so the state
            // text needs at least four characters and the key text at least three.
            val length = stateChars!!.size
            val working = CharArray(length)
            val keyLength = keyChars!!.size
            val keyStream = CharArray(keyLength)
            System.arraycopy(stateChars, 0, working, 0, length)
            System.arraycopy(keyChars, 0, keyStream, 0, keyLength)
            working[0] = (working[0].code xor seed.code).toChar()
            // Converting the offset to Char keeps its low 16 bits, and the sum wraps back into a
            // Char.
            keyStream[2] = (keyStream[2].code + offset.toChar().code).toChar()
            val dataLength = dataChars!!.size
            val decoded = CharArray(dataLength)
            state.index = 0
            while (state.index < dataLength) {
                val next = decodeCounter + 5
                decodeStep = next % 128
                var firstIndex: Int
                var secondIndex: Int
                // Two reflective methods derive a key-stream index and a working-buffer index from
                // the shared DecodeState2. Both results are cast to Int.
                try {
                    val firstArgs = arrayOf<Any?>(state)
                    var firstMethod: Any? = MethodResolver.lookup(893872615)
                    if (firstMethod == null) {
                        firstMethod = MethodResolver.resolve(
                            ViewConfiguration.getPressedStateDuration() shr 16,
                            50 - (KeyEvent.getMaxKeyCode() shr 16),
                            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(), -2019960530, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    firstIndex = (firstMethod as Method).invoke(null, *firstArgs) as Int
                    val secondArgs = arrayOf<Any?>(state)
                    var secondMethod: Any? = MethodResolver.lookup(1316574441)
                    if (secondMethod == null) {
                        val absoluteGravity = Gravity.getAbsoluteGravity(0, 0)
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        secondMethod = MethodResolver.resolve(
                            absoluteGravity,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 50,
                            TextUtils.getTrimmedLength("").toChar(), -56105952, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    secondIndex = (secondMethod as Method).invoke(null, *secondArgs) as Int
                } catch (thrown: Throwable) {
                    throw thrown.cause ?: thrown
                }
                // The working character chosen by index % 4 is scaled by 32718 and passed,
                // together with the key character, to a method that updates state.
                val scaled = working[state.index % 4].code * 32718
                val keyChar = keyStream[firstIndex]
                try {
                    val callArgs = arrayOfNulls<Any>(3)
                    callArgs[2] = keyChar.code
                    callArgs[1] = scaled
                    callArgs[0] = state
                    var method: Any? = MethodResolver.lookup(-278527546)
                    if (method == null) {
                        val firstArg = TextUtils.lastIndexOf("", '0') + 1
                        val secondArg = 50 - Color.green(0)
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MethodResolver.resolve(
                            firstArg, secondArg,
                            ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) - 1).toChar(),
                            1572385039, false, "",
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *callArgs)
                } catch (thrown: Throwable) {
                    throw thrown.cause ?: thrown
                }
                // The second index chooses the working character and key-stream slot that this
                // step rewrites.
                val scaledSecond = working[secondIndex].code * 32718
                val keyCharAgain = keyStream[firstIndex]
                val mixed = try {
                    val callArgs = arrayOfNulls<Any>(2)
                    callArgs[1] = keyCharAgain.code
                    callArgs[0] = scaledSecond
                    var method: Any? = MethodResolver.lookup(2139156184)
                    if (method == null) {
                        val tidShift = android.os.Process.myTid() shr 22
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MethodResolver.resolve(
                            tidShift,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 50,
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(), -849453551, false, "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *callArgs) as Char
                } catch (thrown: Throwable) {
                    throw thrown.cause ?: thrown
                }
                // The mixed character replaces one key-stream slot, and state.value replaces the
                // matching working slot, so later characters decode with the updated stream.
                keyStream[secondIndex] = mixed
                working[secondIndex] = state.value
                // The data character is XORed with the updated working character and three masks.
                // Each mask is first XORed with a fixed constant, and the final toChar keeps the
                // low 16 bits.
                decoded[state.index] = ((dataChars[state.index].code xor working[secondIndex].code).toLong() xor
                        (streamMaskLong xor 0x3cb9153e2036ffacL) xor
                        (streamMaskInt.toLong() xor 0x3cb9153e2036ffacL).toInt().toLong() xor
                        (streamMaskChar.code.toLong() xor 0x3cb9153e2036ffacL).toInt().toChar().code.toLong()).toInt().toChar()
                // state.index is advanced here, in the loop, unlike decryptPairs where a
                // reflective call moves the index.
                state.index++
            }
            out[0] = String(decoded)
        }
    }
}

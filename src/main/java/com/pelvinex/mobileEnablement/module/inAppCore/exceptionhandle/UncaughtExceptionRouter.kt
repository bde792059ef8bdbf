/*
 * Installs itself as the JVM default uncaught-exception handler while at least one handler is
 * registered, and forwards each uncaught throwable to the most recently registered one. register
 * and unregister keep a key map and a stack in step and save or restore the default handler that
 * was in place before. On a crash the throwable passes through a filter chain that can alter it or
 * drop it to null, then reaches the top handler if it survives; the earlier default handler may
 * then be called, asynchronously on the main thread. Log messages come from strings decoded
 * through helper methods loaded by reflection.
 */
package com.pelvinex.mobileEnablement.module.inAppCore.exceptionhandle

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Looper
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.protect.runtime.DecodeState
import com.protect.runtime.ReflectionRegistry.ReflectionCache
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterfaceFactory
import com.pelvinex.mobileEnablement.module.inAppCore.ApplicationContextProvider
import com.pelvinex.mobileEnablement.module.inAppCore.exceptionhandle.trace.ContextAwareFilter
import com.pelvinex.mobileEnablement.module.inAppCore.exceptionhandle.trace.IgnoredExceptionFilter
import com.pelvinex.mobileEnablement.module.inAppCore.exceptionhandle.trace.RecursionGuard
import com.pelvinex.mobileEnablement.module.inAppCore.exceptionhandle.trace.StackTraceTrimmer
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.lang.reflect.Method
import java.util.Stack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object UncaughtExceptionRouter : Thread.UncaughtExceptionHandler {
    // Table used to build the names of the reflectively loaded decoder methods
    private val nameTable: ByteArray? = byteArrayOf()
    private val decodeSeed = 2727414145316701843L

    /**
     * Filters run in this list order; each receives the previous result, and a null result ends
     * the chain.
     */
    private val filters = listOf(
        IgnoredExceptionFilter(),
        ContextAwareFilter(ApplicationContextProvider.context),
        RecursionGuard(10),
        StackTraceTrimmer(1024)
    )

    /**
     * The top of the stack receives exceptions; handlersByKey lets unregister find the instance to
     * remove.
     */
    @Volatile
    private var handlerStack = Stack<Thread.UncaughtExceptionHandler>()

    @Volatile
    private var handlersByKey: MutableMap<String, Thread.UncaughtExceptionHandler> = LinkedHashMap()
    /**
     * The default handler in place before this object installed itself; it is restored once the
     * stack empties.
     */
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    private val asyncScope = CoroutineScope(ThreadPoolDispatcher())

    fun register(handler: Thread.UncaughtExceptionHandler, key: String) {
        val parts = key.split(*charArrayOf())
        // Only keys that split into exactly two parts, with a non-empty first part and a second
        // part equal to the SDK config's correlation id, are accepted; any other key is ignored
        // without logging.
        if(parts.size == 2 && parts[0].isNotEmpty() && (parts[1] == VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface.correlationId)) {
            val mappedKey = key
            // A duplicate key is logged and rejected, so one key cannot push a handler twice.
            if(handlersByKey.containsKey(mappedKey)) {
                Logger.log("UEH already register $mappedKey before, please check your unregister")
                return
            }
            handlersByKey[mappedKey] = handler
            handlerStack.push(handler)

            Logger.log("${handlerStack.size}")
            val current = Thread.getDefaultUncaughtExceptionHandler()
            // Skipping the save when this object is already the default keeps it from recording
            // itself as previous, which would make the fallback call loop back into
            // uncaughtException.
            if (current != this) {
                previousHandler = current
                Logger.log("UEH replace $previousHandler")
                Thread.setDefaultUncaughtExceptionHandler(this)
            }
        }
    }

    fun unregister( key: String) {
        // Unknown keys return early, so a second unregister with the same key does nothing.
        if (!handlersByKey.containsKey(key)) {
            return
        }
        val handler = handlersByKey[key]!!
        handlerStack.remove(handler)
        handlersByKey.remove(key)

        Logger.log("UEH unset ${handlerStack.size}")
        if (handlerStack.size <= 0) {
            // The previous handler is restored only if this object is still the default; if other
            // code replaced it meanwhile, that replacement stays and previousHandler is kept.
            if (Thread.getDefaultUncaughtExceptionHandler() == this) {
                Logger.log("UEH revert $previousHandler")
                Thread.setDefaultUncaughtExceptionHandler(previousHandler)
                previousHandler = null
            }
        }
    }

    /**
     * Synchronized so crashes on several threads are routed one at a time.
     */
    @Synchronized
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // With no registrations, only the earlier default handler sees the exception.
        if (handlerStack.size == 0) {
            val friction = ViewConfiguration.getScrollFriction()
            // The key is 57650 minus the sign of the scroll friction, e.g. a positive friction
            // gives 57649.
            val key = 57650 - (if (friction > 0f) 1 else if (friction == 0f) 0 else -1)
            Logger.log(decode("", key).intern())
            previousHandler?.uncaughtException(thread, throwable)
            return
        }
        val currentHandler = handlerStack.peek()
        val isMainThread = thread == Looper.getMainLooper().thread
        // Captured now so the async call uses the handler current at crash time even if unregister
        // later clears previousHandler.
        val originHandler = previousHandler
        val notifyOrigin: () -> Unit = {
            Logger.log("UEH exception on $thread call origin $originHandler")
            originHandler?.uncaughtException(thread, throwable)
        }
        if (isMainThread) {
            val finalThrowable = applyFilters(throwable)
            notifyHandler(finalThrowable, currentHandler!!, thread)
            // On the main thread the earlier handler runs on the dispatcher's daemon thread, so
            // this method returns without waiting for it.
            asyncScope.launch {
                notifyOrigin()
            }
        } else {
            val finalThrowable = applyFilters(throwable)
            notifyHandler(finalThrowable, currentHandler!!, thread)
            // Off the main thread the earlier handler is called only when the filters returned
            // null; a surviving throwable reaches only the registered handler.
            finalThrowable ?: notifyOrigin()
        }
    }

    private fun applyFilters(throwable: Throwable?): Throwable? {
        var finalThrowable = throwable
        try {
            val maxVolume = AudioTrack.getMaxVolume()
            // The key is 5038 plus the sign of the maximum AudioTrack volume, e.g. 5039 for a
            // positive value.
            val key = (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 5038
            Logger.log(decode("", key).intern())
            for (filter in filters) {
                finalThrowable = filter.trim(finalThrowable)
                if (finalThrowable == null) break
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return finalThrowable
    }

    private fun notifyHandler(
        throwable: Throwable?,
        handler: Thread.UncaughtExceptionHandler,
        thread: Thread
    ) {
        // A throwable dropped by the filters never reaches the registered handler.
        throwable?: return
        try {
            // The key is 9091 plus the maximum key code shifted right by 16 bits.
            val key = (KeyEvent.getMaxKeyCode() shr 16) + 9091
            Logger.log(decode("", key).intern())
            handler.uncaughtException(thread, throwable)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    // Decodes a protected string with the given key, using reflectively loaded helper methods
    private fun decode(encoded: String, key: Int): String {
        // Each char goes through transform with the shared state and is masked with a constant
        // derived from decodeSeed; a second pass truncates each value to a char.
        val chars = encoded.toCharArray()
        val state = DecodeState()
        state.key = key
        val length = chars.size
        val values = LongArray(length)
        state.index = 0
        try {
            while (state.index < chars.size) {
                val position = state.index
                val value = transform(chars[state.index], state)
                values[position] = value xor (decodeSeed xor 0x1a82dbfd8646ce73L)
                advance(state)
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                result[state.index] = values[state.index].toInt().toChar()
                advance(state)
            }
            return String(result)
        } catch (e: Throwable) {
            // When the thrown exception wraps a cause, as reflective invocation failures do, the
            // cause is rethrown instead.
            throw e.cause ?: e
        }
    }

    private fun transform(ch: Char, state: DecodeState): Long {
        // The Method is cached by id, so the reflective load below runs only on a cache miss.
        var method = ReflectionCache.find(-1760366744)
        if (method == null) {
            val complex = TypedValue.complexToFloat(0)
            val first = (if (complex > 0f) 1 else if (complex == 0f) 0 else -1) + 20
            val second = (53487 - Drawable.resolveOpacity(0, 0)).toChar()
            val third = 1033 - TextUtils.lastIndexOf("", '0', 0, 0)
            method = ReflectionCache.load(
                first, second, third, 867552455, false, buildName(0, 0, 0),
                arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
            )
        }
        // The loaded static method takes the char code and the state twice and returns the
        // transformed value as a Long.
        return (method as Method).invoke(null, ch.code, state, state) as Long
    }

    private fun advance(state: DecodeState) {
        // Same caching pattern as transform; the loops in decode end only if this call moves
        // state.index forward.
        var method = ReflectionCache.find(-876015714)
        if (method == null) {
            val first = 18 - View.MeasureSpec.getMode(0)
            val second = (AndroidCharacter.getMirror('0').code - 48).toChar()
            val third = TextUtils.getTrimmedLength("") + 611
            method = ReflectionCache.load(
                first, second, third, 1869491249, false, buildName(1, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
        }
        (method as Method).invoke(null, state, state)
    }

    private fun buildName(offset: Int, shift: Byte, count: Int): String {
        var index = 4 - shift * 2
        // count sets the output to count * 4 + 1 bytes; with count 0, as in both callers, the loop
        // writes one byte of value offset + 109 and returns before reading the table.
        val last = count * 4
        val table = nameTable
        var value = offset + 109
        val bytes = ByteArray(last + 1)
        var position: Int
        if (table == null) {
            value = -value + last
            index++
            position = 0
        } else {
            position = 0
        }
        while (true) {
            bytes[position] = value.toByte()
            val next = position + 1
            if (position == last) {
                // Each byte is widened to 0..255 before becoming a char, giving one char per byte.
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            // Later bytes are running differences: each subtracts the next table entry from the
            // previous value.
            value = -table!![index] + value
            index++
            position = next
        }
    }

}

/*
 * Keeps one Room database per process: getOrCreate returns the cached instance and builds it at
 * most once under a lock, using the shared migrations and a destructive fallback on downgrade. The
 * database name is not written as a literal. buildDatabase gets it from decryptString, which turns
 * CharShuffler output into text by passing each character after the first four through two methods
 * fetched from ReflectionRegistry. Every call shares the counters and cipherKey held in the
 * companion.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.database

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.room.Room
import androidx.room.RoomDatabase
import com.protect.strings.CharShuffler
import com.protect.strings.reflect.ReflectionRegistry
import java.lang.reflect.Method

abstract class MepCrashlyticsDatabase : RoomDatabase(), MepAnalyticsDatabase2 {

    companion object Factory {

        private val lock = Any()

        /**
         * Volatile makes a database that was assigned inside the lock visible to threads that read
         * instance without taking the lock.
         */
        @Volatile
        private var instance: MepCrashlyticsDatabase? = null

        /**
         * The second null check inside the lock stops two threads that both saw null from each
         * building a database.
         */
        fun getOrCreate(context: Context): MepCrashlyticsDatabase {
            return instance ?: synchronized(lock) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): MepCrashlyticsDatabase {
            val step = buildStep + 97
            buildCounter = step % 128
            val output = arrayOfNulls<Any>(1)
            // resolveSizeAndState(0, 0, 0) returns 0, so the transform runs with index 0, and the
            // name comes back in output[0].
            decryptString("", View.resolveSizeAndState(0, 0, 0), output)
            val database = Room.databaseBuilder(context, MepCrashlyticsDatabase::class.java, (output[0] as String).intern())
                .addMigrations(migrations)
                .fallbackToDestructiveMigrationOnDowngrade()
                .build()
            val next = buildCounter + 17
            buildStep = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return database
        }

        private val migrations = DatabaseMigrations()

        private var buildCounter = 0
        private var buildStep = 1
        private var decodeCounter = 0
        private var decodeStep = 1
        private var cipherKey = 7000778260917622668L

        // Decodes an obfuscated string and stores the result in output[0].
        private fun decryptString(str: String?, index: Int, output: Array<Any?>) {
            decodeStep = (decodeCounter + 1) % 128
            val chars = str?.toCharArray()
            val state = CharShuffler()
            val decoded = CharShuffler.transform(cipherKey xor 0x32793fc4f1b20554L, chars, index)
            state.position = 4
            // Each char from index 4 on is XORed with the prefix char at its index mod 4. That
            // value, its offset from 4 and cipherKey go to the first method, whose returned Char
            // replaces the original. The loop ends only once the second call has moved
            // state.position to the end.
            while (state.position < decoded.size) {
                decodeCounter = (decodeStep + 103) % 128
                state.offset = state.position - 4
                val pos = state.position
                // Example: at position 6 the char is XORed with decoded[2], and the offset is 2.
                val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = cipherKey
                val charValue: Char
                try {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    // A method already held by the registry is reused, and the lookup arguments
                    // are computed only on a miss.
                    var method = ReflectionRegistry.lookup(958091084)
                    if (method == null) {
                        val lookupIndex = TextUtils.lastIndexOf("", '0', 0) + 20
                        val friction = ViewConfiguration.getScrollFriction()
                        // Reduces the scroll friction to its sign, 1, 0 or -1, which then shifts
                        // the tag char.
                        val frictionSign = if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1
                        val lookupTag = (60170 - frictionSign).toChar()
                        val lookupOffset = 238 - TextUtils.getOffsetAfter("", 0)
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        method = ReflectionRegistry.resolve(
                            lookupIndex, lookupTag, lookupOffset, -1648595741, false,
                            decodeBytes(zero.toShort(), one, (one - 1).toByte()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (t: Throwable) {
                    // Rethrows the exception raised inside the invoked method, unwrapped from its
                    // reflection wrapper, or the failure itself when it has no cause.
                    throw t.cause ?: t
                }
                decoded[pos] = charValue
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionRegistry.lookup(-1903242130)
                    if (method == null) {
                        val lookupIndex = TextUtils.indexOf("", '0', 0) + 20
                        val lookupTag = (64013 - TextUtils.getTrimmedLength("")).toChar()
                        val lookupOffset = View.resolveSize(0, 0) + 1094
                        val zero: Byte = 0
                        val same = zero
                        method = ReflectionRegistry.resolve(
                            lookupIndex, lookupTag, lookupOffset, 707393473, false,
                            decodeBytes(zero.toShort(), same, same),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // Drops the four prefix chars. A decoded array shorter than four gives a negative
            // length, and String then throws.
            val result = String(decoded, 4, decoded.size - 4)
            decodeCounter = (decodeStep + 89) % 128
            output[0] = result
        }
        private var keyBytes: ByteArray? = ByteArray(0)
        /**
         * Produces 1 - 2 * lengthXor chars: the first is seed + 70, and each later one adds the
         * next keyBytes entry, starting at index 4 - 4 * keyIndex. Both callers pass lengthXor 0,
         * so one byte is stored and returned at once without reading keyBytes.
         */
        private fun decodeBytes(keyIndex: Short, seed: Byte, lengthXor: Byte): String {
            val bytes = keyBytes
            val doubled = lengthXor * 2
            var value = seed + 70
            var pos = 4 - keyIndex * 4
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var i = -1
            // Only when keyBytes is null does the start value also add pos, which then advances by
            // one.
            if (bytes == null) {
                value = pos++ + value
            }
            while (true) {
                i++
                out[i] = value.toByte()
                if (i == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                val next = bytes!![pos]
                pos++
                value += next
            }
        }
    }
}

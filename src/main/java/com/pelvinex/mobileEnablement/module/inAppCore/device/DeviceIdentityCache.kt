/*
 * Keeps device identity values in a map shared by every instance, persists that map as one JSON
 * string in the injected storage, and runs a staged environment check that reports a status and a
 * checksum. clear copies identifiers and keys from the device identifier client into the map and
 * writes the whole map to storage. isValid merges the stored JSON back into the map and requires
 * four entries to be non-empty. refresh wipes storage when the stored environment-plus-app-id
 * string differs from the current config. Map keys, storage keys and most log texts come from the
 * private string builders in the companion, which pass each character through static helpers
 * obtained from MethodRegistry.
 */
package com.pelvinex.mobileEnablement.module.inAppCore.device

import android.os.SystemClock
import com.guard.core.ByteCursor
import com.guard.core.CharCursor
import com.guard.core.dispatch.MethodRegistry
import com.pelvinex.mobileEnablement.deviceIdentifierClient.DeviceIdentifierClientProvider
import com.pelvinex.mobileEnablement.cryptoClient.CryptoClientProvider
import com.pelvinex.mobileEnablement.module.inAppCore.AppConfig
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.storage.StorageInterface
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.Reader
import java.lang.reflect.Method

/**
 * Implements DeviceInfo over the given storage. The getters read only the in-memory map, so they
 * return data only after clear or isValid has filled it, or after an earlier instance did.
 */
open class DeviceIdentityCache(private val storage: StorageInterface) : DeviceInfo {

    /**
     * State here belongs to the class, not to an instance. The byte and char tables feed the name
     * and string builders, and values is the single map that every DeviceIdentityCache reads and
     * writes.
     */
    companion object Init {
        /**
         * Delta table read by helperName. Each byte is added to the running value to form the next
         * name byte.
         */
        private var typeNameBytes: ByteArray? = byteArrayOf()
        /**
         * Character table sliced by maskedString. That method maps a local copy on each call, so
         * this array itself is never changed here.
         */
        private var maskTable: CharArray? = charArrayOf()
        /**
         * Second argument passed to the per-character helper in rotatedString.
         */
        private var rotationKey = -1547488973
        /**
         * Delta table for clockHelperName, which subtracts each byte from the running value.
         */
        private var checkNameBytes: ByteArray? = byteArrayOf()
        /**
         * Delta table for checkHelperName, which adds each byte to the running value.
         */
        private var methodNameBytes: ByteArray? = byteArrayOf()
        /**
         * Delta table for fieldOwnerName. setGuardFlag also reads index 21 of it as the single
         * code for both names, so the array must reach that index.
         */
        private var fieldNameBytes: ByteArray? = byteArrayOf()
        /**
         * Counterpart of rotationKey, passed to the per-character helper in rotatedCheckString.
         */
        private var checkRotationKey = -1547488891
        /**
         * Counterpart of maskTable, sliced by maskedCheckString.
         */
        private var checkMaskTable: CharArray? = charArrayOf('\u9e70')
        /**
         * Shared by every instance because it lives in the companion. clear, isValid and the store
         * methods write it, the getters read it, and nothing in this class removes entries.
         */
        private val values: MutableMap<String, String> = LinkedHashMap()

        /**
         * Builds a class name from fieldNameBytes, reads a public static field on that class, then
         * sets a public static boolean field on the same class to true. Both fieldOwnerName calls
         * take identical arguments and the table is not modified between them, so ownerName and
         * targetName are equal strings. The value of the first read is discarded, and any failure
         * to load the class or find the field propagates to the caller.
         */
        @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchFieldException::class)
        fun setGuardFlag(first: Long, second: Long) {
            // One byte serves as the size, value and index code, so the built name is 4 * code +
            // 67 bytes long.
            val code = fieldNameBytes!![21]
            val ownerName = fieldOwnerName(code.toInt(), code, code)
            Class.forName(ownerName).getField("").get(null)
            val targetName = fieldOwnerName(code.toInt(), code, code)
            // setBoolean with a null receiver works only on a static field, and that field must be
            // declared boolean or the call throws.
            Class.forName(targetName).getField("").setBoolean(null, true)
        }

        /**
         * Inspects the runtime environment and returns the payload, the status code,
         * a checksum derived from [seed] and the original [input].
         */
        fun runIntegrityCheck(input: Int, seed: Int): Array<Any?> {
            // Stage one keeps the status equal to input only when neither probed method returns
            // true. A true result gives input xor 1, and any exception gives input xor 2.
            val environmentResult: Array<Any?> = try {
                // Both names are built inside the try, so an exception from rotatedCheckString or
                // its registry helpers lands in the catch below and counts as a stage failure.
                val methodNames = arrayOf(
                    rotatedCheckString(18, 19, true, 237, ""),
                    rotatedCheckString(12, 18, true, 238, "")
                )
                var found: Array<Any?>? = null
                var index = 0
                while (index < 2) {
                    val name = methodNames[index]
                    val type = Class.forName(rotatedCheckString(2, 16, false, 231, ""))
                    // getMethod is given no parameter types, so each probed method must be a
                    // public no-argument method returning Boolean. The Class object is passed as
                    // the receiver, which a static method ignores.
                    if (type.getMethod(name).invoke(type) as Boolean) {
                        val notInput = input.inv()
                        val masked = (0x20de288a or notInput).inv()
                        // The checksum for a hit uses only seed and input with fixed masks and
                        // multipliers, so equal seed and input always give the same checksum on
                        // this path.
                        val mixed = seed + (-2055590265 + (0x9000065 or masked) * -712
                            + ((notInput or 0xf6ffff9a.toInt()).inv() or (0x29de28ef or input).inv()) * -712
                            + (0xf6bbf71a.toInt() or masked) * 712 + 16)
                        // These three shift-xor steps (13 left, 17 unsigned right, 5 left) form
                        // the xorshift32 scramble that every result in this method applies to its
                        // mixed value.
                        val shifted = mixed shl 13 xor mixed
                        val folded = shifted xor (shifted ushr 17)
                        // Slot 0 holds no payload, slot 1 the status input xor 1, slot 2 the
                        // checksum, and slot 3 echoes the original input.
                        found = arrayOf<Any?>(null, intArrayOf(input xor 1), intArrayOf(folded xor (folded shl 5)), intArrayOf(input))
                        // The loop stops at the first method that returns true, so the second
                        // method is not called after a hit on the first.
                        break
                    }
                    index++
                }
                // Reached only when no method returned true. The status stays equal to input, and
                // the checksum mixes in the current free heap size, so it varies between calls.
                found ?: run {
                    val freeInv = Runtime.getRuntime().freeMemory().toInt().inv()
                    val mixed = seed + (-174795330 + (0xffeff7bf.toInt() or freeInv).inv() * -783
                        + ((freeInv or 0xf58fe6af.toInt()).inv() or 0xcb6db53f.toInt()) * 783)
                    val shifted = mixed shl 13 xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    arrayOf<Any?>(null, intArrayOf(input), intArrayOf(folded xor (folded shl 5)), intArrayOf(input))
                }
            } catch (e: Exception) {
                // On the exception path, the checksum uses the low 32 bits of elapsedRealtime, so
                // it changes from call to call.
                val clock = SystemClock.elapsedRealtime().toInt()
                val notClock = clock.inv()
                val mixed = seed + (516089678
                    + ((0xd7fe8497.toInt() or notClock).inv() or (0x2a21ff6f or clock).inv()) * -831
                    + (0xd7feb697.toInt() or clock).inv() * -1662
                    + ((clock or 0x28017b68).inv() or ((notClock or 0xfddf49f8.toInt()).inv() or (0x220b607 or clock).inv())) * 831
                    + 16)
                val shifted = mixed shl 13 xor mixed
                val folded = shifted xor (shifted ushr 17)
                arrayOf<Any?>(null, intArrayOf(input xor 2), intArrayOf(folded xor (folded shl 5)), intArrayOf(input))
            }
            // Any stage-one status other than input is returned unchanged, and the later stages
            // are skipped.
            if (input != (environmentResult[1] as IntArray)[0]) {
                return environmentResult
            }

            // Stage two reads a Long from a static no-argument helper.
            val clockValue = try {
                // Every registry call in this file follows the same pattern. The helper is looked
                // up by a numeric id first and resolved from the remaining arguments only when
                // that lookup returns null, then the Method is invoked statically.
                var method = MethodRegistry.find(2067854691)
                if (method == null) {
                    method = MethodRegistry.resolve(19, '\u0000', 1133, -538454324, false, clockHelperName(0, -1, 0),
                        arrayOf<Class<*>>())
                }
                (method as Method).invoke(null) as Long
            } catch (e: Throwable) {
                // Rethrowing the cause replaces the reflective wrapper with the helper's own
                // exception. This stage has no outer catch, so the exception leaves
                // runIntegrityCheck.
                throw e.cause ?: e
            }
            // check is a fixed linear mix of base, clockValue and input in 64-bit arithmetic, and
            // any overflow wraps silently.
            val base = 598775639L
            val factor = -397L
            val allBits = -1L
            // Applying xor with -1 to a Long is a bitwise NOT, the same as inv().
            val notBase = base xor allBits
            val inputValue = input.toLong()
            val notInputValue = inputValue xor allBits
            val combined = (notBase or clockValue) xor allBits
            val check = 398 * base + -396 * clockValue +
                (((notBase or notInputValue) xor allBits) or combined or ((notInputValue or clockValue) xor allBits)) * factor +
                factor * combined +
                397 * ((((clockValue xor allBits) or base) xor allBits) or (inputValue or combined)) + 1057091982
            val pid = android.os.Process.myPid()
            val notPid = pid.inv()
            // high keeps only the bits of the upper word that pass a mask derived from the process
            // id. low does the same for the lower word, using a mask derived from input.
            val high = (check shr 32).toInt() and (-700989728
                + ((0x6800fc72 or notPid).inv() or (0x4254ade2 or pid).inv()) * 210
                + ((pid or 0xfdabfe7f.toInt()).inv() or (notPid or 0xd7ffafef.toInt()).inv()) * 210)
            val low = check.toInt() and (322814441
                + ((0xc9520a39.toInt() or input).inv() or 0x73a7b48f) * -366
                + ((0xfbf7bebf.toInt() or input).inv() or 0x41020009) * 366)
            // The stage fails, with status input xor 0xa, only when the OR of the two masked words
            // is exactly 1. Any other value, zero included, passes with status input.
            val clockResult: Array<Any?> = if ((high or low) == 1) {
                val total = Runtime.getRuntime().totalMemory().toInt()
                val notTotal = total.inv()
                val mixed = seed + (-1005507601
                    + ((0xcff8af5 or total).inv() or 0x33003400 or (0xf721fd6f.toInt() or notTotal).inv()) * 886
                    + ((notTotal or 0xf300750a.toInt()).inv() or 0x3721bc65) * -1772
                    + (notTotal or 0x3721bc65).inv() * 886 + 16)
                val shifted = mixed shl 13 xor mixed
                val folded = shifted xor (shifted ushr 17)
                arrayOf<Any?>(null, intArrayOf(input xor 0xa), intArrayOf(folded xor (folded shl 5)), intArrayOf(input))
            } else {
                // On the passing branch, the checksum is drawn from the process uid.
                val uidMask = (android.os.Process.myUid() or 0x20642aaa).inv()
                val mixed = seed + ((0x29da2c6f or uidMask) * -658 + 252276067 + (uidMask or 0x99a0445) * 658)
                val shifted = mixed shl 13 xor mixed
                val folded = shifted xor (shifted ushr 17)
                arrayOf<Any?>(null, intArrayOf(input), intArrayOf(folded xor (folded shl 5)), intArrayOf(input))
            }
            // Second early exit, following the same rule as after stage one.
            if (input != (clockResult[1] as IntArray)[0]) {
                return clockResult
            }

            // A first line that differs from the expected value is kept as the payload.
            var firstLine: String? = null
            // Stage three, part one. Any failure while opening or reading leaves firstLine null,
            // including an empty file, where readLine returns null and line!! throws.
            try {
                val file = File(rotatedCheckString(14, 40, false, 234, ""))
                // A file that is missing or unreadable skips the read and also leaves firstLine
                // null.
                if (file.canRead()) {
                    val reader: Reader = FileReader(file)
                    val bufferedReader = BufferedReader(reader)
                    var line: String? = null
                    var matches = false
                    // The inner catch closes both readers before rethrowing, so the file is
                    // released on failure. The success path closes them right after the read.
                    try {
                        line = bufferedReader.readLine()
                        matches = line!! == rotatedCheckString(3, 3, false, 246, "")
                    } catch (e: Throwable) {
                        reader.close()
                        bufferedReader.close()
                        throw e
                    }
                    reader.close()
                    bufferedReader.close()
                    if (!matches) {
                        firstLine = line
                    }
                }
            } catch (e: Exception) {
                firstLine = null
            }

            // Part two. secondMatches is true only when the file is readable and its first line
            // equals the expected text. A read error or an empty file counts as no match.
            var secondMatches: Boolean
            try {
                val file = File(rotatedCheckString(19, 31, true, 233, ""))
                secondMatches = if (file.canRead()) {
                    val reader: Reader = FileReader(file)
                    val bufferedReader = BufferedReader(reader)
                    // finally closes both readers whether the comparison succeeds or throws.
                    try {
                        bufferedReader.readLine()!! == maskedCheckString(false, "", intArrayOf()).intern()
                    } finally {
                        reader.close()
                        bufferedReader.close()
                    }
                } else {
                    false
                }
            } catch (e: Exception) {
                secondMatches = false
            }

            // The third file is read only when the second one matched.
            if (secondMatches) {
                var thirdMatches: Boolean
                try {
                    val file = File(rotatedCheckString(15, 36, false, 233, ""))
                    thirdMatches = if (file.canRead()) {
                        val reader: Reader = FileReader(file)
                        val bufferedReader = BufferedReader(reader)
                        try {
                            bufferedReader.readLine()!! == maskedCheckString(false, "", intArrayOf()).intern()
                        } finally {
                            reader.close()
                            bufferedReader.close()
                        }
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    thirdMatches = false
                }
                // This is the only path that returns a payload. Both the second and third files
                // must match, and the first file must have held an unexpected first line. The
                // status then becomes input xor 0x14.
                if (thirdMatches && firstLine != null) {
                    val free = Runtime.getRuntime().freeMemory().toInt()
                    val notFree = free.inv()
                    val mixed = seed + (123249277
                        + ((0xfdbbc77f.toInt() or notFree).inv() or (0xfb7f3f94.toInt() or free).inv()
                            or (0xdee6fffb.toInt() or free).inv()) * 765
                        + ((0xf93b0714.toInt() or notFree).inv() or 0x2443880) * 1530
                        + ((free or 0xf93b0714.toInt()).inv() or (notFree or 0xdee6fffb.toInt()).inv()) * 765 + 16)
                    val shifted = mixed xor (mixed shl 13)
                    val folded = shifted xor (shifted ushr 17)
                    return arrayOf<Any?>(firstLine, intArrayOf(input xor 0x14), intArrayOf(folded xor (folded shl 5)), intArrayOf(input))
                }
            }

            // Default result when stage three does not fire: no payload, status equal to input,
            // and a checksum seeded from the current thread id.
            val tid = android.os.Process.myTid()
            val notTid = tid.inv()
            val mixed = seed + (-1960261290 + (0x3541f7ad or notTid) * -757 + (0x3f5ff7bd or tid).inv() * 1514
                + ((tid or 0xf5e1ffef.toInt()).inv() or ((notTid or 0xb1fc63d).inv() or 0x34403180)) * 757)
            val shifted = mixed xor (mixed shl 13)
            val folded = shifted xor (shifted ushr 17)
            return arrayOf<Any?>(null, intArrayOf(input), intArrayOf(folded xor (folded shl 5)), intArrayOf(input))
        }

        /** Decodes an obfuscated string: shifts each character, then rotates and optionally reverses the result. */
        private fun rotatedString(shift: Int, offset: Int, length: Int, data: String?, reverse: Boolean): String {
            // For any positive length, data must supply at least length characters. source!!
            // throws when data is null, and indexing past its end throws.
            val source = data?.toCharArray()
            val cursor = CharCursor()
            var chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                cursor.current = source!![cursor.index]
                // Adding an Int to a Char wraps within the 16-bit range, so an offset that pushes
                // a code past 0xFFFF continues from the low end.
                chars[cursor.index] = cursor.current + offset
                val position = cursor.index
                val current = chars[position]
                // The offset char is replaced by the result of a registry helper, which receives
                // the char's code and rotationKey.
                chars[position] = try {
                    var method = MethodRegistry.find(-1174660960)
                    if (method == null) {
                        method = MethodRegistry.resolve(16, '\u0000', 66, 492518159, false, "",
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                    }
                    (method as Method).invoke(null, current.code, rotationKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Advances the cursor to the next character.
                try {
                    // No other line in this loop changes cursor.index, so the loop ends only
                    // through this call.
                    var method = MethodRegistry.find(-1900052008)
                    if (method == null) {
                        method = MethodRegistry.resolve(19, 14897.toChar(), 1317, 706257527, false, helperName(0, 0, 7),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This is a left rotation by shift. With length 5, shift 2 and ABCDE, the first copy
            // moves AB to positions 3-4 and the second moves CDE to 0-2, giving CDEAB. A shift
            // larger than length makes arraycopy throw.
            if (shift > 0) {
                cursor.shift = shift
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift)
            }
            // Reversal runs after rotation, so CDEAB becomes BAEDC. This loop also relies on the
            // registry call to move the index.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    try {
                        var method = MethodRegistry.find(-1900052008)
                        if (method == null) {
                            method = MethodRegistry.resolve(19, 14897.toChar(), 1317, 706257527, false, helperName(0, 0, 7),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            return String(chars)
        }

        /** Decodes an obfuscated string from the mask table using the given start, length, offset and rotation. */
        private fun maskedString(reverse: Boolean, data: String?, params: IntArray): String {
            val bytes = data?.toByteArray(charset(""))
            val cursor = ByteCursor()
            // params must hold at least four entries, read as start, length, subtract and rotation
            // in that order. A shorter array throws.
            val start = params[0]
            val length = params[1]
            val subtract = params[2]
            val rotation = params[3]
            // The table is mapped char by char into a local copy on each call, leaving maskTable
            // unchanged.
            var table = maskTable
            if (table != null) {
                val decoded = CharArray(table.size)
                for (position in table.indices) {
                    val current = table[position]
                    decoded[position] = try {
                        var method = MethodRegistry.find(-1381260461)
                        if (method == null) {
                            method = MethodRegistry.resolve(16, '\u0000', 66, 151814396, false, "",
                                arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (method as Method).invoke(null, current.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = decoded
            }
            // Copies length chars from the mapped table, starting at start. A range past the
            // table's end throws, and a null table makes arraycopy throw.
            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)
            // When data is present, each char is chained: a helper receives the char and the
            // previously produced char, starting from code 0. Which of the two helpers runs
            // depends on whether the matching data byte equals 1, so data must encode to at least
            // length bytes.
            if (bytes != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    if (bytes[cursor.index].toInt() == 1) {
                        decoded[position] = try {
                            var method = MethodRegistry.find(282845981)
                            if (method == null) {
                                method = MethodRegistry.resolve(19, 55770.toChar(), 574, -1266892622, false, helperName(0, 0, 0),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[position] = try {
                            var method = MethodRegistry.find(108247683)
                            if (method == null) {
                                method = MethodRegistry.resolve(25, '\u0000', 732, -1563125460, false, helperName(0, 0, 57),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // previous takes the output value, not the raw one, so each output depends on
                    // every earlier output.
                    previous = decoded[cursor.index]
                    // Advances the cursor to the next character.
                    try {
                        var method = MethodRegistry.find(-1013505346)
                        if (method == null) {
                            method = MethodRegistry.resolve(19, '\u0000', 1298, 1731199249, false, helperName(0, 0, 54),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // This is a left rotation. With length 4, rotation 1 and WXYZ, split is 3, so W moves
            // to position 3 and XYZ to 0-2, giving XYZW.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Unlike rotatedString, this loop advances the index directly rather than through a
            // helper.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index = cursor.index + 1
                }
                chars = reversed
            }
            // Subtraction runs last. With subtract 3, 'd' (100) becomes 'a' (97), and codes below
            // the subtrahend wrap around through toChar.
            if (subtract > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
                    cursor.index++
                }
            }
            return String(chars)
        }

        /**
         * Runs the same steps as rotatedString, with parameters in the order shift, length,
         * reverse, offset, data. The per-character helper receives checkRotationKey, and the
         * cursor helper's name comes from checkHelperName. Only runIntegrityCheck calls it.
         */
        private fun rotatedCheckString(shift: Int, length: Int, reverse: Boolean, offset: Int, data: String?): String {
            val source = data?.toCharArray()
            val cursor = CharCursor()
            var chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                cursor.current = source!![cursor.index]
                chars[cursor.index] = cursor.current + offset
                val position = cursor.index
                val current = chars[position]
                chars[position] = try {
                    var method = MethodRegistry.find(-1174660960)
                    if (method == null) {
                        method = MethodRegistry.resolve(16, '\u0000', 66, 492518159, false, "",
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                    }
                    (method as Method).invoke(null, current.code, checkRotationKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    var method = MethodRegistry.find(-1900052008)
                    if (method == null) {
                        method = MethodRegistry.resolve(19, 14897.toChar(), 1317, 706257527, false, checkHelperName(0, 0, 50),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            if (shift > 0) {
                cursor.shift = shift
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    try {
                        var method = MethodRegistry.find(-1900052008)
                        if (method == null) {
                            method = MethodRegistry.resolve(19, 14897.toChar(), 1317, 706257527, false, checkHelperName(0, 0, 50),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            return String(chars)
        }

        /**
         * Runs the same pipeline as maskedString over checkMaskTable, with helper names from
         * checkHelperName. runIntegrityCheck uses it for the expected file lines.
         */
        private fun maskedCheckString(reverse: Boolean, data: String?, params: IntArray): String {
            val bytes = data?.toByteArray(charset(""))
            val cursor = ByteCursor()
            val start = params[0]
            val length = params[1]
            val subtract = params[2]
            val rotation = params[3]
            var table = checkMaskTable
            if (table != null) {
                val decoded = CharArray(table.size)
                for (position in table.indices) {
                    val current = table[position]
                    decoded[position] = try {
                        var method = MethodRegistry.find(-1381260461)
                        if (method == null) {
                            method = MethodRegistry.resolve(16, '\u0000', 66, 151814396, false, "",
                                arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (method as Method).invoke(null, current.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = decoded
            }
            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)
            if (bytes != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    if (bytes[cursor.index].toInt() == 1) {
                        decoded[position] = try {
                            var method = MethodRegistry.find(282845981)
                            if (method == null) {
                                method = MethodRegistry.resolve(19, 55770.toChar(), 574, -1266892622, false, checkHelperName(0, 0, 57),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[position] = try {
                            var method = MethodRegistry.find(108247683)
                            if (method == null) {
                                method = MethodRegistry.resolve(25, '\u0000', 732, -1563125460, false, checkHelperName(0, 0, 0),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previous = decoded[cursor.index]
                    try {
                        var method = MethodRegistry.find(-1013505346)
                        if (method == null) {
                            method = MethodRegistry.resolve(19, '\u0000', 1298, 1731199249, false, checkHelperName(0, 0, 3),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            if (subtract > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
                    cursor.index++
                }
            }
            return String(chars)
        }

        /** Builds the name of a decoding helper method from [typeNameBytes]. */
        private fun helperName(count: Byte, start: Int, base: Short): String {
            // The result is 2 * count + 1 bytes long. The first byte is 122 - base, and each
            // following byte k adds typeNameBytes[2 * start + 4 + k] to the previous one, with k
            // counting from 0. A one-byte result never reads the table.
            var index = start * 2 + 4
            val table = typeNameBytes
            val size = count * 2 + 1
            val bytes = ByteArray(size)
            var value = 122 - base
            var position = 0
            if (table == null) {
                value += index
                index++
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == size) {
                    // ISO_8859_1 maps each byte to the char of the same unsigned value, so sums
                    // that overflowed a signed byte come out as chars 128-255.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += table!![index]
                index++
                position = next
            }
        }

        /**
         * The result is 1 - 4 * count bytes long, so count must be zero or negative. The first
         * byte is base + 65, and each next byte adds a methodNameBytes entry. With count -1, five
         * bytes are built from table indices 4 - 3 * step through 7 - 3 * step.
         */
        private fun checkHelperName(step: Int, count: Byte, base: Short): String {
            var value = base + 65
            val table = methodNameBytes
            val scaled = count * 4
            var index = 3 - step * 3
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            if (table == null) {
                value += index
            }
            while (true) {
                bytes[position] = value.toByte()
                index++
                val next = position + 1
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += table!![index]
                position = next
            }
        }

        /**
         * The result is 4 * sizeCode + 67 bytes long. The first byte is 99 - 2 * valueCode, and
         * each following byte is the previous one plus fieldNameBytes[index] plus 1, with index
         * starting at 4 - 2 * indexCode. Because of the extra 1, a zero delta still raises the
         * value by one per byte.
         */
        private fun fieldOwnerName(sizeCode: Int, valueCode: Byte, indexCode: Byte): String {
            var index = 4 - indexCode * 2
            val table = fieldNameBytes
            val size = sizeCode * 4 + 67
            var value = 99 - valueCode * 2
            val bytes = ByteArray(size)
            var position: Int
            var delta: Int
            // Without a table, the step uses size as the delta, so even the first byte is offset
            // by size + 1.
            if (table == null) {
                delta = size
                position = 0
            } else {
                bytes[0] = value.toByte()
                position = 1
                if (position == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                delta = table[index].toInt()
            }
            while (true) {
                value = value + delta + 1
                index++
                bytes[position++] = value.toByte()
                if (position == size) {
                    break
                }
                delta = table!![index].toInt()
            }
            return String(bytes, Charsets.ISO_8859_1)
        }

        /**
         * The result is 2 * sizeCode + 1 bytes long. The first byte is 3 * valueCode + 99, and
         * each following byte subtracts a checkNameBytes entry, starting at index indexCode + 5
         * and moving up by one per byte.
         */
        private fun clockHelperName(valueCode: Short, indexCode: Short, sizeCode: Byte): String {
            var value = valueCode * 3 + 99
            val last = sizeCode * 2
            var index = indexCode + 4
            val table = checkNameBytes
            val bytes = ByteArray(last + 1)
            var position = 0
            if (table == null) {
                value = -value + last
            }
            while (true) {
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value = -table!![index] + value
            }
        }
    }

    /**
     * Copies the device identifier, device key identifier and both encoded keys from the device
     * identifier client into the shared map, then writes the whole map as one JSON string under a
     * storage key. The store methods skip null values, so an entry loaded earlier survives when
     * the client returns null for it.
     */
    override fun clear() {
        Logger.log(maskedString(true, "", intArrayOf()).intern())
        val client = DeviceIdentifierClientProvider.deviceIdentifierClient
        // deviceIdentity is read twice, and a null identity skips both identifiers.
        val deviceIdentifier = client.deviceIdentity?.deviceIdentifier
        storeDeviceIdentifier(deviceIdentifier)
        val deviceKeyIdentifier = client.deviceIdentity?.deviceKeyIdentifier
        storeDeviceKeyIdentifier(deviceKeyIdentifier)
        val publicKey = client.base64EncodedPublicKey
        storePublicKey(publicKey)
        val privateKey = client.base64EncodedPrivateKey
        storePrivateKey(privateKey)
        // This storage key must match the one isValid reads. Both come from maskedString with the
        // same arguments.
        val key = maskedString(true, "", intArrayOf()).intern()
        // The JSON holds every entry in the map, including entries merged in by isValid, not only
        // the four stored just above.
        val json = JSONObject(values as Map<*, *>)
        storage.put(key, json.toString())
        Logger.log(maskedString(true, "", intArrayOf()).intern())
    }

    /**
     * A null argument leaves any existing entry under this key in place. The other store methods
     * follow the same rule.
     */
    private fun storeDeviceIdentifier(deviceId: String?) {
        if (deviceId != null) {
            values[rotatedString(9, 152, 13, "", false).intern()] = deviceId
        }
    }

    private fun storeDeviceKeyIdentifier(deviceKeyId: String?) {
        if (deviceKeyId != null) {
            values[rotatedString(4, 153, 17, "", true).intern()] = deviceKeyId
        }
    }

    private fun storePublicKey(base64EncodedPublicKey: String?) {
        if (base64EncodedPublicKey != null) {
            values[maskedString(false, "", intArrayOf()).intern()] = base64EncodedPublicKey
        }
    }

    private fun storePrivateKey(base64EncodedPrivateKey: String?) {
        if (base64EncodedPrivateKey != null) {
            values[rotatedString(5, 156, 11, "", true).intern()] = base64EncodedPrivateKey
        }
    }

    /**
     * Merges the stored JSON into the map, then reports whether all four getter values are
     * non-empty.
     */
    override fun isValid(): Boolean {
        Logger.log(rotatedString(19, 141, 24, "", false).intern())
        // A missing string skips the merge, so the result rests on whatever the map already holds.
        // Malformed JSON makes the JSONObject constructor throw JSONException out of isValid.
        val str = storage.getString(maskedString(true, "", intArrayOf()).intern())
        val jSONObject = if (str != null) JSONObject(str) else null
        val it = if (jSONObject != null) jSONObject.keys() else null
        it?.forEach {
            val value = jSONObject!!.getString(it)
            // Stored entries overwrite map entries with the same key, and map entries absent from
            // storage stay.
            values[it] = value
        }
        // isNullOrEmpty treats a missing key and an empty string alike.
        val valid = !getSessionId().isNullOrEmpty() && !getDeviceId().isNullOrEmpty() &&
            !getManufacturer().isNullOrEmpty() && !getDeviceModel().isNullOrEmpty()
        Logger.log(rotatedString(6, 140, 28, "", false).intern())
        return valid
    }

    /**
     * Returns the entry that storeDeviceIdentifier writes, since both build the key with the same
     * arguments.
     */
    override fun getSessionId(): String? {
        return values[rotatedString(9, 152, 13, "", false).intern()]
    }

    /**
     * Returns the entry that storeDeviceKeyIdentifier writes, since both build the key with the
     * same arguments.
     */
    override fun getDeviceId(): String? {
        return values[rotatedString(4, 153, 17, "", true).intern()]
    }

    /**
     * Returns the entry that storePublicKey writes, since both build the key with the same
     * arguments.
     */
    override fun getManufacturer(): String? {
        return values[maskedString(false, "", intArrayOf()).intern()]
    }

    /**
     * Returns the entry that storePrivateKey writes, since both build the key with the same
     * arguments.
     */
    override fun getDeviceModel(): String? {
        return values[rotatedString(5, 156, 11, "", true).intern()]
    }

    // The cache holds no secret of its own; the caller falls back to the default secure id.
    override fun getSecret(): String? = null

    /**
     * Asks the crypto client on every call; nothing is cached here.
     */
    override fun getToken(): String? = CryptoClientProvider.getCryptoClient().getAccessToken()

    /**
     * Compares the stored string with the current environment followed by the app id. On any
     * difference, it wipes storage and records the current string.
     */
    override fun refresh() {
        Logger.log(rotatedString(4, 138, 26, "", true).intern())
        val appIdInStorage = storage.getString(rotatedString(10, 154, 13, "", false).intern())
        Logger.log("" + appIdInStorage)
        Logger.log("" + AppConfig.inAppConfig().environment + AppConfig.inAppConfig().appId)
        // A missing stored value also counts as a difference, because null never equals the
        // concatenated string. Concatenation renders a null environment or app id as the text
        // null.
        if ("" + AppConfig.inAppConfig().environment + AppConfig.inAppConfig().appId != appIdInStorage) {
            // storage.clear removes every stored entry, including the JSON written by clear, while
            // the shared in-memory map keeps its entries until they are overwritten.
            storage.clear()
            storage.put(
                rotatedString(10, 154, 13, "", false).intern(),
                "" + AppConfig.inAppConfig().environment + AppConfig.inAppConfig().appId
            )
        }
        Logger.log(maskedString(false, "", intArrayOf()).intern())
    }
}

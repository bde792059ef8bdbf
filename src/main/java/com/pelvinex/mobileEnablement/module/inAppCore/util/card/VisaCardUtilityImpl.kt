/*
 * Serves card lookups and feature or property queries by delegating each read to a CardRepository
 * and filtering the returned cards in memory. Most query methods hold one shared Mutex while they
 * read, so repository access from concurrent coroutines runs one call at a time. The ID-returning
 * variants call the card-returning methods and take the lock only through them. Some log messages
 * are built by a companion decoder that runs a 16-round block transform over pairs of ints, with
 * its keys and round steps supplied by methods that MethodLoader finds or loads.
 */
package com.pelvinex.mobileEnablement.module.inAppCore.util.card

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.runtime.decoding.BlockCipher
import com.runtime.decoding.reflect.MethodLoader
import com.pelvinex.mobileEnablement.validatePayloadService.model.SupportedFeature
import com.pelvinex.mobileEnablement.validatePayloadService.model.SupportedProperty
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.lang.reflect.Method
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Implementation of VisaCardUtility that provides card utility functions
 * using the CardRepository.
 */
public class VisaCardUtilityImpl(
    private val dataSource: CardRepository
) : VisaCardUtility {

    /**
     * A kotlinx Mutex is not reentrant, so a method already inside withLock must never call
     * another locked method of this class or it will suspend forever.
     */
    private val mutex = Mutex()

    /** Gets all cards that support a specific feature. */
    override suspend fun getCardsWithFeature(featureCode: String): List<GenericCard> {
        // Wrapping the single code in a one-element list lets single- and multi-feature queries
        // share one filter and one lock path.
        return getCardsWithFeatures(listOf(featureCode))
    }

    /**
     * Gets all cards that support ALL specified features (intersection/AND logic).
     * A card must have all features in the list to be included in the result.
     */
    override suspend fun getCardsWithFeatures(featureCodes: List<String>): List<GenericCard> = mutex.withLock {
        Logger.log("VisaCardUtility: Getting cards with features: $featureCodes")
        // The full card list is fetched on every call and filtered here; this class keeps no cache
        // of its own.
        val allCards = dataSource.getAllCards()
        allCards.filter { card -> card.supportsAllFeatures(featureCodes) }
    }

    /** Gets all available cards. */
    override suspend fun getAllCards(): List<GenericCard> = mutex.withLock {
        // The message text comes from decode; its length is 34 minus the key repeat timeout
        // shifted right 16 bits, so any timeout below 65536 gives a shift of 0 and a length of 34.
        Logger.log(decode(intArrayOf(), 34 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).intern())
        dataSource.getAllCards()
    }

    /** Gets a specific card by its ID. */
    override suspend fun getCardById(cardId: String): GenericCard? = mutex.withLock {
        Logger.log("VisaCardUtility: Getting card by ID: $cardId")
        dataSource.findCard(cardId)
    }

    /** Gets card IDs that have a specific supported feature. */
    override suspend fun getCardIdsWithFeature(featureCode: String): List<String> {
        // The map runs after getCardsWithFeature has released the lock; wrapping this body in
        // withLock would deadlock on the non-reentrant mutex.
        return getCardsWithFeature(featureCode).map { card -> card.cardId }
    }

    /**
     * Gets card IDs that support ALL specified features (intersection/AND logic).
     * A card must have all features in the list to be included in the result.
     */
    override suspend fun getCardIdsWithFeatures(featureCodes: List<String>): List<String> {
        // Same delegation as the single-feature variant, so the lock is taken once inside
        // getCardsWithFeatures.
        return getCardsWithFeatures(featureCodes).map { card -> card.cardId }
    }

    /** Gets the list of supported feature codes for a specific card. */
    override suspend fun getSupportedFeaturesForCard(cardId: String): List<SupportedFeature> = mutex.withLock {
        Logger.log("VisaCardUtility: Getting supported features for card: $cardId")
        dataSource.getSupportedFeatures(cardId)
    }

    /**
     * Returns the repository's property list for the card unchanged, read under the lock.
     */
    override suspend fun getSupportedPropertiesForCard(cardId: String): List<SupportedProperty> = mutex.withLock {
        Logger.log("VisaCardUtility: Getting supported properties for card: $cardId")
        dataSource.getSupportedProperties(cardId)
    }

    /** Gets cards that support a specific feature for a given platform. */
    override suspend fun getCardsWithFeatureForPlatform(featureCode: String, platform: String): List<GenericCard> = mutex.withLock {
        // Unlike the platform-free feature query, this path writes no log line.
        val allCards = dataSource.getAllCards()
        allCards.filter { card -> card.supportsFeatureForPlatform(featureCode, platform) }
    }

    /**
     * Gets cards that support ALL specified features for a given platform.
     * A card must have all features in the list for the specified platform.
     */
    override suspend fun getCardsWithFeaturesForPlatform(featureCodes: List<String>, platform: String): List<GenericCard> = mutex.withLock {
        val allCards = dataSource.getAllCards()
        allCards.filter { card -> card.supportsAllFeaturesForPlatform(featureCodes, platform) }
    }

    /** Gets a specific property value for a card */
    override suspend fun getPropertyValue(cardId: String, propertyName: String): String? = mutex.withLock {
        val properties = dataSource.getSupportedProperties(cardId)
        // The first property whose name matches exactly (case-sensitive) wins when names repeat;
        // no match yields null.
        properties.find { prop -> prop.propertyTypeName == propertyName }?.propertyTypeValue
    }

    /** Checks if card data is available */
    override suspend fun isDataAvailable(): Boolean {
        // Runs without the lock and returns the repository's needsSync result directly.
        return dataSource.needsSync()
    }

    /** Refreshes card data. */
    override suspend fun refreshData(): Boolean {
        // Length here is the minimum fling velocity shifted right 16 bits plus 37; a velocity of
        // 50 shifts to 0 and gives 37.
        Logger.log(decode(intArrayOf(), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 37).intern())
        return dataSource.hasCards()
    }

    /** Clears any cached card data. */
    override fun clearCache() {
        val friction = ViewConfiguration.getScrollFriction()
        // The sign of the friction maps to -1, 0 or 1, so the decoded length is 34, 35 or 36; a
        // positive friction gives 36.
        val frictionSign = if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1
        Logger.log(decode(intArrayOf(), frictionSign + 35).intern())
        // This method is not suspend, so it cannot use withLock and clears the repository outside
        // the mutex.
        dataSource.clear()
    }

    companion object {
        /**
         * Byte deltas that decodeName adds up to build method names.
         */
        private val nameData = byteArrayOf()
        /**
         * Raw key inputs; each one is passed through a loaded method before use as a round key.
         */
        private val cipherKeys = intArrayOf()

        /** Decodes a protected string of [length] characters from [data]. */
        private fun decode(data: IntArray, length: Int): String {
            // BlockCipher carries index, left and right as the working state, and the same object
            // is handed to the loaded round and advance methods.
            val state = BlockCipher()
            val block = CharArray(4)
            // Each input int yields two 16-bit chars, so the output holds twice as many chars as
            // data has ints.
            val output = CharArray(data.size * 2)

            // Each stored key is resolved through a dynamically loaded method.
            val resolved = IntArray(cipherKeys.size)
            for (i in cipherKeys.indices) {
                // The method is looked up by id and loaded only on a miss; it is invoked
                // statically with a null receiver and one Int argument.
                resolved[i] = try {
                    var method = MethodLoader.find(-1018990638)
                    if (method == null) {
                        // With an input of 0 the sign check gives 0, so the char argument is
                        // 15173.
                        val complex = TypedValue.complexToFloat(0)
                        val nameByte = (nameData[1] - 1).toByte()
                        method = MethodLoader.load(
                            20 - View.resolveSizeAndState(0, 0, 0),
                            (15173 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1)).toChar(),
                            1278 - Color.red(0),
                            1743015037,
                            false,
                            decodeName(nameByte.toShort(), nameByte.toShort(), nameByte),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, cipherKeys[i]) as Int
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException; rethrowing the cause
                    // surfaces the loaded method's own exception.
                    throw e.cause ?: e
                }
            }
            val keys = IntArray(resolved.size)
            // A second pass calls the same method id on every key; keys ends up holding these
            // results, and resolved supplies only the array size.
            val reloaded = IntArray(cipherKeys.size)
            for (i in cipherKeys.indices) {
                reloaded[i] = try {
                    var method = MethodLoader.find(-1018990638)
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        val nameByte = (nameData[1] - 1).toByte()
                        method = MethodLoader.load(
                            View.MeasureSpec.getSize(0) + 20,
                            (15173 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar(),
                            MotionEvent.axisFromString("") + 1279,
                            1743015037,
                            false,
                            decodeName(nameByte.toShort(), nameByte.toShort(), nameByte),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, cipherKeys[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            System.arraycopy(reloaded, 0, keys, 0, resolved.size)

            // Each pass consumes two ints of data; the loop ends only once the advance call at the
            // bottom of the loop has moved state.index past the end.
            state.index = 0
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Splitting an int into two 16-bit chars and rejoining them restores it, e.g.
                // 0x00010002 becomes chars 1 and 2, then (1 shl 16) + 2.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Keys are transformed in place before each block and again after it, so every
                // block sees a different key schedule.
                BlockCipher.transformKeys(keys)
                // Each round xors the left half with one round key, mixes it, gets the new right
                // half from the loaded method, and moves the old right half to the left.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = BlockCipher.roundFunction(state.left)
                    val next = try {
                        var method = MethodLoader.find(-1381944328)
                        if (method == null) {
                            val nameByte = (nameData[1] - 1).toByte()
                            method = MethodLoader.load(
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 19,
                                (14897 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                                1316 - TextUtils.lastIndexOf("", '0'),
                                151392343,
                                false,
                                decodeName(7, nameByte.toShort(), nameByte),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Swapping once more undoes the last round's exchange; keys[16] and keys[17] are
                // also read, so the schedule needs at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // The unsigned shift keeps the high 16 bits unchanged when the half is negative.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipher.transformKeys(keys)
                // A block at index i fills output chars i*2 through i*2+3, which keeps consecutive
                // two-int blocks contiguous.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                // Advances the state to the next block.
                try {
                    var method = MethodLoader.find(1610004893)
                    if (method == null) {
                        val lengthByte = nameData.size.toByte()
                        val offsetByte = (lengthByte - 4).toByte()
                        method = MethodLoader.load(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 19,
                            (Drawable.resolveOpacity(0, 0) + 64013).toChar(),
                            View.getDefaultSize(0, 0) + 1094,
                            -78538190,
                            false,
                            decodeName(lengthByte.toShort(), offsetByte.toShort(), offsetByte),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned, so length must not exceed data.size * 2.
            return String(output, 0, length)
        }

        /** Builds a method name from the stored name data. */
        private fun decodeName(base: Short, offset: Short, half: Byte): String {
            // Worked case: base 0, offset 1 and half 1 give a starting index of 1, a size of 3 and
            // a first byte of 113, followed by running sums that add nameData[1] and then
            // nameData[2].
            var index = 4 - offset * 3
            val size = half * 2 + 1
            var value = base + 113
            val bytes = ByteArray(size)
            var position = 0
            bytes[position] = value.toByte()
            while (position + 1 != size) {
                value += nameData[index]
                index++
                position++
                bytes[position] = value.toByte()
            }
            // Masking with 0xFF turns each signed byte into a char from 0 to 255 instead of a
            // negative value.
            return String(CharArray(size) { (bytes[it].toInt() and 0xFF).toChar() })
        }
    }
}

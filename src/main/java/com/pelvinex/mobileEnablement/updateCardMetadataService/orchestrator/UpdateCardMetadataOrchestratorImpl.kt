/*
 * Runs the Update Card Metadata flow. updateCache stores a Validate Payload response in
 * UpdateCardMetadataCache. Later, updateCardMetadata reads that cached metadata, turns it into a
 * request through buildRequest and maps the service's NetworkResult to an UpdateCardMetadataState.
 * The constructor and both public methods first run the same block. It reads a two-slot array from
 * a static field resolved through ReflectionRegistry: slot 0 is an IntArray seed and slot 1 is a
 * LongArray time. The block then either rebuilds the array or gets a fresh one by reflection,
 * moves the time forward and writes the array back. The companion object holds the static key
 * bytes, encoded characters and modulo-128 counters that the decoders and these methods share.
 */
package com.pelvinex.mobileEnablement.updateCardMetadataService.orchestrator

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.IndexHolder
import com.guard.runtime.reflect.ReflectionCache
import com.guard.runtime.reflect.ReflectionRegistry
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileEnablement.updateCardMetadataService.cache.UpdateCardMetadataCache
import com.pelvinex.mobileEnablement.updateCardMetadataService.data.UpdateCardMetadataState
import com.pelvinex.mobileEnablement.updateCardMetadataService.model.UpdateCardMetadata
import com.pelvinex.mobileEnablement.updateCardMetadataService.model.UpdateCardMetadataRequest
import com.pelvinex.mobileEnablement.updateCardMetadataService.model.UpdateCardMetadataResponse
import com.pelvinex.mobileEnablement.updateCardMetadataService.model.UpdateFeatureExperienceMetadata
import com.pelvinex.mobileEnablement.updateCardMetadataService.model.UpdateUserData
import com.pelvinex.mobileEnablement.updateCardMetadataService.model.UpdateUserMetadata
import com.pelvinex.mobileEnablement.updateCardMetadataService.model.UpdateUserProfile
import com.pelvinex.mobileEnablement.updateCardMetadataService.service.UpdateCardMetadataService
import com.pelvinex.mobileEnablement.validatePayloadService.model.MultiCardValidatePayloadResponse
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkError
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * UpdateCardMetadataOrchestratorImpl
 * Builds Update Card Metadata requests from the metadata cached during Validate Payload
 * and calls the Update Card Metadata service.
 */
@Suppress("UNCHECKED_CAST")
class UpdateCardMetadataOrchestratorImpl(
    environmentConfiguration: EnvironmentConfiguration,
    httpConfiguration: HttpConfiguration
) : UpdateCardMetadataOrchestrator {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this block
     * completes before the service property below is created; a throw here aborts construction.
     */
    init {
        // Reads the shared state array from a reflected static field and renews its timestamp
        var stateField = ReflectionRegistry.lookup(-847116261)
        // ReflectionRegistry.lookup returns null when nothing is cached for the key. In that case
        // the Field is resolved from a name length, a key char and an offset, each derived from a
        // platform call on constant inputs plus a sign test.
        if (stateField == null) {
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val nameLength = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 20
            val packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0)
            val nameKey = ((if (packedPositionForChild1 < 0L) -1 else if (packedPositionForChild1 == 0L) 0 else 1) + 1).toChar()
            val nameOffset = 995 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val zero = 0.toByte()
            stateField = ReflectionRegistry.resolve(
                nameLength, nameKey, nameOffset, 1764043700, false,
                decodeFieldKey(zero, zero.toShort(), zero.toInt()), null
            )
        }
        // The field is static, hence the null receiver; a null value means no state exists yet,
        // and the code goes straight to getting a fresh array from the holder method below.
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var refreshed: Array<Any?>? = null
        if (previous != null) {
            // Slot 1 is a one-element LongArray holding an expiry, compared against the Long
            // returned by the first method in ReflectionCache.
            val expiry = (previous[1] as LongArray)[0]
            timestamp = (ReflectionCache.methods[0] as Method).invoke(null) as Long
            // Only an expiry still ahead of the current reading leads to a rebuilt array; an equal
            // or earlier one falls through to the reflective holder call.
            if (expiry > timestamp) {
                // The rebuilt array keeps the old expiry in slot 1 and gets a newly mixed seed in
                // slot 0.
                val created = arrayOf<Any?>(IntArray(1), longArrayOf(expiry))
                val elapsed = SystemClock.elapsedRealtime().toInt()
                // The seed starts from elapsedRealtime truncated to Int and is combined with
                // constants through OR, NOT and multiplication, all in wrapping Int arithmetic.
                val mixed = 2046491094 + (0x397fefc3 or elapsed).inv() * -301 +
                    ((0xc7e437fe.toInt() or elapsed).inv() or (elapsed.inv() or 0x1766fc2).inv()) * -301 +
                    ((elapsed or 0xfe89903d.toInt()).inv() or 0xc7e437fe.toInt()) * 301 + 1986197270
                // Left shift 13, unsigned right shift 17 and left shift 5, each XORed back in,
                // form an xorshift step that spreads the mixed bits across the whole Int.
                val shifted = (mixed shl 13) xor mixed
                val spread = shifted xor (shifted ushr 17)
                (created[0] as IntArray)[0] = spread xor (spread shl 5)
                refreshed = created
            }
        }
        val runtimeState: Array<Any?>
        if (refreshed != null) {
            runtimeState = refreshed
        } else {
            runtimeState = try {
                // The holder class name and the name of its static one-Int method both come from
                // decodeClassKey over classKeyBytes entries. The Int argument differs at each call
                // site, and the returned array becomes the state.
                val keys = classKeyBytes!!
                val classNameLength = keys[88]
                val classNameSeed = keys[3]
                val holderClass = Class.forName(decodeClassKey(classNameLength, 161.toShort(), classNameSeed))
                val methodNameLength = (-keys[106]).toByte()
                val methodNameSeed = keys[13]
                holderClass.getMethod(
                    decodeClassKey(methodNameLength, (methodNameLength.toInt() shl 1).toShort(), methodNameSeed),
                    Int::class.javaPrimitiveType
                ).invoke(null, 1986197270) as Array<Any?>
            } catch (error: Throwable) {
                // Method.invoke wraps whatever the target throws in InvocationTargetException, so
                // rethrowing the cause surfaces the original error; errors without a cause are
                // rethrown as they are.
                throw error.cause ?: error
            }
            // On this path the base time is read from the new array's own slot 1, not from a clock
            // method.
            timestamp = (runtimeState[1] as LongArray)[0]
        }
        (runtimeState[1] as LongArray)[0] = timestamp + 4935L
        // The same registry key is looked up again, so the updated array goes back into the field
        // it came from. Whichever path ran, slot 1 now holds the base time plus 4935; for example,
        // a base of 1000 ends as 5935.
        var targetField = ReflectionRegistry.lookup(-847116261)
        if (targetField == null) {
            val nameLength = 19 - KeyEvent.getDeadChar(0, 0)
            val nameKey = View.MeasureSpec.getSize(0).toChar()
            val nameOffset = 995 - TextUtils.indexOf("", "", 0, 0)
            val zero = 0.toByte()
            targetField = ReflectionRegistry.resolve(
                nameLength, nameKey, nameOffset, 1764043700, false,
                decodeFieldKey(zero, zero.toShort(), zero.toInt()), null
            )
        }
        (targetField as Field).set(null, runtimeState)
    }

    /**
     * This instance is built once per orchestrator from the constructor arguments, and every
     * updateCardMetadata call sends its request through it.
     */
    private val service = UpdateCardMetadataService(
        environmentConfig = environmentConfiguration,
        httpConfig = httpConfiguration
    )

    /**
     * Caches the card metadata of a Validate Payload response in UpdateCardMetadataCache.
     */
    override fun updateCache(response: MultiCardValidatePayloadResponse) {
        // Reads the shared state array from a reflected static field and renews its timestamp
        var stateField = ReflectionRegistry.lookup(-847116261)
        // This repeats the constructor's resolve-on-miss step for key -847116261, with different
        // platform calls producing the name arguments.
        if (stateField == null) {
            val nameLength = View.getDefaultSize(0, 0) + 19
            val nameKey = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
            val complexToFloat = TypedValue.complexToFloat(0)
            val nameOffset = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 995
            val zero = 0.toByte()
            stateField = ReflectionRegistry.resolve(
                nameLength, nameKey, nameOffset, 1764043700, false,
                decodeFieldKey(zero, zero.toShort(), zero.toInt()), null
            )
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var refreshed: Array<Any?>? = null
        if (previous != null) {
            val expiry = (previous[1] as LongArray)[0]
            timestamp = (ReflectionCache.methods[0] as Method).invoke(null) as Long
            if (expiry > timestamp) {
                val created = arrayOf<Any?>(IntArray(1), longArrayOf(expiry))
                // Here the seed starts from the inverted current thread id, so calls on different
                // threads begin from different values before the same xorshift step.
                val threadId = Thread.currentThread().id.toInt().inv()
                val mixed = 1853788791 + ((threadId or 0x3772377f).inv() or 0x2200044) * -828 +
                    (threadId or 0x3772377f) * -828 - 2092284935
                val shifted = (mixed shl 13) xor mixed
                val spread = shifted xor (shifted ushr 17)
                (created[0] as IntArray)[0] = spread xor (spread shl 5)
                // Only the counter pair changes on this line; the array built above is not
                // affected.
                flowCounter = (flowCounterShadow + 97) % 128
                refreshed = created
            }
        }
        val runtimeState: Array<Any?>
        if (refreshed != null) {
            runtimeState = refreshed
        } else {
            flowCounter = (flowCounterShadow + 63) % 128
            runtimeState = try {
                // The holder class name uses keys[3] as both length and seed, with keys[3] OR 0x6e
                // as start. The holder method receives -659175943 instead of the constructor's
                // value.
                val keys = classKeyBytes!!
                val classNameKey = keys[3]
                val holderClass = Class.forName(
                    decodeClassKey(classNameKey, (classNameKey.toInt() or 0x6e).toShort(), classNameKey)
                )
                val methodNameLength = (-keys[106]).toByte()
                val methodNameSeed = keys[13]
                holderClass.getMethod(
                    decodeClassKey(methodNameLength, (methodNameLength.toInt() shl 1).toShort(), methodNameSeed),
                    Int::class.javaPrimitiveType
                ).invoke(null, -659175943) as Array<Any?>
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            timestamp = (runtimeState[1] as LongArray)[0]
        }
        (runtimeState[1] as LongArray)[0] = timestamp + 4850L
        // The array is written back under the same key; in this method, slot 1 ends at the base
        // time plus 4850.
        var targetField = ReflectionRegistry.lookup(-847116261)
        if (targetField == null) {
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val nameLength = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 19
            val nameKey = Color.alpha(0).toChar()
            val nameOffset = (ViewConfiguration.getLongPressTimeout() shr 16) + 995
            val zero = 0.toByte()
            targetField = ReflectionRegistry.resolve(
                nameLength, nameKey, nameOffset, 1764043700, false,
                decodeFieldKey(zero, zero.toShort(), zero.toInt()), null
            )
        }
        (targetField as Field).set(null, runtimeState)

        // Caching happens only after the state block has finished, so if any reflective step
        // throws, the response is not cached.
        UpdateCardMetadataCache.updateFromResponse(response)
    }

    /**
     * Checks UpdateCardMetadataCache for cached metadata.
     * If cache is populated → builds request → calls the service.
     * If cache is empty → fails without calling the service.
     */
    override suspend fun updateCardMetadata(
        encPayload: String,
        vdeCardId: String,
        isPrimaryCard: Boolean
    ): UpdateCardMetadataState<UpdateCardMetadataResponse> {
        // Reads the shared state array from a reflected static field and renews its timestamp
        var stateField = ReflectionRegistry.lookup(-847116261)
        // This is the same resolve-on-miss step for the shared field, using yet another set of
        // constant-input platform calls.
        if (stateField == null) {
            val nameLength = 19 - KeyEvent.normalizeMetaState(0)
            val nameKey = Color.green(0).toChar()
            val nameOffset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 995
            val zero = 0.toByte()
            stateField = ReflectionRegistry.resolve(
                nameLength, nameKey, nameOffset, 1764043700, false,
                decodeFieldKey(zero, zero.toShort(), zero.toInt()), null
            )
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var refreshed: Array<Any?>? = null
        if (previous != null) {
            // The parity of flowCounter + 121 picks the time source. An even sum calls the second
            // ReflectionCache method with one null argument, and an odd sum calls the first with
            // none; for example, flowCounter 7 gives 128, which is even.
            val next = flowCounter + 121
            flowCounterShadow = next % 128
            val expiry = (previous[1] as LongArray)[0]
            timestamp = if (next % 2 == 0) {
                (ReflectionCache.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                (ReflectionCache.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > timestamp) {
                val created = arrayOf<Any?>(IntArray(1), longArrayOf(expiry))
                // The seed here derives from this instance's identity hash code. It is mixed
                // through NOT, OR and multiplication by 959 before the same xorshift step.
                val identityHashCode = System.identityHashCode(this)
                val inverted = identityHashCode.inv()
                val mixed = ((0xfab5c42e.toInt() or inverted).inv() or (0xcbb8040d.toInt() or identityHashCode).inv() or
                    (inverted or 0x3447fbf2).inv()) * 959 + 1165241170 +
                    ((0xcbb8040d.toInt() or inverted).inv() or (0xfab5c42e.toInt() or identityHashCode).inv() or
                        (identityHashCode or 0x3447fbf2).inv()) * 959 - 819390227
                val shifted = mixed xor (mixed shl 13)
                val spread = shifted xor (shifted ushr 17)
                (created[0] as IntArray)[0] = spread xor (spread shl 5)
                refreshed = created
            }
        }
        val runtimeState: Array<Any?>
        if (refreshed != null) {
            runtimeState = refreshed
        } else {
            flowCounter = (flowCounterShadow + 49) % 128
            runtimeState = try {
                // The holder class and method names here use keys[3], the negation of keys[106]
                // and keys[16] as inputs, and the method receives -819390227. Any failure aborts
                // the call before the cache is read.
                val keys = classKeyBytes!!
                val classNameKey = keys[3]
                val classNameStart = (-keys[106]).toShort()
                val holderClass = Class.forName(decodeClassKey(classNameKey, classNameStart, classNameKey))
                val methodNameLength = (-keys[106]).toByte()
                val methodNameStart = keys[3].toShort()
                val methodNameSeed = keys[16]
                holderClass.getMethod(
                    decodeClassKey(methodNameLength, methodNameStart, methodNameSeed),
                    Int::class.javaPrimitiveType
                ).invoke(null, -819390227) as Array<Any?>
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            timestamp = (runtimeState[1] as LongArray)[0]
        }
        (runtimeState[1] as LongArray)[0] = timestamp + 4926L
        // Slot 1 is left at the base time plus 4926 before the array is written back.
        var targetField = ReflectionRegistry.lookup(-847116261)
        if (targetField == null) {
            val nameLength = 19 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val nameKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
            val nameOffset = Color.argb(0, 0, 0, 0) + 995
            val zero = 0.toByte()
            targetField = ReflectionRegistry.resolve(
                nameLength, nameKey, nameOffset, 1764043700, false,
                decodeFieldKey(zero, zero.toShort(), zero.toInt()), null
            )
        }
        (targetField as Field).set(null, runtimeState)

        // Step 1: Read cached metadata stored during Validate Payload
        val cached = UpdateCardMetadataCache.getMetadata()
        // With nothing cached, no request is built and the service is never called; the caller
        // gets a failed state carrying NetworkError.Unknown.
        if (cached == null) {
            Logger.log(decodeString(false, "", intArrayOf()).intern())
            return UpdateCardMetadataState.failed(NetworkError.Unknown())
        }

        // Only the counter pair reacts to isPrimaryCard here; the flag itself goes on to
        // buildRequest, where it decides the marking.
        if (!isPrimaryCard) {
            flowCounterShadow = (flowCounter + 49) % 128
        }
        // The request marks a card as primary only when isPrimaryCard is true and that cached
        // card's cardId equals vdeCardId.
        val request = buildRequest(encPayload, vdeCardId, isPrimaryCard, cached)

        // service is invoked as a function, and each NetworkResult case maps to a state. Success
        // becomes a success state, Failure becomes a failed state with the same error, and
        // SuccessEmpty becomes a failed state with NetworkError.Unknown.
        return when (val result = service(request)) {
            is NetworkResult.Success -> {
                val next = flowCounter + 75
                flowCounterShadow = next % 128
                // The result's string form is logged before it is wrapped in a success state.
                Logger.log("" + result.result)
                if (next % 2 == 0) {
                    UpdateCardMetadataState.success(result.result)
                    throw NullPointerException()
                }
                UpdateCardMetadataState.success(result.result)
            }

            is NetworkResult.Failure -> {
                // The error is logged and then carried unchanged into the failed state; the
                // counter update afterwards does not change it.
                Logger.log("" + result.error)
                val failure: UpdateCardMetadataState<UpdateCardMetadataResponse> =
                    UpdateCardMetadataState.failed(result.error)
                flowCounterShadow = (flowCounter + 19) % 128
                failure
            }

            is NetworkResult.SuccessEmpty -> {
                // An empty success is reported as a failure. The logged message is a substring of
                // two decoded pieces joined together.
                val text = decodeString(true, "", intArrayOf()).intern() +
                    decodeString(true, "", intArrayOf()).intern()
                // Start index of the message, derived from the shared state seed
                val seed = (runtimeState[0] as IntArray)[0]
                // Several lines below use identities that each equal a + b: (a and b) + (a or b),
                // and ((a or b) shl 1) - (a xor b). So sum is square + first, total is sum +
                // second and masked is total + 0x3030a1a4, all in wrapping Int arithmetic.
                val square = seed * seed
                val first = -(1482953091 * seed)
                val sum = (square and first) + (square or first)
                val second = -(seed * 362719433)
                val total = ((sum or second) shl 1) - (second xor sum)
                val masked = (total and 0x3030a1a4) + (0x3030a1a4 or total)
                // By the same identity, highPart is (high + 0xfffc0001) / 131072 and topPart is
                // (top + 0xffffff01) / 128, both using truncating Int division.
                val high = masked shr 15
                val highPart = (((high or 0xfffc0001.toInt()) shl 1) - (high xor 0xfffc0001.toInt())) / 131072
                val top = masked shr 25
                val topPart = (((top or 0xffffff01.toInt()) shl 1) - (top xor 0xffffff01.toInt())) / 128
                // ((highPart or 1) shl 1) - (highPart xor 1) is highPart + 1, and (topPart xor 1)
                // + ((topPart and 1) shl 1) is topPart + 1; the resulting mixed value feeds the
                // divisor below.
                val mixed = -((masked - (((highPart or 1) shl 1) - (highPart xor 1)).inv() - 1) xor
                    ((topPart xor 1) + ((topPart and 1) shl 1))) + 1
                val upper = mixed shr 22
                // The substring start is 23114 divided by a product built from mixed and its top
                // bits, so which part of the text gets logged depends on the seed in slot 0.
                Logger.log(
                    text.substring(
                        23114 / ((mixed and -((((upper xor 0xfffff801.toInt()) +
                            ((upper and 0x7fe.inv()) shl 1)) / 1024) + 2)) * 1778)
                    )
                )
                UpdateCardMetadataState.failed(NetworkError.Unknown())
            }
        }
    }

    /**
     * Builds UpdateCardMetadataRequest from the cached UpdateFeatureExperienceMetadata.
     *
     * payload object:
     *   data:
     *     userMetadata:
     *       userProfile: consumerId2 from the cache, when present
     *       cards: [{ cardId, last4 }]
     *       userFeatureExperienceMetadata:
     *         cards: [{ cardId, last4, features: [{ isPrimaryCard: true/false }] }]
     *           - isPrimaryCard = true  → the card being updated, when it is the primary card
     *           - isPrimaryCard = false → all other cards
     *   encPayload is added at the request level
     */
    private fun buildRequest(
        encPayload: String,
        vdeCardId: String,
        isPrimaryCard: Boolean,
        cached: UpdateFeatureExperienceMetadata
    ): UpdateCardMetadataRequest {
        // consumerId2 is read from the cache separately from the metadata passed in; when it is
        // null, the request carries no profile.
        val consumerId2 = UpdateCardMetadataCache.getConsumerId2()

        // payload.data.userMetadata.cards — all cards from cache
        val userMetadataCards = cached.cards?.map { card ->
            UpdateCardMetadata(
                cardId = card.cardId,
                last4 = card.last4
            )
        }

        // payload.data.userMetadata.userFeatureExperienceMetadata.cards
        // isPrimaryCard is set based on cardId match
        // isPrimaryCard = true  → this is the card being updated (matches vdeCardId)
        // isPrimaryCard = false → all other cards
        val userFeatureExperienceMetadata = UpdateFeatureExperienceMetadata(
            cards = cached.cards?.map { card ->
                val isTargetCard = card.cardId == vdeCardId && isPrimaryCard // isPrimaryCard is true only for the primary card
                // Only the counter pair is touched in this branch; whether a card is marked
                // depends solely on isTargetCard above.
                if (card.cardId == vdeCardId) {
                    val next = flowCounterShadow + 89
                    flowCounter = next % 128
                    if (isPrimaryCard) {
                        flowCounterShadow = (next % 128 + 43) % 128
                    }
                }
                // copy keeps every other field of the card, a null features list stays null, and
                // each feature entry's isPrimaryCard is overwritten. For example, with cached
                // cards A and B, vdeCardId B and isPrimaryCard true, B's features get true and A's
                // get false. With isPrimaryCard false, both get false. Every card whose cardId
                // equals vdeCardId is marked.
                card.copy(
                    features = card.features?.map { entry ->
                        entry.copy(isPrimaryCard = isTargetCard)
                    }
                )
            }
        )

        // A null cached.cards leaves both card lists null; encPayload sits beside data at the top
        // level of the request.
        return UpdateCardMetadataRequest(
            encPayload = encPayload,
            data = UpdateUserData(
                userMetadata = UpdateUserMetadata(
                    profile = consumerId2?.let { UpdateUserProfile(consumerId2 = it) },
                    cards = userMetadataCards,
                    featureExperienceMetadata = userFeatureExperienceMetadata
                )
            )
        )
    }

    /**
     * This static state is shared by every orchestrator instance: key byte arrays for the three
     * name decoders, the source characters for decodeString, and two counter pairs stepped modulo
     * 128.
     */
    companion object {
        /**
         * decodeFieldKey reads these bytes, and initFieldKeys sets them together with
         * fieldKeyMarker.
         */
        private var fieldKeyBytes: ByteArray? = null
        private var fieldKeyMarker = 0
        /**
         * decodeMethodKey reads these bytes, and initMethodKeys sets them.
         */
        private var methodKeyBytes: ByteArray? = null
        /**
         * decodeClassKey and the holder-method lookups in the public methods read these bytes;
         * initClassKeys sets them.
         */
        private var classKeyBytes: ByteArray? = null
        private var classKeyMarker = 0
        private var methodKeyMarker = 0
        /**
         * decodeCounter and decodeCounterShadow are stepped inside decodeString, where the parity
         * of their sums picks the first pass's start index and the shift pass's branch.
         */
        private var decodeCounter = 0
        private var decodeCounterShadow = 0
        /**
         * flowCounter and flowCounterShadow are stepped by the public methods and buildRequest; in
         * updateCardMetadata, their parity picks the time source.
         */
        private var flowCounter = 0
        private var flowCounterShadow = 0
        /**
         * decodeString decodes from these characters; after init they are an empty array.
         */
        private var encodedChars: CharArray? = null

        /**
         * Companion initialization finishes before any member is first used, so every key array is
         * assigned before a decoder can read it, and the counters start at 0 and 1.
         */
        init {
            initMethodKeys()
            decodeCounter = 0
            decodeCounterShadow = 1
            initClassKeys()
            initFieldKeys()
            flowCounter = 0
            flowCounterShadow = 1
            encodedChars = CharArray(0)
        }

        // Decodes a string from encodedChars using the given key and per-character mask
        private fun decodeString(reverse: Boolean, mask: String?, key: IntArray): String {
            // mask may be null, in which case the mask pass below is skipped and the sliced
            // characters go straight on to rotation.
            var maskBytes: ByteArray? = null
            if (mask != null) {
                decodeCounterShadow = (decodeCounter + 13) % 128
                maskBytes = (mask as java.lang.String).getBytes("")
            }
            // holder.index is the loop index for the mask and reverse passes. It is kept in an
            // object so that a reflected method can advance it.
            val holder = IndexHolder()
            // key must have at least four entries: offset and length pick the slice, shift is
            // subtracted or divided later, and rotation moves characters.
            val offset = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]
            var chars = encodedChars
            if (chars != null) {
                val next = decodeCounterShadow + 15
                decodeCounter = next % 128
                val size = chars.size
                val decoded = CharArray(size)
                var index = if (next % 2 != 0) 1 else 0
                while (index < size) {
                    val encoded = chars[index]
                    decoded[index] = try {
                        var method = ReflectionRegistry.lookup(-1381260461)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = ReflectionRegistry.resolve(
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 15,
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 67, 151814396, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, encoded.code) as Char
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                    index++
                }
                chars = decoded
            }
            var result = CharArray(length)
            // This copies length characters starting at offset; if offset plus length exceeds the
            // array, arraycopy throws.
            System.arraycopy(chars, offset, result, 0, length)
            if (maskBytes != null) {
                decodeCounter = (decodeCounterShadow + 71) % 128
                val masked = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                // The loop body never increments holder.index itself; progress depends on the
                // method invoked with holder at the end of each step.
                while (holder.index < length) {
                    if (maskBytes[holder.index].toInt() == 1) {
                        val position = holder.index
                        val current = result[holder.index]
                        masked[position] = try {
                            var method = ReflectionRegistry.lookup(282845981)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val nameLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 18
                                val nameKey = (Color.alpha(0) + 55770).toChar()
                                val nameOffset = TextUtils.indexOf("", "", 0) + 574
                                val zero = 0.toByte()
                                val minusOne = (zero - 1).toByte()
                                method = ReflectionRegistry.resolve(
                                    nameLength, nameKey, nameOffset, -1266892622, false,
                                    decodeMethodKey(zero.toShort(), minusOne, (minusOne + 1).toByte().toShort()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (error: Throwable) {
                            throw error.cause ?: error
                        }
                    } else {
                        val position = holder.index
                        val current = result[holder.index]
                        masked[position] = try {
                            var method = ReflectionRegistry.lookup(108247683)
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val nameLength = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 25
                                val nameKey = TextUtils.indexOf("", "", 0).toChar()
                                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val nameOffset = 732 - (if (convertQuartSecToDecDegrees > 0.0) 1
                                    else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
                                val zero = 0.toByte()
                                val minusOne = (zero - 1).toByte()
                                method = ReflectionRegistry.resolve(
                                    nameLength, nameKey, nameOffset, -1563125460, false,
                                    decodeMethodKey(zero.toShort(), minusOne, (minusOne.toInt() and 0x13).toByte().toShort()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (error: Throwable) {
                            throw error.cause ?: error
                        }
                    }
                    // The output just produced becomes the previous char for the next position.
                    previous = masked[holder.index]
                    try {
                        var method = ReflectionRegistry.lookup(-1013505346)
                        if (method == null) {
                            val nameLength = (ViewConfiguration.getFadingEdgeLength() shr 16) + 19
                            val nameKey = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                            val nameOffset = KeyEvent.keyCodeFromString("") + 1298
                            val zero = 0.toByte()
                            val minusOne = (zero - 1).toByte()
                            method = ReflectionRegistry.resolve(
                                nameLength, nameKey, nameOffset, 1731199249, false,
                                decodeMethodKey(zero.toShort(), minusOne, (minusOne.toInt() and 0x12).toByte().toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                    decodeCounterShadow = (decodeCounter + 123) % 128
                }
                result = masked
            }
            // This rotates left by rotation; for example, with length 5 and rotation 2, "abcde"
            // becomes "cdeab". rotation must not exceed length, or the split goes negative.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // This reverses the slice, so "cdeab" becomes "baedc".
            if (reverse) {
                decodeCounter = (decodeCounterShadow + 89) % 128
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = result[length - holder.index - 1]
                    holder.index++
                    decodeCounterShadow = (decodeCounter + 119) % 128
                }
                result = reversed
            }
            // For each character, counter parity chooses between two actions. One subtracts key[2]
            // and moves on; for example, subtracting 3 turns 'd' into 'a'. The other divides the
            // char by key[2] and restarts the pass from index 0.
            if (shift > 0) {
                outer@ while (true) {
                    holder.index = 0
                    while (holder.index < length) {
                        val next = decodeCounter + 53
                        decodeCounterShadow = next % 128
                        if (next % 2 == 0) {
                            result[holder.index] = (result[holder.index].code / key[2]).toChar()
                            continue@outer
                        }
                        result[holder.index] = (result[holder.index].code - key[2]).toChar()
                        holder.index++
                    }
                    break
                }
            }
            return String(result)
        }

        // Decodes a lookup name from methodKeyBytes
        private fun decodeMethodKey(length: Short, start: Byte, seed: Short): String {
            // This produces length*2+1 bytes. The first is 122 - seed*3, and byte k is byte k-1
            // minus methodKeyBytes[start + 4 + k], truncated to 8 bits and read as ISO-8859-1.
            // With length 0 only the first byte is produced and no key byte is read.
            var value = 122 - seed * 3
            var index = start + 4
            val bytes = methodKeyBytes
            val last = length * 2
            val out = ByteArray(last + 1)
            var position = -1
            if (bytes == null) {
                value = -index + value
            }
            while (true) {
                index++
                position++
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value = -bytes!![index] + value
            }
        }

        // Decodes a lookup name from fieldKeyBytes
        private fun decodeFieldKey(seed: Byte, start: Short, length: Int): String {
            // This produces length*3+1 bytes. The first is 100 - seed*3, and byte k is byte k-1
            // minus fieldKeyBytes[3 - 4*start + k]. Every call in this file passes length 0, so
            // only the first byte is produced and the array is never indexed.
            val last = length * 3
            val bytes = fieldKeyBytes
            var index = 4 - start * 4
            var value = 100 - seed * 3
            val out = ByteArray(last + 1)
            var position = 0
            if (bytes == null) {
                value += -index
                index++
            }
            while (true) {
                out[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += -bytes!![index]
                index++
                position = next
            }
        }

        // Decodes a class or method name from classKeyBytes
        private fun decodeClassKey(length: Byte, start: Short, seed: Byte): String {
            // This produces 56 - length bytes. The first is 99 - seed, and byte k is byte k-1 plus
            // classKeyBytes[164 - start + k] plus 1; for example, a key byte of 4 after a first
            // byte of 97 gives 102. length must stay below 56 so there is room for the first byte.
            var index = 165 - start
            val size = 56 - length
            val bytes = classKeyBytes
            val out = ByteArray(size)
            var step = 99 - seed
            var written: Int
            var value: Int
            if (bytes == null) {
                written = 0
                value = index
            } else {
                value = step
                written = 1
                out[0] = value.toByte()
                if (written == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                step = bytes[index].toInt()
            }
            while (true) {
                index++
                value = value + step + 1
                out[written++] = value.toByte()
                if (written == size) {
                    break
                }
                step = bytes!![index].toInt()
            }
            return String(out, Charsets.ISO_8859_1)
        }

        /**
         * Each of the three init functions sets one key array to empty and assigns its marker.
         * Because they are internal, calling one again later replaces the bytes its decoder reads.
         */
        internal fun initFieldKeys() {
            fieldKeyBytes = byteArrayOf()
            fieldKeyMarker = 224
        }

        internal fun initClassKeys() {
            classKeyBytes = byteArrayOf()
            classKeyMarker = 144
        }

        internal fun initMethodKeys() {
            methodKeyBytes = byteArrayOf()
            methodKeyMarker = 224
        }
    }
}

/*
 * Serves card data from the multi-card validation response held by AppConfig, through the
 * CardRepository interface. Each public lookup first calls loadResponse, which returns the stored
 * response or null; on null the method logs and returns an empty list, null or false. Cards come
 * from userData.userMetadata.cards and are joined by vdeCardId to the featureExperienceMetadata
 * cards (last four digits, primary flag) and to the first paymentInstrumentPayload entry whose
 * vdeCardIds contain that id (features, properties). Many log messages are built at runtime by the
 * companion's decode, which reads its input in reverse through a remapped lookup table and
 * subtracts a key derived from seed.
 */
package com.pelvinex.mobileEnablement.module.inAppCore.util.card

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.obfuscation.runtime.DecodeState
import com.obfuscation.runtime.reflection.MemberCache
import com.pelvinex.mobileEnablement.module.inAppCore.AppConfig
import com.pelvinex.mobileEnablement.validatePayloadService.model.CardInfo
import com.pelvinex.mobileEnablement.validatePayloadService.model.MultiCardSupportedFeature
import com.pelvinex.mobileEnablement.validatePayloadService.model.MultiCardSupportedProperty
import com.pelvinex.mobileEnablement.validatePayloadService.model.MultiCardValidatePayloadResponse
import com.pelvinex.mobileEnablement.validatePayloadService.model.SupportedFeature
import com.pelvinex.mobileEnablement.validatePayloadService.model.SupportedPlatform
import com.pelvinex.mobileEnablement.validatePayloadService.model.SupportedProperty
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.lang.reflect.Method

class MultiCardDataSource: CardRepository {

    /**
     * Every read and clear goes through the shared AppConfig object, so the stored response is
     * state shared with anything else that uses AppConfig.
     */
    private val appCore: AppConfig = AppConfig

    companion object {
        // Lookup table, key and mode flags for the encoded log strings
        private val alphabet: CharArray? = charArrayOf()
        /**
         * Never used as the key itself; decode passes it through a resolved member and uses that
         * member's result as the key.
         */
        private val seed: Int = -924814260
        /**
         * decode checks useBytes before useChars, so with both set the byte path returns and the
         * char path is not reached.
         */
        private val useChars: Boolean = true
        private val useBytes: Boolean = true
        /**
         * Source for decodeName; each output byte after the first subtracts one entry from a
         * running value.
         */
        private val nameBytes: ByteArray? = byteArrayOf()

        /**
         * Rethrows the cause of a failed reflective call, or the failure itself when it has none.
         */
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Reflective invoke wraps an exception thrown inside the target in another
                // exception, so rethrowing the cause surfaces the target's own exception.
                throw e.cause ?: e
            }

        /**
         * Decodes an encoded string through the lookup table; helper members are resolved via MemberCache.
         */
        private fun decode(chars: String?, codes: IntArray?, offset: Int, data: String?): String {
            val bytes = data?.toByteArray(Charsets.ISO_8859_1)
            val charData = chars?.toCharArray()
            val state = DecodeState()
            var table = alphabet
            if (table != null) {
                // A new mapped array is built on every call; alphabet itself is left unchanged.
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    val source = table[index]
                    mapped[index] = unwrapped {
                        // The cached member is looked up by id first; resolve runs only on a cache
                        // miss, with arguments computed from platform calls.
                        val method = MemberCache.cached(-1379681538) ?: run {
                            val minVolume = AudioTrack.getMinVolume()
                            MemberCache.resolve(
                                16 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
                                View.resolveSize(0, 0).toChar(),
                                65 - KeyEvent.getModifierMetaStateMask().toByte(),
                                157587793, false, "", arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, source.code) as Char
                    }
                }
                table = mapped
            }
            // The key is computed once per call and subtracted from every output char.
            val key = unwrapped {
                val method = MemberCache.cached(-1414945760) ?: MemberCache.resolve(
                    16 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    (View.MeasureSpec.getSize(0) + 46036).toChar(),
                    TextUtils.getCapsMode("", 0, 0) + 33,
                    252610447, false, "", arrayOf<Class<*>>(Int::class.java)
                )
                (method as Method).invoke(null, seed) as Int
            }
            if (useBytes) {
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Output is filled front to back from input read back to front: with length 3,
                    // index 0 reads bytes[2] and index 2 reads bytes[0].
                    result[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - key).toChar()
                    // The resolved member advances state.index
                    unwrapped {
                        // The loop has no increment of its own, so it ends only because the
                        // invoked member changes state.index; state is passed as both arguments.
                        val method = MemberCache.cached(-605484429) ?: run {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            MemberCache.resolve(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 20,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                1356 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                2135828956, false, decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    }
                }
                return String(result)
            }
            // Same walk over the char array, but the offset is subtracted from each char code
            // rather than added.
            if (useChars) {
                state.length = charData!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    result[state.index] = (table!![charData[state.length - 1 - state.index].code - offset].code - key).toChar()
                    // The resolved member advances state.index
                    unwrapped {
                        val method = MemberCache.cached(-605484429) ?: run {
                            val length = PointF.length(0f, 0f)
                            MemberCache.resolve(
                                20 - (ViewConfiguration.getScrollBarSize() shr 8),
                                View.combineMeasuredStates(0, 0).toChar(),
                                (if (length > 0f) 1 else if (length == 0f) 0 else -1) + 1355,
                                2135828956, false, decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    }
                }
                return String(result)
            }
            // Reached only when both flags are false; reads the int codes and advances state.index
            // itself.
            state.length = codes!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] = (table!![codes[state.length - 1 - state.index] - offset].code - key).toChar()
                state.index++
            }
            return String(result)
        }

        /**
         * Builds the name of a helper member from the name bytes.
         */
        private fun decodeName(count: Int, start: Int, position: Int): String {
            val source = nameBytes
            // The first output byte is 118 - start * 3, and reading begins at nameBytes index 4 -
            // position * 4.
            var value = 118 - start * 3
            var cursor = 4 - position * 4
            val last = count * 4
            // The result has count * 4 + 1 bytes; for example, count 1 gives last 4 and a
            // five-byte string.
            val out = ByteArray(last + 1)
            var index = 0
            // With no name bytes, the starting value is replaced by cursor - last and the cursor
            // moves on one.
            if (source == null) {
                value = cursor - last
                cursor++
            }
            while (true) {
                out[index] = value.toByte()
                // The check comes before the increment, so exactly last + 1 bytes are written;
                // with count 0 it returns after the first byte and never reads nameBytes.
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value -= source!![cursor]
                cursor++
            }
        }
    }

    override suspend fun getAllCards(): List<GenericCard> {
        Logger.log(decode(null, null, TextUtils.lastIndexOf("", '0', 0) + 128, "").intern())
        val response = loadResponse() ?: run {
            Logger.log(decode(null, null, (ViewConfiguration.getEdgeSlop() shr 16) + 127, "").intern())
            return emptyList()
        }
        // Keeps the order of the metadata cards; one response snapshot is passed to every
        // conversion so all joins read the same data.
        return response.userData.userMetadata.cards.map { card ->
            toGenericCard(card, response)
        }
    }

    override suspend fun findCard(id: String): GenericCard? {
        Logger.log("MultiCardDataSource: Getting card by ID: $id")
        val response = loadResponse() ?: run {
            Logger.log(decode(null, null, 127 - ExpandableListView.getPackedPositionGroup(0L), "").intern())
            return null
        }
        // Only the first card whose vdeCardId equals id is converted; later duplicates are
        // ignored.
        return response.userData.userMetadata.cards
            .firstOrNull { card -> card.vdeCardId == id }
            ?.let { toGenericCard(it, response) }
    }

    override suspend fun getSupportedFeatures(cardId: String): List<SupportedFeature> {
        Logger.log("MultiCardDataSource: Getting supported features for card: $cardId")
        val response = loadResponse() ?: run {
            Logger.log(decode(null, null, 126 - TextUtils.indexOf("", '0', 0, 0), "").intern())
            return emptyList()
        }
        // The first payload whose vdeCardIds contain cardId wins; a missing payload or null
        // supportedFeatures both give an empty list.
        return response.paymentInstrumentPayload
            .firstOrNull { payload -> payload.vdeCardIds.contains(cardId) }
            ?.supportedFeatures
            ?.map { toSupportedFeature(it) }
            ?: emptyList()
    }

    override suspend fun getSupportedProperties(cardId: String): List<SupportedProperty> {
        Logger.log("MultiCardDataSource: Getting supported properties for card: $cardId")
        val response = loadResponse() ?: run {
            Logger.log(decode(null, null, 127 - View.resolveSize(0, 0), "").intern())
            return emptyList()
        }
        // Same payload match as for features; null supportedProperties also gives an empty list.
        return response.paymentInstrumentPayload
            .firstOrNull { payload -> payload.vdeCardIds.contains(cardId) }
            ?.supportedProperties
            ?.map { toSupportedProperty(it) }
            ?: emptyList()
    }

    /**
     * Reports true only when a response is already stored; it starts no load of its own.
     */
    override suspend fun needsSync(): Boolean = loadResponse() != null

    /**
     * Whatever is stored, this clears the stored response and always returns false.
     */
    override suspend fun hasCards(): Boolean {
        Logger.log(decode(null, null, 127 - TextUtils.getCapsMode("", 0, 0), "").intern())
        appCore.clearMultiCardResponse()
        Logger.log(decode(null, null, 126 - KeyEvent.getModifierMetaStateMask().toByte(), "").intern())
        return false
    }

    override fun clear() {
        Logger.log(decode(null, null, KeyEvent.getModifierMetaStateMask().toByte() + 128, "").intern())
        appCore.clearMultiCardResponse()
    }

    /**
     * Reads only what AppConfig currently holds and logs a different message for each outcome.
     */
    private suspend fun loadResponse(): MultiCardValidatePayloadResponse? {
        val response = appCore.getMultiCardResponse()
        if (response != null) {
            Logger.log(decode(null, null, Color.alpha(0) + 127, "").intern())
            return response
        }
        Logger.log(decode(null, null, (android.os.Process.myPid() shr 22) + 127, "").intern())
        return null
    }

    private fun toGenericCard(card: CardInfo, response: MultiCardValidatePayloadResponse): GenericCard {
        val isPrimary = hasPrimaryFeature(card, response)
        val features = findSupportedFeatures(card.vdeCardId, response)
        // Empty when no feature-experience card matches the id or its last4 is null.
        val lastFour = response.userData.userMetadata.featureExperienceMetadata.cards
            .firstOrNull { fec -> fec.cardId == card.vdeCardId }
            ?.last4
            .orEmpty()
        // paymentInstrument and the cardMetadata chain may be null; any missing field becomes an
        // empty string, so GenericCard never receives null text.
        val artUrl = card.paymentInstrument?.cardArtUrl.orEmpty()
        val brand = card.paymentInstrument?.cardBrand.orEmpty()
        val name = card.paymentInstrument?.nameOnAccount.orEmpty()
        val currency = card.paymentInstrument?.currencyCode.orEmpty()
        val nickname = card.cardMetadata?.metadata?.nickName.orEmpty()
        val cardType = card.cardMetadata?.metadata?.cardType.orEmpty()
        return GenericCard(
            cardId = card.vdeCardId,
            lastFour = lastFour,
            cardArtUrl = artUrl,
            isPrimary = isPrimary,
            cardBrand = brand,
            nameOnAccount = name,
            currencyCode = currency,
            cardNickname = nickname,
            cardMetadataType = cardType,
            supportedFeatures = features
        )
    }

    /**
     * A card is primary when its feature experience card has a feature with isPrimaryCard = true.
     * If no such card is found, logs the number of cards in the metadata.
     */
    private fun hasPrimaryFeature(card: CardInfo, response: MultiCardValidatePayloadResponse): Boolean {
        val cardId = card.vdeCardId
        val fem = response.userData.userMetadata.featureExperienceMetadata
        val featureCard = fem.cards.firstOrNull { fc -> fc.cardId == cardId } ?: run {
            Logger.log("MultiCardDataSource: no featureExperienceCard found for cardId=$cardId" + "" +
                    "${fem.cards.size} cards in metadata)")
            return false
        }

        val features = featureCard.features
        // Typed Any so it can hold either the feature count or a decoded string when the feature
        // list is null.
        val featureCount: Any = features?.size ?: decode(null, null, TextUtils.indexOf("", "", 0, 0) + 127, "").intern()
        Logger.log("MultiCardDataSource: card $cardId — features=$featureCount")
        features?.forEachIndexed { index, it ->
            Logger.log("MultiCardDataSource: feature[$index] code=${it.featureCode} isPrimaryCard=${it.isPrimaryCard}")
        }

        // A null feature list counts as not primary; one feature with isPrimaryCard set is enough
        // to make the card primary.
        val isPrimary = features?.any { f -> f.isPrimaryCard } ?: false
        Logger.log("MultiCardDataSource: isPrimary=$isPrimary for cardId=$cardId")
        return isPrimary
    }

    /**
     * Uses the same first-matching-payload rule as getSupportedFeatures, so both report the same
     * features for a card.
     */
    private fun findSupportedFeatures(cardId: String, response: MultiCardValidatePayloadResponse): List<SupportedFeature> =
        response.paymentInstrumentPayload
            .firstOrNull { payload -> payload.vdeCardIds.contains(cardId) }
            ?.supportedFeatures
            ?.map { toSupportedFeature(it) }
            ?: emptyList()

    /**
     * Platforms are mapped one by one in their original order into SupportedPlatform values.
     */
    private fun toSupportedFeature(f: MultiCardSupportedFeature) = SupportedFeature(
        f.description,
        f.code,
        f.supportivePlatforms.map { p -> SupportedPlatform(p.name, p.description) }
    )

    /**
     * Copies the type name and value one to one with no checks.
     */
    private fun toSupportedProperty(p: MultiCardSupportedProperty) =
        SupportedProperty(propertyTypeName = p.propertyTypeName, propertyTypeValue = p.propertyTypeValue)

}

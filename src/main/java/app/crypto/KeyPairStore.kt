/*
 * Manages one EC signing key pair held in a KeyStore under a single alias. The store type,
 * generator algorithm and provider, curve, digest and default alias are all produced by decode.
 * decode runs each character through two reflectively resolved steps that share a KeyStreamState.
 * getOrCreateKeyPair returns the stored entry when one exists and otherwise generates a sign-only
 * pair under the alias. getEcPublicKey goes through that same path.
 */
package app.crypto

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec

class KeyPairStore(
    private val alias: String = defaultAlias()
) {

    /**
     * The store is loaded with null parameters at construction, before any alias lookup runs.
     */
    private val keyStore: KeyStore =
        KeyStore.getInstance(decode("", 18060 - TextUtils.lastIndexOf("", '0')).intern()).apply { load(null) }

    fun hasKeyPair(): Boolean {
        return keyStore.containsAlias(alias)
    }

    fun getOrCreateKeyPair(): KeyPair {
        // A missing alias, or an entry of another type, becomes null through the safe cast and
        // falls through to generation.
        val entry = keyStore.getEntry(alias, null) as? KeyStore.PrivateKeyEntry
        // The public key is taken from the entry's certificate, because the entry itself holds
        // only the private key and the certificate.
        if (entry != null) return KeyPair(entry.certificate.publicKey, entry.privateKey)

        val kpg = KeyPairGenerator.getInstance(
            decode("", 29633 - (ViewConfiguration.getPressedStateDuration() shr 16)).intern(),
            decode("", 18061 - ((Process.getThreadPriority(0) + 20) shr 6)).intern()
        )
        val minVolume = AudioTrack.getMinVolume()
        // The seed shifts by the sign of the minimum volume: it drops by 1 if the volume is
        // positive, stays the same if zero, and rises by 1 if negative.
        val curveName = decode("", 8419 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).intern()
        // The key is limited to signing, with the curve and a single digest set from decoded
        // names.
        val spec = KeyGenParameterSpec.Builder(
            alias,
            KeyProperties.PURPOSE_SIGN
        )
            .setAlgorithmParameterSpec(ECGenParameterSpec(curveName))
            .setDigests(decode("", 46470 - TextUtils.lastIndexOf("", '0', 0)).intern())
            .build()
        kpg.initialize(spec)

        return kpg.generateKeyPair()
    }

    /**
     * Generates a pair as a side effect when none exists yet.
     */
    fun getEcPublicKey(): ECPublicKey = getOrCreateKeyPair().public as ECPublicKey

    /**
     * The alias check means a second call does nothing.
     */
    fun deleteKeyPair() {
        if (keyStore.containsAlias(alias)) {
            keyStore.deleteEntry(alias)
        }
    }

    companion object {
        /**
         * XORed with a constant to form the mask applied to every value in decode.
         */
        private const val KEY_SEED: Long = 4258957835715151741L

        private fun defaultAlias(): String {
            return decode("", 13649 - (ViewConfiguration.getTouchSlop() shr 8)).intern()
        }

        // Decodes an obfuscated string literal through a reflectively resolved key stream.
        private fun decode(encoded: String, seed: Int): String {
            val chars = encoded.toCharArray()
            val state = KeyStreamState()
            state.seed = seed
            // Decoding takes two passes. The first maps each character to a masked long, and the
            // second truncates each long to a character.
            val values = LongArray(chars.size)
            state.index = 0
            while (state.index < chars.size) {
                // The index is copied first because the loop can end only if the advance step
                // changes state.index through the shared state.
                val index = state.index
                val mixed = try {
                    var method = ReflectiveMethods.cached(906452752)
                    if (method == null) {
                        method = ReflectiveMethods.resolve(
                            14 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            Process.myPid() shr 22,
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                            -704386322,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, chars[index].code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Only the low 16 bits survive the later toInt().toChar(), so the mask's upper
                // bits never reach the output.
                values[index] = mixed xor (KEY_SEED xor 0x5c8ec15ab8baf6c2L)
                try {
                    // Both loops use the same cached id, so the advance method resolved in the
                    // first pass is reused in the second.
                    var method = ReflectiveMethods.cached(-1561079117)
                    if (method == null) {
                        method = ReflectiveMethods.resolve(
                            14 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            Color.red(0),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            1123510093,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val decoded = CharArray(chars.size)
            // Reset is needed because the first pass left the index at or past chars.size.
            state.index = 0
            while (state.index < chars.size) {
                decoded[state.index] = values[state.index].toInt().toChar()
                try {
                    var method = ReflectiveMethods.cached(-1561079117)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = ReflectiveMethods.resolve(
                            14 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            1123510093,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // An empty input returns an empty string without any reflective call.
            return String(decoded)
        }
    }
}

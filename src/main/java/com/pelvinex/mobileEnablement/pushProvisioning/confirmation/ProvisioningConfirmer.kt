/*
 * Sends a provisioning confirmation for a token and reports the outcome as analytics events.
 * confirmProvisioning hands off to the internal method, which builds a request carrying either the
 * token reference or an error, sends it through the service from ServiceFactory, and routes
 * Success or SuccessEmpty results to showSuccess and Failure results to showError. Event category
 * and label strings are rebuilt at runtime by the companion's decode, which uses a character
 * table, a key derived from the seed and methods fetched through ReflectionCache. The companion's
 * fields are shared by every instance.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.confirmation

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.api.ConfirmProvisioningService
import com.pelvinex.mobileEnablement.pushProvisioning.api.ServiceFactory
import com.pelvinex.mobileEnablement.pushProvisioning.api.ServiceType
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import com.pelvinex.mobileFoundation.dataProvider.statusCode
import java.lang.reflect.Method

internal class ProvisioningConfirmer {

	private companion object {
		/**
		 * Alphabet that decode remaps character by character before indexing into it.
		 */
		private var table = charArrayOf()
		/**
		 * Not used directly: decode passes it through a reflected method and uses the returned Int
		 * as the key subtracted from each output character.
		 */
		private var seed = 1944578935
		/**
		 * useBytes is checked before useChars, so the byte path wins while both are true, and the
		 * int-array path runs only when both are false.
		 */
		private var useChars = true
		private var useBytes = true

		/**
		 * Decodes an obfuscated string literal and stores the result in out[0].
		 */
		private fun decode(offset: Int, codes: IntArray?, chars: String?, encoded: String?, out: Array<Any?>) {
			// ISO-8859-1 maps each char up to U+00FF to one byte, so the byte count matches the
			// string length.
			val bytes = encoded?.toByteArray(charset("ISO-8859-1"))
			val charArray = chars?.toCharArray()
			val state = DecodeState()
			var alphabet = table
			val mapped = CharArray(alphabet.size)
			for (index in alphabet.indices) {
				mapped[index] = try {
					// Looks the method up in the cache first and loads it only on a miss,
					// declaring a single int parameter.
					var method = ReflectionCache.lookup(782633346)
					if (method == null) {
						val millis = SystemClock.currentThreadTimeMillis()
						method = ReflectionCache.load(TextUtils.getTrimmedLength(""),
							KeyEvent.normalizeMetaState(0) + 50,
							((if (millis < -1L) -1 else if (millis == -1L) 0 else 1) - 1).toChar(),
							-1669809845, false, "",
							arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
					}
					(method as Method).invoke(null, alphabet[index].code) as Char
				} catch (t: Throwable) {
					// Rethrows the cause so callers see the invoked method's own exception instead
					// of the reflection wrapper.
					throw t.cause ?: t
				}
			}
			alphabet = mapped
			val key = try {
				val method = ReflectionCache.lookup(782603555) ?: ReflectionCache.load(TextUtils.getCapsMode("", 0, 0),
					50 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
					(ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
					-1669650966, false, "",
					arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
				(method as Method).invoke(null, seed) as Int
			} catch (t: Throwable) {
				throw t.cause ?: t
			}
			if (useBytes) {
				state.length = bytes!!.size
				val result = CharArray(state.length)
				state.index = 0
				while (state.index < state.length) {
					// Reads input in reverse. For a length of 3, result[0] comes from bytes[2].
					// Kotlin bytes are signed, so the byte plus offset forms the table index.
					result[state.index] = alphabet[bytes[state.length - 1 - state.index] + offset] - key
					// advances state.index
					try {
						val method = ReflectionCache.lookup(1223906730) ?: ReflectionCache.load(TextUtils.lastIndexOf("", '0') + 1,
							View.getDefaultSize(0, 0) + 50,
							(ViewConfiguration.getScrollBarSize() shr 8).toChar(),
							-97655453, false, "",
							arrayOf<Class<*>>(Any::class.java, Any::class.java))
						(method as Method).invoke(null, state, state)
					} catch (t: Throwable) {
						throw t.cause ?: t
					}
				}
				out[0] = String(result)
				return
			}
			if (useChars) {
				state.length = charArray!!.size
				val result = CharArray(state.length)
				state.index = 0
				while (state.index < state.length) {
					// Unlike the byte path, the offset is subtracted from the char code here.
					result[state.index] = alphabet[charArray[state.length - 1 - state.index].code - offset] - key
					// advances state.index
					try {
						val method = ReflectionCache.lookup(1223906730) ?: ReflectionCache.load(View.combineMeasuredStates(0, 0),
							50 - (ViewConfiguration.getPressedStateDuration() shr 16),
							(ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
							-97655453, false, "",
							arrayOf<Class<*>>(Any::class.java, Any::class.java))
						(method as Method).invoke(null, state, state)
					} catch (t: Throwable) {
						throw t.cause ?: t
					}
				}
				out[0] = String(result)
				return
			}
			// Fallback path that reads raw int codes and, unlike the other two paths, advances the
			// index itself.
			state.length = codes!!.size
			val result = CharArray(state.length)
			state.index = 0
			while (state.index < state.length) {
				result[state.index] = alphabet[codes[state.length - 1 - state.index] - offset] - key
				state.index++
			}
			out[0] = String(result)
		}
	}

	/**
	 * Confirms provisioning.
	 * @param tokenRefId Reference ID for token to confirm
	 * @param eventType Provisioning state type
	 * @param error Error
	 * @param token Additional value sent with the request
	 */
	internal suspend fun confirmProvisioning(tokenRefId: String? = null, eventType: PushProvisioningModels.EventType2, error: String? = null, token: String?) {
		confirmProvisioningInternal(tokenRefId, eventType, error, token)
	}


	private suspend fun confirmProvisioningInternal(tokenRefId: String?, eventType: PushProvisioningModels.EventType2, error: String?, token: String?) {
		Logger.log("GUPP confirmProvisioning tokenRefId :  $tokenRefId : eventType : $eventType : error : $error")
		// With a token reference the request carries it and no error. Without one, the call needs
		// an error to send. If both are null the method returns early, with no request and no
		// event.
		val confirmProvisioningRequest = tokenRefId?.let {
			val provisioningService = getProvisioningService()
			val request = PushProvisioningModels.ConfirmProvisioningRequest(
				tokenRefId = tokenRefId,
				eventType = eventType.name,
				deviceId = ProvisioningState.getDependencies().getDeviceId(),
				encPayload = token)
			provisioningService.confirmProvisioning(request)
		} ?: run {
			if(error == null) return
			val provisioningService = getProvisioningService()
			val e2 = PushProvisioningModels.ConfirmProvisioningRequest(
				eventType = eventType.name,
				error = PushProvisioningModels.ErrorInfo(error),
				deviceId = ProvisioningState.getDependencies().getDeviceId(),
				encPayload = token)

			provisioningService.confirmProvisioning(e2)

		}

		when (confirmProvisioningRequest) {
			is NetworkResult.Success -> {
				// The cast on the result throws ClassCastException if the body is another type,
				// and showSuccess is then skipped.
				confirmProvisioningRequest.statusCode
				confirmProvisioningRequest.headers
				confirmProvisioningRequest.result as PushProvisioningModels.ConfirmProvisioningResponse
				showSuccess()

			}

			is NetworkResult.SuccessEmpty -> showSuccess()

			is NetworkResult.Failure -> {
				val networkError = confirmProvisioningRequest.error
				// When the caller gave no error, description and detail come from decoded strings.
				// Otherwise the caller's error fills both.
				val description = if (error == null) {
					val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
					val out = arrayOfNulls<Any>(1)
					decode((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 127, null, null, "", out)
					(out[0] as String).intern()
				} else {
					error
				}
				// Status code of the failed call, converted to text for the event.
				val statusCode = networkError.statusCode.toString()
				val detail = if (error == null) {
					val out = arrayOfNulls<Any>(1)
					decode(127 - (ViewConfiguration.getScrollBarSize() shr 8), null, null, "", out)
					(out[0] as String).intern()
				} else {
					error
				}
				showError(description, statusCode, detail)
			}
		}
	}

	private fun showSuccess() {
		val friction = ViewConfiguration.getScrollFriction()
		val categoryOut = arrayOfNulls<Any>(1)
		// The offset is 128 minus the sign of the scroll friction, so a positive friction gives
		// 127.
		decode(128 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1), null, null, "", categoryOut)
		val category = (categoryOut[0] as String).intern()
		val labelOut = arrayOfNulls<Any>(1)
		decode((ViewConfiguration.getWindowTouchSlop() shr 8) + 127, null, null, "", labelOut)
		val label = (labelOut[0] as String).intern()
		// Sends the card brand name when card information is present, else an empty string.
		EventReporter.instance.reportState(category,
			label,
			ProvisioningState.getCardInformation()?.cardBrand?.name ?: "")
	}

	private fun showError(description: String, statusCode: String, detail: String) {
		val categoryOut = arrayOfNulls<Any>(1)
		decode(Color.alpha(0) + 127, null, null, "", categoryOut)
		val category = (categoryOut[0] as String).intern()
		val labelOut = arrayOfNulls<Any>(1)
		decode(126 - TextUtils.indexOf("", '0', 0), null, null, "", labelOut)
		// Reports the decoded category and label, followed by the description, status code and
		// detail taken from the failure.
		EventReporter.instance.reportTagged(category,
			(labelOut[0] as String).intern(),
			description, statusCode, detail)
	}

	private fun getProvisioningService(): ConfirmProvisioningService {
		// Requests a fresh service on each call. The cast throws if the factory returns another
		// type.
		return ServiceFactory.createService(
			ServiceType.ANDROID_CONFIRM_PROVISIONING
		) as ConfirmProvisioningService
	}
}

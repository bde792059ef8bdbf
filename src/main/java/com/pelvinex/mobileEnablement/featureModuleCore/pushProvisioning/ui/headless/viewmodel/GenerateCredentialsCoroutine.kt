/*
 * Wraps one Google Pay request to generate payment credentials in an object that a coroutine can
 * run later. The object keeps the view model, the request and a settable future, and its suspend
 * invoke operator passes all three to a static helper on GooglePayViewModel. A companion routine
 * turns an encoded string into plain chars, two at a time, over sixteen rounds. Each round calls
 * methods found by reflection, and shared cursor fields carry over from one call to the next.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsRequest
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsResponse
import com.google.common.util.concurrent.SettableFuture
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder2
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope

internal class GenerateCredentialsCoroutine(
	private val model: GooglePayViewModel,
	private val request: GeneratePaymentCredentialsRequest,
	private val future: SettableFuture<GeneratePaymentCredentialsResponse>
) {

	companion object {

		/**
		 * These char keys feed the rounds. keyMask and keyHigh are each XORed with the same long
		 * constant and cut to a char before being added to a shifted half. keyPad and keyLow go
		 * unchanged to the reflected step as its fourth argument.
		 */
		private val keyHigh = '\u2a59'
		private val keyLow = '\ua13b'
		private val keyMask = '\uf4e3'
		private val keyPad = '\ua011'
		/**
		 * Every call shares these two cursors. Each update stores a running sum mod 128, so after
		 * it the value stays within 0..127.
		 */
		private var cursorA = 0
		private var cursorB = 1

		// Decodes an obfuscated string: each pair of chars runs through 16 rounds of a reflectively resolved cipher step.
		private fun decodeString(encrypted: String?, length: Int, out: Array<Any?>) {
			val start = cursorA + 67
			cursorB = start % 128
			if (start % 2 == 0) {
				24 / 0
			}
			var charArray: CharArray? = null
			// A null input leaves charArray null, so the !! below throws a NullPointerException.
			// Callers must pass a non-null string.
			if (encrypted != null) {
				val next = cursorA + 51
				cursorB = next % 128
				charArray = encrypted.toCharArray()
				if (next % 2 == 0) {
					7 / 0
				}
			}

			val indices = IndexHolder2()
			// The output buffer is as long as the input. The length argument cuts it down at the
			// end.
			val decoded = CharArray(charArray!!.size)
			indices.index = 0
			val pair = CharArray(2)

			// The input length must be even, because each pass reads index and index+1. Nothing in
			// this loop changes indices.index itself, so the loop ends only because the reflected
			// call after each pair moves the index forward.
			while (indices.index < charArray.size) {
				val branch = cursorA + 81
				cursorB = branch % 128

				if (branch % 2 == 0) {
					pair[1] = charArray[indices.index]
					pair[1] = charArray[indices.index + 1]
				} else {
					pair[0] = charArray[indices.index]
					pair[1] = charArray[indices.index + 1]
				}

				// sum starts at 58224 for each pair and drops by 40503 each round. Round 0 uses
				// 58224, round 1 uses 17721 and round 2 uses -22782.
				var sum = 58224
				var round = 0

				while (round < 16) {
					val right = pair[1]
					val left = pair[0]
					// The right half is updated first, from the left half mixed with sum and a
					// key. The left half is then updated from that new right half, so these two
					// steps must stay in this order.
					val mixedLeft = (left.code + sum) xor
						((left.code shl 4) + (keyMask.code.toLong() xor 0x2b3e464a2a19f216L).toInt().toChar().code)
					val shiftedLeft = left.code ushr 5
					val newRight = try {
						// The method is first looked up by its id. It is resolved from arguments
						// built from platform calls only when that lookup returns null.
						var method = ReflectionCache.cachedMethod(-311475020)
						if (method == null) {
							val offset = -1 - TextUtils.indexOf("", '0')
							val complexToFloat = TypedValue.complexToFloat(0)
							method = ReflectionCache.resolveMethod(
								offset,
								50 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
								AndroidCharacter.getMirror('0') - 48,
								1605497981,
								false,
								"",
								arrayOf(
									Int::class.javaPrimitiveType,
									Int::class.javaPrimitiveType,
									Int::class.javaPrimitiveType,
									Int::class.javaPrimitiveType
								)
							)
						}
						(method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, keyPad.code) as Char
					} catch (e: Throwable) {
						// Reflection wraps failures in InvocationTargetException, so the cause is
						// rethrown and callers see the method's own exception.
						throw e.cause ?: e
					}

					pair[1] = newRight
					val nextLeft = pair[0]
					val mixedRight = (newRight.code + sum) xor
						((newRight.code shl 4) + (keyHigh.code.toLong() xor 0x2b3e464a2a19f216L).toInt().toChar().code)
					val shiftedRight = newRight.code ushr 5
					val newLeft = try {
						var method = ReflectionCache.cachedMethod(-311475020)
						if (method == null) {
							val resolveSize = View.resolveSize(0, 0)
							val gid = Process.getGidForName("") + 51
							val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
							method = ReflectionCache.resolveMethod(
								resolveSize,
								gid,
								((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar(),
								1605497981,
								false,
								"",
								arrayOf(
									Int::class.javaPrimitiveType,
									Int::class.javaPrimitiveType,
									Int::class.javaPrimitiveType,
									Int::class.javaPrimitiveType
								)
							)
						}
						(method as Method).invoke(null, nextLeft.code, mixedRight, shiftedRight, keyLow.code) as Char
					} catch (e: Throwable) {
						throw e.cause ?: e
					}

					pair[0] = newLeft
					sum -= 40503
					round++
				}

				// The two mixed chars go back into the same positions they were read from.
				decoded[indices.index] = pair[0]
				decoded[indices.index + 1] = pair[1]

				try {
					var method = ReflectionCache.cachedMethod(1106906578)
					if (method == null) {
						val black = Color.rgb(0, 0, 0) + 16777216
						val trimmed = 50 - TextUtils.getTrimmedLength("")
						val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
						method = ReflectionCache.resolveMethod(
							black,
							trimmed,
							((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar(),
							-215696101,
							false,
							"",
							arrayOf<Class<*>>(Any::class.java, Any::class.java)
						)
					}
					(method as Method).invoke(null, indices, indices)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}

				val tail = cursorB + 119
				cursorA = tail % 128
			}

			// The result leaves through out[0]. A length larger than the input makes the String
			// constructor throw, and a smaller one drops trailing chars.
			out[0] = String(decoded, 0, length)
		}
	}

	/**
	 * Returns nothing, so any response has to reach the caller through the future passed to the
	 * view model's helper.
	 */
	suspend operator fun invoke(scope: CoroutineScope) {
		GooglePayViewModel.generateCredentialsFor(model, request, future)
	}

}

/*
 * Updates a token's status through a handler looked up at runtime, reports each outcome to
 * analytics, and then notifies the caller. updateTokenStatus suspends until one of four paths
 * resumes it: no handler, no wallet config, handler success or handler failure. Both early paths
 * and the handler-failure path go through notifyFailure, which records a transaction event with
 * readable type and reason names and then calls onError. Event and name strings are built at
 * runtime by the companion's decode helpers, which run per-character steps and loop-index advances
 * through methods resolved by ReflectionCache.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice

import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPUpdateTokenStatusRequest
import com.pelvinex.mobileEnablement.pushProvisioning.actions.TokenStatusUpdateAction
import com.pelvinex.mobileEnablement.pushProvisioning.af.ErrorResult
import com.pelvinex.mobileEnablement.pushProvisioning.af.TokenStatusPayload
import com.pelvinex.mobileEnablement.pushProvisioning.callback3.TokenRequestHandler
import com.pelvinex.mobileEnablement.pushProvisioning.callback3.UpdateStatusCallback
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.CompletionCallback
import com.pelvinex.mobileEnablement.pushProvisioning.decode.BlockDecodeState
import com.pelvinex.mobileEnablement.pushProvisioning.decode.LongDecodeState
import com.pelvinex.mobileEnablement.pushProvisioning.decode.ShiftDecodeState
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.StatusMapper
import com.pelvinex.mobileEnablement.pushProvisioning.registry.ComponentRegistry

import java.lang.reflect.Method

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TokenStatusUpdater {

  /**
   * The coroutine always resumes with Unit, even on errors, so callers learn the outcome only
   * through action.handler. Each path must resume exactly once, because suspendCoroutine throws
   * IllegalStateException on a second resume.
   */
  suspend fun updateTokenStatus(action: TokenStatusUpdateAction) = suspendCoroutine { c ->
    val handler =
        ComponentRegistry.lookup<TokenRequestHandler>(decodeShifted(30, true, 4, "", 289).intern()) as TokenRequestHandler? ?: run {
          // A missing handler is reported to the caller as an unsupported feature.
          notifyFailure(
              ErrorMapper.buildError(VPErrorType.TLCMFeatureNotSupported),
              action.request, action.handler
          )
          c.resume(Unit)
          // Leaving the lambda here means the code below can use handler as non-null.
          return@suspendCoroutine
        }

    // The wallet config supplies the requestor and reference IDs. If no config exists for the
    // wallet code, the not-allowed branch below runs instead.
    ProvisioningState.getWalletConfig(action.request.walletCode)?.let {
      // The coroutine stays suspended until the handler calls one of the callback methods; if it
      // calls neither, the coroutine never resumes.
      handler.updateTokenStatus(
          TokenStatusPayload(
              it.tokenRequestorId,
              it.tokenReferenceId,
              action.request.operationType,
              action.request.operationReason,
              ProvisioningState.getProvisionMode()
          ),
          object : UpdateStatusCallback {
            // Character table and key used only by decodeLongs, which turns each table entry into
            // one output character.
            private val longTable = charArrayOf()
            private val longKey = 9144305871822699269L

            // On success, the metric is reported first, then the caller is completed, then the
            // coroutine resumes.
            override fun updateTokenStatusSuccess() {
              // Report the successful update to analytics
              EventReporter.instance.reportMetric(
                  decodeLongs(19, 0, 39989.toChar()).intern(),
                  operationTypeName(action.request.operationType),
                  operationReasonName(action.request.operationReason),
                  StatusMapper.getCodeName(action.request.walletCode)
              )
              action.handler.onComplete()
              c.resume(Unit)
            }

            // The handler's ErrorResult is mapped into a VPError so that failures share one
            // reporting path.
            override fun updateTokenStatusFailure(error: ErrorResult) {
              notifyFailure(
                  ErrorMapper.fromErrorResult(error),
                  action.request, action.handler
              )
              c.resume(Unit)
            }

            // Decodes a string from the long table, one value per character
            private fun decodeLongs(length: Int, tableOffset: Int, key: Char): String {
              // Works in two passes. The first computes one long per position from the table entry
              // at tableOffset plus position, the position itself, longKey and key. The second
              // narrows each long to a Char.
              val state = LongDecodeState()
              val values = LongArray(length)
              state.index = 0
              while (state.index < length) {
                val position = state.index
                val entry = longTable[tableOffset + position]
                val seed = invokeCached(
                    783854777, -1671029648, arrayOf(Int::class.java), entry.code
                ) as Long
                values[position] = invokeCached(
                    1689128526, -697254265,
                    arrayOf(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                    seed, position.toLong(), longKey, key.code
                ) as Long
                // Only this reflected call changes state.index, so the loop ends only if that call
                // advances it.
                invokeCached(-1676047153, 784808966, arrayOf(Any::class.java, Any::class.java), state, state)
              }
              val chars = CharArray(length)
              state.index = 0
              while (state.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each computed value.
                chars[state.index] = values[state.index].toInt().toChar()
                invokeCached(-1676047153, 784808966, arrayOf(Any::class.java, Any::class.java), state, state)
              }
              return String(chars)
            }
          }
      )
    } ?: run {
      notifyFailure(
          ErrorMapper.buildError(VPErrorType.TLCMUpdateStatusNotAllowed),
          action.request, action.handler
      )
      c.resume(Unit)
    }
  }

  /**
   * Operation type codes 1 to 3 each map to their own name; any other code maps to one default
   * name.
   */
  fun operationTypeName(i: Int): String = when (i) {
    1 -> decodeBlocks("", 7).intern()
    2 -> decodeBlocks("", 10).intern()
    3 -> decodeBlocks("", 6).intern()
    else -> decodeShifted(36, true, 25, "", 265).intern()
  }

  /**
   * Only reason codes 1, 2, 3, 11, 12, 21, 22 and 23 have their own names; every other code,
   * including 0 and negatives, gets the default name.
   */
  fun operationReasonName(i: Int): String = when (i) {
    1 -> decodeShifted(24, false, 22, "", 266).intern()
    2 -> decodeShifted(21, true, 2, "", 268).intern()
    3 -> decodeShifted(20, true, 16, "", 267).intern()
    11 -> decodeBlocks("", 19).intern()
    12 -> decodeShifted(19, true, 10, "", 267).intern()
    21 -> decodeShifted(19, true, 3, "", 265).intern()
    22 -> decodeShifted(20, true, 17, "", 265).intern()
    23 -> decodeShifted(20, true, 19, "", 266).intern()
    else -> decodeBlocks("", 34).intern()
  }


  /**
   * The analytics event is sent before onError, so it is recorded even if the callback throws.
   */
  fun notifyFailure(
      e: VPError, req: VPUpdateTokenStatusRequest, cb: CompletionCallback
  ) {
    // Report the failed update to analytics
    EventReporter.instance.reportTransaction(
        decodeShifted(19, true, 17, "", 288).intern(),
        operationTypeName(req.operationType),
        operationReasonName(req.operationReason),
        e.code,
        e.description,
        StatusMapper.getCodeName(req.walletCode)
    )
    cb.onError(e)
  }

  companion object {
    /**
     * Key constants for the decoders: SHIFT_KEY is used by decodeShifted and the block keys by
     * decodeBlocks.
     */
    private const val BLOCK_KEY_A = '\u9ec9'
    private const val BLOCK_KEY_B = '\u3134'
    private const val BLOCK_KEY_C = '\ufe9a'
    private const val SHIFT_KEY = 1501386610
    private const val BLOCK_KEY_D = '\u2fb4'

    // Loads a method through the reflection cache and calls it; a wrapped exception is rethrown as its cause
    private fun invokeCached(cacheId: Int, methodId: Int, types: Array<Class<*>>, vararg args: Any?): Any? {
      // The cache is tried first by cacheId; on a miss, the method is loaded by methodId and
      // parameter types. It is invoked with a null receiver, so it must be static.
      try {
        val method = (ReflectionCache.find(cacheId)
            ?: ReflectionCache.load(0, 50, 0.toChar(), methodId, false, "", types)) as Method
        return method.invoke(null, *args)
      } catch (e: Throwable) {
        // Any failure is rethrown as its cause if it has one, so a reflection wrapper gives way to
        // the exception thrown inside the invoked method.
        throw e.cause ?: e
      }
    }

    // Decodes a string by offsetting and transforming each character, then rotating and optionally reversing
    private fun decodeShifted(length: Int, reverse: Boolean, rotation: Int, encoded: String, offset: Int): String {
      // Reads exactly length characters, so encoded must be at least that long or indexing throws.
      val source = encoded.toCharArray()
      val state = ShiftDecodeState()
      var result = CharArray(length)
      state.index = 0
      while (state.index < length) {
        state.current = source[state.index]
        // The offset is added to the character code before the reflected transform with SHIFT_KEY
        // is applied to the sum.
        result[state.index] = (offset + state.current.code).toChar()
        val position = state.index
        result[position] = invokeCached(
            -665905968, 1787929625, arrayOf(Int::class.java, Int::class.java),
            result[position].code, SHIFT_KEY
        ) as Char
        invokeCached(-828753709, 2084866074, arrayOf(Any::class.java, Any::class.java), state, state)
      }
      // Rotates left by rotation. For example, with length 5 and rotation 2, "abcde" becomes
      // "cdeab": copy[2..4] fills result[0..2] and copy[0..1] fills result[3..4]. A rotation
      // larger than length makes arraycopy throw.
      if (rotation > 0) {
        state.rotation = rotation
        val copy = CharArray(length)
        System.arraycopy(result, 0, copy, 0, length)
        System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
        System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
      }
      // Reversal is applied after rotation, and the order matters: swapping the two steps gives a
      // different string.
      if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
          reversed[state.index] = result[length - state.index - 1]
          invokeCached(-828753709, 2084866074, arrayOf(Any::class.java, Any::class.java), state, state)
        }
        result = reversed
      }
      return String(result)
    }

    // Decodes a string two characters at a time with 16 rounds of a block cipher
    private fun decodeBlocks(encoded: String, length: Int): String {
      // Characters are taken in pairs, so an odd-length encoded string makes the source[index + 1]
      // read throw.
      val source = encoded.toCharArray()
      val state = BlockDecodeState()
      val result = CharArray(source.size)
      state.index = 0
      val pair = CharArray(2)
      val roundTypes: Array<Class<*>> = arrayOf(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
      while (state.index < source.size) {
        pair[0] = source[state.index]
        pair[1] = source[state.index + 1]
        // Each of the 16 rounds first replaces the right half using the left, then replaces the
        // left half using the new right. sum drops by 40503 each round, for example from 58224 to
        // 17721 after the first round.
        var sum = 58224
        var round = 0
        while (round < 16) {
          val right = pair[1]
          val left = pair[0]
          val mixedLeft = (left.code + sum) xor
              ((left.code shl 4) + (BLOCK_KEY_A.code.toLong() xor 0x2b3e464a2a19f216L).toInt().toChar().code)
          val newRight = invokeCached(
              -311475020, 1605497981, roundTypes,
              right.code, mixedLeft, left.code ushr 5, BLOCK_KEY_D.code
          ) as Char
          // pair[1] must be updated before the left half is computed, because mixedRight depends
          // on the new right value.
          pair[1] = newRight
          val mixedRight = (newRight.code + sum) xor
              ((newRight.code shl 4) + (BLOCK_KEY_B.code.toLong() xor 0x2b3e464a2a19f216L).toInt().toChar().code)
          val newLeft = invokeCached(
              -311475020, 1605497981, roundTypes,
              pair[0].code, mixedRight, newRight.code ushr 5, BLOCK_KEY_C.code
          ) as Char
          pair[0] = newLeft
          sum -= 40503
          round++
        }
        result[state.index] = pair[0]
        result[state.index + 1] = pair[1]
        invokeCached(1106906578, -215696101, arrayOf(Any::class.java, Any::class.java), state, state)
      }
      // The output is cut to length characters, which must not exceed the source size or the
      // String constructor throws.
      return String(result, 0, length)
    }
  }
}

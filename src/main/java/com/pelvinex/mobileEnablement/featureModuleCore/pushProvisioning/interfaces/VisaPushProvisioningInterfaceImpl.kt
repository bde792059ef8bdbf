/*
 * Implements the push provisioning interface by turning each public call into an action object,
 * queuing it on one ProvisioningController, and routing that action's callback to the app listener
 * with this instance as the source. The same controller also receives wallet-side events, which
 * reach it through an anonymous delegate registered with a global holder at construction. Card
 * readiness checks keep a volatile last result and an atomic counter, and initialize resets both.
 * A return-URL handler parses query parameters into Mastercard return data and queues it for
 * confirmation; MastercardProvisioningCallback then picks the final outcome from the parsed
 * status. Log and comparison texts are built at runtime by character-mixing helpers that call
 * reflectively resolved static methods.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.net.Uri
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.pushProvisioning.VPCardIdentifier
import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningRequest
import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPHandleCallbackRequest
import com.pelvinex.mobileEnablement.pushProvisioning.VPInitResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletRequest
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPTestScenario
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenDetailsListener
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenDetailsRequest
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenDetailsResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPUpdateTokenStatusListener
import com.pelvinex.mobileEnablement.pushProvisioning.VPUpdateTokenStatusRequest
import com.pelvinex.mobileEnablement.pushProvisioning.VPVerifyWalletListener
import com.pelvinex.mobileEnablement.pushProvisioning.VPVerifyWalletRequest
import com.pelvinex.mobileEnablement.pushProvisioning.VPVerifyWalletResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningInterface
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningListener
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.actions.CardRequestAction
import com.pelvinex.mobileEnablement.pushProvisioning.actions.HandlerOnlyAction
import com.pelvinex.mobileEnablement.pushProvisioning.actions.ModelProvisioningAction
import com.pelvinex.mobileEnablement.pushProvisioning.actions.SupportedWalletAction
import com.pelvinex.mobileEnablement.pushProvisioning.actions.TokenDetailsAction
import com.pelvinex.mobileEnablement.pushProvisioning.actions.TokenStatusUpdateAction
import com.pelvinex.mobileEnablement.pushProvisioning.actions.VerifyWalletAction
import com.pelvinex.mobileEnablement.pushProvisioning.actions.WalletCodeAction
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.CardProvisioningCallback
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.BaseCallback
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.ProvisioningCallback
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.SupportedWalletCallback
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.TokenDetailsCallback as TokenDetailsRequestCallback
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.CompletionCallback
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.VerifyWalletCallback as VerifyWalletRequestCallback
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper as ErrorBuilder
import com.pelvinex.mobileEnablement.pushProvisioning.readiness.CardReadinessChecker
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.ProvisioningController
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.RequestHandler
import com.pelvinex.mobileEnablement.pushProvisioning.tokenstatus.DelegatingTokenDetailsListener
import com.pelvinex.mobileEnablement.pushProvisioning.tokenstatus.DelegatingTokenListener
import com.pelvinex.mobileEnablement.pushProvisioning.callback2.Releasable
import com.pelvinex.mobileEnablement.pushProvisioning.strings.ShiftCursor
import com.pelvinex.mobileEnablement.pushProvisioning.strings.StringCursor
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningCallbacks
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningListenerHolder
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkError
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicInteger

/**
 * The constructor is internal, so only code in the same module can create instances. When scenario
 * is set, token-details and token-status requests go through delegating listeners built for it
 * instead of straight to the caller's listener.
 */
class VisaPushProvisioningInterfaceImpl internal constructor(
  private val listener: VisaPushProvisioningListener,
  @JvmField var scenario: VPTestScenario? = null
) : VisaPushProvisioningInterface {
  /**
   * Prefix for the readiness and Mastercard log lines; MastercardProvisioningCallback reads it
   * through its owner reference.
   */
  private val logTag = ""
  /**
   * Last readiness result. It is null until a CardReadinessChecker callback stores one after
   * initialize, then true or false. Volatile, so a write from the checker's callback is visible to
   * a later isCardReadyForProvision call on any thread.
   */
  @Volatile
  private var cardReady: Boolean? = null
  /**
   * Counts readiness checks that were actually started. Once it reaches 5, isCardReadyForProvision
   * stops calling the checker. initialize sets it back to 0.
   */
  private val readyCheckCount = AtomicInteger(0)

  /**
   * Called from the readiness checker's callback. Passing null restores the state in which the
   * fallback answers false.
   */
  fun setCardReady(cardReady: Boolean?) {
    this.cardReady = cardReady
  }

  /**
   * Returns the live counter, not a snapshot, so a caller can read or change the value that
   * isCardReadyForProvision compares against 5.
   */
  fun getReadyCheckCount(): AtomicInteger {
    return readyCheckCount
  }

  /**
   * Each request callback in this class reports through this listener. Token-details, token-status
   * and verify-wallet calls use the per-call listeners they are given instead.
   */
  override fun getListener(): VisaPushProvisioningListener {
    return listener
  }

  // Serves both as the request handler and as the target of the forwarded wallet callbacks.
  private val requestQueue = ProvisioningController(this, getListener())

  /**
   * Exposes the controller through its RequestHandler side; every public request is queued through
   * handle() on this object.
   */
  private fun getRequestQueue(): RequestHandler {
    return requestQueue
  }

  /**
   * Same object as getRequestQueue, seen through its ProvisioningCallbacks side. The delegate
   * below forwards wallet events here.
   */
  private fun getProvisioningCallbacks(): ProvisioningCallbacks {
    return requestQueue
  }

  /**
   * The holder registered in init receives this delegate, so wallet events pass through it before
   * reaching the controller. Every override forwards its arguments unchanged. Only
   * onSpinnerScreenFailure does extra work, logging a runtime-built line first.
   */
  private val callbackDelegate: ProvisioningCallbacks = object : ProvisioningCallbacks {
    // These three constants feed the fixed XOR term in decodeLogText and are used nowhere else.
    private val keyLong = 4375551869539778476L
    private val keyInt = 540475308
    private val keyChar = '\u24ea'

    // Decodes an obfuscated string; the per-character mixing steps are resolved at runtime.
    private fun decodeLogText(keyMask: Char, seed: String, seedOffset: Int, data: String, key: String, out: Array<Any?>) {
      // toCharArray gives fresh arrays, and only those arrays are changed. Before the loop, the
      // first key character is XORed with keyMask and the third seed character is shifted by
      // seedOffset. Each pass then gets a seed index and a key index from the cursor, feeds scaled
      // key and seed values back into the cursor, rewrites both arrays and emits one output
      // character.
      val keyChars = key.toCharArray()
      val dataChars = data.toCharArray()
      val seedChars = seed.toCharArray()
      val cursor = StringCursor()
      val keyLength = keyChars.size
      val mixedKey = CharArray(keyLength)
      val seedLength = seedChars.size
      val mixedSeed = CharArray(seedLength)
      System.arraycopy(keyChars, 0, mixedKey, 0, keyLength)
      System.arraycopy(seedChars, 0, mixedSeed, 0, seedLength)
      mixedKey[0] = (mixedKey[0].code xor keyMask.code).toChar()
      mixedSeed[2] = (mixedSeed[2].code + seedOffset).toChar()
      val dataLength = dataChars.size
      val decoded = CharArray(dataLength)
      cursor.index = 0
      while (cursor.index < dataLength) {
        var seedIndex = 0
        var keyIndex = 0
        try {
          // Each method is looked up by a numeric id in a cache. On a miss the resolver is called
          // with arguments computed from platform calls. The Method is then invoked with a null
          // receiver, that is, as a static method. These two calls turn the cursor into this
          // pass's seed index and key index.
          var method = MethodResolver.getCached(893872615)
          if (method == null) {
            method = MethodResolver.resolve(View.resolveSize(0, 0), MotionEvent.axisFromString("") + 51,
                TextUtils.indexOf("", "", 0, 0).toChar(), -2019960530, false, "",
                arrayOf<Class<*>>(Any::class.java))
          }
          seedIndex = (method as Method).invoke(null, cursor) as Int
          var nextMethod = MethodResolver.getCached(1316574441)
          if (nextMethod == null) {
            nextMethod = MethodResolver.resolve(KeyEvent.keyCodeFromString(""),
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 50,
                TextUtils.getOffsetAfter("", 0).toChar(), -56105952, false, "",
                arrayOf<Class<*>>(Any::class.java))
          }
          keyIndex = (nextMethod as Method).invoke(null, cursor) as Int
        } catch (e: Throwable) {
          // Reflection wraps any exception thrown by the invoked method. Rethrowing the cause
          // surfaces the original exception to the caller, and the wrapper itself is rethrown when
          // it has no cause.
          throw e.cause ?: e
        }
        // The key slot is the position modulo 4, so the passes cycle over the first four key
        // characters. For example, index 5 uses slot 1. That character's code times 32718 goes,
        // with the current seed character, into a method that updates the cursor.
        val scrambled = mixedKey[cursor.index % 4].code * 32718
        val seedChar = mixedSeed[seedIndex]
        try {
          var method = MethodResolver.getCached(-278527546)
          if (method == null) {
            method = MethodResolver.resolve(TextUtils.getCapsMode("", 0, 0),
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 50,
                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), 1572385039, false, "",
                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
          }
          (method as Method).invoke(null, cursor, scrambled, seedChar.code)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // Second mixing step: the key character at keyIndex, scaled the same way, and the seed
        // character at seedIndex go into a method that returns the Char stored back into the seed
        // array.
        val keyScramble = mixedKey[keyIndex].code * 32718
        val currentSeedChar = mixedSeed[seedIndex]
        var mixed = '\u0000'
        try {
          var method = MethodResolver.getCached(2139156184)
          if (method == null) {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val uptimeMillis = SystemClock.uptimeMillis()
            method = MethodResolver.resolve(zoomControlsTimeout.compareTo(0L) - 1,
                uptimeMillis.compareTo(0L) + 49,
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(), -849453551, false, "",
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
          }
          mixed = (method as Method).invoke(null, keyScramble, currentSeedChar.code) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // Both arrays are rewritten at keyIndex, so later passes see changed key and seed values.
        // The key slot takes whatever key value the cursor holds after the reflective calls.
        mixedSeed[keyIndex] = mixed
        mixedKey[keyIndex] = cursor.key
        val position = cursor.index
        val dataChar = dataChars[cursor.index]
        // The output character is the XOR of the rewritten key slot, the data character at the
        // same index and a term derived from keyLong, keyInt and keyChar. The intermediate
        // conversions truncate to Int and Char widths, and the final value is cut to a Char.
        decoded[position] = (mixedKey[keyIndex].code.toLong() xor dataChar.code.toLong() xor
            (keyLong xor 0x3cb9153e2036ffacL) xor
            (keyInt.toLong() xor 0x3cb9153e2036ffacL).toInt().toLong() xor
            (keyChar.code.toLong() xor 0x3cb9153e2036ffacL).toInt().toChar().code.toLong()).toInt().toChar()
        cursor.index++
      }
      // The result is handed back through out[0] rather than a return value; callers cast it to
      // String and intern it.
      out[0] = String(decoded)
    }

    // Forwards activity results to the controller, with every argument in its original order.
    override fun onActivityResult(
        requestCode: Int,
        data: Intent?,
        flag: Boolean,
        otherFlag: Boolean,
        token: VPToken?,
        otherToken: VPToken?,
        session: PushProvisioningModels.EventType2,
        value: String
    ) {
      getProvisioningCallbacks().onActivityResult(requestCode, data, flag, otherFlag, token, otherToken, session, value)
    }

    // Decoding and logging happen before the forward. If the decoding throws, the controller never
    // sees this failure.
    override fun onSpinnerScreenFailure(type: VPErrorType, error: NetworkError?, session: PushProvisioningModels.EventType2) {
      // The mask and seed offset come from platform calls with fixed arguments rather than from
      // literals.
      val keyMask = ExpandableListView.getPackedPositionType(0L).toChar()
      val mode = View.MeasureSpec.getMode(0)
      val logText = arrayOfNulls<Any>(1)
      decodeLogText(keyMask, "", mode, "", "", logText)
      // intern returns the canonical String instance for the decoded text before it is logged.
      Logger.log((logText[0] as String).intern())
      getProvisioningCallbacks().onSpinnerScreenFailure(type, error, session)
    }

    override fun onSpinnerResumeCalled(data: Releasable) {
      getProvisioningCallbacks().onSpinnerResumeCalled(data)
    }

    override fun onVCEHCardProvisionSuccess(success: Boolean) {
      getProvisioningCallbacks().onVCEHCardProvisionSuccess(success)
    }

    override fun onVCEHCardProvisionFailure(type: VPErrorType, error: NetworkError?) {
      getProvisioningCallbacks().onVCEHCardProvisionFailure(type, error)
    }

    override fun onMastercardProvisionFailure(type: VPErrorType, error: NetworkError?) {
      getProvisioningCallbacks().onMastercardProvisionFailure(type, error)
    }

    override fun onSwooPayProvisionSuccess(value: String) {
      getProvisioningCallbacks().onSwooPayProvisionSuccess(value)
    }

    // All five failure details are passed on unchanged and in the same order.
    override fun onSwooPayProvisionFailure(
        type: VPErrorType,
        code: String,
        message: String,
        detail: String?,
        error: NetworkError?
    ) {
      getProvisioningCallbacks().onSwooPayProvisionFailure(type, code, message, detail, error)
    }
  }

  /**
   * This block runs after callbackDelegate is assigned, because Kotlin runs property initializers
   * and init blocks in declaration order. Moving it above the delegate would register null.
   */
  init {
    ProvisioningListenerHolder.setListener(callbackDelegate)
  }

  /**
   * The readiness cache and counter are cleared before queuing, so checks after a re-initialize
   * call the checker again, up to five times. HandlerOnlyAction carries only the callback. The
   * init response or error goes to the listener's initialization methods.
   */
  override fun initialize() {
    cardReady = null
    readyCheckCount.set(0)
    getRequestQueue().handle(HandlerOnlyAction(object :
            ProvisioningCallback {
      override fun onSuccess(response: VPInitResponse) {
        getListener().initializationSuccess(this@VisaPushProvisioningInterfaceImpl, response)
      }

      override fun onError(error: VPError) {
        getListener().initializationFailure(this@VisaPushProvisioningInterfaceImpl, error)
      }

      // An unexpected throwable is mapped to a VPError and reported through the same failure path
      // as errors the controller reports.
      override fun onFailure(throwable: Throwable) {
        onError(ErrorMapper.toVPError(throwable))
      }
    }))
  }

  /**
   * Results go to supportedWalletSuccess or supportedWalletFailure. A throwable is first converted
   * with ErrorMapper and then reuses onError.
   */
  override fun getSupportedWallets(request: VPSupportedWalletRequest) {
    getRequestQueue().handle(SupportedWalletAction(request,
        object : SupportedWalletCallback {
          override fun onSuccess(response: VPSupportedWalletResponse) {
            getListener().supportedWalletSuccess(this@VisaPushProvisioningInterfaceImpl, response)
          }

          override fun onError(error: VPError) {
            getListener().supportedWalletFailure(this@VisaPushProvisioningInterfaceImpl, error)
          }

          override fun onFailure(throwable: Throwable) {
            onError(ErrorMapper.toVPError(throwable))
          }
        }))
  }

  /**
   * onError and onFailure both end in cardProvisioningFailure; the only difference is that a
   * throwable is mapped to a VPError first.
   */
  override fun startCardProvisioning(context: Context, request: VPCardProvisioningRequest) {
    getRequestQueue().handle(
        CardRequestAction(request,
            object : CardProvisioningCallback {
              override fun onProvisioned(response: VPCardProvisioningResponse) {
                getListener().cardProvisioningSuccess(this@VisaPushProvisioningInterfaceImpl, response)
              }

              override fun onError(error: VPError) {
                getListener().cardProvisioningFailure(this@VisaPushProvisioningInterfaceImpl, error)
              }

              override fun onFailure(throwable: Throwable) {
                getListener().cardProvisioningFailure(this@VisaPushProvisioningInterfaceImpl, ErrorMapper.toVPError(throwable))
              }
            })
    )
  }

  /**
   * The callback ignores failures, so this call reports no setup failure to the app.
   */
  override fun setupWallet(walletCode: VPSupportedWalletCode) {
    getRequestQueue().handle(
        WalletCodeAction(walletCode, IgnoreErrorCallback())
    )
  }

  /**
   * Only onFailure is overridden, with an empty body; any other BaseCallback members keep their
   * interface defaults.
   */
  class IgnoreErrorCallback : BaseCallback {
    // Errors during wallet setup are not reported.
    override fun onFailure(throwable: Throwable) { }
  }

  /**
   * When a scenario is set, the caller's listener is wrapped for the request's wallet code and the
   * wrapper receives the results. When scenario is null, the caller's listener is used directly.
   * scenario is read once per call, so changing it afterwards does not affect a request already
   * queued.
   */
  override fun getTokenDetails(request: VPTokenDetailsRequest, listener: VPTokenDetailsListener) {
    var tokenDetailsListener = listener
    scenario?.let { s ->
      tokenDetailsListener = DelegatingTokenDetailsListener.createListener(s, tokenDetailsListener, request.walletCode)
    }
    getRequestQueue().handle(TokenDetailsAction(request, TokenDetailsCallback(tokenDetailsListener, this)))
  }

  /**
   * Adapts the controller's token-details callback to the app listener. It passes owner so the
   * listener knows which interface instance answered.
   */
  class TokenDetailsCallback(private val listener: VPTokenDetailsListener, private val owner: VisaPushProvisioningInterfaceImpl) : TokenDetailsRequestCallback {
    override fun onDetails(response: VPTokenDetailsResponse) {
      listener.getTokenDetailsSuccess(owner, response)
    }

    override fun onError(error: VPError) {
      listener.getTokenDetailsFailure(owner, error)
    }

    /**
     * A throwable is mapped first, then reported through the same failure method as controller
     * errors.
     */
    override fun onFailure(throwable: Throwable) {
      val vpError = ErrorMapper.toVPError(throwable)
      listener.getTokenDetailsFailure(owner, vpError)
    }
  }

  /**
   * Same scenario wrapping as getTokenDetails, here built with DelegatingTokenListener.
   */
  override fun updateTokenStatus(request: VPUpdateTokenStatusRequest, listener: VPUpdateTokenStatusListener) {
    var updateTokenStatusListener = listener
    scenario?.let { s ->
      updateTokenStatusListener = DelegatingTokenListener.create(s, updateTokenStatusListener, request.walletCode)
    }
    getRequestQueue().handle(
        TokenStatusUpdateAction(request, UpdateTokenStatusCallback(updateTokenStatusListener, this))
    )
  }

  /**
   * CompletionCallback carries no payload, so success is reported with the owner alone.
   */
  class UpdateTokenStatusCallback(private val listener: VPUpdateTokenStatusListener, private val owner: VisaPushProvisioningInterfaceImpl) : CompletionCallback {
    override fun onComplete() {
      listener.updateTokenStatusSuccess(owner)
    }

    override fun onError(error: VPError) {
      listener.updateTokenStatusFailure(owner, error)
    }

    override fun onFailure(throwable: Throwable) {
      val vpError = ErrorMapper.toVPError(throwable)
      listener.updateTokenStatusFailure(owner, vpError)
    }
  }

  /**
   * Unlike the two token calls, this path never wraps the listener for a test scenario.
   */
  override fun verifyWallet(request: VPVerifyWalletRequest, listener: VPVerifyWalletListener) {
    getRequestQueue().handle(
        VerifyWalletAction(request, VerifyWalletCallback(listener, this)))
  }

  class VerifyWalletCallback(private val listener: VPVerifyWalletListener, private val owner: VisaPushProvisioningInterfaceImpl) : VerifyWalletRequestCallback {
    override fun onVerified(response: VPVerifyWalletResponse) {
      listener.verifyWalletSuccess(owner, response)
    }

    override fun onError(error: VPError) {
      listener.verifyWalletFailure(owner, error)
    }

    override fun onFailure(throwable: Throwable) {
      val vpError = ErrorMapper.toVPError(throwable)
      listener.verifyWalletFailure(owner, vpError)
    }
  }

  /**
   * Always answers through the callback. An empty list gives true without calling the checker.
   * After five started checks, the stored result is reused, or false if none was stored. For
   * example, on a fresh instance calls one to five see counts 0 to 4, raise them to 1 to 5 and run
   * the checker; the sixth call sees 5 and gets cardReady.
   */
  override fun isCardReadyForProvision(
      context: Context,
      cards: List<VPCardIdentifier>,
      callback: (Boolean) -> Unit
  ) {
    // Logs the list size and the counter value before any branch is taken.
    Logger.log("$logTag" + "" + cards.size + "" + readyCheckCount)
    if (cards.isEmpty()) {
      Logger.log("$logTag" + "")
      callback(true)
      return
    }
    // After five checks the last known result is reused.
    if (readyCheckCount.get() >= 5) {
      // cardReady is still null here if five checks started but none has called back yet, or after
      // setCardReady(null).
      val fallback = cardReady ?: false
      Logger.log("$logTag" + "" + fallback)
      callback(fallback)
      return
    }
    // The counter rises before the check starts, so a check still running already counts toward
    // the limit of five.
    readyCheckCount.incrementAndGet()
    // The result is stored before the caller's callback runs, so a call made from inside that
    // callback already sees it.
    CardReadinessChecker.check(context, cards) { result ->
      setCardReady(result)
      Logger.log("$logTag" + "" + result + "" + getReadyCheckCount().get())
      callback(result)
    }
  }

  /**
   * Reads the callback URL's query parameter names in iteration order. A name without the expected
   * prefix is logged and sets unrelatedSeen. A prefixed name can end the loop early with no data
   * queued; otherwise its return data is queued and the method returns before the failure report
   * below.
   */
  override fun handleCallback(request: VPHandleCallbackRequest) {
    val uri = Uri.parse(request.callbackUrl)
    val openingText = arrayOfNulls<Any>(1)
    decodeString(Color.alpha(0).toChar(), "\u0000\u0000\u0000\u0000", ViewConfiguration.getKeyRepeatDelay() shr 16,
        "",
        "", openingText)
    Logger.log((openingText[0] as String).intern())

    // Only the first well-formed parameter is processed.
    var unrelatedSeen = false
    // With no query parameters the loop body never runs, unrelatedSeen stays false and nothing is
    // reported.
    for (name in uri.queryParameterNames) {
      // The prefix text is rebuilt on every pass from the same fixed-input platform calls.
      val prefixMask = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
      val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
      val prefixOffset = packedPositionForChild.compareTo(0L) - 630742534
      val prefixText = arrayOfNulls<Any>(1)
      decodeString(prefixMask, "\u0000\u0000\u0000\u0000", prefixOffset, "", "", prefixText)
      if (!name.startsWith((prefixText[0] as String).intern())) {
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val warningMask = ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 14064).toChar()
        val warningOffset = View.resolveSize(0, 0) + 1553836355
        val warningText = arrayOfNulls<Any>(1)
        decodeString(warningMask, "\u0000\u0000\u0000\u0000", warningOffset,
            "",
            "", warningText)
        Logger.log((warningText[0] as String).intern())
        unrelatedSeen = true
        continue
      }

      // getQueryParameter returns the first decoded value for the name. A null value ends the
      // whole loop instead of moving on to the next name.
      val value = uri.getQueryParameter(name) ?: break

      val length = PointF.length(0.0f, 0.0f)
      val patternMask = ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 29076).toChar()
      val patternOffset = -1128359960 - TextUtils.indexOf("", "")
      val patternText = arrayOfNulls<Any>(1)
      decodeString(patternMask, "\u0000\u0000\u0000\u0000", patternOffset,
          "",
          "", patternText)
      // Capture group 1 of the first pattern match in the parameter name becomes the sequence
      // number. No match ends the loop.
      val sequenceNumber = Regex((patternText[0] as String).intern()).find(name)?.groupValues?.get(1) ?: break

      val separatorMask = (54905 - AndroidCharacter.getMirror('0').code).toChar()
      val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
      val separatorOffset = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) -
          682152147
      val separatorText = arrayOfNulls<Any>(1)
      decodeString(separatorMask, "\u0000\u0000\u0000\u0000", separatorOffset, "", "", separatorText)
      // Only the text before the first separator is kept as the status, and a value without the
      // separator is kept whole. For example, with separator S, the value aSbSc gives status a.
      val provisioningStatus = value.split((separatorText[0] as String).intern())[0]

      // Logs the raw value and the sequence number.
      Logger.log("" + value + "" + sequenceNumber)

      val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
      val referenceMask = packedPositionForGroup.compareTo(0L).toChar()
      val argb = Color.argb(0, 0, 0, 0)
      val referenceText = arrayOfNulls<Any>(1)
      decodeString(referenceMask, "\u0000\u0000\u0000\u0000", argb, "",
          "", referenceText)
      val resultText = arrayOfNulls<Any>(1)
      // The status decides which of two runtime-built texts becomes the result field of the return
      // data.
      if (provisioningStatus == (referenceText[0] as String).intern()) {
        val resultMask = (28637 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
        val resultOffset = 1902199781 - View.MeasureSpec.getSize(0)
        decodeString(resultMask, "\u0000\u0000\u0000\u0000", resultOffset,
            "",
            "", resultText)
      } else {
        val resultMask = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 12975).toChar()
        val resultOffset = ExpandableListView.getPackedPositionType(0L) - 1812492265
        decodeString(resultMask, "\u0000\u0000\u0000\u0000", resultOffset,
            "",
            "", resultText)
      }

      // Hands the sequence number, status and result text on for confirmation. The return that
      // follows skips the unrelatedSeen check, so no failure is reported once data has been
      // queued.
      handleMastercardReturnUrl(
          PushProvisioningModels.MastercardReturnData(
              sequenceNumber, provisioningStatus,
              (resultText[0] as String).intern()
          )
      )
      return
    }
    // Parameters without the expected prefix, and none processed: the failure is reported once.
    if (unrelatedSeen) {
      // Also reached when a prefixed parameter ended the loop after an unrelated one was seen. If
      // only prefixed parameters ended the loop and no unrelated ones came first, nothing is
      // reported.
      val error = ErrorBuilder.buildError(VPErrorType.WalletProvisioningError)
      getListener().cardProvisioningFailure(this@VisaPushProvisioningInterfaceImpl, error)
    }
  }

  /**
   * The failure error is built before the outcome is known and handed to the callback. The
   * callback uses it only when confirmation succeeds but the status does not match.
   */
  private fun handleMastercardReturnUrl(returnData: PushProvisioningModels.MastercardReturnData) {
    Logger.log("$logTag" + "")

    val vpError = ErrorBuilder.buildError(VPErrorType.WalletProvisioningError)

    getRequestQueue().handle(
        ModelProvisioningAction(returnData, MastercardProvisioningCallback(returnData, this, vpError)))
  }

  /**
   * Decides the final card-provisioning outcome from the status parsed out of the return URL, not
   * from the confirmation result alone. A matching status reports success, whether the
   * confirmation succeeded or failed. A non-matching status reports failure, and a throwable
   * always reports failure.
   */
  class MastercardProvisioningCallback(
      private val provisionRequest: PushProvisioningModels.MastercardReturnData,
      private val owner: VisaPushProvisioningInterfaceImpl,
      private val error: VPError
  ) : CardProvisioningCallback {

    override fun onProvisioned(response: VPCardProvisioningResponse) {
      val provisionStatus = provisionRequest.provisionStatus
      val statusText = arrayOfNulls<Any>(1)
      // Builds the text the status is compared against; the length, rotation and offset arguments
      // come from platform calls with fixed inputs.
      decodeStatus(8 - Color.blue(0), true, (ViewConfiguration.getWindowTouchSlop() shr 8) + 1, "",
          114 - (ViewConfiguration.getWindowTouchSlop() shr 8), statusText)
      if (provisionStatus == (statusText[0] as String).intern()) {
        Logger.log(owner.logTag + " handleMastercardReturnUrl with Approved status: " + response)
        owner.getListener().cardProvisioningSuccess(owner, response)
      } else {
        Logger.log(owner.logTag + " handleMastercardReturnUrl with failure status : " + response)
        owner.getListener().cardProvisioningFailure(owner, error)
      }
    }

    /**
     * A confirmation error is overridden when the URL status matches. The listener then gets a
     * success response with one Web token whose token status and provision status are both
     * AlreadyProvisioned, and null in the second field.
     */
    override fun onError(e: VPError) {
      val provisionStatus = provisionRequest.provisionStatus
      val length = Process.getGidForName("") + 9
      val rotation = 1 - (ViewConfiguration.getTouchSlop() shr 8)
      val offset = 114 - TextUtils.getTrimmedLength("")
      val statusText = arrayOfNulls<Any>(1)
      decodeStatus(length, true, rotation, "", offset, statusText)
      if (provisionStatus == (statusText[0] as String).intern()) {
        Logger.log(owner.logTag + " mastercardConfirmProvisioning failed but status is APPROVED")
        owner.getListener().cardProvisioningSuccess(
          owner,
          VPCardProvisioningResponse(
              listOf(
                VPToken(
                  VPDeviceType.Web,
                  null,
                  VPTokenStatus.AlreadyProvisioned,
                  VPProvisionStatus.AlreadyProvisioned,
                )
              )
          )
        )
      } else {
        Logger.log(owner.logTag + " mastercardConfirmProvisioning failed and status is not APPROVED")
        owner.getListener().cardProvisioningFailure(owner, e)
      }
    }

    /**
     * A throwable is reported as a failure whatever the URL status is.
     */
    override fun onFailure(throwable: Throwable) {
      Logger.log(owner.logTag + " mastercardConfirmProvisioning sdk crashed")
      owner.getListener().cardProvisioningFailure(owner, ErrorMapper.toVPError(throwable))
    }

    companion object {
      /**
       * Second argument of every character-mixing call in decodeStatus.
       */
      private const val DECODE_KEY = 1501386729

      // Decodes an obfuscated string: shifts and mixes each character, then rotates and optionally reverses the result.
      private fun decodeStatus(length: Int, reverse: Boolean, rotation: Int, data: String, offset: Int, out: Array<Any?>) {
        // Fills length output characters. Each data character at the cursor index is shifted by
        // offset, mixed with DECODE_KEY by a resolved method and stored. A second resolved method
        // then receives the cursor twice. The loop body never changes cursor.index itself; only
        // that call, which is given the cursor, can.
        val dataChars = data.toCharArray()
        val cursor = ShiftCursor()
        var decoded = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
          cursor.current = dataChars[cursor.index]
          decoded[cursor.index] = (offset + cursor.current.code).toChar()
          val position = cursor.index
          val shifted = decoded[position]
          val key = DECODE_KEY
          var mixed = '\u0000'
          try {
            var method = MethodResolver.getCached(-665905968)
            if (method == null) {
              val bitsPerPixel = ImageFormat.getBitsPerPixel(0) + 1
              val maxVolume = AudioTrack.getMaxVolume()
              val minVolume = AudioTrack.getMinVolume()
              method = MethodResolver.resolve(bitsPerPixel, (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 49,
                  (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(), 1787929625, false, "",
                  arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
            }
            mixed = (method as Method).invoke(null, shifted.code, key) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          decoded[position] = mixed
          try {
            var method = MethodResolver.getCached(-828753709)
            if (method == null) {
              method = MethodResolver.resolve(View.MeasureSpec.getMode(0), 50 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                  (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(), 2084866074, false, "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, cursor, cursor)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Rotates left by rotation places: characters from index rotation onward move to the
        // front, and the first rotation characters go to the end. For example, length 5 and
        // rotation 2 turn abcde into cdeab. rotation must not exceed length for the copies to stay
        // in bounds.
        if (rotation > 0) {
          cursor.shift = rotation
          val copy = CharArray(length)
          System.arraycopy(decoded, 0, copy, 0, length)
          System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift)
          System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift)
        }
        // Reversal writes into a new array, so it reads the rotated result unchanged; cdeab
        // becomes baedc. As in the first loop, only the resolved call given the cursor can change
        // cursor.index.
        if (reverse) {
          val reversed = CharArray(length)
          cursor.index = 0
          while (cursor.index < length) {
            reversed[cursor.index] = decoded[length - cursor.index - 1]
            try {
              var method = MethodResolver.getCached(-828753709)
              if (method == null) {
                val gidOffset = -1 - Process.getGidForName("")
                val indexOffset = TextUtils.indexOf("", "", 0, 0) + 50
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                method = MethodResolver.resolve(gidOffset, indexOffset,
                    (1 - elapsedRealtimeNanos.compareTo(0L)).toChar(),
                    2084866074, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          decoded = reversed
        }
        // The result is handed back through out[0]; callers cast it to String and intern it before
        // comparing.
        out[0] = String(decoded)
      }
    }
  }

  /**
   * The constants and the helper here build every runtime text in handleCallback.
   */
  companion object {
    private const val STRING_KEY_LONG = 4375551869539778476L
    private const val STRING_KEY_INT = 540475308
    private const val STRING_KEY_CHAR = '\uc1d5'

    // Decodes an obfuscated string; the per-character mixing steps are resolved at runtime.
    private fun decodeString(keyMask: Char, seed: String, seedOffset: Int, data: String, key: String, out: Array<Any?>) {
      // Same algorithm as decodeLogText in the delegate, but the fixed XOR term comes from these
      // companion constants, and the char constant differs from the delegate's. The resolver
      // arguments differ, but the cache ids are the same, so once an id is cached both helpers
      // invoke the same Method.
      val keyChars = key.toCharArray()
      val dataChars = data.toCharArray()
      val seedChars = seed.toCharArray()
      val cursor = StringCursor()
      val keyLength = keyChars.size
      val mixedKey = CharArray(keyLength)
      val seedLength = seedChars.size
      val mixedSeed = CharArray(seedLength)
      System.arraycopy(keyChars, 0, mixedKey, 0, keyLength)
      System.arraycopy(seedChars, 0, mixedSeed, 0, seedLength)
      mixedKey[0] = (mixedKey[0].code xor keyMask.code).toChar()
      mixedSeed[2] = (mixedSeed[2].code + seedOffset).toChar()
      val dataLength = dataChars.size
      val decoded = CharArray(dataLength)
      cursor.index = 0
      while (cursor.index < dataLength) {
        var seedIndex = 0
        var keyIndex = 0
        try {
          var method = MethodResolver.getCached(893872615)
          if (method == null) {
            method = MethodResolver.resolve(Process.myPid() shr 22, View.getDefaultSize(0, 0) + 50,
                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), -2019960530, false, "",
                arrayOf<Class<*>>(Any::class.java))
          }
          seedIndex = (method as Method).invoke(null, cursor) as Int
          var nextMethod = MethodResolver.getCached(1316574441)
          if (nextMethod == null) {
            nextMethod = MethodResolver.resolve(Color.green(0), 50 - (ViewConfiguration.getTouchSlop() shr 8),
                KeyEvent.getDeadChar(0, 0).toChar(), -56105952, false, "", arrayOf<Class<*>>(Any::class.java))
          }
          keyIndex = (nextMethod as Method).invoke(null, cursor) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val scrambled = mixedKey[cursor.index % 4].code * 32718
        val seedChar = mixedSeed[seedIndex]
        try {
          var method = MethodResolver.getCached(-278527546)
          if (method == null) {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            method = MethodResolver.resolve(1 - zoomControlsTimeout.compareTo(0L),
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 50,
                (TextUtils.lastIndexOf("", '0') + 1).toChar(), 1572385039, false, "",
                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
          }
          (method as Method).invoke(null, cursor, scrambled, seedChar.code)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val keyScramble = mixedKey[keyIndex].code * 32718
        val currentSeedChar = mixedSeed[seedIndex]
        var mixed = '\u0000'
        try {
          var method = MethodResolver.getCached(2139156184)
          if (method == null) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val elapsedCpuTime = Process.getElapsedCpuTime()
            method = MethodResolver.resolve(1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                elapsedCpuTime.compareTo(0L) + 49,
                KeyEvent.keyCodeFromString("").toChar(), -849453551, false, "",
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
          }
          mixed = (method as Method).invoke(null, keyScramble, currentSeedChar.code) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        mixedSeed[keyIndex] = mixed
        // The key slot takes the cursor's key after the reflective calls, so it changes the key
        // used by later passes that land on this slot.
        mixedKey[keyIndex] = cursor.key
        val position = cursor.index
        val dataChar = dataChars[cursor.index]
        decoded[position] = (mixedKey[keyIndex].code.toLong() xor dataChar.code.toLong() xor
            (STRING_KEY_LONG xor 0x3cb9153e2036ffacL) xor
            (STRING_KEY_INT.toLong() xor 0x3cb9153e2036ffacL).toInt().toLong() xor
            (STRING_KEY_CHAR.code.toLong() xor 0x3cb9153e2036ffacL).toInt().toChar().code.toLong()).toInt().toChar()
        cursor.index++
      }
      // The result is handed back through out[0]; handleCallback casts it to String and interns
      // it.
      out[0] = String(decoded)
    }
  }
}

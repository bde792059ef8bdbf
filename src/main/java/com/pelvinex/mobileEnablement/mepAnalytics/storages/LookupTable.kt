package com.pelvinex.mobileEnablement.mepAnalytics.storages

import java.nio.ByteBuffer
import java.nio.charset.Charset

class LookupTable(p1: kotlin.coroutines.Continuation<kotlin.Unit>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(p1)
{
    @JvmField
    internal var pendingC : Any? = null

    companion object {
        private var lookupKey: Long = 0

        private var encodedChars: CharArray? = null

        // Unpacks the character table from its ISO-8859-1 string and sets the table key.
        @JvmStatic
        internal fun initTable() {

            var arrStr = ""

            var cBlk = CharArray(948*2)

            var arr = arrStr.toByteArray(Charset.forName("ISO-8859-1"))
            var bb = ByteBuffer.wrap(arr)
            bb.asCharBuffer().get(cBlk, 0, cBlk.size)

            encodedChars = cBlk

            lookupKey = -2040755413066366640L

        }

    }

}

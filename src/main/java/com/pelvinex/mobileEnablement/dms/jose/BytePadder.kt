package com.pelvinex.mobileEnablement.dms.jose

object BytePadder {

    /**
     * Pads [bytes] with zero bytes to [length]: before the value when [position] is 0 (a big-endian
     * number keeps its value), after it otherwise.
     */
    fun pad(bytes: ByteArray, length: Int, position: Int): ByteArray {
        if (bytes.size >= length) return bytes
        val padded = ByteArray(length)
        val offset = if (position == 0) length - bytes.size else 0
        System.arraycopy(bytes, 0, padded, offset, bytes.size)
        return padded
    }
}

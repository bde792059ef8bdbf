package com.pelvinex.mobileEnablement.dms.security

/**
 * Output keying material derived from the shared secret; the session keys are slices of it.
 */
class DerivedKeyMaterial(val outputKeyingMaterial: ByteArray) {

    /** Returns [length] bytes of the material starting at [offset]. */
    fun slice(offset: Int, length: Int): ByteArray = outputKeyingMaterial.copyOfRange(offset, offset + length)
}

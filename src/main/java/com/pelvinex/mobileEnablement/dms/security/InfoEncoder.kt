package com.pelvinex.mobileEnablement.dms.security

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * Encodes the info fields of a key derivation or MAC input: each field is preceded by its length,
 * written big-endian in [lengthSize] bytes.
 */
class InfoEncoder(private val lengthSize: Int, private val fields: Array<ByteArray>) {

    fun encode(): ByteArray {
        val out = ByteArrayOutputStream()
        for (field in fields) {
            val length = ByteBuffer.allocate(4).putInt(field.size).array()
            out.write(length, 4 - lengthSize, lengthSize)
            out.write(field)
        }
        return out.toByteArray()
    }
}

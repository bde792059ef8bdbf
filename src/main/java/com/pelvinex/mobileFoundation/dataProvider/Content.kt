package com.pelvinex.mobileFoundation.dataProvider

// The body of a request or an offline response, with its media type when one is given.
class Content(val body: String, val contentType: String? = null) {
    override fun equals(other: Any?): Boolean =
        other is Content && body == other.body && contentType == other.contentType

    override fun hashCode(): Int = 31 * body.hashCode() + (contentType?.hashCode() ?: 0)

    override fun toString(): String = body
}

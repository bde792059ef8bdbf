package app.crypto

import java.util.UUID

/** Fresh ids, and the headers that the enrolment and signing requests carry. */
object QueryParams {
    fun randomUuid(): String = UUID.randomUUID().toString()

    /** The header names are not in the tree (hidden text): each header carries its value's name. */
    fun buildParams(sessionId: String, correlationId: String, userAgent: String): Map<String, String> =
        mapOf("sessionId" to sessionId, "correlationId" to correlationId, "User-Agent" to userAgent)
}

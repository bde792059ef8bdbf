/*
 * Holds a profiling status code with an optional message, and compares and hashes instances by
 * both fields together.
 */
package com.pelvinex.mobilefoundation.profilingservice

data class ProfilingStatus(val profilingStatusCode: ProfilingStatusCode, val message: String? = null)
{
    /**
     * Joins the code and the message with no separator, and a null message appears as the text
     * null.
     */
    override fun toString(): String = "$profilingStatusCode$message"

    override fun hashCode(): Int = 31 * profilingStatusCode.hashCode() + (message?.hashCode() ?: 0)

    override fun equals(other: Any?): Boolean
    {
        if (this === other)
        {
            return true
        }
        if (other !is ProfilingStatus)
        {
            return false
        }
        return profilingStatusCode == other.profilingStatusCode && message == other.message
    }

}

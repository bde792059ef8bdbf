/*
 * Pairs a profiling result string with its ProfilingStatus, compared by value as a data class.
 */
package com.pelvinex.mobilefoundation.profilingservice

data class ProfilingResult 

constructor(val resultValue: String,
                           val profilingStatus: ProfilingStatus) {

}

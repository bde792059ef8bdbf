package com.pelvinex.mobilefoundation.profilingservice

// The outcome kind carried by ProfilingStatus; no caller names a value.
enum class ProfilingStatusCode

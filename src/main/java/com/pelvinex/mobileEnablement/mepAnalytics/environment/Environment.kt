package com.pelvinex.mobileEnablement.mepAnalytics.environment

/**
 * Base type of the available environments.
 */
sealed class Environment

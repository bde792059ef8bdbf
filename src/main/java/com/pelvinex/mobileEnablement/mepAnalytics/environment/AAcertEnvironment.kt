/*
 * A stateless singleton case of the sealed Environment hierarchy, identified by its type.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.environment

object AAcertEnvironment : Environment()

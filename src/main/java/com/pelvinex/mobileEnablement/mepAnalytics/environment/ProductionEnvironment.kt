/*
 * A stateless singleton case of the sealed Environment hierarchy, identified by type.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.environment

object ProductionEnvironment : Environment()

/*
 * Joins a map entry's key and value with an equals sign.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.session

internal val EntryFormatter = { entry: Map.Entry<String, String> -> "${entry.key}=${entry.value}" }

/*
 * Declares no members, so implementing it adds no methods.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.launcher;

public interface MarkerInterface {
}

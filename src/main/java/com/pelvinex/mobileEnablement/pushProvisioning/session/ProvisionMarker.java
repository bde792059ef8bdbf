package com.pelvinex.mobileEnablement.pushProvisioning.session;

/**
 * Marker interface.
 */
public interface ProvisionMarker {
}

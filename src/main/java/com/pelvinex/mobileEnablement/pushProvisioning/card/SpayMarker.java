package com.pelvinex.mobileEnablement.pushProvisioning.card;

/**
 * Marker interface.
 */
public interface SpayMarker {
}

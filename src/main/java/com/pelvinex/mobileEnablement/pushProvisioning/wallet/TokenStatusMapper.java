/*
 * Converts an integer token state into the matching VPTokenStatus through a fixed switch, holding
 * no state.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.wallet;

import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus;

/**
 * Maps a Google Tap and Pay token state to a VPTokenStatus.
 */
public final class TokenStatusMapper {

    public static final VPTokenStatus toVPTokenStatus(int googleTokenStatus) {
        VPTokenStatus vpTokenStatus;
        // Only codes 1 through 6 have a named status, in ascending order from Untokenized to
        // FelicaPendingProvisioning; for example, 5 yields GoogleTokenStateActive.
        switch(googleTokenStatus) {
            case 1:
                vpTokenStatus = VPTokenStatus.GoogleTokenStateUntokenized;
                break;
            case 2:
                vpTokenStatus = VPTokenStatus.GoogleTokenStatePending;
                break;
            case 3:
                vpTokenStatus = VPTokenStatus.GoogleTokenStateNeedsIdentityVerification;
                break;
            case 4:
                vpTokenStatus = VPTokenStatus.GoogleTokenStateSuspended;
                break;
            case 5:
                vpTokenStatus = VPTokenStatus.GoogleTokenStateActive;
                break;
            case 6:
                vpTokenStatus = VPTokenStatus.GoogleTokenStateFelicaPendingProvisioning;
                break;
            // Any other value, such as 0, 7 or a negative code, maps to Unknown instead of
            // failing.
            default:
                vpTokenStatus = VPTokenStatus.Unknown;
        }

        return vpTokenStatus;
    }
}

package com.pelvinex.mobileEnablement.pushProvisioning.callback3;

import com.pelvinex.mobileEnablement.pushProvisioning.af.ErrorResult;
import com.pelvinex.mobileEnablement.pushProvisioning.af.TokenDetailsList;

/**
 * Callback interface for the retrieval of Token details.
 */
public interface TokenDetailsEventListener {

    /**
     * Callback event to convey the successful retrieval of the Token details requested by the caller.
     *
     * @param tokenDetailsList the retrieved Token details
     */
    void getTokenDetailsSuccess(TokenDetailsList tokenDetailsList);

    /**
     * Callback event to convey an error related to the retrieval of Token details
     *
     * @param errorCode type of error generated
     * @see ErrorResult
     */

    void getTokenDetailsFailure(ErrorResult errorCode);
}

/*
 * Callback interface that delivers a PlayIntegrityRequestConfig through its single onResult
 * method.
 */
package com.pelvinex.callbacks;

import com.pelvinex.integrity.model.PlayIntegrityRequestConfig;

public interface ResultCallback {
    void onResult(PlayIntegrityRequestConfig playIntegrityRequestConfig);
}

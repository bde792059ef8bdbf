/*
 * The outcome of a card metadata update: Success holds the value and Failed holds a NetworkError.
 * The companion factories let the caller fix the type parameter.
 */
package com.pelvinex.mobileEnablement.updateCardMetadataService.data

import com.pelvinex.mobileFoundation.dataProvider.NetworkError

sealed class UpdateCardMetadataState<T> {
     class Failed<T>(val error: NetworkError): UpdateCardMetadataState<T>()
     class Success<T>(val success: T): UpdateCardMetadataState<T>()

    companion object{
         fun <T> success(success: T) = Success(success)
         fun <T> failed(error: NetworkError) = Failed<T>(error)
    }
}

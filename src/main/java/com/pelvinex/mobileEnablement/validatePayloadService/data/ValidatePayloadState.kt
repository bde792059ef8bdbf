/*
 * Represents a payload-validation result as one of three cases: no data, a failure carrying a
 * NetworkError, or a success holding a T value.
 */
package com.pelvinex.mobileEnablement.validatePayloadService.data

import com.pelvinex.mobileFoundation.dataProvider.NetworkError

sealed class ValidatePayloadState<T> {
     class Empty<T>: ValidatePayloadState<T>()
     class Failed<T>(val error: NetworkError): ValidatePayloadState<T>()
     class Success<T>(val success: T): ValidatePayloadState<T>()

    companion object{
         fun <T> success(success: T) = Success(success)
         /**
          * T cannot be inferred from the argument, so callers supply it explicitly or through the
          * expected type.
          */
         fun <T> failed(error: NetworkError) = Failed<T>(error)
         fun <T> empty() = Empty<T>()
    }
}

/*
 * Receives the fetched asset bytes, or the failing URL with its error type and severity.
 */
package com.obsatro.sdk.map.display.elasticdataprovider.bindings

interface RegisteringInterestInAssetCallback {
    fun onSuccess(data: ByteArray)
    fun onFailure(url: String, errorType: ErrorType, errorSeverity: ErrorSeverity)
}

/*
 * Adapts a resource request listener to the provider's tile and asset callback interfaces. Data
 * passes through unchanged, and the failure URL string is turned back into a Uri. Tile failures
 * supply a message that is forwarded as is, while asset failures carry an error type instead, so a
 * message is built from that type.
 */
@file:JvmName("DefaultMapDataStoreKt")

package com.obsatro.sdk.map.display.mapdatastore.common

import com.obsatro.sdk.common.uri.UriProvider
import com.obsatro.sdk.map.display.elasticdataprovider.bindings.ErrorSeverity
import com.obsatro.sdk.map.display.elasticdataprovider.bindings.ErrorType
import com.obsatro.sdk.map.display.elasticdataprovider.bindings.RegisteringInterestInAssetCallback
import com.obsatro.sdk.map.display.elasticdataprovider.bindings.RegisteringInterestInTileCallback

internal fun ResourceRequestListener.asInterestInTileCallback(): RegisteringInterestInTileCallback =
    object : RegisteringInterestInTileCallback {
        override fun onSuccess(data: ByteArray) {
            this@asInterestInTileCallback.onSuccess(data)
        }

        override fun onFailure(url: String, message: String) {
            this@asInterestInTileCallback.onFailure(UriProvider.fromString(url), message)
        }
    }

internal fun ResourceRequestListener.asInterestInAssetCallback(): RegisteringInterestInAssetCallback =
    object : RegisteringInterestInAssetCallback {
        override fun onSuccess(data: ByteArray) {
            this@asInterestInAssetCallback.onSuccess(data)
        }

        override fun onFailure(
            url: String,
            errorType: ErrorType,
            errorSeverity: ErrorSeverity,
        ) {
            // The message holds only the error type, e.g. a type that prints as X gives "Failed to
            // fetch asset: X".
            val message = "Failed to fetch asset: $errorType"
            this@asInterestInAssetCallback.onFailure(UriProvider.fromString(url), message)
        }
    }

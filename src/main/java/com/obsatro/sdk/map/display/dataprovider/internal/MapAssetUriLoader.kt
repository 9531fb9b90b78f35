/*
 * Reads one URI's bytes through the asset provider's file loader and reports the outcome to the
 * listener instead of returning it.
 */
package com.obsatro.sdk.map.display.dataprovider.internal

import android.net.Uri
import com.obsatro.sdk.common.fileloader.LoaderResult
import com.obsatro.sdk.map.display.dataprovider.DataProviderListener
import com.obsatro.sdk.map.display.dataprovider.asset.MapDisplayAssetDataProvider

internal class MapAssetUriLoader(
    private val provider: MapDisplayAssetDataProvider,
    private val uri: Uri,
    private val listener: DataProviderListener
) {
    fun load() {
        // Server error, I/O failure and invalid URI all go to onFailure with the result's message,
        // and only Data reaches onSuccess, without the uri.
        when (val result = provider.fileLoader.loadBytesFromUri(uri)) {
            is LoaderResult.ServerErrorResponse -> listener.onFailure(uri, result.message)
            is LoaderResult.IoFailure -> listener.onFailure(uri, result.message)
            is LoaderResult.InvalidUri -> listener.onFailure(uri, result.message)
            is LoaderResult.Data -> listener.onSuccess(result.value)
        }
    }
}

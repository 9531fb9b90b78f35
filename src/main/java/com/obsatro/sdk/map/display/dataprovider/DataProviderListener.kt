package com.obsatro.sdk.map.display.dataprovider

import android.net.Uri

/**
 * Told the result of a data provider request.
 */
public interface DataProviderListener {
    public fun onSuccess(data: ByteArray)

    public fun onFailure(uri: Uri, message: String)
}

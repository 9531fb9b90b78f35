/*
 * Wraps one hybrid tile request, keeping its inputs and offline availability next to the current
 * underlying handle. Closing it closes that handle, then notifies onClosed; replaceRequest closes
 * the old handle before storing the new one.
 */
package com.obsatro.sdk.map.display.dataprovider.hybrid

import android.net.Uri
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.map.display.dataprovider.DataProviderListener
import com.obsatro.sdk.map.display.dataprovider.hybrid.internal.NoOpRequestHandler

internal class TileHybridDataProviderRequest(
    val uri: Uri,
    val allowCaching: Boolean,
    val listener: DataProviderListener,
    val boundingBox: GeoBoundingBox?,
    var isAvailableOffline: Boolean?,
    private var request: AutoCloseable?,
    private val onClosed: ((TileHybridDataProviderRequest) -> Unit) = NoOpRequestHandler,
) : AutoCloseable {

    override fun close() {
        request?.close()
        onClosed.invoke(this)
    }

    fun replaceRequest(autoCloseable: AutoCloseable?) {
        request?.close()
        this.request = autoCloseable
    }
}

/*
 * Each request is queued as a task running a MapAssetUriLoader over this provider and the URI; the
 * request's handle and the provider's close both act on those tasks.
 */
package com.obsatro.sdk.map.display.dataprovider.asset

import android.net.Uri
import com.obsatro.sdk.common.fileloader.FileLoader
import com.obsatro.sdk.map.display.dataprovider.DataProvider
import com.obsatro.sdk.map.display.dataprovider.DataProviderListener
import com.obsatro.sdk.map.display.dataprovider.internal.MapAssetUriLoader
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Serves asset and file URIs through the file loader, one request after the other on a background
 * thread.
 */
internal class MapDisplayAssetDataProvider(val fileLoader: FileLoader) : DataProvider {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun canHandle(uri: Uri): Boolean = uri.scheme in SCHEMES

    override fun requestResource(uri: Uri, useCache: Boolean, listener: DataProviderListener): AutoCloseable {
        val task = executor.submit { MapAssetUriLoader(this, uri, listener).load() }
        // cancel(false) drops a task still waiting in the queue but lets a running load finish, so
        // its listener may still be called.
        return AutoCloseable { task.cancel(false) }
    }

    override fun close() {
        // shutdownNow interrupts the running load and discards queued tasks without running them.
        executor.shutdownNow()
    }

    private companion object {
        val SCHEMES = setOf("asset", "file")
    }
}

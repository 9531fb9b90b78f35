/*
 * Routes each resource request to a data provider: first the custom providers held by the shared
 * DataProviderController, then the asset provider, then the default one. The controller lock is
 * held only while it is checked and searched, the same lock setDataProviders takes, so the chosen
 * provider's request runs outside it.
 */
package com.obsatro.sdk.map.display.internal

import android.net.Uri
import com.obsatro.sdk.map.display.dataprovider.DataProvider
import com.obsatro.sdk.map.display.dataprovider.DataProviderListener

internal class DataProviderRouter(
    private val assetProvider: DataProvider,
    private val defaultProvider: DataProvider,
    private val dataProviderController: DataProviderController
) : AutoCloseable {

    fun requestResource(uri: Uri, useCache: Boolean, listener: DataProviderListener): AutoCloseable? {
        val customProvider = synchronized(dataProviderController) {
            check(!dataProviderController.closed) { "Instance has been closed." }
            dataProviderController.providers.firstOrNull { it.canHandle(uri) }
        }
        // fall back to the asset or default provider when no custom provider returns a resource
        customProvider?.requestResource(uri, useCache, listener)?.let { return it }
        // A null return from the custom provider counts as unhandled; e.g. a uri that no custom
        // provider accepts and the asset provider rejects goes to the default provider, and if
        // that one rejects it too the listener gets onFailure.
        val fallbackProvider = if (assetProvider.canHandle(uri)) assetProvider else defaultProvider
        return requestFromProvider(fallbackProvider, uri, useCache, listener)
    }

    override fun close() {
        assetProvider.close()
        defaultProvider.close()
        dataProviderController.close()
    }

    private companion object {
        fun requestFromProvider(
            provider: DataProvider,
            uri: Uri,
            useCache: Boolean,
            listener: DataProviderListener
        ): AutoCloseable? {
            return if (provider.canHandle(uri)) {
                provider.requestResource(uri, useCache, listener)
            } else {
                listener.onFailure(uri, "Data provider cannot handle the Uri($uri)")
                AutoCloseable { /* NO-OP on cancel */ }
            }
        }
    }
}

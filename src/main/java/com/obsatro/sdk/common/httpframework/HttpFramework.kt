/*
 * Sets up the native HTTP layer: the native library loads on first use of this object, then init
 * configures the core once with a cache size and OkHttp-based middleware.
 */
package com.obsatro.sdk.common.httpframework

import android.content.Context
import com.obsatro.sdk.common.httpframework.bindings.Core
import com.obsatro.sdk.common.httpframework.bindings.NetworkMiddlewareOkHttp
import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader

object HttpFramework {

    init {
        NativeLibraryLoader.load("tomtom-navsdk")
    }

    private var isInitialized = false
    private val initLock = Any()

    fun init(context: Context) {
        // The lock and flag make repeated or concurrent calls configure the core only once;
        // contexts passed to later calls are ignored.
        synchronized(initLock) {
            if (!isInitialized) {
                val applicationContext = context.applicationContext
                Core.Initializer(applicationContext)
                    .setCacheSize(HTTP_CACHE_SIZE)
                    .setNetworkMiddleware(NetworkMiddlewareOkHttp(applicationContext))
                    .initialize()
                isInitialized = true
            }
        }
    }

    /**
     * 5 MiB, that is 5,242,880 bytes.
     */
    private const val HTTP_CACHE_SIZE = 5 * 1024 * 1024
}

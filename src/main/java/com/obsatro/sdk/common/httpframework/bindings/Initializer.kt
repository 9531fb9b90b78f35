package com.obsatro.sdk.common.httpframework.bindings

import android.annotation.SuppressLint
import android.content.Context

/**
 * An Initializer to initialize the core layer with the Android context.
 */
object Initializer {
    /**
     * Holding a Context in this object keeps it alive until a later initialize call replaces it;
     * the lint suppression covers that.
     */
    @SuppressLint("StaticFieldLeak")
    private var initContext: Context? = null

    /**
     * Initializes the http framework for Android platform by passing the context.
     *
     * @param context See [initContext].
     * @param caCertificateFile See [com.obsatro.sdk.common.httpframework.bindings.Core.Initializer] for detailed information.
     * @param maxNumOfParallelRequests See [com.obsatro.sdk.common.httpframework.bindings.Core.Initializer] for detailed information.
     * @param recoverableResponseCodes See [com.obsatro.sdk.common.httpframework.bindings.Core.Initializer] for detailed information.
     * @param cacheSize See [com.obsatro.sdk.common.httpframework.bindings.Core.Initializer] for detailed information.
     */
    fun initialize(
        context: Context,
        networkMiddleware: NetworkMiddleware2,
        caCertificateFile: String = "",
        maxNumOfParallelRequests: Int = 10,
        recoverableResponseCodes: List<Int> = emptyList(),
        cacheSize: Int = 0,
    ) {
        // Stored before the native call, so it is kept even if nativeInitialize throws.
        this.initContext = context
        nativeInitialize(
            context = context,
            caCertificateFile = caCertificateFile,
            maxNumOfParallelRequests = maxNumOfParallelRequests,
            recoverableResponseCodes = recoverableResponseCodes.toIntArray(),
            cacheSize = cacheSize,
            networkMiddleware = networkMiddleware,
        )
    }

    /**
     * Implemented in native code: the native library must be loaded before initialize runs, or
     * UnsatisfiedLinkError is thrown.
     */
    @Suppress("LongParameterList")
    private external fun nativeInitialize(
        context: Context,
        caCertificateFile: String,
        maxNumOfParallelRequests: Int,
        recoverableResponseCodes: IntArray,
        cacheSize: Int,
        networkMiddleware: NetworkMiddleware2?,
    )
}

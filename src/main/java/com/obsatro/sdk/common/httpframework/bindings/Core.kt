/*
 * Collects the settings for native HTTP core setup on a SwigCore.Initializer created from an
 * Android Context, then hands them over with initialize. Each setter forwards to that one
 * initializer and returns the same Initializer for chaining, ending with initialize, whose result
 * is returned unchanged. The companion reads the context back from SwigCore on each access.
 */
package com.obsatro.sdk.common.httpframework.bindings

import android.content.Context

/**
 * Platform specific namespace for HTTP framework that contains common elements.
 */
@OptIn(ExperimentalHttpApi::class)
class Core {
    class Initializer(context: Context) {
        private var swigInitializer: SwigCore.Initializer = SwigCore.Initializer(context)

        /**
         * See [com.obsatro.sdk.common.httpframework.bindings.Core.Initializer.caCertificateFile].
         */
        fun caCertificateFile(caCertificateFile: String) = apply {
            swigInitializer.caCertificateFile(caCertificateFile)
        }

        /**
         * See [com.obsatro.sdk.common.httpframework.bindings.Core.Initializer.maxNumOfParallelRequests].
         */
        fun maxNumOfParallelRequests(maxNumOfParallelRequests: Int) = apply {
            swigInitializer.maxNumOfParallelRequests(maxNumOfParallelRequests)
        }

        /**
         * See [com.obsatro.sdk.common.httpframework.bindings.Core.Initializer.setRecoverableResponseCode].
         */
        fun setRecoverableResponseCode(codes: List<Int>) = apply {
            // The code list is passed as a SwigIntVector. The Kotlin method name is singular, but
            // it calls setRecoverableResponseCodes.
            swigInitializer.setRecoverableResponseCodes(SwigIntVector(codes))
        }

        /**
         * See [com.obsatro.sdk.common.httpframework.bindings.Core.Initializer.setCacheSize].
         */
        fun setCacheSize(sizeInBytes: Int) = apply {
            // Negative sizes fail here with IllegalArgumentException before the native initializer
            // sees them, while 0 passes. For example, setCacheSize(-1) throws and setCacheSize(0)
            // is forwarded.
            require(sizeInBytes >= 0) { "Cache size needs to be greater or equal to 0." }
            swigInitializer.setCacheSize(sizeInBytes)
        }

        /**
         * See [com.obsatro.sdk.common.httpframework.bindings.Core.Initializer.setNetworkMiddleware].
         */
        fun setNetworkMiddleware(middleware: NetworkMiddleware) = apply {
            swigInitializer.setNetworkMiddleware(middleware)
        }

        /**
         * See [com.obsatro.sdk.common.httpframework.bindings.Core.Initializer.initialize].
         */
        fun initialize() = swigInitializer.initialize()
    }

    companion object {
        /**
         * See [com.obsatro.sdk.common.httpframework.bindings.Core.initContext].
         */
        val initContext: Context
            get() = SwigCore.getInitContext()
    }
}

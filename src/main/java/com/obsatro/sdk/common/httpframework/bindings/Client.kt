/*
 * Wraps a SwigClient so callers create calls and configure clients through Kotlin types. A Client
 * is made by Builder.build. newBuilder starts a Builder from the client's own SwigClient builder,
 * so settings can be changed for a new client. Each Builder setter forwards to one
 * SwigClient.Builder and returns the same Builder for chaining. The companion exposes network
 * capability and state queries and listener registration as static calls that go straight to
 * SwigClient.
 */
package com.obsatro.sdk.common.httpframework.bindings

import java.util.concurrent.TimeUnit

class Client(private val swigClient: SwigClient) {
    fun newCall(request: Request): Call {
        // A closed request is rejected with IllegalArgumentException before reaching native code;
        // a null wrapped request then fails with NullPointerException.
        require(!request.isClosed()) { "Request is closed" }
        // Every call yields a fresh RealCall wrapper around the SwigCall the native client
        // creates.
        return RealCall(swigClient.newCall(request.swigRequest()!!))
    }

    fun newBuilder() = Builder(swigClient.newBuilder())

    /**
     * See [com.obsatro.sdk.common.httpframework.bindings.Client.Builder].
     */
    class Builder {
        // Every setter mutates this one builder, so settings from successive calls add up until
        // build. callTimeout converts to milliseconds, so a timeout of 2 SECONDS reaches the
        // native side as 2000.
        private val swigBuilder: SwigClient.Builder

        /**
         * See [com.obsatro.sdk.common.httpframework.bindings.Client.Builder].
         */
        constructor() {
            swigBuilder = SwigClient.Builder()
        }

        /**
         * See [com.obsatro.sdk.common.httpframework.bindings.Client.Builder].
         */
        constructor(caCertificateFile: String) {
            swigBuilder = SwigClient.Builder(caCertificateFile)
        }

        internal constructor(other: SwigClient.Builder) {
            // Used by newBuilder; wraps a SwigClient.Builder constructed from the client's
            // builder.
            swigBuilder = SwigClient.Builder(other)
        }

        /**
         * See [com.obsatro.sdk.common.httpframework.bindings.Client.Builder.caCertificateFile].
         */
        fun caCertificateFile(caCertificateFile: String) =
            apply { swigBuilder.caCertificateFile(caCertificateFile) }

        /**
         * See [com.obsatro.sdk.common.httpframework.bindings.Client.Builder.retryCount].
         */
        fun retryCount(retryCount: Int) = apply { swigBuilder.retryCount(retryCount) }

        /**
         * See [com.obsatro.sdk.common.httpframework.bindings.Client.Builder.setRecoverableResponseCodes].
         */
        fun setRecoverableResponseCodes(codes: List<Int>) = apply {
            // The list is handed over as a SwigIntVector; an empty list passes an empty vector.
            swigBuilder.setRecoverableResponseCodes(SwigIntVector(codes))
        }

        /**
         * See [com.obsatro.sdk.common.httpframework.bindings.Client.Builder.enableCaching].
         */
        fun enableCaching(): Builder = apply { swigBuilder.enableCaching() }

        /**
         * See [com.obsatro.sdk.common.httpframework.bindings.Client.Builder.forbidMeteredConnections].
         */
        fun forbidMeteredConnections() =
            apply { swigBuilder.forbidMeteredConnections() }

        /**
         * See [com.obsatro.sdk.common.httpframework.bindings.Client.Builder.enableStreaming].
         */
        fun enableStreaming(): Builder = apply { swigBuilder.enableStreaming() }

        /**
         * See [com.obsatro.sdk.common.httpframework.bindings.Client.Builder.callTimeout].
         */
        fun callTimeout(timeout: Long, timeUnit: TimeUnit) =
            apply { swigBuilder.callTimeout(timeUnit.toMillis(timeout)) }

        /**
         * Builds client Object based on the data set.
         */
        fun build(): Client = Client(swigBuilder.build())
    }

    /**
     * areConnectionStateUpdatesSupported forwards to SwigClient's
     * areConnectivityStateUpdatesSupported. networkState calls getNetworkState on every read
     * instead of storing the value.
     */
    companion object {
        /**
         * See [com.obsatro.sdk.common.httpframework.bindings.Client.areMeteredConnectionRestrictionsSupported].
         */
        @JvmStatic
        fun areMeteredConnectionRestrictionsSupported(): Boolean =
            SwigClient.areMeteredConnectionRestrictionsSupported()

        /**
         * See [com.obsatro.sdk.common.httpframework.bindings.Client.areConnectivityStateUpdatesSupported].
         */
        @JvmStatic
        fun areConnectionStateUpdatesSupported(): Boolean =
            SwigClient.areConnectivityStateUpdatesSupported()

        /**
         * See [com.obsatro.sdk.common.httpframework.bindings.Client.networkState].
         */
        @JvmStatic
        val networkState: NetworkState get() = SwigClient.getNetworkState()

        /**
         * See [com.obsatro.sdk.common.httpframework.bindings.Client.registerNetworkStateListener].
         */
        @JvmStatic
        fun registerNetworkStateListener(listener: NetworkStateListener) =
            SwigClient.registerNetworkStateListener(listener)

        /**
         * See [com.obsatro.sdk.common.httpframework.bindings.Client.unregisterNetworkStateListener].
         */
        @JvmStatic
        fun unregisterNetworkStateListener(listener: NetworkStateListener) =
            SwigClient.unregisterNetworkStateListener(listener)
    }
}

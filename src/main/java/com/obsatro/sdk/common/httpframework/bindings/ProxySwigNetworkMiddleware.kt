/*
 * Lets a Kotlin NetworkMiddleware serve the native SwigNetworkMiddleware callbacks. It wraps each
 * incoming Swig object in its Kotlin counterpart and unwraps the results.
 */
package com.obsatro.sdk.common.httpframework.bindings

@ExperimentalHttpApi
class ProxySwigNetworkMiddleware(private val impl: NetworkMiddleware) : SwigNetworkMiddleware() {
    override fun executeCall(call: SwigCall, request: SwigRequest, requestConfig: RequestConfig): SwigResponse {
        // use closes the wrapped Request once executeCall returns or throws, so the middleware
        // must not keep it; Client.newCall would reject it afterwards.
        return Request(request).use {
            impl.executeCall(RealCall(call), it, requestConfig).swigResponse()
        }
    }

    override fun cancelCall(call: SwigCall) {
        impl.cancelCall(RealCall(call))
    }

    override fun areMeteredConnectionRestrictionsSupported(): Boolean {
        return impl.areMeteredConnectionRestrictionsSupported()
    }

    override fun areConnectivityStateUpdatesSupported(): Boolean {
        return impl.areConnectionStateUpdatesSupported()
    }

    override fun getNetworkState(): NetworkState {
        return impl.getNetworkState()
    }

    override fun registerNetworkStateListener(listener: SwigNetworkStateListener) {
        // A new RealNetworkStateListener is made per call, so register and unregister hand the
        // middleware different wrapper objects.
        impl.registerNetworkStateListener(RealNetworkStateListener(listener))
    }

    override fun unregisterNetworkStateListener(listener: SwigNetworkStateListener, callback: SwigNetworkStateListenerUnregisteredCallback) {
        impl.unregisterNetworkStateListener(RealNetworkStateListener(listener), callback::onUnregistrationFinished)
    }
}

package com.obsatro.sdk.http

import com.obsatro.sdk.http.client.SharedOkHttpClientFactory

import okhttp3.OkHttpClient

/**
 * Allows providing a custom [OkHttpClient] instance to be used by SDK's modules
 * and should be called before any interaction with SDK.
 *
 * If not called, SDK will use a default [OkHttpClient] instance.
 */
public object HttpInitializer {

    /**
     * Set the prototype instance of OkHttpClient to be used by the modules of TomTom SDK.
     * Will be used by the TomTom SDK as a prototype to create new [OkHttpClient] instances
     * with extensions like logging.
     *
     * It is allowed to call the method from the [android.app.Application.onCreate] call to set the prototype
     * instance of OkHttpClient once.
     *
     * Calling it again, or after the default instance has already been created, throws [IllegalStateException].
     *
     * @param okHttpClient The OkHttpClient instance to use.
     */
    public fun initialize(okHttpClient: OkHttpClient) {
        // Delegates to the shared factory. It throws IllegalStateException if a prototype was
        // already set, or if any SDK module already created a builder, because that call installs
        // the default client.
        SharedOkHttpClientFactory.initialize(okHttpClient)
    }
}

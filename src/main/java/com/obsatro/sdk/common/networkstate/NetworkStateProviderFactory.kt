package com.obsatro.sdk.common.networkstate

import android.content.Context

/**
 * Process-wide entry point. All callers share one factory state, so customize must run before the
 * first create anywhere in the process.
 */
object NetworkStateProviderFactory {
    private val impl = NetworkStateProviderFactoryImpl()

    /**
     * Creates a [NetworkStateProvider] instance supported in the current Android platform.
     *
     * @param context The application [Context] object.
     * @return The implementation of the [NetworkStateProvider] interface for the current Android
     * platform.
     */
    fun create(context: Context): NetworkStateProvider = impl.create(context)

    /**
     * Allows a replacement of a default [NetworkStateProvider] implementation.
     * @param networkStateProvider The custom implementation of the [NetworkStateProvider].
     * @throws IllegalStateException Thrown when [create] has been already called or already
     * be overridden.
     */
    fun customize(networkStateProvider: NetworkStateProvider) {
        impl.customize(networkStateProvider)
    }
}

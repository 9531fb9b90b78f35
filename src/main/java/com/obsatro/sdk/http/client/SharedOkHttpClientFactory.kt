package com.obsatro.sdk.http.client

import android.content.Context

import okhttp3.OkHttpClient

/**
 * Factory for creating [OkHttpClient] instances.
 */
internal object SharedOkHttpClientFactory {
    /**
     * A single instance per process, so every SDK module shares one prototype and one lock.
     * Whichever comes first, initialize or the first createOkHttpBuilder, fixes the prototype.
     */
    private val impl = SharedOkHttpClientFactoryImpl()

    /**
     * Create [OkHttpClient.Builder] instances.
     * On first call - uses default or set prototype instance of [OkHttpClient] to create a new [OkHttpClient] instance.
     * On subsequent calls - copies the prototype instance of [OkHttpClient] to create a new [OkHttpClient] instance.
     * Copied instance allows a caller to add own per client configuration, such as interceptors.
     *
     * @param context The application context for the lifetime of the application.
     * @param configuration The configuration for the [OkHttpClient.Builder] instances to be created.
     *
     * @return The [OkHttpClient.Builder] instances.
     */
    fun createOkHttpBuilder(
        context: Context,
        configuration: OkHttpBuilderConfiguration = OkHttpBuilderConfiguration(),
    ): OkHttpClient.Builder = impl.createOkHttpBuilder(context, configuration)

    /**
     * Initialize the shared [OkHttpClient] instance.
     *
     * @param okHttpClient The shared [OkHttpClient] instance to use.
     *
     * @throws IllegalStateException If the shared or default [OkHttpClient] instance has already been initialized.
     */
    fun initialize(okHttpClient: OkHttpClient) = impl.initialize(okHttpClient)
}

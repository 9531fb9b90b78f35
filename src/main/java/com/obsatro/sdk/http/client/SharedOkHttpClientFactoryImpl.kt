package com.obsatro.sdk.http.client

import android.content.Context

import com.obsatro.sdk.http.interceptor.GzipRequestInterceptor
import com.obsatro.sdk.http.interceptor.HttpRequestLoggingObserver
import com.obsatro.sdk.http.internal.ContextRequestInterceptor
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger

import okhttp3.OkHttpClient

/**
 * Factory for creating [OkHttpClient] instances.
 */
internal class SharedOkHttpClientFactoryImpl {
    /**
     * Set at most once, either by initialize or lazily with the default, and never cleared. Every
     * later builder is derived from it.
     */
    private var prototype: OkHttpClient? = null
    /**
     * Guards prototype so that initialize and the lazy default creation cannot both succeed.
     */
    private val lock: Any = Any()

    /**
     * The default client retries on connection failure. A client passed to initialize keeps its
     * own settings instead.
     */
    private fun initializeBuilderWithDefaultParameters(): OkHttpClient.Builder =
        OkHttpClient
            .Builder()
            .retryOnConnectionFailure(true)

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
        configuration: OkHttpBuilderConfiguration,
    ): OkHttpClient.Builder {
        // The check and assignment happen under the lock so that two concurrent first calls build
        // only one default client. After this, initialize always throws.
        synchronized(lock) {
            if (prototype == null) {
                Logger.i(TAG) { "Initializing HTTP networking with default OkHttpClient instance" }
                prototype = initializeBuilderWithDefaultParameters().build()
            }
        }
        // Here we can customize builder for each client
        // and add contextual interceptors or wrappers.
        return prototype!!
            .newBuilder()
            .addNetworkInterceptor(HttpRequestLoggingObserver())
            .addInterceptor(ContextRequestInterceptor(context))
            .apply {
                // The gzip interceptor is added only for ENABLED. DISABLED, the default, leaves
                // request bodies as they are.
                if (configuration.httpRequestGzipCompression == OkHttpBuilderConfiguration.HttpRequestGzipCompression.ENABLED) {
                    addInterceptor(GzipRequestInterceptor())
                }
            }
    }

    /**
     * Initialize the prototype instance of [OkHttpClient].
     * Set the prototype for the later creation of [OkHttpClient] instances.
     *
     * It is allowed to call the method from the [android.app.Application.onCreate] call to set the prototype once.
     * Consequent calls are not allowed and will throw [IllegalStateException].
     *
     * @param okHttpClient The prototype instance of [OkHttpClient] to be used.
     *
     * @throws IllegalStateException If the shared or default [OkHttpClient] instance has already been initialized.
     */
    fun initialize(okHttpClient: OkHttpClient) {
        // Takes the same lock as createOkHttpBuilder. This way a default client built concurrently
        // cannot be silently replaced.
        synchronized(lock) {
            if (prototype != null) {
                throw IllegalStateException(
                    "HTTP networking has already been initialized",
                )
            }
            Logger.i(TAG) { "Initializing HTTP networking with an external OkHttpClient instance" }
            prototype = okHttpClient
        }
    }

    companion object {
        private val TAG = SharedOkHttpClientFactoryImpl::class
    }
}

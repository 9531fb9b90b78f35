package com.obsatro.sdk.common.httphandler

import com.obsatro.sdk.logging.logger.Logger
import java.net.UnknownHostException
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that, for cached responses whose cache control contains a "stale-if-error" directive, repeats the
 * request over the network and falls back to the cached response when there is no internet connection.
 */
internal class StaleIfErrorApplicationInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // This first call may be answered from the cache, so its cacheResponse shows whether a
        // cached copy was involved.
        val response = chain.proceed(chain.request())
        if (!response.requiresValidation()) {
            return response
        }

        return try {
            val request = chain.request().newBuilder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build()
            // The forced network response is returned directly. Only UnknownHostException falls
            // back to the cached response, and any other failure propagates.
            return chain.proceed(request).also { response.close() }
        } catch (exception: UnknownHostException) {
            Logger.w(this::class.java.simpleName) {
                "Network request failed due to no internet connection," +
                    "using the cached response. ${exception.message}"
            }
            response
        } catch (exception: Exception) {
            response.close()
            throw exception
        }
    }

    /**
     * True only when a cached response exists and its Cache-Control text contains the directive,
     * in any letter case.
     */
    private fun Response.requiresValidation(): Boolean =
        cacheResponse != null && cacheControl.toString().contains(STALE_IF_ERROR_DIRECTIVE, ignoreCase = true)

    companion object {

        private const val STALE_IF_ERROR_DIRECTIVE = "stale-if-error"
    }
}

/*
 * Runs blocking GET requests through one OkHttpClient built at construction and turns each outcome
 * into Either<HttpHandlerFailure, ResponseData>. loadUri checks the URI, builds the request and
 * runs it, then passes any HTTP response to loadResponseData, which reads the whole body into
 * memory. The requestObservers list is handed to RequestObserverInterceptor, and clearCache works
 * only on the client's disk cache. The order in which interceptors are added decides which layers
 * see responses that come from a cache.
 */
package com.obsatro.sdk.common.httphandler

import android.content.Context
import android.net.Uri
import com.obsatro.sdk.common.collections.forEachNext
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.left
import com.obsatro.sdk.common.functional.right
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.common.httphandler.cache.FileSystemCache
import com.obsatro.sdk.common.httphandler.internal.CacheUrlRemover
import com.obsatro.sdk.common.httphandler.telemetry.TelemetryNetworkInterceptor
import com.obsatro.sdk.common.httphandler.telemetry.TelemetryRequestInterceptor
import com.obsatro.sdk.common.uri.isHttpOrHttps
import com.obsatro.sdk.common.uri.withHiddenKey
import com.obsatro.sdk.http.client.SharedOkHttpClientFactory
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.sink

/**
 * Performs network operations.
 */
public class DefaultHttpHandler(
    httpHandlerConfig: HttpHandlerConfig,
    fileSystemCache: FileSystemCache?,
    context: Context,
) : HttpHandler {

    /**
     * A plain mutable list; add and remove change the same list instance that was handed to
     * RequestObserverInterceptor.
     */
    private val requestObservers: MutableList<RequestObserver> = mutableListOf()

    /**
     * OkHttp runs application interceptors in the order they are added, outside its own cache, and
     * runs network interceptors only when a request really reaches the network. So
     * CachingInterceptor can answer before the disk cache is consulted, and the network
     * interceptors below never see responses served from either cache.
     */
    private val okHttpClient: OkHttpClient =
        with(SharedOkHttpClientFactory.createOkHttpBuilder(context)) {
            if (httpHandlerConfig.enableTelemetry) {
                addInterceptor(TelemetryRequestInterceptor())
            }
            addInterceptor(StaleIfErrorApplicationInterceptor())
            if (httpHandlerConfig.inMemoryCacheEnabled) {
                addInterceptor(CachingInterceptor())
            }
            // This code sets a disk cache and HttpInterceptor only when a FileSystemCache was
            // supplied.
            fileSystemCache?.let { filesystemCache ->
                cache(filesystemCache.cache)
                addNetworkInterceptor(HttpInterceptor(filesystemCache.cacheDurationFiler))
            }
            addNetworkInterceptor(StaleIfErrorNetworkInterceptor())
            addNetworkInterceptor(RequestObserverInterceptor(requestObservers))
            if (httpHandlerConfig.enableTelemetry) {
                addNetworkInterceptor(TelemetryNetworkInterceptor())
            }
            retryOnConnectionFailure(httpHandlerConfig.retryOnConnectionFailure)
            // inWholeMilliseconds truncates: 1.5 seconds becomes 1500 ms, but 0.4 ms becomes 0,
            // which OkHttp treats as no timeout.
            connectTimeout(
                httpHandlerConfig.timeoutConfig.connectTimeout.inWholeMilliseconds,
                TimeUnit.MILLISECONDS,
            )
            readTimeout(
                httpHandlerConfig.timeoutConfig.readTimeout.inWholeMilliseconds,
                TimeUnit.MILLISECONDS,
            )
            writeTimeout(
                httpHandlerConfig.timeoutConfig.writeTimeout.inWholeMilliseconds,
                TimeUnit.MILLISECONDS,
            )
            callTimeout(
                httpHandlerConfig.timeoutConfig.callTimeout.inWholeMilliseconds,
                TimeUnit.MILLISECONDS,
            )
            build()
        }

    private fun loadResponseData(response: Response): Either<HttpHandlerFailure, ResponseData> {
        // The body of a failing response is never read, so the response is closed here to release
        // it.
        if (response.isFailure) {
            response.close()
            return left(
                HttpHandlerFailure.HttpFailure(
                    requestUrl = response.request.url.toString(),
                    message = "Server responded with error: ${response.code}",
                    responseErrorCode = response.code,
                ),
            )
        } else {
            val byteArrayOutputStream: ByteArrayOutputStream = ByteArrayOutputStream()
            // The whole body is buffered in memory and source.use closes the source after reading.
            // The returns inside runCatching and onFailure leave loadResponseData directly because
            // both functions are inline. A null body gives ResponseData with null bytes.
            response.body?.let { responseBody ->
                runCatching {
                    responseBody
                        .source()
                        .use { source -> source.readAll(byteArrayOutputStream.sink()) }
                    val responseBytes = byteArrayOutputStream.toByteArray()
                    return right(
                        ResponseData(
                            response.code,
                            response.headers.toLowercaseKeyMap(),
                            responseBytes,
                            response.validFor(),
                        ),
                    )
                }.onFailure {
                    // A failure while reading the body is reported without a responseErrorCode,
                    // even though a status line was received.
                    return left(
                        HttpHandlerFailure.HttpFailure(
                            requestUrl = response.request.url.toString(),
                            message = "Failed to fully read response",
                        ),
                    )
                }
                return right(
                    ResponseData(
                        response.code,
                        response.headers.toLowercaseKeyMap(),
                        null,
                        response.validFor(),
                    ),
                )
            } ?: return right(
                ResponseData(
                    response.code,
                    response.headers.toLowercaseKeyMap(),
                    null,
                    response.validFor(),
                ),
            )
        }
    }

    /**
     * Adds a [requestObserver].
     */
    public override fun addRequestObserver(requestObserver: RequestObserver) {
        // Duplicates are allowed, so the same observer can be registered twice.
        requestObservers.add(requestObserver)
    }

    /**
     * Removes a [requestObserver].
     */
    public override fun removeRequestObserver(requestObserver: RequestObserver) {
        // Removes only the first matching entry, so an observer added twice needs two calls.
        requestObservers.remove(requestObserver)
    }

    /**
     * Removes the entries for [uri] from the HTTP client's cache.
     */
    public override fun clearCache(uri: Uri) {
        val uriString = uri.toString()
        // Only the OkHttp disk cache is touched; entries held by CachingInterceptor's
        // InMemoryCache stay in place. When the client has no disk cache, the call does nothing.
        okHttpClient.cache?.let { cache ->
            val cachedUrls = cache.urls()
            // CacheUrlRemover is given the same iterator object that forEachNext walks, not a copy
            // of the URL listing.
            cachedUrls.forEachNext(CacheUrlRemover(uriString, cachedUrls))
        }
    }

    /**
     * Load an [uri] with [DefaultHttpHandler].
     */
    override fun loadUri(
        uri: Uri,
        allowCaching: Boolean,
        headers: Map<String, String>?,
    ): Either<HttpHandlerFailure, ResponseData> {
        // A URI that fails isHttpOrHttps is treated as a caller error: check throws
        // IllegalStateException instead of returning Left.
        check(uri.isHttpOrHttps())

        // headers() replaces every header, so it must run before cacheControl(), which sets
        // Cache-Control; in the reverse order the no-store directive would be lost. A no-store
        // request bypasses CachingInterceptor and stops OkHttp's cache from storing the response.
        val request: Request = try {
            Request.Builder()
                .apply {
                    headers?.let { headers(headers.toHeaders()) }
                    if (!allowCaching) {
                        cacheControl(CacheControl.Builder().noStore().build())
                    }
                }
                .url(uri.toString())
                .build()
        } catch (error: IllegalArgumentException) {
            // Both url() and toHeaders() throw IllegalArgumentException on bad input, so a bad
            // header is also reported as InvalidUrl. The fallback message shows
            // uri.withHiddenKey() rather than the raw uri.
            return left(
                HttpHandlerFailure.InvalidUrl(
                    error.message
                        ?: "The provided URL (${uri.withHiddenKey()}) is not valid",
                ),
            )
        }

        // execute() blocks the calling thread. Any exception, such as an IOException or a call
        // timeout, becomes an HttpFailure carrying its message, while any HTTP response, even one
        // with an error status, goes to loadResponseData.
        return runCatching {
            okHttpClient.newCall(request)
                .execute()
        }.toEither()
            .let { result ->
                when (result) {
                    is Either.Left -> left(
                        HttpHandlerFailure.HttpFailure(
                            requestUrl = request.url.toString(),
                            message = "Error when executing request: ${uri.withHiddenKey()}\n" +
                                " Cause: ${result.leftValue.message}",
                        ),
                    )
                    is Either.Right -> loadResponseData(result.rightValue)
                }
            }
    }
}

/*
 * Adds the query parameters and headers configured for a matching URL path to each outgoing OkHttp
 * request, then passes the rewritten request on down the chain. Matching is a substring test
 * against the full request URL, so the first option in list order whose path occurs anywhere in
 * the URL is the one applied.
 */
package com.obsatro.sdk.search.common.internal

import com.obsatro.sdk.search.common.model.AdvancedRequestOptions
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that manages [AdvancedRequestOptions] for OkHttpClient requests.
 *
 * Throws [NoSuchElementException] when no url path of [advancedRequestOptions] is part of the request URL.
 *
 * @param advancedRequestOptions Parameter that contains path and query to modify OkHttp request.
 */
@InternalSearchBackendBehaviourApi
public class AdvancedOptionsInterceptor(private val advancedRequestOptions: List<AdvancedRequestOptions>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val modifiedOriginalRequest = chain.request()
            .let { originalRequest ->

                val urlPath = advancedRequestOptions.map { it.urlPath }.first {
                    // If no option's path occurs in the URL, first throws NoSuchElementException
                    // here.
                    originalRequest.url.toUrl().toString().contains(it)
                }
                val path = advancedRequestOptions.find { it.urlPath == urlPath }
                    ?: return chain.proceed(originalRequest)

                originalRequest.newBuilder()
                    .url(
                        originalRequest.url.newBuilder()
                            .apply {
                                path.queryParameters.forEach {
                                    // addQueryParameter appends, so a parameter already in the URL
                                    // keeps its value and gains a second one.
                                    addQueryParameter(it.key, it.value)
                                }
                            }.build(),
                    )
                    .apply {
                        path.headers.forEach {
                            // addHeader also appends rather than replacing an existing header of
                            // that name.
                            addHeader(it.key, it.value)
                        }
                    }.build()
                    .also {
                        logHttpRequest(request = it)
                    }
            }

        return chain.proceed(modifiedOriginalRequest)
    }
}

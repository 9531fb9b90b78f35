package com.obsatro.sdk.http.internal

import android.content.Context

import com.obsatro.sdk.common.net.header.InstallationIdRequestHeader
import com.obsatro.sdk.common.net.header.MetadataHeader
import com.obsatro.sdk.common.net.header.ProductRequestHeader
import com.obsatro.sdk.common.net.header.RequestHeader

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers that come from the application context to every request: the product
 * (user agent), the installation ID and the SDK metadata. A header is added only when it
 * says it should be, and it replaces a header of the same name.
 */
internal class ContextRequestInterceptor(context: Context) : Interceptor {
    private val headers: List<RequestHeader> = listOf(
        ProductRequestHeader(context),
        InstallationIdRequestHeader(context),
        MetadataHeader(),
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        headers.filter { it.shouldBeAdded() }.forEach { requestBuilder.header(it.name, it.content) }
        return chain.proceed(requestBuilder.build())
    }
}

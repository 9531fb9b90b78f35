package com.obsatro.sdk.search.additionaldata.online.internal

import com.obsatro.sdk.http.client.SharedOkHttpClientFactory
import com.obsatro.sdk.search.common.internal.CustomOrbisSearchHeaderInterceptor
import com.obsatro.sdk.search.online.internal.JsonHolder
import okhttp3.OkHttpClient

/**
 * The HTTP client of the additional data requests, with their configuration and the response
 * parser.
 */
internal class AdditionalDataHttpClient(config: OnlineAdditionalDataConfig) {
    val requestFactory: AdditionalDataRequestFactory = AdditionalDataRequestFactory(config)
    val parser: JsonHolder = JsonHolder()
    val httpClient: OkHttpClient = SharedOkHttpClientFactory.createOkHttpBuilder(config.context)
        .addInterceptor(CustomOrbisSearchHeaderInterceptor())
        .build()
}

package com.obsatro.sdk.map.display.common.internal

/**
 * Gives the URL of the full map copyrights for the given request headers.
 */
internal class UrlProvider(
    private val queryProvider: UrlQueryProvider,
) : (RequestHeaders) -> String {

    override fun invoke(headers: RequestHeaders): String = queryProvider.formatPath(headers)
}

package com.obsatro.sdk.common.httphandler.internal

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Removes, through [cachedUrls], each visited cache entry whose URL equals [uriString]. URLs are
 * compared in OkHttp's normalized form, so differences in encoding do not matter.
 */
internal class CacheUrlRemover(
    uriString: String,
    private val cachedUrls: MutableIterator<String>,
) : (String) -> Unit {
    private val url = uriString.toHttpUrlOrNull()?.toString() ?: uriString

    override fun invoke(cachedUrl: String) {
        if ((cachedUrl.toHttpUrlOrNull()?.toString() ?: cachedUrl) == url) {
            cachedUrls.remove()
        }
    }
}

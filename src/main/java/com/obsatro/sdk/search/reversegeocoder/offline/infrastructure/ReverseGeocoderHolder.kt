/*
 * Owns the client and closes it; the ResultMapper over it is built lazily.
 */
package com.obsatro.sdk.search.reversegeocoder.offline.infrastructure

internal class ReverseGeocoderHolder (
    val client: OnboardReverseGeocoderClient,
) : AutoCloseable {
    val mapper = lazy { ResultMapper(client) }
    override fun close() {
        client.close()
    }
}

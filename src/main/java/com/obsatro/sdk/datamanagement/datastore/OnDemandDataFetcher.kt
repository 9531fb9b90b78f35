package com.obsatro.sdk.datamanagement.datastore

/**
 * Fetches map data for given areas on request. A store that fetches nothing on demand keeps the
 * default no-op members.
 *
 * Close the fetcher once it is no longer needed.
 */
interface OnDemandDataFetcher : AutoCloseable {
    /**
     * Requests the map data of the given [areas].
     */
    fun fetchAreas(areas: Areas) {}

    override fun close() {}
}

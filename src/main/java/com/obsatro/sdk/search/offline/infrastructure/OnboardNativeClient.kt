/*
 * Declares native search entry points over JNI: initialize takes map, customer POI and personal
 * location handles and returns one handle, which every other function takes and deinitialize
 * releases. Requests and results are byte arrays.
 */
package com.obsatro.sdk.search.offline.infrastructure

/**
 * Onboard search native client JNI external functions.
 */
object OnboardNativeClient {
    external fun initialize(
        mapHandle: Long,
        customerPoisHandle: Long,
        personalLocationsHandle: Long,
    ): Long

    external fun deinitialize(handle: Long)

    /**
     * The returned Long pairs with cancelAsync's queryId, and results reach callback with a query
     * id.
     */
    external fun queryAsync(
        handle: Long,
        request: ByteArray,
        callback: QueryCallbackInternal
    ): Long

    external fun cancelAsync(
        handle: Long,
        queryId: Long
    )

    external fun query(
        handle: Long,
        request: ByteArray
    ): ByteArray

    external fun cancel(handle: Long)

    external fun getCategory(
        handle: Long,
        request: ByteArray?
    ): ByteArray?

    external fun getAllNdsCategories(
        handle: Long,
        request: ByteArray?
    ): ByteArray?

    external fun getEvPoiEnumerations(
        handle: Long,
        request: ByteArray?
    ): ByteArray?

    external fun queryPoiDetails(
        handle: Long,
        request: ByteArray?
    ): ByteArray?
}

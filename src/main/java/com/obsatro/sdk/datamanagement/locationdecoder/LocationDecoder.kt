package com.obsatro.sdk.datamanagement.locationdecoder

import com.obsatro.sdk.common.Result

/**
 * Decodes location references into locations on the map of a data store.
 *
 * A decoder is [AutoCloseable]; once closed it cannot be used again.
 */
interface LocationDecoder : AutoCloseable {
    /**
     * The version of the map data the decoder works on. It changes when that data changes, so
     * locations decoded under another version must be decoded again.
     */
    val dataVersion: DataVersion

    /**
     * Decodes the given location reference.
     *
     * @param location The encoded location reference (OpenLR).
     * @return The [DecodedLocation], or the [DecodingFailure] that prevented decoding.
     */
    fun match(location: String): Result<DecodedLocation, DecodingFailure>
}

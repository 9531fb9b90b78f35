package com.obsatro.sdk.datamanagement.locationdecoder

/**
 * Reason why a location reference could not be decoded.
 *
 * @property message A human-readable description of the failure.
 */
sealed class DecodingFailure(val message: String) {
    /**
     * The map could not be accessed because it is being updated.
     */
    class NoMapAccessOnMapUpdate(message: String) : DecodingFailure(message)

    /**
     * The location reference could not be decoded.
     */
    class DecodingError(message: String) : DecodingFailure(message)

    /**
     * The decoded location could not be projected onto the map.
     *
     * @property incompleteMapData Whether the map data needed for the projection was incomplete.
     */
    class ProjectionError(message: String, val incompleteMapData: Boolean) : DecodingFailure(message)

    override fun toString(): String = "${this::class.simpleName}(message=$message)"
}

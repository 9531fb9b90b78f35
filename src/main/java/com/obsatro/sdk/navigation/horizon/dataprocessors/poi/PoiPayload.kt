package com.obsatro.sdk.navigation.horizon.dataprocessors.poi

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.poi.Poi
import com.obsatro.sdk.navigation.horizon.dataprocessors.poi.mappers.toDomain
import com.obsatro.sdk.navigation.horizon.dataprocessors.poi.model.PoiJsonModel
import kotlinx.serialization.json.Json

/**
 * Reads the POI payload of a horizon custom data attribute.
 */
internal object PoiPayload {
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Returns the POI and its location on the path. Throws on a malformed payload.
     */
    fun deserialize(payload: String): Pair<Poi, GeoPoint> =
        json.decodeFromString(PoiJsonModel.serializer(), payload).toDomain()
}

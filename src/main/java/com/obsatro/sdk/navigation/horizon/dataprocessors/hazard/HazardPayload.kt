package com.obsatro.sdk.navigation.horizon.dataprocessors.hazard

import com.obsatro.sdk.hazards.model.Hazard
import kotlinx.serialization.json.Json

object HazardPayload {

    fun serialize(hazard: Hazard): String =
        Json.encodeToString(SerializableHazard.serializer(), hazard.toSerializable())

    /**
     * Default Json throws on malformed payloads or keys unknown to SerializableHazard.
     */
    fun deserialize(payload: String): Hazard =
        Json.decodeFromString(SerializableHazard.serializer(), payload).toDomain()
}

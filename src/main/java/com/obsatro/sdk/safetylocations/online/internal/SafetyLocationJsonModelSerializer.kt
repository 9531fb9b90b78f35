package com.obsatro.sdk.safetylocations.online.internal

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Picks the message type from its data: coordinates make a traffic enforcement zone, a latitude
 * makes a safety camera spot, and data with neither (only the id) is a removal.
 */
internal object SafetyLocationJsonModelSerializer :
    JsonContentPolymorphicSerializer<SafetyLocationJsonModel>(SafetyLocationJsonModel::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<SafetyLocationJsonModel> {
        val data = element.jsonObject["data"] as? JsonObject
        return when {
            data == null -> UnknownSafetyLocationJsonModel.serializer()
            "coordinates" in data -> TrafficEnforcementZoneJsonModel.serializer()
            "latitude" in data -> SafetyCameraSpotJsonModel.serializer()
            else -> UnknownSafetyLocationJsonModel.serializer()
        }
    }
}

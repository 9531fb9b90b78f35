package com.obsatro.sdk.navigation.horizon.dataprocessors.hazard

import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.hazards.model.DetailedHazardInformation
import com.obsatro.sdk.hazards.model.Hazard
import com.obsatro.sdk.hazards.model.HazardCategory
import com.obsatro.sdk.hazards.model.HazardId
import com.obsatro.sdk.hazards.model.HazardLocation
import com.obsatro.sdk.hazards.model.HazardSeverity
import com.obsatro.sdk.hazards.model.HazardType
import com.obsatro.sdk.location.GeoBounds
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.navigation.horizon.dataprocessors.hazard.mappers.GeoPointJsonModel
import java.util.Date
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

/**
 * Converts a [Hazard] object into a [SerializableHazard] for serialization purposes.
 *
 * This extension function maps a [Hazard] to a simplified representation, [SerializableHazard],
 * which can be used for serialization.
 * The conversion includes handling potentially null values for optional fields.
 *
 * @return A [SerializableHazard] representing the provided [Hazard].
 */
private fun Hazard.toSerializable(): SerializableHazard {
    return SerializableHazard(
        id = id.value,
        type = type.toSerializableType(),
        category = category.toSerializableCategory(),
        severity = severity.toSerializableSeverity(),
        detailedInformation = detailedInformation.toSerializable(),
        location = location.toSerializable(),
        version = version,
        lastUpdated = lastUpdated?.time,
    )
}

/**
 * Converts a [SerializableHazard] to a [Hazard].
 *
 * This extension function maps the properties of a [SerializableHazard] to a [Hazard],
 * allowing for easy conversion between the two representations.
 * It handles the transformation of various properties, including type, category, severity,
 * detailed information, and location.
 *
 * @return A [Hazard] object with properties derived from this [SerializableHazard].
 */
private fun SerializableHazard.toDomain(): Hazard {
    // The inverse of Hazard.toSerializable. Speeds, lengths and course were stored in whole units,
    // so a hazard that goes through a round trip may come back with rounded detail values.
    return Hazard(
        id = HazardId(id),
        type = type.toDomain(),
        category = category.toDomain(),
        severity = severity.toDomain(),
        detailedInformation = detailedInformation.toDomain(),
        location = location.toDomain(),
        version = version,
        lastUpdated = lastUpdated?.let { Date(it) },
    )
}

/**
 * Converts a [HazardSeverity] to a [SerializableHazardSeverity].
 *
 * @return The corresponding [SerializableHazardSeverity] for the given [HazardSeverity].
 * @throws IllegalArgumentException if the [HazardSeverity] is unknown.
 */
private fun HazardSeverity.toSerializableSeverity(): SerializableHazardSeverity = when (this) {
    HazardSeverity.Critical -> SerializableHazardSeverity.Critical
    HazardSeverity.Major -> SerializableHazardSeverity.Major
    HazardSeverity.Medium -> SerializableHazardSeverity.Medium
    HazardSeverity.Minor -> SerializableHazardSeverity.Minor
    else -> throw IllegalArgumentException("Unknown HazardSeverity $this")
}

/**
 * Converts a [HazardCategory] to the corresponding [SerializableHazardCategory].
 *
 * This extension function maps each [HazardCategory] to a [SerializableHazardCategory],
 * which can be used for serialization or transmission of hazard categories
 * in a serializable format.
 *
 * @return The corresponding [SerializableHazardCategory] for this [HazardCategory].
 * @throws IllegalArgumentException if an unknown HazardCategory is encountered.
 */
private fun HazardCategory.toSerializableCategory(): SerializableHazardCategory = when (this) {
    HazardCategory.Generic -> SerializableHazardCategory.Generic
    HazardCategory.Traffic -> SerializableHazardCategory.Traffic
    HazardCategory.Road -> SerializableHazardCategory.Road
    HazardCategory.Weather -> SerializableHazardCategory.Weather
    else -> throw IllegalArgumentException("Unknown HazardCategory $this")
}

/**
 * Converts a [HazardType] to a [SerializableHazardType].
 *
 * This extension function maps each [HazardType] to a [SerializableHazardType],
 * which can be used for serialization or transmission of hazard types
 * in a serializable format.
 *
 * @return The corresponding [SerializableHazardType] for this [HazardType].
 * @throws IllegalArgumentException if an unknown HazardType is encountered.
 */
private fun HazardType.toSerializableType(): SerializableHazardType = when (this) {
    HazardType.JamTailWarning -> SerializableHazardType.JamTailWarning
    HazardType.Generic -> SerializableHazardType.Generic
    HazardType.Accident -> SerializableHazardType.Accident
    HazardType.BrokenDownVehicle -> SerializableHazardType.BrokenDownVehicle
    HazardType.SlipperyRoad -> SerializableHazardType.SlipperyRoad
    HazardType.ReducedVisibility -> SerializableHazardType.ReducedVisibility
    HazardType.StrongWind -> SerializableHazardType.StrongWind
    HazardType.ObjectsOnRoad -> SerializableHazardType.ObjectsOnRoad
    HazardType.Roadworks -> SerializableHazardType.Roadworks
    HazardType.BadRoadConditions -> SerializableHazardType.BadRoadConditions
    HazardType.WrongWayDriver -> SerializableHazardType.WrongWayDriver
    else -> throw IllegalArgumentException("Unknown HazardType $this")
}

/**
 * Converts a [DetailedHazardInformation] object to a [SerializableHazardInformation] if applicable.
 *
 * This extension function maps supported hazard information types to their serializable equivalents.
 * It currently supports the following hazard information types:
 * - [DetailedHazardInformation.BadRoadConditions]
 * - [DetailedHazardInformation.JamTail]
 * - [DetailedHazardInformation.RoadWorks]
 * - [DetailedHazardInformation.StrongWind]
 * - [DetailedHazardInformation.ReducedVisibility]
 * - [DetailedHazardInformation.ObjectsOnRoad]
 *
 * If the hazard information is `null` or of an unsupported type, the function returns `null`.
 *
 * @return A [SerializableHazardInformation] object corresponding to the provided [DetailedHazardInformation],
 * or `null` if the information type is unsupported.
 */
private fun DetailedHazardInformation?.toSerializable(): SerializableHazardInformation? {
    // Unlike type, category and severity, an unsupported or null detail does not throw. It becomes
    // null, and the hazard is still serialized without it. Speeds and lengths keep only whole
    // units, so a fractional km/h or metre value does not come back unchanged.
    return when (this) {
        is DetailedHazardInformation.BadRoadConditions -> SerializableHazardInformation.BadRoadConditions(
            potholes = this.hasPotholes,
        )
        is DetailedHazardInformation.JamTail -> SerializableHazardInformation.JamTail(
            speedAtTailKmh = this.speedAtTail.inWholeKilometersPerHour(),
        )
        is DetailedHazardInformation.RoadWorks -> SerializableHazardInformation.RoadWorks(
            lengthAffectedInMeters = this.lengthAffected?.inWholeMeters(),
            currentSpeedKmh = this.currentSpeed?.inWholeKilometersPerHour(),
            laneChangesExpected = this.laneChangesExpected,
        )
        is DetailedHazardInformation.StrongWind -> SerializableHazardInformation.StrongWind(
            forHighSidedVehicles = this.forHighSidedVehicles,
        )
        is DetailedHazardInformation.ReducedVisibility -> SerializableHazardInformation.ReducedVisibility(
            dueToHeavyRain = this.dueToHeavyRain,
            dueToFog = this.dueToFog,
        )
        is DetailedHazardInformation.ObjectsOnRoad -> SerializableHazardInformation.ObjectsOnRoad(
            animal = this.animal,
            people = this.people,
        )
        else -> null
    }
}

/**
 * Converts a [SerializableHazardInformation] object to a [DetailedHazardInformation] object.
 *
 * This extension function maps the serializable hazard information
 * to its corresponding detailed representation based on the type of hazard.
 * It supports the following hazard types:
 * - [SerializableHazardInformation.BadRoadConditions]
 * - [SerializableHazardInformation.JamTail]
 * - [SerializableHazardInformation.StrongWind]
 * - [SerializableHazardInformation.RoadWorks]
 * - [SerializableHazardInformation.ReducedVisibility]
 * - [SerializableHazardInformation.ObjectsOnRoad]
 *
 * If the provided serializable information does not match any known hazard type,
 * the function returns `null`.
 *
 * @return A [DetailedHazardInformation] object representing the detailed hazard information,
 * or `null` if the provided information does not correspond
 * to a recognized hazard type.
 */
private fun SerializableHazardInformation?.toDomain(): DetailedHazardInformation? =
    when (this) {
        is SerializableHazardInformation.BadRoadConditions ->
            DetailedHazardInformation.BadRoadConditions(
                hasPotholes = this.potholes,
            )
        is SerializableHazardInformation.JamTail ->
            DetailedHazardInformation.JamTail(
                speedAtTail = Speed.kilometersPerHour(this.speedAtTailKmh),
            )
        is SerializableHazardInformation.RoadWorks ->
            DetailedHazardInformation.RoadWorks(
                lengthAffected = this.lengthAffectedInMeters?.let { Distance.meters(it) },
                currentSpeed = this.currentSpeedKmh?.let { Speed.kilometersPerHour(it) },
                laneChangesExpected = this.laneChangesExpected,
            )
        is SerializableHazardInformation.StrongWind ->
            DetailedHazardInformation.StrongWind(
                forHighSidedVehicles = this.forHighSidedVehicles,
            )
        is SerializableHazardInformation.ReducedVisibility ->
            DetailedHazardInformation.ReducedVisibility(
                dueToHeavyRain = this.dueToHeavyRain,
                dueToFog = this.dueToFog,
            )
        is SerializableHazardInformation.ObjectsOnRoad ->
            DetailedHazardInformation.ObjectsOnRoad(
                animal = this.animal,
                people = this.people,
            )
        else -> null
    }

/**
 * Converts a [HazardLocation] object into a [SerializableHazardLocation].
 *
 * This extension function maps the different types of hazard locations
 * to their corresponding serializable representations. It handles
 * the transformation of coordinates and additional properties, ensuring
 * compatibility with serializable formats.
 *
 * @return A [SerializableHazardLocation] representing the hazard location.
 * @throws IllegalArgumentException if the hazard location type is unknown.
 */
private fun HazardLocation.toSerializable(): SerializableHazardLocation {
    // Unlike the detail information, an unknown location subtype is not optional. It throws,
    // because a hazard cannot be stored without a location.
    return when (this) {
        is HazardLocation.Area -> {
            SerializableHazardLocation.Area(
                area = this.area.coordinates.map { it.toSerializable() },
            )
        }
        is HazardLocation.Linear -> {
            // Position order is kept as given, since map preserves list order.
            SerializableHazardLocation.Linear(
                positions = this.coordinates.map { it.toSerializable() },
            )
        }
        is HazardLocation.Spot -> {
            // course is optional and null is kept as null. When present it is stored in whole
            // degrees, so a fractional course is not restored exactly.
            SerializableHazardLocation.Spot(
                position = coordinate.toSerializable(),
                course = course?.inWholeDegrees(),
            )
        }
        else -> {
            // Reached only for a HazardLocation subtype other than Area, Linear or Spot.
            throw IllegalArgumentException("Unknown hazard location $this")
        }
    }
}

/**
 * Converts a [SerializableHazardLocation] to a [HazardLocation].
 *
 * This extension function maps different types of serializable hazard locations
 * (such as area, linear, and spot) to their corresponding domain models.
 * The conversion is based on the type of hazard location, ensuring that
 * the correct properties are transferred.
 *
 * @return A [HazardLocation] object that corresponds to the [SerializableHazardLocation].
 */
private fun SerializableHazardLocation.toDomain(): HazardLocation {
    // There is no else branch, so every SerializableHazardLocation subtype must be handled here.
    // The compiler rejects this when a new subtype is missing.
    return when (this) {
        is SerializableHazardLocation.Area -> {
            // The area is rebuilt as GeoBounds from the stored coordinate list.
            HazardLocation.Area(GeoBounds(area.map { it.toDomain() }))
        }
        is SerializableHazardLocation.Linear -> {
            HazardLocation.Linear(positions.map { it.toDomain() })
        }
        is SerializableHazardLocation.Spot -> {
            // A missing course stays null. A stored value is read back as degrees.
            HazardLocation.Spot(
                coordinate = position.toDomain(),
                course = course?.let { Angle.degrees(it) },
            )
        }
    }
}

/**
 * Converts a [SerializableHazardSeverity] to its corresponding [HazardSeverity].
 *
 * This function maps the different severity levels defined in
 * [SerializableHazardSeverity] to their respective values in [HazardSeverity].
 *
 * @return The corresponding [HazardSeverity] for the given [SerializableHazardSeverity].
 */
private fun SerializableHazardSeverity.toDomain(): HazardSeverity {
    // This mapping is exhaustive without an else branch. Adding a SerializableHazardSeverity value
    // forces a new branch here, and a matching one is needed in toSerializableSeverity.
    return when (this) {
        SerializableHazardSeverity.Critical -> HazardSeverity.Critical
        SerializableHazardSeverity.Major -> HazardSeverity.Major
        SerializableHazardSeverity.Medium -> HazardSeverity.Medium
        SerializableHazardSeverity.Minor -> HazardSeverity.Minor
    }
}

/**
 * Converts a [SerializableHazardCategory] to a [HazardCategory].
 *
 * This function maps the serialized category to its corresponding domain category.
 *
 * @return The corresponding [HazardCategory] for the given [SerializableHazardCategory].
 */
private fun SerializableHazardCategory.toDomain(): HazardCategory {
    // This is exhaustive with no fallback, so every stored category always maps back. It must stay
    // the inverse of toSerializableCategory.
    return when (this) {
        SerializableHazardCategory.Generic -> HazardCategory.Generic
        SerializableHazardCategory.Traffic -> HazardCategory.Traffic
        SerializableHazardCategory.Road -> HazardCategory.Road
        SerializableHazardCategory.Weather -> HazardCategory.Weather
    }
}

/**
 * Converts a [SerializableHazardType] to its corresponding [HazardType].
 *
 * This function maps the serialized type to the domain type used within the application.
 *
 * @return The corresponding [HazardType].
 */
private fun SerializableHazardType.toDomain(): HazardType {
    // This is exhaustive with no fallback. Each entry must be the inverse of the matching branch
    // in toSerializableType, or a type would change across a round trip.
    return when (this) {
        SerializableHazardType.JamTailWarning -> HazardType.JamTailWarning
        SerializableHazardType.Generic -> HazardType.Generic
        SerializableHazardType.Accident -> HazardType.Accident
        SerializableHazardType.BrokenDownVehicle -> HazardType.BrokenDownVehicle
        SerializableHazardType.SlipperyRoad -> HazardType.SlipperyRoad
        SerializableHazardType.ReducedVisibility -> HazardType.ReducedVisibility
        SerializableHazardType.StrongWind -> HazardType.StrongWind
        SerializableHazardType.ObjectsOnRoad -> HazardType.ObjectsOnRoad
        SerializableHazardType.Roadworks -> HazardType.Roadworks
        SerializableHazardType.BadRoadConditions -> HazardType.BadRoadConditions
        SerializableHazardType.WrongWayDriver -> HazardType.WrongWayDriver
    }
}

/**
 * Converts a [GeoPointJsonModel] to a [GeoPoint] domain object.
 *
 * This extension function maps the latitude and longitude properties
 * from the serialized model to the corresponding domain model.
 *
 * @return A [GeoPoint] object representing the geographic coordinates.
 */
private fun GeoPointJsonModel.toDomain(): GeoPoint {
    // This is the inverse of GeoPoint.toSerializable. Only latitude and longitude are read from
    // the stored model.
    return GeoPoint(latitude = this.latitude, longitude = this.longitude)
}

/**
 * Converts a [GeoPoint] into a [GeoPointJsonModel].
 *
 * This extension function transforms the [GeoPoint] instance into a serializable
 * representation using the [GeoPointJsonModel]. It extracts the latitude and longitude
 * values from the [GeoPoint] and assigns them to the corresponding fields in the
 * JSON model.
 *
 * @return A [GeoPointJsonModel] containing the latitude and longitude of this [GeoPoint].
 */
private fun GeoPoint.toSerializable(): GeoPointJsonModel {
    return GeoPointJsonModel(
        latitude = latitude,
        longitude = longitude,
    )
}

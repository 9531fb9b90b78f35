/*
 * Defines a closed set of hazard kinds that kotlinx.serialization can encode and decode
 * polymorphically, each kind being a singleton object.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.hazard

import kotlinx.serialization.Serializable

@Serializable
sealed class SerializableHazardType {

    /**
     * Objects carry no fields, so each one encodes as just its type discriminator and decodes back
     * to the same instance.
     */
    @Serializable
    object Accident : SerializableHazardType()

    @Serializable
    object BadRoadConditions : SerializableHazardType()

    @Serializable
    object BrokenDownVehicle : SerializableHazardType()

    @Serializable
    object JamTailWarning : SerializableHazardType()

    @Serializable
    object ObjectsOnRoad : SerializableHazardType()

    @Serializable
    object Roadworks : SerializableHazardType()

    @Serializable
    object StrongWind : SerializableHazardType()

    @Serializable
    object Generic : SerializableHazardType()

    @Serializable
    object ReducedVisibility : SerializableHazardType()

    @Serializable
    object SlipperyRoad : SerializableHazardType()

    /**
     * New cases need no extra registration because the sealed serializer picks up every subclass.
     */
    @Serializable
    object WrongWayDriver : SerializableHazardType()
}

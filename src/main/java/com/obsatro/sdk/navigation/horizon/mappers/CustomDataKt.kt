/*
 * Copies the payload and type identifier of a protobuf custom-data message unchanged into a
 * CustomDataAttribute.
 */
package com.obsatro.sdk.navigation.horizon.mappers

import TomTom.NavKit.VehicleHorizon.Protobuf.PathCustomDataOuterClass
import com.obsatro.sdk.navigation.horizon.attributes.CustomDataAttribute

fun PathCustomDataOuterClass.PathCustomData.toCustomDataAttribute(): CustomDataAttribute {
    return CustomDataAttribute(
        payload = payload,
        typeIdentifier = typeId,
    )
}

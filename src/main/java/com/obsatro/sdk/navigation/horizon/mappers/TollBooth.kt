/*
 * Copies the toll booth count from a protobuf toll booth plaza into a TollBoothAttribute.
 */
package com.obsatro.sdk.navigation.horizon.mappers

import TomTom.NavKit.VehicleHorizon.Protobuf.TollBoothPlazaOuterClass.TollBoothPlaza
import com.obsatro.sdk.navigation.horizon.attributes.TollBoothAttribute

internal fun TollBoothPlaza.toTollBoothAttribute() =
    TollBoothAttribute(
        numberOfTollBooths = numberofTollBooths,
    )

/*
 * Groups the protobuf pieces of one horizon update: attributes, path positions, active paths and
 * global horizon data.
 */
package com.obsatro.sdk.navigation.horizon

import TomTom.NavKit.VehicleHorizon.Protobuf.ActivePathOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.GlobalHorizonDataOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.HorizonAttributeOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.HorizonPosition

/**
 * The lists are mutable, so holders can change their contents.
 */
internal data class HorizonUpdateData(
    val attributes: MutableList<HorizonAttributeOuterClass.HorizonAttribute>,
    val positions: MutableList<HorizonPosition.PathPosition>,
    val activePaths: MutableList<ActivePathOuterClass.ActivePath>,
    val globalHorizonData: GlobalHorizonDataOuterClass.GlobalHorizonData,
)

/*
 * Builds a kotlinx serializer for the TrafficRoadCoverage enum, mapping its constants in
 * declaration order to the serial names one_side and full, with no per-entry annotations.
 */
package com.obsatro.sdk.map.display.common.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

internal object TrafficRoadCoverageSerializer : () -> KSerializer<TrafficRoadCoverage> {
    override fun invoke(): KSerializer<TrafficRoadCoverage> = createAnnotatedEnumSerializer(
        "com.obsatro.sdk.map.display.traffic.infrastructure.model.TrafficRoadCoverageJsonModel",
        TrafficRoadCoverage.values(),
        arrayOf("one_side", "full"),
        arrayOfNulls(2),
        null
    )
}

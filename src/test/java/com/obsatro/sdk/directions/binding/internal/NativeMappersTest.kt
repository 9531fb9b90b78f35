package com.obsatro.sdk.directions.binding.internal

import com.obsatro.sdk.mapreferences.unified.GlobalMapVersionId
import com.obsatro.sdk.routing.offline.client.protos.Directions
import com.obsatro.sdk.traffic.MapMatchedTrafficEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Conversions between the native routing protos and the domain model. */
class NativeMappersTest {

    @Test
    fun routePointWithoutRemainingBudgetHasNoBudget() {
        val point = Directions.FullRoutePoint.newBuilder().setOffsetInCentimeters(500).build()

        assertNull(point.convertRoutePoint().remainingBudget)
    }

    @Test
    fun trafficEventsResultCarriesMapVersion() {
        val result = emptyList<MapMatchedTrafficEvent>()
            .toProto(GlobalMapVersionId(42uL))

        assertEquals(42L, result.data.mapVersion)
    }
}

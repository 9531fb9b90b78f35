package com.obsatro.sdk.directions.binding.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.mapreferences.unified.GlobalMapVersionId
import com.obsatro.sdk.routing.offline.client.protos.Directions
import com.obsatro.sdk.routing.offline.client.protos.SectionsOuterClass
import com.obsatro.sdk.routing.route.TollgatePaymentType
import com.obsatro.sdk.routing.route.section.SectionLocation
import com.obsatro.sdk.routing.route.section.Sections
import com.obsatro.sdk.routing.route.section.toll.TollSection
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

    @Test
    fun tollSectionPaymentTypesAreWritten() {
        val toll = TollSection(
            SectionLocation(0, 1, emptyList()),
            Distance.ZERO,
            Distance.meters(100),
            setOf(TollgatePaymentType.Etc),
        )

        val proto = createProtoSections(Sections(tollSections = listOf(toll)))

        assertEquals(
            listOf(SectionsOuterClass.TollPaymentType.kETC),
            proto.getTollSection(0).tollPaymentTypeList,
        )
    }
}

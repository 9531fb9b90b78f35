/*
 * Checks conversions between the offline routing protos and the domain model in both directions,
 * one case per test: an absent field maps to null, a map version passes through, toll payment
 * types are written, and a leg's planning criteria take the route type from the top-level options.
 */
package com.obsatro.sdk.directions.binding.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.Place
import com.obsatro.sdk.mapreferences.unified.GlobalMapVersionId
import com.obsatro.sdk.routing.offline.client.protos.Directions
import com.obsatro.sdk.routing.offline.client.protos.SectionsOuterClass
import com.obsatro.sdk.routing.options.Itinerary
import com.obsatro.sdk.routing.options.ItineraryPoint
import com.obsatro.sdk.routing.options.RouteLegOptions
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.options.calculation.RouteType
import com.obsatro.sdk.routing.route.TollgatePaymentType
import com.obsatro.sdk.routing.route.section.SectionLocation
import com.obsatro.sdk.routing.route.section.Sections
import com.obsatro.sdk.routing.route.section.toll.TollSection
import com.obsatro.sdk.traffic.MapMatchedTrafficEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Conversions between the native routing protos and the domain model. */
class NativeMappersTest {

    @Test
    fun routePointWithoutRemainingBudgetHasNoBudget() {
        // Only the offset is set, so the remaining-budget field is absent and convertRoutePoint
        // must report null for it.
        val point = Directions.FullRoutePoint.newBuilder().setOffsetInCentimeters(500).build()

        assertNull(point.convertRoutePoint().remainingBudget)
    }

    @Test
    fun trafficEventsResultCarriesMapVersion() {
        // Even an empty event list yields a result whose data holds the given map version: 42 goes
        // in unsigned and must come out as the Long 42.
        val result = emptyList<MapMatchedTrafficEvent>()
            .toProto(GlobalMapVersionId(42uL))

        assertEquals(42L, result.data.mapVersion)
    }

    @Test
    fun tollSectionPaymentTypesAreWritten() {
        // A toll section from offset 0 to 1 paid only by Etc; it must appear as the single kETC
        // entry of the first proto toll section.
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

    @Test
    fun legWithOnlySupportingPointsKeepsTopLevelRouteType() {
        // The leg's supporting points repeat the itinerary's two points and the leg sets no route
        // type of its own, so the single leg criterion must carry Short from the top-level
        // routeType.
        val (a, b) = GeoPoint(52.0, 4.0) to GeoPoint(52.1, 4.1)
        val options = RoutePlanningOptions(
            Itinerary(ItineraryPoint(Place(a)), ItineraryPoint(Place(b))),
            routeType = RouteType.Short,
            routeLegOptions = listOf(RouteLegOptions(listOf(a, b))),
        )

        assertTrue(createProtoLegPlanningCriteria(options).single().hasShort())
    }
}

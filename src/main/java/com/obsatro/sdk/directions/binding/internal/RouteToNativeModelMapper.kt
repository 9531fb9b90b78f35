/*
 * Converts the SDK's route model into the offline-routing protobuf messages. Route.toProto is the
 * entry point: it rebuilds an itinerary from coordinates and then hands the summary, legs,
 * sections and full route points to private per-type converters. Each message converter fills a
 * generated builder inside apply and builds it. Each leg is paired with the route stop one index
 * later, so charging-stop details land on the leg that ends at that stop. Optional model values
 * are copied only when non-null, so unset fields keep their proto defaults. Unsupported enum
 * variants throw IllegalArgumentException, which propagates out of Route.toProto.
 */
package com.obsatro.sdk.directions.binding.internal

import com.obsatro.sdk.location.Address
import com.obsatro.sdk.mapreferences.nds.NdsMapReferences
import com.obsatro.sdk.routing.offline.client.protos.AddressKt
import com.obsatro.sdk.routing.offline.client.protos.ChargingStop
import com.obsatro.sdk.routing.offline.client.protos.Common
import com.obsatro.sdk.routing.offline.client.protos.ConsumptionKt
import com.obsatro.sdk.routing.offline.client.protos.Directions
import com.obsatro.sdk.routing.offline.client.protos.FullRoutePointKt
import com.obsatro.sdk.routing.offline.client.protos.MapDataKt
import com.obsatro.sdk.routing.offline.client.protos.MapIdKt
import com.obsatro.sdk.routing.offline.client.protos.PolylineKt
import com.obsatro.sdk.routing.offline.client.protos.RouteKt
import com.obsatro.sdk.routing.offline.client.protos.RouteLegKt
import com.obsatro.sdk.routing.offline.client.protos.RouteLegsKt
import com.obsatro.sdk.routing.offline.client.protos.RouteSummaryKt
import com.obsatro.sdk.location.Place
import com.obsatro.sdk.routing.options.Itinerary
import com.obsatro.sdk.routing.options.ItineraryPoint
import com.obsatro.sdk.routing.route.Consumption
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteLeg
import com.obsatro.sdk.routing.route.RoutePoint
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.routing.route.Summary
import com.obsatro.sdk.vehicle.ChargingInformation
import com.obsatro.sdk.vehicle.ConnectorDetails
import com.obsatro.sdk.vehicle.ConnectorType
import com.obsatro.sdk.vehicle.CurrentType
import com.obsatro.sdk.vehicle.PaymentOption
import com.obsatro.sdk.vehicle.PaymentOptionMethod

/**
 * Divides offset seconds into minutes with integer division, e.g. an offset of +05:30 is 19800 s,
 * giving 330; an offset with leftover seconds is truncated toward zero.
 */
internal const val SECONDS_IN_MINUTE = 60

/**
 * Converts [Route] to [Directions.Route] proto
 */
internal fun Route.toProto(): Directions.Route =
    Directions.Route.newBuilder().apply {
        // Properties that share a name with a builder field need the this@toProto qualifier,
        // because inside apply the unqualified name resolves to the builder.
        id = this@toProto.id.toString()
        // The resolved itinerary is rebuilt from coordinates alone, so other data on the origin,
        // destination and waypoint places does not reach the proto; waypoints keep their order.
        val itinerary = Itinerary(
            ItineraryPoint(Place(origin.place.coordinate), null),
            ItineraryPoint(Place(destination.place.coordinate), null),
            waypoints.map { ItineraryPoint(Place(it.place.coordinate), null) },
        )
        resolvedItinerary = itinerary.toProto()
        routeSummary = summary.toProto()
        routeLegs = Directions.RouteLegs.newBuilder()
            .apply {
                // Leg i is paired with routeStops[i + 1], so stop 0 is never attached to a leg.
                // For example, 2 legs and 3 stops give leg 0 stop 1 and leg 1 stop 2. If the list
                // is shorter, getOrNull yields null and that leg gets no charging details.
                addAllRouteLegs(
                    legs.mapIndexed { index, routeLeg ->
                        routeLeg.toProto(routeStops.getOrNull(index + 1))
                    },
                )
            }
            .build()
        // Qualified because the builder also has a sections field; the unqualified name would
        // refer to the builder.
        sections = createProtoSections(this@toProto.sections)
        guidanceProgressOffsetInCentimeters = guidanceProgressOffset.inWholeCentimeters()
        guidanceProgressToken = guidanceProgress?.token.toString()
        addAllFullRoutePoints(routePoints.map { it.toProto() })
    }.build()

/**
 * Converts [Summary] to [Directions.RouteSummary] proto
 */
internal fun Summary.toProto(): Directions.RouteSummary = Directions.RouteSummary.newBuilder().apply {
    // Durations are taken as whole seconds and then narrowed to Int for the proto field.
    travelTimeInSeconds = travelTime.inWholeSeconds.toInt()
    lengthInCentimeters = length.inWholeCentimeters()
    trafficDelayInSeconds = trafficDelay.inWholeSeconds.toInt()
    trafficLengthInCentimeters = trafficLength.inWholeCentimeters()
    // Each instant is sent as epoch seconds plus its UTC offset in minutes and its zone id. This
    // lets the receiver rebuild the local time, e.g. an offset of +01:00 gives 60.
    departureTimeInSeconds = departureTime.toEpochSecond()
    departureTimeOffsetInMinutes = departureTime.offset.totalSeconds / SECONDS_IN_MINUTE
    departureTimeZone = departureTime.zone.id
    arrivalTimeInSeconds = arrivalTime.toEpochSecond()
    arrivalTimeOffsetInMinutes = arrivalTime.offset.totalSeconds / SECONDS_IN_MINUTE
    arrivalTimeZone = arrivalTime.zone.id
    // The optional summary values below are set only when present; otherwise the proto field stays
    // unset.
    reachableOffset?.let {
        reachableOffsetInCentimeters = it.inWholeCentimeters()
    }
    this@toProto.remainingBudget?.let {
        remainingBudget = it.toProto()
    }
    this@toProto.consumptionUpToReachableOffset?.let {
        consumptionUpToReachableOffset = it.toProto()
    }
    this@toProto.consumptionForWholeLength?.let {
        consumptionForWholeLength = it.toProto()
    }
}.build()

/**
 * Convert [Consumption] to [Directions.Consumption] proto
 */
private fun Consumption.toProto(): Directions.Consumption =
    Directions.Consumption.newBuilder().apply {
        // Only Energy and Fuel are handled; any other Consumption subtype throws, which aborts the
        // whole route conversion.
        when (this@toProto) {
            is Consumption.Energy -> energyInKwh = amount.inKilowattHours()
            is Consumption.Fuel -> fuelInLiters = amount.inLiters()
            else -> throw IllegalArgumentException("Unknown consumption type")
        }
    }.build()

/**
 * Converts [RouteLeg] to [Directions.RouteLeg]
 *
 * @param routeStop stop where the leg ends, if any
 */
private fun RouteLeg.toProto(routeStop: RouteStop? = null): Directions.RouteLeg =
    Directions.RouteLeg.newBuilder().apply {
        // The leg summary reuses the same Summary.toProto as the route summary, so the two
        // messages have the same shape.
        summary = this@toProto.summary.toProto()
        polyline = Directions.Polyline.newBuilder()
            .apply {
                addAllCoordinate(points.map { it.toProtoCoordinate() })
            }.build()
        // Inside with, the is-check smart-casts the receiver, so toProto() here resolves to the
        // NdsMapReferences converter. Map references of any other kind leave mapData unset.
        with(mapReferences) {
            if (this is NdsMapReferences) {
                mapData = toProto()
            }
        }
        // Charging details are written only when the leg has an end stop and that stop carries
        // charging information. The stop itself is passed along for its source type, arrival
        // energy, name and address.
        routeStop?.let {
            routeStop.chargingInformation?.let { chargingInformation ->
                chargingStopDetails = chargingInformation.toProto(routeStop)
            }
        }
    }.build()

/**
 * Converts [NdsMapReferences] to [Directions.MapData]
 */
private fun NdsMapReferences.toProto(): Directions.MapData = Directions.MapData.newBuilder().apply {
    // The map identifier is copied field by field into a nested MapId message.
    mapId = Directions.MapId.newBuilder().apply {
        productId = this@toProto.mapId.productId
        baselineId = this@toProto.mapId.baselineId
        supplierId = this@toProto.mapId.supplierId
    }.build()
    // Each arc info goes through createProtoArcInfo and keeps its list order.
    addAllArcInfos(
        arcInfos.map { createProtoArcInfo(it) },
    )
}.build()

/**
 * Converts [RoutePoint] to [Directions.FullRoutePoint]
 */
private fun RoutePoint.toProto(): Directions.FullRoutePoint =
    Directions.FullRoutePoint.newBuilder().apply {
        // Each full route point carries its coordinate, the elapsed travel time in whole seconds
        // and its offset along the route; the remaining budget is added only if present.
        coordinate = this@toProto.coordinate.toProtoCoordinate()
        travelTimeInSeconds = travelTime.inWholeSeconds.toInt()
        offsetInCentimeters = routeOffset.inWholeCentimeters()
        this@toProto.remainingBudget?.let {
            remainingBudget = it.toProto()
        }
    }.build()

/**
 * Converts [Address] to [Address] proto
 */
private fun Address.toProto(): Common.Address = Common.Address.newBuilder().apply {
    // Some field names differ between the model and the proto: streetNumber becomes houseNumber,
    // municipality becomes city and countrySubdivision becomes state.
    streetName = this@toProto.streetName
    houseNumber = streetNumber
    postalCode = this@toProto.postalCode
    city = municipality
    state = this@toProto.countrySubdivision
    countryCode = this@toProto.countryCode
    countryCodeIso3 = this@toProto.countryCodeIso3
}.build()

/**
 * Maps [RouteStop.SourceType] to [ChargingStop.WaypointType]
 */
private fun RouteStop.SourceType.toProto(): ChargingStop.WaypointType {
    return when (this) {
        RouteStop.SourceType.AutoGenerated -> ChargingStop.WaypointType.kAutoGeneratedStop
        RouteStop.SourceType.UserDefined -> ChargingStop.WaypointType.kUserProvidedStop
        else -> {
            throw IllegalArgumentException("Unsupported waypoint type $this")
        }
    }
}

/**
 * Maps [ConnectorType] to [ChargingStop.PlugType]
 */
private fun ConnectorType.toPlugType(): ChargingStop.PlugType {
    // Later entries with the same key replace earlier ones
    val plugType = mapOf(
        ConnectorType.Iec60309Ac1PhaseBlue to ChargingStop.PlugType.kIEC_60309_1_Phase,
        ConnectorType.Iec60309Ac3PhaseRed to ChargingStop.PlugType.kIEC_60309_3_Phase,
        ConnectorType.Iec62196Type1 to ChargingStop.PlugType.kIEC_62196_Type_1_Outlet,
        ConnectorType.Iec62196Type2Outlet to ChargingStop.PlugType.kIEC_62196_Type_2_Outlet,
        ConnectorType.Iec62196Type3 to ChargingStop.PlugType.kIEC_62196_Type_3_Outlet,
        ConnectorType.Iec62196Type2CableAttached to ChargingStop.PlugType.kIEC_62196_Type_2_Connector_Cable_Attached,
        ConnectorType.Iec62196Type3 to ChargingStop.PlugType.kIEC_62196_Type_3_Connector_Cable_Attached,
        ConnectorType.Iec62196Type1Ccs to ChargingStop.PlugType.kCombo_to_IEC_62196_Type_1_Base,
        ConnectorType.Iec62196Type2Ccs to ChargingStop.PlugType.kCombo_to_IEC_62196_Type_2_Base,
        ConnectorType.Gbt20234Part2 to ChargingStop.PlugType.kChina_GB_Part_2,
        ConnectorType.Gbt20234Part3 to ChargingStop.PlugType.kChina_GB_Part_3,
        ConnectorType.Iec60309DcWhite to ChargingStop.PlugType.kIEC_309_DC_Plug,
        ConnectorType.Tesla to ChargingStop.PlugType.kTesla_Connector,
        ConnectorType.Chademo to ChargingStop.PlugType.kCHAdeMO,
        ConnectorType.StandardHouseholdCountrySpecific to ChargingStop.PlugType.kStandard_Household_Country_Specific,
    )[this]
    // A connector type that is not a key in the map above makes the lookup return null, and that
    // case is rejected here.
    return plugType ?: throw IllegalArgumentException("Unsupported connector type: $this")
}

/**
 * Maps [CurrentType] to [ChargingStop.CurrentType]
 */
private fun CurrentType.toProto(): ChargingStop.CurrentType {
    // Maps the three current types one to one; any other value throws.
    return when (this) {
        CurrentType.AcSinglePhase -> ChargingStop.CurrentType.kAC1
        CurrentType.AcThreePhase -> ChargingStop.CurrentType.kAC3
        CurrentType.Dc -> ChargingStop.CurrentType.kDC
        else -> {
            throw IllegalArgumentException("Unsupported current type $this")
        }
    }
}

/**
 * Maps [PaymentOptionMethod] to [ChargingStop.PaymentOption.PaymentOptionMethod]
 */
private fun PaymentOptionMethod.toProto(): ChargingStop.PaymentOption.PaymentOptionMethod {
    // Maps four payment methods one to one; any other value throws.
    return when (this) {
        PaymentOptionMethod.Unknown -> ChargingStop.PaymentOption.PaymentOptionMethod.kUnknown
        PaymentOptionMethod.NoPayment -> ChargingStop.PaymentOption.PaymentOptionMethod.kNoPayment
        PaymentOptionMethod.Direct -> ChargingStop.PaymentOption.PaymentOptionMethod.kDirect
        PaymentOptionMethod.Subscription -> ChargingStop.PaymentOption.PaymentOptionMethod.kSubscription
        else -> {
            throw IllegalArgumentException("Unsupported payment option method $this")
        }
    }
}

/**
 * Maps [PaymentOption] to [ChargingStop.PaymentOption]
 */
private fun PaymentOption.toProto(): ChargingStop.PaymentOption =
    ChargingStop.PaymentOption.newBuilder()
        .apply {
            method = this@toProto.method.toProto()
            // Brands are copied as given, in order, with no filtering.
            addAllBrands(brands)
        }.build()

/**
 * Maps [ConnectorDetails] to [ChargingStop.ConnectorDetails]
 */
private fun ConnectorDetails.toProto(): ChargingStop.ConnectorDetails =
    ChargingStop.ConnectorDetails.newBuilder()
        .apply {
            // The plug type is required; an unmapped connector type throws here and fails the
            // whole charging stop.
            plugType = connectorType.toPlugType()
            // The electrical values are optional and are converted to whole units, then narrowed
            // to Int. For example, a rated power of 150 kW becomes 150000 W.
            ratedPower?.let { ratedPowerInWatts = it.inWholeWatts().toInt() }
            current?.let { currentInAmperes = it.inWholeAmperes().toInt() }
            voltage?.let { voltageInVolts = it.inWholeVolts().toInt() }
            // Qualified on the right to read the model's currentType; on the left, this refers to
            // the builder's field of the same name.
            this@toProto.currentType?.let { this.currentType = it.toProto() }
        }.build()

/**
 * Converts[ChargingInformation] to [ChargingStop.ChargingStopDetails]
 */
private fun ChargingInformation.toProto(routeStop: RouteStop): ChargingStop.ChargingStopDetails =
    ChargingStop.ChargingStopDetails.newBuilder()
        .apply {
            // The waypoint type comes from the route stop rather than from the charging
            // information, and it throws for unsupported source types.
            waypointType = routeStop.sourceType.toProto()
            // Arrival energy lives on the route stop and is optional, while the target charge and
            // charging time below are always set.
            routeStop.arrivalEnergy?.let { arrivalEnergyInWh = it.inWholeWattHours().toInt() }
            targetChargeInWh = targetCharge.inWholeWattHours().toInt()
            chargingTimeInSeconds = chargingTime.inWholeSeconds.toInt()
            // The park message mixes values from the charging information (uuid, operator, payment
            // options) with values from the stop's place (name, address).
            chargingParkInformation =
                ChargingStop.ChargingParkInformation.newBuilder()
                    .apply {
                        uuid = chargingParkUuid.toString()
                        operatorName = chargePointOperatorName.toString()
                        name = routeStop.place.name
                        if (chargingParkPaymentOptions.isNotEmpty()) {
                            addAllPaymentOptions(
                                chargingParkPaymentOptions.map { paymentOption ->
                                    paymentOption.toProto()
                                },
                            )
                        }
                        // The address is converted only when the place has one; otherwise the
                        // park's address field stays unset.
                        routeStop.place.address?.let { address = it.toProto() }
                    }.build()
            chargingPower?.let { chargingPowerInWatts = it.inWholeWatts().toInt() }
            // The connector details are always converted, so any failure in plug or current type
            // mapping surfaces here.
            connectorDetails = this@toProto.connectorDetails.toProto()
        }.build()

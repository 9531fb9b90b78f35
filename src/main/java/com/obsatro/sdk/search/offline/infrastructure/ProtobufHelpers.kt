/*
 * Translates between the SDK's search domain types and the onboard engine's `Search` proto
 * messages, in both directions. Each `toProtoRequest` fills a `Search.Request` (or a smaller
 * request) through shared helpers for geo filters, category filters, the EV power range and the
 * along-route polyline. Response converters walk a result list and choose a mapper per result
 * kind. Custom POIs and personal locations are written with id prefixes and recognised on the way
 * back by testing or stripping them. Personal-location names and types travel as a JSON `UserData`
 * string in `extraAttributes`. The search, autocomplete, EV and category converters call
 * `check(hasResponse())` first, so they throw `IllegalStateException` on a result without a
 * response.
 */
package com.obsatro.sdk.search.offline.infrastructure

import com.obsatro.quantity.Distance
import com.obsatro.quantity.ElectricCurrent
import com.obsatro.quantity.Power
import com.obsatro.quantity.Voltage
import com.obsatro.sdk.location.Address
import com.obsatro.sdk.location.EntryPoint
import com.obsatro.sdk.location.EntryType
import com.obsatro.sdk.location.GeoBias
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.normalizeLongitude
import com.obsatro.sdk.location.PersonalLocationType
import com.obsatro.sdk.location.Place
import com.obsatro.sdk.location.poi.Brand
import com.obsatro.sdk.location.poi.CategoryId
import com.obsatro.sdk.location.poi.Poi
import com.obsatro.sdk.location.poi.PoiCategory
import com.obsatro.sdk.location.poi.PoiId
import com.obsatro.sdk.location.poi.Source
import com.obsatro.sdk.location.poi.StandardCategoryId
import com.obsatro.sdk.location.poi.ev.ChargePointOperator
import com.obsatro.sdk.location.poi.ev.ChargingPark
import com.obsatro.sdk.location.poi.ev.ChargingPoint
import com.obsatro.sdk.location.poi.ev.ChargingStation
import com.obsatro.sdk.location.poi.ev.Connector
import com.obsatro.sdk.location.poi.ev.EMobilityServiceProvider
import com.obsatro.sdk.location.poi.ev.EvdsId
import com.obsatro.sdk.location.poi.time.OpeningHours
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.personaldata.PersonalLocation
import com.obsatro.sdk.personaldata.UserLocations
import com.obsatro.sdk.search.SearchOptions
import com.obsatro.sdk.search.SearchResponse
import com.obsatro.sdk.search.autocomplete.AutocompleteOptions
import com.obsatro.sdk.search.autocomplete.AutocompleteResponse
import com.obsatro.sdk.search.common.internal.ianaIDToTimeZone
import com.obsatro.sdk.search.common.internal.toOfflineUTCFormat
import com.obsatro.sdk.search.customdata.CustomPoi
import com.obsatro.sdk.search.ev.EVServiceProvidersOptions
import com.obsatro.sdk.search.ev.EvSearchOptions
import com.obsatro.sdk.search.ev.EvSearchResponse
import com.obsatro.sdk.search.model.SearchResultType
import com.obsatro.sdk.search.model.geometry.CircleGeometry
import com.obsatro.sdk.search.model.geometry.Geometry
import com.obsatro.sdk.search.model.geometry.PolygonGeometry
import com.obsatro.sdk.search.model.geometry.RectangleGeometry
import com.obsatro.sdk.search.model.information.Detour
import com.obsatro.sdk.search.model.result.AutoCompleteResultType
import com.obsatro.sdk.search.model.result.AutocompleteResult
import com.obsatro.sdk.search.model.result.AutocompleteSegment
import com.obsatro.sdk.search.model.result.AutocompleteSegmentBrand
import com.obsatro.sdk.search.model.result.AutocompleteSegmentPoiCategory
import com.obsatro.sdk.search.model.result.EvSearchResult
import com.obsatro.sdk.search.model.result.PoiDetails
import com.obsatro.sdk.search.model.result.SearchResult
import com.obsatro.sdk.search.model.result.SearchResultId
import com.obsatro.sdk.search.model.summary.AutocompleteSummary
import com.obsatro.sdk.search.model.summary.SearchSummary
import com.obsatro.sdk.search.offline.infrastructure.proto.Search
import com.obsatro.sdk.search.poicategories.PoiCategoryOptions
import com.obsatro.sdk.search.poidetails.PoiDetailsOptions
import com.obsatro.sdk.search.poidetails.PoiDetailsResponse
import com.obsatro.sdk.vehicle.ConnectorDetails
import com.obsatro.sdk.vehicle.ConnectorType
import com.obsatro.sdk.vehicle.CurrentType
import com.obsatro.sdk.vehicle.FuelType
import com.obsatro.sdk.vehicle.VehicleType

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.ranges.ClosedRange
import kotlin.math.roundToInt

import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Log tag used by every `Logger` call in these helpers.
 */
private const val TAG = "ProtobufHelpers"

/**
 * Average speed used to compute the search along route distance in polyline search.
 */
private const val AVERAGE_SPEED_IN_METERS_PER_SECONDS = 14

/**
 * Fuzzy level used for onboard search requests.
 */
private const val DEFAULT_FUZZY_LEVEL = 3

/**
 * Prefix for custom poi id.
 */
private const val CUSTOM_POI_ID_PREFIX = "custom:"

/**
 * Prefix for personal location id.
 */
private const val PERSONAL_LOCATIONS_POI_ID_PREFIX = "personaldata:"

/**
 * Number of days in week.
 */
private const val DAYS_IN_WEEK = 7

/**
 * Added to a negative longitude difference when a box crosses the antimeridian; see
 * `normalizedWidth`.
 */
private const val DOUBLE_360 = 360.0

/**
 * Fills the geographic part of a search that has no route: the geo-bias coordinate when one is
 * set, the filter for at most one search area, and the country codes. `toProtoRequest` calls it
 * only when `route` is empty.
 */
private fun SearchOptions.addFuzzySearchParameters(builder: Search.Request.Builder) {
    geoBias?.let { builder.setGeoBiasCoordinate(it.toProto()) }

    // This only logs; nothing is thrown, and every area after the first picked by the set's
    // iteration order is dropped.
    if (searchAreas.size > 1) {
        Logger.e(TAG) {
            "multiple search areas are unsupported for onboard search," +
                    "only the first search area will be considered." +
                    "note: the first entry in a set, which is unordered by nature."
        }
    }

    // An empty set adds no area filter, so only the geo bias and the country codes narrow the
    // search.
    searchAreas.firstOrNull()?.let {
        addSearchAreaParameters(builder, it)
    }

    // An empty `countryCodes` adds nothing, which leaves the country filter unset.
    builder.addAllCountryCodes(countryCodes)
}

/**
 * Each category goes into exactly one of two filters. When `custom` is present it is parsed as an
 * Int and sent as an nds category; otherwise the standard value goes to the ttom filter. For
 * example, custom "1234" gives `addNdsCategoriesFilter(1234)`, and custom null with standard 7309
 * gives `addTtomCategoriesFilter(7309)`. A non-numeric custom string makes `toInt()` throw
 * `NumberFormatException`.
 */
private fun Search.Request.Builder.addCategoriesFilter(categoryIds: Set<CategoryId>) {
    for (categoryId in categoryIds) {
        categoryId.custom?.toInt()?.let {
            addNdsCategoriesFilter(it)
        } ?: addTtomCategoriesFilter(categoryId.standard.value)
    }
}

/**
 * Copies a charging park's stations, points and connectors into `poiBuilder`, plus the evds id as
 * `externalId`. A null park leaves the builder untouched. The two nested builders are reused
 * across iterations and cleared before each station and each point.
 */
fun addChargingPark(poiBuilder: Search.Poi.Builder, evChargingPark: ChargingPark?) {
    evChargingPark?.let {
        val evChargingStation = Search.EvChargingStation.newBuilder()
        val evChargingPoint = Search.EvChargingPoint.newBuilder()
        it.chargingStations.forEach { station ->
            evChargingStation.clear()
            evChargingStation.setId(station.id.id)
            station.chargingPoints.forEach { point ->
                evChargingPoint.clear()
                // Cleared for each point, so every built point carries only its own connectors.
                evChargingPoint.setEvseId(point.evseId)
                point.connectors.forEach { connector ->
                    connector.connectorDetails?.let {
                        // Connectors without `connectorDetails` are skipped, so the proto point
                        // can hold fewer connectors than the domain point. Connector ids are not
                        // written; on read they are rebuilt from list positions.
                        evChargingPoint.addConnectors(connector.connectorDetails!!.buildConnector())
                    }
                }
                evChargingStation.addChargingPoints(evChargingPoint.build())
            }
            poiBuilder.addChargingStations(evChargingStation.build())
        }

        // `externalId` is set only for a non-null, non-empty evds id, which leaves the proto
        // default otherwise.
        evChargingPark.evdsId?.id?.let { id ->
            id.takeIf { id.isNotEmpty() }?.let { poiBuilder.externalId = id }
        }
    }
}

/**
 * Sends the brand names of the allowed and preferred charge-point operators and e-mobility service
 * providers as four string filters. Entries whose brand is null are dropped, and a null option
 * object adds nothing.
 */
private fun addEmspAndCpoFilters(
    builder: Search.Request.Builder,
    evSearchOptions: EvSearchOptions?
) {
    evSearchOptions?.chargePointOperators?.mapNotNull { it.brand?.name }?.let {
        builder.addAllCposFilter(it)
    }
    evSearchOptions?.preferredChargePointOperators?.mapNotNull { it.brand?.name }?.let {
        builder.addAllPreferredCpos(it)
    }
    evSearchOptions?.eMobilityServiceProviders?.mapNotNull { it.brand?.name }?.let {
        builder.addAllEmspsFilter(it)
    }
    evSearchOptions?.preferredEMobilityServiceProviders?.mapNotNull { it.brand?.name }?.let {
        builder.addAllPreferredEmsps(it)
    }
}

/**
 * Turns a route into a polyline filter. `fuzzyOptions` wins when both option objects are given.
 * The allowed distance from the polyline is half the distance covered at 14 m/s during the maximum
 * detour.
 */
private fun addAlongRouteSearchParameters(
    builder: Search.Request.Builder,
    fuzzyOptions: SearchOptions? = null,
    evOptions: EvSearchOptions? = null
) {
    // When `fuzzyOptions` is null and `evOptions` is also null, both `route` and detour are null,
    // which gives an empty polyline with a 0 m corridor.
    val (route, maxDetourDuration) =
        if (fuzzyOptions != null) {
            Pair(fuzzyOptions.route, fuzzyOptions.maxDetourDuration)
        } else {
            Pair(evOptions?.route, evOptions?.maxDetourDuration)
        }

    val polylineFilter = Search.PolylineGeoFilter.newBuilder()
    route?.forEach {
        polylineFilter.addPoints(it.toProto())
    }
    // Worked example: a 600 s detour gives 600 × 14 / 2 = 4200 m. The arithmetic is integer on
    // whole seconds, so a 1 s detour gives 7 m. A null detour gives 0.
    val maxDistanceToPolylineInMeters =
        maxDetourDuration?.let {
            (maxDetourDuration.inWholeSeconds * AVERAGE_SPEED_IN_METERS_PER_SECONDS / 2).toInt()
        } ?: 0
    polylineFilter.maxDistanceToPolylineInMeters = maxDistanceToPolylineInMeters
    builder.geoFilterPolyline = polylineFilter.build()
}

/**
 * Selects the proto filter for a search area. A circle becomes a circle filter. Both rectangles
 * and polygons become the rectangle filter, the polygon through its bounding box. Any other
 * geometry is logged and leaves the request without an area filter.
 */
private fun addSearchAreaParameters(builder: Search.Request.Builder, searchArea: Geometry) {
    when (searchArea) {
        is CircleGeometry ->
            builder.geoFilterCircle = searchArea.toProto()

        is RectangleGeometry ->
            builder.geoFilterRectangle = searchArea.toProto()

        is PolygonGeometry ->
            builder.geoFilterRectangle = searchArea.toProto()

        else -> Logger.e(TAG) { "Unrecognized search area is ignored." }
    }
}

/**
 * The radius is truncated to whole meters by `toInt()`, so 150.9 m becomes 150.
 */
fun CircleGeometry.toProto(): Search.CircleGeoFilter {
    val circleGeoFilter = Search.CircleGeoFilter.newBuilder()
    circleGeoFilter.center = this.position.toProto()
    circleGeoFilter.radiusInMeters = this.radius.inMeters().toInt()
    return circleGeoFilter.build()
}

/**
 * Gives the east-west span in degrees, measured eastward from `topLeft` to `bottomRight`. Worked
 * example: left 170, right -170 crosses the antimeridian, giving -170 - 170 + 360 = 20. Left 10,
 * right 20 gives 10.
 */
fun GeoBoundingBox.normalizedWidth(): Double {
    val width: Double
    if (bottomRight.longitude < topLeft.longitude) {
        width = bottomRight.longitude - topLeft.longitude + DOUBLE_360
    } else {
        width = bottomRight.longitude - topLeft.longitude
    }
    return width
}

/**
 * Encodes a box as its south-west corner plus a width and a height in degrees; `toBoundingBox`
 * reverses this. Worked example: topLeft (52, 4) and bottomRight (50, 6) give south-west (50, 4),
 * width 2 and height 2.
 */
fun RectangleGeometry.toProto(): Search.BoundingBoxGeoFilter {
    val geoBoundingBox = this.boundingBox
    val boundingBoxGeoFilter = Search.BoundingBoxGeoFilter.newBuilder()
    val southWestCoordinate =
        Search.Coordinate.newBuilder()
            .setLatitude(geoBoundingBox.bottomRight.latitude)
            .setLongitude(geoBoundingBox.topLeft.longitude)
            .build()

    boundingBoxGeoFilter.southWestCoordinate = southWestCoordinate
    val width = geoBoundingBox.normalizedWidth()

    boundingBoxGeoFilter.widthInDegrees = width
    boundingBoxGeoFilter.heightInDegrees =
        geoBoundingBox.topLeft.latitude - geoBoundingBox.bottomRight.latitude
    return boundingBoxGeoFilter.build()
}

/**
 * Applies the same corner-width-height encoding to the box that `GeoBoundingBox.fromCoordinates`
 * returns for the polygon's vertices. The engine therefore searches the whole enclosing rectangle,
 * not the polygon shape.
 */
fun PolygonGeometry.toProto(): Search.BoundingBoxGeoFilter {
    val boundingBox =
        GeoBoundingBox.fromCoordinates(this.vertices)
    val alongRouteSouthWestCoordinate =
        Search.Coordinate.newBuilder().setLatitude(boundingBox.bottomRight.latitude)
            .setLongitude(boundingBox.topLeft.longitude).build()

    val alongRouteWidthInDegrees = boundingBox.normalizedWidth()

    val alongRouteHeightInDegrees = boundingBox.topLeft.latitude - boundingBox.bottomRight.latitude

    val boundingBoxGeoFilter =
        Search.BoundingBoxGeoFilter.newBuilder()
            .setSouthWestCoordinate(alongRouteSouthWestCoordinate)
            .setHeightInDegrees(alongRouteHeightInDegrees)
            .setWidthInDegrees(alongRouteWidthInDegrees)
            .build()
    return boundingBoxGeoFilter
}

/**
 * Writes each opening range as dated local time ranges in `timeZone`, with "yyyy-MM-dd" dates and
 * "HH:mm" times. A range that spans several days is cut at each midnight. Worked example: Monday
 * 20:00 to Wednesday 02:00 gives Monday 20:00–23:59, Tuesday 00:00–23:59 and Wednesday
 * 00:00–02:00.
 */
fun OpeningHours.toProto(timeZone: TimeZone): Search.PoiOpeningHours {
    val poiOpeningHoursBuilder = Search.PoiOpeningHours.newBuilder()
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    dateFormat.setTimeZone(timeZone)
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    timeFormat.setTimeZone(timeZone)
    ranges.forEach {
        // `date` is midnight at the start of the range's first day in `timeZone`; `startTime` is
        // the range start itself, so the first day keeps its real opening time.
        var date = it.start.getCalendarDate(timeZone)
        var startTime = it.start.getCalendarDateTime(timeZone)

        val endDate = it.endInclusive.getCalendarDate(timeZone)
        val endTime = it.endInclusive.getCalendarDateTime(timeZone)
        // Ranges spanning several days are split into one range per day.
        while (!isSameDay(date, endDate)) {
            poiOpeningHoursBuilder.addLocalTimeRanges(
                Search.TimeRangesOfDay.newBuilder()
                    .addTimeRanges(
                        Search.TimeRange.newBuilder().setStartLocalTime(timeFormat.format(startTime))
                            .setEndLocalTime("23:59")
                            .build()
                    )
                    .setDate(dateFormat.format(date))
                    .build()
            )
            // From the second day on, the start is that day's midnight, which formats as "00:00".
            date = nextDate(date)
            startTime = date.getCalendarDateTime(timeZone)
        }
        // The last day, or the only day of a single-day range, ends at the range's real end time.
        poiOpeningHoursBuilder.addLocalTimeRanges(
            Search.TimeRangesOfDay.newBuilder()
                .addTimeRanges(
                    Search.TimeRange.newBuilder().setStartLocalTime(timeFormat.format(startTime))
                        .setEndLocalTime(timeFormat.format(endTime))
                        .build()
                )
                .setDate(dateFormat.format(date))
                .build()
        )
    }
    return poiOpeningHoursBuilder.build()
}

/**
 * Compares the "yyyyMMdd" text of both instants, formatted with the JVM default zone and locale.
 */
fun isSameDay(date1: Date?, date2: Date?): Boolean {
    val sdf = SimpleDateFormat("yyyyMMdd")
    return sdf.format(date1) == sdf.format(date2)
}

/**
 * Adds one calendar day using a default-zone `Calendar`, so the wall-clock time is kept rather
 * than exactly 24 hours being added.
 */
fun nextDate(dt: Date): Date {
    val calendar = Calendar.getInstance()
    calendar.time = dt
    calendar.add(Calendar.DATE, 1)
    return calendar.time
}

/**
 * Returns the instant of midnight that starts the receiver's day as seen in `timeZone`.
 */
private fun Date.getCalendarDate(timeZone: TimeZone): Date {
    val calendar = Calendar.getInstance(timeZone)
    calendar.time = this
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.time
}

/**
 * Returns an instant equal to the receiver; the zone changes only the `Calendar` fields, and those
 * are not read here.
 */
private fun Date.getCalendarDateTime(timeZone: TimeZone): Date {
    val calendar = Calendar.getInstance(timeZone)
    calendar.time = this
    return calendar.time
}

/**
 * Copies each domain address field into its proto counterpart. `countrySubdivisionName` maps to
 * the sub-country name and `localName` maps to the city name; `toSearchAddress` reads them back
 * the same way.
 */
fun Address.toProto(): Search.Address =
    Search.Address.newBuilder()
        .setHouseNumber(streetNumber)
        .setStreetName(streetName)
        .setMunicipalitySubdivisionName(municipalitySubdivision)
        .setMunicipalityName(municipality)
        .setSubCountryName(countrySubdivisionName)
        .setSubCountryCode(countrySubdivisionCode)
        .setPostalCode(postalCode)
        .setCountryName(country)
        .setCountryCodeAlpha3(countryCodeIso3)
        .setFormattedAddress(freeformAddress)
        .setCountryCodeAlpha2(countryCode)
        .setNeighborhoodName(neighborhoodName)
        .setCityName(localName)
        .build()

/**
 * Returns null when all the listed proto strings are empty, which is how an absent or unset
 * address message looks. Proto string fields default to "". `subCountryName` fills both
 * `countrySubdivision` and `countrySubdivisionName`, so after a round trip the two hold the same
 * text.
 */
fun Search.Address.toSearchAddress(): Address? {
    if (houseNumber.isEmpty() &&
        streetName.isEmpty() &&
        municipalitySubdivisionName.isEmpty() &&
        municipalityName.isEmpty() &&
        cityName.isEmpty() &&
        subCountryName.isEmpty() &&
        postalCode.isEmpty() &&
        countryCodeAlpha2.isEmpty() &&
        countryName.isEmpty() &&
        countryCodeAlpha3.isEmpty() &&
        formattedAddress.isEmpty() &&
        subCountryName.isEmpty() &&
        neighborhoodName.isEmpty()
    ) {
        return null
    }
    return Address(
        streetNumber = houseNumber,
        streetName = streetName,
        municipalitySubdivision = municipalitySubdivisionName,
        municipality = municipalityName,
        countrySubdivision = subCountryName,
        postalCode = postalCode,
        countryCode = countryCodeAlpha2,
        country = countryName,
        countryCodeIso3 = countryCodeAlpha3,
        freeformAddress = formattedAddress,
        countrySubdivisionName = subCountryName,
        localName = cityName,
        countrySubdivisionCode = subCountryCode,
        neighborhoodName = neighborhoodName,
    )
}

/**
 * Builds a proto POI under the given `id`, which callers pass already prefixed. Entry points
 * become navigable coordinates in list order; `toEntryPoints` reads index 0 as Main and 1 as
 * Minor. Each category carries its standard id and, when `custom` is set, an nds id. Opening hours
 * are written in the POI's zone, or the JVM default when it has none. The IANA zone id is written
 * only when the POI has one.
 */
fun Poi.toProto(
    id: String,
    position: GeoPoint,
    address: Address?,
    entryPoints: List<EntryPoint>,
): Search.Poi {
    val poiBuilder =
        Search.Poi.newBuilder().setId(id).also { poiProto ->
            address?.let { address ->
                address.toProto()?.let {
                    poiProto.address = it
                }
            }
            poiProto.setId(id)
            poiProto.addAllNames(names)
            val location =
                Search.Location.newBuilder()
                    .setCoordinate(position.toProto())
                    .addAllNavigableCoordinates(entryPoints.map { it.position.toProto() })
            poiProto.location = location.build()

            poiProto.addAllCategories(
                categoryIds.map { categoryIdRaw ->
                    Search.PoiCategory.newBuilder()
                        .also { poiCategoryBuilder ->
                            categoryIdRaw.custom?.let { poiCategoryBuilder.setNdsCategoryId(it.toInt()) }
                            // A non-numeric `custom` string makes `toInt()` throw
                            // `NumberFormatException` here.
                            poiCategoryBuilder.setTtCategoryId(categoryIdRaw.standard.value)
                        }
                        .build()
                }
            )

            poiProto.addAllBrands(brands.map { it.name })
            poiProto.addAllWebUrls(urls)
            poiProto.addAllEmails(emails)
            poiProto.addAllPhoneNumbers(phones)
            this.openingHours?.let { openingHours ->
                val tz = this.timeZone ?: TimeZone.getDefault()
                poiProto.openingHours = openingHours.toProto(tz)
            }
            this.timeZone?.let {
                poiProto.setIanaTimeZone(it.id)
            }
            addChargingPark(poiProto, chargingPark)
        }
    return poiBuilder.build()
}

/**
 * Builds ids as prefix, provider, colon, id; provider "fleet" and id "42" give "custom:fleet:42".
 * `sanitizedId` and `isCustomPoi` depend on this exact layout.
 */
fun Set<CustomPoi>.toProto(provideName: String): Search.PoiCollection {
    val poiCollectionBuilder = Search.PoiCollection.newBuilder()
    this.forEach { customPoi ->
        poiCollectionBuilder.addPois(
            customPoi.poi.toProto(
                id = "$CUSTOM_POI_ID_PREFIX$provideName:${customPoi.id}",
                position = customPoi.place.coordinate,
                address = customPoi.place.address,
                entryPoints = customPoi.place.entryPoints
            )
        )
    }
    return poiCollectionBuilder.build()
}

/**
 * Same encoding as the set overload, applied to each provider entry, with POIs added in the map's
 * iteration order.
 */
fun Map<String, Set<CustomPoi>>.toProto(): Search.PoiCollection {
    val poiCollectionBuilder = Search.PoiCollection.newBuilder()
    this.toList().forEach { entry ->
        val (provider, customPois) = entry
        customPois.forEach { customPoi ->
            poiCollectionBuilder.addPois(
                customPoi.poi.toProto(
                    id = "$CUSTOM_POI_ID_PREFIX$provider:${customPoi.id}",
                    position = customPoi.place.coordinate,
                    address = customPoi.place.address,
                    entryPoints = customPoi.place.entryPoints
                )
            )
        }
    }
    return poiCollectionBuilder.build()
}

/**
 * Reverses the custom-POI encoding: ids lose their "custom:provider:" prefix through
 * `sanitizedId`. The `LinkedHashSet` keeps the order of `poisList` and drops entries that compare
 * equal as `CustomPoi`.
 */
fun Search.PoiCollection.toCustomPois(): Set<CustomPoi> {
    val customPois = LinkedHashSet<CustomPoi>()
    poisList.forEach {
        val poi = it.toPoi()
        customPois.add(
            CustomPoi(
                sanitizedId(it.id),
                Place(
                    coordinate = it.location.toPosition(),
                    address = it.address.toSearchAddress(),
                    entryPoints = it.location.toEntryPoints(),
                ),
                poi,
            )
        )
    }
    return customPois
}

/**
 * Keeps only category and brand suggestions; every other result kind in the response is dropped.
 * Each kept suggestion becomes an `AutocompleteResult` with one segment. The summary gets a geo
 * bias only when the options have both a position and a radius.
 */
fun Search.QueryResult.toSearchResponse(autocompleteOptions: AutocompleteOptions): AutocompleteResponse {
    check(hasResponse())
    val tar = response.resultsList
    val autocompleteResults =
        tar
            .filter { it.hasPoiCategorySuggestionResult() || it.hasPoiBrandSuggestionResult() }
            .map {
                if (it.hasPoiCategorySuggestionResult()) {
                    it.poiCategorySuggestionResult.run {
                        AutocompleteResult(toSegments())
                    }
                } else {
                    it.poiBrandSuggestionResult.run { AutocompleteResult(toSegments()) }
                }
            }

    val summary =
        with(autocompleteOptions) {
            AutocompleteSummary(
                query,
                position?.let { position -> radius?.let { radius -> GeoBias(position, radius) } },
            )
        }
    return AutocompleteResponse(summary, autocompleteResults)
}

/**
 * A brand suggestion always yields exactly one brand segment.
 */
fun Search.PoiBrandSuggestionResult.toSegments(): List<AutocompleteSegment> =
    listOf(
        AutocompleteSegmentBrand(
            Brand(brandName),
        ),
    )

/**
 * The first proto name becomes the category name, or "" when the list is empty. A null or empty
 * matched name becomes "".
 */
fun Search.PoiCategorySuggestionResult.toSegments(): List<AutocompleteSegment> {
    return listOf(
        AutocompleteSegmentPoiCategory(
            PoiCategory(
                id = category.toCategoryId(),
                name = category.namesList.firstOrNull() ?: "",
            ),
            matchedAlternativeName = if (matchedName.isNullOrEmpty()) "" else matchedName,
        ),
    )
}

/**
 * `toProtoRequest` uses this to restrict an nds search to POI results. A non-empty route counts as
 * a POI filter here.
 */
fun SearchOptions.isAnyPoiFilterSet(): Boolean =
    route.isNotEmpty() ||
            categoryIds.isNotEmpty() ||
            brands.isNotEmpty() ||
            connectors.isNotEmpty() ||
            fuelTypes.isNotEmpty() ||
            minPower != null ||
            maxPower != null

/**
 * Maps each proto result by the first kind that matches, checking coordinate, area, street and
 * then POI. Results are indexed by their position in the proto list, and `mapIndexedNotNull` keeps
 * those original indexes, so a dropped result leaves a gap in the positions. `queryTime` is set to
 * zero here.
 */
fun Search.QueryResult.toSearchResponse(
    options: SearchOptions,
    isTestCase: Boolean = false,
): SearchResponse {
    check(hasResponse())
    return SearchResponse(
        SearchSummary(
            query = options.query,
            geoBias = options.geoBias,
            queryTime = Duration.ZERO,
        ),
        response.resultsList
            .mapIndexedNotNull { index, item ->
                when {
                    // A coordinate result is taken only when `isUsableCoordinateSearchResult`
                    // accepts it; otherwise it falls through to the other checks.
                    item.isUsableCoordinateSearchResult(isTestCase) -> item.toCoordinateSearchResult(index)
                    item.hasAreaResult() -> item.areaResult.toSearchResult(index)
                    item.hasStreetResult() -> item.toAddressSearchResult(index)
                    item.hasPoiResult() -> item.toPoiSearchResult(index)
                    else -> {
                        Logger.e(TAG) { "Unrecognized SearchResult received: $item" }
                        null
                    }
                }
            }
            .toMutableList(),
    )
}

/**
 * A coordinate result counts only when it lies inside the local map, unless `isTestCase` is set.
 */
private fun Search.Result.isUsableCoordinateSearchResult(isTestCase: Boolean = false) =
    hasCoordinateResult() &&
            (isTestCase || coordinateResult.isInsideLocalMap)

/**
 * Builds full POI details from one proto POI, with its time zone from the IANA id. Unlike `toPoi`,
 * a charging park is always created, and the brands are used both as POI brands and as
 * charge-point operators. The id is used unsanitized, with an offline source.
 */
fun Search.PoiDetailsQueryResult.toPoiDetailsResponse(): PoiDetailsResponse {
    val timeZone = ianaIDToTimeZone(poi.ianaTimeZone)
    return PoiDetailsResponse(
        poiDetails =
        PoiDetails(
            searchResultId =
            SearchResultId(
                id = poi.id,
                source = Source.offline,
            ),
            place =
            Place(
                coordinate = poi.location.toPosition(),
                address = poi.address.toSearchAddress(),
                entryPoints = poi.location.toEntryPoints(),
            ),
            poi =
            Poi(
                names = poi.namesList.toSet(),
                phones = poi.phoneNumbersList.toSet(),
                emails = poi.emailsList.toSet(),
                brands = poi.brandsList.map { Brand(it) }.toSet(),
                urls = poi.webUrlsList.toSet(),
                categoryIds =
                poi.categoriesList.map {
                    // Unlike `toPoi`, an nds id of 0 is kept as the string "0" instead of becoming
                    // null.
                    CategoryId(StandardCategoryId(it.ttCategoryId), it.ndsCategoryId.toString())
                }.toSet(),
                openingHours = poi.openingHours?.toOpeningHours(timeZone),
                timeZone = timeZone,
                chargingPark = ChargingPark(
                    poi.chargingStationsList.toDomain(),
                    poi.brandsList.map {
                        ChargePointOperator(
                            Brand(
                                it
                            )
                        )
                    }.toMutableSet(),
                    poi.paymentContractProvidersList.map {
                        EMobilityServiceProvider(
                            Brand(
                                it
                            )
                        )
                    }.toMutableSet(),
                    if (poi.externalId.isNullOrEmpty()) {
                        null
                    } else {
                        EvdsId(poi.externalId)
                    },
                ),
                poiId = PoiId(poi.id, Source.offline),
            ),
        )
    )
}

/**
 * The greedy pattern captures everything after the last colon. Worked examples: "custom:fleet:42"
 * gives "42"; "custom:a:b:c" gives "c"; "custom:42", which has only one colon, does not match and
 * gives "". Ids without the prefix pass through unchanged.
 */
fun sanitizedId(id: String): String {
    if (id.startsWith(prefix = CUSTOM_POI_ID_PREFIX)) {
        return Regex("^.*\\:.*\\:(.*)\$").find(id)?.groupValues?.getOrNull(index = 1) ?: ""
    }
    return id
}

/**
 * Both tests depend on the prefixes written by the custom-POI and personal-location `toProto`
 * helpers.
 */
fun isCustomPoi(id: String): Boolean = id.startsWith(prefix = CUSTOM_POI_ID_PREFIX)

fun isPersonalLocations(id: String): Boolean = id.startsWith(prefix = PERSONAL_LOCATIONS_POI_ID_PREFIX)

/**
 * The result's position in the response list serves as both its id and its position; the type is
 * always `Address`.
 */
fun Search.Result.toCoordinateSearchResult(index: Int) =
    SearchResult(
        type = SearchResultType.Address,
        searchResultId =
        SearchResultId(
            id = index.toString(),
            position = index,
            source = Source.offline,
        ),
        place =
        Place(
            coordinate = coordinateResult.coordinate.location.toPosition(),
            address = coordinateResult.coordinate.address.toSearchAddress(),
            entryPoints = coordinateResult.coordinate.location.toEntryPoints(),
        ),
        distance =
        if (coordinateResult.hasDistanceInMeters()) {
            Distance.meters(coordinateResult.distanceInMeters)
        } else {
            null
        },
        score = coordinateResult.matchScore
    )

/**
 * The type is `Address` when a house number is present and `Street` otherwise. The name and the
 * personal-location types are decoded from the street's `extraAttributes` JSON. For ordinary
 * streets that JSON is empty, which yields "" and an empty set.
 */
fun Search.Result.toAddressSearchResult(index: Int) =
    with(streetResult.street) {
        SearchResult(
            type = if (address.houseNumber.isNotEmpty()) SearchResultType.Address else SearchResultType.Street,
            searchResultId =
            SearchResultId(
                id = index.toString(),
                position = index,
                source = Source.offline,
            ),
            place =
            Place(
                coordinate = location.toPosition(),
                address = address.toSearchAddress(),
                name = decodePersonalLocationName(extraAttributes),
                entryPoints = location.toEntryPoints(),
                types = getPersonalLocationTypes(extraAttributes),
            ),
            distance = streetResult.takeIf { it.hasDistanceInMeters() }?.let {
                Distance.meters(
                    it.distanceInMeters
                )
            },
            score = streetResult.matchScore
        )
    }

/**
 * Same id scheme as the other non-POI results. The bounding box is filled only when the proto area
 * has one; the personal-location name and types come from the area's `extraAttributes`.
 */
fun Search.AreaResult.toSearchResult(index: Int) =
    SearchResult(
        type = SearchResultType.Area,
        searchResultId =
        SearchResultId(
            id = index.toString(),
            position = index,
            source = Source.offline,
        ),
        place =
        Place(
            coordinate = area.location.toPosition(),
            address = area.address.toSearchAddress(),
            name = decodePersonalLocationName(area.extraAttributes),
            entryPoints = area.location.toEntryPoints(),
            types = getPersonalLocationTypes(area.extraAttributes),
        ),
        distance =
        if (hasDistanceInMeters()) {
            Distance.meters(distanceInMeters)
        } else {
            null
        },
        boundingBox = area.takeIf { it.hasBoundingBox() }?.boundingBox?.toBoundingBox(),
        score = matchScore
    )

/**
 * Estimates the detour time from its length at 14 m/s, rounded to whole seconds. Worked example:
 * 710 m gives 50.71, which rounds to 51 s. A missing detour gives null.
 */
private fun getDetourFromPoiResult(poiResult: Search.PoiResult): Detour? =
    if (poiResult.hasDetour()) {
        poiResult.detour.let {
            Detour(
                duration = (it.distanceInMeters / AVERAGE_SPEED_IN_METERS_PER_SECONDS).roundToInt()
                    .seconds,
                distance = Distance.meters(it.distanceInMeters),
                offset = Distance.meters(it.offsetInMeters),
            )
        }
    } else {
        null
    }

/**
 * The POI id is stripped of any custom prefix, and the source is `custom` when the raw id carried
 * that prefix, otherwise `offline`.
 */
fun Search.Result.toPoiSearchResult(index: Int): SearchResult {
    return with(poiResult) {
        SearchResult(
            type = SearchResultType.Poi,
            searchResultId =
            SearchResultId(
                id = sanitizedId(poi.id),
                position = index,
                source = if (isCustomPoi(poi.id)) Source.custom else Source.offline,
            ),
            place =
            Place(
                coordinate = poi.location.toPosition(),
                address = poi.address.toSearchAddress(),
                entryPoints = poi.location.toEntryPoints().toList(),
            ),
            poi = poi.toPoi(),
            distance =
            if (hasDistanceInMeters()) {
                Distance.meters(distanceInMeters)
            } else {
                null
            },
            detour = getDetourFromPoiResult(this),
            score = matchScore
        )
    }
}

/**
 * Keeps only POI results and maps each to an EV result. Brands become charge-point operators and
 * payment contract providers become e-mobility service providers, with `LinkedHashSet` keeping
 * proto order and dropping repeats. The category is fixed to EV charging station. The third
 * `EvSearchResult` argument is null, and the detour comes from the POI result.
 */
fun Search.QueryResult.toEvSearchResponse(): EvSearchResponse {
    check(hasResponse())
    val evSearchResults =
        response.resultsList
            .filter { it.hasPoiResult() && it.poiResult.poi.toPoi().poiId != null }
            .map { protoResult ->
                val poi = protoResult.poiResult.poi
                val paymentProviders = LinkedHashSet<EMobilityServiceProvider>()
                poi.paymentContractProvidersList.forEach {
                    paymentProviders.add(EMobilityServiceProvider(Brand(it)))
                }
                val chargePointOperators = LinkedHashSet<ChargePointOperator>()
                poi.brandsList.forEach {
                    chargePointOperators.add(ChargePointOperator(Brand(it)))
                }
                val poiId = PoiId(
                    sanitizedId(poi.id),
                    if (isCustomPoi(poi.id)) Source.custom else Source.offline,
                )
                val names = poi.namesList.toSet()
                val phones = poi.phoneNumbersList.toSet()
                val emails = poi.emailsList.toSet()
                val chargingPark = ChargingPark(
                    poi.chargingStationsList.toDomain(),
                    chargePointOperators,
                    paymentProviders,
                    if (poi.externalId.isNullOrEmpty()) {
                        null
                    } else {
                        EvdsId(poi.externalId)
                    },
                )
                EvSearchResult(
                    Poi(
                        names = names,
                        phones = phones,
                        emails = emails,
                        categoryIds = setOf(CategoryId(StandardCategoryId.electricVehicleChargingStation)),
                        openingHours = poi.toPoi().openingHours,
                        timeZone = poi.toPoi().timeZone,
                        chargingPark = chargingPark,
                        poiId = poiId,
                    ),
                    Place(
                        coordinate = poi.location.toPosition(),
                        address = poi.address.toSearchAddress(),
                        entryPoints = poi.location.toEntryPoints(),
                    ),
                    null,
                    getDetourFromPoiResult(protoResult.poiResult),
                )
            }
    return EvSearchResponse(evSearchResults)
}

/**
 * Any type other than `Category` or `Brand` maps to `UNRECOGNIZED`, which
 * `AutocompleteOptions.toProtoRequest` adds to the request as is.
 */
fun AutoCompleteResultType.toAutocompleteResultType(): Search.ResultType =
    when (this) {
        AutoCompleteResultType.Category -> Search.ResultType.kPoiSuggestionCategory
        AutoCompleteResultType.Brand -> Search.ResultType.kPoiSuggestionBrand
        else -> Search.ResultType.UNRECOGNIZED
    }

/**
 * Inverse of the rectangle encoding. Worked example: south-west (50, 4), width 2 and height 2 give
 * topLeft (52, 4) and bottomRight (50, 6). The east edge is passed through `normalizeLongitude` so
 * that boxes crossing the antimeridian stay in range.
 */
fun Search.BoundingBox.toBoundingBox(): GeoBoundingBox {
    val topLeft = GeoPoint(southWestCoordinate.latitude + heightInDegrees, southWestCoordinate.longitude)
    val bottomRight =
        GeoPoint(
            latitude = southWestCoordinate.latitude,
            longitude = (southWestCoordinate.longitude + widthInDegrees).normalizeLongitude(),
        )
    return GeoBoundingBox(topLeft, bottomRight)
}

/**
 * Entry type comes only from list position: index 0 is Main and 1 is Minor. Any later coordinate
 * is logged and still returned, typed as Main.
 */
fun Search.Location.toEntryPoints(): List<EntryPoint> =
    navigableCoordinatesList
        .mapIndexed { index, entryPoint ->
            val entryType =
                when (index) {
                    0 -> EntryType.Main
                    1 -> EntryType.Minor
                    else -> {
                        Logger.e(TAG) { "Unrecognized EntryType index received: $index" }
                        null
                    }
                }
            EntryPoint(
                type = entryType ?: EntryType.Main,
                position = GeoPoint(entryPoint.latitude, entryPoint.longitude),
            )
        }

// serialization helpers
private fun ConnectorType.toProtoConnectorType(): Search.EvConnectorType? = when (this) {
    ConnectorType.StandardHouseholdCountrySpecific -> {
        Search.EvConnectorType.kStandardHouseholdCountrySpecific
    }

    ConnectorType.Iec62196Type1 -> {
        Search.EvConnectorType.kIec62196Type1
    }

    ConnectorType.Iec62196Type1Ccs -> {
        Search.EvConnectorType.kIec62196Type1Ccs
    }

    ConnectorType.Iec62196Type2CableAttached -> {
        Search.EvConnectorType.kIec62196Type2CableAttached
    }

    ConnectorType.Iec62196Type2Outlet -> {
        Search.EvConnectorType.kIec62196Type2Outlet
    }

    ConnectorType.Iec62196Type2Ccs -> {
        Search.EvConnectorType.kIec62196Type2Ccs
    }

    ConnectorType.Iec62196Type3 -> {
        Search.EvConnectorType.kIec62196Type3
    }

    ConnectorType.Chademo -> {
        Search.EvConnectorType.kChademo
    }

    ConnectorType.Gbt20234Part2 -> {
        Search.EvConnectorType.kGbt20234Part2
    }

    ConnectorType.Gbt20234Part3 -> {
        Search.EvConnectorType.kGbt20234Part3
    }

    ConnectorType.Iec60309Ac3PhaseRed -> {
        Search.EvConnectorType.kIec60309Ac3PhaseRed
    }

    ConnectorType.Iec60309Ac1PhaseBlue -> {
        Search.EvConnectorType.kIec60309Ac1PhaseBlue
    }

    ConnectorType.Iec60309DcWhite -> {
        Search.EvConnectorType.kIec60309DcWhite
    }

    ConnectorType.Tesla -> {
        Search.EvConnectorType.kTesla
    }

    else -> null
}

/**
 * Unmatched fuel types give null and are left out of the request's fuel filter.
 */
private fun FuelType.toProtoFuelType(): Search.FuelType? = when (this) {
    FuelType.petrol -> Search.FuelType.kPetrol
    FuelType.lpg -> Search.FuelType.kLpg
    FuelType.diesel -> Search.FuelType.kDiesel
    FuelType.bioDiesel -> Search.FuelType.kBioDiesel
    FuelType.commercialVehicleDiesel -> Search.FuelType.kDieselForCommercialVehicles
    FuelType.e85 -> Search.FuelType.kE85
    FuelType.lng -> Search.FuelType.kLng
    FuelType.cng -> Search.FuelType.kCng
    FuelType.hydrogen -> Search.FuelType.kHydrogen
    FuelType.adBlue -> Search.FuelType.kAdBlue
    else -> null
}

/**
 * `Address` and `Street` both map to `kStreet`; on the way back, `toAddressSearchResult` separates
 * them by whether a house number is present.
 */
private fun SearchResultType.toProtoResultType(): Search.ResultType? = when (this) {
    SearchResultType.Area -> Search.ResultType.kArea
    SearchResultType.Address -> Search.ResultType.kStreet
    SearchResultType.Poi -> Search.ResultType.kPoi
    SearchResultType.Street -> Search.ResultType.kStreet
    else -> null
}

/**
 * Numeric values are truncated to Int, for example 22.7 kW gives 22700 W. Null fields stay unset,
 * so the matching `has*()` checks are false when the message is read back. A type with no proto
 * counterpart leaves the proto default type.
 */
private fun ConnectorDetails.buildConnector(): Search.EvConnector {
    val evConnectorPb = Search.EvConnector.newBuilder()
    connectorType.toProtoConnectorType()?.let { evConnectorPb.type = it }
    voltage?.let { evConnectorPb.voltageInVolts = it.inVolts().toInt() }
    current?.let { evConnectorPb.currentInAmperes = it.inAmperes().toInt() }
    currentType?.let { evConnectorPb.currentType = it.toProto() }
    ratedPower?.let { evConnectorPb.powerInWatts = it.inWatts().toInt() }
    return evConnectorPb.build()
}

/**
 * Maps the protocol buffer EV connector type to its corresponding domain representation.
 * Returns null for connector types that don't have a domain equivalent.
 */
@Suppress("CyclomaticComplexMethod")
fun Search.EvConnectorType.toDomain(): ConnectorType? = when (this) {
    Search.EvConnectorType.kStandardHouseholdCountrySpecific ->
        ConnectorType.StandardHouseholdCountrySpecific
    Search.EvConnectorType.kIec62196Type1 ->
        ConnectorType.Iec62196Type1
    Search.EvConnectorType.kIec62196Type1Ccs ->
        ConnectorType.Iec62196Type1Ccs
    Search.EvConnectorType.kIec62196Type2CableAttached ->
        ConnectorType.Iec62196Type2CableAttached
    Search.EvConnectorType.kIec62196Type2Outlet ->
        ConnectorType.Iec62196Type2Outlet
    Search.EvConnectorType.kIec62196Type2Ccs ->
        ConnectorType.Iec62196Type2Ccs
    Search.EvConnectorType.kIec62196Type3 ->
        ConnectorType.Iec62196Type3
    Search.EvConnectorType.kChademo ->
        ConnectorType.Chademo
    Search.EvConnectorType.kGbt20234Part2 ->
        ConnectorType.Gbt20234Part2
    Search.EvConnectorType.kGbt20234Part3 ->
        ConnectorType.Gbt20234Part3
    Search.EvConnectorType.kIec60309Ac3PhaseRed ->
        ConnectorType.Iec60309Ac3PhaseRed
    Search.EvConnectorType.kIec60309Ac1PhaseBlue ->
        ConnectorType.Iec60309Ac1PhaseBlue
    Search.EvConnectorType.kIec60309DcWhite ->
        ConnectorType.Iec60309DcWhite
    Search.EvConnectorType.kTesla ->
        ConnectorType.Tesla
    else -> null
}

fun List<Search.EvChargingStation>.toDomain(): List<ChargingStation> =
    mapNotNull { it.toDomain() }

/**
 * Translates proto EvCurrentType into domain type.
 */
fun Search.EvCurrentType.toDomain(): CurrentType? {
    // Only the proto's unrecognized value gives null; each known value has a domain counterpart.
    return when (this) {
        Search.EvCurrentType.kAc1 -> CurrentType.AcSinglePhase
        Search.EvCurrentType.kAc3 -> CurrentType.AcThreePhase
        Search.EvCurrentType.kDc -> CurrentType.Dc
        Search.EvCurrentType.UNRECOGNIZED -> null
    }
}

/**
 * Translates domain CurrentType into proto EvCurrentType.
 */
fun CurrentType.toProto(): Search.EvCurrentType {
    // Values outside the three known kinds are logged and mapped to `UNRECOGNIZED`.
    return when (this) {
        CurrentType.AcSinglePhase -> Search.EvCurrentType.kAc1
        CurrentType.AcThreePhase -> Search.EvCurrentType.kAc3
        CurrentType.Dc -> Search.EvCurrentType.kDc
        else -> {
            Logger.e(TAG) { "Unrecognized CurrentType received: $this" }
            Search.EvCurrentType.UNRECOGNIZED
        }
    }
}

/**
 * Unknown fuel values are logged and skipped; repeated fuels collapse into one entry of the set.
 */
fun List<Search.Fuel>.toDomainFuelTypes(): Set<FuelType> =
    mapNotNull { fuel ->
        when (fuel.fuelType) {
            Search.FuelType.kPetrol -> FuelType.petrol
            Search.FuelType.kLpg -> FuelType.lpg
            Search.FuelType.kDiesel -> FuelType.diesel
            Search.FuelType.kBioDiesel -> FuelType.bioDiesel
            Search.FuelType.kDieselForCommercialVehicles -> FuelType.commercialVehicleDiesel
            Search.FuelType.kE85 -> FuelType.e85
            Search.FuelType.kLng -> FuelType.lng
            Search.FuelType.kCng -> FuelType.cng
            Search.FuelType.kHydrogen -> FuelType.hydrogen
            Search.FuelType.kAdBlue -> FuelType.adBlue
            else -> {
                Logger.e(TAG) { "Unrecognized FuelType received: $fuel.fuelType" }
                null
            }
        }
    }.toSet()

fun Search.Location.toPosition() = GeoPoint(coordinate.latitude, coordinate.longitude)

/**
 * Copies latitude and longitude as given, with no range check.
 */
fun GeoPoint.toProto(): Search.Coordinate =
    Search.Coordinate.newBuilder().setLatitude(latitude).setLongitude(longitude).build()

/**
 * Convert the PersonalLocation to proto object.
 */
fun PersonalLocation.toProto(): Search.PersonalLocation {
    // The personal location's types, name and formatted last visit are packed into `UserData` and
    // stored as JSON in `extraAttributes`; `decodePersonalLocationName` and
    // `getPersonalLocationTypes` read them back.
    val formattedLastVisit = lastVisit?.toOfflineUTCFormat()
    val userData = UserData(
        place.types.map { it.toProto() },
        name,
        formattedLastVisit,
    )
    val personalLocationProto = Search.PersonalLocation.newBuilder()
    // The id takes the personal-data prefix that `isPersonalLocations` tests for.
    val personalLocationId = "$PERSONAL_LOCATIONS_POI_ID_PREFIX${id}"

    // The message shape depends on the address. An address with both street name and street number
    // empty is written as an area. Any other case is written as a street, including a missing
    // address or a street number without a street name.
    if (toPlace().address != null) {
        if (toPlace().address!!.streetName.isEmpty()) {
            if (toPlace().address!!.streetNumber.isEmpty()) {
                personalLocationProto.area = toPlace().toProtoLocationArea(
                    id = personalLocationId,
                    userData = userData
                )
            } else {
                personalLocationProto.street = toPlace().toProtoLocationStreet(
                    id = personalLocationId,
                    userData = userData
                )
            }
        } else {
            personalLocationProto.street = toPlace().toProtoLocationStreet(
                id = personalLocationId,
                userData = userData
            )
        }
    } else {
        personalLocationProto.street = toPlace().toProtoLocationStreet(
            id = personalLocationId,
            userData = userData
        )
    }

    return personalLocationProto.build()
}

/**
 * Returns the proto string for a PersonalLocationType.
 */
fun PersonalLocationType.toProto(): String {
    // These strings must match the ones `getPersonalLocationTypes` parses. An unknown type is
    // written as its `type`'s `toString()`, and when read back that string is skipped.
    return when {
        this == PersonalLocationType.Home -> {
            "Home"
        }

        this == PersonalLocationType.Work -> {
            "Work"
        }

        this == PersonalLocationType.Favorite -> {
            "Favorite"
        }

        this == PersonalLocationType.Recent -> {
            "Recent"
        }

        else -> {
            Logger.e(TAG) { "Unrecognized personal location type: ${this.type}" }
            this.type.toString()
        }
    }
}

/**
 * Builds a free-text search request. A non-empty route selects the polyline filter; otherwise the
 * geo bias, one search area and country codes are used. Exactly one source is added, with customer
 * POIs taking priority over personal locations. The customer source asks only for POIs and the
 * personal-location source adds no result types. The nds source asks only for POIs when a POI
 * filter is set, and otherwise for the mapped `searchResultTypes`.
 */
fun SearchOptions.toProtoRequest(
    requestOnlyCustomerPois: Boolean = false,
    requestOnlyPersonalLocations: Boolean = false,
): Search.Request {
    val builder = Search.Request.newBuilder()

    builder.searchString = query
    builder.limit = limit
    builder.fuzzyLevel = DEFAULT_FUZZY_LEVEL
    builder.addAllBrandsFilter(brands.map { it.name })
    builder.addCategoriesFilter(categoryIds)
    builder.addAllFuelsFilter(fuelTypes.mapNotNull { it.toProtoFuelType() })
    builder.addAllEvConnectorTypesFilter(connectors.mapNotNull { it.toProtoConnectorType() })
    // A power range is attached only when a minimum or a maximum power is given.
    evPowerFilterFor(minPower, maxPower)?.let { builder.setEvPowerRangeFilter(it) }
    builder.language = locale.toLanguageTag()
    if (route.isNotEmpty()) {
        addAlongRouteSearchParameters(builder, fuzzyOptions = this)
    } else {
        addFuzzySearchParameters(builder)
    }

    if (requestOnlyCustomerPois) {
        builder.addSources(Search.Source.kCustomer)
        builder.addResultTypes(Search.ResultType.kPoi)
    } else if (requestOnlyPersonalLocations) {
        builder.addSources(Search.Source.kPersonalLocations)
    } else {
        builder.addSources(Search.Source.kNds)
        if (isAnyPoiFilterSet()) {
            builder.addResultTypes(Search.ResultType.kPoi)
        } else {
            // `Address` and `Street` both map to `kStreet`, so asking for both adds that value
            // twice.
            builder.addAllResultTypes(searchResultTypes.mapNotNull { it.toProtoResultType() })
        }
    }

    return builder.build()
}

/**
 * Returns an unbuilt builder, or null when neither bound is set so that no range filter is sent.
 * Each given bound is truncated to whole watts, and a missing bound stays unset.
 */
internal fun evPowerFilterFor(minPower: Power?, maxPower: Power?): Search.EvPowerRangeFilter.Builder? {
    if (minPower == null && maxPower == null) return null
    return Search.EvPowerRangeFilter.newBuilder()
        .also {
            if (minPower != null) it.minPowerInWatts = minPower.inWatts().toInt()
            if (maxPower != null) it.maxPowerInWatts = maxPower.inWatts().toInt()
        }
}

/**
 * First maps every category's nds id to its `CategoryId`, so browsable categories can point to
 * parents and children that are not browsable. Only browsable categories become keys of the
 * result. With duplicate nds ids or duplicate `CategoryId`s, `associateBy` keeps the last one.
 */
fun Search.GetAllNdsCategoriesResult.toPoiCategories(): Map<CategoryId, PoiCategory> {
    check(hasResponse())
    val indexToCategoryIdMap = response.categoriesList.associateBy(
        keySelector = { it.ndsCategoryId },
        valueTransform = Search.PoiCategory::toCategoryId
    )

    return response.categoriesList
        .filter { it.isBrowsable }
        .associateBy(
            keySelector = Search.PoiCategory::toCategoryId,
            valueTransform = { it.toPoiCategory(indexToCategoryIdMap) }
        )
}

/**
 * Parent and child nds ids missing from the map are dropped. The first name is the display name
 * and the rest are synonyms. Worked example: names "Restaurant", "Eatery", "Diner" give the name
 * "Restaurant" and the synonyms "Eatery" and "Diner".
 */
private fun Search.PoiCategory.toPoiCategory(
    categoryIdMap: Map<Int, CategoryId>
): PoiCategory = PoiCategory(
    id = toCategoryId(),
    name = namesList.firstOrNull().orEmpty(),
    parentCategoryIds = parentNdsCategoryIdsList
        .mapNotNull(categoryIdMap::get)
        .toSet(),
    childCategoryIds = childNdsCategoryIdsList
        .mapNotNull(categoryIdMap::get)
        .toSet(),
    synonyms = namesList.takeIf { it.isNotEmpty() }?.drop(1).orEmpty()
)

/**
 * The nds id is always turned into a string here, including 0.
 */
private fun Search.PoiCategory.toCategoryId() =
    CategoryId(StandardCategoryId(ttCategoryId), ndsCategoryId.toString())

/**
 * Sends the POI id exactly as held in `poiId` plus the language tag; no prefix is added.
 */
fun PoiDetailsOptions.toProtoRequest(): Search.PoiDetailsRequest {
    val requestBuilder =
        Search.PoiDetailsRequest
            .newBuilder()
            .setPoiId(poiId.id)
            .setLanguage(locale.toLanguageTag())
    return requestBuilder.build()
}

fun PoiCategoryOptions.toProtoRequest(): Search.GetAllNdsCategoriesRequest {
    val requestBuilder =
        Search.GetAllNdsCategoriesRequest
            .newBuilder()
            .setLanguage(locale.toLanguageTag())
    return requestBuilder.build()
}

/**
 * Each country becomes its ISO3 code, followed by a dash and the subdivision code when one is
 * given. Worked example: "USA" with "CA" gives "USA-CA"; with an empty subdivision it gives "USA".
 */
fun EVServiceProvidersOptions.toProtoRequest(): Search.GetEvPoiEnumerationsRequest =
    Search.GetEvPoiEnumerationsRequest
        .newBuilder()
        .addAllCountryCodes(
            countriesInfo.map { info ->
                if (info.subdivisionCodeISO2.isNotEmpty()) {
                    "${info.countryCodeISO3}-${info.subdivisionCodeISO2}"
                } else {
                    info.countryCodeISO3
                }
            }
        )
        .build()

/**
 * Brand and category suggestions are always requested, and the types in `resultTypes` are then
 * added after them. A circle filter is set only when both a position and a radius are given; the
 * radius is in whole meters and the circle is centred on the bias coordinate.
 */
fun AutocompleteOptions.toProtoRequest(): Search.Request {
    val builder = Search.Request.newBuilder()
    builder.searchString = query
    builder.language = locale.toLanguageTag()
    builder.limit = limit
    builder.addResultTypes(Search.ResultType.kPoiSuggestionBrand)
    builder.addResultTypes(Search.ResultType.kPoiSuggestionCategory)
    position?.let { position ->
        val coordinate = position.toProto()
        builder.setGeoBiasCoordinate(coordinate)
        radius?.let { radius ->
            builder.setGeoFilterCircle(
                Search.CircleGeoFilter
                    .newBuilder()
                    .setCenter(coordinate)
                    .setRadiusInMeters(radius.inWholeMeters().toInt())
                    .build()
            )
        }
    }
    // An empty `countries` list adds no country filter.
    builder.addAllCountryCodes(countries)
    resultTypes.forEach {
        builder.addResultTypes(it.toAutocompleteResultType())
    }
    return builder.build()
}

/**
 * Unknown vehicle types are logged and skipped; repeats collapse into one set entry.
 */
fun List<Search.VehicleType>.toDomainVehicleTypes(): Set<VehicleType> =
    mapNotNull {
        when (it) {
            Search.VehicleType.kPersonalCar -> VehicleType.Car
            Search.VehicleType.kTruck -> VehicleType.Truck
            else -> {
                Logger.e(TAG) { "Unrecognized VehicleType received: $it" }
                null
            }
        }
    }.toSet()

/**
 * A station with an empty id gets a fresh random UUID, so converting the same proto station twice
 * gives two different ids. Connector ids are their positions in the list: "0", "1", and so on. A
 * connector whose type has no domain equivalent keeps null details. Each optional numeric field is
 * read only when its `has*()` check is true.
 */
fun Search.EvChargingStation.toDomain(): ChargingStation {
    val newStationId = if (id.isNullOrEmpty()) UUID.randomUUID().toString() else id
    return ChargingStation(
        id = ChargingStation.Id(newStationId),
        chargingPoints =
        chargingPointsList.map { chargingPoint ->
            ChargingPoint(
                evseId = chargingPoint.evseId,
                connectors =
                chargingPoint.connectorsList.mapIndexed { connectorIndex, protoConnector ->
                    val connectorDetails = protoConnector.type.toDomain()?.let {
                        ConnectorDetails(
                            connectorType = it,
                            ratedPower = if (protoConnector.hasPowerInWatts()) {
                                Power.watts(protoConnector.powerInWatts)
                            } else {
                                null
                            },
                            current = if (protoConnector.hasCurrentInAmperes()) {
                                ElectricCurrent.amperes(protoConnector.currentInAmperes)
                            } else {
                                null
                            },
                            currentType = if (protoConnector.hasCurrentType()) protoConnector.currentType?.toDomain() else null,
                            voltage = if (protoConnector.hasVoltageInVolts()) {
                                Voltage.volts(protoConnector.voltageInVolts)
                            } else {
                                null
                            }
                        )
                    }
                    Connector(
                        id = Connector.Id(connectorIndex.toString()),
                        connectorDetails = connectorDetails,
                    )
                },
            )
        },
    )
}

/**
 * Reads only the `name` of the JSON `UserData`, ignoring unknown keys. Empty input gives "", and a
 * `SerializationException` is logged and also gives "".
 */
fun decodePersonalLocationName(jsonString: String): String {
    if (jsonString.isEmpty()) return ""
    val json = Json { ignoreUnknownKeys = true }
    try {
        return json.decodeFromString<UserData>(jsonString).name
    } catch (ex: SerializationException) {
        Logger.w(TAG, ex) { "Parsing personal location name from extra attribute JSON failed: $jsonString" }
    }
    return ""
}

/**
 * Converts a proto POI into a domain `Poi`. An nds id of zero or below becomes a null custom id.
 * The time zone is kept only when opening hours exist. A charging park is created only when
 * stations are present, and unlike the details path it carries no operators or providers. The id
 * stays raw, with an offline source.
 */
fun Search.Poi.toPoi(): Poi {
    val timeZone = ianaIDToTimeZone(ianaTimeZone)
    val openingHours = this.openingHours?.toOpeningHours(timeZone)

    val poi = Poi(
        names = namesList.toSet(),
        phones = phoneNumbersList.toSet(),
        emails = emailsList.toSet(),
        brands = brandsList.map { Brand(it) }.toSet(),
        urls = webUrlsList.toSet(),
        categoryIds = categoriesList.map {
            CategoryId(
                StandardCategoryId(it.ttCategoryId),
                it.ndsCategoryId.takeIf { ndsCatId -> ndsCatId > 0 }?.toString()
            )
        }.toSet(),
        openingHours = openingHours,
        timeZone = timeZone.takeIf { openingHours != null },
        chargingPark = chargingStationsList.takeIf { it.isNotEmpty() }?.let { chargingStations ->
            ChargingPark(
                chargingStationsList.toDomain(),
                evdsId = if (externalId == null || externalId.isEmpty()) {
                    null
                } else {
                    EvdsId(externalId)
                }
            )
        },
        vehicleTypes = vehicleTypesList.toDomainVehicleTypes(),
        fuelTypes = fuelsList.toDomainFuelTypes(),
        poiId = PoiId(id, Source.offline)
    )
    return poi
}

/**
 * An always-open POI becomes one range from today's midnight to the same wall-clock time seven
 * days later, in `timeZone` or the JVM default zone. Otherwise each dated time range is parsed
 * separately, and ranges that fail to parse are dropped. Any exception while building
 * `OpeningHours` gives null. With neither form present the result is null.
 */
fun Search.PoiOpeningHours.toOpeningHours(timeZone: TimeZone?): OpeningHours? =
    if (isOpen24H) {
        val calendar = Calendar.getInstance()
        if (timeZone != null) {
            calendar.timeZone = timeZone
        }

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DATE)

        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(year, month, day, 0, 0, 0)
        val start = calendar.time
        calendar.add(Calendar.DATE, DAYS_IN_WEEK)

        val end = calendar.time
        OpeningHours(
            listOf(start..end)
        )
    } else if (localTimeRangesList.isNotEmpty()) {
        runCatching {
            OpeningHours(
                localTimeRangesList.flatMap { timeRangeOfDay ->
                    timeRangeOfDay.timeRangesList.mapNotNull {
                        it.toClosedRange(
                            date = timeRangeOfDay.date,
                            timeZone = timeZone
                        )
                    }
                }
            )
        }.getOrNull()
    } else {
        null
    }

/**
 * Joins the day's date and the "HH:mm" start into one string and parses it in `timeZone`, or in
 * the default zone when none is given. Any parse failure turns this one range into null.
 */
private fun Search.TimeRange.toClosedRange(date: String, timeZone: TimeZone?): ClosedRange<Date>? {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    if (timeZone != null) {
        dateFormat.timeZone = timeZone
    }
    return runCatching {
        // A null from `parse` leaves the `runCatching` block early with null.
        val start = (dateFormat.parse("$date $startLocalTime") ?: return@runCatching null)
        val end = parseEndTime(endDay = date, endLocalTime = endLocalTime, timeZone = timeZone)
        start..end
    }.getOrNull()
}

/**
 * An end of "00:00" is read as the end of that day, so the range closes at midnight of the
 * following day instead of at the start of its own day.
 */
private fun parseEndTime(endDay: String, endLocalTime: String, timeZone: TimeZone?): Date {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    if (timeZone != null) {
        dateFormat.timeZone = timeZone
    }
    val end = dateFormat.parse("$endDay $endLocalTime")

    // if time is 00:00, then move day and set to 00:00
    return with(Calendar.getInstance()) {
        time = end
        // The zone is set before the fields are read, so hour and minute are checked in the same
        // zone the string was parsed in.
        timeZone?.let { this.timeZone = it }
        if (get(Calendar.HOUR_OF_DAY) == 0 && get(Calendar.MINUTE) == 0) {
            add(Calendar.DATE, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        time
    }
}

/**
 * Writes a place as a street-shaped personal location: the coordinate, entry points as navigable
 * coordinates in order, the address when present, and the JSON `UserData`.
 */
fun Place.toProtoLocationStreet(
    id: String,
    userData: UserData
): Search.LocationStreet {
    val locationBuilder = Search.Location.newBuilder()
    locationBuilder.setCoordinate(coordinate.toProto())
    locationBuilder.addAllNavigableCoordinates(
        entryPoints.map { it.position.toProto() }
    )

    val builder = Search.LocationStreet.newBuilder()
    builder.setId(id)
    builder.setLocation(locationBuilder.build())
    address?.let {
        builder.setAddress(it.toProto())
    }
    builder.setExtraAttributes(Json.encodeToString(userData))
    return builder.build()
}

/**
 * Same content as the street form, wrapped in an area message; `PersonalLocation.toProto` picks
 * this form when the address has neither street name nor number.
 */
fun Place.toProtoLocationArea(
    id: String,
    userData: UserData
): Search.LocationArea {
    val locationBuilder = Search.Location.newBuilder()
    locationBuilder.setCoordinate(coordinate.toProto())
    locationBuilder.addAllNavigableCoordinates(
        entryPoints.map { it.position.toProto() }
    )

    val builder = Search.LocationArea.newBuilder()
    builder.setId(id)
    builder.setLocation(locationBuilder.build())
    address?.let {
        builder.setAddress(it.toProto())
    }
    builder.setExtraAttributes(Json.encodeToString(userData))
    return builder.build()
}

/**
 * Retrieves the personal location types from the extra attributes JSON string.
 *
 * The JSON string is decoded into a [UserData] object using a custom `Json` configuration
 * that ignores unknown keys. Each type string is mapped to the corresponding
 * [PersonalLocationType]; unknown type strings are skipped.
 *
 * If the JSON is empty an empty set is returned; if parsing fails, an empty [UserData]
 * object is used.
 */
fun getPersonalLocationTypes(jsonString: String): Set<PersonalLocationType> {
    if (jsonString.isEmpty()) return emptySet()

    val json = Json { ignoreUnknownKeys = true }
    val userData = try {
        json.decodeFromString<UserData>(jsonString)
    } catch (ex: SerializationException) {
        Logger.w(TAG, ex) { "Parsing personal location types from extra attribute JSON failed: $jsonString" }
        UserData(emptyList(), "")
    }
    // Types are matched by exact, case-sensitive string; repeated types collapse in the set.
    return userData.types.mapNotNull { typeString ->
        when (typeString) {
            "Home" -> PersonalLocationType.Home
            "Work" -> PersonalLocationType.Work
            "Favorite" -> PersonalLocationType.Favorite
            "Recent" -> PersonalLocationType.Recent
            else -> null
        }
    }.toSet()
}

/**
 * Collects home, work, favourites and recents in that order. `distinctBy` on the place keeps the
 * first occurrence, so a place stored as both home and a recent destination is written once, as
 * home.
 */
internal fun UserLocations.toProto(): Search.PersonalLocationCollection {
    val personalLocationCollectionBuilder = Search.PersonalLocationCollection.newBuilder()
    val personalLocations: MutableList<PersonalLocation> = mutableListOf()
    getHome()?.let { personalLocations.add(it) }
    getWork()?.let { personalLocations.add(it) }
    personalLocations.addAll(getFavorites())
    personalLocations.addAll(getRecentDestinations())
    personalLocationCollectionBuilder.addAllPersonalLocations(
        personalLocations
            .distinctBy { it.toPlace() }
            .map { it.toProto() }
    )
    return personalLocationCollectionBuilder.build()
}

/**
 * Convert the search options to proto request object.
 */
internal fun EvSearchOptions.toProtoRequest(
    requestOnlyCustomerPois: Boolean = false,
    requestOnlyPersonalLocations: Boolean = false
): Search.Request {
    val requestBuilder = Search.Request.newBuilder()
    // EV searches always filter on the EV charging station category.
    requestBuilder.addTtomCategoriesFilter(StandardCategoryId.electricVehicleChargingStation.value)
    // The polyline filter needs at least two route points; a shorter route falls back to the
    // geo-bias and area logic below.
    if (route.size >= 2) {
        addAlongRouteSearchParameters(
            builder = requestBuilder,
            evOptions = this
        )
    } else {
        geoBias?.let { requestBuilder.setGeoBiasCoordinate(it.toProto()) }

        // A rectangle takes priority over the radius. The circle built from the radius is centred
        // on the geo-bias coordinate.
        rectangleGeometry?.let { rectangle ->
            addSearchAreaParameters(
                builder = requestBuilder,
                searchArea = rectangle
            )
        } ?: radius?.let { radius ->
            requestBuilder.setGeoFilterCircle(
                Search.CircleGeoFilter
                    .newBuilder()
                    .setCenter(geoBias?.toProto())
                    .setRadiusInMeters(radius.inWholeMeters().toInt())
                    .build()
            )
        }
    }
    requestBuilder.limit =
        limit

    requestBuilder.fuzzyLevel = DEFAULT_FUZZY_LEVEL
    requestBuilder.addAllEvConnectorTypesFilter(
        connectors.mapNotNull {
            it.toProtoConnectorType()
        }
    )

    evPowerFilterFor(
        minPower = minPower,
        maxPower = maxPower
    )?.let { requestBuilder.setEvPowerRangeFilter(it) }

    requestBuilder.language =
        locale.toLanguageTag()

    // POI results are requested for every source.
    requestBuilder.addResultTypes(Search.ResultType.kPoi)
    // add singular source based on request
    if (requestOnlyCustomerPois) {
        requestBuilder
            .addSources(Search.Source.kCustomer)
        requestBuilder.addResultTypes(Search.ResultType.kPoi)
    } else if (requestOnlyPersonalLocations) {
        requestBuilder
            .addSources(Search.Source.kPersonalLocations)
    } else {
        requestBuilder.addSources(Search.Source.kNds)
    }
    // The operator and provider filters are applied for every source, after the source has been
    // chosen.
    addEmspAndCpoFilters(requestBuilder, this)
    // The plug-and-charge option is read but not applied to the onboard request.
    onlyPlugAndChargeCapable
    return requestBuilder.build()
}

/*
 * Turns search options into OkHttp requests for the online search service. Every URL starts from
 * the configured API URL, split into scheme, host, an optional port and path segments. An endpoint
 * segment is appended, then query parameters, and route and geometry searches also post a JSON
 * body. Fuzzy searches choose among three endpoints from the route and the search areas, and EV
 * searches choose between two. Private helpers add the parameters the requests share, such as the
 * key, language, geopolitical view and backend parameters.
 */
package com.obsatro.sdk.search.online

import com.obsatro.sdk.common.iso3CountryToOnlineGeoPoliticalView
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.poi.time.OpeningHoursMode
import com.obsatro.sdk.search.SearchOptions
import com.obsatro.sdk.search.common.internal.LanguageConverter
import com.obsatro.sdk.search.common.internal.ParametersAssembler
import com.obsatro.sdk.search.ev.EvSearchOptions
import com.obsatro.sdk.search.model.SearchResultType
import com.obsatro.sdk.search.model.geometry.CircleGeometry
import com.obsatro.sdk.search.model.geometry.PolygonGeometry
import com.obsatro.sdk.search.model.geometry.RectangleGeometry
import com.obsatro.sdk.search.model.sorting.SortOrder
import com.obsatro.sdk.search.online.internal.AlongRouteSearchRequest
import com.obsatro.sdk.search.online.internal.ConnectorTypeJsonModel
import com.obsatro.sdk.search.online.internal.EmspBrandJsonBuilder
import com.obsatro.sdk.search.online.internal.EvAlongRouteSearchRequestJsonModel
import com.obsatro.sdk.search.online.internal.EvRouteJsonModel
import com.obsatro.sdk.search.online.internal.FuelTypeJsonModel
import com.obsatro.sdk.search.online.internal.GeoPointJsonModel
import com.obsatro.sdk.search.online.internal.GeometrySearchRequest
import com.obsatro.sdk.search.online.internal.RequestFactory
import com.obsatro.sdk.search.online.internal.RouteJsonModel
import com.obsatro.sdk.search.online.internal.SearchConfig
import com.obsatro.sdk.search.online.internal.SearchConfigHolder
import com.obsatro.sdk.search.online.internal.SearchIndexType
import com.obsatro.sdk.vehicle.ConnectorType
import com.obsatro.sdk.vehicle.FuelType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Assembles the HTTP requests of the online search service from the options, under the base URL
 * of [config]. Each kind of request has its own assembler, created on first use.
 *
 * @property config The configuration of the online search client.
 */
internal class SearchRequestFactory(internal val config: SearchConfig) {
    /**
     * Each lambda object is given to lazy as its initializer, with this factory passed in. The
     * assembler is therefore built once, on first read, and Kotlin's default synchronized lazy
     * mode keeps concurrent first reads from building it twice.
     */
    val searchRequestAssembler by lazy(SearchRequestAssemblerLambda(this))
    val evSearchRequestAssembler by lazy(EvSearchRequestAssemblerLambda(this))
    val evSearchAlongRouteRequestAssembler by lazy(EvSearchAlongRouteRequestAssemblerLambda(this))
    val poiDetailsRequestAssembler by lazy(PoiDetailsRequestAssemblerLambda(this))
    val evPoiDetailsRequestAssembler by lazy(EvPoiDetailsRequestAssemblerLambda(this))
    val enumerationRequestAssembler by lazy(EnumerationRequestAssemblerLambda(this))
    val feedbackEventRequestAssembler by lazy(FeedbackEventRequestAssemblerLambda(this))
    val poiCategoriesSearchRequestAssembler by lazy(PoiCategoriesSearchRequestAssemblerLambda(this))
    /**
     * Unlike the delegated properties above, this one exposes the Lazy itself, so callers read
     * .value to get the holder.
     */
    val autocompleteSearchRequestAssembler: Lazy<SearchConfigHolder> = lazy { SearchConfigHolder(config) }

    /**
     * With encodeDefaults on, properties still at their default values are written into the
     * request bodies instead of being left out.
     */
    private val json = Json { encodeDefaults = true }

    /**
     * The request of a fuzzy search: along the route when the options have one, within the
     * geometries for a polygon or more than one search area, and otherwise around the geo bias or
     * within the one circle or rectangle.
     */
    fun toRequest(options: SearchOptions): Request {
        // The branches are tested in order. A non-empty route wins, so any search areas are
        // ignored for an along-route search.
        val areas = options.searchAreas
        return when {
            options.route.isNotEmpty() -> {
                val urlBuilder = urlBuilder("searchAlongRoute", options.query)
                addCommonParameters(urlBuilder, options)
                options.maxDetourDuration?.let {
                    // inWholeSeconds truncates, so a detour of 2 min 30.9 s is sent as 150.
                    ParametersAssembler.addParameterIfNotNull(urlBuilder, "maxDetourTime", it.inWholeSeconds)
                }
                // toParameter never returns null, so sortBy is always present on along-route
                // requests.
                ParametersAssembler.addParameterIfNotNull(urlBuilder, "sortBy", options.sortOrder.toParameter())
                // The route points go into the body in their given order, each with latitude and
                // then longitude.
                val body = AlongRouteSearchRequest(RouteJsonModel(options.route.map { it.toJsonModel() }))
                RequestFactory.buildRequest(
                    urlBuilder,
                    Request.Builder().post(json.encodeToString(AlongRouteSearchRequest.serializer(), body).toJsonBody()),
                )
            }
            // This branch is reached only without a route. Two or more areas of any kind, or a
            // single polygon, need this endpoint, because the plain search below puts only the
            // first circle or rectangle into the URL.
            areas.size > 1 || areas.any { it is PolygonGeometry } -> {
                val urlBuilder = urlBuilder("geometrySearch", options.query)
                addCommonParameters(urlBuilder, options)
                val body = GeometrySearchRequest(
                    areas.mapNotNull { area ->
                        when (area) {
                            is CircleGeometry -> buildJsonObject {
                                put("type", "CIRCLE")
                                // The position is sent as one "lat,lon" string and the radius in
                                // whole meters.
                                put("position", "${area.position.latitude},${area.position.longitude}")
                                put("radius", area.radius.inWholeMeters())
                            }
                            is PolygonGeometry -> polygon(area.vertices)
                            is RectangleGeometry -> area.boundingBox.let {
                                // A rectangle becomes a four-vertex polygon. Top-left (52,13) and
                                // bottom-right (51,14) give (52,13), (52,14), (51,14), (51,13).
                                // Areas of any other type map to null and are dropped by
                                // mapNotNull.
                                polygon(
                                    listOf(
                                        it.topLeft,
                                        GeoPoint(it.topLeft.latitude, it.bottomRight.longitude),
                                        it.bottomRight,
                                        GeoPoint(it.bottomRight.latitude, it.topLeft.longitude),
                                    ),
                                )
                            }
                            else -> null
                        }
                    },
                )
                RequestFactory.buildRequest(
                    urlBuilder,
                    Request.Builder().post(json.encodeToString(GeometrySearchRequest.serializer(), body).toJsonBody()),
                )
            }
            else -> {
                // This branch covers no area at all, or exactly one area that is not a polygon.
                // With no area, only the geo bias among the common parameters steers the results.
                val urlBuilder = urlBuilder("search", options.query)
                addCommonParameters(urlBuilder, options)
                // This when has no else, so a single area that is neither a circle nor a rectangle
                // adds no area parameters.
                when (val area = areas.firstOrNull()) {
                    is CircleGeometry -> {
                        ParametersAssembler.addParameterIfNotNull(urlBuilder, "lat", area.position.latitude)
                        ParametersAssembler.addParameterIfNotNull(urlBuilder, "lon", area.position.longitude)
                        ParametersAssembler.addParameterIfNotNull(urlBuilder, "radius", area.radius.inWholeMeters())
                    }
                    is RectangleGeometry -> {
                        // The corners are sent as "lat,lon" strings, from GeoPoint.toParameter.
                        ParametersAssembler.addParameterIfNotNull(urlBuilder, "topLeft", area.boundingBox.topLeft.toParameter())
                        ParametersAssembler.addParameterIfNotNull(
                            urlBuilder,
                            "btmRight",
                            area.boundingBox.bottomRight.toParameter(),
                        )
                    }
                }
                // The plain search carries everything in the URL and is sent as a GET without a
                // body.
                RequestFactory.buildRequest(urlBuilder, Request.Builder().get())
            }
        }
    }

    /**
     * The request of an EV search: along the route when the options have one (the route goes in
     * the body), otherwise around the geo bias or within the rectangle.
     */
    fun buildRequest(options: EvSearchOptions): Request {
        // The route decides both the endpoint and whether the rectangle, center and radius filters
        // are added.
        val alongRoute = options.route.isNotEmpty()
        val urlBuilder = baseUrlBuilder()
        // Unlike the fuzzy searches, the query text is not part of the path here. ".json" is
        // appended to the endpoint segment itself.
        urlBuilder.addPathSegment(if (alongRoute) "evSearchAlongRoute.json" else "evSearch.json")
        urlBuilder.addQueryParameter("key", config.apiKey)
        ParametersAssembler.addParameterIfNotNull(urlBuilder, "limit", options.limit)
        ParametersAssembler.addParameterIfNotNull(urlBuilder, "language", LanguageConverter.convert(options.locale))
        // The geo bias is sent as "point:lat,lon", for example "point:52.5,13.4".
        options.geoBias?.let { ParametersAssembler.addParameterIfNotNull(urlBuilder, "geobias", "point:${it.toParameter()}") }
        // Area filters apply only without a route. When rectangleGeometry is null, the elvis
        // branch uses the geo bias as the center (lat/lon), and adds the radius only if it is set,
        // in whole meters.
        if (!alongRoute) {
            options.rectangleGeometry?.let {
                ParametersAssembler.addParameterIfNotNull(urlBuilder, "topLeft", it.boundingBox.topLeft.toParameter())
                ParametersAssembler.addParameterIfNotNull(urlBuilder, "btmRight", it.boundingBox.bottomRight.toParameter())
            } ?: options.geoBias?.let { position ->
                ParametersAssembler.addParameterIfNotNull(urlBuilder, "lat", position.latitude)
                ParametersAssembler.addParameterIfNotNull(urlBuilder, "lon", position.longitude)
                options.radius?.let { ParametersAssembler.addParameterIfNotNull(urlBuilder, "radius", it.inWholeMeters()) }
            }
        }
        options.maxDetourDuration?.let {
            ParametersAssembler.addParameterIfNotNull(urlBuilder, "maxDetourTime", it.inWholeSeconds)
        }
        // Connector types without a mapping in toParameter are dropped rather than sent.
        ParametersAssembler.addCollectionIfNotEmpty(urlBuilder, "connector", options.connectors.mapNotNull { it.toParameter() })
        // Power limits are converted to kilowatts for minPowerKW and maxPowerKW.
        options.minPower?.let { ParametersAssembler.addParameterIfNotNull(urlBuilder, "minPowerKW", it.inKilowatts()) }
        options.maxPower?.let { ParametersAssembler.addParameterIfNotNull(urlBuilder, "maxPowerKW", it.inKilowatts()) }
        ParametersAssembler.addCollectionIfNotEmpty(
            urlBuilder,
            "cpo",
            options.chargePointOperators.map { it.brand.name },
        )
        ParametersAssembler.addCollectionIfNotEmpty(
            urlBuilder,
            "preferredCpo",
            options.preferredChargePointOperators.map { it.brand.name },
        )
        ParametersAssembler.addCollectionIfNotEmpty(
            urlBuilder,
            "emsp",
            options.eMobilityServiceProviders.mapNotNull { it.brand?.name },
        )
        // The preferred providers are sent as a single parameter whose value is a JSON array,
        // built from the brands and wrapped in square brackets.
        if (options.preferredEMobilityServiceProviders.isNotEmpty()) {
            ParametersAssembler.addParameterIfNotNull(
                urlBuilder,
                "preferredEmsp",
                "[${EmspBrandJsonBuilder.buildBrandsJson(options.preferredEMobilityServiceProviders)}]",
            )
        }
        // The capability parameter is added only when the flag is true; false adds nothing.
        if (options.onlyPlugAndChargeCapable) {
            ParametersAssembler.addParameterIfNotNull(urlBuilder, "capability", "PlugAndCharge")
        }
        addGeopoliticalView(urlBuilder)
        val requestBuilder = if (alongRoute) {
            // The route points are given with longitude first, unlike the fuzzy along-route body,
            // which uses latitude then longitude.
            val body = EvAlongRouteSearchRequestJsonModel(
                route = EvRouteJsonModel(ArrayList(options.route.map { listOf(it.longitude, it.latitude) })),
                width = EV_ALONG_ROUTE_WIDTH_IN_METERS,
            )
            Request.Builder().post(json.encodeToString(EvAlongRouteSearchRequestJsonModel.serializer(), body).toJsonBody())
        } else {
            Request.Builder().get()
        }
        return RequestFactory.buildRequest(urlBuilder, requestBuilder)
    }

    /**
     * The parameters every fuzzy search request carries.
     */
    private fun addCommonParameters(urlBuilder: HttpUrl.Builder, options: SearchOptions) {
        // The key is added directly for every fuzzy search.
        urlBuilder.addQueryParameter("key", config.apiKey)
        ParametersAssembler.addParameterIfNotNull(urlBuilder, "limit", options.limit)
        ParametersAssembler.addParameterIfNotNull(urlBuilder, "language", LanguageConverter.convert(options.locale))
        // This reads searchRequestAssembler, so the first fuzzy request of this factory also
        // creates that assembler.
        searchRequestAssembler.addGeoBiasParameter(urlBuilder, options)
        ParametersAssembler.addCollectionIfNotEmpty(urlBuilder, "countrySet", options.countryCodes)
        // Each result type expands to its index types, and toSet removes repeated abbreviations.
        // Address alone yields two index types, so Address plus Poi sends three abbreviations.
        ParametersAssembler.addCollectionIfNotEmpty(
            urlBuilder,
            "idxSet",
            options.searchResultTypes.flatMap { it.toIndexTypes() }.map { it.abbreviation }.toSet(),
        )
        ParametersAssembler.addCollectionIfNotEmpty(urlBuilder, "categorySet", options.categoryIds.map { it.standard.value })
        ParametersAssembler.addCollectionIfNotEmpty(urlBuilder, "brandSet", options.brands.map { it.name })
        ParametersAssembler.addCollectionIfNotEmpty(urlBuilder, "connectorSet", options.connectors.mapNotNull { it.toParameter() })
        options.minPower?.let { ParametersAssembler.addParameterIfNotNull(urlBuilder, "minPowerKW", it.inKilowatts()) }
        options.maxPower?.let { ParametersAssembler.addParameterIfNotNull(urlBuilder, "maxPowerKW", it.inKilowatts()) }
        ParametersAssembler.addCollectionIfNotEmpty(urlBuilder, "fuelSet", options.fuelTypes.mapNotNull { it.toParameter() })
        // Only NextSevenDays adds openingHours; every other mode sends nothing for it.
        if (options.openingHoursMode == OpeningHoursMode.NextSevenDays) {
            ParametersAssembler.addParameterIfNotNull(urlBuilder, "openingHours", "nextSevenDays")
        }
        ParametersAssembler.addParameterIfNotNull(urlBuilder, "sessionId", options.sessionId)
        addGeopoliticalView(urlBuilder)
        // The backend parameters are appended last. OkHttp's addQueryParameter adds rather than
        // replaces, so a key that is already present is sent twice.
        config.backendBehavior?.queryParameters?.forEach { (key, value) -> urlBuilder.addQueryParameter(key, value) }
    }

    private fun addGeopoliticalView(urlBuilder: HttpUrl.Builder) {
        // The value is the online view code converted from config.geopoliticalView, or null when
        // the conversion gives none.
        ParametersAssembler.addParameterIfNotNull(
            urlBuilder,
            "view",
            iso3CountryToOnlineGeoPoliticalView(config.geopoliticalView)?.countryCode,
        )
    }

    /**
     * The base URL's path segments, then [endpoint] and the query with the ".json" extension.
     */
    private fun urlBuilder(endpoint: String, query: String): HttpUrl.Builder =
        baseUrlBuilder().addPathSegment(endpoint).addPathSegment("$query.json")

    private fun baseUrlBuilder(): HttpUrl.Builder {
        val apiUrl = config.apiUrl
        val builder = HttpUrl.Builder().scheme(apiUrl.protocol).host(apiUrl.host)
        // A port of -1 means the URL names none, so the builder keeps the scheme's default port.
        apiUrl.port.takeIf { it != -1 }?.let { builder.port(it) }
        // Splitting on "/" and dropping empty pieces removes leading, trailing and doubled
        // slashes: "/a//b/" gives a and b.
        apiUrl.path.split("/").filter { it.isNotEmpty() }.forEach { builder.addPathSegment(it) }
        return builder
    }

    private fun polygon(vertices: List<GeoPoint>) = buildJsonObject {
        // Each vertex is sent as a "lat,lon" string in the given order; the first vertex is not
        // repeated at the end.
        put("type", "POLYGON")
        put(
            "vertices",
            kotlinx.serialization.json.JsonArray(vertices.map { JsonPrimitive("${it.latitude},${it.longitude}") }),
        )
    }

    private fun String.toJsonBody() = toRequestBody(JSON_MEDIA_TYPE.toMediaType())

    private fun GeoPoint.toJsonModel() = GeoPointJsonModel(latitude, longitude)

    private fun GeoPoint.toParameter() = "$latitude,$longitude"

    /**
     * Every sort order other than the two listed is sent as detourTime.
     */
    private fun SortOrder.toParameter(): String = when (this) {
        SortOrder.ByDetourDistance -> "detourDistance"
        SortOrder.ByDetourOffset -> "detourOffset"
        else -> "detourTime"
    }

    /**
     * Result types without index types give an empty list and add nothing to idxSet.
     */
    private fun SearchResultType.toIndexTypes(): List<SearchIndexType> = when (this) {
        SearchResultType.Area -> listOf(SearchIndexType.GEOGRAPHIES)
        SearchResultType.Address -> listOf(SearchIndexType.POINT_ADDRESSES, SearchIndexType.ADDRESS_RANGES)
        SearchResultType.Poi -> listOf(SearchIndexType.POI)
        SearchResultType.Street -> listOf(SearchIndexType.STREETS)
        SearchResultType.CrossStreet -> listOf(SearchIndexType.CROSS_STREET)
        else -> emptyList()
    }

    /**
     * The mapping yields the service's wrapper, and ?.value unwraps it to the parameter string.
     * Types without an entry give null and are dropped by the callers' mapNotNull.
     */
    private fun ConnectorType.toParameter(): String? = when (this) {
        ConnectorType.StandardHouseholdCountrySpecific -> ConnectorTypeJsonModel.StandardHouseholdCountrySpecific
        ConnectorType.Iec62196Type1 -> ConnectorTypeJsonModel.IEC62196Type1
        ConnectorType.Iec62196Type1Ccs -> ConnectorTypeJsonModel.IEC62196Type1CCS
        ConnectorType.Iec62196Type2CableAttached -> ConnectorTypeJsonModel.IEC62196Type2CableAttached
        ConnectorType.Iec62196Type2Outlet -> ConnectorTypeJsonModel.IEC62196Type2Outlet
        ConnectorType.Iec62196Type2Ccs -> ConnectorTypeJsonModel.IEC62196Type2CCS
        ConnectorType.Iec62196Type3 -> ConnectorTypeJsonModel.IEC62196Type3
        ConnectorType.Chademo -> ConnectorTypeJsonModel.Chademo
        ConnectorType.Gbt20234Part2 -> ConnectorTypeJsonModel.GBT20234Part2
        ConnectorType.Gbt20234Part3 -> ConnectorTypeJsonModel.GBT20234Part3
        ConnectorType.Iec60309Ac3PhaseRed -> ConnectorTypeJsonModel.IEC60309AC3PhaseRed
        ConnectorType.Iec60309Ac1PhaseBlue -> ConnectorTypeJsonModel.IEC60309AC1PhaseBlue
        ConnectorType.Iec60309DcWhite -> ConnectorTypeJsonModel.IEC60309DCWhite
        ConnectorType.Tesla -> ConnectorTypeJsonModel.Tesla
        else -> null
    }?.value

    /**
     * Fuel types without an entry give null and are left out of fuelSet; ?.content yields the text
     * that is sent.
     */
    private fun FuelType.toParameter(): String? = when (this) {
        FuelType.petrol -> FuelTypeJsonModel.Petrol
        FuelType.lpg -> FuelTypeJsonModel.Lpg
        FuelType.diesel -> FuelTypeJsonModel.Diesel
        FuelType.bioDiesel -> FuelTypeJsonModel.Biodiesel
        FuelType.commercialVehicleDiesel -> FuelTypeJsonModel.DieselForCommercialVehicles
        FuelType.e85 -> FuelTypeJsonModel.E85
        FuelType.lng -> FuelTypeJsonModel.Lng
        FuelType.cng -> FuelTypeJsonModel.Cng
        FuelType.hydrogen -> FuelTypeJsonModel.Hydrogen
        FuelType.adBlue -> FuelTypeJsonModel.AdBlue
        else -> null
    }?.content

    private companion object {
        /**
         * This media type, with its UTF-8 charset, is used for every posted JSON body.
         */
        const val JSON_MEDIA_TYPE = "application/json; charset=utf-8"

        /**
         * The width of the corridor around the route in which EV stations are searched.
         */
        const val EV_ALONG_ROUTE_WIDTH_IN_METERS = 1000
    }
}

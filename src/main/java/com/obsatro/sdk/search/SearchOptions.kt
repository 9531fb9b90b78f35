package com.obsatro.sdk.search

import com.obsatro.quantity.Power
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.poi.Brand
import com.obsatro.sdk.location.poi.CategoryId
import com.obsatro.sdk.location.poi.time.OpeningHoursMode
import com.obsatro.sdk.search.model.SearchResultType
import com.obsatro.sdk.search.model.geometry.Geometry
import com.obsatro.sdk.search.model.sorting.SortOrder
import com.obsatro.sdk.vehicle.ConnectorType
import com.obsatro.sdk.vehicle.FuelType
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Search optional parameters.
 */
public class SearchOptions private constructor(
    /**
     * A string containing the free-form address search query.
     * [query] is required to be present or at least one of the following fields: [categoryIds],
     * [connectors],[fuelTypes], [brands], [maxPower] or [minPower].
     *
     * Default: "".
     */
    val query: String,
    /**
     * The route on which the search is performed. The waypoints must be ordered and positions
     * where the search should be performed.
     *
     * When set, the [SearchResultType] is forced to be [SearchResultType.Poi] internally.
     */
    val route: List<GeoPoint>,
    /**
     * Maximum number of listed results. The number of _fuzzy_ (both POI and address) results that
     * can be requested is in the range of from 1 to 100 inclusive. For searching along a route,
     * the limit must be between 1 and 20 inclusive.
     *
     * Default: 10.
     */
    val limit: Int,
    /**
     * The maximum time added to the route when considering points of interest (POIs)
     * for inclusion in the search results. It represents the maximum allowable detour
     * duration for a POI to be considered.
     *
     * By default, POIs are sorted based on the detour time.
     * The maximum time must be in the range of between:
     * - `Duration.ZERO` exclusive and `Duration.ofHours(1)` inclusive.
     */
    val maxDetourDuration: Duration?,
    /**
     * Restricts results to POIs located in the specified country codes.
     * Description: ISO 3166-1 alpha-3 country code(s). This is a full string match
     * search and is case-insensitive. Multiple country codes are allowed.
     */
    val countryCodes: Set<String>,
    /**
     * The location on which results are biased when ranking results.
     */
    val geoBias: GeoPoint?,
    /**
     * The field is used to bias searching results inside the Search Area
     * defined by a set of geographical entities.
     */
    val searchAreas: Set<Geometry>,
    /**
     * The locale defining display language to be used to display any names found.
     */
    val locale: Locale = Locale.getDefault(),
    /**
     * A set of search result experience formats.
     *
     * Default: empty set.
     */
    val searchResultTypes: Set<SearchResultType>,
    /**
     * Supports searching for different categories of interest.
     *
     * Default: empty set.
     */
    val categoryIds: Set<CategoryId>,
    /**
     * List of supported brands where search results should be limited to.
     */
    val brands: Set<Brand>,
    /**
     * The ConnectorType field specifies the connectors of the charging stations
     * to be filtered on (AND clause).
     *
     * If [connectors] is set, [fuelTypes] is required to have no values.
     */
    val connectors: Set<ConnectorType>,
    /**
     * Minimal charge power level. If [maxPower] is set as well, it must be minPower or
     * greater, and [fuelTypes] is required to have no values.
     *
     * Default: null.
     */
    val minPower: Power?,
    /**
     * Maximum charge power level. If set, [minPower] has to be lessEquals to the value,
     * and [fuelTypes] has to be set to empty set.
     *
     * Default: null.
     */
    val maxPower: Power?,
    /**
     * Fuel types to be filtered on.
     *
     * If [fuelTypes] is set, [connectors], [minPower], [maxPower]
     * are required to have no values.
     */
    val fuelTypes: Set<FuelType>,
    /**
     * Indicates if the POI's opening/closing hours are retrieved.
     *
     * Default: null.
     */
    val openingHoursMode: OpeningHoursMode?,
    /**
     * Search result sorting order.
     *
     * Default: detourTime.
     */
    val sortOrder: SortOrder,
    /**
     * SessionId is UUID version 4, which is reported back by the service.
     * It lets trace service requests.
     */
    val sessionId: UUID?,
) {
    /**
     * Creates search options for a free-text or filtered search.
     *
     * @param query A string containing the free-form address search query.
     * Default: "".
     * @param limit Maximum number of listed results. The number of _fuzzy_ (both POI and address)
     * results that can be requested is in the range of from 1 to 100 inclusive.
     * Default: 10.
     * @param countryCodes Restricts results to POIs located in the specified country codes.
     * Description: ISO 3166-1 alpha-3 country code (e.g. “GBR”). This is a full string match
     * search and is case-insensitive.
     *
     * @param geoBias The location on which results are biased when ranking results.
     * @param searchAreas Geometries which are restricting the search distance. Up to 50 geometries.
     * @param locale Represents the territory of the user.
     * Sets which language the places should be returned in.
     * @param resultTypes With the help of this property, more information about a
     * POI (Point of Interest) can be obtained. Provides connector types, payment providers and
     * parking capabilities.
     * @param categoryIds Supports searching for different categories of interest.
     * @param brands List of supported brands where search results should be limited to.
     * @param connectors The ConnectorType field specifies the connectors of the charging stations to
     * be filtered on (AND clause).
     *
     * In case is set - [fuelTypes] is required to have no values.
     * @param minPower Minimal charge power level. If [maxPower] is set as well, it must be minPower or
     * greater, and [fuelTypes] is required to have no values.
     * @param maxPower Maximum charge power level. If set, [minPower] has to be lessEquals to the value,
     * and [fuelTypes] has to be set to empty set.
     * @param fuelTypes Fuel types to be filtered on.
     *
     * If [fuelTypes] is set, [connectors], [minPower], [maxPower] are required to have no values.
     * @param openingHoursMode By using this property, the opening/close hours will be included in response
     * with opening hours data for the requested times.
     * @param sessionId [sessionId] is UUID version 4, which is reported back by the service.
     * When is present, it lets trace service requests.
     */
    public constructor(
        query: String = "",
        limit: Int = DEFAULT_LIMIT,
        countryCodes: Set<String> = setOf(),
        geoBias: GeoPoint? = null,
        searchAreas: Set<Geometry> = setOf(),
        locale: Locale = Locale.getDefault(),
        resultTypes: Set<SearchResultType> = setOf(),
        categoryIds: Set<CategoryId> = setOf(),
        brands: Set<Brand> = setOf(),
        connectors: Set<ConnectorType> = setOf(),
        minPower: Power? = null,
        maxPower: Power? = null,
        fuelTypes: Set<FuelType> = setOf(),
        openingHoursMode: OpeningHoursMode? = null,
        sessionId: UUID? = null,
    ) : this(
        query = query,
        route = listOf(),
        limit = limit,
        maxDetourDuration = MAX_DETOUR_DURATION_UPPER_LIMIT,
        countryCodes = countryCodes,
        geoBias = geoBias,
        searchAreas = searchAreas,
        locale = locale,
        searchResultTypes = resultTypes,
        categoryIds = categoryIds,
        brands = brands,
        connectors = connectors,
        minPower = minPower,
        maxPower = maxPower,
        fuelTypes = fuelTypes,
        openingHoursMode = openingHoursMode,
        sortOrder = SortOrder.ByDetourTime,
        sessionId = sessionId,
    ) {
        // Both ends of the range are inclusive: 1 and 100 pass, while 0 and 101 fail.
        require(limit in MIN_LIMIT..MAX_FUZZY_LIMIT) {
            "The limit must be in the range $MIN_LIMIT to $MAX_FUZZY_LIMIT. Passed $limit"
        }
        // Up to 50 areas are allowed, and an empty set passes. The route constructors always pass
        // an empty set, so they repeat no such check.
        require(searchAreas.size <= MAX_NUMBER_OF_SEARCH_AREAS) {
            "The searchAreas set can contain up to $MAX_NUMBER_OF_SEARCH_AREAS geometries. " +
                "Passed ${searchAreas.size}"
        }
    }

    /**
     * Creates search options for a free-text or filtered search that may also fetch payment providers.
     *
     * @param fetchPaymentProviders The field indicates whether to fetch the supported
     * payment methods of a POI. This will eventually increase the latency of the API response.
     */
    @ExperimentalSearchApi
    public constructor(
        query: String = "",
        limit: Int = DEFAULT_LIMIT,
        countryCodes: Set<String> = setOf(),
        geoBias: GeoPoint? = null,
        searchAreas: Set<Geometry> = setOf(),
        locale: Locale = Locale.getDefault(),
        resultTypes: Set<SearchResultType> = setOf(),
        categoryIds: Set<CategoryId> = setOf(),
        brands: Set<Brand> = setOf(),
        connectors: Set<ConnectorType> = setOf(),
        minPower: Power? = null,
        maxPower: Power? = null,
        fuelTypes: Set<FuelType> = setOf(),
        openingHoursMode: OpeningHoursMode? = null,
        sessionId: UUID? = null,
        fetchPaymentProviders: Boolean = false,
    ) : this(
        query = query,
        route = listOf(),
        limit = limit,
        maxDetourDuration = MAX_DETOUR_DURATION_UPPER_LIMIT,
        countryCodes = countryCodes,
        geoBias = geoBias,
        searchAreas = searchAreas,
        locale = locale,
        searchResultTypes = resultTypes,
        categoryIds = categoryIds,
        brands = brands,
        connectors = connectors,
        minPower = minPower,
        maxPower = maxPower,
        fuelTypes = fuelTypes,
        openingHoursMode = openingHoursMode,
        sortOrder = SortOrder.ByDetourTime,
        sessionId = sessionId,
    ) {
        // This assignment has to stay in the constructor body. Property initializers, including
        // the false default of _fetchPaymentProviders, run during the primary constructor, which
        // finishes before this body starts. Setting the flag here keeps the default from
        // overwriting it.
        this._fetchPaymentProviders = fetchPaymentProviders

        // Both ends of the range are inclusive: 1 and 100 pass, while 0 and 101 fail.
        require(limit in MIN_LIMIT..MAX_FUZZY_LIMIT) {
            "The limit must be in the range $MIN_LIMIT to $MAX_FUZZY_LIMIT. Passed $limit"
        }
        // Up to 50 areas are allowed, and an empty set passes. The route constructors always pass
        // an empty set, so they repeat no such check.
        require(searchAreas.size <= MAX_NUMBER_OF_SEARCH_AREAS) {
            "The searchAreas set can contain up to $MAX_NUMBER_OF_SEARCH_AREAS geometries. " +
                "Passed ${searchAreas.size}"
        }
    }

    /**
     * Creates search options for a search along a route.
     * @param route The route on which the search is performed.
     * The waypoints must be ordered and positions where the search should be performed.
     * At least two geo-coordinates are required.
     * When set, the [SearchResultType] is forced to be [SearchResultType.Poi] internally.
     * @param query A string containing the free-form address search query.
     *
     * Default: "".
     * @param limit Maximum number of listed results. For searching along a route,
     * the limit must be in the range of from 1 to 20 inclusive.
     *
     * Default: 10.
     *
     * @param maxDetourDuration The maximum time added to the route when considering points of interest (POIs)
     * for inclusion in the search results. It represents the maximum allowable detour duration for a POI
     * to be considered.
     *
     * Allowed range: Duration during (0.milliseconds, 1.hour]
     * Default: 1.hour
     *
     * @param categoryIds Supports searching for different categories of interest.
     *
     * @param brands List of supported brands where search results should be limited to.
     * @param connectors The ConnectorType field specifies the connectors of the charging stations to be
     * filtered on (AND clause).
     *
     * When set, [fuelTypes] is required to have no values.
     * @param minPower Minimal charge power level. If [maxPower] is set as well, it must be minPower or greater,
     * and [fuelTypes] is required to have no values.
     * @param maxPower Maximum charge power level. If set, [minPower] has to be lessEquals to the value, and
     * [fuelTypes] has to be set to empty set.
     * @param fuelTypes Fuel types to be filtered on.
     *
     * When set, [connectors], [minPower], [maxPower] are required to have no values.
     * @param sortOrder Search result sorting order.
     * @param openingHoursMode With the help of this property, the opening/close hours are included in the
     * response and its values indicate the supported timezone options.
     * @param sessionId [sessionId] is UUID version 4, which is reported back by the service. When is present, it
     * lets trace service requests.
     * @param locale Represents the territory of the user. Sets which language the places should be returned in.
     */
    public constructor(
        route: List<GeoPoint>,
        query: String = "",
        limit: Int = DEFAULT_LIMIT,
        maxDetourDuration: Duration? = MAX_DETOUR_DURATION_UPPER_LIMIT,
        categoryIds: Set<CategoryId> = setOf(),
        brands: Set<Brand> = setOf(),
        fuelTypes: Set<FuelType> = setOf(),
        connectors: Set<ConnectorType> = setOf(),
        minPower: Power? = null,
        maxPower: Power? = null,
        sortOrder: SortOrder = SortOrder.ByDetourTime,
        openingHoursMode: OpeningHoursMode? = null,
        sessionId: UUID? = null,
        locale: Locale = Locale.getDefault(),
    ) : this(
        query = query,
        route = route,
        limit = limit,
        maxDetourDuration = maxDetourDuration,
        countryCodes = setOf(),
        geoBias = null,
        searchAreas = setOf(),
        locale = locale,
        searchResultTypes = setOf(SearchResultType.Poi),
        categoryIds = categoryIds,
        brands = brands,
        connectors = connectors,
        minPower = minPower,
        maxPower = maxPower,
        fuelTypes = fuelTypes,
        openingHoursMode = openingHoursMode,
        sortOrder = sortOrder,
        sessionId = sessionId,
    ) {
        // An empty route or a single point fails here. The primary constructor does not check the
        // route length, so this check lives in each route constructor.
        require(route.size >= 2) {
            "The route is required to be have at least two geo-coordinates."
        }

        // Route searches allow at most 20 results, fewer than the 100 of free-text search. The
        // default of 10 fits both ranges.
        require(limit in MIN_LIMIT..MAX_ALONG_ROUTE_LIMIT) {
            "The limit for search along route must be in the range $MIN_LIMIT to $MAX_ALONG_ROUTE_LIMIT. " +
                "Passed $limit."
        }
    }

    /**
     * Creates search options for a search along a route that may also fetch payment providers.
     *
     * @param fetchPaymentProviders The field indicates whether to fetch the supported payment methods of a POI.
     * This will eventually increase the latency of the API response.
     */
    @ExperimentalSearchApi
    public constructor(
        route: List<GeoPoint>,
        query: String = "",
        limit: Int = DEFAULT_LIMIT,
        maxDetourDuration: Duration? = MAX_DETOUR_DURATION_UPPER_LIMIT,
        categoryIds: Set<CategoryId> = setOf(),
        brands: Set<Brand> = setOf(),
        fuelTypes: Set<FuelType> = setOf(),
        connectors: Set<ConnectorType> = setOf(),
        minPower: Power? = null,
        maxPower: Power? = null,
        sortOrder: SortOrder = SortOrder.ByDetourTime,
        openingHoursMode: OpeningHoursMode? = null,
        sessionId: UUID? = null,
        locale: Locale = Locale.getDefault(),
        fetchPaymentProviders: Boolean = false,
    ) : this(
        query = query,
        route = route,
        limit = limit,
        maxDetourDuration = maxDetourDuration,
        countryCodes = setOf(),
        geoBias = null,
        searchAreas = setOf(),
        locale = locale,
        searchResultTypes = setOf(SearchResultType.Poi),
        categoryIds = categoryIds,
        brands = brands,
        connectors = connectors,
        minPower = minPower,
        maxPower = maxPower,
        fuelTypes = fuelTypes,
        openingHoursMode = openingHoursMode,
        sortOrder = sortOrder,
        sessionId = sessionId,
    ) {
        // This assignment has to stay in the constructor body. Property initializers, including
        // the false default of _fetchPaymentProviders, run during the primary constructor, which
        // finishes before this body starts. Setting the flag here keeps the default from
        // overwriting it.
        this._fetchPaymentProviders = fetchPaymentProviders

        // An empty route or a single point fails here. The primary constructor does not check the
        // route length, so this check lives in each route constructor.
        require(route.size >= 2) {
            "The route is required to be have at least two geo-coordinates."
        }

        // Route searches allow at most 20 results, fewer than the 100 of free-text search. The
        // default of 10 fits both ranges.
        require(limit in MIN_LIMIT..MAX_ALONG_ROUTE_LIMIT) {
            "The limit for search along route must be in the range $MIN_LIMIT to $MAX_ALONG_ROUTE_LIMIT. " +
                "Passed $limit."
        }
    }

    // Validation shared by all constructors
    init {
        // The check passes when either bound is null. Equal bounds pass, since only a minimum
        // greater than the maximum is rejected.
        require(!(minPower != null && maxPower != null) || minPower <= maxPower) {
            "The minimum power mustn't be greater than the maximum power."
        }
        // If any EV filter is set (connectors, minPower or maxPower), fuelTypes must be empty. A
        // fuel-type filter on its own passes, and so do EV filters on their own.
        require(
            (!(connectors.isNotEmpty() || minPower != null || maxPower != null) || fuelTypes.isEmpty()),
        ) {
            "EV charging station filter (by connector type or by charging power) and the gas " +
                "station filter (by fuel type) are mutually exclusive."
        }

        // Requiring sessionId to be a valid version 4 UUID
        require(sessionId == null || sessionId.version() == UUID_VERSION) {
            "sessionId is not a valid UUID version 4"
        }

        // A null duration is accepted. Otherwise the duration must be strictly positive, so zero
        // and negative values fail. The upper bound is inclusive, so exactly one hour passes. The
        // free-text constructors always pass the one-hour limit, so they always meet this check.
        require(maxDetourDuration == null ||
            (maxDetourDuration.isPositive() && maxDetourDuration <= MAX_DETOUR_DURATION_UPPER_LIMIT)) {
            "The maximum detour duration should be positive and must not be more than an hour."
        }

        // Validating country codes while creating the SearchOptions
        countryCodes.forEach {
            // The comparison is on the uppercased code, which makes the filter case-insensitive:
            // "gbr" and "GBR" both pass. uppercase() uses the invariant locale, so the result does
            // not depend on the device language. An empty set skips this loop.
            require(it.uppercase() in SUPPORTED_COUNTRY_CODES) {
                "Invalid 3-letter ISO 3166 country codes in the country filter."
            }
        }

        // An empty query counts as absent, but a query of only spaces passes because it is not
        // empty. A route on its own does not meet this rule, so a search along a route still needs
        // a query or a filter.
        require(
            query.isNotEmpty() ||
                categoryIds.isNotEmpty() ||
                connectors.isNotEmpty() ||
                fuelTypes.isNotEmpty() ||
                brands.isNotEmpty() ||
                maxPower != null ||
                minPower != null,
        ) {
            "At least one of the properties is required to be present: query, categoryIds, connectors, " +
                "fuelTypes, brands, maxPower or minPower."
        }
    }

    /**
     * The output has at most five decimals, with trailing zeros dropped, and always uses '.' as
     * the separator whatever the default locale is. For example, 52.3731234 formats as "52.37312"
     * and 4.9 formats as "4.9".
     */
    private val decimalFormat = DecimalFormat("#.#####", DecimalFormatSymbols(Locale.US))

    /**
     * This stays false unless one of the two experimental constructors sets it. It is not part of
     * equals, hashCode, toString or the componentN functions.
     */
    @ExperimentalSearchApi
    private var _fetchPaymentProviders: Boolean = false

    /**
     * The flag indicates whether to fetch the supported payment methods of a POI.
     * This will eventually increase the latency of the API response.
     *
     * Default: false.
     */
    @ExperimentalSearchApi
    public val fetchPaymentProviders: Boolean
        get() = _fetchPaymentProviders

    /**
     * A null point gives an empty string, so a missing geoBias prints as "geoBias=".
     */
    private fun formatGeoPoint(geoPoint: GeoPoint?, shortened: Boolean = false): String {
        if (geoPoint == null) return ""
        return if (shortened) {
            "GeoPoint(${decimalFormat.format(geoPoint.latitude)}, " +
                "${decimalFormat.format(geoPoint.longitude)})"
        } else {
            "GeoPoint(latitude=${decimalFormat.format(geoPoint.latitude)}, " +
                "longitude=${decimalFormat.format(geoPoint.longitude)})"
        }
    }

    /**
     * A null or empty route prints as "[]". The shortened form drops the "latitude=" and
     * "longitude=" labels. It puts the first and last points up front and still lists every point,
     * for example "{start=GeoPoint(52.1, 4.9)}, {end=GeoPoint(52.2, 5)}, {actual=[...]}". For a
     * single-point route, start and end are the same point.
     */
    private fun formatRoute(actualRoute: List<GeoPoint>?, shortened: Boolean = false): String {
        return if (actualRoute.isNullOrEmpty()) {
            "[]"
        } else {
            val formattedGeoPoints = actualRoute.joinToString(", ") { formatGeoPoint(it, shortened) }
            if (shortened) {
                val startString = formatGeoPoint(
                    actualRoute.first(),
                    shortened,
                )
                val endString =
                    formatGeoPoint(actualRoute.last(), shortened)

                "{start=$startString}, {end=$endString}, {actual=[$formattedGeoPoints]}"
            } else {
                "[$formattedGeoPoints]"
            }
        }
    }

    /**
     * A message longer than 4000 characters counts as too long. A message of exactly 4000
     * characters does not.
     */
    private fun isLogTruncated(logMessage: String): Boolean {
        return logMessage.length > 4000
    }

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("query"),
        level = DeprecationLevel.WARNING,
    )
    /**
     * The componentN functions follow the parameter order of the primary constructor. Existing
     * destructuring declarations depend on this numbering.
     */
    public operator fun component1(): String = query

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("route"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component2(): List<GeoPoint> = route

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("limit"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component3(): Int = limit

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("maxDetourDuration"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component4(): Duration? = maxDetourDuration

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("countryCodes"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component5(): Set<String> = countryCodes

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("geoBias"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component6(): GeoPoint? = geoBias

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("searchAreas"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component7(): Set<Geometry> = searchAreas

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("locale"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component8(): Locale = locale

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("searchResultTypes"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component9(): Set<SearchResultType> = searchResultTypes

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("categoryIds"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component10(): Set<CategoryId> = categoryIds

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("brands"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component11(): Set<Brand> = brands

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("connectors"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component12(): Set<ConnectorType> = connectors

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("minPower"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component13(): Power? = minPower

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("maxPower"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component14(): Power? = maxPower

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("fuelTypes"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component15(): Set<FuelType> = fuelTypes

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("openingHoursMode"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component16(): OpeningHoursMode? = openingHoursMode

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("sortOrder"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component17(): SortOrder = sortOrder

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("sessionId"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component18(): UUID? = sessionId

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith(
            "SearchOptions(query, route, limit, maxDetourDuration, countryCodes, geoBias, searchAreas, locale, searchResultTypes, categoryIds, brands, connectors, minPower, maxPower, fuelTypes, openingHoursMode, sortOrder, sessionId)",
        ),
        level = DeprecationLevel.WARNING,
    )
    /**
     * The copy goes through the primary constructor, so the checks in init run again and an
     * invalid combination throws. A null route becomes an empty list and a null searchAreas
     * becomes an empty set.
     */
    public fun copy(
        query: String = this.query,
        route: List<GeoPoint>? = this.route,
        limit: Int = this.limit,
        maxDetourDuration: Duration? = this.maxDetourDuration,
        countryCodes: Set<String> = this.countryCodes,
        geoBias: GeoPoint? = this.geoBias,
        searchAreas: Set<Geometry>? = this.searchAreas,
        locale: Locale = this.locale,
        searchResultTypes: Set<SearchResultType> = this.searchResultTypes,
        categoryIds: Set<CategoryId> = this.categoryIds,
        brands: Set<Brand> = this.brands,
        connectors: Set<ConnectorType> = this.connectors,
        minPower: Power? = this.minPower,
        maxPower: Power? = this.maxPower,
        fuelTypes: Set<FuelType> = this.fuelTypes,
        openingHoursMode: OpeningHoursMode? = this.openingHoursMode,
        sortOrder: SortOrder = this.sortOrder,
        sessionId: UUID? = this.sessionId,
    ): SearchOptions = SearchOptions(
        query,
        route ?: emptyList(),
        limit,
        maxDetourDuration,
        countryCodes,
        geoBias,
        searchAreas ?: emptySet(),
        locale,
        searchResultTypes,
        categoryIds,
        brands,
        connectors,
        minPower,
        maxPower,
        fuelTypes,
        openingHoursMode,
        sortOrder,
        sessionId,
    )

    /**
     * The fields compared here match the items hashed in hashCode. They need to stay in step so
     * that equal objects have equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any object that is not a SearchOptions, including null, is not equal.
        if (other !is SearchOptions) return false
        return query == other.query &&
            route == other.route &&
            limit == other.limit &&
            maxDetourDuration == other.maxDetourDuration &&
            countryCodes == other.countryCodes &&
            geoBias == other.geoBias &&
            searchAreas == other.searchAreas &&
            locale == other.locale &&
            searchResultTypes == other.searchResultTypes &&
            categoryIds == other.categoryIds &&
            brands == other.brands &&
            connectors == other.connectors &&
            minPower == other.minPower &&
            maxPower == other.maxPower &&
            fuelTypes == other.fuelTypes &&
            openingHoursMode == other.openingHoursMode &&
            sortOrder == other.sortOrder &&
            sessionId == other.sessionId
    }

    /**
     * Changing the order of the items changes the hash. A null item adds 0, and Int overflow wraps
     * around. For two items a and b, the result is (0 * 31 + a.hashCode()) * 31 + b.hashCode().
     */
    override fun hashCode(): Int {
        return listOf<Any?>(
            query,
            route,
            limit,
            maxDetourDuration,
            countryCodes,
            geoBias,
            searchAreas,
            locale,
            searchResultTypes,
            categoryIds,
            brands,
            connectors,
            minPower,
            maxPower,
            fuelTypes,
            openingHoursMode,
            sortOrder,
            sessionId,
        ).fold(0) { acc, item -> acc * 31 + (item?.hashCode() ?: 0) }
    }

    /**
     * @suppress
     */
    public override fun toString(): String {
        val stringBuilder = "SearchOptions(query='$query', limit=$limit, " +
            "maxDetourDuration=$maxDetourDuration, countryCodes=$countryCodes, " +
            "geoBias=${formatGeoPoint(geoBias)}, searchAreas=$searchAreas, locale=$locale, " +
            "searchResultTypes=$searchResultTypes, categoryIds=$categoryIds, brands=$brands, " +
            "connectors=$connectors, " +
            "minPower=$minPower, maxPower=$maxPower, fuelTypes=$fuelTypes, " +
            "openingHoursMode=$openingHoursMode, sortOrder=$sortOrder, sessionId=$sessionId, "

        // The route is appended last, so the full and shortened strings share the same prefix and
        // differ only in the route part.
        val actualRoute = stringBuilder +
            "route=${formatRoute(route)})"

        // Both variants are always built. The length of the full string then decides which one is
        // returned.
        val updatedActualRoute = stringBuilder +
            "route=${formatRoute(route, true)})"

        // Long routes are logged in the shortened form
        return if (isLogTruncated(actualRoute)) updatedActualRoute else actualRoute
    }

    /**
     * @suppress
     */
    public companion object {
        /**
         * The default lies within both the free-text range (1 to 100) and the route range (1 to
         * 20), so it works with every constructor.
         */
        public const val DEFAULT_LIMIT: Int = 10

        /**
         * The maximum number of results that can be requested for fuzzy search.
         */
        public const val MAX_FUZZY_LIMIT: Int = 100

        /**
         * The maximum number of search areas.
         */
        public const val MAX_NUMBER_OF_SEARCH_AREAS: Int = 50

        /**
         * The minimum number of results that can be requested.
         */
        public const val MIN_LIMIT: Int = 1

        /**
         * The max number of results can be requested for search along the route.
         */
        public const val MAX_ALONG_ROUTE_LIMIT: Int = 20
        /**
         * This set is built once, when the class is loaded. It holds the uppercased ISO 3166
         * alpha-3 form of every two-letter country code the runtime knows. Codes are checked
         * against this set, not against a fixed list.
         */
        private val SUPPORTED_COUNTRY_CODES = Locale.getISOCountries().map { Locale("", it).isO3Country.uppercase() }

        /**
         * The upper bound of [maxDetourDuration].
         */
        public val MAX_DETOUR_DURATION_UPPER_LIMIT: Duration = 1.toDuration(DurationUnit.HOURS)
        /**
         * This is compared with UUID.version(). A UUID made by UUID.randomUUID() reports version 4
         * and passes.
         */
        private const val UUID_VERSION = 4
    }
}

/*
 * Turns search telemetry events into FCD containers that carry serialized Sensoris protobuf
 * messages. The public Event.toFcdContainer picks a converter by the event's concrete type. Each
 * converter sets a codebook code, a Morton tile id when a position is given, and the bytes of a
 * message built by the private mapping functions below. Request and response events get their own
 * codes, while EV enumeration and EV search events both become a SearchAPICalled message under
 * TT_SEARCH_EVENT. Scores and bounding-box sizes are turned into integers with exponents read from
 * the protobuf field descriptors, and no state is kept apart from one log line for unknown error
 * codes.
 */
package com.obsatro.sdk.search.common.telemetry.internal

import com.obsatro.sdk.common.morton.MortonTile
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.telemetry.enumeration.EVEnumerationRequestEvent
import com.obsatro.sdk.search.common.telemetry.enumeration.EVEnumerationRequestType
import com.obsatro.sdk.search.common.telemetry.ev.EVSearchRequestEvent
import com.obsatro.sdk.search.common.telemetry.fuzzy.event.SearchRequestEvent
import com.obsatro.sdk.search.common.telemetry.fuzzy.event.SearchResponseEvent
import com.obsatro.sdk.search.common.telemetry.fuzzy.model.BoundingBoxGeoFilter
import com.obsatro.sdk.search.common.telemetry.fuzzy.model.CircleGeoFilter
import com.obsatro.sdk.search.common.telemetry.fuzzy.model.ErrorCodeInfo
import com.obsatro.sdk.search.common.telemetry.fuzzy.model.RequestInfo
import com.obsatro.sdk.search.common.telemetry.fuzzy.model.ResultTypeInfo
import com.obsatro.sdk.search.common.telemetry.fuzzy.model.SearchEventType
import com.obsatro.sdk.search.common.telemetry.fuzzy.model.SearchResult
import com.obsatro.sdk.search.common.telemetry.fuzzy.model.SourceInfo
import com.obsatro.sdk.telemetry.Event
import com.obsatro.sdk.telemetry.fcd.eventEnvelope
import com.obsatro.sdk.telemetry.fcd.positionAndAccuracy
import com.obsatro.sdk.telemetry.fcd.times10Pow
import com.obsatro.sdk.telemetry.fcd.toProtobufBooleanValue
import com.obsatro.sdk.telemetry.fcd.toProtobufConnectorType
import com.obsatro.sdk.telemetry.fcd.toProtobufFuelType
import com.obsatro.sdk.telemetry.fcd.toProtobufInt32Value
import com.obsatro.sdk.telemetry.fcd.toProtobufInt64Value
import com.obsatro.sdk.telemetry.fcd.toProtobufStringValue
import com.obsatro.sdk.telemetry.fcd.toSensorisTimestamp
import com.obsatro.trace.fcd.event.codes.search.Search
import com.obsatro.trace.fcd.ingest.parsers.FCDSequence
import com.obsatro.trace.fcd.ingest.parsers.fCDContainer
import com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalledKt
import com.obsatro.trace.fcd.ingest.sensoris.SearchRequest
import com.obsatro.trace.fcd.ingest.sensoris.SearchRequestKt
import com.obsatro.trace.fcd.ingest.sensoris.SearchResponse
import com.obsatro.trace.fcd.ingest.sensoris.SearchResponseKt
import com.obsatro.trace.fcd.ingest.sensoris.searchAPICalled
import com.obsatro.trace.fcd.ingest.sensoris.searchRequest
import com.obsatro.trace.fcd.ingest.sensoris.searchResponse
import org.sensoris.types.base.SensorisBaseTypes

/**
 * Tile level passed to MortonTile.fromCoordinates by all four container builders, so every m10 id
 * in this file has the same tile size and changing it changes the ids.
 */
private const val MORTON_TILE_LEVEL = 10

/**
 * Log tag used only by toErrorCode when an error code matches none of its known values.
 */
private const val TAG = "SearchFcdArchive"

/**
 * Converts the event into an FCD container.
 *
 * @param position The position of the user at the moment of the event. Null if user location is unknown at the time.
 */
@Suppress("DuplicatedCode")
fun Event.toFcdContainer(position: GeoPoint? = null): FCDSequence.FCDContainer = when (this) {
    is EVEnumerationRequestEvent -> toFcdContainer(position)
    is EVSearchRequestEvent -> toFcdContainer(position)
    is SearchRequestEvent -> toFcdContainer(position)
    is SearchResponseEvent -> toFcdContainer(position)
    else -> throw IllegalArgumentException("Unsupported event type: ${this::class}")
}

/**
 * Builds the container for a search request: the code is TT_SEARCH_REQUEST and data is the
 * serialized SearchRequest message.
 */
private fun SearchRequestEvent.toFcdContainer(position: GeoPoint?) = fCDContainer {
    code = FCDSequence.Codebook.TT_SEARCH_REQUEST
    // With no known position, m10 is left unset instead of taking a default tile.
    position?.let {
        m10 = MortonTile.fromCoordinates(it, MORTON_TILE_LEVEL).id
    }
    data = toSearchRequestEvent().toByteString()
}

/**
 * Same as the request container, but with TT_SEARCH_RESPONSE and the serialized SearchResponse
 * message.
 */
private fun SearchResponseEvent.toFcdContainer(position: GeoPoint?) = fCDContainer {
    code = FCDSequence.Codebook.TT_SEARCH_RESPONSE
    position?.let {
        m10 = MortonTile.fromCoordinates(it, MORTON_TILE_LEVEL).id
    }
    data = toSearchResponseEvent().toByteString()
}

/**
 * Builds the SearchResponse message. Envelope, session id, event type and rank are copied, and
 * then the single result field that matches the result's subtype is set.
 */
@Suppress("NestedBlockDepth")
private fun SearchResponseEvent.toSearchResponseEvent() = searchResponse {
    envelope = eventEnvelope(this@toSearchResponseEvent.timestamp)
    sessionId = this@toSearchResponseEvent.sessionId.toProtobufStringValue()
    type = this@toSearchResponseEvent.type.toSearchEventType()
    rank = this@toSearchResponseEvent.rank.toProtobufInt32Value()
    // The when is a statement, so each branch assigns its own field and the other result fields
    // stay unset.
    when (val result = this@toSearchResponseEvent.result) {
        is SearchResult.CoordinateResult -> coordinate = result.toCoordinateResult()
        is SearchResult.PoiResult -> poi = result.toPoiResult()
        is SearchResult.AreaResult -> area = result.toAreaResult()
        is SearchResult.StreetResult -> street = result.toStreetResult()
        is SearchResult.PoiCategorySuggestionResult -> poiCategorySuggestionResult =
            result.toPoiCategorySuggestionResult()

        is SearchResult.PoiBrandSuggestionResult -> poiBrandSuggestionResult =
            result.toPoiBrandSuggestionResult()
    }
}

/**
 * Builds the SearchRequest message, including start and finish timestamps, result count and the
 * nested request description.
 */
@Suppress("NestedBlockDepth")
private fun SearchRequestEvent.toSearchRequestEvent() = searchRequest {
    envelope = eventEnvelope(this@toSearchRequestEvent.timestamp)
    sessionId = this@toSearchRequestEvent.sessionId.toProtobufStringValue()
    searchStartTimestamp = this@toSearchRequestEvent.searchStartTimestamp.toSensorisTimestamp()
    searchFinishTimestamp = this@toSearchRequestEvent.searchFinishTimestamp.toSensorisTimestamp()
    // With no error code on the event, the errorCode field stays unset instead of holding
    // UNSPECIFIED.
    this@toSearchRequestEvent.errorCode?.also {
        errorCode = it.toErrorCode()
    }
    numberOfResults = this@toSearchRequestEvent.numberOfResults.toProtobufInt32Value()
    request = this@toSearchRequestEvent.request.toRequest()
}

/**
 * The score is scaled with the exponent option of field 2 before it becomes an Int64. If that
 * number did not match a field of CoordinateResult, findFieldByNumber would return null and
 * reading .options would throw.
 */
private fun SearchResult.CoordinateResult.toCoordinateResult() = SearchResponseKt._initializecoordinateResult {
    coordinate = positionAndAccuracy(this@toCoordinateResult.coordinate).geographicWgs84
    score = this@toCoordinateResult.score.times10Pow(
        SearchResponse.CoordinateResult.getDescriptor().findFieldByNumber(2)
            .options
            .getExtension(SensorisBaseTypes.exponent)
            .toInt(),
    ).toProtobufInt64Value()
}

/**
 * Maps a POI hit. The score exponent comes from field 4 of PoiResult, which must stay in step with
 * the schema.
 */
@Suppress("NestedBlockDepth")
private fun SearchResult.PoiResult.toPoiResult() = SearchResponseKt._initializepoiResult {
    coordinate = positionAndAccuracy(this@toPoiResult.coordinate).geographicWgs84
    resultId = this@toPoiResult.resultId.toProtobufStringValue()
    name = this@toPoiResult.name.toProtobufStringValue()
    score = this@toPoiResult.score.times10Pow(
        SearchResponse.PoiResult.getDescriptor().findFieldByNumber(4)
            .options
            .getExtension(SensorisBaseTypes.exponent)
            .toInt(),
    ).toProtobufInt64Value()
    formattedAddress = this@toPoiResult.formattedAddress.toProtobufStringValue()
}

/**
 * Maps an area hit. The score exponent comes from field 3 of AreaResult.
 */
private fun SearchResult.AreaResult.toAreaResult() = SearchResponseKt._initializeareaResult {
    coordinate = positionAndAccuracy(this@toAreaResult.coordinate).geographicWgs84
    resultId = this@toAreaResult.resultId.toProtobufStringValue()
    score = this@toAreaResult.score.times10Pow(
        SearchResponse.AreaResult.getDescriptor().findFieldByNumber(3)
            .options
            .getExtension(SensorisBaseTypes.exponent).toInt(),
    ).toProtobufInt64Value()
    formattedAddress = this@toAreaResult.formattedAddress.toProtobufStringValue()
}

/**
 * Maps a category suggestion. standard always fills ttCategoryId, while ndsCategoryId is set only
 * when mapSpecific is not null. The score exponent comes from field 4.
 */
@Suppress("NestedBlockDepth")
private fun SearchResult.PoiCategorySuggestionResult.toPoiCategorySuggestionResult() =
    SearchResponseKt._initializepoiCategorySuggestionResult {
        ttCategoryId = this@toPoiCategorySuggestionResult.standard.toProtobufInt32Value()
        this@toPoiCategorySuggestionResult.mapSpecific?.also {
            ndsCategoryId = it.toProtobufInt32Value()
        }
        matchedName = this@toPoiCategorySuggestionResult.matchedName.toProtobufStringValue()
        score = this@toPoiCategorySuggestionResult.score.times10Pow(
            SearchResponse.PoiCategorySuggestionResult.getDescriptor().findFieldByNumber(4)
                .options
                .getExtension(SensorisBaseTypes.exponent)
                .toInt(),
        ).toProtobufInt64Value()
    }

/**
 * Maps a brand suggestion. The score exponent comes from field 2 of PoiBrandSuggestionResult.
 */
private fun SearchResult.PoiBrandSuggestionResult.toPoiBrandSuggestionResult() =
    SearchResponseKt._initializepoiBrandSuggestionResult {
        brandName = this@toPoiBrandSuggestionResult.brandName.toProtobufStringValue()
        score = this@toPoiBrandSuggestionResult.score.times10Pow(
            SearchResponse.PoiBrandSuggestionResult.getDescriptor().findFieldByNumber(2)
                .options
                .getExtension(SensorisBaseTypes.exponent)
                .toInt(),
        ).toProtobufInt64Value()
    }

/**
 * Maps a street hit. The score exponent comes from field 3 of StreetResult.
 */
@Suppress("NestedBlockDepth")
private fun SearchResult.StreetResult.toStreetResult() = SearchResponseKt._initializestreetResult {
    coordinate = positionAndAccuracy(this@toStreetResult.coordinate).geographicWgs84
    resultId = this@toStreetResult.resultId.toProtobufStringValue()
    score = this@toStreetResult.score.times10Pow(
        SearchResponse.StreetResult.getDescriptor().findFieldByNumber(3)
            .options
            .getExtension(SensorisBaseTypes.exponent)
            .toInt(),
    ).toProtobufInt64Value()
    formattedAddress = this@toStreetResult.formattedAddress.toProtobufStringValue()
}

/**
 * Builds the nested request description. Optional values such as geoBias and queryTimestamp are
 * written only when present, and list filters are appended to the builder's repeated fields.
 */
private fun RequestInfo.toRequest() = SearchRequestKt.request {
    searchString = this@toRequest.searchString.toProtobufStringValue()
    this@toRequest.geoBias?.also {
        geoBias = positionAndAccuracy(it).geographicWgs84
    }
    fuzzyLevel = this@toRequest.fuzzyLevel.toProtobufInt32Value()
    language = this@toRequest.language.toProtobufStringValue()
    this@toRequest.queryTimestamp?.also { queryTimestamp = it.toSensorisTimestamp() }
    // Country codes are copied unchanged, so an empty list leaves the repeated field empty.
    countryCodesFilter += this@toRequest.countryCodesFilter
    // The rectangle and circle are checked separately, so a geoFilter that has both sets both
    // message fields.
    this@toRequest.geoFilter?.rectangle?.also {
        geoFilterRectangle = it.toBoundingBoxGeoFilter()
    }
    this@toRequest.geoFilter?.circle?.also {
        geoFilterCircle = it.toCircleGeoFilter()
    }
    // Result types and sources go through mappers that turn values they don't know into UNKNOWN_*
    // entries instead of dropping them.
    resultTypesFilter += this@toRequest.resultTypesFilter.map(ResultTypeInfo::toResultType)
    sources += this@toRequest.sources.map(SourceInfo::toSource)
    ttomCategoriesFilter += this@toRequest.ttomCategoriesFilter
    ndsCategoriesFilter += this@toRequest.ndsCategoriesFilter
    brandsFilter += this@toRequest.brandsFilter
    fuelTypesFilter += this@toRequest.fuelTypeFilter.map { fuelType ->
        fuelType.toProtobufFuelType()
    }
    evConnectorTypesFilter += this@toRequest.evConnectorTypesFilter.map {
            connectorType -> connectorType.toProtobufConnectorType()
    }
    // This is always assigned, so when both ends of the pair are null the message still holds an
    // empty power-range filter.
    evPowerRangeFilter = this@toRequest.evPowerRangeFilter.toPowerRangeFilter()
}

/**
 * Width and height are turned into degrees and scaled with the exponents of fields 2 and 3 of
 * BoundingBoxGeoFilter. The south-west corner is passed as a WGS84 coordinate.
 */
private fun BoundingBoxGeoFilter.toBoundingBoxGeoFilter() =
    SearchRequestKt.RequestKt.boundingBoxGeoFilter {
        southWestCoordinate =
            positionAndAccuracy(this@toBoundingBoxGeoFilter.southWestCoordinate).geographicWgs84
        width =
            this@toBoundingBoxGeoFilter.width.inDegrees().times10Pow(boundingBoxExponent(2))
                .toProtobufInt64Value()
        height =
            this@toBoundingBoxGeoFilter.height.inDegrees().times10Pow(boundingBoxExponent(3))
                .toProtobufInt64Value()
    }

/**
 * Reads the Sensoris exponent option of a BoundingBoxGeoFilter field. A field number missing from
 * the descriptor gives null, and the .options call then throws.
 */
private fun boundingBoxExponent(fieldNumber: Int) =
    SearchRequest.Request.BoundingBoxGeoFilter.getDescriptor()
        .findFieldByNumber(fieldNumber)
        .options
        .getExtension(SensorisBaseTypes.exponent)
        .toInt()

/**
 * Maps a circle filter: the center as a WGS84 coordinate and the radius in meters as an Int32.
 */
private fun CircleGeoFilter.toCircleGeoFilter() =
    SearchRequestKt.RequestKt.circleGeoFilter {
        center = positionAndAccuracy(this@toCircleGeoFilter.center).geographicWgs84
        radius = this@toCircleGeoFilter.radius.inMeters().toProtobufInt32Value()
    }

/**
 * Only selected and accepted have counterparts, and every other value is reported as
 * UNKNOWN_SEARCH_EVENT_TYPE.
 */
private fun SearchEventType.toSearchEventType() = when (this) {
    SearchEventType.selected -> Search.SearchEventType.SELECTED
    SearchEventType.accepted -> Search.SearchEventType.ACCEPTED
    else -> Search.SearchEventType.UNKNOWN_SEARCH_EVENT_TYPE
}

/**
 * Maps six result types one to one, and any other value becomes UNKNOWN_RESULT_TYPE.
 */
private fun ResultTypeInfo.toResultType() = when (this) {
    ResultTypeInfo.poi -> Search.ResultType.POI
    ResultTypeInfo.street -> Search.ResultType.STREET
    ResultTypeInfo.area -> Search.ResultType.AREA
    ResultTypeInfo.coordinate -> Search.ResultType.COORDINATE
    ResultTypeInfo.poiSuggestionBrand -> Search.ResultType.POI_SUGGESTION_BRAND
    ResultTypeInfo.poiSuggestionCategory -> Search.ResultType.POI_SUGGESTION_CATEGORY
    else -> Search.ResultType.UNKNOWN_RESULT_TYPE
}

/**
 * Only nds and customer are mapped, and everything else becomes UNKNOWN_SOURCE.
 */
private fun SourceInfo.toSource() = when (this) {
    SourceInfo.nds -> Search.Source.NDS
    SourceInfo.customer -> Search.Source.CUSTOMER
    else -> Search.Source.UNKNOWN_SOURCE
}

/**
 * This has no else branch, so a new EVEnumerationRequestType constant has to be added here before
 * the code compiles.
 */
fun EVEnumerationRequestType.toProtobufEnumerationType() = when (this) {
    EVEnumerationRequestType.CPO -> Search.EVSearchEnumerationType.CPO
    EVEnumerationRequestType.EMSP -> Search.EVSearchEnumerationType.EMSP
}

/**
 * Container for an EV enumeration call. It has the same TT_SEARCH_EVENT code as EV search, and the
 * two differ only by which request field the SearchAPICalled payload sets.
 */
@Suppress("NestedBlockDepth")
fun EVEnumerationRequestEvent.toFcdContainer(lastKnownPosition: GeoPoint? = null) = fCDContainer {
    code = FCDSequence.Codebook.TT_SEARCH_EVENT
    lastKnownPosition?.also {
        m10 = MortonTile.fromCoordinates(it, MORTON_TILE_LEVEL).id
    }
    data = toSearchAPICalledEvent().toByteString()
}

/**
 * Uses eventTimestamp for the envelope and sets only the evEnumerationApiRequest branch, carrying
 * the CPO/EMSP type.
 */
@Suppress("NestedBlockDepth")
private fun EVEnumerationRequestEvent.toSearchAPICalledEvent() = searchAPICalled {
    envelope = eventEnvelope(this@toSearchAPICalledEvent.eventTimestamp)
    isSuccessful = this@toSearchAPICalledEvent.isSuccessful.toProtobufBooleanValue()
    responseTime = this@toSearchAPICalledEvent.responseTime.toProtobufInt64Value()
    evEnumerationApiRequest = SearchAPICalledKt.eVEnumerationAPIRequest {
        evsearchEnumerationType = this@toSearchAPICalledEvent.type.toProtobufEnumerationType()
    }
}

/**
 * Container for an EV search call, with the tile taken from the last known position when there is
 * one.
 */
@Suppress("NestedBlockDepth")
fun EVSearchRequestEvent.toFcdContainer(lastKnownPosition: GeoPoint? = null) = fCDContainer {
    code = FCDSequence.Codebook.TT_SEARCH_EVENT
    lastKnownPosition?.also {
        m10 = MortonTile.fromCoordinates(it, MORTON_TILE_LEVEL).id
    }
    data = toSearchAPICalledEvent().toByteString()
}

/**
 * Sets the evSearchApiRequest branch. The plug-and-charge flag is always written, and location
 * only when the event has one.
 */
@Suppress("NestedBlockDepth")
private fun EVSearchRequestEvent.toSearchAPICalledEvent() = searchAPICalled {
    envelope = eventEnvelope(this@toSearchAPICalledEvent.eventTimestamp)
    isSuccessful = this@toSearchAPICalledEvent.isSuccessful.toProtobufBooleanValue()
    responseTime = this@toSearchAPICalledEvent.responseTime.toProtobufInt64Value()
    evSearchApiRequest = SearchAPICalledKt.eVSearchAPIRequest {
        plugAndChargeFilterEnabled = this@toSearchAPICalledEvent.plugAndChargeFilterEnabled.toProtobufBooleanValue()
        this@toSearchAPICalledEvent.location?.also { location = positionAndAccuracy(it).geographicWgs84 }
    }
}

/**
 * The receiver is nullable, but the only caller passes a non-null code. A null or unmatched value
 * falls to else, is logged at ERROR, and becomes UNSPECIFIED.
 */
private fun ErrorCodeInfo?.toErrorCode() = when (this) {
    ErrorCodeInfo.badInput -> Search.ErrorCode.BAD_INPUT
    ErrorCodeInfo.noOnboardFtsIndex -> Search.ErrorCode.NO_ONBOARD_FTS_INDEX
    ErrorCodeInfo.canceled -> Search.ErrorCode.CANCELED
    ErrorCodeInfo.other -> Search.ErrorCode.OTHER
    else -> {
        // Unknown codes are logged and reported as unspecified.
        if (Logger.isLoggable(LogLevel.ERROR)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.ERROR, "Unknown error code: $this", null)
        }
        Search.ErrorCode.UNSPECIFIED
    }
}

/**
 * Turns a (min, max) pair of watt limits into the power-range filter. Each bound is set only when
 * it is not null, so (null, 50000) gives a filter with only maxPowerInWatts.
 */
private fun Pair<Int?, Int?>.toPowerRangeFilter() =
    SearchRequestKt.RequestKt.evPowerRangeFilter {
        this@toPowerRangeFilter.first?.also { minPowerInWatts = it.toProtobufInt32Value() }
        this@toPowerRangeFilter.second?.also { maxPowerInWatts = it.toProtobufInt32Value() }
    }

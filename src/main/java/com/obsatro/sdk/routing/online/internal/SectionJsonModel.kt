package com.obsatro.sdk.routing.online.internal

import com.obsatro.sdk.routing.online.infrastructure.response.model.guidance.ImportantRoadStretchRoadNumberJsonModel
import com.obsatro.sdk.routing.online.infrastructure.response.model.guidance.LaneJsonModel
import com.obsatro.sdk.routing.online.infrastructure.response.model.guidance.RoadShieldReferenceJsonModel
import com.obsatro.sdk.routing.route.section.lane.LaneSeparator
import com.obsatro.sdk.routing.route.section.traffic.SimpleCategory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * startPointIndex, endPointIndex and sectionType have no defaults, so decoding fails if any of
 * them is missing. effectiveSpeedInKmh, delayInSeconds, maxSpeedLimitInKmh and
 * importantRoadStretchIndex fall back to 0 when absent, so a 0 cannot be told apart from a missing
 * key. simpleCategory falls back to OTHER, and magnitudeOfDelay stays null when absent.
 * laneSeparators is read and written through LaneSeparatorSerializer instead of the default list
 * handling. tollPaymentTypes is a Set, so a payment method repeated in the input is kept only
 * once.
 */
@Serializable
internal data class SectionJsonModel(
    /**
     * Index of the first point of the section from the supplied coordinate list
     */
    @SerialName("startPointIndex")
    val startPointIndex: kotlin.Int,
    /**
     * Index of the last point of the section from the supplied coordinate list
     */
    @SerialName("endPointIndex")
    val endPointIndex: kotlin.Int,
    /**
     * Information about the section such as being a bridge, tunnel or a ferry. Note: The ferry information is outside of guidance capabilities.
     *
     */
    @SerialName("properties")
    val properties: kotlin.collections.List<kotlin.String>? = null,
    @SerialName("travelMode")
    val travelMode: kotlin.String? = null,
    @SerialName("sectionType")
    val sectionType: JsonSectionType,
    /**
     * ISO 3166-1 alpha-3 code.
     */
    @SerialName("countryCode")
    val countryCode: kotlin.String? = null,
    @SerialName("simpleCategory")
    val simpleCategory: SimpleCategory = SimpleCategory.OTHER,
    /**
     * Effective speed for the section
     */
    @SerialName("effectiveSpeedInKmh")
    val effectiveSpeedInKmh: kotlin.Int = 0,
    @SerialName("delayInSeconds")
    val delayInSeconds: kotlin.Int = 0,
    /**
     * Magnitude of delay on the section (only present if there is a delay). The values are 0 - Unknown, 1 - Minor, 2 - Moderate, 3 - Major, 4 - Undefined
     */
    @SerialName("magnitudeOfDelay")
    val magnitudeOfDelay: kotlin.Int? = null,
    @SerialName("tec")
    val tec: TecJsonModel? = null,
    /**
     * Maximum speed limit for the section
     */
    @SerialName("maxSpeedLimitInKmh")
    val maxSpeedLimitInKmh: kotlin.Int = 0,
    /**
     * List of lane objects.
     */
    @SerialName("lanes")
    val lanes: kotlin.collections.List<LaneJsonModel>? = null,
    @SerialName("laneSeparators")
    @Serializable(with = LaneSeparatorSerializer::class)
    val laneSeparators: kotlin.collections.List<LaneSeparator>? = null,
    /**
     * Road Shield data that would be used to describe the route
     */
    @SerialName("roadShieldReferences")
    val roadShieldReferences: kotlin.collections.List<RoadShieldReferenceJsonModel>? = null,
    /**
     * Set of available payment methods.
     */
    @SerialName("tollPaymentTypes")
    val tollPaymentTypes: kotlin.collections.Set<TollPaymentMethod>? = null,
    @SerialName("importantRoadStretchIndex")
    val importantRoadStretchIndex: kotlin.Int = 0,
    @SerialName("streetName")
    val streetName: ImportantRoadStretchStreetNameJsonModel? = null,
    /**
     * List of road numbers. Numbers close to the maneuver(s) sorted by the distance to maneuver.
     */
    @SerialName("roadNumbers")
    val roadNumbers: kotlin.collections.List<ImportantRoadStretchRoadNumberJsonModel>? = null
)

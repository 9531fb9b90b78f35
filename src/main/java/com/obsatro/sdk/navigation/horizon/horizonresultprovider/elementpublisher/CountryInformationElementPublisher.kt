/*
 * Builds country-information horizon elements by intersecting the metadata and region attribute
 * lists of one path with a two-pointer sweep, which assumes both lists are ordered by offset. Each
 * positive-length overlap where both attributes are available becomes one element. The element
 * takes its codes, driving side, time zone, speed unit and regional limits from the metadata
 * attribute, and its country and sub-country names from the region attribute. The private helpers
 * convert regional limits and throw on road or limit types they do not map.
 */
package com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.road.RoadCategory
import com.obsatro.sdk.location.road.SpeedLimit
import com.obsatro.sdk.navigation.horizon.AttributeData
import com.obsatro.sdk.navigation.horizon.AttributeType
import com.obsatro.sdk.navigation.horizon.Horizon
import com.obsatro.sdk.navigation.horizon.HorizonPosition
import com.obsatro.sdk.navigation.horizon.attributes.MetaDataAttribute
import com.obsatro.sdk.navigation.horizon.attributes.RegionAttribute
import com.obsatro.sdk.navigation.horizon.attributes.RegionalSpeedLimit
import com.obsatro.sdk.navigation.horizon.attributes.RegionalSpeedLimitType
import com.obsatro.sdk.navigation.horizon.attributes.RoadType
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import com.obsatro.sdk.navigation.horizon.elements.countryinformation.CountryInformationElement

import java.util.TimeZone

internal class CountryInformationElementPublisher : ElementPublisher() {
    private val metaDataAttributeType = AttributeType(AttributeType.MainType.metaData)
    private val regionAttributeType = AttributeType(AttributeType.MainType.region)

    override fun publishElements(pathAttributes: Map<AttributeType, Horizon.PathAttributeData>, horizonPosition: HorizonPosition): List<HorizonElement> {
        // If either attribute type is missing from the path, no elements are published at all,
        // even when the other type is present.
        val regionAttributes =
            pathAttributes[regionAttributeType]?.attributes ?: return emptyList()
        val metaDataAttributes =
            pathAttributes[metaDataAttributeType]?.attributes ?: return emptyList()
        var metaDataIndex = 0
        var regionIndex = 0

        val countryInformation = mutableListOf<HorizonElement>()

        while (metaDataIndex < metaDataAttributes.size && regionIndex < regionAttributes.size) {
            val metaDataAttribute = metaDataAttributes[metaDataIndex]
            val regionAttribute = regionAttributes[regionIndex]
            if (metaDataAttribute.available && regionAttribute.available) {
                // The cast requires every available region-type attribute to carry RegionAttribute
                // data; anything else throws ClassCastException.
                val countryInformationAttribute = regionAttribute.data as RegionAttribute
                // The published span is the intersection, e.g. metadata 0–500 and region 200–800
                // give 200–500.
                val startOffset = maxOf(metaDataAttribute.startOffset, regionAttribute.startOffset)
                val endOffset = minOf(metaDataAttribute.endOffset, regionAttribute.endOffset)

                // Only overlaps with a positive length are published.
                if (endOffset > startOffset) {
                    countryInformation += toCountryInformation(
                        metaDataAttribute,
                        countryInformationAttribute.country,
                        countryInformationAttribute.subCountry,
                        startOffset,
                        endOffset,
                    )
                }
            }
            // Advance whichever attribute ends first, since it cannot overlap later entries of the
            // other list. With metadata ending at 500 and region at 800, metadata advances and the
            // same region is compared with the next metadata. On equal ends the region advances,
            // and the leftover metadata then forms only a non-positive overlap.
            if (metaDataAttribute.endOffset < regionAttribute.endOffset) {
                metaDataIndex++
            } else {
                regionIndex++
            }
        }
        return countryInformation
    }

    private fun toCountryInformation(
        attributeData: AttributeData,
        countryName: String?,
        regionName: String?,
        realStart: Distance,
        realEnd: Distance,
    ): CountryInformationElement {
        // The element's id and pathId come from the metadata attribute, not the region attribute,
        // and the cast requires MetaDataAttribute data. An empty timeZoneId yields a null timezone
        // instead of a lookup.
        val attribute = attributeData.data as MetaDataAttribute

        return CountryInformationElement(
            id = attributeData.id,
            pathId = attributeData.pathId,
            startOffset = realStart,
            endOffset = realEnd,
            countryCodeIso3 = attribute.countryCode,
            regionCode = attribute.regionCode,
            drivingSide = when (attribute.drivingSide) {
                // Every value other than Left, including unknown ones, maps to RIGHT.
                com.obsatro.sdk.navigation.horizon.attributes.DrivingSide.Left -> DrivingSide.LEFT
                else -> DrivingSide.RIGHT
            },
            timezone = attribute.timeZoneId
                .takeIf { it.isNotEmpty() }
                ?.let { TimeZone.getTimeZone(it) },
            speedUnit = attribute.speedUnit,
            regionalSpeedLimits = attribute.regionalSpeedLimits
                .filterNot { it.type == RegionalSpeedLimitType.Variable || it.type == RegionalSpeedLimitType.Unavailable }
                .map { regionalSpeedLimit -> toRegionalSpeedLimit(regionalSpeedLimit) },
            country = countryName,
            region = regionName,
        )
    }

    /**
     * Unlimited types become SpeedLimit.unlimited(). Limited types need a non-null speed,
     * otherwise requireNotNull throws IllegalArgumentException. Variable and Unavailable entries
     * are filtered out before this is called, so toSpeedLimitType does not reach its throwing
     * branch for them here.
     */
    private fun toRegionalSpeedLimit(regionalSpeedLimit: RegionalSpeedLimit) = com.obsatro.sdk.navigation.horizon.elements.countryinformation.RegionalSpeedLimit(
        speedLimit = if (regionalSpeedLimit.type.toSpeedLimitType() == SpeedLimit.Type.Unlimited)
            SpeedLimit.unlimited()
        else
            SpeedLimit(requireNotNull(regionalSpeedLimit.speed)),
        roadType = regionalSpeedLimit.roadType?.toRoadCategory(),
    )

    /**
     * Only four road types are mapped; any other throws and aborts publishing for the whole path.
     * A null roadType never reaches this, thanks to the safe call.
     */
    private fun RoadType.toRoadCategory() = when (this) {
        RoadType.Motorway -> RoadCategory.Motorway
        RoadType.ControlledAccess -> RoadCategory.ControlledAccess
        RoadType.OutsideUrban -> RoadCategory.OutsideUrban
        RoadType.Urban -> RoadCategory.Urban
        else -> throw IllegalArgumentException("Unknown road type $this for regional speed limits.")
    }

    private fun RegionalSpeedLimitType.toSpeedLimitType(): SpeedLimit.Type = when (this) {
        RegionalSpeedLimitType.Unlimited -> SpeedLimit.Type.Unlimited
        RegionalSpeedLimitType.Limited -> SpeedLimit.Type.Limited
        RegionalSpeedLimitType.Unavailable, RegionalSpeedLimitType.Variable -> throw IllegalArgumentException("Invalid regional speed limit type $this.")
        else -> throw IllegalArgumentException("Unknown regional speed limit type $this.")
    }
}

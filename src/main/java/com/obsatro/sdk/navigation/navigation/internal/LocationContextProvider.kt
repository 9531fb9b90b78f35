/*
 * Builds a LocationContext (speed, speed limit, road properties, address, time zone) from the
 * horizon position and snapshot that callers assign before calling createLocationContext. With no
 * position, the context carries only zero speed; with no snapshot, only the position's speed. When
 * the snapshot has paths, every element is read at the current position and the result is
 * remembered in locationContext. When it has no paths, the remembered address (without its street
 * name) and its time zone are carried forward.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.location.Address
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.ExplicitDistancePolicy
import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.horizon.HorizonPosition
import com.obsatro.sdk.navigation.horizon.HorizonSnapshot
import com.obsatro.sdk.navigation.horizon.MainPathSearchOptions
import com.obsatro.sdk.navigation.horizon.PathSearchDistance
import com.obsatro.sdk.navigation.horizon.SubPathSearchOptions
import com.obsatro.sdk.navigation.horizon.elements.city.CityElement
import com.obsatro.sdk.navigation.horizon.elements.city.CityElementType
import com.obsatro.sdk.navigation.horizon.elements.countryinformation.CountryInformationElement
import com.obsatro.sdk.navigation.horizon.elements.countryinformation.CountryInformationElementType
import com.obsatro.sdk.navigation.horizon.elements.generalroadproperties.GeneralRoadPropertiesElement
import com.obsatro.sdk.navigation.horizon.elements.generalroadproperties.GeneralRoadPropertiesElementType
import com.obsatro.sdk.navigation.horizon.elements.speedlimit.SpeedLimitElement
import com.obsatro.sdk.navigation.horizon.elements.speedlimit.SpeedLimitElementType
import com.obsatro.sdk.navigation.horizon.elements.street.StreetElement
import com.obsatro.sdk.navigation.horizon.elements.street.StreetElementType
import com.obsatro.sdk.navigation.locationcontext.LocationContext

internal class LocationContextProvider {
    companion object {
        private val logTag = LocationContextProvider::class
        /**
         * Requests the five element types that createLocationContext reads, with one 60 m main
         * path search, one 60 m sub-path search and up to 10 paths.
         */
        val defaultHorizonOptions = HorizonOptions(
            elementTypes = listOf(
                SpeedLimitElementType,
                StreetElementType,
                CityElementType,
                CountryInformationElementType,
                GeneralRoadPropertiesElementType,
            ),
            mainPathSearchOptions = MainPathSearchOptions(
                searchDistancePolicy = ExplicitDistancePolicy(PathSearchDistance(maxHorizonLength = Distance.meters(60))),
            ),
            subPathSearchOptions = listOf(
                SubPathSearchOptions(
                    searchDistance = PathSearchDistance(maxHorizonLength = Distance.meters(60)),
                ),
            ),
            numberOfPaths = 10,
        )
    }

    // Last context built from a horizon with paths; its address is reused while the horizon has none.
    var locationContext: LocationContext? = null

    /**
     * Both are copied into locals before use, because mutable properties cannot be smart cast to
     * non-null.
     */
    var horizonSnapshot: HorizonSnapshot? = null
    var horizonPosition: HorizonPosition? = null

    /**
     * Returns a new LocationContext on every call; only the branch with horizon paths updates
     * locationContext, so the fallback branches never overwrite the stored context.
     */
    fun createLocationContext(): LocationContext {
        val currentHorizonPosition = horizonPosition
        val horizonDataObject = if (currentHorizonPosition == null) {
            Logger.w(logTag) { "Null horizon position, returning empty location context" }
            // With no position no speed is known, so zero is used and the other fields keep
            // LocationContext's default values.
            LocationContext(Speed.ZERO)
        } else {
            val currentHorizonSnapshot = horizonSnapshot
            if (currentHorizonSnapshot == null) {
                Logger.w(logTag) { "Null horizon snapshot, returning empty location context" }
                // A position without a speed also reports zero.
                LocationContext(currentHorizonPosition.location.speed ?: Speed.ZERO)
            } else {
                // Paths present: every lookup uses distanceAhead zero, so elements are taken at
                // the position itself, and the built context is stored in locationContext.
                if (currentHorizonSnapshot.paths.isNotEmpty()) {
                    LocationContext(
                        speed = currentHorizonPosition.location.speed ?: Speed.ZERO,
                        speedLimit = if (currentHorizonPosition.isOnRoad) {
                            // Speed limit, road properties and street name are looked up only when
                            // the position is on a road; off road they are null or empty, while
                            // city, country, district and neighborhood are still read.
                            currentHorizonSnapshot.elementsAhead(
                                position = currentHorizonPosition,
                                distanceAhead = Distance.ZERO,
                                SpeedLimitElementType,
                            ).filterIsInstance<SpeedLimitElement>().firstOrNull()?.speedLimit
                        } else {
                            null
                        },
                        road = if (currentHorizonPosition.isOnRoad) {
                            currentHorizonSnapshot.elementsAhead(
                                position = currentHorizonPosition,
                                distanceAhead = Distance.ZERO,
                                GeneralRoadPropertiesElementType,
                            ).filterIsInstance<GeneralRoadPropertiesElement>().firstOrNull()?.roadProperties
                        } else {
                            null
                        },
                        address = run {
                            // orEmpty turns a missing element or name into an empty string, so the
                            // emptiness check below treats both cases the same way.
                            val streetName = if (currentHorizonPosition.isOnRoad) {
                                currentHorizonSnapshot.elementsAhead(
                                    position = currentHorizonPosition,
                                    distanceAhead = Distance.ZERO,
                                    StreetElementType,
                                ).filterIsInstance<StreetElement>().firstOrNull()?.streetName.orEmpty()
                            } else {
                                ""
                            }
                            val cityName = currentHorizonSnapshot.elementsAhead(
                                position = currentHorizonPosition,
                                distanceAhead = Distance.ZERO,
                                CityElementType,
                            ).filterIsInstance<CityElement>().firstOrNull()?.name.orEmpty()
                            // Country, ISO3 code and region come from the first country
                            // information element; the time zone lookup below repeats the same
                            // query.
                            val countryInformation = currentHorizonSnapshot.elementsAhead(
                                position = currentHorizonPosition,
                                distanceAhead = Distance.ZERO,
                                CountryInformationElementType,
                            ).filterIsInstance<CountryInformationElement>().firstOrNull()
                            val countryName = countryInformation?.country.orEmpty()
                            val countryCodeIso3 = countryInformation?.countryCodeIso3.orEmpty()
                            val regionName = countryInformation?.region.orEmpty()
                            // District and neighborhood come from the street element even off
                            // road, unlike streetName; with no street element both are empty
                            // strings.
                            val (cityDistrictName, neighborhoodName) = currentHorizonSnapshot.elementsAhead(
                                position = currentHorizonPosition,
                                distanceAhead = Distance.ZERO,
                                StreetElementType,
                            ).filterIsInstance<StreetElement>().firstOrNull()?.let { it.cityDistrict to it.neighborhood } ?: ("" to "")
                            // An address is built if any one of the seven parts is non-empty. For
                            // example, off road with only a city found, the address holds that
                            // city and empty strings elsewhere; if all seven are empty, the
                            // address is null.
                            if (streetName.isNotEmpty() ||
                                cityName.isNotEmpty() ||
                                countryName.isNotEmpty() ||
                                countryCodeIso3.isNotEmpty() ||
                                regionName.isNotEmpty() ||
                                cityDistrictName.isNotEmpty() ||
                                neighborhoodName.isNotEmpty()
                            ) {
                                Address(
                                    streetName = streetName,
                                    municipality = cityName,
                                    municipalitySubdivision = cityDistrictName,
                                    country = countryName,
                                    countryCodeIso3 = countryCodeIso3,
                                    countrySubdivision = regionName,
                                    neighborhoodName = neighborhoodName,
                                )
                            } else {
                                null
                            }
                        },
                        timeZone = currentHorizonSnapshot.elementsAhead(
                            position = currentHorizonPosition,
                            distanceAhead = Distance.ZERO,
                            CountryInformationElementType,
                        ).filterIsInstance<CountryInformationElement>().firstOrNull()?.timezone,
                    ).also { locationContext = it }
                } else {
                    // No paths: the stored address is reused with its street name cleared, keeping
                    // the other six parts.
                    val storedAddress = locationContext?.address
                    val currentAddress = if (storedAddress != null) {
                        val municipality = storedAddress.municipality
                        val country = storedAddress.country
                        val countryCodeIso3 = storedAddress.countryCodeIso3
                        val countrySubdivision = storedAddress.countrySubdivision
                        val municipalitySubDivision = storedAddress.municipalitySubdivision
                        val storedNeighborhoodName = storedAddress.neighborhoodName
                        // Clearing the street can leave nothing, so if the other six parts are all
                        // empty the address becomes null.
                        if (municipality.isNotEmpty() ||
                            country.isNotEmpty() ||
                            countryCodeIso3.isNotEmpty() ||
                            countrySubdivision.isNotEmpty() ||
                            municipalitySubDivision.isNotEmpty() ||
                            storedNeighborhoodName.isNotEmpty()
                        ) {
                            Address(
                                streetName = "",
                                municipality = municipality,
                                municipalitySubdivision = municipalitySubDivision,
                                countrySubdivision = countrySubdivision,
                                country = country,
                                countryCodeIso3 = countryCodeIso3,
                                neighborhoodName = storedNeighborhoodName,
                            )
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    // Speed limit and road keep their defaults. The stored time zone is kept only
                    // when an address was carried, so both appear or neither does. locationContext
                    // is not updated here, so repeated calls without paths keep reusing the same
                    // stored context.
                    LocationContext(
                        speed = currentHorizonPosition.location.speed ?: Speed.ZERO,
                        timeZone = if (currentAddress != null) locationContext?.timeZone else null,
                        address = currentAddress,
                    )
                }
            }
        }
        return horizonDataObject
    }
}

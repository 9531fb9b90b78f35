package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.location.Address
import com.obsatro.sdk.location.EntryPoint
import com.obsatro.sdk.location.EntryType
import com.obsatro.sdk.location.PersonalLocationType
import com.obsatro.sdk.location.Place
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass

/**
 * Converts a Place to and from its resume-snapshot proto. Both directions must map the same
 * values, so a Place written here reads back unchanged apart from the order of its types.
 */
internal object ChargingInformationMapper {

    fun toProto(place: Place): RoutePlanningOptionsOuterClass.Place {
        val placeBuilder = RoutePlanningOptionsOuterClass.Place.newBuilder()
            .setCoordinate(place.coordinate.toProtoGeoPoint())
            .setName(place.name)
            .addAllEntryPoints(place.entryPoints.map { entryPoint ->
                RoutePlanningOptionsOuterClass.EntryPoint.newBuilder()
                    .setType(
                        when (entryPoint.type) {
                            EntryType.main -> RoutePlanningOptionsOuterClass.EntryType.kMain
                            EntryType.minor -> RoutePlanningOptionsOuterClass.EntryType.kMinor
                            else -> {
                                // Any other EntryType has no proto value. Throwing aborts the
                                // whole Place rather than writing an entry point that cannot be
                                // read back.
                                throw IllegalArgumentException("Unknown EntryType value")
                            }
                        }
                    )
                    .setPosition(entryPoint.position.toProtoGeoPoint())
                    .build()
            })
            .addAllTypes(place.types.map { type ->
                when (type) {
                    PersonalLocationType.home -> RoutePlanningOptionsOuterClass.PersonalLocationType.kHome

                    PersonalLocationType.work -> RoutePlanningOptionsOuterClass.PersonalLocationType.kWork

                    PersonalLocationType.favorite -> RoutePlanningOptionsOuterClass.PersonalLocationType.kFavorite

                    PersonalLocationType.recent -> RoutePlanningOptionsOuterClass.PersonalLocationType.kRecent
                    else -> {
                        // Unmapped types throw for the same reason. The whole Place fails, not
                        // just this type.
                        throw IllegalArgumentException("Unknown PersonalLocationType value")
                    }
                }
            })

        // The address is left unset when null, so hasAddress() is false on read and null survives
        // the round trip.
        place.address?.let { address ->
            placeBuilder.setAddress(
                RoutePlanningOptionsOuterClass.Address.newBuilder()
                    .setStreetNumber(address.streetNumber)
                    .setStreetName(address.streetName)
                    .setMunicipalitySubdivision(address.municipalitySubdivision)
                    .setMunicipality(address.municipality)
                    .setCountrySecondarySubdivision(address.countrySecondarySubdivision)
                    .setCountryTertiarySubdivision(address.countryTertiarySubdivision)
                    .setCountrySubdivision(address.countrySubdivision)
                    .setPostalCode(address.postalCode)
                    .setExtendedPostalCode(address.extendedPostalCode)
                    .setCountryCode(address.countryCode)
                    .setCountry(address.country)
                    .setCountryCodeIso3(address.countryCodeIso3)
                    .setFreeformAddress(address.freeformAddress)
                    .setCountrySubdivisionName(address.countrySubdivisionName)
                    .setLocalName(address.localName)
                    .setStreetNameAndNumber(address.streetNameAndNumber)
                    .setPostalName(address.postalName)
                    .setCountrySubdivisionCode(address.countrySubdivisionCode)
                    .setNeighborhoodName(address.neighborhoodName)
                    .buildPartial()
            )
        }

        // Protobuf setters throw on null, so a null name or address field fails before this point.
        return placeBuilder.build()
    }

    /**
     * Throws IllegalArgumentException if an entry type or personal location type has no mapping.
     */
    fun fromProto(place: RoutePlanningOptionsOuterClass.Place): Place {
        return Place(
            coordinate = place.coordinate.toGeoPoint(),
            name = place.name,
            address = if (place.hasAddress()) {
                // The address message must be checked with hasAddress(). An unset message reads as
                // a default instance, which would otherwise turn a missing address into an empty
                // one.
                Address(
                    streetNumber = place.address.streetNumber,
                    streetName = place.address.streetName,
                    municipalitySubdivision = place.address.municipalitySubdivision,
                    municipality = place.address.municipality,
                    countrySecondarySubdivision = place.address.countrySecondarySubdivision,
                    countryTertiarySubdivision = place.address.countryTertiarySubdivision,
                    countrySubdivision = place.address.countrySubdivision,
                    postalCode = place.address.postalCode,
                    extendedPostalCode = place.address.extendedPostalCode,
                    countryCode = place.address.countryCode,
                    country = place.address.country,
                    countryCodeIso3 = place.address.countryCodeIso3,
                    freeformAddress = place.address.freeformAddress,
                    countrySubdivisionName = place.address.countrySubdivisionName,
                    localName = place.address.localName,
                    streetNameAndNumber = place.address.streetNameAndNumber,
                    postalName = place.address.postalName,
                    countrySubdivisionCode = place.address.countrySubdivisionCode,
                    neighborhoodName = place.address.neighborhoodName
                )
            } else {
                null
            },
            entryPoints = place.entryPointsList.map { entryPointProto ->
                EntryPoint(
                    type = when (entryPointProto.type) {
                        // Any other value, including an unrecognized number parsed from bytes,
                        // falls to the else branch and fails the whole restore.
                        RoutePlanningOptionsOuterClass.EntryType.kMain -> EntryType.main
                        RoutePlanningOptionsOuterClass.EntryType.kMinor -> EntryType.minor
                        else -> throw IllegalArgumentException("Unknown EntryTypeProto value")
                    },
                    position = entryPointProto.position.toGeoPoint()
                )
            },
            types = place.typesList.map { personalLocationProto ->
                when (personalLocationProto) {
                    // toSet() collapses duplicate types and drops their stored order. For example,
                    // [kHome, kHome] reads back as {home}.
                    RoutePlanningOptionsOuterClass.PersonalLocationType.kHome -> PersonalLocationType.home
                    RoutePlanningOptionsOuterClass.PersonalLocationType.kWork -> PersonalLocationType.work
                    RoutePlanningOptionsOuterClass.PersonalLocationType.kFavorite -> PersonalLocationType.favorite
                    RoutePlanningOptionsOuterClass.PersonalLocationType.kRecent -> PersonalLocationType.recent
                    else -> throw IllegalArgumentException("Unknown PlaceType.Type value")
                }
            }.toSet()
        )
    }
}

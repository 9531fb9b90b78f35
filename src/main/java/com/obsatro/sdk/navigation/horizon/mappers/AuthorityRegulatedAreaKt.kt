/*
 * Maps a protobuf authority-regulated area into an AuthorityRegulatedAreaAttribute by translating
 * its area type enum into the attribute's own type enum.
 */
package com.obsatro.sdk.navigation.horizon.mappers

import TomTom.NavKit.VehicleHorizon.Protobuf.AuthorityRegulatedAreaOuterClass
import com.obsatro.sdk.navigation.horizon.attributes.AuthorityRegulatedAreaAttribute
import com.obsatro.sdk.navigation.horizon.attributes.AuthorityRegulatedAreaAttribute.AuthorityRegulatedAreaType

private const val TAG = "HorizonMappers"

/**
 * Only three proto constants are recognized; any other value reaches the else branch and throws
 * IllegalArgumentException naming that value, so an unmapped proto type fails the conversion
 * instead of getting a default.
 */
fun AuthorityRegulatedAreaOuterClass.AuthorityRegulatedArea.AuthorityRegulatedAreaType.toAttributeType():
    AuthorityRegulatedAreaType =
    when (this) {
        AuthorityRegulatedAreaOuterClass.AuthorityRegulatedArea.AuthorityRegulatedAreaType.kUnknown -> AuthorityRegulatedAreaType.Unknown
        AuthorityRegulatedAreaOuterClass.AuthorityRegulatedArea.AuthorityRegulatedAreaType.kEnvironmental -> AuthorityRegulatedAreaType.Environmental
        AuthorityRegulatedAreaOuterClass.AuthorityRegulatedArea.AuthorityRegulatedAreaType.kLowEmission -> AuthorityRegulatedAreaType.LowEmission

        else -> throw IllegalArgumentException(
            "Unknown authority regulated area type: " +
                "$this in proto.",
        )
    }

/**
 * Only the type field is carried over, and an unmapped type lets the exception from
 * toAttributeType escape to the caller.
 */
fun AuthorityRegulatedAreaOuterClass.AuthorityRegulatedArea.toAuthorityRegulatedAreaAttribute():
    AuthorityRegulatedAreaAttribute =
    AuthorityRegulatedAreaAttribute(type = this.type.toAttributeType())

/*
 * Converts a protobuf dangerous-goods message into a DangerousGoodsRestrictionAttribute. Each
 * restriction entry is checked for a hazardous load or an ADR tunnel category and for a violation
 * flag. Its enum is then translated by one of the two toAttributeType overloads into the vehicle
 * model's HazmatClass or AdrTunnelRestrictionCode. An unmapped enum value or a missing violation
 * flag throws IllegalArgumentException and aborts the whole conversion.
 */
package com.obsatro.sdk.navigation.horizon.mappers

import TomTom.NavKit.VehicleHorizon.Protobuf.AdrTunnelCategoryOuterClass.AdrTunnelCategory
import TomTom.NavKit.VehicleHorizon.Protobuf.DangerousGoodsOuterClass.DangerousGoods
import TomTom.NavKit.VehicleHorizon.Protobuf.HazardousLoadOuterClass.HazardousLoad
import com.obsatro.sdk.navigation.horizon.attributes.DangerousGoodsRestrictionAttribute
import com.obsatro.sdk.navigation.horizon.attributes.DangerousGoodsRestrictionData
import com.obsatro.sdk.vehicle.AdrTunnelRestrictionCode
import com.obsatro.sdk.vehicle.HazmatClass

/**
 * Covers UN classes 1 to 9 plus three general or international categories; any other load type
 * reaches the else branch and throws instead of returning null.
 */
fun HazardousLoad.HazardousLoadType.toAttributeType(): HazmatClass? =
    when (this) {
        HazardousLoad.HazardousLoadType.Explosives -> {
            HazmatClass.unClass1Explosive
        }

        HazardousLoad.HazardousLoadType.Gases -> {
            HazmatClass.unClass2Gas
        }

        HazardousLoad.HazardousLoadType.FlammableLiquids -> {
            HazmatClass.unClass3FlammableLiquid
        }

        HazardousLoad.HazardousLoadType.FlammableSolids -> {
            HazmatClass.unClass4FlammableSolid
        }

        HazardousLoad.HazardousLoadType.Oxidizers -> {
            HazmatClass.unClass5Oxidizing
        }

        HazardousLoad.HazardousLoadType.ToxicOrInfectiousMaterials -> {
            HazmatClass.unClass6Toxic
        }

        HazardousLoad.HazardousLoadType.Radioactive -> {
            HazmatClass.unClass7Radioactive
        }

        HazardousLoad.HazardousLoadType.Corrosives -> {
            HazmatClass.unClass8Corrosive
        }

        HazardousLoad.HazardousLoadType.Miscellaneous -> {
            HazmatClass.unClass9Misc
        }

        HazardousLoad.HazardousLoadType.GeneralHazardousMaterials -> {
            HazmatClass.intlGeneral
        }

        HazardousLoad.HazardousLoadType.ExplosiveSubstances -> {
            HazmatClass.intlExplosive
        }

        HazardousLoad.HazardousLoadType.HarmfulToWater -> {
            HazmatClass.intlHarmfulToWater
        }

        else -> throw IllegalArgumentException(
            "Unknown restricted hazardous load type " +
                "$this in proto.",
        )
    }

/**
 * Only ADR tunnel categories B through E are mapped; any other category constant reaches the else
 * branch and throws IllegalArgumentException.
 */
fun AdrTunnelCategory.AdrTunnelCategoryType.toAttributeType(): AdrTunnelRestrictionCode? =
    when (this) {
        AdrTunnelCategory.AdrTunnelCategoryType.kAdrTunnelCategoryB -> {
            AdrTunnelRestrictionCode.B
        }

        AdrTunnelCategory.AdrTunnelCategoryType.kAdrTunnelCategoryC -> {
            AdrTunnelRestrictionCode.C
        }

        AdrTunnelCategory.AdrTunnelCategoryType.kAdrTunnelCategoryD -> {
            AdrTunnelRestrictionCode.D
        }

        AdrTunnelCategory.AdrTunnelCategoryType.kAdrTunnelCategoryE -> {
            AdrTunnelRestrictionCode.E
        }

        else -> throw IllegalArgumentException(
            "Unknown restricted adr tunnel category " +
                "$this in proto.",
        )
    }

fun DangerousGoods.toAttribute(): DangerousGoodsRestrictionAttribute {
    val attributeRestrictions =
        buildList {
            // Restrictions keep their proto order in the result list. A hazardous load is checked
            // first, so if an entry also has a tunnel category, that category is ignored; an entry
            // with neither is dropped without error.
            this@toAttribute.restrictionsList.forEach {
                when {
                    it.hasHazardousLoad() -> {
                        // require throws IllegalArgumentException when the flag is absent, so an
                        // unset field is never read as the protobuf default of false.
                        require(
                            it.hazardousLoad.hasIsRestrictionViolated(),
                        ) { "Hazardous load restriction does not have violation!" }

                        add(
                            DangerousGoodsRestrictionData.HazardousLoad(
                                hazmatClass = it.hazardousLoad.hazardousLoadType.toAttributeType()!!,
                                isViolated = it.hazardousLoad.isRestrictionViolated,
                            ),
                        )
                    }

                    it.hasAdrTunnelCategory() -> {
                        // Same rule as for hazardous loads: the tunnel category must explicitly
                        // state whether it is violated, or the conversion throws.
                        require(
                            it.adrTunnelCategory.hasIsRestrictionViolated(),
                        ) { "Adr tunnel category restriction does not have violation!" }

                        add(
                            DangerousGoodsRestrictionData.AdrTunnelRestriction(
                                adrTunnelRestrictionCode =
                                    it.adrTunnelCategory.adrTunnelCategoryType.toAttributeType()!!,
                                isViolated = it.adrTunnelCategory.isRestrictionViolated,
                            ),
                        )
                    }
                }
            }
        }

    // An empty restrictions list yields an attribute holding an empty list rather than an error.
    return DangerousGoodsRestrictionAttribute(attributeRestrictions)
}

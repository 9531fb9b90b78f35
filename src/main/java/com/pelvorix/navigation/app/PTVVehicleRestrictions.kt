/*
 * Carries optional vehicle restrictions for Gson: a speed cap, a commercial flag, hazardous load
 * classes and an ADR tunnel code. Builder collects these values, and build() passes them to the
 * data class.
 */
package com.pelvorix.navigation.app

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Since
import com.obsatro.sdk.vehicle.AdrTunnelRestrictionCode
import com.obsatro.sdk.vehicle.HazmatClass

data class PTVVehicleRestrictions(
    @SerializedName("maxSpeedInKph")
    @Since(1.0)
    val maxSpeedInKph: Double? = null,
    @SerializedName("isCommercial")
    @Since(1.0)
    val isCommercial: Boolean? = null,
    @SerializedName("loadType")
    @Since(1.0)
    val loadType: Set<HazmatClass> = emptySet(),
    @SerializedName("adrTunnelRestrictionCode")
    @Since(1.0)
    val adrTunnelRestrictionCode: AdrTunnelRestrictionCode? = null,
) {
    companion object {
        /**
         * Includes both ends, and the constructor does not check maxSpeedInKph against it.
         */
        val vehicleSpeedRange = 0.0..350.0
    }

    class Builder {
        private var maxSpeedInKph: Double? = null
        private var isCommercial: Boolean? = null
        private var loadTypes: MutableSet<HazmatClass> = mutableSetOf()
        private var adrTunnelRestrictionCode: AdrTunnelRestrictionCode? = null
        fun setMaxSpeedInKph(maxSpeedInKph: Double): Builder = apply {
            this.maxSpeedInKph = maxSpeedInKph
        }

        fun setIsCommercial(isCommercial: Boolean): Builder = apply {
            this.isCommercial = isCommercial
        }

        /**
         * Adds to the set rather than replacing it, and adding a class that is already present
         * changes nothing.
         */
        fun setLoadType(loadType: HazmatClass): Builder = apply {
            loadTypes.add(loadType)
        }

        /**
         * True once setLoadType has been called at least once.
         */
        fun hasLoadType(): Boolean {
            return loadTypes.size > 0
        }

        fun setAdrTunnelRestrictionCode(adrTunnelRestrictionCode: AdrTunnelRestrictionCode): Builder =
            apply {
                this.adrTunnelRestrictionCode = adrTunnelRestrictionCode
            }

        /**
         * The instance receives the builder's own set without a copy, so load types added to this
         * builder after build() also appear in that instance.
         */
        fun build(): PTVVehicleRestrictions {
            return PTVVehicleRestrictions(
                maxSpeedInKph,
                isCommercial,
                loadTypes,
                adrTunnelRestrictionCode,
            )
        }
    }
}

/*
 * Holds optional vehicle measurements in kilograms and meters that Gson reads and writes under the
 * given names, and turns them into the SDK's VehicleDimensions. Builder fills the fields one at a
 * time, and build() copies them into an instance. getVehicleDimensions wraps each set field in a
 * Weight or Distance and leaves unset fields null.
 */
package com.pelvorix.navigation.app

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Since
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Weight
import com.obsatro.sdk.vehicle.VehicleDimensions
import kotlin.math.round

data class PTVVehicleDimensions(
    @SerializedName("weightInKg")
    @Since(1.0)
    val weightInKg: Double?,
    @SerializedName("axleWeightInKg")
    @Since(1.0)
    val axleWeightInKg: Double?,
    @SerializedName("lengthInMeter")
    @Since(1.0)
    val lengthInMeter: Double?,
    @SerializedName("widthInMeter")
    @Since(1.0)
    val widthInMeter: Double?,
    @SerializedName("heightInMeter")
    @Since(1.0)
    val heightInMeter: Double?,
) {

    /**
     * Get an instance of [VehicleDimensions] with the properties provided in [PTVVehicleDimensions],
     * or null when none of them is set.
     */
    @Suppress("MagicNumber")
    fun getVehicleDimensions(ignoreWeightRestrictions: Boolean = false): VehicleDimensions? {
        // Returns null only when all five fields are null. If even one field is set, the result is
        // a VehicleDimensions whose other entries are null.
        if (weightInKg == null &&
            axleWeightInKg == null &&
            lengthInMeter == null &&
            widthInMeter == null &&
            heightInMeter == null
        ) {
            return null
        }
        val weight = weightInKg?.let {
            if (ignoreWeightRestrictions) {
                // Weights of 3490 kg and more are passed as 3490 kg, lighter weights are not passed at all
                if (weightInKg >= 3490) Weight.kilograms(3490) else null
            } else {
                // kotlin.math.round rounds ties to the even integer, so 7500.5 becomes 7500 and
                // 7501.5 becomes 7502 before toInt.
                Weight.kilograms(round(it).toInt())
            }
        }
        // Axle weight is always rounded this way, and ignoreWeightRestrictions never affects it.
        val axleWeight = axleWeightInKg?.let { Weight.kilograms(round(it).toInt()) }
        // Distances are passed in meters without rounding.
        val length = lengthInMeter?.let { Distance.meters(it) }
        val width = widthInMeter?.let { Distance.meters(it) }
        val height = heightInMeter?.let { Distance.meters(it) }
        return VehicleDimensions(weight, axleWeight, length, width, height)
    }

    companion object {
        /**
         * These ranges include both ends. Nothing in this class checks fields against them, so
         * build() and getVehicleDimensions accept values outside them.
         */
        val vehicleWeightRange = 0.0..60.0
        val vehicleAxleWeightRange = 0.0..13.0
        val vehicleHeightRange = 0.0..4.95
        val vehicleWidthRange = 0.0..2.6
        val vehicleLengthRange = 0.0..25.25
    }

    /**
     * Each setter returns this builder, so calls can be chained, and a repeated call keeps the
     * last value. build() with no setter calls gives an instance whose getVehicleDimensions
     * returns null.
     */
    class Builder {
        private var weightInKg: Double? = null
        private var axleWeightInKg: Double? = null
        private var lengthInMeter: Double? = null
        private var widthInMeter: Double? = null
        private var heightInMeter: Double? = null

        fun weightInKg(weightInKg: Double) = apply { this.weightInKg = weightInKg }
        fun axleWeightInKg(axleWeightInKg: Double) = apply { this.axleWeightInKg = axleWeightInKg }
        fun lengthInMeter(lengthInMeter: Double) = apply {
            this.lengthInMeter = lengthInMeter
        }

        fun widthInMeter(widthInMeter: Double) = apply { this.widthInMeter = widthInMeter }
        fun heightInMeter(heightInMeter: Double) = apply {
            this.heightInMeter = heightInMeter
        }

        fun build() = PTVVehicleDimensions(
            weightInKg,
            axleWeightInKg,
            lengthInMeter,
            widthInMeter,
            heightInMeter,
        )
    }
}

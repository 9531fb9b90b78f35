/*
 * Holds the parameter logic shared by the engine description assemblers. It writes the engine type
 * and the four optional efficiencies (acceleration, deceleration, uphill and downhill) as
 * unit-range values. It also turns a speed-to-consumption map into one encoded query string.
 * Subclasses call these helpers while filling the same URL builder.
 */
package com.obsatro.sdk.routing.online.common.request

import com.obsatro.quantity.ElectricityConsumption
import com.obsatro.quantity.FuelConsumption
import com.obsatro.quantity.Quantity
import com.obsatro.quantity.Speed
import com.obsatro.quantity.UnitBase
import com.obsatro.sdk.routing.online.common.model.description.VehicleEngineJsonModel
import com.obsatro.sdk.vehicle.AltitudeChangeEfficiency
import com.obsatro.sdk.vehicle.VelocityChangeEfficiency
import okhttp3.HttpUrl

internal abstract class EngineDescriptionAssembler {
    companion object {
        private const val ENGINE_ACCELERATION_EFFICIENCY = "accelerationEfficiency"
        private const val ENGINE_DECELERATION_EFFICIENCY = "decelerationEfficiency"
        private const val ENGINE_UPHILL_EFFICIENCY = "uphillEfficiency"
        private const val ENGINE_DOWNHILL_EFFICIENCY = "downhillEfficiency"
        private const val SPEED_CONSUMPTION_PAIR_DIVIDER = ":"
        private const val SPEED_CONSUMPTION_PAIR_INDICATOR = ","
        private const val VEHICLE_ENGINE_TYPE = "vehicleEngineType"
        private const val SPEED_CONSUMPTION_SIZE_MIN = 1
        private const val SPEED_CONSUMPTION_SIZE_MAX = 25
        /**
         * Bounds the size of the speed-consumption map to 1 to 25 entries, inclusive.
         */
        private val SPEED_CONSUMPTION_SIZE_RANGE =
            SPEED_CONSUMPTION_SIZE_MIN..SPEED_CONSUMPTION_SIZE_MAX

        /**
         * Encodes each map entry as the speed in km/h, a comma, then the consumption per 100 km,
         * and joins entries with colons in the map's iteration order. A two-entry map yields
         * speed1,consumption1:speed2,consumption2, with each number formatted by formatFloat. An
         * empty map, or one with more than 25 entries, fails the require with
         * IllegalArgumentException.
         */
        fun <UnitType : UnitBase, QuantityType : Quantity<QuantityType, UnitType>> generateVehicleConsumptionString(
            consumptionMap: Map<Speed, QuantityType>,
        ): String {
            require(consumptionMap.size in SPEED_CONSUMPTION_SIZE_RANGE) {
                "Invalid size of the speed-consumption map."
            }

            // Expresses a consumption value per 100 km in the unit the service expects.
            fun QuantityType.consumptionPer100km(): Double =
                when (this) {
                    is ElectricityConsumption -> inKilowattHoursPer100Kilometers()
                    is FuelConsumption -> inLitersPer100Kilometers()
                    else -> throw IllegalArgumentException("Unsupported consumption quantity.")
                }

            // Consumption types other than electricity or fuel throw IllegalArgumentException
            // while the string is being built.
            return consumptionMap.entries.map {
                "${
                    formatFloat(it.key.inKilometersPerHour())
                }$SPEED_CONSUMPTION_PAIR_INDICATOR${
                    formatFloat(it.value.consumptionPer100km())
                }"
            }.joinToString(SPEED_CONSUMPTION_PAIR_DIVIDER)
        }
    }

    /**
     * Each of the four efficiencies is added only when both its holder and the value are non-null.
     * A null holder skips both of its values.
     */
    fun assembleCommonEngineEfficiency(
        builder: HttpUrl.Builder,
        velocityChange: VelocityChangeEfficiency?,
        altitudeChange: AltitudeChangeEfficiency?,
    ) {
        ParametersAssembler.addParameterIfNotNull(
            builder,
            ENGINE_ACCELERATION_EFFICIENCY,
            velocityChange
                ?.acceleration
                ?.inUnitRange(),
        )
        ParametersAssembler.addParameterIfNotNull(
            builder,
            ENGINE_DECELERATION_EFFICIENCY,
            velocityChange
                ?.deceleration
                ?.inUnitRange(),
        )
        ParametersAssembler.addParameterIfNotNull(
            builder,
            ENGINE_UPHILL_EFFICIENCY,
            altitudeChange
                ?.uphill
                ?.inUnitRange(),
        )
        ParametersAssembler.addParameterIfNotNull(
            builder,
            ENGINE_DOWNHILL_EFFICIENCY,
            altitudeChange
                ?.downhill
                ?.inUnitRange(),
        )
    }

    /**
     * Sends the engine model's content value under vehicleEngineType. The concrete assemblers call
     * this before any other engine parameter.
     */
    fun assembleEngineType(
        builder: HttpUrl.Builder,
        engineJsonModel: VehicleEngineJsonModel,
    ) {
        ParametersAssembler.addParameterIfNotNull(
            builder,
            VEHICLE_ENGINE_TYPE,
            engineJsonModel.content,
        )
    }
}

package com.obsatro.quantity

import com.obsatro.quantity.Quantity.Companion.toQuantityRawValue

/**
 * A temperature.
 *
 * The raw value counts thousandths of a degree Celsius.
 */
@AlphaTemperatureApi
@JvmInline
public value class Temperature private constructor(
    override val rawValue: Long,
) : Quantity<Temperature, Temperature.Unit> {

    override fun selfFactory(rawValue: Long): Temperature = Temperature(rawValue)

    public fun inDegreesCelsius(): Double = toDouble(Unit.DegreesCelsius)

    /**
     * Formatted in degrees Celsius, for example `21.5 °C`.
     */
    override fun toString(): String = format(Unit.DegreesCelsius).toString()

    /**
     * Units of [Temperature]. The factor is the number of thousandths of a degree Celsius in one unit.
     */
    public sealed class Unit(name: String, factor: Long) : UnitBase(name, factor) {
        public object DegreesCelsius : Unit("°C", 1_000L)
    }

    public companion object {
        public fun degreesCelsius(value: Double): Temperature =
            Temperature(value.toQuantityRawValue(Unit.DegreesCelsius))
    }
}

package com.obsatro.sdk.vehicle

/**
 * Represents a set of possible types of [Vehicle].
 */
@JvmInline
public value class VehicleType private constructor(private val value: Int) {
    /**
     * The constructor is private, so these eight codes (0 to 7) are the only values that can be
     * created. Equality compares the raw code.
     */
    public companion object {
        public val Car: VehicleType = VehicleType(0)

        public val Truck: VehicleType = VehicleType(1)

        public val Taxi: VehicleType = VehicleType(2)

        public val Bus: VehicleType = VehicleType(3)

        public val Van: VehicleType = VehicleType(4)

        public val Motorcycle: VehicleType = VehicleType(5)

        public val Bicycle: VehicleType = VehicleType(6)

        public val Pedestrian: VehicleType = VehicleType(7)
    }

    /**
     * Matches on the raw code, so every constant needs a distinct code. If two constants shared
     * one, both would print the name of the first branch.
     */
    override fun toString(): String = when (value) {
        Car.value -> "Car"
        Truck.value -> "Truck"
        Taxi.value -> "Taxi"
        Bus.value -> "Bus"
        Van.value -> "Van"
        Motorcycle.value -> "Motorcycle"
        Bicycle.value -> "Bicycle"
        Pedestrian.value -> "Pedestrian"
        else -> "Invalid"
    }
}

/**
 * Returns whether vehicles of [type] have an engine: everything but bicycles and pedestrians.
 */
internal fun isMotorized(type: VehicleType): Boolean =
    type != VehicleType.Bicycle && type != VehicleType.Pedestrian

/**
 * Returns whether vehicles of [type] can carry cargo: trucks and vans.
 */
internal fun isCargoCapable(type: VehicleType): Boolean =
    type == VehicleType.Truck || type == VehicleType.Van

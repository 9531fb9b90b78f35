package com.obsatro.sdk.vehicle

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Weight

/**
 * Vehicle dimensions.
 *
 * @property weight The weight of the vehicle, or null if not available.
 * @property axleWeight The axle weight of the vehicle, or null if not available.
 * @property length The length of the vehicle, or null if not available.
 * @property width The width of the vehicle, or null if not available.
 * @property height The height of the vehicle, or null if not available.
 * @property numberOfAxles The number of axles in the vehicle, or null if not available.
 */
class VehicleDimensions(
    val weight: Weight? = null,
    val axleWeight: Weight? = null,
    val length: Distance? = null,
    val width: Distance? = null,
    val height: Distance? = null,
    val numberOfAxles: Int? = null
) {

    /**
     * This field is set only by the secondary constructors and stays null when the primary
     * constructor is used.
     */
    private var _trailerWeight: Weight? = null

    private var _grossCombinedWeight: Weight? = null

    /**
     * The weight of the trailer, or null if not available.
     */
    @ExperimentalTrailerApi
    val trailerWeight: Weight?
        get() = _trailerWeight

    /**
     * The gross combined weight, or null if not available.
     */
    @ExperimentalVehicleDataApi
    val grossCombinedWeight: Weight?
        get() = _grossCombinedWeight

    /**
     * This is the trailer-only overload, so grossCombinedWeight stays null.
     */
    @ExperimentalTrailerApi
    constructor(
        weight: Weight? = null,
        axleWeight: Weight? = null,
        length: Distance? = null,
        width: Distance? = null,
        height: Distance? = null,
        numberOfAxles: Int? = null,
        trailerWeight: Weight? = null
    ) : this(weight, axleWeight, length, width, height, numberOfAxles) {
        // The primary constructor takes no trailer weight, so the backing field is assigned after
        // delegation.
        _trailerWeight = trailerWeight
    }

    /**
     * The parameter order puts grossCombinedWeight before trailerWeight, so positional callers
     * must pass the gross weight first.
     */
    @ExperimentalTrailerApi
    @ExperimentalVehicleDataApi
    constructor(
        weight: Weight? = null,
        axleWeight: Weight? = null,
        length: Distance? = null,
        width: Distance? = null,
        height: Distance? = null,
        numberOfAxles: Int? = null,
        grossCombinedWeight: Weight? = null,
        trailerWeight: Weight? = null
    ) : this(weight, axleWeight, length, width, height, numberOfAxles) {
        _trailerWeight = trailerWeight
        _grossCombinedWeight = grossCombinedWeight
    }

    /**
     * Only the six primary-constructor properties are compared. The trailer and gross combined
     * weights take no part in equality, hashing or toString.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (javaClass != other?.javaClass) {
            return false
        }

        other as VehicleDimensions

        if (weight != other.weight) {
            return false
        } else if (axleWeight != other.axleWeight) {
            return false
        } else if (length != other.length) {
            return false
        } else if (width != other.width) {
            return false
        } else if (height != other.height) {
            return false
        } else if (numberOfAxles != other.numberOfAxles) {
            return false
        }

        return true
    }

    /**
     * This uses the same six properties in the same order as equals, so equal objects always
     * produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = weight?.hashCode() ?: 0
        result = 31 * result + (axleWeight?.hashCode() ?: 0)
        result = 31 * result + (length?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (numberOfAxles?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VehicleDimensions(weight=$weight, axleWeight=$axleWeight, length=$length, width=$width, height=$height, numberOfAxles=$numberOfAxles)"
    }
}

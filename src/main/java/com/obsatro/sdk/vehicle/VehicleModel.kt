package com.obsatro.sdk.vehicle

/**
 * Information about a vehicle model.
 *
 * @property manufacturer Manufacturer of the vehicle.
 * @property model Model of the vehicle.
 * @property modelYear Year the vehicle model was released.
 */
@ExperimentalVehicleDataApi
class VehicleModel(
    val manufacturer: String,
    val model: String,
    val modelYear: Int
) {

    /**
     * Instances are equal only when the class is the same and manufacturer, model and modelYear
     * all match. The string comparison is case-sensitive.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (javaClass != other?.javaClass) {
            return false
        }

        other as VehicleModel

        if (manufacturer != other.manufacturer) {
            return false
        } else if (model != other.model) {
            return false
        } else if (modelYear != other.modelYear) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = manufacturer.hashCode()
        result = 31 * result + model.hashCode()
        // modelYear is a non-null Int, so its value is added directly instead of going through
        // hashCode().
        result = 31 * result + modelYear
        return result
    }
}

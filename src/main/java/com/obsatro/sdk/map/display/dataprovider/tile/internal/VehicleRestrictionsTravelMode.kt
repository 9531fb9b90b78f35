package com.obsatro.sdk.map.display.dataprovider.tile.internal

/**
 * Represents the list of travel modes.
 *
 * @property typeName The name.
 * @property id The value that it represents.
 */
internal enum class VehicleRestrictionsTravelMode(val typeName: String, val id: Int) {
    /**
     * Ids must stay unique, because fromId returns the first match. A null or unknown id falls
     * back to OTHER, which also has its own id, 8.
     */
    CAR("Car", 0),
    TRUCK("Truck", 1),
    TAXI("Taxi", 2),
    BUS("Bus", 3),
    VAN("Van", 4),
    MOTORCYCLE("Motorcycle", 5),
    BICYCLE("Bicycle", 6),
    PEDESTRIAN("Pedestrian", 7),
    OTHER("Other", 8),
    ;

    companion object {

        /**
         * Returns a [VehicleRestrictionsTravelMode] corresponding to the given travel mode [id],
         * or [OTHER] if none matches.
         *
         * @param id A travel mode id.
         * @return The [VehicleRestrictionsTravelMode].
         */
        fun fromId(id: Int?): VehicleRestrictionsTravelMode =
            values().firstOrNull { it.id == id } ?: OTHER
    }
}

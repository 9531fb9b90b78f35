package com.obsatro.sdk.navigation.horizon.dataprocessors.common

/**
 * Enum representing different types of custom data used in the navigation system.
 * Each custom data type is associated with a unique integer identifier.
 */
internal enum class CustomDataType(val id: Int) {

    /**
     * Represents an undefined custom data type. This value is used as a default
     * when the type of data is not specified.
     */
    UNDEFINED(0),

    /**
     * Represents a hazard-related custom data type.
     */
    HAZARD(1),

    /**
     * Represents a Point of Interest (POI) custom data type.
     */
    POI(2)
}

package com.pelvorix.navigation.app.manager

/*
 * This enumeration defines all the types of Style descriptor.
 */
enum class StyleDescriptorType {
    /**
     * Constant order fixes each ordinal, so reordering changes any ordinal-based use.
     */
    ONLINE,
    HYBRID,
    OFFLINE,
    SATELLITE
}

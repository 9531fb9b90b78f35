package com.pelvorix.navigation.app

/**
 * Connection mode used by SDK to get map data or tiles
 */
enum class ConnectionMode(val mode: String) {
    /**
     * Used online endpoints for all requests
     */
    Online("online"),

    /**
     * Used offline map directories for rendering and not endpoints for routing
     */
    Offline("offline"),

    Hybrid("hybrid"),
    ;

    companion object {

        /**
         * Matching is exact and case-sensitive. Any unknown string falls back to Online.
         */
        fun fromString(mode: String): ConnectionMode {
            return when (mode) {
                Online.mode -> Online
                Offline.mode -> Offline
                Hybrid.mode -> Hybrid
                else -> Online
            }
        }
    }
}

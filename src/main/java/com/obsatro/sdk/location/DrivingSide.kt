package com.obsatro.sdk.location

/**
 * The side of the road on which traffic drives.
 */
enum class DrivingSide {
    LEFT,
    RIGHT,
}

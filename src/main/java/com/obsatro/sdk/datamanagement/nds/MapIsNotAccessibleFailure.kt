package com.obsatro.sdk.datamanagement.nds

/**
 * Failure returned when the NDS store may not be read, typically while a map update writes to it.
 *
 * @property message A human-readable description of the failure.
 */
class MapIsNotAccessibleFailure(
    val message: String = "The map is not accessible.",
) {
    override fun toString(): String = "MapIsNotAccessibleFailure(message=$message)"
}

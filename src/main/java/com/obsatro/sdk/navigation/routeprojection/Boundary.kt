package com.obsatro.sdk.navigation.routeprojection

/**
 * Represents a boundary of a [ProjectedRouteSection] which is located at the start or end offset of it.
 */
@JvmInline
public value class Boundary(private val type: Int) {
    /**
     * Value class equality compares the wrapped Int, so any Boundary(0) equals Normal.
     */
    companion object {
        /**
         * Boundary of normal type.
         */
        val Normal = Boundary(0)

        /**
         * Boundary which exceeds available map data.
         */
        val OffMap = Boundary(1)
    }
}

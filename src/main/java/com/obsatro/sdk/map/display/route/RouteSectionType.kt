package com.obsatro.sdk.map.display.route

/**
 * The kind of stretch a [RouteSection] marks on a route.
 */
@JvmInline
public value class RouteSectionType private constructor(private val value: Int) {
    override fun toString(): String = when (this) {
        Tunnel -> "Tunnel"
        NonDrivable -> "NonDrivable"
        else -> "RouteSectionType($value)"
    }

    public companion object {
        /**
         * The route runs through a tunnel.
         */
        public val Tunnel: RouteSectionType = RouteSectionType(0)

        /**
         * The stretch cannot be driven, for example a ferry or a walk to the destination.
         */
        public val NonDrivable: RouteSectionType = RouteSectionType(1)
    }
}

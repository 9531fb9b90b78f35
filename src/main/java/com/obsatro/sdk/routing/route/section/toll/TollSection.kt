package com.obsatro.sdk.routing.route.section.toll

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.TollgatePaymentType
import com.obsatro.sdk.routing.route.section.Section
import com.obsatro.sdk.routing.route.section.SectionLocation
import com.obsatro.sdk.vehicle.BetaEtcTransponderApi

/**
 * Section on a route with a toll cost.
 *
 * @property sectionLocation Section location.
 * @property routeOffset Offset of the section's starting point from the beginning of the route.
 * @property length Length of the section.
 * @property paymentTypes Payment types available for the [TollSection].
 * Default value is empty Set.
 */
class TollSection(
    override val sectionLocation: SectionLocation,
    override val routeOffset: Distance,
    override val length: Distance,
) : Section {
    /**
     * Stays empty unless the secondary constructor assigns it.
     */
    @BetaEtcTransponderApi
    private var _paymentTypes: Set<TollgatePaymentType> = emptySet()

    @BetaEtcTransponderApi
    val paymentTypes: Set<TollgatePaymentType>
        get() = _paymentTypes

    /**
     * The primary constructor runs first, then the empty default is replaced.
     */
    @BetaEtcTransponderApi
    constructor(
        sectionLocation: SectionLocation,
        routeOffset: Distance,
        length: Distance,
        paymentTypes: Set<TollgatePaymentType>,
    ) : this(sectionLocation, routeOffset, length) {
        _paymentTypes = paymentTypes
    }

    /**
     * @suppress
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TollSection

        // Payment types and routeOffset are not compared. Sections with the same location and
        // length are equal.
        if (sectionLocation != other.sectionLocation) return false
        if (length != other.length) return false

        return true
    }

    /**
     * @suppress
     */
    override fun hashCode(): Int {
        var result = sectionLocation.hashCode()
        result = 31 * result + length.hashCode()
        // Leaves out paymentTypes and routeOffset to stay consistent with equals.
        result = 31 * result + (this::class.simpleName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TollSection(" +
            "sectionLocation=${sectionLocation}, " +
            "routeOffset=$routeOffset, " +
            "length=$length" +
            ")"
}

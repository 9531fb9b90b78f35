@file:JvmName("TollSectionKt")

package com.obsatro.sdk.routing.route.section.toll

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.TollgatePaymentType
import com.obsatro.sdk.routing.route.section.SectionLocation
import com.obsatro.sdk.vehicle.BetaEtcTransponderApi

/**
 * Copies this [TollSection] replacing the specified properties.
 */
@OptIn(BetaEtcTransponderApi::class)
public fun TollSection.copy(
    sectionLocation: SectionLocation = this.sectionLocation,
    routeOffset: Distance = this.routeOffset,
    length: Distance = this.length,
    paymentTypes: Set<TollgatePaymentType> = this.paymentTypes,
): TollSection = TollSection(
    sectionLocation = sectionLocation,
    routeOffset = routeOffset,
    length = length,
    paymentTypes = paymentTypes,
)

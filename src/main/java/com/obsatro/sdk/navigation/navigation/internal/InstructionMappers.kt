/*
 * Converts routing road, signpost and country types into their guidance counterparts, and maps a
 * quantized turn angle to a roundabout direction. Rich text values are reduced to plain text, and
 * optional text becomes an empty string instead of null.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.guidance.instruction.Country
import com.obsatro.sdk.navigation.guidance.instruction.Road
import com.obsatro.sdk.navigation.guidance.instruction.Signpost
import com.obsatro.sdk.routing.route.instruction.common.QuantizedTurnAngle
import com.obsatro.sdk.routing.route.instruction.roundabout.RoundaboutDirection
import com.obsatro.sdk.routing.route.Signpost as SdkRoutingSignpost
import com.obsatro.sdk.routing.route.instruction.Road as SdkRoutingRoad

/**
 * The name is empty when missing, numbers keep their order, and shields and types are assigned
 * directly.
 */
internal fun SdkRoutingRoad.toRoad(): Road = Road(
    name = name?.plainText.orEmpty(),
    numbers = this.numbers.map { it.plainText },
    shields = shields,
    types = types,
)

/**
 * All three text fields come out non-null, so a missing exit number, name or toward name reads as
 * an empty string.
 */
internal fun SdkRoutingSignpost.toSignpost(): Signpost = Signpost(
    exitNumber = exitNumber?.plainText.orEmpty(),
    exitName = exitName?.plainText.orEmpty(),
    towardName = towardName?.plainText.orEmpty(),
    exitIconReference = exitIconReference,
)

internal fun com.obsatro.sdk.routing.route.instruction.common.Country.toCountry(): Country = Country(
    code = code,
    plainText = name.plainText,
)

/**
 * Every right variant maps to Right and every left variant to Left, while Back stays Back;
 * GoStraight and any angle not listed fall back to Cross.
 */
@Suppress("CyclomaticComplexMethod")
internal fun toRoundaboutDirection(
    turnAngle: QuantizedTurnAngle,
): RoundaboutDirection = when {
    turnAngle == QuantizedTurnAngle.GoStraight -> RoundaboutDirection.Cross

    turnAngle == QuantizedTurnAngle.Back -> RoundaboutDirection.Back

    turnAngle == QuantizedTurnAngle.SlightRight ||
        turnAngle == QuantizedTurnAngle.SharpRight ||
        turnAngle == QuantizedTurnAngle.Right -> RoundaboutDirection.Right

    turnAngle == QuantizedTurnAngle.SlightLeft ||
        turnAngle == QuantizedTurnAngle.SharpLeft ||
        turnAngle == QuantizedTurnAngle.Left -> RoundaboutDirection.Left

    else -> RoundaboutDirection.Cross
}

/**
 * The mappers of this file as functions that take what they map, so they can be passed by
 * reference.
 */
internal object InstructionMappers {

    fun toRoad(road: SdkRoutingRoad): Road = road.toRoad()

    fun toSignpost(signpost: SdkRoutingSignpost): Signpost = signpost.toSignpost()

    fun toCountry(country: com.obsatro.sdk.routing.route.instruction.common.Country): Country = country.toCountry()

    /**
     * Fully qualified so it calls the top-level function instead of recursing into this member.
     */
    fun toRoundaboutDirection(turnAngle: QuantizedTurnAngle): RoundaboutDirection =
        com.obsatro.sdk.navigation.navigation.internal.toRoundaboutDirection(turnAngle)
}

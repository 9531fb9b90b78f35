package com.obsatro.sdk.navigation.navigation.internal

import kotlin.jvm.internal.Intrinsics
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Converts [value] in [unit] to a [Duration] after checking that [companion] is not null,
 * reporting [parameterName] if it is.
 */
fun durationOf(
    companion: Duration.Companion?,
    parameterName: String,
    value: Int,
    unit: DurationUnit,
): Duration? {
    // Throws NullPointerException naming parameterName when companion is null. Otherwise the
    // returned duration is never null.
    Intrinsics.checkNotNullParameter(companion, parameterName)
    return value.toDuration(unit)
}

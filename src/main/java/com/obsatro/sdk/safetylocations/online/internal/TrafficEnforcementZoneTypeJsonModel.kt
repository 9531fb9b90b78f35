package com.obsatro.sdk.safetylocations.online.internal

import kotlin.jvm.JvmInline

/**
 * The type string of a traffic enforcement zone as received.
 */
@JvmInline
internal value class TrafficEnforcementZoneTypeJsonModel(val type: String)

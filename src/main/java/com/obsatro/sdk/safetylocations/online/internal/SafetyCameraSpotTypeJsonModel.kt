package com.obsatro.sdk.safetylocations.online.internal

import kotlin.jvm.JvmInline

/**
 * The type string of a safety camera spot as received.
 */
@JvmInline
internal value class SafetyCameraSpotTypeJsonModel(val type: String)

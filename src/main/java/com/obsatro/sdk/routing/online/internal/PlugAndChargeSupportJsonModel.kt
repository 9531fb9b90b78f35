/*
 * Wraps a plug-and-charge support string; serializes as a bare JSON string.
 */
package com.obsatro.sdk.routing.online.internal

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class PlugAndChargeSupportJsonModel(val plugAndChargeSupport: String)

/*
 * Wraps a current-type string that serializes as the bare string. The companion object provides
 * the direct-current, single-phase and three-phase alternating-current values.
 */
package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
internal value class ChargingCurrentTypeJsonModel(val currentType: String) {
    /**
     * The constructor accepts any string, so values other than these three still decode.
     */
    companion object {
        val DIRECT_CURRENT = ChargingCurrentTypeJsonModel("Direct_Current")
        val ALTERNATING_CURRENT_1_PHASE = ChargingCurrentTypeJsonModel("Alternating_Current_1_Phase")
        val ALTERNATING_CURRENT_3_PHASE = ChargingCurrentTypeJsonModel("Alternating_Current_3_Phase")
    }
}

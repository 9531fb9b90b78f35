/*
 * Wraps a registry-check failure code in an unsigned integer. The private constructor means
 * outside code can obtain only the two companion values, 0 and 1, each printed by name with its
 * raw value.
 */
package com.obsatro.sdk.datamanagement.common.telemetry

@JvmInline
value class RegistryCheckFailedReason private constructor(private val value: UInt) {
    override fun toString(): String =
        when (this) {
            RegistryIncompatible -> "RegistryIncompatible"
            NoNodesAvailable -> "NoNodesAvailable"
            else -> "Unknown"
        } + "(value=" + value.toString() + ")"

    companion object {
        val RegistryIncompatible = RegistryCheckFailedReason(0u)
        val NoNodesAvailable = RegistryCheckFailedReason(1u)
    }
}

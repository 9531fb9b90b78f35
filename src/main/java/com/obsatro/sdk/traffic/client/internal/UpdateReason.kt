package com.obsatro.sdk.traffic.client.internal

/**
 * Why the traffic events were updated, as reported by the native traffic client.
 *
 * @property value The code used by the native traffic client; 0 is not a valid reason.
 */
@JvmInline
internal value class UpdateReason private constructor(val value: Int) {
    companion object {
        val SnapshotUpdate = UpdateReason(1)
        val MapUpdate = UpdateReason(2)
        val MapAndSnapshotUpdate = UpdateReason(3)
    }
}

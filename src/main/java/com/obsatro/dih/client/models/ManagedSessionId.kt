package com.obsatro.dih.client.models

/**
 * Session id that the client manages for a device.
 *
 * @property deviceIdHash SHA-256 of the device id, as lowercase hex
 * @property epochSeconds the time of the request
 */
data class ManagedSessionId(
    val deviceIdHash: String,
    val epochSeconds: Long
)

package com.obsatro.dih.client

import com.obsatro.types.id.ID

/**
 * Data class used to cache all parameters passed on during an update request.
 *
 * @param anonymous whether session code is anonymous or not
 * @param deviceId unique id for the device
 * @param userIds userIds array for which entry session code is
 */
data class DihSessionCodeUpdateParameters(
    val anonymous: Boolean,
    val deviceId: String?,
    val userIds: List<ID>,
)

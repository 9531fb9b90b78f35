package com.obsatro.dih.client.core

/**
 * Contains Session Code and the information about it.
 *
 * @property dataClass the [DihDataClass] the session code can be used for.
 * @property sessionCode the session code value.
 * @property status the [GenerationType] type of the request.
 * @property expiration the expiration time of the session code, in epoch seconds.
 * @property gracePeriod the grace period for a refresh of the session code.
 * @property exception the failure that made a code be generated locally, if any.
 */
data class SessionCode(
    val dataClass: DihDataClass,
    val sessionCode: String,
    val status: GenerationType,
    val expiration: Long,
    val gracePeriod: Int = 0,
    val exception: Exception? = null,
)

package com.obsatro.dih.client

/**
 *
 * Contains Session Code and the information about it.
 *
 * @property dataClass the [DataClass] the session code can be used for.
 * @property sessionCode the session code value.
 * @property status the [GenerationType] type of the request.
 * @property expiration the expiration time of the session code.
 * @property gracePeriod the grace period for a refresh of the session code.
 *
 */
public data class SessionCode(
    val dataClass: DataClass,
    val sessionCode: String,
    val status: GenerationType,
    val expiration: Long,
    val gracePeriod: Int = 0,
    val exception: Exception? = null,
)

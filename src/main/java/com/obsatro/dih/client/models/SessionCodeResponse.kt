package com.obsatro.dih.client.models

/**
 * The part of a DIH response for one data class.
 *
 * @property sessionCode the session code ("sc")
 * @property expiration the expiration in epoch seconds ("exp"), as text; null when absent
 */
data class SessionCodeResponse(
    val sessionCode: String,
    val expiration: String?
)

package com.obsatro.sdk.navigation

import java.util.UUID

/**
 * Identifies one navigation session. Every session gets a new, random id.
 *
 * @property value The value of the identifier.
 */
public data class SessionId(
    val value: UUID = UUID.randomUUID(),
)

/*
 * Serializable holder for an optional preferred Brand list, null by default.
 */
package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class Providers internal constructor(
  public val prefer: List<Brand>? = null,
)

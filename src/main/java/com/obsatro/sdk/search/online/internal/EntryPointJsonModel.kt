/*
 * Serializable pairing of an entry type with its geographic position.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class EntryPointJsonModel(
  val type: EntryTypeJsonModel,
  val position: GeoPointJsonModel,
)

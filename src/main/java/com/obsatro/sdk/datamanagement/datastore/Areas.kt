package com.obsatro.sdk.datamanagement.datastore

import com.obsatro.sdk.location.GeoCorridor

/**
 * Areas of map data requested from an [OnDemandDataFetcher].
 *
 * @property corridors The corridors whose map data is needed.
 */
data class Areas(
    val corridors: List<GeoCorridor>,
)

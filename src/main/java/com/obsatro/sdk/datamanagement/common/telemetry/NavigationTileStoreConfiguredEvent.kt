/*
 * Telemetry event recording the settings a navigation tile store was configured with, namely
 * prefetch radius and corridor sizes, geopolitical view, refresh period and cache limit. It is
 * reported at the anonymized consent level.
 */
package com.obsatro.sdk.datamanagement.common.telemetry

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Memory
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event
import kotlin.time.Duration

public data class NavigationTileStoreConfiguredEvent(
    public val timestamp: Long,
    public val prefetchingAreaRadius: Distance,
    public val prefetchingCorridorWidth: Distance,
    public val prefetchingCorridorMinLength: Distance,
    public val geopoliticalView: String,
    public val tileRefreshPeriod: Duration,
    public val maxCacheSize: Memory,
) : Event(Consent.Anonymized)

package com.obsatro.sdk.map.display.traffic

import kotlin.time.Duration

/**
 * A traffic incident drawn on the map.
 *
 * @property descriptions What the incident is, one entry per event it reports.
 * @property delay The extra travel time the incident causes, or `null` when unknown.
 */
public data class TrafficIncident(
    public val descriptions: List<Description>,
    public val delay: Duration?,
) {
    /**
     * One event of an incident.
     *
     * @property cause What happened, for example "Roadworks".
     */
    public data class Description(public val cause: String)
}

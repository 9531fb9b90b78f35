package com.obsatro.sdk.hazards.model

import java.util.Date

/**
 * A hazardous event on the road.
 *
 * @property id The unique identifier of the hazard.
 * @property type The type of the hazard.
 * @property category The category of the hazard.
 * @property severity The severity of the hazard.
 * @property detailedInformation Details depending on the type, if the source gives any.
 * @property location Where the hazard is.
 * @property version The version of the hazard; a higher version replaces a lower one.
 * @property lastUpdated When the hazard was last updated, if known.
 */
public data class Hazard(
    public val id: HazardId,
    public val type: HazardType,
    public val category: HazardCategory,
    public val severity: HazardSeverity,
    public val detailedInformation: DetailedHazardInformation?,
    public val location: HazardLocation,
    public val version: Int,
    public val lastUpdated: Date?,
)

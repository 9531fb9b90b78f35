package com.obsatro.sdk.navigation.horizon.elements.city

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement

/**
 * A city the path runs through.
 *
 * @property name The name of the city.
 * @property mergedPathIds The ids of other paths whose city elements were merged into this one, if any.
 */
public data class CityElement(
    override val id: Int,
    override val pathId: Int,
    override val startOffset: Distance,
    override val endOffset: Distance,
    public val name: String,
    public val mergedPathIds: List<Int>? = null,
) : HorizonElement

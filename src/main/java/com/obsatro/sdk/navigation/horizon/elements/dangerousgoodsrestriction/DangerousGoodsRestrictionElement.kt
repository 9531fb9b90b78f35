package com.obsatro.sdk.navigation.horizon.elements.dangerousgoodsrestriction

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement

/**
 * A stretch of the path with restrictions for vehicles carrying dangerous goods.
 *
 * @property restrictions The restrictions.
 */
public data class DangerousGoodsRestrictionElement(
    override val id: Int,
    override val pathId: Int,
    override val startOffset: Distance,
    override val endOffset: Distance,
    public val restrictions: List<DangerousGoodsRestrictionData>,
) : HorizonElement

package com.obsatro.sdk.navigation.horizon.elements

import com.obsatro.quantity.Distance

/**
 * An element on a path of the horizon, such as a safety location or a speed limit.
 *
 * @property id The id of the element.
 * @property pathId The id of the path the element is on.
 * @property startOffset The offset of the start of the element from the start of its path.
 * @property endOffset The offset of the end of the element from the start of its path.
 */
public interface HorizonElement {
    public val id: Int
    public val pathId: Int
    public val startOffset: Distance
    public val endOffset: Distance
}

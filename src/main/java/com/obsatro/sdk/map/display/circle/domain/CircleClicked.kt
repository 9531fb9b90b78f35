package com.obsatro.sdk.map.display.circle.domain

/**
 * A clickable circle was tapped.
 */
internal data class CircleClicked(val circle: Circle)

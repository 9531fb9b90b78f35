/*
 * Wraps a Stop with mutable display state: ETA text, distance to the stop and a marked flag.
 */
package com.pelvorix.navigation.app

import com.obsatro.quantity.Distance

data class StopItem(val stop: Stop, var eta: String = "", var distanceToStop: Distance = Distance.ZERO, var marked: Boolean = false)

/*
 * Wraps a Distance; the companion holds a 10-meter default.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance

class DistanceValue(val value: Distance) {
    companion object {
        val defaultDistance: Distance = Distance.meters(10)
    }
}

package com.obsatro.sdk.routing.online.internal

import com.obsatro.quantity.Distance

/**
 * Accepts pairs whose distance is at most 1000 meters.
 */
internal object ShortDistancePairFilter : (Pair<Any, Distance>) -> Boolean{
    override fun invoke(pair: Pair<Any, Distance>): Boolean {
        // The bound is inclusive, so exactly 1000 meters passes; the first element is never
        // inspected.
        return pair.second <= Distance.meters(1000)
    }
}

/*
 * CoreTrafficEvent is a mutable traffic event record: a required id, an optional category, delay,
 * length and effect code, and a list of Causes. Two events are equal only when all six fields are
 * equal.
 */
package com.obsatro.sdk.traffic.common

import com.obsatro.quantity.Distance
import kotlin.time.Duration

@ExperimentalCoreTrafficEventApi
class CoreTrafficEvent (
    var id: String,
    var category: Category? = null,
    var delay: Duration? = null,
    var length: Distance? = null,
    var effectCode: EffectCode? = null,
    var causes: List<Cause> = emptyList(),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CoreTrafficEvent
        if (id != other.id) return false
        if (category != other.category) return false
        if (delay != other.delay) return false
        if (length != other.length) return false
        if (effectCode != other.effectCode) return false
        // List equality checks the elements pairwise with Cause.equals, in order, so [A, B] does
        // not equal [B, A].
        if (causes != other.causes) return false
        return true
    }

    /**
     * Fields are folded in with multiplier 31, and each null optional adds 0. An event with only
     * an id and empty causes hashes to id.hashCode() * 31^5 + 1, since an empty list hashes to 1.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (delay?.hashCode() ?: 0)
        result = 31 * result + (length?.hashCode() ?: 0)
        result = 31 * result + (effectCode?.hashCode() ?: 0)
        result = 31 * result + causes.hashCode()
        return result
    }

    override fun toString(): String {
        return "CoreTrafficEvent(id=$id, category=$category, delay=$delay, length=$length, effectCode=$effectCode, causes=$causes)"
    }
}

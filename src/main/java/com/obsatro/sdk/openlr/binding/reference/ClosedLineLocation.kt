package com.obsatro.sdk.openlr.binding.reference

/**
 * An OpenLR location that is a closed path along the road network.
 *
 * @property line The location reference points of the path, in order.
 */
data class ClosedLineLocation(val line: List<MatchEntry>) : ProjectableReference

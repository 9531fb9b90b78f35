/*
 * Holds route distance, travel time, traffic delay, a violation flag and toll details.
 */
package com.pelvorix.navigation.app.manager

data class TollResponse(
        val distance: Int,
        val travelTime: Int,
        val trafficDelay: Int,
        val violated: Boolean,
        val toll: Toll
)

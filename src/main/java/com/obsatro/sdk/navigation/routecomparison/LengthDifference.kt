package com.obsatro.sdk.navigation.routecomparison

import com.obsatro.quantity.Distance

/**
 * The difference of the remaining lengths of two routes after their fork.
 *
 * @property length First route minus second route.
 */
public data class LengthDifference(val length: Distance)

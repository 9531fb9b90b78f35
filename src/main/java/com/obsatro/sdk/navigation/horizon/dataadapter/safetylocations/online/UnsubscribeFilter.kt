/*
 * A predicate that returns true for each encoded safety location not in the set given at
 * construction, and false for the set's members.
 */
package com.obsatro.sdk.navigation.horizon.dataadapter.safetylocations.online

import com.obsatro.sdk.safetylocations.common.EncodedSafetyLocation

internal class UnsubscribeFilter(
    private val allEncodedSafetyLocations: Set<EncodedSafetyLocation>,
) : (EncodedSafetyLocation) -> Boolean {
    override fun invoke(it: EncodedSafetyLocation): Boolean = it !in allEncodedSafetyLocations
}

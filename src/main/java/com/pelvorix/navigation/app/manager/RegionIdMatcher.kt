/*
 * Predicate that matches a region item to one composite region id.
 */
package com.pelvorix.navigation.app.manager

import com.pelvorix.navigation.app.fragment.download.RegionItem
import com.obsatro.sdk.datamanagement.nds.update.compositeregion.CompositeRegionId

class RegionIdMatcher(private val id: CompositeRegionId) : (RegionItem) -> Boolean {
    /**
     * The == check calls equals on the ids, not reference identity.
     */
    override fun invoke(regionItem: RegionItem): Boolean = regionItem.region.id == id
}

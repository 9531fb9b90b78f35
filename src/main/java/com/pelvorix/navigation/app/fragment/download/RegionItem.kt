/*
 * One row of the download lists: a composite region with its install state, progress, size in
 * bytes and children, mutable for in-place updates.
 */
package com.pelvorix.navigation.app.fragment.download

import com.obsatro.sdk.datamanagement.nds.update.compositeregion.CompositeRegion

class RegionItem(
    val region: CompositeRegion,
    val parentCountry: CompositeRegion?,
    var children: List<RegionItem>,
    val iso: String,
    var state: ViewState,
    var progress: Int,
    var size: Long,
    val flag: Int = 0,
    var isExpanded: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegionItem) return false

        // Equality uses only the region id, so rows match even when state differs.
        return this.region.id == other.region.id
    }
}

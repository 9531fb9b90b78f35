/*
 * Orders composite regions by name through the given comparator, such as the app-language
 * collator.
 */
package com.pelvorix.navigation.app.manager

import com.obsatro.sdk.datamanagement.nds.update.compositeregion.CompositeRegion

class GetDownloadedRegionsComparator<T>(private val comparator: Comparator<Any?>) :
    Comparator<Any?> {
    /**
     * Non-CompositeRegion arguments throw ClassCastException.
     */
    override fun compare(a: Any?, b: Any?): Int = comparator.compare(
        (a as CompositeRegion).name, (b as CompositeRegion).name  )
}

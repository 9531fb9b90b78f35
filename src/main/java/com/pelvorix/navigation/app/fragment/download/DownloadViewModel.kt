/*
 * A ViewModel holding download screen state across configuration changes: the chosen region and
 * country, regions pending cancel or delete, and opened groups.
 */
package com.pelvorix.navigation.app.fragment.download

import androidx.lifecycle.ViewModel

import com.obsatro.sdk.datamanagement.nds.update.compositeregion.CompositeRegion

class DownloadViewModel : ViewModel() {
    var region: CompositeRegion? = null
    var countryItem: RegionItem? = null
    var regionIdToCancel: RegionItem? = null
    var regionsToDelete: List<RegionItem>? = null
    var groupsOpened: MutableList<RegionItem> = mutableListOf()
}

package com.pelvorix.navigation.app.manager

import com.obsatro.sdk.datamanagement.nds.update.compositeregion.CompositeRegionId
import com.obsatro.sdk.datamanagement.nds.update.compositeregion.CompositeRegionState

/**
 * Informed by the [StoreManager] about every changed state of a map region (install, update,
 * uninstall and their progress).
 */
interface CompositeRegionStateListener {
    fun onRegionStateChanged(regionGraphNodeId: CompositeRegionId, state: CompositeRegionState)
}

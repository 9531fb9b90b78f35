package com.obsatro.sdk.datamanagement.nds.update

/**
 * Listener that gets notified when the automatic map update fails.
 */
@ExperimentalAutomaticMapUpdateApi
interface AutomaticMapUpdateFailureListener {
    /**
     * Called when automatic map update has failed.
     *
     * @param error The failure error.
     */
    fun onAutomaticUpdateFailure(error: MapUpdateError)
}

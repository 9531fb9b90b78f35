package com.obsatro.sdk.datamanagement.nds.update

/**
 * Listener for the results of checks for map updates on the update server.
 */
public interface MapUpdateAvailabilityCheckListener {
    /**
     * Called after a check for map updates, and once right after the listener is added.
     *
     * @param updatesAvailable Whether the check succeeded; null when not known.
     * @param lastSuccessTimestamp Time of the last successful check in milliseconds since the Unix
     * epoch; null when there was none.
     */
    public fun onUpdatesAvailabilityChecked(updatesAvailable: Boolean?, lastSuccessTimestamp: Long?)
}

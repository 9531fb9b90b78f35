package com.obsatro.sdk.datamanagement.nds

/**
 * A client of the NDS store that shares its access through [NdsStoreAccessSync].
 *
 * While another client writes to the store, shared (read-only) access is taken away: the listener
 * is asked to give it up with [onReadOnlyAccessReleaseRequested] and gets it back with
 * [onReadOnlyAccessGranted].
 */
interface StoreAccessChangedListener {
    /**
     * Identifier of the listener, used in log messages.
     */
    val storeAccessChangedListenerId: String

    /**
     * Called when the listener may read from the store.
     *
     * @param mapChanged Whether the map may have changed since the access was last granted.
     */
    fun onReadOnlyAccessGranted(mapChanged: Boolean)

    /**
     * Called when the listener must stop reading from the store. The listener invokes
     * [accessReleased] once it no longer uses the store; the writer waits until then.
     *
     * @param accessReleased Callback to invoke when the access has been released.
     */
    fun onReadOnlyAccessReleaseRequested(accessReleased: AccessReleasedCallback)
}

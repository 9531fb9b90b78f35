package com.obsatro.sdk.datamanagement.nds

/**
 * Confirms to [NdsStoreAccessSync] that a [StoreAccessChangedListener] has released its access to
 * the store.
 */
fun interface AccessReleasedCallback {
    /**
     * Reports the access as released.
     */
    operator fun invoke()
}

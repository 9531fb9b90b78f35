/*
 * Callable action that asks the store's access object to release its map connections.
 */
package com.obsatro.sdk.datamanagement.nds.update.internal

import com.obsatro.sdk.datamanagement.nds.NdsStore

internal class ReleaseMapConnectionsAction(private val store: NdsStore) : () -> Unit {
    override fun invoke() {
        store.storeAccess.releaseMapConnections()
    }
}

/*
 * Callable action that asks the store's access object to recreate its native map.
 */
package com.obsatro.sdk.datamanagement.nds.update.internal

import com.obsatro.sdk.datamanagement.nds.NdsStore

internal class RecreateNativeMapAction(private val store: NdsStore) : () -> Unit {
    override fun invoke() {
        store.storeAccess.recreateNativeMap()
    }
}

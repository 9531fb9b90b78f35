package com.obsatro.sdk.datamanagement.nds

import com.obsatro.sdk.datamanagement.datastore.UpdatableDataStore
import java.io.File

/**
 * Updates the map of an [NdsStore]. It shares the store's [NdsStoreAccessSync] so that readers
 * give up their access while the map is written.
 */
public interface NdsMapUpdater : UpdatableDataStore {
    /**
     * The synchronization object of the updated store.
     */
    public val ndsMapAccessSync: NdsStoreAccessSync

    /**
     * Path of the updated NDS store.
     */
    public val ndsMapPath: File
}

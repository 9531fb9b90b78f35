package com.obsatro.sdk.datamanagement.nds

import kotlin.DeprecationLevel

/**
 * NDS map context that contains a reference to the NDS store object and optionally a map updater.
 *
 * @param ndsStore The NDS map access.
 * @param updater Optional parameter for online map updating. This parameter should be set to `null`
 * if online map updating is not needed.
 *
 * @throws IllegalArgumentException if both [NdsStore] and [NdsMapUpdater] objects do not contain
 * same [NdsStoreAccessSync] and map path data.
 */
public class NdsMapContext internal constructor(
    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        level = DeprecationLevel.WARNING,
    )
    public val ndsStore: NdsStore,
    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        level = DeprecationLevel.WARNING,
    )
    public val updater: NdsMapUpdater?,
) {

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        level = DeprecationLevel.WARNING,
    )
    /**
     * Builds a context without online map updating, so the consistency check below is skipped.
     */
    public constructor(ndsStore: NdsStore) : this(ndsStore, null)

    init {
        if (updater != null) {
            // The updater must hold the very same sync instance as the store (reference identity),
            // while the map paths only need to be equal by value.
            require(
                updater.ndsMapAccessSync === ndsStore.sync && updater.ndsMapPath == ndsStore.ndsStorePath,
            ) {
                "Both NdsStore and NdsMapUpdater objects must contain same NdsStoreAccessSync and map path data."
            }
        }
    }
}

package com.obsatro.sdk.navigation.mapmatching.unified.internal

import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.navigation.mapmatching.common.MapMatcher
import com.obsatro.sdk.navigation.mapmatching.common.NativeMapMatcher

/**
 * This class serves as a wrapper for the lifecycle of the native map matcher, ensuring its
 * creation and closing.
 */
internal class MapMatcherSession(
    storeAccessProvider: StoreAccessProvider,
    val timeProvider: SystemTimeProvider,
) : AutoCloseable {

    /**
     * Declared before the init block, because initializers run in declaration order and init needs
     * the matcher.
     */
    val mapMatcher: MapMatcher = NativeMapMatcher.create(timeProvider)

    init {
        mapMatcher.adaptTo(
            storeAccess = storeAccessProvider.storeAccess,
        )
    }

    var closed: Boolean = false
        private set

    override fun close() {
        if (closed) {
            // close should be idempotent
            return
        }
        // The flag is set only after the native close returns. If that close throws, the session
        // stays open and a later close tries again.
        mapMatcher.close()
        closed = true
    }
}

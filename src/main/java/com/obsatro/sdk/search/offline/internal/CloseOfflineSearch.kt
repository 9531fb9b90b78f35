/*
 * Shuts down the owner's native engine at most once, because the closed flag is checked and set
 * under requestMutex and later calls return early.
 */
package com.obsatro.sdk.search.offline.internal

import kotlinx.coroutines.sync.withLock

/**
 * Closes the offline search engine.
 */
internal class CloseOfflineSearch(private val owner: OfflineSearchClient) {
    suspend operator fun invoke() {
        owner.requestMutex.withLock {
            if (owner.closed) return
            owner.nativeClient.close()
            owner.closed = true
        }
    }
}

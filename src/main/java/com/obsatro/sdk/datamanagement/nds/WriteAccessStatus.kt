package com.obsatro.sdk.datamanagement.nds

/**
 * Result of a request for exclusive (write) access through [NdsStoreAccessSync].
 */
enum class WriteAccessStatus {
    /**
     * The exclusive access was granted.
     */
    GRANTED,

    /**
     * Another listener holds the exclusive access.
     */
    GRANTED_TO_ANOTHER,

    /**
     * The other listeners did not release their access in time.
     */
    TIMED_OUT,
}

package com.obsatro.sdk.datamanagement.nds.update

/**
 * The interface gives the possibility to 'lock' specific tiles when they are being updated and prevent other software
 * components from using them during that time.
 */
internal interface MapAccessSyncClient {

    /**
     * Attempts to acquire exclusive access for the given [updateRegion] parameter.
     *
     * @param updateRegion identifies the region in NDS cache to be updated.
     * @return [ACQUIRE_EXCLUSIVE_ACCESS_OK] on success, [ACQUIRE_EXCLUSIVE_ACCESS_BUSY]
     *      when the wait period(s) have expired or [ACQUIRE_EXCLUSIVE_ACCESS_UNEXPECTED_ERROR] on an unexpected error.
     */
    @Throws(InterruptedException::class)
    fun acquireExclusiveAccess(updateRegion: ByteArray): Int

    /**
     * Attempts to acquire exclusive access for the whole map.
     *
     * @return [ACQUIRE_EXCLUSIVE_ACCESS_OK] on success, [ACQUIRE_EXCLUSIVE_ACCESS_BUSY]
     *      when the wait period(s) have expired or [ACQUIRE_EXCLUSIVE_ACCESS_UNEXPECTED_ERROR] on an unexpected error.
     */
    @Throws(InterruptedException::class)
    fun acquireWholeMapExclusiveAccess(): Int

    /**
     * Releases exclusive access which was previously obtained by calling [acquireExclusiveAccess].
     */
    fun releaseExclusiveAccess()

    /**
     * Attempts to acquire shared access.
     *
     * @return [SHARED_ACCESS_GRANTED] if the shared access is granted, [SHARED_ACCESS_NOT_GRANTED] otherwise.
     */
    fun acquireSharedAccess(): Boolean

    /**
     * Releases shared access which was previously obtained by calling [acquireSharedAccess].
     */
    fun releaseSharedAccess()

    /**
     * Exclusive-access success is -1, not 0, so a zero or non-negative check misreads it; 0 is the
     * unexpected-error code and positive values (1 busy, 2 timeout) mean the wait failed. The
     * shared-access constants just name true and false, matching acquireSharedAccess's Boolean
     * result.
     */
    companion object {

        /**
         * Represents success of exclusive access acquisition.
         */
        const val ACQUIRE_EXCLUSIVE_ACCESS_OK = -1

        /**
         * Represents unexpected error of exclusive access acquisition.
         */
        const val ACQUIRE_EXCLUSIVE_ACCESS_UNEXPECTED_ERROR = 0

        /**
         * Represents map-busy error of exclusive access acquisition.
         */
        const val ACQUIRE_EXCLUSIVE_ACCESS_BUSY = 1

        /**
         * Represents timeout error of exclusive access acquisition.
         */
        const val ACQUIRE_EXCLUSIVE_ACCESS_TIMEOUT = 2

        /**
         * Represents shared access granted.
         */
        const val SHARED_ACCESS_GRANTED = true

        /**
         * Represents shared access not granted.
         */
        const val SHARED_ACCESS_NOT_GRANTED = false
    }
}

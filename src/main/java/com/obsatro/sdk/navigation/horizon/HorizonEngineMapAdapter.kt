package com.obsatro.sdk.navigation.horizon

/**
 * Gives the native horizon engine access to the map.
 */
internal interface HorizonEngineMapAdapter : AutoCloseable {
    /**
     * The handle of the native map service.
     */
    val nativeHandle: Long

    /**
     * Asks the engine to release the map.
     */
    fun requestMapRelease()

    /**
     * Returns whether the engine has released the map.
     */
    fun pollMapReleaseStatus(): Boolean

    /**
     * Gives the engine access to the map with the given handle.
     */
    fun grantMapAccess(mapHandleId: Long)
}

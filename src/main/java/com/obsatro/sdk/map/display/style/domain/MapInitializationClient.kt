/*
 * Internal contract that reports whether the map is set up and sets it up, suspending, from
 * initial camera options.
 */
package com.obsatro.sdk.map.display.style.domain

import com.obsatro.sdk.map.display.camera.InitialCameraOptions

internal interface MapInitializationClient {

    fun isInitialized(): Boolean

    suspend fun initialize(initialCameraOptions: InitialCameraOptions)
}

/*
 * Defines the internal controls a map exposes for its settings, its scene readiness listeners and
 * its location marker queries, and builds a cold flow of scene readiness on top of the add and
 * remove listener pair. Each collection of the flow registers its own listener and unregisters it
 * when collection ends, and both steps must run on the main thread.
 */
package com.obsatro.sdk.map.display.map.domain

import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.map.display.common.internal.MainThreadChecker
import com.obsatro.sdk.map.display.common.screen.AntialiasingMethod
import com.obsatro.sdk.map.display.common.screen.Padding
import com.obsatro.sdk.map.display.dataprovider.DataProvider
import com.obsatro.sdk.map.display.map.SceneReadyListener
import java.util.Locale
import kotlinx.coroutines.isActive
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal interface MapControlClient : AutoCloseable {

    val isPremium: Boolean
    fun setDataProviders(customDataProviders: List<DataProvider>)
    fun setFrameRate(frameRate: Int)
    fun setLanguage(language: Locale)
    fun setPadding(padding: Padding)
    fun setAntialiasingMethod(method: AntialiasingMethod)
    fun addSceneReadyListener(listener: SceneReadyListener)
    fun removeSceneReadyListener(listener: SceneReadyListener)

    /**
     * Whether the location marker lies inside the part of the map that is shown.
     */
    suspend fun isCurrentLocationInMapBoundingBox(): Boolean

    /**
     * The location the location marker is drawn at, with its course.
     */
    suspend fun getCurrentChevronLocation(): GeoLocation
    /**
     * Emits true when the scene becomes ready and false when it stops being ready; no starting
     * value is sent, so collectors see nothing until the next change.
     */
    fun sceneReadyFlow(): Flow<Boolean> =
        callbackFlow {
            // If the collecting scope is already cancelled, no listener is registered and the flow
            // only waits to close.
            if (!coroutineContext.isActive) {
                awaitClose {}
                return@callbackFlow
            }

            // Registration must happen on the main thread, so collection must start there.
            MainThreadChecker.assertMainThread()

            // Forwards scene readiness changes into the flow's channel.
            val sceneReadyListener = object : SceneReadyListener {
                override fun onSceneReady() {
                    // trySend does not suspend, so the listener callback never blocks the thread
                    // that calls it.
                    trySend(true)
                }

                override fun onSceneNotReady() {
                    trySend(false)
                }
            }
            addSceneReadyListener(sceneReadyListener)

            // Removal also runs on the main thread, on cancellation or when the collector stops;
            // without it the listener would stay registered after collection ends.
            awaitClose {
                MainThreadChecker.assertMainThread()
                removeSceneReadyListener(sceneReadyListener)
            }
        }
}

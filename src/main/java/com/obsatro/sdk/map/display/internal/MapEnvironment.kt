/*
 * Supplies the map engine with device and storage settings and a way to run callbacks on the main
 * thread. All values are computed once at construction. Every getter and doCallbackOnMainThread
 * calls ensureOpen and throws IllegalStateException after close(). Callbacks are posted to a
 * Handler on the main looper, wrapped in CallbackRunnable, which checks closed again before
 * running.
 */
package com.obsatro.sdk.map.display.internal

import android.content.Context
import android.os.Handler
import android.util.DisplayMetrics
import com.obsatro.sdk.common.android.getSdkFilesDir
import com.obsatro.sdk.maps.display.engine.Callback
import com.obsatro.sdk.maps.display.engine.Environment
import com.obsatro.sdk.maps.display.engine.PersistentTileCacheConfig
import com.obsatro.sdk.maps.display.engine.TomTomNavKitMapJNI
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class MapEnvironment(
    context: Context,
    displayMetrics: DisplayMetrics
) : Environment(), AutoCloseable {

    /**
     * E.g. a 440 dpi screen reports 440.
     */
    private val dpi = displayMetrics.densityDpi.toLong()
    private val assetBasePath = context.getSdkFilesDir().path.toString()
    private val assetExtractionPath =  AssetExtractionPathProvider(context).resolve()
    private val persistentTileCacheConfig = null
    private val touchTolerance = 16L
    /**
     * Queried from native code once, when the environment is built.
     */
    private val cpuCoreCount: Long = TomTomNavKitMapJNI.nativeGetCpuCoreCount()
    private val mainHandler: Handler = Handler(context.mainLooper)

    internal var closed: Boolean = false
        private set

    override fun close() {
        // Repeated calls return early, so close() is idempotent.
        if (closed) return
        // A null token removes every pending callback and message on this handler, so posted
        // callbacks not yet started never run.
        mainHandler.removeCallbacksAndMessages(
            /* token = */ null,
        )
        closed = true
    }

    override fun doCallbackOnMainThread(callback: Callback) {
        ensureOpen()
        mainHandler.post(CallbackRunnable(this, callback))
    }

    override fun getAssetBasePath(): String {
        ensureOpen()
        return assetBasePath
    }

    override fun getAssetExtractionPath(): String {
        ensureOpen()
        return assetExtractionPath
    }

    override fun getCpuCoreCount(): Long {
        ensureOpen()
        return cpuCoreCount
    }

    override fun getDpi(): Long {
        ensureOpen()
        return dpi
    }

    override fun getMainThreadSlackTimeMilliseconds(): Long {
        ensureOpen()
        return mainThreadSlackTime.inWholeMilliseconds
    }

    override fun getPersistentTileCacheConfig(): PersistentTileCacheConfig? {
        ensureOpen()
        return persistentTileCacheConfig
    }

    override fun getTouchTolerance(): Long {
        ensureOpen()
        return touchTolerance
    }

    private fun ensureOpen() {
        check(!closed) {
            "Instance has been closed."
        }
    }

    companion object {
        val TAG: KClass<*> = MapEnvironment::class
        /**
         * Reported to the engine as whole milliseconds, 10.
         */
        private val mainThreadSlackTime: Duration = 10.toDuration(DurationUnit.MILLISECONDS)
    }
}

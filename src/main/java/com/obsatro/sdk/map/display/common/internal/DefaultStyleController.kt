/*
 * Exposes style loading, style mode switching, layer listing and hill shading on top of a
 * StyleLoadingController. The asynchronous work runs in a coroutine scope bound to the main
 * dispatcher. Every public method except close throws IllegalStateException once the controller is
 * closed. Close cancels the scope together with every job launched in it.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.map.display.common.coroutines.DispatchersConfig
import com.obsatro.sdk.map.display.style.Layer
import com.obsatro.sdk.map.display.style.StyleController
import com.obsatro.sdk.map.display.style.StyleDescriptor
import com.obsatro.sdk.map.display.style.StyleLoadingCallback
import com.obsatro.sdk.map.display.style.StyleMode
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class DefaultStyleController(
    val styleService: StyleLoadingController,
) : StyleController, AutoCloseable {

    private var isClosed = false

    private var styleJob: Job? = null

    private val scope = CoroutineScope(
        DispatchersConfig.main +
            CoroutineName("DefaultStyleController"),
    )

    override fun loadStyle(
        style: StyleDescriptor,
        callback: StyleLoadingCallback,
    ): Cancellable {
        check(!isClosed) { "Instance has been closed." }
        MainThreadChecker.assertMainThread()
        // The load is handed the current style-mode job, and the returned Cancellable cancels only
        // this load.
        val job = scope.launch(
            block = LoadStyleCoroutine(styleJob, this, style, callback),
        )
        return Cancellable { job.cancel() }
    }

    override val layers: List<Layer> get() {
        check(!isClosed) { "Instance has been closed." }
        MainThreadChecker.assertMainThread()
        styleService.ensureOpen()
        // Yields an empty list when no style is loaded or the style has no variant for the current
        // dark mode setting.
        return styleService.styleRepository.current
            ?.getStyleVariant(styleService.darkMode)
            ?.layers
            ?.map { Layer(it.id, styleService) }
            .orEmpty()
    }

    override fun setStyleMode(mode: StyleMode) {
        check(!isClosed) { "Instance has been closed." }
        MainThreadChecker.assertMainThread()
        // Captured before reassignment so the new switch coroutine gets the job it replaces,
        // rather than reading styleJob after it points to itself.
        val previousJob = styleJob
        styleJob = scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = {
                StyleModeSwitchCoroutine(
                    previousJob,
                    mode,
                    this@DefaultStyleController,
                )()
            },
        )
    }

    override fun showHillShading() {
        check(!isClosed) { "Instance has been closed." }
        styleService.resetShowLayersTransformer()
    }

    override fun hideHillShading() {
        check(!isClosed) { "Instance has been closed." }
        MainThreadChecker.assertMainThread()
        styleService.resetHideLayersTransformer()
    }

    override fun close() {
        MainThreadChecker.assertMainThread()
        // Repeated calls return early, so close can be called more than once.
        if (isClosed) return
        scope.cancel()
        isClosed = true
    }
}

/*
 * Drives map style loading: loadStyle cancels any earlier in-flight load, then
 * loadStyleWithRollback runs a chain of steps on a private single-thread dispatcher, passing an
 * Either along so the first Left skips every later step. A successful chain folds the registered
 * layer transformers over the new compound style, saves it in the repository, applies the light or
 * dark variant through the style client and publishes StyleChanged. Undo actions gathered in a
 * callback registry are handed to RollbackStep in a finally block and are cleared beforehand only
 * on full success. Show and hide transformers change the current style at once and stay in
 * layerTransformers so later loads reapply them.
 */
package com.obsatro.sdk.map.display.common.internal

import android.net.Uri
import com.obsatro.sdk.common.CompositeAutoCloseable
import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.common.coroutines.DispatchersConfig
import com.obsatro.sdk.map.display.style.LoadingStyleFailure
import com.obsatro.sdk.map.display.style.StyleDescriptor
import com.obsatro.sdk.map.display.style.domain.CompoundStyle
import com.obsatro.sdk.map.display.style.domain.InvalidApiKey
import com.obsatro.sdk.map.display.style.domain.Layer
import com.obsatro.sdk.map.display.style.domain.LayerId
import com.obsatro.sdk.map.display.style.domain.QuotaOverLimit
import com.obsatro.sdk.map.display.style.domain.StyleChanged
import com.obsatro.sdk.map.display.style.domain.StyleClient
import com.obsatro.sdk.map.display.style.domain.StyleContentPreloader
import com.obsatro.sdk.map.display.style.domain.StyleEvent
import com.obsatro.sdk.map.display.telemetry.domain.MapDisplayTelemetryMetrics
import com.obsatro.sdk.map.display.style.domain.StyleLoader
import com.obsatro.sdk.map.display.style.domain.StyleRepository
import com.obsatro.sdk.map.display.telemetry.domain.StyleLoadedEventMetrics
import java.util.concurrent.Executors
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A [StyleLoadingController] orchestrates style updates and preloading.
 *
 * It has methods to set layer visibility for current style.
 * Ensures only one preloading operation is at the same time.
 * Cancels rest one when new operation performed paralleled.
 */
internal class StyleLoadingController(
    internal val styleClient: StyleClient,
    internal val styleLoader: StyleLoader,
    internal val styleContentPreloader: StyleContentPreloader,
    internal val styleRepository: StyleRepository,
    internal val styleEventPublisher: EventMessenger<StyleEvent>,
    internal val telemetryMetricsPublisher: EventMessenger<MapDisplayTelemetryMetrics>,
) : AutoCloseable {

    /**
     * The executor's shutdown is registered here as a cleanup action, tying the dispatcher
     * thread's lifetime to this composite.
     */
    internal val closeables = CompositeAutoCloseable()
    /**
     * Backed by one thread, so blocks dispatched here from overlapping loads run one at a time
     * between suspension points.
     */
    internal val dispatcher: CoroutineDispatcher =
        Executors.newSingleThreadExecutor().also { closeables.add(it::shutdown) }.asCoroutineDispatcher()
    private val timeProvider = SystemClockTimeProvider()

    /**
     * Read by ensureOpen, which throws once this is true, and by close, which returns early.
     */
    internal var closed = false

    /**
     * Picks the variant passed to getStyleVariant in applyStyleVariant and is reported in the
     * StyleApplied telemetry.
     */
    internal var darkMode = false
    /**
     * Set only after a successful loadStyle and stays null until then; reapplyLoadedStyle reloads
     * it.
     */
    internal var currentDescriptor: StyleDescriptor? = null
    /**
     * The latest load; the next loadStyle call cancels it from inside its own coroutine.
     */
    internal var loadingJob: Deferred<Either<LoadingStyleFailure, Unit>>? = null

    /**
     * Applied in insertion order by the fold in loadStyleWithRollback; for transformers [A, B] a
     * loaded style becomes B(A(style)).
     */
    internal val layerTransformers = mutableListOf<(CompoundStyle) -> CompoundStyle>()
    /**
     * Handles of the default transformers; closing one removes its entry from layerTransformers.
     */
    internal var showLayersTransformerHandle: AutoCloseable? = null
    internal var hideLayersTransformerHandle: AutoCloseable? = null

    /**
     * Closes this instance and all its resources.
     */
    override fun close() {
        // close must be called on the main thread.
        MainThreadChecker.assertMainThread()

        if (closed) return

        // Teardown is launched on the main dispatcher, so it runs after close has returned.
        CoroutineScope(DispatchersConfig.main).launch {
            CloseControllerAction(this@StyleLoadingController)
        }
    }

    /**
     * Shows the layers returned by the given provider for the current style and keeps
     * them visible in styles loaded later.
     *
     * @param provider A lambda that takes current style and returns layers to show.
     * @return A handle that removes the transformer when closed.
     */
    fun addShowLayersTransformer(provider: (CompoundStyle) -> List<Layer>): AutoCloseable {
        // Changes the current style now; the transformer added next repeats the change for styles
        // loaded later.
        showLayers(provider)
        val transformer = WithVisibleLayers(provider)
        layerTransformers += transformer
        // The handle only removes the transformer from the list and does not hide layers it
        // already showed.
        return AutoCloseable { layerTransformers.remove(transformer) }
    }

    /**
     * Resets the [showLayers] transformer to its default state.
     */
    fun resetShowLayersTransformer() {
        ensureOpen()
        // Closing the old handle first keeps a single default entry instead of stacking one per
        // reset.
        showLayersTransformerHandle?.close()
        showLayersTransformerHandle = addShowLayersTransformer(HillShadingLayersProvider)
    }

    /**
     * Hides the layers returned by the given provider for the current style and keeps
     * them hidden in styles loaded later.
     *
     * @param provider A lambda that takes current style and returns layers to hide.
     * @return A handle that removes the transformer when closed.
     */
    fun addHideLayersTransformer(provider: (CompoundStyle) -> List<Layer>): AutoCloseable {
        // Changes the current style now; the transformer added next repeats the change for styles
        // loaded later.
        hideLayers(provider)
        val transformer = WithHiddenLayers(provider)
        layerTransformers += transformer
        // The handle only removes the transformer from the list and does not show layers it
        // already hid.
        return AutoCloseable { layerTransformers.remove(transformer) }
    }

    /**
     * Resets the [hideLayers] transformer to its default state.
     */
    fun resetHideLayersTransformer() {
        ensureOpen()
        showLayersTransformerHandle?.close()
        showLayersTransformerHandle = addHideLayersTransformer(HillShadingLayersSelector.instance)
    }

    /**
     * Initiates asynchronous style load for the given URLs.
     * First the given styles will be loaded then will be chosen corresponding style variant according to the darkMode.
     *
     * A new call replaces the loading operation that is still in progress.
     *
     * Restores previously applied style if errors occurs.
     * (e.g. user set incorrect url for style or mapping json file)
     */
    @Suppress("LongParameterList")
    internal suspend fun loadStyle(descriptor: StyleDescriptor): Either<LoadingStyleFailure, Unit> {
        // The URIs are read out up front so the async block captures plain values.
        val styleUri = descriptor.uri
        val layerMappingUri = descriptor.layerMappingUri
        val darkStyleUri = descriptor.darkUri
        val darkLayerMappingUri = descriptor.darkLayerMappingUri

        ensureOpen()

        // The previous job is captured before the field is replaced, so the new block cancels the
        // old load and not itself.
        val joined = loadingJob
        // Runs as a child of the caller's job, so cancelling the caller also cancels this load.
        loadingJob = CoroutineScope(coroutineContext).async {
            joined?.cancel()
            loadStyleWithRollback(styleUri, layerMappingUri, darkStyleUri, darkLayerMappingUri)
        }

        // If a newer loadStyle cancels this job, await throws CancellationException here instead
        // of returning an Either.
        val result = loadingJob!!.await()
        // Only a success updates the descriptor, so after a failure reapplyLoadedStyle still uses
        // the last good one.
        if (result is Either.Right) {
            currentDescriptor = descriptor
        }
        if (result is Either.Left) {
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.ERROR,
                    "Style loading is failed:${result.leftValue.message}",
                    null,
                )
            }
        }
        return result
    }

    /**
     * Reapplies the previously loaded style, waiting for any ongoing loading operations to complete.
     */
    internal suspend fun reapplyLoadedStyle() {
        ensureOpen()
        MainThreadChecker.assertMainThread()
        // join waits for an in-flight load without throwing if it was cancelled; with no
        // descriptor the method then does nothing.
        loadingJob?.join()
        // Goes through loadStyle, so this reload replaces loadingJob like any other load.
        currentDescriptor?.let { loadStyle(it) }
    }

    @Suppress("LongParameterList")
    private suspend fun loadStyleWithRollback(
        styleUri: Uri,
        layerMappingUri: Uri?,
        darkStyleUri: Uri,
        darkLayerMappingUri: Uri?,
    ): Either<LoadingStyleFailure, Unit> {
        // Steps register undo actions here; a success clears them before the finally block hands
        // the registry to RollbackStep.
        val callbacks = SuspendingCallbackRegistry()
        try {
            val loadPreloadedStyleStep = withContext(dispatcher) {
                LoadPreloadedStyleStep(
                    callbacks,
                    this@StyleLoadingController,
                    styleUri,
                    layerMappingUri,
                    darkStyleUri,
                    darkLayerMappingUri,
                )
            }

            // Each stage passes a Left through untouched; for example a Left HttpFailure with code
            // 403 from the first step skips ApplyStyleStep and the transformers and ends in an
            // InvalidApiKey event.
            val withAppliedCompoundStyle = when (loadPreloadedStyleStep) {
                is Either.Left -> loadPreloadedStyleStep
                is Either.Right -> withContext(dispatcher) {
                    ApplyStyleStep(
                        this@StyleLoadingController,
                        loadPreloadedStyleStep.rightValue,
                        callbacks,
                    )
                }
            }

            // The transformers run on the caller's context, not on the dispatcher.
            val withLayerTransformations = when (withAppliedCompoundStyle) {
                is Either.Left -> withAppliedCompoundStyle
                is Either.Right -> Either.right(
                    layerTransformers.fold(withAppliedCompoundStyle.rightValue) { current, transform ->
                        transform(current)
                    },
                )
            }

            // This step runs only when the transformed style exists; a Left skips it.
            if (withLayerTransformations is Either.Right) {
                withContext(dispatcher) {
                    LayerTransformationsAppliedStep(withLayerTransformations.rightValue)
                }
            }

            val result: Either<LoadingStyleFailure, Unit> = when (withLayerTransformations) {
                is Either.Left -> withLayerTransformations
                is Either.Right -> {
                    val compoundStyle = withLayerTransformations.rightValue
                    if (Logger.isLoggable(LogLevel.DEBUG)) {
                        Logger.__writeln_internal_do_not_use__(
                            TAG,
                            LogLevel.DEBUG,
                            "style (${compoundStyle.main.id}) preloaded successfully",
                            null,
                        )
                    }
                    // The previous style is passed to SaveCurrentStyleStep, registered as a
                    // callback, so the rollback pass has it if a later stage fails.
                    val previousCompoundStyle = styleRepository.current
                    styleRepository.saveCurrent(compoundStyle)
                    callbacks.register(
                        SaveCurrentStyleStep(this@StyleLoadingController, styleUri, darkStyleUri, previousCompoundStyle),
                    )
                    // The repository already holds the new style when the variant is applied
                    // through the style client.
                    val applied = applyStyleVariant(compoundStyle)
                    if (applied is Either.Right) {
                        if (Logger.isLoggable(LogLevel.DEBUG)) {
                            Logger.__writeln_internal_do_not_use__(
                                TAG,
                                LogLevel.DEBUG,
                                "Style(${compoundStyle.main.id}) loading was successful, clear rollback actions",
                                null,
                            )
                        }
                        // Cleared before the finally block, so RollbackStep gets an empty registry
                        // on success.
                        callbacks.clear()
                        withContext(dispatcher) {
                            ClearRollbackStep(this@StyleLoadingController, previousCompoundStyle)
                        }
                        // Publishes whatever the repository holds at this point, so nothing is
                        // sent if it is null.
                        styleRepository.current?.let {
                            styleEventPublisher.publish(StyleChanged(it))
                        }
                    }
                    applied
                }
            }

            if (result is Either.Left) {
                val failure = result.leftValue
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.ERROR,
                        "Style loading error: (${failure.message})",
                        null,
                    )
                }
                // Only an HttpFailure with code 429 or 403 produces an event; other codes and
                // failure types are just logged.
                when ((failure as? LoadingStyleFailure.HttpFailure)?.httpCode) {
                    429 -> styleEventPublisher.publish(QuotaOverLimit)
                    403 -> styleEventPublisher.publish(InvalidApiKey)
                    else -> {}
                }
            }

            return result
        } finally {
            // Rollback actions that were not cleared run even when loading is cancelled.
            try {
                // NonCancellable lets the suspending rollback finish even when a newer loadStyle
                // cancelled this load.
                withContext(NonCancellable) {
                    RollbackStep(callbacks)
                }
            } catch (e: IllegalArgumentException) {
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(TAG, LogLevel.ERROR, "Failure during rollback", e)
                }
            }
        }
    }

    /**
     * darkMode is read at call time to pick the variant, and telemetry is published only when
     * changeStyle succeeds.
     */
    suspend fun applyStyleVariant(newStyle: CompoundStyle): Either<LoadingStyleFailure, Unit> {
        val style = newStyle.getStyleVariant(darkMode)
        val result = styleClient.changeStyle(style)
        if (result is Either.Right) {
            telemetryMetricsPublisher.publish(StyleLoadedEventMetrics.StyleApplied(darkMode, style.id.value))
        }
        return result
    }

    internal fun showLayers(provider: (CompoundStyle) -> List<Layer>) {
        ensureOpen()
        val layerIdsMapper = LayerIdsMapper(provider)
        ensureOpen()
        // With no current style nothing changes, though callers such as addShowLayersTransformer
        // still register their transformer.
        styleRepository.current?.let { style ->
            val styleLayers = layerIdsMapper(style).toList()
            // Only ids present in the current style are kept, and the repository is updated before
            // the client shows each layer.
            val layersByIds = style.layers.filter { styleLayers.contains(it.id) }
            styleRepository.saveCurrent(style.withVisibleLayers(layersByIds.map(Layer::id)))
            layersByIds.forEach { styleClient.showLayer(it) }
        }
    }

    internal fun hideLayers(provider: (CompoundStyle) -> List<Layer>) {
        ensureOpen()
        val hiddenLayersExtractor = HiddenLayersProvider(provider)
        ensureOpen()
        // With no current style nothing changes, though callers such as addHideLayersTransformer
        // still register their transformer.
        styleRepository.current?.let { style ->
            val layersToHide = hiddenLayersExtractor(style)
            // Only layers the style contains are hidden, and the repository is updated before the
            // client calls.
            val styleLayers = style.layers.filter { layersToHide.contains(it.id) }
            styleRepository.saveCurrent(style.withHiddenLayers(styleLayers.map(Layer::id)))
            styleLayers.forEach(styleClient::hideLayer)
        }
    }

    internal fun applyLayerVisibilityTransformer(showLaneLevel: Boolean) {
        ensureOpen()
        // Closing the previous handle first means toggling lane level does not pile up
        // transformers.
        hideLayersTransformerHandle?.close()

        // true installs a show transformer for LaneLevelLayersExtractor; false installs a hide
        // transformer with HideLayersDefault.
        hideLayersTransformerHandle = if (showLaneLevel) {
            addShowLayersTransformer(LaneLevelLayersExtractor)
        } else {
            addHideLayersTransformer(HideLayersDefault)
        }
    }

    internal suspend fun initialize() {
        ensureOpen()

        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.VERBOSE, "initialize()", null)
        }

        // InitializeStep runs on the dispatcher; the default transformer below is then installed
        // on the caller's context.
        withContext(dispatcher) {
            InitializeStep(this@StyleLoadingController)
        }

        resetHideLayersTransformer()
    }

    /**
     * Called at the start of most entry points, so they throw IllegalStateException once closed is
     * set.
     */
    fun ensureOpen() {
        if (closed) {
            throw IllegalStateException("Instance has been closed.")
        }
    }

    private companion object {
        /**
         * The class object serves as the log tag for every message from this controller.
         */
        private val TAG = StyleLoadingController::class
    }
}

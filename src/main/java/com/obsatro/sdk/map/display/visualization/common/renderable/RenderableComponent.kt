package com.obsatro.sdk.map.display.visualization.common.renderable

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.TomTomMap
import java.io.Closeable
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * RenderableComponent is a class that represents a component that can render on the map.
 *
 * A renderable component can be [add]ed or [remove]d from its parent component. A state of the
 * [RenderableComponent] can be any type that is specific to the type of the component.
 *
 * @param StateType The type of the state of the component to render.
 * @property tomTomMapState The state of the [TomTomMap].
 */
public abstract class RenderableComponent<StateType>(
    protected val tomTomMapState: StateFlow<TomTomMap?>,
) {
    /**
     * The parent [RenderableComposite] of the [RenderableComponent].
     */
    internal open var parent: RenderableComposite<*>? = null

    /**
     * Set once by add and never reset to null, so a component can only be added once, even after
     * remove.
     */
    private var renderJob: Job? = null

    /**
     * Adds the [RenderableComponent] using a dedicated [CoroutineScope], and renders it on the map
     * with the given state [StateFlow].
     * The state flow will be rendered in a new coroutine launched in the given scope.
     *
     * @param coroutineScope The [CoroutineScope] to launch a dedicated scope for rendering.
     * @param state The state flow of the desired type, most likely [StateFlow] that
     * represents the state of a thread-safe observable component.
     */
    public fun add(
        coroutineScope: CoroutineScope,
        state: StateFlow<StateType>
    ) {
        // A second add throws IllegalStateException instead of starting a second collection of the
        // state.
        check(renderJob == null) {
            "The render job is already started, renderable=$this, renderJob=$renderJob."
        }
        // The job is a child of the given scope, so cancelling that scope also stops rendering and
        // runs the close logic.
        renderJob = coroutineScope.launch {
            render(state)
        }
    }

    /**
     * Removes the [RenderableComponent] by cancelling the [renderJob].
     * Once the job has been cancelled, the state flow of the [RenderableComponent]
     * will stop being collected.
     */
    public fun remove() {
        // Calling remove before add throws IllegalStateException; calling it again after
        // cancellation is a no-op cancel.
        checkNotNull(renderJob) {
            "The render job was not started, renderable=$this, renderJob=$renderJob"
        }
        renderJob?.cancel()
    }

    /**
     * Renders the respective component on the map with the given state [StateFlow].
     *
     * @param state The state flow of the desired type, most likely [StateFlow] that
     * represents the state of a thread-safe observable component.
     */
    internal abstract suspend fun render(state: StateFlow<StateType>)

    /**
     * RenderableScope is a scope that represents the lifecycle of the [RenderableComponent] within
     * its parent.
     *
     * Once it has been created, it will call [RenderableComposite.addChild] on the parent component,
     * and once closed, it will call [RenderableComposite.removeChild].
     */
    internal inner class RenderableScope : Closeable {
        // Registration happens on construction; with a null parent nothing is registered and only
        // the log line is written. A second registration of the same instance makes addChild
        // throw.
        init {
            parent?.addChild(this@RenderableComponent)
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.DEBUG,
                    "Renderable added to the parent, renderable=$this, parent=$parent.",
                    null
                )
            }
        }

        // removeChild ignores children it does not hold, so closing is tolerant of a missing
        // entry.
        override fun close() {
            parent?.removeChild(this@RenderableComponent)
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.DEBUG,
                    "Renderable removed from the parent, renderable=$this, parent=$parent.",
                    null
                )
            }
        }
    }

    private companion object {
        val TAG: KClass<*> = RenderableComponent::class
    }
}

package com.obsatro.sdk.map.display.visualization.common.renderable

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.TomTomMap
import java.io.Closeable
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.StateFlow

/**
 * Renderable is a class that represents a component on a map with a display element as a
 * visualization of the component state.
 *
 * @param DisplayType The type of the display element representing the respective component within the map.
 * @param StateType A component state type to which a [RenderableComponent] belongs.
 * @param parent A parent [RenderableComposite]; must not be null.
 * @param tomTomMapState The [StateFlow] containing the current [TomTomMap] instance.
 */
public abstract class Renderable<DisplayType, StateType>(
    parent: RenderableComposite<*>,
    tomTomMapState: StateFlow<TomTomMap?>,
) : RenderableComponent<StateType>(tomTomMapState) {

    /**
     * Non-null constructor parameter widened to the nullable override; it stays set to the given
     * parent, so RenderableScope always registers this renderable with it.
     */
    final override var parent: RenderableComposite<*>? = parent

    /**
     * The element that represents the respective component drawn within the map.
     */
    public var displayElement: DisplayType? = null
        private set

    init {
        require(parent != null) {
            "The parent of the renderable $this cannot be null, parent=$parent."
        }
    }

    /**
     * A notification that the state has changed. Can be used to update the [displayElement] with the current state.
     */
    public abstract fun onStateChanged()

    /**
     * Creates the [displayElement] based on the current state.
     *
     * @return The new [displayElement] or null if it's not possible to create one based on the current state.
     */
    public abstract fun createDisplayElement(): DisplayType?

    /**
     * Detaches the [displayElement] from the map.
     *
     * Implementation of this method should make sure that the previously added [displayElement]
     * gets permanently removed from the map.
     */
    public abstract fun detachElement()

    /**
     * Renders the respective component on the map with the given state.
     *
     * Once invoked properly it should call [attachAndRender].
     *
     * @param state The state flow of the desired type, most likely [StateFlow] that
     * represents the state of a thread-safe observable component.
     */
    final override suspend fun render(state: StateFlow<StateType>) {
        // StateFlow.collect never completes, so this block only ends when the render job is
        // cancelled or onStateChanged throws; either way both closers in attachAndRender run.
        attachAndRender(stateFlow = state) {
            state.collect { onStateChanged() }
        }
    }

    /**
     * Creates the [displayElement] and invokes the [onCollection] procedure.
     *
     * Once the procedure finishes, the [displayElement] is detached from the map and the
     * component is removed from its parent.
     *
     * @param stateFlow The [StateFlow] instance to watch the updates.
     * @param onCollection The procedure to invoke after creating the [displayElement].
     */
    protected suspend fun attachAndRender(
        stateFlow: StateFlow<StateType>,
        onCollection: suspend () -> Unit,
    ) {
        // The scope is opened first and the map closer second, so `use` closes them in reverse:
        // the element is detached from the map before the renderable is removed from its parent,
        // also on cancellation or failure.
        RenderableScope().use {
            Closeable { removeFromMap() }.use {
                tomTomMapState.value
                stateFlow.updateElement()
                onCollection()
            }
        }
    }

    private suspend fun StateFlow<StateType>.updateElement() {
        value
        // May be null; then removeFromMap skips detachElement entirely.
        displayElement = createDisplayElement()
        // Checked first so the message string is only built when DEBUG logging is on.
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.DEBUG,
                "Renderable added to the map, renderable=${this@Renderable} displayElement=$displayElement.",
                null
            )
        }
    }

    private fun removeFromMap() {
        // detachElement is only called for an element that was actually created.
        if (displayElement != null) {
            tomTomMapState.value
            detachElement()
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.DEBUG,
                    "Renderable removed from the map, renderable=$this " +
                        "displayElement=$displayElement.",
                    null
                )
            }
            // Cleared so a later call does not detach the same element twice.
            displayElement = null
        }
    }

    private companion object {
        val TAG: KClass<*> = Renderable::class
    }
}

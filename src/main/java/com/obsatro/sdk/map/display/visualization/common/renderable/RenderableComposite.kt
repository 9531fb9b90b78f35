package com.obsatro.sdk.map.display.visualization.common.renderable

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.TomTomMap
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.StateFlow

/**
 * RenderableComposite is a [RenderableComponent] that can have child [RenderableComponent]s.
 *
 * Child [RenderableComponent]s can be added or removed from the composite.
 *
 * @param StateType The type of the state to render.
 * @property parent A parent [RenderableComposite].
 */
public abstract class RenderableComposite<StateType>(
    final override var parent: RenderableComposite<*>?,
    tomTomMapState: StateFlow<TomTomMap?>
) : RenderableComponent<StateType>(tomTomMapState) {
    /**
     * Children are grouped by runtime class; each set holds distinct instances by equals/hashCode.
     */
    private val children = mutableMapOf<KClass<*>, MutableSet<RenderableComponent<*>>>()

    /**
     * The element that represents the respective composite drawn within the map.
     */
    public abstract fun createElement(): Any?

    /**
     * Renders the respective component on the map with the given state.
     *
     * @param state The state flow of the desired type, most likely [StateFlow] that
     * represents the state of a thread-safe observable component.
     */
    final override suspend fun render(state: StateFlow<StateType>) {
        renderWithScope {
            // Called for every distinct state emission, because StateFlow skips values equal to
            // the previous one; the returned element is discarded. Collection only ends by
            // cancellation or an exception.
            state.collect { createElement() }
        }
    }

    /**
     * Renders the respective component on the map with a [RenderableScope].
     *
     * Defines the [RenderableComponent] lifecycle within the map.
     *
     * Once invoked properly it should call [RenderableComponent.RenderableScope] and invoke the [onCollection] procedure.
     *
     * @param onCollection The launched procedure to invoke with the new [RenderableScope].
     */
    protected suspend fun renderWithScope(
        onCollection: suspend () -> Unit
    ) {
        // `use` removes this composite from its own parent even when onCollection is cancelled or
        // throws.
        RenderableScope().use {
            onCollection()
        }
    }

    /**
     * Adds new [RenderableComponent] to the composite.
     *
     * @param child New [RenderableComponent] to add.
     */
    internal fun addChild(child: RenderableComponent<*>) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "addChild to $this, child=$child", null)
        }
        // Equality check, so a child equal to this composite is rejected as well.
        require(child != this) {
            "Adding itself as a child is not allowed, child=$child."
        }
        // The set is created lazily; add returns false for a duplicate, which becomes an
        // IllegalArgumentException.
        require(children.getOrPut(child::class) { mutableSetOf() }.add(child)) {
            "The child has been already added, child=$child."
        }
    }

    /**
     * Removes [RenderableComponent] from the composite.
     *
     * @param child [RenderableComponent] to remove.
     */
    internal fun removeChild(child: RenderableComponent<*>) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "removeChild from $this, child=$child", null)
        }
        require(child != this) {
            "Removing itself as a child is not allowed, child=$child."
        }
        // Unknown children are ignored; an emptied set is dropped so the map never keeps empty
        // entries.
        children[child::class]?.let { set ->
            set.remove(child)
            if (set.isEmpty()) {
                children.remove(child::class)
            }
        }
    }

    private companion object {
        val TAG: KClass<*> = RenderableComposite::class
    }
}

/*
 * Exposes the map's gesture switches and listener registration on top of a GestureDetectors
 * instance and two event messengers. Each switch reads or writes the matching detectors directly,
 * after checking that the controller is open and that the caller is on the main thread. Listeners
 * are stored in lists keyed by their interface class. The two EventListeners registered at
 * construction turn incoming gesture and unconsumed-gesture events into calls on the listeners of
 * the matching class. close unregisters both EventListeners, drops every listener and makes later
 * calls throw.
 */
package com.obsatro.sdk.map.display.common.internal

import android.view.View
import com.obsatro.sdk.common.event.EventListener
import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.gesture.GestureType
import com.obsatro.sdk.map.display.gesture.GesturesController
import com.obsatro.sdk.map.display.gesture.MapClickListener
import com.obsatro.sdk.map.display.gesture.MapDoubleClickListener
import com.obsatro.sdk.map.display.gesture.MapGestureListener
import com.obsatro.sdk.map.display.gesture.MapLongClickListener
import com.obsatro.sdk.map.display.gesture.MapPanningListener
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent
import com.obsatro.sdk.map.display.gesture.domain.UnconsumedMapGestureEvent
import com.obsatro.sdk.map.gesture.InertialEffectMode
import java.util.concurrent.CopyOnWriteArrayList

internal class DefaultGesturesController(
    private val gesturesManager: GestureDetectors,
    gestureEventChannel: EventMessenger<GestureEvent>,
    unconsumedMapGestureEventChannel: EventMessenger<UnconsumedMapGestureEvent>
) : GesturesController, AutoCloseable {

    private var closed = false
    private val gestureEventMessenger = gestureEventChannel
    private val unconsumedMapGestureMessenger = unconsumedMapGestureEventChannel
    /**
     * Maps each listener interface class to its listeners in registration order. A list is created
     * on the first add and is only removed when close clears the whole map.
     */
    private val listenersByType = mutableMapOf<Class<*>, CopyOnWriteArrayList<MapGestureListener>>()

    /**
     * Passes unconsumed single, long and double clicks to the matching click listeners, together
     * with the event coordinate. Any other event type is ignored, because the when has no else
     * branch.
     */
    private val unconsumedMapGestureListener = EventListener { event: UnconsumedMapGestureEvent ->
        ensureNotClosed()
        when (event) {
            is UnconsumedSingleClickEvent -> {
                // The log message string is built only when verbose logging is enabled.
                if (Logger.isLoggable(LogLevel.VERBOSE)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.VERBOSE,
                        "notifyMapClicked at ${event.coordinate}",
                        null
                    )
                }
                listenersOf<MapClickListener>().forEach {
                    it.onMapClicked(event.coordinate)
                }
            }

            is UnconsumedLongClickEvent -> {
                if (Logger.isLoggable(LogLevel.VERBOSE)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.VERBOSE,
                        "notifyMapLongClicked at ${event.coordinate}",
                        null
                    )
                }
                listenersOf<MapLongClickListener>().forEach {
                    it.onMapLongClicked(event.coordinate)
                }
            }

            is UnconsumedDoubleClickMapGestureEvent -> {
                if (Logger.isLoggable(LogLevel.VERBOSE)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.VERBOSE,
                        "notifyMapDoubleClicked at ${event.coordinate}",
                        null
                    )
                }
                listenersOf<MapDoubleClickListener>().forEach {
                    it.onMapDoubleClicked(event.coordinate)
                }
            }
        }
    }

    override var isScrollEnabled: Boolean
        get() {
            // In every switch the closed check runs before the thread check, so on a closed
            // instance the IllegalStateException comes first.
            ensureNotClosed()
            MainThreadChecker.assertMainThread()

            return gesturesManager.moveDetector.isEnabled()
        }
        set(enabled) {
            ensureNotClosed()
            MainThreadChecker.assertMainThread()

            gesturesManager.moveDetector.setEnabled(enabled)
        }

    override var isZoomEnabled: Boolean
        get() {
            ensureNotClosed()
            MainThreadChecker.assertMainThread()

            return gesturesManager.scaleDetector.isEnabled()
        }
        set(enabled) {
            ensureNotClosed()
            MainThreadChecker.assertMainThread()

            // One flag drives both pinch scaling and double-click zoom, but the getter reports
            // only the scale detector's state.
            gesturesManager.scaleDetector.setEnabled(enabled)
            gesturesManager.doubleClickDetector.setEnabled(enabled)
        }

    override var isTiltEnabled: Boolean
        get() {
            ensureNotClosed()
            MainThreadChecker.assertMainThread()

            return gesturesManager.shoveDetector.isEnabled()
        }
        set(enabled) {
            ensureNotClosed()
            MainThreadChecker.assertMainThread()

            gesturesManager.shoveDetector.setEnabled(enabled)
        }

    override var isRotationEnabled: Boolean
        get() {
            ensureNotClosed()
            MainThreadChecker.assertMainThread()

            return gesturesManager.rotateDetector.isEnabled()
        }
        set(enabled) {
            ensureNotClosed()
            MainThreadChecker.assertMainThread()

            gesturesManager.rotateDetector.setEnabled(enabled)
        }

    override var isMultiPointerPanEnabled: Boolean
        get() {
            ensureNotClosed()
            MainThreadChecker.assertMainThread()

            return gesturesManager.moveDetector.isMultiPointerPanEnabled
        }
        set(value) {
            ensureNotClosed()
            MainThreadChecker.assertMainThread()

            // The flag is set first and the threshold follows it: true selects moveThreshold and
            // false selects multiPointerMoveThreshold.
            gesturesManager.moveDetector.isMultiPointerPanEnabled = value
            gesturesManager.moveDetector
                .setThreshold(
                    if (value)
                        gesturesManager.moveThreshold
                    else
                        gesturesManager.multiPointerMoveThreshold
                )
        }

    override var inertialEffectMode: InertialEffectMode
        get() {
            ensureNotClosed()
            MainThreadChecker.assertMainThread()

            return gesturesManager.inertialEffectMode
        }
        set(value) {
            ensureNotClosed()
            MainThreadChecker.assertMainThread()

            // Every detector receives the new mode before it is stored here. The getter returns
            // this stored value rather than asking the detectors.
            gesturesManager.detectors.forEach {
                it.setInertialEffectMode(value)
            }
            gesturesManager.inertialEffectMode = value
        }

    /**
     * Each add/remove pair calls the generic helpers keyed by the listener's interface class, and
     * that key decides which events reach the listener.
     */
    override fun addMapClickListener(listener: MapClickListener) {
        ensureNotClosed()
        MainThreadChecker.assertMainThread()

        addListener(listener, MapClickListener::class.java)
    }

    override fun removeMapClickListener(listener: MapClickListener) {
        ensureNotClosed()
        MainThreadChecker.assertMainThread()

        removeListener(listener, MapClickListener::class.java)
    }

    override fun addMapDoubleClickListener(listener: MapDoubleClickListener) {
        ensureNotClosed()
        MainThreadChecker.assertMainThread()

        addListener(listener, MapDoubleClickListener::class.java)
    }

    override fun removeMapDoubleClickListener(listener: MapDoubleClickListener) {
        ensureNotClosed()
        MainThreadChecker.assertMainThread()

        removeListener(listener, MapDoubleClickListener::class.java)
    }

    override fun addMapLongClickListener(listener: MapLongClickListener) {
        ensureNotClosed()
        MainThreadChecker.assertMainThread()

        addListener(listener, MapLongClickListener::class.java)
    }

    override fun removeMapLongClickListener(listener: MapLongClickListener) {
        ensureNotClosed()
        MainThreadChecker.assertMainThread()

        removeListener(listener, MapLongClickListener::class.java)
    }

    override fun addMapPanningListener(listener: MapPanningListener) {
        ensureNotClosed()
        MainThreadChecker.assertMainThread()

        addListener(listener, MapPanningListener::class.java)
    }

    override fun removeMapPanningListener(listener: MapPanningListener) {
        ensureNotClosed()
        MainThreadChecker.assertMainThread()

        removeListener(listener, MapPanningListener::class.java)
    }

    override fun changeGestureExclusions(gestureType: GestureType, exclusions: Set<View>) {
        ensureNotClosed()

        // Replaces the exclusion set for that gesture type outright, and an empty set is stored
        // rather than removing the entry.
        gesturesManager.gestureState.exclusionsByType[gestureType] = exclusions
    }

    override fun close() {
        MainThreadChecker.assertMainThread()
        if (closed) return

        // Unregistering first stops further events from reaching the two EventListeners, whose
        // ensureNotClosed would throw once the flag is set.
        gestureEventMessenger.unregister(gestureEventListener)
        unconsumedMapGestureMessenger.unregister(unconsumedMapGestureListener)
        listenersByType.clear()
        closed = true
    }

    /**
     * A listener added twice is kept twice and notified twice per event, and each removeListener
     * call drops one copy.
     */
    private fun <Type : MapGestureListener> addListener(listener: Type, type: Class<Type>) {
        if (type !in listenersByType) {
            listenersByType[type] = CopyOnWriteArrayList()
        }
        listenersByType[type]?.add(listener)
    }

    /**
     * Removing a listener that is absent, or one whose type was never registered, does nothing.
     */
    private fun <Type : MapGestureListener> removeListener(listener: Type, type: Class<Type>) {
        if (type in listenersByType) {
            listenersByType[type]?.remove(listener)
        }
    }

    /**
     * Builds a new filtered list from the current contents, so a listener added or removed during
     * a dispatch only affects the next event. An unknown type yields an empty list.
     */
    private inline fun <reified Type : MapGestureListener> listenersOf(): List<Type> {
        return listenersByType[Type::class.java]?.filterIsInstance<Type>() ?: CopyOnWriteArrayList()
    }

    /**
     * Forwards move begin, ongoing and end events to the panning listeners and ignores any other
     * gesture event.
     */
    private val gestureEventListener = EventListener { event: GestureEvent ->
        ensureNotClosed()
        when (event) {
            is MoveBeginEvent -> listenersOf<MapPanningListener>().forEach { it.onMapPanningStarted() }
            is MoveOngoingGestureEvent -> listenersOf<MapPanningListener>().forEach { it.onMapPanningOngoing() }
            is MoveEndedGestureEvent -> listenersOf<MapPanningListener>().forEach { it.onMapPanningEnded() }
        }
    }

    /**
     * Must stay below both listener properties: Kotlin runs initializers in declaration order, so
     * registering any earlier would pass a null listener.
     */
    init {
        gestureEventMessenger.register(gestureEventListener)
        unconsumedMapGestureMessenger.register(unconsumedMapGestureListener)
    }

    private fun ensureNotClosed() {
        check(!closed) { "Instance has been closed." }
    }

    companion object {
        /**
         * The KClass itself serves as the log tag.
         */
        private val TAG = DefaultGesturesController::class
    }
}

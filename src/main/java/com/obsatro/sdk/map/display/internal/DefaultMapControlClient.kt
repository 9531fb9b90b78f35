/*
 * Implements the map control operations over an engine map holder: most calls log at verbose level
 * and forward to the map or its surface adapter. Scene-ready listeners share one
 * SceneReadyEventListener, which is registered with the engine event manager when the first
 * listener arrives. Its registration sits in subscriptions, which close() and the removal of the
 * last listener close. Custom data providers are swapped under the DataProviderController lock,
 * the one DataProviderRouter takes when choosing a provider.
 */
package com.obsatro.sdk.map.display.internal

import com.obsatro.quantity.Angle
import com.obsatro.sdk.common.CompositeAutoCloseable
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.common.screen.AntialiasingMethod
import com.obsatro.sdk.map.display.common.screen.Padding
import com.obsatro.sdk.map.display.dataprovider.DataProvider
import com.obsatro.sdk.map.display.map.SceneReadyListener
import com.obsatro.sdk.map.display.map.domain.MapControlClient
import com.obsatro.sdk.maps.display.engine.EventType
import com.obsatro.sdk.maps.display.engine.MapHolder
import com.obsatro.sdk.maps.display.engine.Margins
import java.util.Locale
import kotlin.reflect.KClass

internal class DefaultMapControlClient(
    val mapHolder: MapHolder,
    private val dataProviderController: DataProviderController
) : MapControlClient {
    /**
     * Holds the registered listeners and the last scene event type, which is used to replay state
     * to late listeners.
     */
    val listenerRegistry = SceneReadyEventListener()
    private val subscriptions = CompositeAutoCloseable()

    override fun addSceneReadyListener(listener: SceneReadyListener) {
        // Only the first listener hooks the shared registry into the engine, so it is registered
        // once however many listeners are added.
        if (listenerRegistry.listeners.isEmpty()) {
            if (Logger.isLoggable(LogLevel.VERBOSE)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.VERBOSE,
                    "registering SceneReady Listener",
                    null
                )
            }
            mapHolder.eventManager.registerListener(listenerRegistry)
            subscriptions.add(SceneReadyListenerRegistration(this))
        }
        listenerRegistry.listeners.add(listener)
        // replay the last known scene state to the new listener
        when(listenerRegistry.lastEventType) {
            EventType.kMapReady -> listener.onSceneReady()
            EventType.kMapNotReady -> listener.onSceneNotReady()
            else -> { /* no-op */ }
        }
    }

    override val isPremium: Boolean = false

    /**
     * Returns false when the marker has no position; otherwise a plain range check, e.g.
     * south-west (10, 20) and north-east (11, 21) hold marker (10.5, 20.5) but not (12, 20.5).
     */
    override suspend fun isCurrentLocationInMapBoundingBox(): Boolean {
        val position = mapHolder.map.locationMarkerPosition ?: return false
        val region = mapHolder.map.bounds.coordinateRegion
        // The region is invalid while the map has no size, and then nothing is shown.
        return region.isValid &&
            position.latitude in region.southWest.latitude..region.northEast.latitude &&
            position.longitude in region.southWest.longitude..region.northEast.longitude
    }

    override suspend fun getCurrentChevronLocation(): GeoLocation {
        // Throws IllegalStateException when the marker has no position; the course is read as
        // degrees.
        val position = checkNotNull(mapHolder.map.locationMarkerPosition) { "The location marker has no position." }
        return GeoLocation(
            position = GeoPoint(position.latitude, position.longitude),
            course = Angle.degrees(mapHolder.map.locationMarkerCourse),
        )
    }

    /**
     * The method is ignored; only a warning is logged.
     */
    override fun setAntialiasingMethod(method: AntialiasingMethod) {
        if (Logger.isLoggable(LogLevel.WARN)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.WARN,
                "Calling not implemented method: setAntialiasingMethod()",
                null
            )
        }
    }

    override fun removeSceneReadyListener(listener: SceneReadyListener) {
        listenerRegistry.listeners.remove(listener)

        // Removing the last listener closes subscriptions, which holds the engine registration
        // made in addSceneReadyListener.
        if (listenerRegistry.listeners.isEmpty()) {
            subscriptions.close()
        }
    }

    override fun close() {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.VERBOSE, "close()", null)
        }
        // close all subscriptions
        subscriptions.close()
    }

    override fun setLanguage(language: Locale) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "setLanguage() - language[$language]",
                null
            )
        }
        // Passes the BCP 47 tag, e.g. Locale.GERMANY becomes "de-DE".
        mapHolder.map.setPreferredLanguage(language.toLanguageTag())
    }

    override fun setDataProviders(customDataProviders: List<DataProvider>) {
        // Throws IllegalStateException once the controller is closed; listeners are told of the
        // change only after the new list is in place, still under the lock.
        synchronized(dataProviderController) {
            check(!dataProviderController.closed) { "Instance has been closed." }
            // previous providers are closed before being replaced
            dataProviderController.providers.forEach { it.close() }
            dataProviderController.providers.clear()
            dataProviderController.providers.addAll(customDataProviders)
            dataProviderController.listeners.forEach { it.onDataProvidersChanged() }
        }
    }

    override fun setFrameRate(frameRate: Int) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "setFrameRate() - frameRate[$frameRate]",
                null
            )
        }
        // The rate is passed unchanged as the cap on the surface adapter.
        mapHolder.surfaceAdapter.setFrameRateCap(frameRate)
    }

    override fun setPadding(padding: Padding) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "setPadding() - padding[$padding]",
                null
            )
        }
        // Padding sides map one to one onto margins, in left, top, right, bottom order.
        val margins = Margins(
            padding.left,
            padding.top,
            padding.right,
            padding.bottom
        )
        mapHolder.map.setSafeAreaMargins(margins)
    }

    private companion object {
        val TAG: KClass<*> = DefaultMapControlClient::class
    }
}

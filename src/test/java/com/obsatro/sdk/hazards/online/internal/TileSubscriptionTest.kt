/*
 * Covers the online hazards cache in two ways: a TileSubscription whose listeners reload their
 * hazards when the tile changes, and OnlineHazards turning subscriptions into MQTT topics through
 * an MqttDataProvider. The first test reads the tile from inside the listener callback, the second
 * records every topic string the provider is asked for.
 */
package com.obsatro.sdk.hazards.online.internal

import android.app.Application
import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.mqtt.MqttDataProvider
import com.obsatro.sdk.common.mqtt.MqttSubscriptionListener
import com.obsatro.sdk.common.mqtt.MqttTopic
import com.obsatro.sdk.hazards.common.EncodedHazard
import com.obsatro.sdk.hazards.common.HazardsFailure
import com.obsatro.sdk.hazards.common.HazardsOptions
import com.obsatro.sdk.hazards.common.HazardsUpdateListener
import com.obsatro.sdk.hazards.model.Hazard
import com.obsatro.sdk.hazards.model.HazardCategory
import com.obsatro.sdk.hazards.model.HazardId
import com.obsatro.sdk.hazards.model.HazardLocation
import com.obsatro.sdk.hazards.model.HazardSeverity
import com.obsatro.sdk.hazards.model.HazardType
import com.obsatro.sdk.hazards.online.OnlineHazards
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TileSubscriptionTest {

    @Test
    fun removedHazardIsGoneWhenListenerReloads() {
        // A scope of its own, cancelled before the assertion so no coroutine started in it
        // outlives the test.
        val scope = CoroutineScope(Job())
        val tile = TileSubscription(scope)
        val box = GeoBoundingBox(GeoPoint(53.0, 3.0), GeoPoint(51.0, 5.0))
        val hazard = EncodedHazard(
            Hazard(
                HazardId("h1"), HazardType.Accident, HazardCategory.Traffic, HazardSeverity.Major,
                null, HazardLocation.Spot(GeoPoint(52.0, 4.0)), 1, null,
            ),
        )
        // The date handed to putHazard lies one minute after the current time.
        tile.putHazard(hazard, Date(System.currentTimeMillis() + 60_000))
        val reloaded = mutableListOf<Set<EncodedHazard>>()
        val listener = object : HazardsUpdateListener {
            override fun onDataUpdated(options: HazardsOptions) {
                reloaded.add(tile.getHazards(options.boundingBoxes, options.types))
            }

            override fun onFailure(options: HazardsOptions, failure: HazardsFailure) = Unit
        }
        // Subscribing may already call the listener; clearing afterwards keeps only the reloads
        // caused by the removal.
        tile.subscribe(listener, listOf(box), listOf(HazardType.Accident))
        reloaded.clear()

        tile.removeHazard(hazard.hazard.id)
        scope.cancel()

        // Exactly one reload must follow the removal, and at that moment the tile must no longer
        // return the hazard, giving an empty set.
        assertEquals(listOf(emptySet<EncodedHazard>()), reloaded)
    }

    @Test
    fun secondListenerOfCachedAreaGetsTopicsOfItsTypes() {
        val topics = mutableListOf<String>()
        // The provider only records topic strings and returns a Cancellable that does nothing;
        // Dispatchers.Unconfined starts OnlineHazards' coroutines in the calling thread.
        val hazards = OnlineHazards(object : MqttDataProvider {
            override fun subscribe(mqttTopics: List<MqttTopic>, listener: MqttSubscriptionListener): Cancellable {
                mqttTopics.mapTo(topics) { it.topic }
                return Cancellable {}
            }

            override fun close() = Unit
        }, Dispatchers.Unconfined)
        // Both subscriptions use this same small box; the second asks only for Roadworks after the
        // first has subscribed the area for Accident.
        val box = GeoBoundingBox(GeoPoint(52.01, 4.0), GeoPoint(52.0, 4.01))
        val listeners = List(2) {
            object : HazardsUpdateListener {
                override fun onDataUpdated(options: HazardsOptions) = Unit
                override fun onFailure(options: HazardsOptions, failure: HazardsFailure) = Unit
            }
        }
        hazards.subscribe(HazardsOptions(listOf(box), listOf(HazardType.Accident)), listeners[0])
        hazards.subscribe(HazardsOptions(listOf(box), listOf(HazardType.Roadworks)), listeners[1])
        hazards.close()

        // The topic list is the failure message, so a failing run shows every recorded topic; at
        // least one must end in the roadworks wildcard.
        assertTrue(topics.toString(), topics.any { it.endsWith("/roadworks/#") })
    }
}

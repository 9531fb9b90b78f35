/*
 * Keeps safety locations in a shared tile cache, keyed by Morton tiles at zoom level 10, and keeps
 * it in step with MQTT topic subscriptions. subscribe records the listener's bounding boxes and
 * types on every covering tile while holding the cache lock. It then opens one MQTT subscription
 * for each newly created tile, and incoming messages reach the cache through a
 * TileSubscriptionListener bound to the ClientContext. provide reads from that cache under the
 * same lock. subscribe, unsubscribe and unsubscribeAll each end with a sweep that drops stale,
 * unused tiles and cancels their MQTT subscriptions.
 */
package com.obsatro.sdk.safetylocations.online

import android.content.Context
import com.obsatro.sdk.common.morton.MortonTile
import com.obsatro.sdk.common.mqtt.MqttDataProvider
import com.obsatro.sdk.common.mqtt.MqttDataProviderFactory
import com.obsatro.sdk.common.mqtt.MqttServiceConfiguration
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.safetylocations.common.EncodedSafetyLocation
import com.obsatro.sdk.safetylocations.common.SafetyLocations
import com.obsatro.sdk.safetylocations.common.SafetyLocationsOptions
import com.obsatro.sdk.safetylocations.common.SafetyLocationsUpdateListener
import com.obsatro.sdk.safetylocations.model.SafetyLocationType
import com.obsatro.sdk.safetylocations.online.internal.ClientContext
import com.obsatro.sdk.safetylocations.online.internal.SafetyTopics
import com.obsatro.sdk.safetylocations.online.internal.TelemetryTransmitter
import com.obsatro.sdk.safetylocations.online.internal.TileCache
import com.obsatro.sdk.safetylocations.online.internal.TileSubscription
import com.obsatro.sdk.safetylocations.online.internal.TileSubscriptionListener
import java.net.URI
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * By default the coroutine scope runs on the main dispatcher, and background work is capped at
 * NUMBER_OF_PARALLEL_DESERIALIZATIONS concurrent tasks on the IO pool.
 */
internal class OnlineSafetyLocations(
    private val mqttDataProvider: MqttDataProvider,
    postDispatcher: CoroutineDispatcher = Dispatchers.Main,
    backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(NUMBER_OF_PARALLEL_DESERIALIZATIONS),
) : SafetyLocations {
    /**
     * Builds the MQTT provider from the API key, the authentication URI and the server header
     * name, then delegates to the primary constructor.
     */
    constructor(
        context: Context,
        apiKey: String,
        authenticationServerUri: URI = AUTHENTICATION_URI,
    ) : this(
        MqttDataProviderFactory.create(
            context,
            MqttServiceConfiguration(
                apiKey,
                authenticationServerUri,
                SAFETY_LOCATIONS_MQTT_SERVER_URI_HEADER_NAME,
                null,
                null,
            ),
        ).also {
            Logger.v(TAG) { "OnlineSafetyLocations created with URI $authenticationServerUri" }
        },
    )

    /**
     * Shared with safetyLocationClient, so tile data written by message handling and read by
     * provide go through the same lock.
     */
    private val cache = TileCache()
    private val coroutineScope = CoroutineScope(postDispatcher + CoroutineName("SafetyLocations"))
    private val telemetryTransmitter = TelemetryTransmitter()

    /**
     * Bundles the provider, dispatcher, cache, scope and transmitter so tile listeners can reach
     * them and so the MQTT handles can be tracked per tile in its subscriptions map.
     */
    private val safetyLocationClient =
        ClientContext(
            mqttDataProvider,
            backgroundDispatcher,
            cache,
            coroutineScope,
            telemetryTransmitter,
        )

    /**
     * A tile is dropped only when both filters pass: it has no listeners, or every listener has
     * empty bounding boxes, and more than EXPIRY_MILLIS has passed since lastUpdateMillis (a
     * strict comparison). The sweep runs only from the public calls, so an idle tile stays until
     * the next one.
     */
    private fun removeExpiredSubscriptions() {
        cache
            .run {
                lock.withLock {
                    tileSubscriptions
                        .filter { (_, tileSubscription) ->
                            tileSubscription.listeners.isEmpty() ||
                                tileSubscription.listeners.all { (_, listenerInfo) ->
                                    listenerInfo.boundingBoxes.isEmpty()
                                }
                        }.filter { (_, tileSubscription) ->
                            TileSubscription.EXPIRY_MILLIS <
                                SystemClockTimeProvider().currentTimeMillis() - tileSubscription.lastUpdateMillis
                        }.keys.toList()
                        .also { tilesToRemove ->
                            tilesToRemove.forEach { tile ->
                                tileSubscriptions.remove(tile)
                            }
                        }
                }
            }.also { tilesToRemove ->
                Logger.v(TAG) { "Tiles to remove from the safety location cache: $tilesToRemove" }

                // Unsubscribe from tiles that are no longer in the cache
                tilesToRemove.forEach { tile ->
                    if (safetyLocationClient.subscriptions.containsKey(tile)) {
                        // The handle is cancelled and then removed, so a later subscribe sees no
                        // entry for this tile and opens a fresh MQTT subscription.
                        val cancellable = safetyLocationClient.subscriptions.get(tile)!!
                        cancellable.cancel()
                        safetyLocationClient.subscriptions.remove(tile)
                    }
                }
            }
    }

    /**
     * Cancelling the scope first stops pending coroutine work before the provider and transmitter
     * it may use are closed.
     */
    override fun close() {
        coroutineScope.cancel()
        mqttDataProvider.close()
        telemetryTransmitter.close()
    }

    /**
     * A hash set merges locations reached through several tiles or overlapping boxes. For example,
     * two boxes over the same tile query it twice but yield each location once. Only data already
     * cached is returned, and empty boundingBoxes give an empty list.
     */
    override fun provide(options: SafetyLocationsOptions): List<EncodedSafetyLocation> =
        cache.lock
            .withLock {
                hashSetOf<EncodedSafetyLocation>()
                    .apply {
                        options.boundingBoxes.forEach { boundingBox ->
                            // Tiles are looked up at Morton zoom level 10
                            val tiles = MortonTile.fromBoundingBox(boundingBox, 10)
                            // Each matching tile is searched with all requested boxes, not only
                            // the box that found it.
                            cache.tileSubscriptions
                                .filterKeys { tile -> tiles.contains(tile) }
                                .forEach { (_, tileSubscription) ->
                                    addAll(
                                        tileSubscription.findLocations(
                                            options.boundingBoxes,
                                            options.types,
                                        ),
                                    )
                                }
                        }
                    }.toList()
            }.also {
                Logger.v(TAG) { "Providing ${it.size} safety locations for $options" }
            }

    /**
     * Only tiles that had no cache entry go into tilesToSubscribe. Tiles that already exist just
     * gain this listener's box and types, so their MQTT topics stay as chosen by the first
     * subscriber.
     */
    override fun subscribe(
        options: SafetyLocationsOptions,
        listener: SafetyLocationsUpdateListener,
    ) {
        val tilesToSubscribe =
            cache.lock.withLock {
                hashSetOf<MortonTile>().apply {
                    options.boundingBoxes.forEach { boundingBox ->
                        MortonTile.fromBoundingBox(boundingBox, 10).forEach { tile ->
                            if (!cache.tileSubscriptions.containsKey(tile)) {
                                cache.tileSubscriptions[tile] = TileSubscription()
                                add(tile)
                            }
                            // Each box is registered on its own, so unsubscribe can later remove
                            // that single box from each tile.
                            cache.tileSubscriptions[tile]!!.subscribe(
                                listener,
                                listOf(boundingBox),
                                options.types,
                            )
                        }
                    }
                }
            }

        Logger.v(TAG) { "Tiles to subscribe: $tilesToSubscribe" }

        // Prevents a second MQTT subscription when the client still holds a handle for the tile.
        tilesToSubscribe.forEach { tile ->
            if (safetyLocationClient.subscriptions.containsKey(tile)) {
                return@forEach
            }

            // Comparing the lists depends on order as well as content. A full type set given in
            // another order gets one topic per type instead of the single topic built with a null
            // type.
            val topics =
                options.types.let { safetyLocationTypes ->
                    if (safetyLocationTypes == SafetyLocationType.allSafetyLocationTypes) {
                        listOf(SafetyTopics.buildTopic(tile, null))
                    } else {
                        safetyLocationTypes.map { safetyLocationType ->
                            SafetyTopics.buildTopic(tile, safetyLocationType)
                        }
                    }
                }

            val tileSubscriptionListener =
                TileSubscriptionListener(
                    context = safetyLocationClient,
                    tile = tile,
                )

            val cancellable =
                safetyLocationClient.mqttDataProvider.subscribe(topics, tileSubscriptionListener)
            safetyLocationClient.subscriptions[tile] = cancellable
        }
        // Runs after the new subscriptions, so tiles created in this call, which have live boxes,
        // are never removed here.
        removeExpiredSubscriptions()
    }

    /**
     * Only tiles that exist and still have at least one listener with boxes are touched. The tile
     * itself stays cached until it expires in the sweep.
     */
    override fun unsubscribe(
        options: SafetyLocationsOptions,
        listener: SafetyLocationsUpdateListener,
    ) {
        cache.lock.withLock {
            options.boundingBoxes.forEach { boundingBox ->
                MortonTile.fromBoundingBox(boundingBox, 10).filter { tile ->
                    cache.tileSubscriptions.containsKey(tile) &&
                        cache.tileSubscriptions[tile]!!.listeners.any { (_, listenerInfo) ->
                            listenerInfo.boundingBoxes.isNotEmpty()
                        }
                }.forEach { tile ->
                    cache.tileSubscriptions[tile]!!.unsubscribe(
                        listener,
                        listOf(boundingBox),
                        options.types,
                    )
                }
            }
        }
        removeExpiredSubscriptions()
    }

    /**
     * Clearing listeners makes every tile eligible for removal. Their MQTT subscriptions stay
     * active until each tile's age passes the expiry.
     */
    override fun unsubscribeAll() {
        cache.lock.withLock {
            cache.tileSubscriptions.forEach { (_, tileSubscription) ->
                tileSubscription.listeners.clear()
            }
        }
        removeExpiredSubscriptions()
    }

    private companion object {
        /**
         * Limits the background dispatcher's parallelism in the default constructor argument.
         */
        private const val NUMBER_OF_PARALLEL_DESERIALIZATIONS = 5
        /**
         * Passed to MqttServiceConfiguration by the secondary constructor.
         */
        private const val SAFETY_LOCATIONS_MQTT_SERVER_URI_HEADER_NAME = "x-getsafetycameras-url-ws"
        private const val TAG = "@SafetyLocations"
        /**
         * Used when the secondary constructor is called without an authentication URI.
         */
        private val AUTHENTICATION_URI = URI("https://api.obsatro.com/safetycameras/1/auth/token")
    }
}

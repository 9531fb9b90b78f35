/*
 * Keeps road hazards for map areas by splitting each requested bounding box into level-10 Morton
 * tiles and holding one TileSubscription per tile in a shared cache. subscribe registers the
 * listener on each tile under the cache lock. Then, outside the lock, it opens MQTT topics only
 * for new tiles, or for types no listener of that tile has asked for yet, and merges the resulting
 * Cancellable into hazardClient.requests by tile. provide reads cached hazards back for given
 * boxes and types, while unsubscribe and unsubscribeAll detach listeners. Tiles left without
 * listener boxes are dropped, and their requests cancelled, by removeExpiredSubscriptions once
 * their timeout passes; it runs only at the end of subscribe and unsubscribe.
 */
package com.obsatro.sdk.hazards.online

import android.content.Context
import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.morton.MortonTile
import com.obsatro.sdk.common.mqtt.MqttDataProvider
import com.obsatro.sdk.common.mqtt.MqttDataProviderFactory
import com.obsatro.sdk.common.mqtt.MqttServiceConfiguration
import com.obsatro.sdk.common.mqtt.MqttTopic
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.hazards.common.EncodedHazard
import com.obsatro.sdk.hazards.common.Hazards
import com.obsatro.sdk.hazards.common.HazardsOptions
import com.obsatro.sdk.hazards.common.HazardsUpdateListener
import com.obsatro.sdk.hazards.model.HazardType
import com.obsatro.sdk.hazards.online.internal.HazardTelemetryTransmitter
import com.obsatro.sdk.hazards.online.internal.HazardsOnlineDependencies
import com.obsatro.sdk.hazards.online.internal.TileSubscription
import com.obsatro.sdk.hazards.online.internal.TileSubscriptionListener
import com.obsatro.sdk.hazards.online.internal.TileSubscriptions
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import java.net.URI
import kotlin.concurrent.withLock

/**
 * Hazards implementation that uses the common [MqttDataProvider] SDK module
 * for receiving hazards data messages.
 *
 * @property mqttDataProvider The MQTT data provider.
 * @property coroutineScope The wrapper coroutine scope.
 * @property cache The hazards cache.
 * @property telemetryTransmitter The telemetry transmitter.
 * @property hazardClient The hazards client.
 */
class OnlineHazards(
    private val mqttDataProvider: MqttDataProvider,
    postDispatcher: CoroutineDispatcher = Dispatchers.Main,
    backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(
        NUMBER_OF_PARALLEL_DESERIALIZATIONS
    ),
) : Hazards {

    /**
     * Builds its MqttDataProvider through MqttDataProviderFactory from the API key, the
     * authentication URI (AUTHENTICATION_URI unless given) and the hazards header names, then logs
     * the URI.
     */
    constructor(
        context: Context,
        apiKey: String,
        authenticationServerUri: URI = AUTHENTICATION_URI,
    ) : this(
        mqttDataProvider = MqttDataProviderFactory.create(
            context = context,
            serviceConfiguration =
            MqttServiceConfiguration(
                apiKey = apiKey,
                authenticationServiceUri = authenticationServerUri,
                serviceUriHeaderName = HAZARDS_MQTT_SERVICE_URI_HEADER_NAME,
                clientIdHeaderName = HAZARDS_MQTT_CLIENT_ID_HEADER_NAME,
                userHeaderName = HAZARDS_MQTT_USER_HEADER_NAME,
            ),
        ).also {
            // The check keeps the message string from being built when verbose logging is off.
            if (Logger.isLoggable(LogLevel.VERBOSE)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.VERBOSE,
                    "OnlineHazards created with URI $authenticationServerUri",
                    null,
                )
            }
        },
    )

    /**
     * With no Job in the context, CoroutineScope adds a plain Job, so the cancel in close ends
     * every coroutine started in this scope by the cache, its subscriptions and the client.
     */
    private val coroutineScope: CoroutineScope =
        CoroutineScope(postDispatcher + CoroutineName("Hazards"))

    /**
     * Shared tile cache; every read or write of its subscriptions here happens while holding
     * cache.lock.
     */
    private val cache: TileSubscriptions = TileSubscriptions(coroutineScope)

    private val telemetryTransmitter: HazardTelemetryTransmitter = HazardTelemetryTransmitter()

    /**
     * Bundles the provider, background dispatcher, cache, scope and transmitter; each MQTT
     * subscription gets a TileSubscriptionListener owned by this object, and its requests map
     * holds one Cancellable per tile.
     */
    private val hazardClient: HazardsOnlineDependencies = HazardsOnlineDependencies(
        mqttDataProvider = mqttDataProvider,
        backgroundDispatcher = backgroundDispatcher,
        cache = cache,
        coroutineScope = coroutineScope,
        telemetryTransmitter = telemetryTransmitter,
    )

    /**
     * Must run with the lock free or reentrant, since it takes cache.lock itself; subscribe and
     * unsubscribe call it after releasing theirs.
     */
    private fun removeExpiredSubscriptions() = cache.lock.withLock {
        // Tiles without listener bounding boxes expire once their timeout has passed
        val expiredTiles = mutableListOf<MortonTile>()
        // Expired tiles are collected first, so the subscriptions map is not changed while it is
        // being iterated.
        for ((tile, subscription) in cache.subscriptions) {
            if (subscription.listeners.any { value -> value.value.boundingBoxes.isNotEmpty() }) {
                continue
            }
            // A tile expires only when strictly more than EXPIRATION_TIMEOUT milliseconds have
            // passed since lastUsedTime; a tile at exactly the timeout stays until a later call.
            if (TileSubscription.EXPIRATION_TIMEOUT <
                SystemClockTimeProvider().currentTimeMillis() - subscription.lastUsedTime
            ) {
                expiredTiles.add(tile)
            }
        }
        // Each expired tile has its running job cancelled and its hazards and listeners cleared
        // before the entry leaves the map, so a reference still held elsewhere sees it empty.
        expiredTiles.forEach { tile ->
            cache.subscriptions[tile]?.let { subscription ->
                if (subscription.job?.isActive == true) {
                    subscription.job?.cancel()
                    subscription.job = null
                }
                subscription.hazards.clear()
                subscription.listeners.clear()
            }
            cache.subscriptions.remove(tile)
        }
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "Tiles to remove from the hazards cache: $expiredTiles",
                null,
            )
        }
        // The request entry is removed as well as cancelled, so a later subscription of the tile
        // does not join the cancelled request.
        expiredTiles.forEach { tile ->
            if (hazardClient.requests.containsKey(tile)) {
                hazardClient.requests[tile]!!.cancel()
                hazardClient.requests.remove(tile)
            }
        }
    }

    override fun close() {
        coroutineScope.cancel()
        mqttDataProvider.close()
        telemetryTransmitter.close()
    }

    /**
     * Result order follows the hash set and is not stable between calls, and an empty
     * boundingBoxes list gives an empty list.
     */
    override fun provide(options: HazardsOptions): List<EncodedHazard> {
        val providedHazards = cache.lock.withLock {
            val hazards = hashSetOf<EncodedHazard>()

            // One tile can be reached from several boxes, and getHazards gets all boxes each time;
            // the set drops hazards that are equal under EncodedHazard's equals.
            options.boundingBoxes.forEach { boundingBox ->
                val tiles = MortonTile.fromBoundingBox(
                    boundingBox = boundingBox,
                    tileLevel = 10,
                )
                cache.subscriptions.filterKeys(tiles::contains).forEach { (_, tile) ->
                    hazards.addAll(tile.getHazards(options.boundingBoxes, options.types))
                }
            }
            hazards.toList()
        }
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "Providing ${providedHazards.size} hazards for $options",
                null,
            )
        }
        return providedHazards
    }

    /**
     * Each tile of each box gets the listener with just that box and options.types, so one call
     * over two boxes touching the same tile registers twice on that tile.
     */
    override fun subscribe(options: HazardsOptions, listener: HazardsUpdateListener) {
        /*
         * Prepare tile subscriptions in the cache.
         */
        // Added tiles, and cached tiles given types none of their listeners asked for, with the
        // types to open MQTT topics for
        val tilesToSubscribe = hashMapOf<MortonTile, List<HazardType>>()
        cache.lock.withLock {
            // Preparing tiles
            options.boundingBoxes.forEach { boundingBox ->
                MortonTile.fromBoundingBox(boundingBox = boundingBox, tileLevel = 10).forEach { tile ->
                    // Prepare subscriptions map
                    if (!cache.subscriptions.containsKey(tile)) {
                        cache.subscriptions[tile] = TileSubscription(cache.coroutineScope)
                        // A tile new to the cache needs MQTT topics for every requested type.
                        tilesToSubscribe[tile] = options.types
                    } else {
                        // Types already asked for by any listener of the tile are subtracted, e.g.
                        // listeners holding Accident and a request for Accident and Roadworks
                        // leave only Roadworks.
                        val missingTypes = options.types - cache.subscriptions[tile]!!.listeners.values
                            .flatMap { it.boundingBoxes.values.flatten() }.toSet()
                        // An empty difference adds no entry, so no new MQTT subscription is opened
                        // for that tile.
                        if (missingTypes.isNotEmpty()) tilesToSubscribe[tile] = missingTypes
                    }
                    // Subscribe for the tile
                    cache.subscriptions[tile]!!.subscribe(listener, listOf(boundingBox), options.types)
                }
            }
        }
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "Tiles to subscribe: $tilesToSubscribe",
                null,
            )
        }

        /*
         * Subscribe to MQTT for hazards data.
         */
        // Subscribe for each tile
        tilesToSubscribe.forEach { (tile, types) ->
            // There is one MQTT subscription per new tile, with one topic per requested type, and
            // one more for each later request of other types; the tile's request cancels them all.
            // An unmapped type throws here, after the tile was already added to the cache.
            hazardClient.requests.merge(
                tile,
                hazardClient.mqttDataProvider.subscribe(
                    types.map { type ->
                        val typeCodename = when (type) {
                            // Each type maps to the codename used as a topic segment.
                            HazardType.JamTailWarning -> "jam_tail_warning"
                            HazardType.Generic -> "generic"
                            HazardType.Accident -> "accident"
                            HazardType.BrokenDownVehicle -> "broken_down_vehicle"
                            HazardType.SlipperyRoad -> "slippery_road"
                            HazardType.ReducedVisibility -> "reduced_visibility"
                            HazardType.StrongWind -> "strong_wind"
                            HazardType.ObjectsOnRoad -> "objects_on_road"
                            HazardType.Roadworks -> "roadworks"
                            HazardType.BadRoadConditions -> "bad_road_conditions"
                            HazardType.WrongWayDriver -> "wrong_way_driver"
                            else -> throw IllegalArgumentException("Unknown hazard type: $type")
                        }
                        // The tile id takes the topic position of its level, other levels are wildcards
                        val tileTopic = when (tile.level) {
                            // Tiles here come from level 10, so the first branch applies, e.g.
                            // tile id 42 gives "42/+/+/+".
                            10 -> "${tile.id}/+/+/+"
                            11 -> "+/${tile.id}/+/+"
                            12 -> "+/+/${tile.id}/+"
                            13 -> "+/+/+/${tile.id}"
                            else -> throw IllegalArgumentException("Unsupported tile level: ${tile.level}")
                        }
                        // E.g. tile 42 and Roadworks give "h5s/v1/42/+/+/+/roadworks/#", where "#"
                        // also matches every deeper level of the topic.
                        MqttTopic(topic = "h5s/v1/$tileTopic/$typeCodename/#")
                    },
                    TileSubscriptionListener(owner = hazardClient, tile = tile),
                ),
            ) { request, added -> Cancellable { request.cancel(); added.cancel() } }
        }
        // Expiry is checked after every subscribe, so tiles left idle are removed here too.
        removeExpiredSubscriptions()
    }

    /**
     * Only tiles that are cached and still have a listener with bounding boxes are passed to
     * TileSubscription.unsubscribe; others are skipped.
     */
    override fun unsubscribe(options: HazardsOptions, listener: HazardsUpdateListener) {
        cache.lock.withLock {
            // Preparing tiles
            options.boundingBoxes.forEach { boundingBox ->
                MortonTile.fromBoundingBox(boundingBox = boundingBox, tileLevel = 10).filter { tile ->
                    if (cache.subscriptions.containsKey(tile)) {
                        val subscription = cache.subscriptions[tile]!!
                        subscription.listeners.isNotEmpty() && subscription.listeners.any { value ->
                            value.value.boundingBoxes.isNotEmpty()
                        }
                    } else {
                        false
                    }
                }.forEach { tile ->
                    // Unsubscribe for the tile
                    cache.subscriptions[tile]!!.unsubscribe(listener, listOf(boundingBox), options.types)
                }
            }
        }
        // Tiles left without listener boxes are removed only after their timeout, so an
        // unsubscribe followed by a quick resubscribe can reuse their cached data and MQTT
        // request.
        removeExpiredSubscriptions()
    }

    /**
     * Listeners are cleared but tiles, hazards and MQTT requests stay until a later subscribe or
     * unsubscribe runs the expiry after the timeout.
     */
    override fun unsubscribeAll() {
        cache.lock.withLock {
            cache.subscriptions.forEach { (_, tile) -> tile.listeners.clear() }
        }
    }

    private companion object {
        private const val TAG = "@Hazards"

        /**
         * Default authentication endpoint used by the secondary constructor when no URI is given.
         */
        private val AUTHENTICATION_URI: URI =
            URI("https://api.example/hazards/1/auth/token")

        /**
         * These three header names are passed into MqttServiceConfiguration by the secondary
         * constructor.
         */
        private const val HAZARDS_MQTT_SERVICE_URI_HEADER_NAME = "X-GetHazards-URL-WS"

        private const val HAZARDS_MQTT_CLIENT_ID_HEADER_NAME =
            "x-gethazards-mqtt-client-id"

        private const val HAZARDS_MQTT_USER_HEADER_NAME = "x-gethazards-mqtt-user"

        /**
         * Caps the default background dispatcher to five parallel tasks on Dispatchers.IO.
         */
        private const val NUMBER_OF_PARALLEL_DESERIALIZATIONS = 5
    }
}

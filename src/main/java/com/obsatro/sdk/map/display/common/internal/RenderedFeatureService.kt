/*
 * Wraps a RenderedFeatureClient and delegates every member to it except the two renderedFeatures
 * queries, which also run each result through the enrichers. At construction it registers three
 * listeners on the gesture channel and records matching subscriptions so close can undo them.
 * Single and long clicks launch coroutines on the scope, while double clicks are republished at
 * once as unconsumed events. Every add method returns an AutoCloseable that undoes its own
 * registration.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.CompositeAutoCloseable
import com.obsatro.sdk.common.event.EventListener
import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.gesture.domain.MapGestureEvent
import com.obsatro.sdk.map.display.gesture.domain.UnconsumedMapGestureEvent
import com.obsatro.sdk.map.display.renderedfeature.RenderedFeatureQueryOptions
import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeature
import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeatureClient
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/* Queries rendered features through the delegate, passes every result
 * through the registered enrichers and routes map click gestures
 * to the handlers registered per layer.
 */
internal class RenderedFeatureService(
    private val delegate: RenderedFeatureClient,
    mapGestureChannel: EventMessenger<MapGestureEvent>,
    unconsumedMapGestureEventPublisher: EventMessenger<UnconsumedMapGestureEvent>,
    mainDispatcher: MainCoroutineDispatcher,
) : AutoCloseable,
    RenderedFeatureClient by delegate {

    /**
     * Bound to the main dispatcher; close cancels it, which also cancels any click-processing
     * coroutines it launched.
     */
    private val scope =
        CoroutineScope(mainDispatcher).plus(CoroutineName("RenderedFeatureService"))

    /**
     * Handlers keyed by layer name; a multi-layer handler from addLayersHandler is added under
     * each of its names.
     */
    val layerHandlers =
        mutableMapOf<String, ListenerList>()

    internal val layerFeatureHandlers =
        mutableMapOf<String, ListenerList>()

    /**
     * Applied in insertion order; an empty list leaves features as the delegate returned them.
     */
    private val enrichers = mutableListOf<FeatureTransformer>()

    private val subscriptions = CompositeAutoCloseable()

    override fun close() {
        scope.cancel()
        subscriptions.close()
    }

    init {
        val singleClickListener = EventListener<MapSingleClickGestureEvent> { event ->
            scope.launch {
                RenderedFeaturesChangeNotifier(
                    this@RenderedFeatureService,
                    event,
                    unconsumedMapGestureEventPublisher,
                )()
            }
        }
        // Long clicks go to FeatureChangeCoroutine in a launched coroutine, the same way single
        // clicks go to RenderedFeaturesChangeNotifier.
        val doubleTapListener = EventListener<LongClickMapGestureEvent> { event ->
            scope.launch {
                FeatureChangeCoroutine(
                    this@RenderedFeatureService,
                    event,
                    unconsumedMapGestureEventPublisher,
                ).run()
            }
        }
        // Double clicks skip the feature lookup and are republished immediately with the same
        // point and coordinate.
        val doubleClickListener = EventListener<MapDoubleClickGestureEvent> { event ->
            unconsumedMapGestureEventPublisher.publish(
                UnconsumedDoubleClickMapGestureEvent(event.point, event.coordinate),
            )
        }
        // Each registration is paired with a subscription object in subscriptions so that close
        // can release it.
        mapGestureChannel.register(MapSingleClickGestureEvent::class.java, singleClickListener)
        subscriptions.add(SingleClickSubscription(mapGestureChannel, singleClickListener))
        mapGestureChannel.register(LongClickMapGestureEvent::class.java, doubleTapListener)
        subscriptions.add(DoubleTapSubscription(mapGestureChannel, doubleTapListener))
        mapGestureChannel.register(MapDoubleClickGestureEvent::class.java, doubleClickListener)
        subscriptions.add(DoubleClickSubscription(mapGestureChannel, doubleClickListener))
    }

    /**
     * Example: with enrichers A then B, each feature becomes B.transform(A.transform(feature));
     * the box query below works the same way.
     */
    override suspend fun renderedFeatures(point: GeoPoint, options: RenderedFeatureQueryOptions) =
        delegate.renderedFeatures(point, options).map { feature ->
            enrichers.fold(feature) { acc, enricher ->
                enricher.transform(acc)
            }
        }

    override suspend fun renderedFeatures(box: GeoBoundingBox, options: RenderedFeatureQueryOptions) =
        delegate.renderedFeatures(box, options).map { feature ->
            enrichers.fold(feature) { acc, enricher ->
                enricher.transform(acc)
            }
        }

    /**
     * The AutoCloseable removes the LayerClickHandler wrapper created by this call, not the raw
     * listener, so each call needs its own close.
     */
    internal fun addLayerHandler(
        layerName: String,
        listener: (Point, GeoPoint, RenderedFeature) -> Unit,
    ) =
        LayerClickHandler(listener).also { listener ->
            RenderedFeatureService2.addClickListener(layerHandlers, layerName, listener)
        }.let {
            AutoCloseable {
                RenderedFeatureService2.removeClickListener(layerHandlers, layerName, it)
            }
        }

    /**
     * Same pattern as addLayerHandler, but the handler goes into layerFeatureHandlers.
     */
    internal fun addFeatureLayerHandler(
        layerName: String,
        listener: MarkerTapHandler,
    ) =
        LayerClickHandler(listener).also { listener ->
            RenderedFeatureService2.addClickListener(layerFeatureHandlers, layerName, listener)
        }.let {
            AutoCloseable {
                RenderedFeatureService2.removeClickListener(layerFeatureHandlers, layerName, it)
            }
        }

    /**
     * Closing removes one occurrence of the enricher, so an instance added twice needs two closes.
     */
    internal fun addEnricher(enricher: FeatureTransformer) =
        enrichers.add(enricher).let {
            AutoCloseable {
                enrichers.remove(enricher)
            }
        }

    /**
     * One LayersClickHandler holding the full name set is registered under every name, and the
     * composite closes one ScopedRelease per name. Example: names [a, b, a] give three
     * registrations and three releases, while the set holds {a, b}.
     */
    internal fun addLayersHandler(
        names: List<String>,
        listener: (Point, GeoPoint, List<RenderedFeature>) -> Unit,
    ) =
        LayersClickHandler(listener, LayerNameSetHolder(names.toSet())).let { listener ->
            names.fold(CompositeAutoCloseable()) { acc, layerName ->
                acc.apply {
                    RenderedFeatureService2.addClickListener(layerHandlers, layerName, listener)
                    add(ScopedRelease(this@RenderedFeatureService, layerName, listener))
                }
            }
        }
}

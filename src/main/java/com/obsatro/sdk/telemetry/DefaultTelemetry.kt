/*
 * Buffers telemetry events in an unbounded channel and, on a fixed timer, drains them, encodes
 * them per archive and hands them to the transport. A second timer reopens a gate that admits one
 * location event per location period, and that event's position is attached to encoded batches.
 * Consent is checked when an event arrives and again when it is drained. With the default scope,
 * coroutines run one at a time, so the mutable fields change serially.
 */
package com.obsatro.sdk.telemetry

import com.obsatro.sdk.location.GeoPoint
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Collects telemetry events and periodically posts them through a [Transport].
 */
internal class DefaultTelemetry(
    private val transport: Transport,
    private val transportPostPeriod: Duration,
    private val locationCollectionPeriod: Duration,
    private val archiveRegistry: Map<KClass<out Event>, Archive>,
    private val coroutineScope: CoroutineScope =
        CoroutineScope(Dispatchers.IO.limitedParallelism(1) + CoroutineName("DefaultTelemetry")),
) {

    companion object {

        private val TAG = DefaultTelemetry::class
    }

    private var latestPosition: GeoPoint? = null

    private val eventsChannel: Channel<Event> = Channel(capacity = Channel.UNLIMITED)

    private var userConsent: Consent = Consent.None

    /**
     * Starts true so the first location event is accepted at once; it is cleared after each
     * accepted one.
     */
    private var shouldSendLocationEvent = true

    init {
        // Makes the location gate reopen at least once within each post interval; for example,
        // periods of 10s and 60s admit about six location events per batch.
        require(locationCollectionPeriod < transportPostPeriod)

        // Coroutine activity triggers collection of the location information
        coroutineScope.launch {
            while (isActive) {
                shouldSendLocationEvent = true
                delay(locationCollectionPeriod)
            }
        }

        // Coroutine activity triggers posting of the events
        coroutineScope.launch {
            while (isActive) {
                delay(transportPostPeriod)
                postAllEventsInChannel()
            }
        }
    }

    /**
     * Consent is checked again here because it may have been lowered after events were queued.
     * Events whose class has no archive get a null key and are dropped.
     */
    private fun postAllEventsInChannel() {
        eventsChannel.receiveAll()
            .filter {
                it.isEnabled(userConsent)
            }
            .toList()
            .let { consentedEvents ->
                synchronized(archiveRegistry) {
                    consentedEvents.groupBy {
                        archiveRegistry[it::class]
                    }
                }
            }.map { itemsPerArchive ->
                itemsPerArchive.key?.encode(
                    itemsPerArchive.value,
                    latestPosition,
                )
            }.filterNotNull()
            .flatten()
            .also {
                // An empty batch, for example when nothing was queued, skips the transport call.
                if (it.isNotEmpty()) {
                    transport.post(it)
                }
            }
    }

    // Drains the elements that are currently available in the channel without suspending.
    private fun <T> Channel<T>.receiveAll(): Sequence<T> =
        generateSequence { tryReceive().getOrNull() }

    fun post(event: Event) {
        // ATOMIC start policy guarantees that the posting coroutine is started
        // even if the scope gets cancelled before it is dispatched.
        coroutineScope.launch(start = CoroutineStart.ATOMIC) {
            // Events that are impermissible can be discarded upfront.
            if (!event.isEnabled(userConsent)) {
                return@launch
            }

            when (event) {
                is LocationEvent -> {
                    // Location events that arrive while the gate is closed are discarded, and
                    // latestPosition changes only for accepted ones.
                    if (shouldSendLocationEvent) {
                        eventsChannel.send(event)
                        latestPosition = event.location.position
                        shouldSendLocationEvent = false
                    }
                }
                else -> {
                    eventsChannel.send(event)
                }
            }
        }
    }

    fun setUserConsent(consent: Consent) {
        // The write runs in the scope so that, with the default scope, it is serialized with event
        // handling; the transport is told afterwards.
        coroutineScope.launch {
            userConsent = consent

            // propagate to the transport
            transport.onUserConsentChanged(consent)
        }
    }
}

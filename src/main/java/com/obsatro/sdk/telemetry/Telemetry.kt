package com.obsatro.sdk.telemetry

import android.content.Context
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.telemetry.performance.PerformanceMonitor
import java.util.Collections
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Object responsible for managing the telemetry of the SDK.
 */
object Telemetry {
    private val TAG = Telemetry::class

    @Volatile
    private var _userConsent = Consent.None

    /**
     * User consent to the telemetry data collection.
     *
     * Setting it passes the new [Consent] to the running telemetry instance and to the
     * initial events emitter.
     */
    var userConsent: Consent
        get() = _userConsent
        set(value) {
            _userConsent = value
            coroutineScope.launch {
                // This reads _userConsent when the block runs, so after quick successive sets the
                // instance ends up with the latest consent.
                instance?.setUserConsent(_userConsent)
                initialEventsEmitter?.onConsentChanged(value)
            }
            Logger.i(TAG) { "Telemetry user consent set to $value." }
        }

    @Volatile
    private var instance: DefaultTelemetry? = null

    /**
     * Parallelism of 1 runs the launched blocks one at a time, so initialization, consent changes
     * and posts never overlap and never race on instance.
     */
    internal var coroutineScope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + CoroutineName("Telemetry"))

    private val archiveRegistry = Collections.synchronizedMap(mutableMapOf<KClass<out Event>, Archive>())

    private var connectivityStateChangedEventEmitter: ConnectivityStateChangedEventEmitter? = null

    private var initialEventsEmitter: InitialEventsEmitter? = null

    /**
     * The listener is kept in a field so that reset can remove the same reference it added.
     */
    private val cpuUsageListener = { value: Float -> post(CpuUsageSampleEvent(value)) }

    private val memoryUsageListener = { value: Long -> post(MemoryUsageSampleEvent(value)) }

    /**
     * Initializes the Telemetry. Should be done as soon as the [Context] and the [TelemetryConfig]
     * are available.
     *
     * @param context The application context.
     * @param configProvider The provider for the [TelemetryConfig].
     */
    fun initialize(context: Context, configProvider: TelemetryConfigProvider) {
        // Registration happens on the caller's thread before launching, so the registry is filled
        // before DefaultTelemetry receives it. On a repeated call each archive is skipped because
        // its class is already registered.
        listOf(
            FcdArchive(),
            MetadataArchive(),
            OpaqueEventFcdArchive(),
            PerformanceArchive(),
        ).forEach { registerArchive(it) }
        coroutineScope.launch {
            // The check runs inside the one-at-a-time scope, so a second initialize only logs an
            // error.
            if (instance == null) {
                val telemetryConfig = configProvider.provide()
                instance = DefaultTelemetry(
                    transport = telemetryConfig.transport,
                    transportPostPeriod = telemetryConfig.transportPostPeriod,
                    locationCollectionPeriod = telemetryConfig.locationCollectionPeriod,
                    archiveRegistry = archiveRegistry,
                    coroutineScope = coroutineScope,
                )
                // Applies any consent set before initialization.
                instance?.setUserConsent(_userConsent)
                connectivityStateChangedEventEmitter = ConnectivityStateChangedEventEmitter(context)
                initialEventsEmitter = InitialEventsEmitter()
                initialEventsEmitter?.onConsentChanged(_userConsent)
                PerformanceMonitor.addCpuUsageListener(cpuUsageListener)
                PerformanceMonitor.addMemoryUsageListener(memoryUsageListener)
                Logger.i(TAG) { "Telemetry initialized." }
            } else {
                Logger.e(TAG) { "Can't initialize Telemetry. It is already initialized." }
            }
        }
    }

    /**
     * Posts any [Event] to the telemetry system.
     *
     * @param event The [Event] to be posted.
     * @see userConsent
     */
    fun post(event: Event) {
        coroutineScope.launch {
            // If initialization has not run yet, instance is null and the event is dropped, not
            // queued.
            instance?.post(event)
        }
    }

    /**
     * Posts an [OpaqueEvent] to the telemetry system.
     *
     * @param event The [OpaqueEvent] to be posted.
     * @see userConsent
     */
    fun postOpaqueEvent(event: OpaqueEvent) = post(event)

    /**
     * Registers an [Archive] for a specific event types. It allows for storing the events
     * of corresponding types in a specific way.
     *
     * @param archive The [Archive] to be registered. If an archive of the same class is already
     * registered, the call is skipped. If an archive is already registered for the
     * specific event, the new one will override the previous one.
     */
    internal fun registerArchive(archive: Archive) {
        synchronized(archiveRegistry) {
            // Only one archive per class is kept. A later archive of another class takes over any
            // event type they share.
            if (archiveRegistry.isNotEmpty() && archiveRegistry.any { it.value::class == archive::class }) {
                Logger.d(TAG) { "Archive ${archive::class} is already registered. Skipping." }
                return
            }
            archive.supportedEventTypes.forEach { key ->
                if (archiveRegistry.containsKey(key)) {
                    Logger.i(TAG) {
                        "Archive for $key is already registered. Overriding the archive."
                    }
                }
                archiveRegistry[key] = archive
            }
        }
    }

    fun reset() {
        _userConsent = Consent.None
        // Clearing the registry lets the next initialize register its archives again.
        archiveRegistry.clear()
        coroutineScope.launch {
            instance = null
            connectivityStateChangedEventEmitter?.close()
            connectivityStateChangedEventEmitter = null
            initialEventsEmitter = null
            PerformanceMonitor.removeCpuUsageListener(cpuUsageListener)
            PerformanceMonitor.removeMemoryUsageListener(memoryUsageListener)
        }
    }
}

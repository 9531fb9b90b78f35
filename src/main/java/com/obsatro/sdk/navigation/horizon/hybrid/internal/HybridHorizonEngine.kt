/*
 * Wraps one inner horizon engine chosen by the hybrid store's active data source (offline or tile
 * store), and replaces it when that source changes. generateHorizon and the option
 * register/unregister calls take the lock and go through refreshEngine. refreshEngine compares the
 * remembered source with the store's current one and, on a change, notifies listeners, closes the
 * old engine and builds a new one. Registered options are kept in horizonOptions and replayed onto
 * every new engine. The speed calculator is created after the first engine and shared with later
 * ones.
 */
package com.obsatro.sdk.navigation.horizon.hybrid.internal

import com.obsatro.sdk.datamanagement.datasource.DataSource
import com.obsatro.sdk.datamanagement.hybridnavigationdata.HybridNavigationDataStore
import com.obsatro.sdk.hazards.common.Hazards
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.horizon.DefaultAverageSpeedCalculator
import com.obsatro.sdk.navigation.horizon.HorizonEngine
import com.obsatro.sdk.navigation.horizon.HorizonEngineLifetimeListener
import com.obsatro.sdk.navigation.horizon.HorizonEngineWithDynamicLifetime
import com.obsatro.sdk.navigation.horizon.HorizonEngineWithNativeEnabler
import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.horizon.dataadapter.LocationDecoderPrefetchingStrategyNull
import com.obsatro.sdk.navigation.horizon.unified.HorizonEngineFactory
import com.obsatro.sdk.navigation.horizon.unified.LocationDecoderPrefetchingStrategyTileStore
import com.obsatro.sdk.navigation.horizon.unified.SafetyLocationsConfigurationType
import com.obsatro.sdk.safetylocations.common.SafetyLocations
import com.obsatro.sdk.traffic.Traffic
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * The hybrid implementation of [HorizonEngine].
 */
internal class HybridHorizonEngine internal constructor(
    private val hybridStore: HybridNavigationDataStore,
    private val safetyLocations: SafetyLocations?,
    private val hazards: Hazards?,
    private val traffic: Traffic?,
    @Suppress("PropertyName") private val onlineFirst: Boolean,
) : HorizonEngine, HorizonEngineWithNativeEnabler, HorizonEngineWithDynamicLifetime {

    /**
     * Both fields are set in init and replaced together in refreshEngine, so engine always matches
     * activeDataSource.
     */
    private var engine: HorizonEngine
    private var activeDataSource: DataSource
    /**
     * Still null while the first engine is built, so that engine gets no calculator; createEngine
     * sets it afterwards and every rebuilt engine receives the same instance.
     */
    private var speedCalculator: DefaultAverageSpeedCalculator? = null

    /**
     * A set, so registering equal options twice keeps one entry and they are replayed once.
     */
    private val horizonOptions = mutableSetOf<HorizonOptions>()
    /**
     * A copy-on-write list, so listeners can be added or removed without the lock while a restart
     * is iterating over them.
     */
    private val lifetimeListeners = CopyOnWriteArrayList<HorizonEngineLifetimeListener>()
    private val lock = ReentrantLock()

    init {
        Logger.v(TAG) {
            "HybridHorizonEngine created with hybridStore $hybridStore with safetyLocations $safetyLocations" +
                ", hazards $hazards and traffic $traffic"
        }

        // activeDataSource has to be assigned before createEngine, because createEngine picks the
        // engine type from it.
        activeDataSource = hybridStore.activeDataSource
        engine = createEngine()
    }

    private fun refreshEngine(): HorizonEngine {
        val newDataSource = hybridStore.activeDataSource
        // When the source is unchanged, the existing engine is returned untouched.
        if (activeDataSource != newDataSource) {
            Logger.v(TAG) {
                "HybridHorizonEngine requires map source change ($activeDataSource -> $newDataSource)"
            }

            activeDataSource = newDataSource

            Logger.v(TAG) { "HybridHorizonEngine releaseEngine" }
            // Listeners hear before-closed while the old engine is still open, and after-restarted
            // only once the new engine and its replayed options exist.
            lifetimeListeners.forEach { it.onHorizonEngineBeforeClosed() }
            engine.close()
            engine = createEngine()
            lifetimeListeners.forEach { it.onHorizonEngineAfterRestarted(engine) }
        }
        return engine
    }

    private fun createOfflineEngine(): HorizonEngine {
        val offlineStore = hybridStore.offlineStore
        return HorizonEngineFactory.create(
            offlineStore,
            if (!onlineFirst) safetyLocations else null,
            if (!onlineFirst && safetyLocations != null) {
                SafetyLocationsConfigurationType.OnlineOnly
            } else {
                SafetyLocationsConfigurationType.MapDependent
            },
            hazards,
            traffic,
            LocationDecoderPrefetchingStrategyNull(),
            speedCalculator,
        ).also {
            Logger.i(TAG) { "Create offline horizon in hybrid mode." }
        }
    }

    @Suppress("ComplexMethod")
    private fun createEngine(): HorizonEngine {
        val resultEngine: HorizonEngine =
            when (activeDataSource) {
                DataSource.Offline -> createOfflineEngine()
                // The tile-store engine always gets the given safety locations with OnlineOnly,
                // and prefetches from the same tile store it reads.
                DataSource.Tilestore -> {
                    HorizonEngineFactory.create(
                        hybridStore.tileStore,
                        safetyLocations,
                        SafetyLocationsConfigurationType.OnlineOnly,
                        hazards,
                        traffic,
                        LocationDecoderPrefetchingStrategyTileStore(
                            hybridStore.tileStore,
                        ),
                        speedCalculator,
                        true,
                    ).also {
                        Logger.i(TAG) { "Create online horizon in hybrid mode." }
                    }
                }

                else -> {
                    Logger.w(TAG) { "Unknown preferred data source $activeDataSource, create offline" }
                    createOfflineEngine()
                }
            }

        // A failed registration is logged and skipped, so one rejected option set does not stop
        // the rebuild.
        horizonOptions.forEach {
            runCatching { resultEngine.registerHorizonOptions(it) }
                .onFailure { _ ->
                    Logger.w(TAG) { "Failed to register horizon options $it" }
                }
        }

        // The calculator is created only once; later calls keep the existing instance.
        speedCalculator = speedCalculator ?: DefaultAverageSpeedCalculator()

        return resultEngine
    }

    /**
     * Listeners are told before the inner engine closes. The close path does not take the lock.
     */
    override fun close() {
        Logger.v(TAG) { "$this close" }
        Logger.v(TAG) { "HybridHorizonEngine releaseEngine" }
        lifetimeListeners.forEach { it.onHorizonEngineBeforeClosed() }
        engine.close()
    }

    override fun generateHorizon(options: List<HorizonOptions>, navigationSnapshot: NavigationSnapshot) =
            lock.withLock {
        Logger.v(TAG) {
            "HybridHorizonEngine generates Horizon with HorizonOptions $options"
        }

        // Refreshing first makes a data-source switch take effect on the very next horizon
        // request.
        refreshEngine().generateHorizon(options, navigationSnapshot)
    }

    override fun toString(): String = "HybridHorizonEngine@${hashCode()}"

    /**
     * Reads the current inner engine and throws ClassCastException when that engine cannot supply
     * a native handle.
     */
    override fun getNativeHandle(): Long =
        (engine as? HorizonEngineWithNativeEnabler)?.getNativeHandle()
            ?: throw ClassCastException("Internal horizon engine does not have native handle")

    override fun registerHorizonOptions(options: HorizonOptions) {
            lock.withLock {
                Logger.v(TAG) {
                    "HybridHorizonEngine registers HorizonOptions $options"
                }

                // Options are stored only after the inner engine accepts them, so a throwing
                // registration leaves horizonOptions unchanged.
                refreshEngine().registerHorizonOptions(options)
                horizonOptions.add(options)
            }
    }

    override fun unregisterHorizonOptions(options: HorizonOptions) {
        lock.withLock {
            Logger.v(TAG) {
                "HybridHorizonEngine unregisters HorizonOptions $options"
            }

            // The options leave the replay set only after the inner engine has unregistered them.
            refreshEngine().unregisterHorizonOptions(options)
            horizonOptions.remove(options)
        }
    }

    /**
     * No lock is needed here, because the copy-on-write list handles concurrent changes.
     */
    override fun registerLifetimeListener(listener: HorizonEngineLifetimeListener) {
        lifetimeListeners.add(listener)
    }

    override fun unregisterLifetimeListener(listener: HorizonEngineLifetimeListener) {
        lifetimeListeners.remove(listener)
    }

    private companion object {
        const val TAG = "@Horizon"
    }
}

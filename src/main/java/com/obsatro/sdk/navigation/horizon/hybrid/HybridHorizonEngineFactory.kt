package com.obsatro.sdk.navigation.horizon.hybrid

import com.obsatro.sdk.datamanagement.hybridnavigationdata.HybridNavigationDataStore
import com.obsatro.sdk.hazards.common.Hazards
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.HorizonEngine
import com.obsatro.sdk.navigation.horizon.hybrid.internal.HybridHorizonEngine
import com.obsatro.sdk.safetylocations.common.SafetyLocations
import com.obsatro.sdk.traffic.Traffic

/**
 * A factory for creating the instances of HybridHorizonEngine
 */
public object HybridHorizonEngineFactory {
    /**
     * This matches the tag used inside HybridHorizonEngine, so factory and engine logs can be
     * filtered together.
     */
    private const val TAG = "@Horizon"

    /**
     * Creates a HybridHorizonEngine instance
     * @param navigationHybridStore The hybrid store to be used by the HybridHorizonEngine instance
     * @param safetyLocations The [SafetyLocations] instance to be used by the HybridHorizonEngine instance
     * @param hazards The [Hazards] instance to be used by the HybridHorizonEngine instance
     * @param traffic The [Traffic] instance to be used by the HybridHorizonEngine instance
     * @param onlineFirst If false, the offline engine uses the given [SafetyLocations] instead of
     * map-dependent safety locations.
     */
    @JvmStatic
    public fun create(
        navigationHybridStore: HybridNavigationDataStore,
        safetyLocations: SafetyLocations? = null,
        hazards: Hazards? = null,
        traffic: Traffic? = null,
        onlineFirst: Boolean = true,
    ): HorizonEngine =
        HybridHorizonEngine(navigationHybridStore, safetyLocations, hazards, traffic, onlineFirst).also {
            // The log runs after construction, so it names the created engine. With the default
            // onlineFirst = true, the offline engine ignores the given safetyLocations and uses
            // map-dependent ones.
            Logger.i(TAG) {
                "SDK Info: HybridHorizonEngineFactory created $it with safety locations $safetyLocations" +
                    ", hazards $hazards and traffic $traffic" +
                    "onlineFirst: $onlineFirst"
            }
        }
}

package com.obsatro.sdk.navigation.horizon.dataadapter.traffic

import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.dataadapter.HorizonDataAdapter
import com.obsatro.sdk.traffic.Traffic

import kotlin.jvm.JvmStatic

/**
 * Provides methods to create the traffic data adapter.
 */
internal object TrafficDataAdapterFactory {

    private const val TAG = "@Horizon"

    /**
     * Creates a traffic data adapter for the given [traffic] and [dataStore] instance.
     *
     * @param traffic The [Traffic] instance.
     * @param dataStore The [StoreAccessProvider] instance.
     * @return A new traffic data adapter.
     */
    @JvmStatic
    fun create(traffic: Traffic, dataStore: StoreAccessProvider): HorizonDataAdapter =
        TrafficDataAdapter(traffic, dataStore).also {
            // The level check skips building the message, including the adapter's string form,
            // when INFO is off.
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(TAG, LogLevel.INFO, "SDK Info: Created $it.", null)
            }
        }
}

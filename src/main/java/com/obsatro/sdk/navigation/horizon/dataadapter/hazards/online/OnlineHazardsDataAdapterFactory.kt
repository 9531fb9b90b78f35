package com.obsatro.sdk.navigation.horizon.dataadapter.hazards.online

import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.hazards.common.Hazards
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.dataadapter.HorizonDataAdapter

/**
 * Creates the horizon data adapter for online hazards.
 */
internal object OnlineHazardsDataAdapterFactory {
    private const val TAG: String = "@Horizon"

    /**
     * Builds the online hazards adapter and logs each creation at info level.
     *
     * @param dataSource The hazards the adapter provides.
     * @param storeAccessProvider The map the hazard locations are decoded on.
     */
    @JvmStatic
    fun create(
        dataSource: Hazards,
        storeAccessProvider: StoreAccessProvider,
    ): HorizonDataAdapter =
        OnlineHazardsDataAdapter(dataSource, storeAccessProvider).also {
            Logger.i(TAG) { "SDK Info: Created $it." }
        }
}

/*
 * Builds the online safety-locations adapter from a provider and a data store, returns it as a
 * HorizonDataAdapter and logs its creation at info level.
 */
package com.obsatro.sdk.navigation.horizon.dataadapter.safetylocations.online

import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.dataadapter.HorizonDataAdapter
import com.obsatro.sdk.safetylocations.common.SafetyLocations
import kotlin.jvm.JvmStatic

internal object OnlineSafetyLocationsDataAdapterFactory {
    private const val TAG: String = "@Horizon"

    @JvmStatic
    public fun create(
        safetyLocations: SafetyLocations,
        dataStore: StoreAccessProvider,
    ): HorizonDataAdapter =
        OnlineSafetyLocationsDataAdapter(safetyLocations, dataStore).also {
            // The adapter's toString puts its class name and hash code in the log.
            Logger.i(TAG) { "SDK Info: Created $it." }
        }
}
